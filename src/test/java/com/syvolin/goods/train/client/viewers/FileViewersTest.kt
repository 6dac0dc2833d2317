/*
 * Robolectric tests that build each viewer activity straight from an intent carrying the extras
 * the app's screens pass, then check what it shows or what it starts next. Clicks only record the
 * next intent, so a following screen is built from that intent by hand.
 */
package com.syvolin.goods.train.client.viewers

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import cn.jzvd.Jzvd
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.tools.widget.ZoomImageView
import com.syvolin.goods.train.client.ui.SelectFileAty
import com.syvolin.goods.train.client.ui.home.ArchivesDetailAty
import com.syvolin.goods.train.client.ui.home.CarDetailAty
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.home.VideoPlayAty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The file viewers: the document picker (J91), the full-screen pictures (J92) and the single video (J93). */
@RunWith(RobolectricTestRunner::class)
class FileViewersTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Signs in before every test, so each screen is built with a session already present.
     */
    @Before
    fun setUp() {
        StandIn.login()
    }


    /**
     * READ_MEDIA_IMAGES is granted first so the upload is not stopped by a permission check; the
     * confirm dialog's right button must then start SelectFileAty.
     */
    @Test
    fun j91_uploadingToAPolicyOpensTheDocumentPicker() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, ArchivesDetailAty::class.java).putExtra("id", "11").putExtra("isIns", true)
        val screen = Robolectric.buildActivity(ArchivesDetailAty::class.java, intent).setup().get()
        StandIn.settle(1000)
        screen.binding.subBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.right_tv).performClick()
        StandIn.settle(300)
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals(SelectFileAty::class.java.name, picker.component!!.className)
        // a policy takes PDFs and pictures
        assertEquals(2, picker.getIntExtra("fileType", 0))
    }

    /**
     * Opening at index 0 of two pictures must give the title 1/2 and a ZoomImageView as the first
     * pager child; moving the pager to item 1 must turn the title to 2/2.
     */
    @Test
    fun j92_picturesSwipeFullScreen() {
        val base = StandIn.backend.baseUrl()
        val list = arrayListOf(
            VideoOrImgBean(false, "", "${base}files/seed/truck1.png"),
            VideoOrImgBean(false, "", "${base}files/seed/truck2.png")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowImagesActivity::class.java)
            .putExtra("imgList", list).putExtra("imgIndex", 0)
        val screen = Robolectric.buildActivity(ShowImagesActivity::class.java, intent).setup().get()
        StandIn.settle(500)
        assertEquals("1/2", screen.binding.baseTitle.baseRight.text.toString())
        assertTrue(screen.binding.vpImages.getChildAt(0) is ZoomImageView)
        screen.binding.vpImages.currentItem = 1
        StandIn.settle(300)
        assertEquals("2/2", screen.binding.baseTitle.baseRight.text.toString())
    }

    /**
     * The car detail for carId 5 is built first; its play icon only records an intent, so
     * VideoPlayAty is built from that intent and must already hold the backend's video5.mp4 URL
     * before anything plays.
     */
    @Test
    fun j93_theBannersPlayIconPlaysTheVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CarDetailAty::class.java).putExtra("carId", "5")
        val car = Robolectric.buildActivity(CarDetailAty::class.java, intent).setup().get()
        StandIn.settle(1500)
        car.findViewById<View>(R.id.player_img).performClick()
        val screen = Robolectric.buildActivity(VideoPlayAty::class.java, shadowOf(car).nextStartedActivity).setup().get()
        val player = screen.binding.jzVideo
        assertEquals(StandIn.backend.baseUrl() + "files/seed/video5.mp4", player.jzDataSource.currentUrl)
        // on mobile data the player asks first; going on starts it (the picture needs a video surface the host lacks)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(300)
        assertEquals(Jzvd.STATE_PREPARING, player.state)
    }
}
