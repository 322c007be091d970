package co.taltevio.tvm.mvp.views;

/**
 * Takes ready-made strings. The share button and title receive only the poi name.
 */
public interface RateParkingIntroView extends BaseView {

    void setIntroText(String introText);

    void showFavoriteIcon();

    void setShareButtonText(String poiName);

    void setTitle(String poiName);
}
