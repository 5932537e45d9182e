/*
 * Builds errors tagged with the GMA domain, one factory per failure kind, each pairing an
 * AdErrorCode with a message and extra data handed to BaseAdError. Every factory that takes ad
 * info passes its c() and d() values followed by the message as data. noAdError passes the
 * placement, ad unit id and message instead, signalsError passes only the message, and
 * unsupportedError passes no data.
 */
package com.unity3d.scar.adapter.common;

/**
 * Ad error in the GMA domain.
 */
public class ScarAdError extends BaseAdError {
  public ScarAdError(AdErrorCode errorCode, String message, Object... data)
  {
    super(errorCode, message, data);
  }

  /**
   * Leaves the message null, so all arguments after the code go into data.
   */
  public ScarAdError(AdErrorCode errorCode, Object... data) {
    super(errorCode, null, data);
  }

  @Override
  public String getDomain() {
    return "GMA";
  }

  /// Returns an unsupported error with the given message.
  public static ScarAdError unsupportedError(String message) {
    // The String argument binds to the constructor with a message parameter, because it is more
    // specific than the all-varargs one, so the message is kept and data is empty.
    return new ScarAdError(AdErrorCode.SCAR_UNSUPPORTED, message);
  }

  public static ScarAdError adNotLoadedError(m2.c_2 adInfo) {
    // If c() returns "p1", the message reads "Cannot show ad that is not loaded for placement p1",
    // and that same text is also the last data item.
    String message = String.format("Cannot show ad that is not loaded for placement %s", adInfo.c());
    return new ScarAdError(
      AdErrorCode.AD_NOT_LOADED_ERROR,
      message,
      adInfo.c(), adInfo.d(), message);
  }

  public static ScarAdError queryInfoMissingError(m2.c_2 adInfo) {
    String message = String.format("Missing queryInfoMetadata for ad %s", adInfo.c());
    return new ScarAdError(AdErrorCode.QUERY_NOT_FOUND_ERROR,
      message,
      adInfo.c(), adInfo.d(), message);
  }

  public static ScarAdError loadError(m2.c_2 adInfo, String err) {
    return new ScarAdError(AdErrorCode.INTERNAL_LOAD_ERROR,
      err,
      adInfo.c(), adInfo.d(), err);
  }

  public static ScarAdError showError(m2.c_2 adInfo, String err) {
    return new ScarAdError(AdErrorCode.INTERNAL_SHOW_ERROR,
      err,
      adInfo.c(), adInfo.d(), err);
  }
  public static ScarAdError signalsError(String err) {
    return new ScarAdError(AdErrorCode.INTERNAL_SIGNALS_ERROR,
      err,
      err);
  }
  /**
   * Takes the placement and ad unit id directly rather than an ad info object;
   * BaseScarAdapter.showAd uses it when the placement has no stored ad.
   */
  public static ScarAdError noAdError(String placementId, String adUnitId, String message) {
    return new ScarAdError(AdErrorCode.NO_AD_ERROR,
      message,
      placementId, adUnitId, message);
  }
}
