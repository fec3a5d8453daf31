// Stand-in for androidx.glance.appwidget.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.glance.GlanceId
import androidx.glance.drawing
import androidx.glance.state.GlanceStateDefinition
import kotlinx.coroutines.runBlocking

abstract class GlanceAppWidget {
    open val stateDefinition: GlanceStateDefinition<*>? = null
    internal var content = {}

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    /**
     * Draws by collecting every Text string into one newline-joined TextView, not Glance's
     * translated layout.
     */
    suspend fun update(context: Context, id: GlanceId) {
        provideGlance(context, id)
        val texts = mutableListOf<String>()
        drawing.set(stateDefinition?.getState(id) to texts)
        content()
        val views = RemoteViews(context.packageName, android.R.layout.simple_list_item_1)
        views.setTextViewText(android.R.id.text1, texts.joinToString("\n"))
        AppWidgetManager.getInstance(context).updateAppWidget(id.appWidgetId, views)
    }
}

/**
 * Only stores the content and returns, while Glance's provideContent never returns normally.
 */
fun GlanceAppWidget.provideContent(content: () -> Unit) {
    this.content = content
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    /**
     * Runs updates blocking on the broadcast thread; Glance uses goAsync instead.
     */
    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) =
        runBlocking { ids.forEach { glanceAppWidget.update(context, GlanceId(it)) } }
}

class GlanceAppWidgetManager(private val context: Context) {
    fun getGlanceIds(type: Class<out GlanceAppWidget>) = context.packageManager
        .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0)
        .map { ComponentName(context, it.activityInfo.name) }
        .filter { type.isInstance((Class.forName(it.className).newInstance() as GlanceAppWidgetReceiver).glanceAppWidget) }
        .flatMap { AppWidgetManager.getInstance(context).getAppWidgetIds(it).map(::GlanceId) }
}
