/*
 * Gives fragments a ViewBinding without per-class inflate code. onCreateView finds the binding
 * class in the subclass's generic superclass and calls its generated static inflate by reflection.
 * onViewCreated then runs initData and requestData, in that order. onDestroyView drops the binding
 * so it is not held past the view.
 */
package com.syvolin.mall.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    abstract fun initData()

    abstract fun requestData()

    /**
     * 通过反射调用泛型 VB 的 inflate 方法创建 ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The subclass must extend BaseFragment directly with a concrete binding class.
        val aClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Boolean::class.java is the primitive boolean class, which matches the generated
        // inflate(LayoutInflater, ViewGroup, boolean). The static method is invoked with a null
        // receiver and attachToParent false.
        val declaredMethod = aClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        _binding = declaredMethod.invoke(null, layoutInflater, container, false) as VB
        return binding.root
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }
}
