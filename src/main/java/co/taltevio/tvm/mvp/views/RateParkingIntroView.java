package co.taltevio.tvm.mvp.views;

/**
 * Takes ready-made strings. The share button text and title are resource strings, not the poi name.
 */
public interface RateParkingIntroView extends BaseView {

    void setIntroText(String introText);

    void showFavoriteIcon();

    void setShareButtonText(String text);

    void setTitle(String title);
}
