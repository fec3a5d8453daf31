// Stand-in for androidx.activity.
package androidx.activity

open class ComponentActivity : android.app.Activity()

/**
 * Only stops the decor fitting system windows; androidx also makes the system bars transparent.
 */
fun ComponentActivity.enableEdgeToEdge() = window.setDecorFitsSystemWindows(false)
