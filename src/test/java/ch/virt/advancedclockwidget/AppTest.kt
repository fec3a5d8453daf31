/*
 * Robolectric tests add widgets to a shadowed widget host, send broadcasts straight to new
 * WidgetReceiver instances, and compare each widget's single TextView with the current time and
 * date. redrawnInNewZone switches the default zone and polls until every given widget shows the
 * new wall time. A disable broadcast follows every test.
 */
package ch.virt.advancedclockwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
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
    private val host = shadowOf(AppWidgetManager.getInstance(app))

    private fun add() = host.createWidget(WidgetReceiver::class.java, android.R.layout.simple_list_item_1)
    private fun shown(id: Int) = (host.getViewFor(id) as TextView).text.toString()
    /**
     * Time and date are joined by a newline because the stub GlanceAppWidget.update joins all
     * drawn texts that way into one TextView.
     */
    private fun clock() = DateTimeFormatter.ofPattern("HH:mm\nEEEE, dd.MM.yy").format(ZonedDateTime.now())

    // Android makes a new receiver for every broadcast.
    private fun send(action: String) = WidgetReceiver().onReceive(app, Intent(action))

    private fun redrawnInNewZone(vararg ids: Int): Boolean {
        // Toggling between UTC and Asia/Kathmandu always changes the zone, and Kathmandu's 5:45
        // offset shifts the minutes as well, so HH:mm always differs.
        TimeZone.setDefault(TimeZone.getTimeZone(if (TimeZone.getDefault().id == "Asia/Kathmandu") "UTC" else "Asia/Kathmandu"))
        val end = System.currentTimeMillis() + 6000
        // Polls every 100 ms; returns false if any widget still differs after 6 s.
        while (ids.any { shown(it) != clock() }) if (System.currentTimeMillis() > end) return false else Thread.sleep(100)
        return true
    }

    @After
    fun disable() = send(AppWidgetManager.ACTION_APPWIDGET_DISABLED)

    @Test
    fun launcherStartsMainActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertEquals(
            listOf("Advanced Clock Widget", R.style.Theme_AdvancedClockWidget, true),
            listOf(activity.title, app.applicationInfo.theme, shadowOf(activity).contentView != null)
        )
    }

    @Test
    fun addedWidgetShowsTimeAboveDate() {
        val before = clock()
        val shown = shown(add())
        // If the minute rolled over while the widget was added, the text must match a fresh clock
        // reading instead.
        if (shown != before) assertEquals(clock(), shown)
    }

    @Test
    fun enabledLoopRedrawsEveryWidget() {
        val first = add() // the host sends APPWIDGET_ENABLED with the first widget
        assertEquals(true, redrawnInNewZone(first, add()))
    }

    @Test
    fun disabledStopsTheOnlyLoop() {
        val id = add()
        // A second ENABLED after the one that adding sends; a single DISABLED must still stop all
        // redrawing.
        send(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        send(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        Thread.sleep(1000)
        // false means the widget kept its old-zone text for the whole 6 s wait.
        assertEquals(false, redrawnInNewZone(id))
    }
}
