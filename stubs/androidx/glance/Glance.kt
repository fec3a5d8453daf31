// Stand-in for androidx.glance (served only as an AAR).
package androidx.glance

data class GlanceId(val appWidgetId: Int)

interface GlanceModifier {
    companion object : GlanceModifier
}

/** The state of the widget being drawn on this thread, and the texts drawn so far. */
internal val drawing = ThreadLocal<Pair<Any?, MutableList<String>>>()

@Suppress("UNCHECKED_CAST")
fun <T> currentState() = drawing.get().first as T
