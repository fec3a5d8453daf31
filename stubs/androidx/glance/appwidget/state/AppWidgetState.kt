// Stand-in for androidx.glance.appwidget.state.
package androidx.glance.appwidget.state

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.GlanceId
import androidx.glance.state.PreferencesGlanceStateDefinition

/**
 * Writes to an in-memory map, not Glance's DataStore file.
 */
suspend fun updateAppWidgetState(context: Context, id: GlanceId, update: suspend (MutablePreferences) -> Unit) =
    with(PreferencesGlanceStateDefinition) { states[id] = getState(id).toMutablePreferences().also { update(it) } }
