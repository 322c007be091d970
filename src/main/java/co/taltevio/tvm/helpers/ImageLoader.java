/*
 * Loads images into views or callbacks through Glide, bound to the context passed at construction.
 * Plain loads go straight into an ImageView. The rounded path fetches a bitmap, centre-crops it to
 * a square when width and height differ by more than one pixel, wraps it in a circular
 * RoundedBitmapDrawable and hands it to an OnDrawableReadyListener. Load failures are logged and
 * reported through onError, while getBitmap blocks its caller until the bitmap is ready.
 */
package co.taltevio.tvm.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class ImageLoader {

    /**
     * Glide.with(context) ties each request to this context's lifecycle when it is an Activity
     * context.
     */
    private Context context;

    public ImageLoader(final Context context) {
        this.context = context;
    }

    public interface OnDrawableReadyListener {
        void onDrawableReady(final Drawable roundedDrawable);

        void onError();
    }

    public void loadImage(final String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public void loadImage(@DrawableRes final int drawableResId, final ImageView imageView) {
        Glide.with(context)
                .load(drawableResId)
                .into(imageView);
    }

    /**
     * Blocks on the returned future until the load finishes, so call it off the main thread; a
     * failed load surfaces as ExecutionException.
     */
    public Bitmap getBitmap(final String url) throws ExecutionException, InterruptedException {
        return Glide.with(context)
                .load(url)
                .asBitmap()
                .into(-1, -1)
                .get();
    }

    /**
     * Convenience form that sets the circular drawable on the view; a failure leaves the view
     * unchanged beyond the log written by the main overload.
     */
    public void loadRoundedBitmap(final String url, final ImageView imageView) {
        loadRoundedBitmap(url, new OnDrawableReadyListener() {
            @Override
            public void onDrawableReady(final Drawable roundedDrawable) {
                if (imageView != null) {
                    imageView.setImageDrawable(roundedDrawable);
                }
            }

            @Override
            public void onError() {
            }
        });

    }

    /**
     * The request listener runs first: onException logs and calls listener.onError, and both
     * callbacks return false so Glide still delivers the outcome to the target. On success the
     * target's onResourceReady builds the circular drawable and passes it to
     * listener.onDrawableReady.
     */
    public void loadRoundedBitmap(final String url, @NonNull final OnDrawableReadyListener listener) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {

                    @Override
                    public boolean onException(final Exception e, final String model, final Target<Bitmap> target, final boolean isFirstResource) {
                        return handleLoadError(e, model, target, isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, final String model, final Target<Bitmap> target,
                                                   final boolean isFromMemoryCache, final boolean isFirstResource) {
                        return handleResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                    }

                    // Returning false lets Glide continue its normal failure handling on the
                    // target after the listener has been told.
                    public boolean handleLoadError(final Exception e, final String model, final Target<Bitmap> target, final boolean isFirstResource) {
                        Timber.e(e, "Exception caught while trying to load an image");
                        listener.onError();
                        return false;
                    }

                    public boolean handleResourceReady(final Bitmap resource, final String model, final Target<Bitmap> target,
                                                       final boolean isFromMemoryCache, final boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                        drawCircularBitmap(resource, glideAnimation);
                    }

                    public void drawCircularBitmap(final Bitmap resource, final GlideAnimation<? super Bitmap> animation) {
                        Bitmap croppedBitmap = resource;

                        // Tolerates a one-pixel difference: 100x101 is used as is, while 100x120
                        // is cropped first.
                        if (Math.abs(resource.getHeight() - resource.getWidth()) > 1) {
                            croppedBitmap = cropToSquare(resource);
                        }

                        final RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), croppedBitmap);
                        // setCircular clips to a circle whose radius is half the shorter side,
                        // which is why the bitmap is squared first.
                        roundedBitmapDrawable.setCircular(true);

                        listener.onDrawableReady(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * Keeps a centred square of side min(width, height). For 100x160: newWidth 100, newHeight 160
     * - 60 = 100, cropW clamps from -30 to 0, cropH 30, so rows 30 to 129 remain. For 160x100:
     * newWidth 100, newHeight 100, cropW 30, cropH 0.
     */
    private Bitmap cropToSquare(final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int newWidth = (height > width) ? width : height;
        final int newHeight = (height > width) ? height - (height - width) : height;
        int cropW = (width - height) / 2;
        // Offsets come out negative along the shorter side, so each is clamped to zero before
        // createBitmap.
        cropW = (cropW < 0) ? 0 : cropW;
        int cropH = (height - width) / 2;
        cropH = (cropH < 0) ? 0 : cropH;
        return Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight);
    }

}
