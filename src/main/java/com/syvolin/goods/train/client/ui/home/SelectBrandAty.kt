/*
 * Shows tractor or truck brands, chosen by the carType extra, with a letter side bar that scrolls
 * the brand list. When showSeries is true, tapping a brand opens a right-hand drawer and loads
 * that brand's series; tapping a series returns brand name, brand id and series id to the caller
 * and finishes. When it is false, tapping a brand opens TractorAndTruckListAty for that brand
 * instead. The observers registered in getService fill brandList and seriesList and then notify
 * the two adapters built over those lists.
 */
package com.syvolin.goods.train.client.ui.home

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.CarSeriesAdapter
import com.syvolin.goods.train.client.adapter.SelectBrandAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectBrandBean
import com.syvolin.goods.train.client.bean.SelectBrandBeanItem
import com.syvolin.goods.train.client.bean.SeriesBean
import com.syvolin.goods.train.client.bean.SeriesBeanItem
import com.syvolin.goods.train.client.databinding.AtySelectBrandBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectBrandAty : BaseActivity<AtySelectBrandBinding>() {

    val model: HomeViewModel by viewModel()
    private lateinit var brandAdapter: SelectBrandAdapter
    private lateinit var carSeriesAdapter: CarSeriesAdapter

    private var showSeries = true
    private var carType = "1"
    private var brandId = ""
    private var brandName = ""

    private val brandList = arrayListOf<SelectBrandBeanItem>()
    private val seriesList = arrayListOf<SeriesBeanItem>()

    override fun initData() {
        // The carType extra is required: if it is missing, the !! throws a NullPointerException.
        // The value "1" selects the tractor calls, and any other value selects the truck calls.
        carType = intent.getStringExtra("carType")!!
        showSeries = intent.getBooleanExtra("showSeries", true)

        binding.apply {
            baseTitle.baseTitle.setText(getString(R.string.X_Z_P_P))

            brandAdapter = SelectBrandAdapter(
                this@SelectBrandAty,
                brandList
            ) {
                if (showSeries) {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                    brandName = it.name
                    // The brand id and name are kept in fields because the series click handler
                    // later returns them. That handler cannot see which brand was tapped.
                    this@SelectBrandAty.brandId = "${it.id}"
                    brandVaule.setText(it.name)
                    if (carType == "1") {
                        model.tractorSeries(it.id)
                    } else {
                        model.truckSeries(it.id)
                    }
                } else {
                    val intent = Intent(
                        this@SelectBrandAty,
                        TractorAndTruckListAty::class.java
                    )
                    // Passes on the carType this screen was opened with.
                    intent.putExtra("carType", carType)
                    intent.putExtra("brandName", it.name)
                    intent.putExtra("brandId", it.id.toString())
                    startActivity(intent)
                }
            }
            brandRV.adapter = brandAdapter

            carSeriesAdapter =
                CarSeriesAdapter(seriesList) {
                    val intent = Intent()
                    // id -1 is the "any series" entry: return the brand alone
                    val _name = if (it.id == -1) brandName else {
                        // The names are joined with no separator, so brand "A" with series "B"
                        // gives "AB".
                        brandName + it.name
                    }
                    // The no-series entry gives an empty seriesId, but brandId is still sent.
                    val _id = if (it.id == -1) "" else it.id.toString()

                    intent.putExtra("brandName", _name)
                    intent.putExtra("brandId", brandId)
                    intent.putExtra("seriesId", _id)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            carseriesLV.adapter = carSeriesAdapter

            brandPinyin.setOnTouchingLetterChangedListener {
                // The adapter's index for the touched letter is scrolled to the top of the list
                // with zero offset.
                val position = brandAdapter.getScrollPosition(it)
                (brandRV.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    0
                )
            }
            getService()
        }

    }

    /**
     * The brand call is chosen by the same carType rule as the series call in the brand click
     * handler.
     */
    override fun requestData() {
        if (carType == "1") {
            model.tractorBrand()
        } else {
            model.truckBrand()
        }

    }

    fun getService() {
        model.tractorLiveData.observe(this, object : IStateObserver<SelectBrandBean>(null) {
            override fun onReload(v: View?) {}
            override fun onDataChange(data: SelectBrandBean?, desc: String) {
                super.onDataChange(data, desc)
                if (data.isNullOrEmpty()) return
                // Brands are appended here, not replaced, unlike the series list below.
                brandList.addAll(data)
                brandAdapter.notifyDataSetChanged()
                // Side bar letters: the first entry falls back to "#" when it is not a latin letter
                var pinyins = if (brandList[0].firstLetter.matches("^[a-zA-Z]+$".toRegex()))
                    brandList[0].firstLetter else "#"
                // Only the first letter is checked. The others pass through as they are, so brands
                // with letters A, B, B give the array [A, B, B], with one entry per brand and
                // duplicates kept.
                for (i in 1 until brandList.size)
                    pinyins += "," + brandList[i].firstLetter
                binding.brandPinyin.setB(pinyins.split(",").toTypedArray())
            }
        })
        model.seriesLiveData.observe(this, object : IStateObserver<SeriesBean>(null) {
            override fun onReload(v: View?) {}
            override fun onDataChange(data: SeriesBean?, desc: String) {
                super.onDataChange(data, desc)
                // Series are replaced on each emission, so picking another brand drops the
                // previous brand's series; an empty reply leaves only the no-series row in
                // the drawer.
                seriesList.clear()
                // The sentinel id -1 at index 0 is what the series click handler tests to return
                // the brand without a series.
                val _item = SeriesBeanItem(-1, "不限车系")
                seriesList.add(0, _item)
                if (data != null) seriesList.addAll(data)
                carSeriesAdapter.notifyDataSetChanged()
            }

            // An empty series list comes as EMPTY and is shown the same way.
            override fun onDataEmpty(data: SeriesBean?) {
                super.onDataEmpty(data)
                onDataChange(data)
            }
        })
    }

}
