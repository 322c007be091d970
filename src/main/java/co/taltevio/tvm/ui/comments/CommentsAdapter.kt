/*
 * Shows a list of comments in a RecyclerView and hands taps on a comment's remove control to the
 * listener given at construction. onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder fills a row with the author's name, the comment text, a rounded profile picture
 * and a relative time label, and shows the remove control only for the user's own comments. addAll
 * swaps in a new list and rebinds every row.
 */
package co.taltevio.tvm.ui.comments

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.taltevio.tvm.R
import co.taltevio.tvm.custom.views.CustomFontTextView
import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.helpers.ImageLoader

import com.mcxiaoke.koi.ext.onClick

import kotlinx.android.synthetic.main.list_item_comment.view.*

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Years

class CommentsAdapter(
        val context: Context,
        var commentList: List<Comment>,
        var imageLoader: ImageLoader,
        val listener: (Comment) -> Unit
) :
        RecyclerView.Adapter<CommentsAdapter.ViewHolderComments>() {

    /**
     * A null holder, or a holder without a view, binds nothing, because the fill-in runs only
     * through the safe-call apply.
     */
    override fun onBindViewHolder(holder: ViewHolderComments?, position: Int) {
        val comment = commentList[position]

        holder?.view?.apply {
            tvName.text = comment.user?.name
            tvComment.text = comment.comment
            // The click handler is set again on every bind, so a recycled row reports the comment
            // it shows now and not the one it showed before.
            tvRemove.onClick { listener(comment) }
            val profileUrl = comment.user?.pictureUrl
            imageLoader.loadRoundedBitmap(
                    profileUrl,
                    ivProfilePicture
            )
            setTimeAgo(comment, tvTime)
            // A null isMyComment counts as not mine, and GONE removes the control's space from the
            // row layout.
            tvRemove.visibility = if (comment.isMyComment ?: false) View.VISIBLE else View.GONE

        }
    }

    /**
     * Every unit is measured against the same now, and the first nonzero one wins in the order
     * years, months, days, hours. For example, a comment 26 hours old has 0 years, 0 months and 1
     * day, so it shows one_day_ago. One that is 90 minutes old has 0 days and 1 hour, so it shows
     * hours_ago with 1. A timestamp in the future gives diffs of zero or less and falls through to
     * the minutes case.
     */
    private fun setTimeAgo(comment: Comment, view: CustomFontTextView) {
        val now = DateTime.now()
        val time = comment.timeStampInMillis
        // A comment without timeStampInMillis throws a NullPointerException here, during binding.
        val commentTime = DateTime(time!!)

        val yearDiff = Years.yearsBetween(commentTime, now).years
        val monthDiff = Months.monthsBetween(commentTime, now).months
        val dayDiff = Days.daysBetween(commentTime, now).days
        val hourDiff = Hours.hoursBetween(commentTime, now).hours
        val minuteDiff = Minutes.minutesBetween(commentTime, now).minutes

        if (yearDiff > 0) {
            showYearsAgo(view, yearDiff)
        } else if (monthDiff > 0) {
            showMonthsAgo(monthDiff, view)
        } else if (dayDiff > 0) {
            showDaysAgo(dayDiff, view)
        } else if (hourDiff > 0) {
            showHoursAgo(hourDiff, view)
        } else {
            showMinutesAgo(minuteDiff, view)
        }
    }

    private fun showYearsAgo(view: CustomFontTextView, year: Int) {
        view.text = context.getString(R.string.years_ago, year)
    }

    private fun showHoursAgo(hours: Int, view: CustomFontTextView) {
        view.text = context.getString(R.string.hours_ago, hours)
    }

    /**
     * Under one minute, or a non-positive difference, shows the just-now text and no count.
     */
    private fun showMinutesAgo(minutes: Int, view: CustomFontTextView) {
        if (minutes > 0) {
            view.text = context.getString(R.string.minutes_ago, minutes)
        } else {
            view.text = context.getString(R.string.updated_just_now)
        }
    }

    /**
     * A single day gets its own string; every other count goes through the formatted plural
     * string.
     */
    private fun showDaysAgo(day: Int, view: CustomFontTextView) {
        if (day == 1) {
            view.text = context.getString(R.string.one_day_ago)
        } else {
            view.text = context.getString(R.string.days_ago, day)
        }
    }

    private fun showMonthsAgo(month: Int, view: CustomFontTextView) {
        if (month == 1) {
            view.text = context.getString(R.string.one_month_ago)
        } else {
            view.text = context.getString(R.string.months_ago, month)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolderComments {
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_comment, parent, false)
        return ViewHolderComments(view)
    }

    override fun getItemCount(): Int = commentList.size

    /**
     * The stored list reference is replaced, not merged, and notifyDataSetChanged rebinds all rows
     * without any item animations.
     */
    fun addAll(list: List<Comment>) {
        commentList = list
        notifyDataSetChanged()
    }

    class ViewHolderComments(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val view: View
            get() = rootView
    }

}
