/*
 * Exception for NETCONF operation failures whose error code is always supplied by the caller. The
 * five constructors take different mixes of detail text, cause and error message, pass them on to
 * VMFException, and each records this class as tracker info.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

public class NetconfOperationException extends VMFException {
  private static final long serialVersionUID = 6148872170901540656L;

  public NetconfOperationException(int err) {
    super(err);
    super.addTrackerInfo(NetconfOperationException.class);
  }

  public NetconfOperationException(int err, String detail) {
    super(err, detail);
    super.addTrackerInfo(NetconfOperationException.class);
  }

  public NetconfOperationException(int err, Throwable cause) {
    super(err, cause);
    super.addTrackerInfo(NetconfOperationException.class);
  }

  public NetconfOperationException(int errorCode, String details, Throwable cause) {
    super(errorCode, details, cause);
    super.addTrackerInfo(NetconfOperationException.class);
  }

  /**
   * Unlike the constructor above, this one takes the cause before the text, which is passed on as
   * the error message rather than the detail.
   */
  public NetconfOperationException(int err, Throwable cause, String errorMessage) {
    super(err, cause, errorMessage);
    super.addTrackerInfo(NetconfOperationException.class);
  }
}
