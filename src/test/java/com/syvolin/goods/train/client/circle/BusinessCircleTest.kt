package com.syvolin.goods.train.client.circle

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.text.style.ForegroundColorSpan
import com.example.picselectlib.selectPic.MediaItem
import com.example.picselectlib.selectPic.MediaSelectActivity
import com.syvolin.goods.train.client.ui.businessCircle.PublishCircleActivity
import com.syvolin.goods.train.client.ui.businessCircle.tool.highlightSearchText
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.ui.businessCircle.BusinessCircleFragment
import com.syvolin.goods.train.client.ui.businessCircle.BusinessFgt
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BusinessCircleTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() {
        // FileProvider keeps the roots it found in a static cache: the last test's temporary folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }


    /** MainActivity signed in as 13800000001 (id 1001), on the business_circle tab; the page of tab index. */
    private fun openTab(index: Int = 0): Pair<MainActivity, BusinessFgt> {
        // Signed in after the home tab has loaded: signed in, home's ticker (AutoPollRecyclerView, endless
        // items, wrap_content height in fragment_home.xml) never ends its measure under Robolectric.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.settle(1000)
        StandIn.login()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.business_circle
        StandIn.settle(1500)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val circle = host.childFragmentManager.primaryNavigationFragment as BusinessCircleFragment
        if (index != 0) {
            circle.binding.vpBusiness.currentItem = index
            StandIn.settle(1000)
        }
        return activity to circle.childAdapter.getFragment(index) as BusinessFgt
    }

    private fun rows(page: BusinessFgt): RecyclerView {
        val rv = page.binding.rvCircle
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 20000)
        return rv
    }

    private fun contents(page: BusinessFgt) = page.circleAdapter.currentList.map { it.content }

    private fun confirm() {
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(1500)
    }

    @Test
    fun j42_browseAndSearchTheFeed() {
        val (_, all) = openTab()
        assertEquals(listOf("出售一台远驰X6牵引车，2019年上户，车况好，价格可谈。", "求购一台9.6米厢式货车，预算10万左右。",
            "车队长期招聘A2驾驶员，待遇从优。", "济南到临沂有回程车吗？"), contents(all))
        val first = rows(all).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(2, first.findViewById<RecyclerView>(R.id.rv_circle_item_pics).adapter!!.itemCount)

        all.binding.etCircleSearch.setText("招聘")
        all.binding.btnCircleSearch.performClick()
        StandIn.settle(1500)
        assertEquals(listOf("车队长期招聘A2驾驶员，待遇从优。"), contents(all))
    }

    @Test
    fun j42_myPostsShowTheRejectionReason() {
        val (_, mine) = openTab(1)
        assertEquals(listOf("车队长期招聘A2驾驶员，待遇从优。", "低价出售二手轮胎一批。"), contents(mine))
        val rejected = rows(mine).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(StandIn.texts(rejected).contains("内容含联系方式"))
    }

    /** A picture file the test makes, as the gallery or the camera would hand it over. */
    private fun picture(file: File): File {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun j43_publishAPostWithTextAndAPicture() {
        val (activity, _) = openTab()
        activity.findViewById<android.view.View>(R.id.btn_circle_add).performClick()
        val publishIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PublishCircleActivity::class.java.name, publishIntent.component!!.className)
        val publish = Robolectric.buildActivity(PublishCircleActivity::class.java, publishIntent).setup().get()
        StandIn.settle(1000)

        // add tile -> 相册 -> the picker answers 200 with one picture
        publish.binding.rvPublishPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_publish_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_photo).performClick()
        val pick = shadowOf(publish).nextStartedActivityForResult.intent
        assertEquals(MediaSelectActivity::class.java.name, pick.component!!.className)
        assertEquals(9, pick.getIntExtra("maxCount", 0))
        val file = picture(File(publish.cacheDir, "gallery/truck.png"))
        shadowOf(publish).receiveResult(pick, 200, Intent().putExtra("media_list", arrayListOf(MediaItem(1, null, file.path, "image"))))
        StandIn.settle(8000) { publish.picList.isNotEmpty() }
        assertEquals(1, publish.picList.size)

        publish.binding.etPublishText.setText("转让一台9米6厢货")
        publish.binding.btnSubmit.performClick()
        StandIn.settle(1500)
        val post = StandIn.backend.articles().last()
        assertEquals("转让一台9米6厢货", post.get("content").asString)
        assertEquals(publish.picList[0], post.get("imgs").asString)
        assertTrue(publish.isFinishing)
        assertEquals(2001, shadowOf(publish).resultCode)
    }

    @Test
    fun j90_takeAPhotoForThePost() {
        // Signed in before the screen asks the server: its checkCanInputSource sent signed out answers
        // 401, which clears the session, and could arrive after a later sign-in.
        val screen = Robolectric.buildActivity(PublishCircleActivity::class.java)
        StandIn.login()
        val publish = screen.setup().get()
        shadowOf(publish.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(publish.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        StandIn.settle(500)

        publish.binding.rvPublishPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_publish_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_camera).performClick()
        val capture = shadowOf(publish).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // the camera (a device) writes its picture to the file behind EXTRA_OUTPUT
        val out = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val path = publish.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.first { it.name == out.lastPathSegment }
        picture(path)
        shadowOf(publish).receiveResult(capture, Activity.RESULT_OK, null)
        StandIn.settle(8000) { publish.picList.isNotEmpty() }
        assertEquals(1, publish.picList.size)
        assertTrue(StandIn.backend.uploadedFiles().isNotEmpty())
    }

    @Test
    fun anEmptyPostIsRefused() {
        val publish = Robolectric.buildActivity(PublishCircleActivity::class.java).setup().get()
        StandIn.login()
        val before = StandIn.backend.articles().size
        publish.binding.btnSubmit.performClick()
        StandIn.settle(300)
        assertEquals("请填写发布信息", ShadowToast.getTextOfLatestToast())
        assertEquals(before, StandIn.backend.articles().size)
    }

    @Test
    fun highlightMarksEveryWordIgnoringCase() {
        val text = highlightSearchText("Sell a TRUCK, truck parts", "truck  parts")
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        assertEquals(setOf(7 to 12, 14 to 19, 20 to 25), spans.toSet())
    }

    @Test
    fun j42_expandAPostsComments() {
        val (_, all) = openTab()
        val post = rows(all).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals(3, post.findViewById<RecyclerView>(R.id.rv_circle_item_comment).adapter!!.itemCount)
        // A finger's tap at the middle of the 展开 bar, not performClick on it.
        val bar = post.findViewById<View>(R.id.ll_circle_list_item_collapse)
        val at = Rect(0, 0, bar.width, bar.height).also { post.offsetDescendantRectToMyCoords(bar, it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            post.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        StandIn.settle(1000, until = { !all.circleAdapter.currentList[0].commentCollapse })
        val expanded = rows(all).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(4, expanded.findViewById<RecyclerView>(R.id.rv_circle_item_comment).adapter!!.itemCount)
        assertTrue(StandIn.texts(expanded).contains("收起"))
    }

    @Test
    fun j44_commentOnAPost() {
        val (_, all) = openTab()
        val second = rows(all).findViewHolderForAdapterPosition(1)!!.itemView
        second.findViewById<android.view.View>(R.id.tv_circle_list_item_commment).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_publish_comment).setText("我也有一台")
        dialog.findViewById<Button>(R.id.btn_comment_submit).performClick()
        StandIn.settle(1500)

        assertTrue(StandIn.backend.table("comments").any { it.get("content").asString == "我也有一台" && it.get("articleId").asInt == 2 })
        assertEquals(listOf("我有一台，私信", "我也有一台"), all.circleAdapter.currentList[1].commentList!!.map { it.content })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun j45_deleteMyOwnPost() {
        val (_, all) = openTab()
        val mine = rows(all).findViewHolderForAdapterPosition(2)!!.itemView
        mine.findViewById<android.view.View>(R.id.iv_circle_item_delete).performClick()
        confirm()
        assertEquals(1, StandIn.backend.table("articles").first { it.get("id").asInt == 3 }.get("delFlag").asInt)
        assertFalse(contents(all).contains("车队长期招聘A2驾驶员，待遇从优。"))
    }

    @Test
    fun j42_postsICommentedOn() {
        val (_, commented) = openTab(2)
        assertEquals(listOf("出售一台远驰X6牵引车，2019年上户，车况好，价格可谈。", "济南到临沂有回程车吗？"), contents(commented))
    }

    @Test
    fun j45_deleteMyOwnComment() {
        val (_, all) = openTab()
        val comments = rows(all).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_circle_item_comment)
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 2000)
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_comment_item_delete).performClick()
        confirm()
        assertEquals(1, StandIn.backend.comments().first { it.get("id").asInt == 1 }.get("delFlag").asInt)
        assertEquals(listOf("最低多少钱？", "在哪个城市？", "石家庄，欢迎看车"), all.circleAdapter.currentList[0].commentList!!.map { it.content })
    }

    @Test
    fun j46_shieldAPost() {
        val (_, all) = openTab()
        val other = rows(all).findViewHolderForAdapterPosition(0)!!.itemView
        other.findViewById<android.view.View>(R.id.tv_circle_item_shielding).performClick()
        confirm()
        assertTrue(StandIn.backend.table("hiddenArticles").any { it.get("targetId").asString == "1" })
        assertEquals(3, all.circleAdapter.currentList.size)
    }

    @Test
    fun j46_shieldAComment() {
        val (_, all) = openTab()
        val comments = rows(all).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_circle_item_comment)
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 2000)
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_comment_item_shielding).performClick()
        confirm()
        assertTrue(StandIn.backend.table("hiddenComments").any { it.get("targetId").asString == "5" })
        assertEquals(0, all.circleAdapter.currentList[1].commentList!!.size)
    }
}
