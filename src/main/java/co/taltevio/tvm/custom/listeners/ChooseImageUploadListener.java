/*
 * Callback with one method per image source: camera photo or file.
 */
package co.taltevio.tvm.custom.listeners;

public interface ChooseImageUploadListener {

    public void onTakeAPhoto();

    public void onChooseFromFile();
}
