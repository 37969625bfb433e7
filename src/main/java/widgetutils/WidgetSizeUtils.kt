package widgetutils

import android.appwidget.AppWidgetManager
import widgetsize.WidgetSize

/** Finds the size class of a placed widget from the cell span its host reports in the options. */
object WidgetSizeUtils {
    fun getWidgetSize(manager: AppWidgetManager, appWidgetId: Int, default: WidgetSize): WidgetSize {
        val options = manager.getAppWidgetOptions(appWidgetId)
        var columns = options.getInt("semAppWidgetColumnSpan", 0)
        var rows = options.getInt("semAppWidgetRowSpan", 0)
        // Hosts without the span options report the minimum size in dp; a cell is about 70dp
        // (the platform's n * 70 - 30 rule).
        if (columns == 0 || rows == 0) {
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
            if (minWidth <= 0 || minHeight <= 0) return default
            columns = (minWidth + 30) / 70
            rows = (minHeight + 30) / 70
        }
        return when {
            rows <= 1 && columns <= 1 -> WidgetSize(1)
            rows <= 1 && columns <= 3 -> WidgetSize(2)
            rows <= 1 -> WidgetSize(4)
            columns <= 3 -> WidgetSize(8)
            else -> WidgetSize(16)
        }
    }
}
