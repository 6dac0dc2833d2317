/*
 * Drives the account-book screens end to end under Robolectric and checks both what they show and
 * what StandIn.backend holds afterwards. Every test enters through bookScreen, which signs in,
 * launches MainActivity and taps the 记账本 icon. From there it follows the intents each screen
 * starts into the form, detail, plate, category, trip and statistics screens, building each next
 * activity from the intent the previous one started. Helpers find views by their shown text and
 * tap them or their clickable parent, and pick dates relative to today. StandIn.settle is given
 * either a bound or a condition to wait on. ScriptLog keeps every script a WebView evaluates, for
 * the statistics test.
 */
package com.syvolin.goods.train.client.accountbook

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.StandIn
import com.syvolin.goods.train.client.follow
import com.syvolin.goods.train.client.StandInRule
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookDetailActivity
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookMainActivity
import com.syvolin.goods.train.client.ui.home.accountBook.AddLocateActivity
import com.syvolin.goods.train.client.ui.home.accountBook.CarNumManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.TypeManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.HorCarNumAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.ExpenseFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.IncomeAllFragment
import com.syvolin.goods.train.client.ui.home.accountBook.fragment.IncomeFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import android.webkit.ValueCallback
import java.util.Calendar

/** Keeps every script a WebView is sent (the shadow keeps only the last). */
@Implements(WebView::class)
class ScriptLog : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // Adding first and then calling super keeps the base shadow's lastEvaluatedJavascript
        // working as well.
        scripts.add(script)
        super.evaluateJavascript(script, callback)
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountBookTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun j31_browseLedgerEntriesByPlateTripOrDate() {
        // The list shows three entries at first, the same three it shows for 冀A12345. Tapping
        // 冀A23456 in the plate strip empties it, tapping 冀A12345 brings the three back, and a date
        // nine days back narrows them to the single -1500 entry.
        val book = openBook()
        val list = book.findViewById<RecyclerView>(R.id.rv_expense)
        assertEquals(3, list.adapter!!.itemCount)

        row(book.findViewById(R.id.rv_hor_carnum_list), "冀A23456").performClick()
        StandIn.settle(1500)
        assertEquals(0, list.adapter!!.itemCount)

        row(book.findViewById(R.id.rv_hor_carnum_list), "冀A12345").performClick()
        StandIn.settle(1500)
        assertEquals(3, list.adapter!!.itemCount)

        book.findViewById<View>(R.id.tv_account_date).performClick()
        pickDate(-9)
        StandIn.settle(1500)
        assertEquals(1, list.adapter!!.itemCount)
        // row throws when no row shows -1500, so this line asserts that the one remaining entry is
        // that one.
        row(list, "-1500")
    }

    @Test
    fun j32_addIncomeEntry() {
        val form = openForm()
        val income = form.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single()
        val view = income.requireView()
        // 0350.567 is expected to be sent as 350.56: the leading zero is dropped and the third
        // decimal is cut off, where rounding would give 350.57.
        view.findViewById<EditText>(R.id.et_account_book_money).setText("0350.567")
        view.findViewById<EditText>(R.id.et_account_book_remark).setText("回程货")
        view.findViewById<View>(R.id.tv_expense_date).performClick()
        pickDate(-1)
        // rb_not is expected to send isTrip as "0".
        view.findViewById<View>(R.id.rb_not).performClick()
        view.findViewById<View>(R.id.tv_account_book_add).performClick()
        StandIn.settle(1500)

        val added = StandIn.backend.accountEntries().last()
        assertEquals("350.56", added.get("amount").asString)
        // No category is tapped, so billTypeId 1 is the one the income form chose by itself.
        assertEquals(1, added.get("billTypeId").asInt)
        assertEquals("回程货", added.get("remark").asString)
        assertEquals("0", added.get("isTrip").asString)
        assertEquals(day(-1), added.get("handleTime").asString)
        // A saved entry finishes the form.
        assertTrue(form.isFinishing)
    }

    @Test
    fun j33_addExpenseEntry() {
        val form = openForm()
        // Tab 1 is the expense page; settling lets ExpenseFragment be created and its categories
        // load before it is looked up.
        form.findViewById<TabLayout>(R.id.tab_layout1).getTabAt(1)!!.select()
        StandIn.settle(1500)
        val expense = form.supportFragmentManager.fragments.filterIsInstance<ExpenseFragment>().single()
        val view = expense.requireView()
        click(view, "过路费")
        StandIn.settle(500)
        addToday(view, "260")

        val added = StandIn.backend.accountEntries().last()
        // The latest toast is the assertion message, so a failed save shows the app's own reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), "260", added.get("amount").asString)
        // 过路费 is sent as billTypeId 5, the same id j35_editEntry expects the edited entry to keep.
        assertEquals(5, added.get("billTypeId").asInt)
        assertTrue(form.isFinishing)
    }

    @Test
    fun j32_addWithEmptyAmountSendsNothing() {
        val form = openForm()
        val view = form.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single().requireView()
        // A date is picked so that the empty amount is the only thing that can block the save.
        view.findViewById<View>(R.id.tv_expense_date).performClick()
        pickDate(0)
        view.findViewById<View>(R.id.tv_account_book_add).performClick()
        StandIn.settle(1000)
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        // The count stays at the five entries the backend holds, and the form stays open.
        assertEquals(5, StandIn.backend.accountEntries().size)
        assertFalse(form.isFinishing)
    }

    @Test
    fun j34_viewEntryDetailsAndReceipts() {
        val detail = openDetail("-1500")
        val texts = StandIn.texts(detail.window.decorView)
        // The title, the amount, the category 加油, the plate, 是 and the date nine days back are all
        // checked in one call, and the message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("账单详情", "-1500", "加油", "冀A12345", "是", day(-9))))
        val pics = detail.findViewById<RecyclerView>(R.id.rv_pic)
        assertEquals(1, pics.adapter!!.itemCount)
        // The driver's own entry can be edited, deleted and re-filled, but not approved or
        // rejected.
        assertEquals(listOf(true, true, true, false, false), actions(detail))
    }

    @Test
    fun j35_editEntry() {
        val detail = openDetail("-420")
        detail.findViewById<View>(R.id.tv_detail_edit).performClick()
        // The edit tap starts AccountBookActivity; building it from that intent opens entry 3 as a
        // form.
        val started = shadowOf(detail).nextStartedActivity
        val form = Robolectric.buildActivity(AccountBookActivity::class.java, started).setup().get()
        val expense = form.supportFragmentManager.fragments.filterIsInstance<ExpenseFragment>().single()
        // The category grid marks 过路费 only after its data loads, so the wait is for a selected
        // item, bounded at 8000.
        StandIn.settle(8000) { expense.expenseTypeAdapter.currentList.any { it.typeSelected } }
        assertEquals(listOf("过路费"), expense.expenseTypeAdapter.currentList.filter { it.typeSelected }.map { it.name })
        val view = expense.requireView()
        assertEquals("420", view.findViewById<EditText>(R.id.et_account_book_money).text.toString())
        view.findViewById<EditText>(R.id.et_account_book_money).setText("460")
        view.findViewById<View>(R.id.tv_account_book_add).performClick()
        StandIn.settle(1500)

        // Editing keeps id 3, so the entry is looked up by id and its amount is expected to change
        // in place.
        val entry = StandIn.backend.accountEntries().first { it.get("id").asInt == 3 }
        assertEquals("460", entry.get("amount").asString)
        assertEquals(5, entry.get("billTypeId").asInt)
    }

    @Test
    fun j35_editIncomeKeepsCategoryAndPlate() {
        // First an income entry with 装卸费 and 冀A23456 is added, so its category and plate are known
        // before it is edited.
        val add = openForm().supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single().requireView()
        // Both the category and the plate must be shown first, since click only finds shown views.
        StandIn.settle(8000) { find(add, "装卸费") != null && find(add, "冀A23456") != null }
        click(add, "装卸费")
        click(add, "冀A23456")
        StandIn.settle(500)
        addToday(add, "950")
        // The new entry's id, read back from the backend, is how the edited entry is found
        // afterwards.
        val id = StandIn.backend.accountEntries().last().get("id").asInt

        val detail = openDetail("+950")
        detail.findViewById<View>(R.id.tv_detail_edit).performClick()
        val form = Robolectric.buildActivity(AccountBookActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        StandIn.settle(1500)
        val view = form.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single().requireView()
        view.findViewById<EditText>(R.id.et_account_book_money).setText("1020")
        view.findViewById<View>(R.id.tv_account_book_add).performClick()
        // The wait ends when the form finishes, which happens once the save is answered.
        StandIn.settle(until = { form.isFinishing })

        val entry = StandIn.backend.accountEntries().first { it.get("id").asInt == id }
        assertEquals("1020", entry.get("amount").asString)
        // 装卸费 is billTypeId 2 and 冀A23456 is userCarNumberId "2"; both must survive an edit that
        // changed only the amount.
        assertEquals(2, entry.get("billTypeId").asInt)
        assertEquals("2", entry.get("userCarNumberId").asString)
        assertTrue(form.isFinishing)
    }

    @Test
    fun j32_picksSurviveThePlatesReloadingOnReturn() {
        val book = openBook()
        book.findViewById<View>(R.id.btn_account_book_add).performClick()
        // The controller is kept, not just the activity, so the form can be paused and resumed the
        // way it is on returning from another screen.
        val form = Robolectric.buildActivity(AccountBookActivity::class.java, shadowOf(book).nextStartedActivity).setup()
        val income = form.get().supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single()
        val view = income.requireView()
        StandIn.settle(8000) { find(view, "装卸费") != null && find(view, "冀A23456") != null }
        click(view, "装卸费")
        click(view, "冀A23456")
        // The plate pick is confirmed in the strip's list before leaving for plate management.
        StandIn.settle(until = { income.horCarNumAdapter.currentList.any { it.carSelected && it.carNumber == "冀A23456" } })
        view.findViewById<View>(R.id.iv_account_book_edit_carnum).performClick()
        val plates = follow(form.get(), CarNumManageActivity::class.java)
        plates.findViewById<View>(R.id.tv_carnum_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_carnum_name).setText("鲁C55555")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_carnum_submit).performClick()
        // The backend must hold the new plate before the return, so the reload on resume has to
        // include it.
        StandIn.settle(until = { StandIn.backend.bookCars().any { it.get("carNumber").asString == "鲁C55555" } })
        form.pause().resume() // back from 车牌号管理: the form asks for the plates again
        val strip = income.horCarNumAdapter
        // The wait covers both the new plate and a restored selection, since the strip's list is
        // loaded again on resume.
        StandIn.settle(8000) { strip.currentList.any { it.carNumber == "鲁C55555" } && strip.currentList.any { it.carSelected } }
        // 我的记账 stays first and the new plate is appended after the existing two.
        assertEquals(listOf("我的记账", "冀A12345", "冀A23456", "鲁C55555"), strip.currentList.map { it.carNumber })
        assertEquals(listOf("冀A23456"), strip.currentList.filter { it.carSelected }.map { it.carNumber })
        addToday(view, "950")

        val added = StandIn.backend.accountEntries().last()
        // The saved entry still carries 装卸费 and 冀A23456 after the reload.
        assertEquals(2, added.get("billTypeId").asInt)
        assertEquals("2", added.get("userCarNumberId").asString)
    }

    @Test
    fun j35_editAServerIncomeEntryAndAddItsCategory() {
        // A 运费收入 (classify "2") entry recorded on another client, as that client posts it.
        val entry = """{"amount":"5200","billTypeId":"8","handleTime":"${day(-1)}","remark":"郑州运费","userCarNumberId":"2","isTrip":"0"}"""
        // The entry is posted straight to the backend's add path with a login token, so the app
        // first sees it when the book loads.
        OkHttpClient().newCall(Request.Builder().url(StandIn.backend.baseUrl() + "carinfo/cashbook/accounting/add")
            .header("token", StandIn.backend.loginToken("13800000001"))
            .post(entry.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val detail = openDetail("+5200")
        // billTypeId 8 is shown as 运费收入.
        assertTrue(StandIn.texts(detail.window.decorView).containsAll(listOf("+5200", "运费收入")))

        detail.findViewById<View>(R.id.tv_detail_edit).performClick()
        val form = Robolectric.buildActivity(AccountBookActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        // An entry of classify "2" opens in IncomeAllFragment, not in IncomeFragment.
        val income = form.get().supportFragmentManager.fragments.filterIsInstance<IncomeAllFragment>().single()
        val grid = income.expenseTypeAdapter
        StandIn.settle(8000) { grid.currentList.any { it.typeSelected } }
        val types = income.requireView().findViewById<RecyclerView>(R.id.rv_account_book_expense_type)
        // The grid's last cell starts category management for a result, and the classify extra
        // tells it which kind of category to manage.
        types.findViewHolderForAdapterPosition(types.adapter!!.itemCount - 1)!!.itemView.performClick()
        val started = shadowOf(form.get()).nextStartedActivityForResult.intent
        assertEquals("2", started.getStringExtra("classify"))
        val manage = Robolectric.buildActivity(TypeManageActivity::class.java, started).setup().get()
        StandIn.settle(until = { StandIn.texts(manage.window.decorView).contains("其他收入") })
        manage.findViewById<View>(R.id.tv_expense_type_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_type_name).setText("回程运费")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_type_submit).performClick()
        // 分类管理 sets RESULT_OK once the stand-in's answer reaches it, after the stand-in holds the type.
        StandIn.settle(8000) { shadowOf(manage).resultCode == Activity.RESULT_OK }
        assertTrue(StandIn.backend.billTypes().any { it.get("name").asString == "回程运费" })

        form.pause() // back from 分类管理: the result, then the resume
        // The result is delivered while the form is paused and before it resumes, which is the
        // order Android uses when returning to an activity.
        shadowOf(form.get()).receiveResult(started, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)
        form.resume()
        StandIn.settle(8000) { grid.currentList.any { it.name == "回程运费" } && grid.currentList.any { it.typeSelected } }
        // The new 回程运费 is appended last, and 运费收入 stays the only selected category.
        assertEquals(listOf("运费收入", "其他收入", "回程运费"), grid.currentList.map { it.name })
        assertEquals(listOf("运费收入"), grid.currentList.filter { it.typeSelected }.map { it.name })
    }

    @Test
    fun j36_deleteEntry() {
        // The positive button of the confirm dialog deletes entry 3, the -420 one, then the detail
        // screen finishes.
        val detail = openDetail("-420")
        detail.findViewById<View>(R.id.tv_detail_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(1500)
        assertTrue(StandIn.backend.accountEntries().none { it.get("id").asInt == 3 })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun j37_managePlateNumbers() {
        val book = openBook()
        book.findViewById<View>(R.id.iv_account_book_edit_carnum).performClick()
        val plates = follow(book, CarNumManageActivity::class.java)
        assertTrue(StandIn.texts(plates.window.decorView).contains("冀A23456"))

        plates.findViewById<View>(R.id.tv_carnum_add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // "冀c 88888" is expected to be stored and shown as 冀C88888, with the letter upper-cased
        // and the space removed.
        dialog.findViewById<EditText>(R.id.et_carnum_name).setText("冀c 88888")
        dialog.findViewById<View>(R.id.btn_carnum_submit).performClick()
        StandIn.settle(1500)
        assertTrue(StandIn.backend.bookCars().any { it.get("carNumber").asString == "冀C88888" })
        assertTrue(StandIn.texts(plates.window.decorView).contains("冀C88888"))

        val rv = plates.findViewById<RecyclerView>(R.id.rv_carnum_manage)
        // The row to delete is found by its text, checking each position's laid-out holder.
        val row = (0 until rv.adapter!!.itemCount).first { StandIn.texts(rv.findViewHolderForAdapterPosition(it)!!.itemView).contains("冀A23456") }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_car_num_item_delete).performClick()
        // right_tv confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_tv).performClick()
        StandIn.settle(1500)
        assertTrue(StandIn.backend.bookCars().none { it.get("carNumber").asString == "冀A23456" })
        assertFalse(StandIn.texts(plates.window.decorView).contains("冀A23456"))
    }

    @Test
    fun j37_aNewPlateShowsInTheBooksStripAtOnce() {
        // bookScreen returns the controller, so the book can be paused and resumed like a return
        // from plate management.
        val book = bookScreen()
        book.get().findViewById<View>(R.id.iv_account_book_edit_carnum).performClick()
        val plates = follow(book.get(), CarNumManageActivity::class.java)
        plates.findViewById<View>(R.id.tv_carnum_add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_carnum_name).setText("晋K66789")
        dialog.findViewById<View>(R.id.btn_carnum_submit).performClick()
        StandIn.settle(until = { StandIn.backend.bookCars().any { it.get("carNumber").asString == "晋K66789" } })

        book.pause().resume() // back from 车牌号管理
        // The adapter is cast to HorCarNumAdapter to read its currentList.
        val strip = book.get().findViewById<RecyclerView>(R.id.rv_hor_carnum_list).adapter as HorCarNumAdapter
        StandIn.settle(until = { strip.currentList.any { it.carNumber == "晋K66789" } })
        // The new plate is expected after the two existing ones, with 我的记账 still first.
        assertEquals(listOf("我的记账", "冀A12345", "冀A23456", "晋K66789"), strip.currentList.map { it.carNumber })
    }

    @Test
    fun j38_manageCategories() {
        val form = openForm()
        val income = form.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single()
        val types = income.requireView().findViewById<RecyclerView>(R.id.rv_account_book_expense_type)
        types.findViewHolderForAdapterPosition(types.adapter!!.itemCount - 1)!!.itemView.performClick()
        val started = shadowOf(form).nextStartedActivityForResult.intent
        // IncomeFragment manages classify "0", whereas IncomeAllFragment manages "2".
        assertEquals("0", started.getStringExtra("classify"))
        val manage = Robolectric.buildActivity(TypeManageActivity::class.java, started).setup().get()
        StandIn.settle(1500)
        assertTrue(StandIn.texts(manage.window.decorView).containsAll(listOf("运费", "装卸费", "补贴")))

        manage.findViewById<View>(R.id.tv_expense_type_add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_type_name).setText("返程补贴")
        dialog.findViewById<View>(R.id.btn_type_submit).performClick()
        StandIn.settle(1500)
        val added = StandIn.backend.billTypes().first { it.get("name").asString == "返程补贴" }
        assertEquals("0", added.get("classify").asString)
        // The new type carries clientUserId 1001, the same id the trip and statistics tests use.
        assertEquals("1001", added.get("clientUserId").asString)
        assertTrue(StandIn.texts(manage.window.decorView).contains("返程补贴"))
        // RESULT_OK is what the form receives back before its grid shows a newly added type, as in
        // j35_editAServerIncomeEntryAndAddItsCategory.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
    }

    @Test
    fun j39_recordTrip() {
        val book = openBook()
        val trips = book.findViewById<RecyclerView>(R.id.rv_account_locate)
        // The add button on trip row 0 starts AddLocateActivity for a result.
        trips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_locate_add).performClick()
        val started = shadowOf(book).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(AddLocateActivity::class.java, started).setup().get()
        StandIn.settle(1000)
        val web = page.findViewById<WebView>(R.id.wv_locate)
        // The form is a web page (no page runs under Robolectric): its calls go through the bridge.
        val bridge = shadowOf(web).getJavascriptInterface("android") as AddLocateActivity.JsKit
        // getCarNum answers by evaluating a script on the WebView, so the last script must name
        // 冀A23456.
        bridge.getCarNum()
        StandIn.settle(1000)
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.contains("冀A23456"))

        // submitData takes the trip as one JSON string, with times written as yyyy-MM-dd HH:mm:ss.
        bridge.submitData("""{"startTime":"${day(-3)} 08:00:00","endTime":"${day(-1)} 18:00:00","startAddr":"天津","endAddr":"太原","tractor":"冀A23456","tractorNum":"2","shippingCost":"5600"}""")
        StandIn.settle(1500)
        val trip = StandIn.backend.trips().last()
        assertEquals("天津", trip.get("startAddr").asString)
        assertEquals("1001", trip.get("clientUserId").asString)
        // An accepted trip sets result code 2001 and finishes the page.
        assertEquals(2001, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }

    @Test
    @Config(shadows = [ScriptLog::class])
    fun j40_viewLedgerStatistics() {
        val book = openBook()
        // Tab 1 of the book holds the statistics WebView.
        book.findViewById<TabLayout>(R.id.tb_account_book_main).getTabAt(1)!!.select()
        StandIn.settle(1500)
        val web = book.findViewById<WebView>(R.id.wv_statis)
        val bridge = shadowOf(web).getJavascriptInterface("android")
        // The bridge's class is not referenced here, so getStatisData is looked up by reflection
        // and called with a dateType "1" query for user 1001.
        bridge.javaClass.getMethod("getStatisData", String::class.java).invoke(bridge, """{"clientUserId":"1001","dateType":"1"}""")
        StandIn.settle(1500)
        val js = Shadow.extract<ScriptLog>(web).scripts.first { it.startsWith("javascript:window.getStatisDataFromAndroid(") }
        // The figures arrive as a JSON string inside the script, so every quote appears as \"
        // around the names and values; the expected totals are income 6800.00 and expenditure
        // 1920.00.
        assertTrue(js, js.contains("\\\"income\\\":\\\"6800.00\\\"") && js.contains("\\\"expenditure\\\":\\\"1920.00\\\""))
    }

    @Test
    fun j41_approveAndRejectTeamEntries() {
        val book = openBook()
        // Tab 2 lists the team's entries for checking, and 李师傅 must appear there.
        book.findViewById<TabLayout>(R.id.tb_account_book_main).getTabAt(2)!!.select()
        StandIn.settle(2000)
        val check = book.findViewById<ViewGroup>(R.id.rv_check_person).rootView
        assertTrue(StandIn.texts(check).toString(), StandIn.texts(check).contains("李师傅"))

        // The -900 entry is taken from the visible check list and opens with fromCheck set.
        val detail = openFrom(book, "-900")
        assertTrue(detail.intent.getBooleanExtra("fromCheck", false))
        // When opened from the check list, only approve and reject are offered.
        assertEquals(listOf(false, false, false, true, true), actions(detail))
        detail.findViewById<View>(R.id.tv_detail_agree).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.settle(1500)
        // Approving sets entry 4's status to "1" and finishes the detail screen.
        assertEquals("1", StandIn.backend.accountEntries().first { it.get("id").asInt == 4 }.get("status").asString)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun j41_rejectNeedsAReason() {
        // Entry 4 is put to status "0" before the book loads, so the reject path starts from that
        // status.
        StandIn.backend.accountEntries().first { it.get("id").asInt == 4 }.addProperty("status", "0")
        val book = openBook()
        book.findViewById<TabLayout>(R.id.tb_account_book_main).getTabAt(2)!!.select()
        StandIn.settle(2000)
        val detail = openFrom(book, "-900")
        detail.findViewById<View>(R.id.tv_detail_resuse).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Submitting without a reason shows only the toast, and the dialog stays usable.
        dialog.findViewById<View>(R.id.btn_comment_submit).performClick()
        assertEquals("请填写驳回原因！", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_account_book_comment).setText("票据不清")
        // The counter shows the reason's 4 characters out of the 100 allowed.
        assertEquals("4/100", dialog.findViewById<TextView>(R.id.tv_comment_num).text.toString())
        dialog.findViewById<View>(R.id.btn_comment_submit).performClick()
        StandIn.settle(1500)
        val entry = StandIn.backend.accountEntries().first { it.get("id").asInt == 4 }
        // Rejecting stores status "2" together with the reason.
        assertEquals("2", entry.get("status").asString)
        assertEquals("票据不清", entry.get("reasonRejection").asString)
    }

    /**
     * The start, signed in as 13800000001 (who keeps a team) under the driver identity: the home
     * service grid's "记账本" icon opens the book.
     */
    private fun openBook(): AccountBookMainActivity = bookScreen().get()

    /**
     * The controller is built first and StandIn.login runs before setup, so MainActivity is
     * created already signed in with identity "0".
     */
    private fun bookScreen(): ActivityController<AccountBookMainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        StandIn.login(identity = "0")
        val main = controller.setup().get()
        StandIn.settle(2000)
        // The driver's grid is one row of six icons: swipe it to the last one.
        main.findViewById<RecyclerView>(R.id.car_bus_rv).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        // Idling lets the scroll lay out the last icon, since click only matches shown views.
        shadowOf(Looper.getMainLooper()).idle()
        click(main.window.decorView, "记账本")
        val next = shadowOf(main).nextStartedActivity
        // Fails at once if the icon started anything other than the book.
        assertEquals(AccountBookMainActivity::class.java.name, next.component!!.className)
        val book = Robolectric.buildActivity(AccountBookMainActivity::class.java, next).setup()
        StandIn.settle(2500)
        return book
    }

    /** The book's "记一笔" button opens the add form. */
    private fun openForm(): AccountBookActivity {
        val book = openBook()
        book.findViewById<View>(R.id.btn_account_book_add).performClick()
        val form = follow(book, AccountBookActivity::class.java)
        StandIn.settle(1000)
        return form
    }

    /** Taps the book's entry row that shows amount. */
    private fun openDetail(amount: String): AccountBookDetailActivity = openFrom(openBook(), amount)

    private fun openFrom(book: Activity, amount: String): AccountBookDetailActivity {
        // Looked up with shown instead of findViewById, which could return a hidden page's list.
        val list = shown(book.window.decorView, R.id.rv_expense) as RecyclerView
        row(list, amount).performClick()
        return follow(book, AccountBookDetailActivity::class.java)
    }

    /** Whether 编辑, 删除, 重新填写, 同意 and 拒绝 are on the detail screen. */
    private fun actions(detail: Activity) = listOf(R.id.tv_detail_edit, R.id.tv_detail_delete, R.id.tv_detail_rewrite,
        R.id.tv_detail_agree, R.id.tv_detail_resuse).map { detail.findViewById<View>(it).isShown }

    /** The row of list that shows text, scrolled into view. */
    private fun row(list: RecyclerView, text: String): View {
        // Each position is scrolled to and the looper is idled, so its holder is bound before its
        // texts are read; positions with no holder are skipped, and a list with no match throws
        // AssertionError.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (StandIn.texts(item).contains(text)) return item
        }
        throw AssertionError("no row \"$text\"")
    }

    /**
     * Calendar months count from 0, hence the +1. add rolls across month and year ends, so an
     * offset of -9 from the 5th gives the 27th of a previous 31-day month.
     */
    private fun day(offset: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, offset)
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    /** Sets the Income/Expense form's amount and today's date, and taps 保存. */
    private fun addToday(form: View, amount: String) {
        form.findViewById<EditText>(R.id.et_account_book_money).setText(amount)
        form.findViewById<View>(R.id.tv_expense_date).performClick()
        pickDate(0)
        form.findViewById<View>(R.id.tv_account_book_add).performClick()
        StandIn.settle(1500)
    }

    /** Sets the open DatePickerDialog to today + offset days and confirms it. */
    private fun pickDate(offset: Int) {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, offset)
        // The date tap has opened a DatePickerDialog. updateDate takes the 0-based month straight
        // from Calendar, unlike day, and onClick with BUTTON_POSITIVE runs the listener that a tap
        // on OK would run.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    /** The shown view of that id (the pager keeps other pages with the same ids). */
    private fun shown(view: View, id: Int): View? {
        // Searches depth-first, so the first shown view with the id in child order wins; isShown
        // is false when any ancestor is hidden.
        if (view.id == id && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun find(view: View, text: String): View? {
        // Only a shown TextView whose whole text equals text matches, searched depth-first in
        // child order.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the shown view with that text, or the nearest parent with a click listener. */
    private fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: throw AssertionError("no \"$text\" in " + StandIn.texts(root))
        // Walks up from the matched text to the first view with a click listener, since the
        // listener may sit on a row rather than on its label; v!! throws when no ancestor has one.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)
}
