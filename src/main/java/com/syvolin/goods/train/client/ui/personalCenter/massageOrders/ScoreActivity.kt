/*
 * Lets the user rate an order with a star bar and free text, then submits both through
 * PersonalCenterViewModel. The rating listener keeps score current, and the submit button sends
 * orderId, score and the text. The observer on commentOrderLiveData reacts to success by showing a
 * thank-you dialog whose button closes this screen.
 */
package com.syvolin.goods.train.client.ui.personalCenter.massageOrders

import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyScoreBinding
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScoreActivity : BaseActivity<AtyScoreBinding>() {
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    /**
     * This stays 1 if the user never moves the rating bar before submitting.
     */
    private var score: Int = 1
    private var orderId = 0
    override fun initData() {
        binding.baseTitle.back.setColorFilter(Color.BLACK)
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "评价"

        // This defaults to 0 when the launching Intent carries no orderId.
        orderId = intent.getIntExtra("orderId", 0)

        // Fractional ratings are truncated, so 3.5 stars sends 3.
        binding.describeScore.setOnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
            score = rating.toInt()
        }

        binding.submit.setOnClickListener {
            personalCenterViewModel.commentOrder(
                orderId,
                score,
                binding.appraise.text.toString(),
            )
        }

        personalCenterViewModel.commentOrderLiveData.observe(this, object : IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                OneButtonDialog(this@ScoreActivity, "非常感谢您的评价！"){
                    finish()
                }
            }

            // Failures get only the base observer's handling, and the screen stays open.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View) {

            }
        })
    }

    override fun requestData() {

    }
}
