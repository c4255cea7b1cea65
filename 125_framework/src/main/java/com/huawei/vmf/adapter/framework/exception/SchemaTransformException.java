/*
 * Exception for schema transform failures, with a fixed default code unless the caller passes one;
 * each constructor records this class as tracker info.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

public class SchemaTransformException extends VMFException {
  private static final long serialVersionUID = -1393379738636857552L;

  public SchemaTransformException(String details, Throwable cause) {
    super(1107499887, details, cause);
    super.addTrackerInfo(SchemaTransformException.class);
  }

  /**
   * Without a cause, the detail is also stored as the error message.
   */
  public SchemaTransformException(String details) {
    super(1107499887, details);
    super.setErrorMessage(details);
    super.addTrackerInfo(SchemaTransformException.class);
  }

  public SchemaTransformException(int errCode, String details) {
    super(errCode, details);
    super.setErrorMessage(details);
    super.addTrackerInfo(SchemaTransformException.class);
  }
}
