/*
 * Runs the comments screen for one Poi. init stores the Poi and sets up the view, then either logs
 * in with the current Facebook token or loads comments straight away. Each network call reports to
 * one of four listener fields. Each success of login, post or delete triggers a fresh load, so the
 * list is rebuilt from the server's reply. loadComments and deleteComment show the loading state,
 * and a get success or any failure hides it.
 */
package co.taltevio.tvm.ui.comments

import android.text.TextUtils

import co.taltevio.tvm.data.hasItems
import co.taltevio.tvm.data.interactors.DeleteCommentInteractor
import co.taltevio.tvm.data.interactors.GetCommentsInteractor
import co.taltevio.tvm.data.interactors.PostCommentInteractor
import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.FacebookLoginParams
import co.taltevio.tvm.models.Poi
import co.taltevio.tvm.ui.login.LoginMvp

import com.facebook.AccessToken

import javax.inject.Inject

class CommentsPresenter @Inject constructor(
        val view: CommentsMvp.View,
        val getCommentsInteractor: GetCommentsInteractor,
        val postCommentInteractor: PostCommentInteractor,
        val deleteCommentInteractor: DeleteCommentInteractor,
        val loginInteractor: LoginMvp.Interactor
) : CommentsMvp.Presenter {

    /**
     * init must set this before loadComments or postComment runs; otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var poi: Poi

    val getCommentsListener: ResponseListener<List<Comment>> = object : ResponseListener<List<Comment>> {
        override fun onSuccess(response: List<Comment>?) {
            view.hideLoading()
            // Only a response for which hasItems holds reaches addComments; anything else shows
            // the empty state.
            if (response.hasItems()) {
                view.addComments(response!!)
            } else {
                view.onNoComments()
            }
            // The input field collapses after every successful load, including the reloads that
            // follow a post or a delete.
            view.collapseInputField()
        }

        override fun onFailure(message: String?) {
            view.onError(message)
            view.hideLoading()
        }
    }

    val postCommentListener: ResponseListener<Unit> = object : ResponseListener<Unit> {
        override fun onSuccess(response: Unit?) {
            // The posted comment shows up only through this reload; loadComments shows loading,
            // and getCommentsListener hides it.
            loadComments()
        }

        override fun onFailure(message: String?) {
            view.onError(message)
            view.hideLoading()
        }
    }

    val deleteCommentListener: ResponseListener<Unit> = object : ResponseListener<Unit> {
        override fun onSuccess(response: Unit?) {
            loadComments()
        }

        override fun onFailure(message: String?) {
            view.onError(message)
            view.hideLoading()
        }
    }

    /**
     * Success lists the comments, now marked with the user's own. Failure only reports the error,
     * since login never calls showLoading.
     */
    val loginListener: ResponseListener<Void> = object : ResponseListener<Void> {
        override fun onSuccess(response: Void?) {
            loadComments()
        }

        override fun onFailure(message: String?) {
            view.onError(message)
        }
    }

    override fun init(poi: Poi) {
        this.poi = poi
        view.initUI()
        // Logs in only with a present, non-empty, unexpired token, and lists the comments once
        // logged in; without such a token they are listed at once.
        if (AccessToken.getCurrentAccessToken() != null && !TextUtils.isEmpty(AccessToken.getCurrentAccessToken().token) &&
                !AccessToken.getCurrentAccessToken().isExpired) {
            loginWithAccessToken(AccessToken.getCurrentAccessToken())
        } else {
            loadComments()
        }
    }

    /**
     * Only the token string is sent; other AccessToken fields are not passed on.
     */
    private fun loginWithAccessToken(token: AccessToken) {
        loginInteractor.loginWithFacebook(FacebookLoginParams(token.token),
                loginListener)
    }

    private fun loadComments() {
        view.showLoading()
        val poiUid = poi.uid
        getCommentsInteractor.getComments(poiUid, getCommentsListener)
    }

    override fun deleteComment(comment: Comment) {
        view.showLoading()
        // A comment without an id throws a NullPointerException here after loading is already
        // shown.
        deleteCommentInteractor.deleteComment(comment.id!!,
                deleteCommentListener)
    }

    override fun postComment(commentText: String) {
        // The new Comment carries only its text; the Poi's uid is passed to the interactor
        // separately.
        val comment = Comment(commentText)
        postCommentInteractor.postComment(poi.uid, comment, postCommentListener)
    }

    /**
     * Sets isCanceled on the three comment interactors only; loginInteractor is not touched here.
     */
    override fun cancel() {
        getCommentsInteractor.isCanceled = true
        postCommentInteractor.isCanceled = true
        deleteCommentInteractor.isCanceled = true
    }
}
