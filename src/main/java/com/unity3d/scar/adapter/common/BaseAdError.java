package com.unity3d.scar.adapter.common;

/**
 * An ad error: its code, its message (may be null) and extra data, in a domain that each kind of
 * error names.
 */
public abstract class BaseAdError {
  private final AdErrorCode code;
  private final String message;
  private final Object[] data;

  public BaseAdError(AdErrorCode code, String message, Object... data) {
    this.code = code;
    this.message = message;
    this.data = data;
  }

  public AdErrorCode getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public Object[] getData() {
    return data;
  }

  public abstract String getDomain();
}
