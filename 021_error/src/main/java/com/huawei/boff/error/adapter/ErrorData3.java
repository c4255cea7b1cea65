/*
 * Maps the third error format, a list of errors each with code, message and resource URI, onto a
 * single BoffSvcErrInfo and from there to a BoffSvcException through ExceptionFormater. toBoff
 * makes the first entry the main error and the remaining entries its sub-operation errors,
 * converting each entry with Error.toBoff.
 */
package com.huawei.boff.error.adapter;

import com.huawei.boff.error.BoffExceptionType;
import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.ExceptionFormater;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 错误格式3：{ "errors": [ { "errorCode" : "三段格式的错误代码id", "errorMessage" : "错误描述", "resourceUri" : "URI" }, ... ] }
 *
 */
public class ErrorData3 implements ErrorInfo {
  private List<Error> errors;

  @Override
  public BoffSvcException toException() {
    return ExceptionFormater.errInfo2Exception(toBoff());
  }

  private BoffSvcErrInfo toBoff() {
    // A null or empty list gives a blank BoffSvcErrInfo with nothing set.
    if (CollectionUtils.isEmpty(errors)) {
      return new BoffSvcErrInfo();
    }

    Error firstErr = errors.get(0);
    BoffSvcErrInfo boffSvcErrInfo = firstErr.toBoff();
    if (errors.size() == 1) {
      return boffSvcErrInfo;
    }

    // For three entries, index 0 becomes the main error and indexes 1 and 2 become a sub-operation
    // list of size 2.
    List<BoffSvcErrInfo> subopExceptionList = new ArrayList<>(errors.size() - 1);
    for (int i = 1; i < errors.size(); i++) {
      subopExceptionList.add(errors.get(i).toBoff());
    }
    boffSvcErrInfo.setSubopExceptionList(subopExceptionList);
    return boffSvcErrInfo;
  }

  public List<Error> getErrors() {
    return errors;
  }

  public void setErrors(List<Error> errors) {
    this.errors = errors;
  }

  public static class Error {
    private String errorCode;
    private String errorMessage;
    private String resourceUri;

    /**
     * errorCode becomes the exception id and errorMessage the description, and resourceUri fills
     * the detail and both the "resourceUri" and "error-path" extended keys; the type is fixed to
     * ERROR.
     */
    private BoffSvcErrInfo toBoff() {
      BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
      boffSvcErrInfo.setExceptionId(errorCode);
      boffSvcErrInfo.setExceptionType(BoffExceptionType.ERROR.name());
      boffSvcErrInfo.setDescArgs(new String[]{errorMessage});
      boffSvcErrInfo.setDetailArgs(new String[]{resourceUri});
      boffSvcErrInfo.addExtendInfo("resourceUri", resourceUri);
      boffSvcErrInfo.addExtendInfo("error-path", resourceUri);
      return boffSvcErrInfo;
    }

    public String getErrorCode() {
      return errorCode;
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

    public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
    }

    public void setResourceUri(String resourceUri) {
      this.resourceUri = resourceUri;
    }
  }
}
