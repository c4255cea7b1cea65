/*
 * Converts the fifth error format, an integer return code plus a list of errors with code, type,
 * message and resource URI, into a BoffSvcException through a BoffSvcErrInfo handed to
 * ExceptionFormater. toBoff follows the same scheme as the third format, where the first entry is
 * the main error and the rest are sub-operations, but it also carries retCode and takes each
 * entry's own error type.
 */
package com.huawei.boff.error.adapter;

import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.ExceptionFormater;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 错误格式5：
 *
 * <pre>
 * <code>
 * {
 *   "retCode" : 60017,
 *   "error" : [ {
 *     "errorCode" : "1080040001",
 *     "errorType" : "ERROR",
 *     "errorMessage" : "资源被锁定。",
 *     "resourceUri" : ""
 *   } ]
 * }
 * </code>
 * </pre>
 */
public class ErrorData5 implements ErrorInfo {
  private Integer retCode;
  private List<Error> error;

  @Override
  public BoffSvcException toException() {
    return ExceptionFormater.errInfo2Exception(toBoff());
  }

  private BoffSvcErrInfo toBoff() {
    // A null or empty list returns a blank BoffSvcErrInfo and drops retCode even when it is set.
    if (CollectionUtils.isEmpty(error)) {
      return new BoffSvcErrInfo();
    }

    Error firstErr = error.get(0);
    BoffSvcErrInfo boffSvcErrInfo = firstErr.toBoff();
    // retCode goes only onto the main error, under the key "retCode"; for the example 60017 it is
    // added as that Integer, while sub-operation errors never get it.
    if (retCode != null) {
      boffSvcErrInfo.addExtendInfo("retCode", retCode);
    }
    if (error.size() == 1) {
      return boffSvcErrInfo;
    }

    // Entries from index 1 onward become sub-operations in order, so a list of n entries yields
    // n-1 of them.
    List<BoffSvcErrInfo> subopExceptionList = new ArrayList<>(error.size() - 1);
    for (int i = 1; i < error.size(); i++) {
      subopExceptionList.add(error.get(i).toBoff());
    }
    boffSvcErrInfo.setSubopExceptionList(subopExceptionList);
    return boffSvcErrInfo;
  }

  public Integer getRetCode() {
    return retCode;
  }

  public List<Error> getError() {
    return error;
  }

  public void setRetCode(Integer retCode) {
    this.retCode = retCode;
  }

  public void setError(List<Error> error) {
    this.error = error;
  }

  public static class Error {
    private String errorCode;
    private String errorType;
    private String errorMessage;
    private String resourceUri;

    private BoffSvcErrInfo toBoff() {
      BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
      boffSvcErrInfo.setExceptionId(errorCode);
      // Unlike the third format, the type comes from errorType and stays null when the entry has
      // none.
      boffSvcErrInfo.setExceptionType(errorType);
      boffSvcErrInfo.setDescArgs(new String[]{errorMessage});
      boffSvcErrInfo.setDetailArgs(new String[]{resourceUri});
      boffSvcErrInfo.addExtendInfo("resourceUri", resourceUri);
      boffSvcErrInfo.addExtendInfo("error-path", resourceUri);
      return boffSvcErrInfo;
    }

    public String getErrorCode() {
      return errorCode;
    }

    public String getErrorType() {
      return errorType;
    }

    public String getErrorMessage() {
      return errorMessage;
    }

    public String getResourceUri() {
      return resourceUri;
    }

    public void setErrorCode(String errorCode) {
      this.errorCode = errorCode;
    }

    public void setErrorType(String errorType) {
      this.errorType = errorType;
    }

    public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
    }

    public void setResourceUri(String resourceUri) {
      this.resourceUri = resourceUri;
    }
  }
}
