/*
 * Callback that receives the position of a clicked item.
 */
package co.taltevio.tvm.custom.listeners;

public interface OnItemClickListener {

    public void onClick(int position);
}
