/*
 * Converts the fourth error format, a return code, a message and an optional status object, into a
 * BoffSvcException by building a BoffSvcErrInfo and passing it to ExceptionFormater; the exception
 * type is always ERROR.
 */
package com.huawei.boff.error.adapter;

import com.huawei.boff.error.BoffExceptionType;
import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.ExceptionFormater;

/** 错误格式4：{ "retCode": "DCSP.30300100 ", "errorMsg": "进入暂停模式失败！", "data": { "status": 1 } } */
public class ErrorData4 implements ErrorInfo {
  private String retCode;
  private String errorMsg;
  private Data data;

  @Override
  public BoffSvcException toException() {
    return ExceptionFormater.errInfo2Exception(toBoff());
  }

  private BoffSvcErrInfo toBoff() {
    BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
    boffSvcErrInfo.setExceptionId(retCode);
    boffSvcErrInfo.setExceptionType(BoffExceptionType.ERROR.name());
    boffSvcErrInfo.setDescArgs(new String[]{errorMsg});
    // The detail and the "data" extended entry are set only when data is present; the detail holds
    // the text form of Data, while the extended entry holds the object itself.
    if (data != null) {
      boffSvcErrInfo.setDetailArgs(new String[]{data.toString()});
      boffSvcErrInfo.addExtendInfo("data", data);
    }
    return boffSvcErrInfo;
  }

  public String getRetCode() {
    return retCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public Data getData() {
    return data;
  }

  public void setRetCode(String retCode) {
    this.retCode = retCode;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public static class Data {
    private Integer status;

    @Override
    public String toString() {
      // Gives "status: 1" for status 1 and an empty string when status is null, so a present but
      // empty data object yields a detail of one empty string.
      StringBuilder sb = new StringBuilder();
      if (status != null) {
        sb.append("status").append(": ").append(status);
      }
      return sb.toString();
    }

    public Integer getStatus() {
      return status;
    }

    public void setStatus(Integer status) {
      this.status = status;
    }
  }
}
