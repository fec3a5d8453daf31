// Stand-in for androidx.glance.text.
package androidx.glance.text

import androidx.compose.ui.unit.TextUnit
import androidx.glance.drawing
import androidx.glance.unit.ColorProvider

enum class FontWeight { Bold }

class TextStyle(color: ColorProvider, fontSize: TextUnit, fontWeight: FontWeight? = null)

/**
 * Ignores style; only records text.
 */
fun Text(text: String, style: TextStyle) {
    drawing.get().second += text
}
