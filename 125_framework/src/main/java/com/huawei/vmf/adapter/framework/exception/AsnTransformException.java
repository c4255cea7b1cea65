/*
 * Exception with one fixed error code for ASN transform failures; it carries a detail and a cause
 * and records its class as tracker info.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

public class AsnTransformException extends VMFException {
  private static final long serialVersionUID = 6769342371169630853L;

  public AsnTransformException(String details, Throwable cause) {
    super(1107499888, details, cause);
    super.addTrackerInfo(AsnTransformException.class);
  }
}
