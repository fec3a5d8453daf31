/*
 * Glance app widget that keeps its state in Preferences and renders Clock from the "now" timestamp
 * stored there.
 */
package ch.virt.advancedclockwidget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition

class Widget : GlanceAppWidget() {
    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // WidgetReceiver's loop writes "now". Until its first write, the key is absent, so the
            // widget shows the time at composition instead.
            Clock(currentState<Preferences>()[longPreferencesKey("now")] ?: System.currentTimeMillis())
        }
    }
}
