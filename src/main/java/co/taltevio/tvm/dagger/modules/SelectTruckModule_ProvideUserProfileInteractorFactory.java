/*
 * Supplies the user-profile interactor to the select-truck graph: get() takes a
 * UserProfileInteractor from the provider, runs it through the module's
 * provideUserProfileInteractor, and returns it as MvpProfile.UserProfileInteractor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTruckModule_ProvideUserProfileInteractorFactory
		implements Factory<MvpProfile.UserProfileInteractor> {

	private final SelectTruckModule module;
	private final Provider<UserProfileInteractor> provider;

	public SelectTruckModule_ProvideUserProfileInteractorFactory(
			SelectTruckModule module, Provider<UserProfileInteractor> provider) {
		// These asserts run only when the JVM enables assertions. Without them, a null module or
		// provider is stored and fails later as a NullPointerException inside get().
		assert module != null;
		this.module = module;
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public MvpProfile.UserProfileInteractor get() {
		return Preconditions.checkNotNull(
				module.provideUserProfileInteractor(provider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MvpProfile.UserProfileInteractor> create(
			SelectTruckModule module, Provider<UserProfileInteractor> provider) {
		return new SelectTruckModule_ProvideUserProfileInteractorFactory(module, provider);
	}
}
