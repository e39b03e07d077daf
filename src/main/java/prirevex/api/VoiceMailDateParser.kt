package prirevex.api

import org.jsoup.select.Elements
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a voicemail's ".msg__details__date" text, "dd/MM/yyyy HH:mm - m:ss", into its date and
 * length. Null when the date does not parse; the length is empty when the text has none.
 */
object VoiceMailDateParser {
    fun parse(date: Elements): Pair<Date, String>? {
        val parts = date.text().split(" - ", limit = 2)
        val received = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(parts[0].trim())
        } catch (e: ParseException) {
            null
        } ?: return null
        return Pair(received, if (parts.size > 1) parts[1].trim() else "")
    }
}
