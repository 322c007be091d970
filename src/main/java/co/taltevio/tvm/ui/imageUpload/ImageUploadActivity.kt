/*
 * Base activity for screens that let the user pick or shoot a picture, crop it and hand it to the
 * upload presenter. takePhoto checks the storage permission and then shows a choice dialog. That
 * dialog's callbacks start the gallery or the camera. onActivityResult routes each result by
 * request code into the cropper, then passes the cropped file's Uri to the presenter. photoUri
 * carries the source image between starting an activity and reading its result.
 * imageUploadPresenter is lateinit, so it must be injected before any result arrives or onStop
 * runs.
 */
package co.taltevio.tvm.ui.imageUpload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import co.taltevio.tvm.activities.BaseActivity
import co.taltevio.tvm.custom.listeners.ChooseImageUploadListener
import co.taltevio.tvm.ui.shared.utils.PhotoUtil
import co.taltevio.tvm.utils.DialogUtils
import co.taltevio.tvm.utils.FileUtils
import com.soundcloud.android.crop.Crop
import java.io.File
import javax.inject.Inject

abstract class ImageUploadActivity: BaseActivity(), ChooseImageUploadListener, ImageUploadMvp.View {

    companion object {

        const val REQUEST_CAMERA = 888
        const val REQUEST_FILE = 889
    }

    @Inject
    lateinit var imageUploadPresenter: ImageUploadMvp.Presenter

    /**
     * Kept as a field because the REQUEST_CAMERA branch of onActivityResult reads it instead of
     * the returned Intent; gallery results overwrite it with the picked Uri.
     */
    private var photoUri: Uri? = null
    /**
     * Set by subclasses; when true, cropImage locks the crop to a square.
     */
    protected var shouldCropAsSquare: Boolean = false

    override fun takePhoto() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showChooseImageUploadDialog(this, this)
        } else {
            // onRequestPermissionsResult does not check this request code, so any grant in the
            // first slot retries takePhoto.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is read; on a grant, takePhoto runs again and now reaches
        // the dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto()
        }
    }

    override fun onChooseFromFile() {
        startActivityForResult(PhotoUtil.buildSelectPhotoFromGalleryIntent(), REQUEST_FILE)
    }

    override fun onTakeAPhoto() {
        val photo = FileUtils.getTempPhotoFile(this)

        if (photo == null) {
            onError(null)
        } else {
            photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "com.tamtam.trucker.provider", photo)
            } else {
                Uri.fromFile(photo)
            }

            startActivityForResult(PhotoUtil.buildCameraIntent(photoUri), REQUEST_CAMERA)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Camera results go on to cropping whatever the result code is; gallery and crop results
        // go on only with RESULT_OK. The crop target is always the same file name in cacheDir.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_CAMERA) {
            val uri = Uri.fromFile(File(cacheDir, FileUtils.getCroppedPhotoName()))

            when (requestCode) {
                REQUEST_CAMERA -> cropImage(photoUri, uri)
                REQUEST_FILE -> {
                    photoUri = data?.data
                    cropImage(photoUri, uri)
                }
                // The crop result arrives last, and its output Uri goes to the presenter for
                // checking and upload.
                Crop.REQUEST_CROP -> imageUploadPresenter.onImageChosen(Crop.getOutput(data))
            }
        }
    }

    private fun cropImage(uri: Uri?, uri1: Uri?) {
        if (shouldCropAsSquare) {
            Crop.of(uri, uri1)
                    .asSquare()
                    .start(this)
        } else {
            Crop.of(uri, uri1)
                    .start(this)
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancels the upload through the presenter, which forwards to the interactor, whenever the
        // activity stops.
        imageUploadPresenter.cancel()
    }
}
