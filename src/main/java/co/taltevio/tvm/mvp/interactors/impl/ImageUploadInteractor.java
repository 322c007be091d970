/*
 * Uploads a local image file to the API as a multipart form part. uploadImage wraps the file at
 * the given path and passes it, with the listener, to startInteraction from RetrofitInteractor.
 * makeCall turns a part into the Retrofit upload call.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.ImageUploadResponse;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class ImageUploadInteractor extends RetrofitInteractor<MultipartBody.Part, ImageUploadResponse> implements MvpProfile.ImageUploadInteractor {

    @Inject
    public ImageUploadInteractor(ApiService mApiService) {
        super(mApiService);
    }

    @Override
    public void uploadImage(String path, ResponseListener<ImageUploadResponse> responseListener) {
        // The path is not checked here. OkHttp reads the file only when the request body is
        // written, so a missing file shows up as a failure of the call.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The field is named "file" and keeps the bare file name; for example, "/sdcard/a.jpg" is
        // sent with the filename "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        startInteraction(body, responseListener);
    }

    @NotNull @Override
    public Call<ImageUploadResponse> makeCall(MultipartBody.Part body) {
        return getService().uploadImage(body);
    }
}
