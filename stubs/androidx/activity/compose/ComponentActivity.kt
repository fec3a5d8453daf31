// Stand-in for androidx.activity.compose: sets a content view and runs the content as a plain call.
package androidx.activity.compose

import androidx.activity.ComponentActivity

fun ComponentActivity.setContent(content: () -> Unit) {
    setContentView(android.widget.FrameLayout(this))
    content()
}
