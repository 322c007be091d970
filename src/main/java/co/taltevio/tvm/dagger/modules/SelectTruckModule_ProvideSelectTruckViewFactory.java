/*
 * Hands the select-truck view to the dependency graph: each get() calls provideSelectTruckView on
 * the held module and returns that result as MvpSelectTruck.View.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTruckModule_ProvideSelectTruckViewFactory
		implements Factory<MvpSelectTruck.View> {

	private final SelectTruckModule module;

	public SelectTruckModule_ProvideSelectTruckViewFactory(SelectTruckModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public MvpSelectTruck.View get() {
		// Whatever the module returns passes straight through, but a null makes get() throw
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.provideSelectTruckView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MvpSelectTruck.View> create(SelectTruckModule module) {
		return new SelectTruckModule_ProvideSelectTruckViewFactory(module);
	}
}
