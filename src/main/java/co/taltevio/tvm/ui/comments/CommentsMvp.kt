/*
 * Sets out the two sides of the comments screen. The presenter receives the point of interest
 * through init before it posts or deletes comments. It drives the view's setup, the comment list
 * or empty state, and the collapsing of the input field.
 */
package co.taltevio.tvm.ui.comments

import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.models.Poi
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

interface CommentsMvp {

    interface View : BaseView {
        fun initUI()
        fun collapseInputField()
        fun addComments(comments: List<Comment>)
        fun onNoComments()
    }

    interface Presenter : BasePresenter {
        fun init(poi: Poi)
        fun postComment(commentText: String)
        fun deleteComment(comment: Comment)
    }

}
