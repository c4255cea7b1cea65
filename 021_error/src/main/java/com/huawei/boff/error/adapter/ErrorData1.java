/*
 * Holds an error payload filled through its setters and turns it into a BoffSvcException. Only
 * code, message, errorType and data are kept. toException copies them into a BoffSvcErrInfo
 * through toBoff and hands the result to ExceptionFormater.
 */
package com.huawei.boff.error.adapter;

import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.ExceptionFormater;

/**
 * 错误格式1：{"code":"","backtrace":"","message":"","data":"","errorType":"","invalidArgs":null,"nestedExceptions":[]}
 */
public class ErrorData1 implements ErrorInfo {
  private String code;
  private String message;
  private String errorType;
  private String data;

  @Override
  public BoffSvcException toException() {
    // Each call builds a new BoffSvcErrInfo from the current field values.
    return ExceptionFormater.errInfo2Exception(toBoff());
  }

  /**
   * code is the exception id and message the description; the type comes from the payload, and
   * "data" goes into extend info.
   */
  private BoffSvcErrInfo toBoff() {
    BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
    boffSvcErrInfo.setExceptionId(code);
    boffSvcErrInfo.setExceptionType(errorType);
    // The message becomes the only description argument.
    boffSvcErrInfo.setDescArgs(new String[]{message});
    // data is passed under the key "data" without a null check.
    boffSvcErrInfo.addExtendInfo("data", data);
    return boffSvcErrInfo;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getErrorType() {
    return errorType;
  }

  public String getData() {
    return data;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setErrorType(String errorType) {
    this.errorType = errorType;
  }

  public void setData(String data) {
    this.data = data;
  }
}
