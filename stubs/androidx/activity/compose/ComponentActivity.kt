// Stand-in for androidx.activity.compose.
package androidx.activity.compose

import androidx.activity.ComponentActivity

/**
 * Shows an empty FrameLayout and calls content once, unlike androidx, which hosts a Compose view.
 */
fun ComponentActivity.setContent(content: () -> Unit) {
    setContentView(android.widget.FrameLayout(this))
    content()
}
