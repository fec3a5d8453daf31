// Stand-in for androidx.glance.unit.
package androidx.glance.unit

class ColorProvider(color: androidx.compose.ui.graphics.Color)
