// Stand-in for androidx.glance.state.
package androidx.glance.state

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.glance.GlanceId
import java.util.concurrent.ConcurrentHashMap

interface GlanceStateDefinition<T> {
    fun getState(id: GlanceId): T
}

/**
 * Keeps state in memory, not per-widget DataStore files.
 */
object PreferencesGlanceStateDefinition : GlanceStateDefinition<Preferences> {
    internal val states = ConcurrentHashMap<GlanceId, Preferences>()

    override fun getState(id: GlanceId) = states[id] ?: emptyPreferences()
}
