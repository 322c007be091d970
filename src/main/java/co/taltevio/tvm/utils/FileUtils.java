/*
 * File helpers for taking and uploading photos. They name new image files in a per-app folder
 * under the shared Pictures directory, check a picked file's size and extension, and shrink an
 * image to a JPEG in internal storage before upload. The size check and the resize both work in
 * whole megabytes, found by integer division of the file length.
 */
package co.taltevio.tvm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import co.taltevio.tvm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class FileUtils {
    private FileUtils() {

    }

    @NonNull
    public static File getPhotoFile(Context context) {

        // The folder is Pictures/<app name> on external storage, created on first use; a failed
        // mkdirs is not detected.
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name)
        );
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Create an image file name
        String timeStamp = DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMdd_HHmmss"));

        // Names have one-second resolution, so two calls within the same second return the same
        // File.
        return new File(storageDir, timeStamp + ".jpg");
    }

    public static File getTempPhotoFile(Context context) {
        File photoFile = null;

        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name)
        );
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Create an image file name
        String timeStamp = String.valueOf(System.currentTimeMillis());

        try {
            photoFile = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            photoFile.deleteOnExit();

        } catch (IOException e) {
            Timber.d(e, "Exception caught when attempting to create temp file");
        }

        // Null when the temp file could not be created, so callers must handle a null result.
        return photoFile;
    }

    public static boolean isValidPhotoFile(Uri uri, Context context) {
        final File file = new File(uri.getPath());
        // Both checks treat uri.getPath() as a local file path, so this only works for URIs whose
        // path is a real file.
        return !isFileTooLarge(uri) && isAllowedFileType(file, context);
    }

    private static boolean isAllowedFileType(File file, Context context) {
        String[] allowedTypes = context.getResources().getStringArray(R.array.document_upload_file_types);
        // An empty list of allowed types accepts every file.
        if (allowedTypes == null || allowedTypes.length == 0) {
            return true;
        } else {
            for (int i = 0; i < allowedTypes.length; i++) {
                // Matches the suffix of the full path, ignoring case, so an entry "jpg" would
                // accept /x/IMG.JPG.
                if (file.getAbsolutePath().toLowerCase().endsWith(allowedTypes[i].toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isFileTooLarge(Uri uri) {
        // Integer division truncates to whole megabytes: a 2.9 MB file counts as 2 and is too
        // large, a 1.99 MB file counts as 1 and passes, and a missing file has length 0 and
        // passes.
        long lengthInMb = new File(uri.getPath()).length() / 1024 / 1024;
        return lengthInMb >= 2;
    }

    public static String resizeImageForUpload(String filePath, Context context) {
        String resizedPath = null;

        try {
            InputStream in = new FileInputStream(filePath);

            // decode image size (decode metadata only, not the whole image)
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the bounds into options and allocates no pixels; its
            // result is not used below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            // decode image scaled by sampling factor
            in = new FileInputStream(filePath);
            options = new BitmapFactory.Options();
            // The sample size grows with file size: a 3 MB file gives round(1.5 + 0.5) = 2, and
            // any file under 2 MB gives 1. The decoder rounds the value down to a power of two.
            options.inSampleSize = Math.round(new File(filePath).length() / 1024 / 1024 / 2.0f + 0.5f);
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (sampledSrcBitmap == null) {
                // Returns null when the file cannot be decoded as an image.
                return resizedPath;
            }

            //resize to desired dimensions
            Matrix m = new Matrix();
            // Each side of the target box is shrunk by side/(2*sampling), and ScaleToFit.CENTER
            // keeps the aspect ratio; values[0] and values[4] hold the resulting x and y scale
            // factors.
            m.setRectToRect(new RectF(0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight()), new RectF(0, 0, scaledDimension(options.inSampleSize, sampledSrcBitmap.getWidth()), scaledDimension(options.inSampleSize, sampledSrcBitmap.getHeight())), Matrix.ScaleToFit.CENTER);
            float[] values = new float[9];
            m.getValues(values);

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(sampledSrcBitmap, (int) (sampledSrcBitmap.getWidth() * values[0]), (int) (sampledSrcBitmap.getHeight() * values[4]), true);

            // save image
            try {
                // Drops the last extension and joins the other dot-separated parts with no dots,
                // so a.b.jpg becomes ab_resized.jpg, stored in internal files storage and
                // replacing any earlier file of that name.
                String[] separated = new File(filePath).getName().split("\\.");
                String fileName = "";
                for (int i = 0; i < separated.length - 1; i++) {
                    fileName += separated[i];
                }
                File resizedFile = new File(context.getFilesDir(), String.format("%s_resized.jpg", fileName));
                new File(filePath).mkdirs();
                FileOutputStream out = new FileOutputStream(resizedFile);
                // JPEG quality is 90, and the path is set only after the write succeeds, so any
                // failure returns null.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();

                resizedPath = resizedFile.getAbsolutePath();

            } catch (Exception e) {
                Timber.e(e, "Image resize failed");
            }
        } catch (IOException e) {
            Timber.e(e, "Image resize failed");
        }

        return resizedPath;
    }

    private static int scaledDimension(int sampling, int dimension) {
        // For example, sampling 2 and width 1000 give 1000 - 250 = 750, while sampling 1 halves
        // the width to 500.
        return dimension - dimension / (2 * sampling);
    }

    public static String getCroppedPhotoName() {
        // A timestamp with one-second resolution plus .jpg, the same pattern as getPhotoFile.
        String timeStamp = DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMdd_HHmmss"));
        return timeStamp + ".jpg";
    }
}
