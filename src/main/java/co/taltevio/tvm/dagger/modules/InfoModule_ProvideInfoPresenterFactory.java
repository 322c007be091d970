/*
 * Adapts InfoModule.provideInfoPresenter to Dagger's Factory: get() pulls an InfoPresenter from
 * the provider and returns it as the MvpInfo.Presenter interface.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpInfo;
import co.taltevio.tvm.mvp.presenters.impl.InfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideInfoPresenterFactory
        implements Factory<MvpInfo.Presenter> {
    private final InfoModule module;
    private final Provider<InfoPresenter> presenterProvider;

    public InfoModule_ProvideInfoPresenterFactory(
            InfoModule module, Provider<InfoPresenter> presenterProvider) {
        // These asserts matter only with assertions enabled; otherwise a null argument is stored
        // and fails in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MvpInfo.Presenter get() {
        // The object the provider returns comes back unchanged; this class adds only the null
        // check.
        return Preconditions.checkNotNull(
                module.provideInfoPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MvpInfo.Presenter> create(
            InfoModule module, Provider<InfoPresenter> presenterProvider) {
        return new InfoModule_ProvideInfoPresenterFactory(module, presenterProvider);
    }
}
