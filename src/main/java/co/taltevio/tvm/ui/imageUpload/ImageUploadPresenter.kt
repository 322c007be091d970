/*
 * Presenter that checks a chosen image, uploads it through the injected interactor and reports the
 * outcome to the view. onImageChosen decides whether to upload the file as is, resize it first or
 * show an error. startUpload shows loading and hands uploadListener to the interactor, whose
 * callbacks end the flow on the view.
 */
package co.taltevio.tvm.ui.imageUpload

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import co.taltevio.tvm.R
import co.taltevio.tvm.data.networking.ResponseListener
import co.taltevio.tvm.models.ImageUploadResponse
import co.taltevio.tvm.mvp.interfaces.MvpProfile
import co.taltevio.tvm.utils.FileUtils
import javax.inject.Inject

class ImageUploadPresenter @Inject constructor(
        val view: ImageUploadMvp.View,
        val interactor: MvpProfile.ImageUploadInteractor,
        val resources: Resources,
        val context: Context) : ImageUploadMvp.Presenter {

    private val uploadListener = object : ResponseListener<ImageUploadResponse> {

        override fun onSuccess(response: ImageUploadResponse?) {
            // A success without a non-empty url is treated as a failure with a null message, so
            // loading is hidden and view.onError gets null.
            if(response == null || TextUtils.isEmpty(response.url)) {
                onFailure(null)
            } else {
                view.onImageUploaded(response.url!!)
            }
        }

        override fun onFailure(message: String?) {
            view.hideLoading()
            view.onError(message)
        }
    }

    override fun cancel() = interactor.cancel()

    /**
     * Checks run in order. An empty path fails at once, and a file passing isValidPhotoFile
     * uploads unchanged. Otherwise a too-large file is resized and the resized path is uploaded,
     * and anything else is an error.
     */
    override fun onImageChosen(output: Uri) {
        if (TextUtils.isEmpty(output.path)) {
            view.onError(resources.getString(R.string.error_unknown_problem))
        } else if (FileUtils.isValidPhotoFile(output, context)) {
            startUpload(output.path!!)
        } else if (FileUtils.isFileTooLarge(output)) {
            startUpload(FileUtils.resizeImageForUpload(output.path!!, context))
        } else {
            view.onError(resources.getString(R.string.error_unknown_problem))
        }
    }

    private fun startUpload(filePath: String) {
        view.showLoading()
        interactor.uploadImage(filePath, uploadListener)
    }

}
