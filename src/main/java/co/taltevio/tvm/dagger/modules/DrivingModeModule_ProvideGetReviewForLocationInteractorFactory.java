/*
 * Exposes DrivingModeModule's review binding as a Dagger Factory for the nested
 * MvpReview.GetReviewForLocationInteractor type. On each get() it fetches a
 * GetReviewForLocationInteractorImpl from the provider and returns it through the module.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrivingModeModule_ProvideGetReviewForLocationInteractorFactory
        implements Factory<MvpReview.GetReviewForLocationInteractor> {
    private final DrivingModeModule module;
    private final Provider<GetReviewForLocationInteractorImpl> interactorProvider;

    public DrivingModeModule_ProvideGetReviewForLocationInteractorFactory(
            DrivingModeModule module,
            Provider<GetReviewForLocationInteractorImpl> interactorProvider) {
        // Nulls are only caught here when assertions are on; otherwise they are kept and cause an
        // exception at the first get().
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MvpReview.GetReviewForLocationInteractor get() {
        // The provider is called before the module method. A null from either step ends in a
        // NullPointerException rather than a null return.
        return Preconditions.checkNotNull(
                module.provideGetReviewForLocationInteractor(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MvpReview.GetReviewForLocationInteractor> create(
            DrivingModeModule module,
            Provider<GetReviewForLocationInteractorImpl> interactorProvider) {
        return new DrivingModeModule_ProvideGetReviewForLocationInteractorFactory(
                module, interactorProvider);
    }
}
