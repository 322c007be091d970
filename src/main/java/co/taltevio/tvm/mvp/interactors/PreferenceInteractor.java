/*
 * Contract for storing a User and reading it back through a UserListener callback.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.models.User;
import co.taltevio.tvm.mvp.listeners.UserListener;

public interface PreferenceInteractor {

  void getUser(UserListener listener);
  void setUser(User user);

}
