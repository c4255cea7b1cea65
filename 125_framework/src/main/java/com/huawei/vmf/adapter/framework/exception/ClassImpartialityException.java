/*
 * Exception built with the fixed error code 10000 plus a detail and a cause, recording its own
 * class as tracker info.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

public class ClassImpartialityException extends VMFException {
  private static final long serialVersionUID = 3484755802244718693L;

  public ClassImpartialityException(String detail, Throwable cause) {
    super(10000, detail, cause);
    super.addTrackerInfo(ClassImpartialityException.class);
  }
}
