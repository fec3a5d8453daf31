package ch.virt.advancedclockwidget

import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DISABLED
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED
import android.appwidget.AppWidgetManager.getInstance
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = shadowOf(getInstance(app))

    private fun add() = host.createWidget(WidgetReceiver::class.java, android.R.layout.simple_list_item_1)
    private fun shown(id: Int) = (host.getViewFor(id) as TextView).text.toString()
    private fun clock() = DateTimeFormatter.ofPattern("HH:mm\nEEEE, dd.MM.yy").format(ZonedDateTime.now())
    private fun zone(id: String) = TimeZone.setDefault(TimeZone.getTimeZone(id))

    private fun send(action: String) {
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, WidgetReceiver::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun disable() = send(ACTION_APPWIDGET_DISABLED)

    @Test
    fun launcherStartsMainActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(
            listOf(MainActivity::class.java.name, "Advanced Clock Widget", R.mipmap.ic_launcher, R.style.Theme_AdvancedClockWidget, 1),
            listOf(launch?.component?.className, activity.title, app.applicationInfo.icon, app.applicationInfo.theme, content?.childCount)
        )
    }

    @Test
    fun addedWidgetShowsTimeAboveDate() {
        val before = clock()
        val shown = shown(add())
        if (shown != before) assertEquals(clock(), shown)
    }

    @Test
    fun enabledLoopRedrawsEveryWidget() {
        zone("UTC")
        val first = add()
        send(ACTION_APPWIDGET_ENABLED)
        val later = add()
        zone("Asia/Kathmandu")
        val end = System.currentTimeMillis() + 7000
        while (System.currentTimeMillis() < end && shown(first) + shown(later) != clock() + clock()) Thread.sleep(100)
        assertEquals(clock() + clock(), shown(first) + shown(later))
    }

    @Test
    fun disabledStopsTheOnlyLoop() {
        zone("UTC")
        val id = add()
        send(ACTION_APPWIDGET_ENABLED)
        send(ACTION_APPWIDGET_ENABLED)
        send(ACTION_APPWIDGET_DISABLED)
        Thread.sleep(1000)
        val stopped = shown(id)
        zone("Asia/Kathmandu")
        Thread.sleep(5500)
        assertEquals(stopped, shown(id))
    }
}
