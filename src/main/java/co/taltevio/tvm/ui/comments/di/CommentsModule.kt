/*
 * Dagger module for the comments screen. It hands out the view instance given to its constructor,
 * and it binds each interface the screen asks for (the presenter, the interactors that get, post
 * and delete comments, and the login contract) to a concrete class that Dagger builds through that
 * class's own injectable constructor.
 */
package co.taltevio.tvm.ui.comments.di

import co.taltevio.tvm.data.interactors.DeleteCommentInteractor
import co.taltevio.tvm.data.interactors.DeleteCommentInteractorImpl
import co.taltevio.tvm.data.interactors.GetCommentsInteractor
import co.taltevio.tvm.data.interactors.GetCommentsInteractorImpl
import co.taltevio.tvm.data.interactors.PostCommentInteractor
import co.taltevio.tvm.data.interactors.PostCommentInteractorImpl
import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor
import co.taltevio.tvm.ui.comments.CommentsMvp
import co.taltevio.tvm.ui.comments.CommentsPresenter
import co.taltevio.tvm.ui.login.LoginMvp
import dagger.Module
import dagger.Provides

@Module
class CommentsModule(val view: CommentsMvp.View) {

    @Provides
    fun provideView(): CommentsMvp.View = view

    @Provides
    fun providePresenter(presenter: CommentsPresenter): CommentsMvp.Presenter = presenter

    @Provides
    fun provideGetCommentsInteractor(interactor: GetCommentsInteractorImpl): GetCommentsInteractor = interactor

    @Provides
    fun providePostCommentInteractor(interactor: PostCommentInteractorImpl): PostCommentInteractor = interactor

    @Provides
    fun provideDeleteCommentInteractor(interactor: DeleteCommentInteractorImpl): DeleteCommentInteractor = interactor

    /**
     * The login contract is met by the LoginInteractor class from the MVP package, so the comments
     * screen can use it.
     */
    @Provides
    fun provideLoginInteractor(interactor: LoginInteractor): LoginMvp.Interactor = interactor
}
