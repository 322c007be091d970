/*
 * Loads the user profile from the backend. The request needs no input, so Unit serves as the
 * parameter type: getUserProfile starts the inherited interaction with Unit.INSTANCE, and makeCall
 * ignores that argument when building the call.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.interactors.RetrofitInteractor;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class UserProfileInteractor
        extends RetrofitInteractor<Unit, UserProfile> implements MvpProfile.UserProfileInteractor {

    @Inject
    public UserProfileInteractor(ApiService apiService) {
        super(apiService);
    }

    /**
     * The Unit argument carries nothing; the call takes no parameters.
     */
    @NotNull
    @Override
    public Call<UserProfile> makeCall(Unit unit) {
        return getService().userProfile();
    }

    @Override
    public void getUserProfile(ResponseListener<UserProfile> responseListener) {
        startInteraction(Unit.INSTANCE, responseListener);
    }
}
