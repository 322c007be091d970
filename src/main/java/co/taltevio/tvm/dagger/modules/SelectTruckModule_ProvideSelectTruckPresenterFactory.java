/*
 * Supplies the select-truck presenter to the dependency graph: get() pulls a SelectTruckPresenter
 * from the held provider, passes it through the module's provideSelectTruckPresenter, and returns
 * the result typed as MvpSelectTruck.Presenter.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTruckModule_ProvideSelectTruckPresenterFactory
		implements Factory<MvpSelectTruck.Presenter> {

	private final SelectTruckModule module;
	private final Provider<SelectTruckPresenter> provider;

	public SelectTruckModule_ProvideSelectTruckPresenterFactory(
			SelectTruckModule module, Provider<SelectTruckPresenter> provider) {
		assert module != null;
		this.module = module;
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public MvpSelectTruck.Presenter get() {
		// Each call asks the provider again, so any reuse of one presenter depends on that
		// provider. A null from the module throws NullPointerException with the message below
		// instead of reaching the caller.
		return Preconditions.checkNotNull(
				module.provideSelectTruckPresenter(provider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MvpSelectTruck.Presenter> create(
			SelectTruckModule module, Provider<SelectTruckPresenter> provider) {
		return new SelectTruckModule_ProvideSelectTruckPresenterFactory(module, provider);
	}
}
