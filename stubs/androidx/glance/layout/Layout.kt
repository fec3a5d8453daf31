// Stand-in for androidx.glance.layout.
package androidx.glance.layout

import androidx.glance.GlanceModifier

enum class Alignment { CenterVertically, CenterHorizontally }

fun GlanceModifier.fillMaxSize() = this

/**
 * Ignores modifier and alignments; only runs content.
 */
fun Column(modifier: GlanceModifier, verticalAlignment: Alignment, horizontalAlignment: Alignment, content: () -> Unit) =
    content()
