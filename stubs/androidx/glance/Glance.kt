// Stand-in for androidx.glance.
package androidx.glance

data class GlanceId(val appWidgetId: Int)

object GlanceModifier

/** State and texts of the widget drawn on this thread. */
internal val drawing = ThreadLocal<Pair<Any?, MutableList<String>>>()

@Suppress("UNCHECKED_CAST")
fun <T> currentState() = drawing.get().first as T
