package co.taltevio.tvm.ui.imageUpload

import android.net.Uri
import co.taltevio.tvm.mvp.presenters.BasePresenter
import co.taltevio.tvm.mvp.views.BaseView

interface ImageUploadMvp {

    interface View: BaseView {

        /**
         * The presenter calls this only with a non-empty url.
         */
        fun onImageUploaded(url: String)
        fun takePhoto()
    }

    interface Presenter: BasePresenter {

        fun onImageChosen(output: Uri)
    }
}
