/*
 * Wraps a News record as an observable item of type NEWS_ITEM for the activity screen list. The
 * constructor copies three News fields into title, summary and source. It also converts news.date
 * from "yyyy-MM-dd" to a "MMMM dd" label using the default locale. A date that fails to parse is
 * logged and leaves dateLabel empty.
 */
package app.news

import app.model.BaseObservableViewModel
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.model.response.News
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsItem(news: News) : BaseObservableViewModel(), ActivityScreenItem {
    val news = news
    var dateLabel: String = ""
    val title: String
    val summary: String
    val source: String
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.NEWS_ITEM
    init {
        title = news.image
        summary = news.title
        source = news.subTitle
        val dateStr = news.date
        val inputFormat = "yyyy-MM-dd"
        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat(inputFormat, locale)
        var date: Date? = null
        try {
            // Malformed text makes parse throw; the catch below logs it and leaves date null,
            // which yields the empty label.
            date = sdf.parse(dateStr)
        }catch (e: Exception){
            Timber.e(e)
        }
        dateLabel = date?.run {
            val outputFormat = "MMMM dd"
            val outputFormatter = SimpleDateFormat(outputFormat, locale)
            outputFormatter.format(date)
        } ?: ""
        notifyPropertyChanged(84)
    }
}
