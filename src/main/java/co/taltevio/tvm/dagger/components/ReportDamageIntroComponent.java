/*
 * Declares a standalone component with no parent graph that injects the report damage intro
 * fragment from its single module.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.ReportDamageIntroModule;
import co.taltevio.tvm.fragments.ReportDamageIntroFragment;

import dagger.Component;

@Component(modules = {ReportDamageIntroModule.class})
public interface ReportDamageIntroComponent {

    void inject(ReportDamageIntroFragment reportDamageIntroFragment);
}
