/*
 * Shows one of three information screens, chosen by the ScreenType extra: scoreboard, trucks or
 * horn. buildIntent packs the screen type and a user profile into the intent. onCreate binds the
 * views and passes both values to the presenter. initUI, setUserName, gotoSelectTruckActivity and
 * finishActivity are the MvpInfo.View methods it exposes to that presenter. Clicks on the continue
 * button and toolbar option go straight to the presenter, and onStop tells it to cancel.
 */
package co.taltevio.tvm.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.InfoModule;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpInfo;

import javax.inject.Inject;

public class InfoActivity extends BaseActivity implements MvpInfo.View {
    /**
     * Key for the ScreenType extra. The profile instead uses the literal "USER_PROFILE_EXTRA" in
     * both buildIntent and onCreate, so those two strings must stay equal.
     */
    public static final String SCREEN_TYPE_EXTRA = "SCREEN_TYPE_EXTRA";

    /**
     * Java enums are Serializable, so the value travels in the intent as a Serializable and is
     * read back with getSerializableExtra.
     */
    public enum ScreenType {
        SCOREBOARD,
        TRUCK,
        HORN
    }


    @Bind(com.tamtam.trucker.R.id.customToolbarTitle) TextView customToolbarTitle;
    @Bind(com.tamtam.trucker.R.id.toolbarTop) Toolbar toolbar;
    @Bind(R.id.customToolbarOption) TextView customToolbarOption;
    @Bind(com.tamtam.trucker.R.id.close) ImageView close;
    @Bind(com.facebook.R.id.image) ImageView image;
    @Bind(com.facebook.R.id.text) TextView text;
    @Bind(R.id.btn_continue) TextView btnContinue;

    @Inject MvpInfo.Presenter presenter;

    public static Intent buildIntent(Context packageContext, ScreenType screenType, UserProfile userProfile) {
        Intent intent = new Intent(packageContext, InfoActivity.class);
        intent.putExtra(SCREEN_TYPE_EXTRA, screenType);
        intent.putExtra("USER_PROFILE_EXTRA", userProfile);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because initUI and setUserName touch the bound views. A
        // missing screen-type extra reaches the presenter as null.
        presenter.init((ScreenType) getIntent().getSerializableExtra(SCREEN_TYPE_EXTRA), (UserProfile) getIntent().getParcelableExtra("USER_PROFILE_EXTRA"));

    }

    @Override
    public void initUI(ScreenType screenType) {
        // Installs the bound toolbar as the action bar. Clearing the default title leaves
        // customToolbarTitle as the visible title, and the home indicator becomes the back arrow
        // handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_dark);
        }

        // Hidden for all three screen types. Leaving the screen goes through the home arrow
        // instead.
        close.setVisibility(android.view.View.GONE);

        // A null screenType throws NullPointerException here, because a switch on an enum reads
        // its ordinal.
        switch (screenType) {
            case SCOREBOARD:
                customToolbarTitle.setText(getString(R.string.scoreboard));
                text.setText(getString(R.string.scoreboard_text));
                btnContinue.setText(getString(R.string.scoreboard_button));
                image.setImageResource(R.drawable.ic_scoreboard);
                break;

            case TRUCK:
                // Only the TRUCK screen shows the toolbar option, labelled with the skip text. The
                // other cases leave its visibility as the layout sets it.
                customToolbarOption.setVisibility(android.view.View.VISIBLE);
                customToolbarOption.setText(getString(R.string.help_skip));

                customToolbarTitle.setText(getString(R.string.my_trucks));
                text.setText(getString(R.string.my_trucks_text_info));
                btnContinue.setText(getString(R.string.my_trucks_button));
                image.setImageResource(R.drawable.ic_truck_info);
                break;

            case HORN:
                customToolbarTitle.setText(getString(R.string.my_horn));
                text.setText(getString(R.string.my_horn_text));
                btnContinue.setText(getString(R.string.my_horn_button));
                image.setImageResource(R.drawable.ic_my_horn);
                break;
        }
    }

    @Override
    public void setUserName(String name) {
        // Formats my_trucks_text_info with the name as its argument. If initUI runs afterwards for
        // TRUCK, it sets the unformatted string again.
        text.setText(getString(R.string.my_trucks_text_info, name));
    }

    @Override
    public void gotoSelectTruckActivity() {
        // finish follows startActivity so the selection screen replaces this one instead of
        // stacking above it.
        startActivity(SelectTruckActivity.buildIntent(this, true));
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The up arrow set in initUI arrives as android.R.id.home and behaves like the back
        // button. Every other item falls through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Builds the InfoModule subcomponent for this activity and injects the presenter field.
        // This must happen before onCreate calls presenter.init, or that call throws
        // NullPointerException.
        appComponent.plus(new InfoModule(this)).inject(this);
    }

    @OnClick(R.id.btn_continue)
    public void onBtnContinueClick() {
        presenter.onContinueClick();
    }

    @OnClick(R.id.customToolbarOption)
    public void onToolbarOptionClick() {
        presenter.onToolbarOptionClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // when the activity is finishing, slide it out to the right
        if (isFinishing()) {
            // Passing 0 as the enter animation leaves the screen below unanimated while this one
            // slides out. The check limits this to finishing, so going to the background keeps the
            // default transition.
            overridePendingTransition(0, R.anim.slide_to_right);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels presenter work each time the activity stops, including when it only goes to the
        // background. init is called only from onCreate, so a restart does not re-initialise the
        // presenter.
        presenter.cancel();
    }
}
