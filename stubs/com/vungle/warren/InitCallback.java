/* Stand-in for Vungle's initialisation callback. */
package com.vungle.warren;

public interface InitCallback {

  void onSuccess();

  void onError(Throwable throwable);

  void onAutoCacheAdAvailable(String placementId);
}
