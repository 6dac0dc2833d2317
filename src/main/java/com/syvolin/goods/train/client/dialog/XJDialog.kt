/*
 * Shows a dialog that summarizes one CarDetailBean and collects a phone number and a city,
 * displaying itself on construction. The car card is filled from the bean and the phone field is
 * pre-filled from Config. City selection is delegated to the caller, who gets the address TextView
 * to write the chosen city into. Submitting passes the current phone text to onXJClick and then
 * closes.
 */
package com.syvolin.goods.train.client.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.CarDetailBean
import com.syvolin.goods.train.client.databinding.DialogXJBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.imgRound

class XJDialog(
    context: Context,
    bean: CarDetailBean,
    city: String,
    onXJClick: (String) -> Unit,
    onSelectCityClick: (TextView) -> Unit
) {
    private val dialog: AlertDialog

    init {
        val binding = DialogXJBinding.inflate(LayoutInflater.from(context))
        // Uses the ActionSheetDialogStyle theme and, unlike the other dialogs here, remains
        // cancelable.
        dialog = AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.itemCar.apply {

            // Requests the first entry of images when the list has one. The placeholder shows
            // while loading, the error drawable shows if the load fails, and imgRound supplies
            // extra request options.
            Glide.with(context).load(
                if (bean.images.isNullOrEmpty()) "" else bean.images[0]
            ).placeholder(R.mipmap.ic_occupy_car_rv_error)
                .error(R.mipmap.ic_occupy_car_rv).apply(imgRound(context)).into(itemCarImg)
            // carType picks which bean fields form the title and subtitle. Types 1 and 3 share the
            // subtitle, type 3 adds style and length to the title, and any other value blanks
            // both.
            when (bean.carType) {
                1 -> {
                    itemTitle.text =
                        "${bean.brandName}  ${bean.seriesName}  ${bean.horsePower}马力 "
                    itemMinTitle.text = "${bean.emissionStandardName}｜${bean.firstLicensDate}"
                }
                2 -> {
                    itemTitle.text =
                        "${bean.trailerStyleName} (${bean.trailerFormName}) "
                    itemMinTitle.text = "${bean.trailerLengthName}｜${bean.firstLicensDate}"
                }
                3 -> {
                    itemTitle.text =
                        "${bean.brandName}  ${bean.seriesName}  ${bean.horsePower}马力 ${bean.truckStyleName} ${bean.truckLengthName}"
                    itemMinTitle.text = "${bean.emissionStandardName}｜${bean.firstLicensDate}"
                }
                else->{
                    itemTitle.text = ""
                    itemMinTitle.text = ""
                }
            }
            itemDescTv.text = bean.desc
            // The price is shown through toString, with no unit or number formatting.
            itemCarPriceTv.text = bean.carPrice.toString()
        }
        binding.addressTv.text = city
        binding.mobileEdit.setText(Config.getPhone())
        binding.cityRl.setOnClickListener {
            onSelectCityClick(binding.addressTv)
        }
        binding.dialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.xJBtn.setOnClickListener {
            // The phone is read at click time, so any edits the user made to the pre-filled value
            // are passed on.
            onXJClick(binding.mobileEdit.text.toString())
            dialog.dismiss()
        }

        dialog.show()
    }


}
