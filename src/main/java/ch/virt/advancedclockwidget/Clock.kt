/*
 * Renders a Glance widget layout that shows a given epoch-millisecond instant as a large, bold
 * 24-hour time above a smaller weekday-and-date line. Both lines are white and centred. The
 * instant is converted once to a local date-time in the device's default zone, and both formatters
 * read that same value.
 */
package ch.virt.advancedclockwidget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun Clock(millis: Long) {
    // The conversion uses the system default zone, so 0 millis shows 01:00 in a UTC+1 zone.
    val date by derivedStateOf {
        Instant.ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    // This gives, for example, "Friday, 02.01.70". The weekday name follows the default locale.
    val dateFormat = DateTimeFormatter.ofPattern("EEEE, dd.MM.yy")

    Column(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = timeFormat.format(date),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 56.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Text(
            text = dateFormat.format(date),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 16.sp
            )
        )
    }
}
