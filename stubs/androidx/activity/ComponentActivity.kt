// Stand-in for androidx.activity (served only as an AAR).
package androidx.activity

open class ComponentActivity : android.app.Activity()

fun ComponentActivity.enableEdgeToEdge() = window.setDecorFitsSystemWindows(false)
