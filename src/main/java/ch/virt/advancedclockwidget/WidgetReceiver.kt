/*
 * Handles widget lifecycle broadcasts and supplies a new Widget for each request. From onEnabled
 * until onDisabled, one background loop stamps every Widget's Preferences state with the current
 * time and redraws it. The job lives in the companion, so onEnabled and onDisabled share it across
 * receiver instances. Clearing it in onDisabled lets a later onEnabled start a fresh loop.
 */
package ch.virt.advancedclockwidget

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WidgetReceiver : GlanceAppWidgetReceiver() {
    companion object {
        private var job: Job? = null
    }

    override val glanceAppWidget: GlanceAppWidget
        get() = Widget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // The null check keeps a repeated onEnabled from starting a second loop.
        if (job == null) {
            // Store the current time in every widget's state and redraw it every five seconds
            job = GlobalScope.launch(Dispatchers.IO) {
                while (true) {
                    val manager = GlanceAppWidgetManager(context)
                    val ids = manager.getGlanceIds(Widget::class.java)
                    ids.forEach { id ->
                        updateAppWidgetState(context, id) { prefs ->
                            prefs[longPreferencesKey("now")] = System.currentTimeMillis()
                        }
                        Widget().update(context, id)
                    }
                    // Because of this pause, the displayed minute can trail the real one by up to
                    // about five seconds.
                    delay(5000)
                }
            }
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        job?.cancel()
        job = null
    }
}
