/*
 * Shows the comments for one POI and lets the user post or delete comments. The POI comes from the
 * launching intent and goes to the presenter, while post and delete actions are forwarded straight
 * to the presenter. The View overrides change the screen: addComments and onNoComments switch
 * between the list and the empty state, and collapseInputField resets the input. initUI must run
 * before collapseInputField, because it sets the saved background.
 */
package co.taltevio.tvm.ui.comments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import co.taltevio.tvm.R
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.dagger.components.AppComponent
import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.setBackgroundCompat
import co.taltevio.tvm.helpers.ImageLoader
import co.taltevio.tvm.models.Poi
import co.taltevio.tvm.ui.comments.di.CommentsModule
import com.mcxiaoke.koi.ext.KoiTextWatcher
import com.mcxiaoke.koi.ext.onClick
import kotlinx.android.synthetic.main.activity_comments.*
import javax.inject.Inject

class CommentsActivity : BaseActivity(), CommentsMvp.View {

  companion object {
    const val EXTRA_POI = "EXTRA_POI"
    /**
     * Request code for startActivityForResult, so the caller can recognise this screen's result.
     */
    const val REQUEST_COMMENTS = 420

    @JvmStatic
    fun startActivity(activity: Activity, poi: Poi) {
      val intent = Intent(activity, CommentsActivity::class.java)
      intent.putExtra(EXTRA_POI, poi)
      activity.startActivityForResult(intent, REQUEST_COMMENTS)
    }
  }

  @Inject
  lateinit var presenter: CommentsMvp.Presenter
  @Inject
  lateinit var imageLoader: ImageLoader
  lateinit var oldEtCommentBackground: Drawable
  var commentsAdapter: CommentsAdapter? = null

  override fun injectDependencies(appComponent: AppComponent) {
    // Builds the comments subcomponent with this activity as the view and fills the @Inject
    // fields.
    appComponent.plus(CommentsModule(this)).inject(this)
  }

  /**
   * Passed to the adapter so that a row's delete action reaches the presenter.
   */
  val onCommentDeleteClick: (Comment) -> Unit = { comment: Comment ->
    presenter.deleteComment(comment)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_comments)
    val poi = intent.getParcelableExtra<Poi>(EXTRA_POI)

    presenter.init(poi)
  }

  override fun initUI() {
    toolbarTop.requestFocus()
    setSupportActionBar(toolbarTop)
    supportActionBar?.title = ""
    customToolbarTitle.text = getString(R.string.comments)
    close.onClick {
      finish()
    }

    // Saved before expandCommentInput sets a transparent background, so that collapseInputField
    // can put the original back.
    oldEtCommentBackground = etComment.background

    // Touching the input forwards a click to the container, which expands it
    etComment.setOnTouchListener { v, event ->
      commentContainer.performClick()
      // Returning false leaves the touch unconsumed, so the EditText still takes focus and places
      // its cursor.
      false
    }

    etComment.addTextChangedListener(object: KoiTextWatcher() {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The post button stays disabled while the text is empty, so the button cannot send an
        // empty comment.
        if (s == null || s.isEmpty())
          btnPostComment.isEnabled = false
        else
          btnPostComment.isEnabled = true
      }
    })

    commentContainer.onClick {
      expandCommentInput()
    }

    btnPostComment.onClick {
      presenter.postComment(etComment.text.toString())
    }

    // The adapter starts with an empty list, and later data arrives through addAll.
    commentsAdapter = CommentsAdapter(this, emptyList(), imageLoader, onCommentDeleteClick)
    rvComments.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = commentsAdapter
    }
  }

  private fun expandCommentInput() {
    // Making the container fill its parent in both directions turns the one-line tip field into a
    // full editing area.
    commentContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    etComment.requestFocus()
    llPostCommentContainer.visibility = View.VISIBLE
    etComment.hint = getString(R.string.comment_hint)
    etComment.setBackgroundCompat(ContextCompat.getDrawable(baseContext, android.R.color.transparent))

    ivProfilePicture.visibility = View.GONE

  }

  private fun showComments() {
    llCommentsContainer.visibility = View.VISIBLE
    empty.visibility = View.GONE
  }

  private fun showEmptyState() {
    llCommentsContainer.visibility = View.GONE
    empty.visibility = View.VISIBLE
  }

  override fun onNoComments() {
    showEmptyState()
    commentsAdapter?.addAll(emptyList())
  }

  override fun collapseInputField() {
    // Reverses expandCommentInput: it clears the text, hides the post row, wraps the container
    // again, and restores the hint, the original background and the profile picture.
    etComment.text.clear()
    llPostCommentContainer.visibility = View.GONE
    commentContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    etComment.hint = getString(R.string.you_have_a_tip)
    etComment.setBackgroundCompat(oldEtCommentBackground)

    ivProfilePicture.visibility = View.VISIBLE
  }

  override fun addComments(comments: List<Comment>) {
    showComments()
    commentsAdapter?.addAll(comments)
  }
}
