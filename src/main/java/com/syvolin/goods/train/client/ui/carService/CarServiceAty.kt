/*
 * Screen that takes its title from the customerTypeDictLabel extra and fills car_service_fl with a
 * CarServiceByGpsFragment built from the customerTypeDictValue extra.
 */
package com.syvolin.goods.train.client.ui.carService

import androidx.fragment.app.FragmentTransaction
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyCarServiceBinding

class CarServiceAty : BaseActivity<AtyCarServiceBinding>() {
    override fun initData() {
        val customerTypeDictValue = intent.getStringExtra("customerTypeDictValue")
        val customerTypeDictLabel = intent.getStringExtra("customerTypeDictLabel")
        binding.baseTitle.baseTitle.text = customerTypeDictLabel
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the container. If the extra is absent, toString
        // passes the text "null" to getFgt.
        fragmentTransaction.replace(
            R.id.car_service_fl, CarServiceByGpsFragment.getFgt(customerTypeDictValue.toString())
        )
        fragmentTransaction.commit()
    }

    /**
     * Left empty; this screen makes no requests of its own.
     */
    override fun requestData() {

    }
}
