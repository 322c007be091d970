/*
 * Declares no methods, so implementers take on no callbacks.
 */
package co.taltevio.tvm.mvp.views;

public interface DrivingModeAlertView {
}
