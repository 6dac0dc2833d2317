/*
 * The bottom sheet is built and shown from the constructor, so creating the object is enough to
 * show it. The two share buttons differ only in the WeChat scene passed to share(). share() builds
 * a webpage message, hands it to the shared MyApplication.api and closes the sheet whether or not
 * the send worked.
 */
package com.syvolin.goods.train.client.tools

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvolin.goods.train.client.MyApplication
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.databinding.DialogShareBottomBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * Shares a listing's detail page to a WeChat chat or to Moments, from a bottom sheet shown on
 * construction. shareType 0 is a used truck, 1 a premium one (their detail pages differ); the
 * page carries the listing id and the sharing user.
 */
class ShareDialog(
    private val activity: Activity,
    private val contentId: String,
    private val userId: String,
    private val title: String,
    private val coverUrl: String,
    private val shareType: Int
) {
    /**
     * Styled with TransparentBottomSheetDialog.
     */
    private val dialog = BottomSheetDialog(activity, R.style.TransparentBottomSheetDialog)

    init {
        val binding = DialogShareBottomBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // Pinned to the bottom and stretched to full width, with height following the content.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.shareDialogWechat.setOnClickListener { share(SendMessageToWX.Req.WXSceneSession) }
        binding.shareDialogFriend.setOnClickListener { share(SendMessageToWX.Req.WXSceneTimeline) }
        binding.shareDialogDismiss.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun share(scene: Int) {
        val page = WXWebpageObject()
        // Only shareType 1 takes the premium-truck page; 0 and any other value use the used-truck
        // page.
        val base = if (shareType == 1) Config.shareUsedNiceCarDetails else Config.shareUsedCarDetails
        // The id is appended to the base path and the sharing user goes in the query, e.g. base +
        // "123?userId=9".
        page.webpageUrl = "$base$contentId?userId=$userId"
        val message = WXMediaMessage(page)
        message.title = title
        // The cover address is sent as the message's description text; no thumbnail image is
        // attached.
        message.description = coverUrl
        val req = SendMessageToWX.Req()
        // A timestamped transaction tag, different for each send, so a reply from WeChat can be
        // matched to this request.
        req.transaction = "webpage${System.currentTimeMillis()}"
        req.message = message
        req.scene = scene
        // Without the signature check the SDK sends even when WeChat is absent, so ask first.
        if (!MyApplication.api.isWXAppInstalled || !MyApplication.api.sendReq(req)) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
        }
        // Dismissed in every case, including when WeChat is missing.
        dialog.dismiss()
    }
}
