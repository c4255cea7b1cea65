/*
 * Holds an error in the second format, a flat record with exception id, type, a free data string,
 * four argument arrays and a list of sub-operation errors, and turns it into a BoffSvcException.
 * toException first builds a BoffSvcErrInfo with toBoff, which copies the top-level fields and
 * converts each SubopErrData through its own toBoff, then passes that object to
 * ExceptionFormater.errInfo2Exception. The setters and getters clone the argument arrays, while
 * the sub-operation list is stored and returned as given.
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

/** 错误格式2 */
public class ErrorData2 implements ErrorInfo {
  private String exceptionId;
  private String exceptionType;
  private String data;
  /**
   * The four argument arrays stay null until their setter gets a non-null value; until then each
   * getter returns an empty array in place of null.
   */
  private String[] descArgs;
  private String[] reasonArgs;
  private String[] detailArgs;
  private String[] adviceArgs;
  private List<SubopErrData> subopExceptionList;

  public String[] getDescArgs() {
    if (descArgs == null) {
      return new String[0];
    }
    return descArgs.clone();
  }

  /**
   * A null argument is ignored, so once an array is set it cannot be reset to null; the clone
   * keeps later changes to the caller's array out of this object.
   */
  public void setDescArgs(String[] descArgs) {
    if (descArgs == null) {
      return;
    }
    this.descArgs = descArgs.clone();
  }

  public String[] getReasonArgs() {
    if (reasonArgs == null) {
      return new String[0];
    }
    return reasonArgs.clone();
  }

  public void setReasonArgs(String[] reasonArgs) {
    if (reasonArgs == null) {
      return;
    }
    this.reasonArgs = reasonArgs.clone();
  }

  public String[] getDetailArgs() {
    if (detailArgs == null) {
      return new String[0];
    }
    return detailArgs.clone();
  }

  public void setDetailArgs(String[] detailArgs) {
    if (detailArgs == null) {
      return;
    }
    this.detailArgs = detailArgs.clone();
  }

  public String[] getAdviceArgs() {
    if (adviceArgs == null) {
      return new String[0];
    }
    return adviceArgs.clone();
  }

  public void setAdviceArgs(String[] adviceArgs) {
    if (adviceArgs == null) {
      return;
    }
    this.adviceArgs = adviceArgs.clone();
  }

  @Override
  public BoffSvcException toException() {
    return ExceptionFormater.errInfo2Exception(toBoff());
  }

  /**
   * Passes the stored arrays directly rather than the getters' clones, so an array that was never
   * set reaches BoffSvcErrInfo as null, not as an empty array.
   */
  private BoffSvcErrInfo toBoff() {
    BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
    boffSvcErrInfo.setExceptionId(exceptionId);
    boffSvcErrInfo.setExceptionType(exceptionType);
    boffSvcErrInfo.setDescArgs(descArgs);
    boffSvcErrInfo.setReasonArgs(reasonArgs);
    boffSvcErrInfo.setAdviceArgs(adviceArgs);
    boffSvcErrInfo.setDetailArgs(detailArgs);
    // data is added under the key "data" with no null check, unlike the sub-operation list below.
    boffSvcErrInfo.addExtendInfo("data", data);
    // The sub-operation list is attached only when it holds at least one entry; each SubopErrData
    // becomes its own BoffSvcErrInfo in list order.
    if (CollectionUtils.isNotEmpty(subopExceptionList)) {
      List<BoffSvcErrInfo> boffSubs = new ArrayList<>(subopExceptionList.size());
      boffSvcErrInfo.setSubopExceptionList(boffSubs);
      for (SubopErrData subopErrData : subopExceptionList) {
        boffSubs.add(subopErrData.toBoff());
      }
    }
    return boffSvcErrInfo;
  }

  public String getExceptionId() {
    return exceptionId;
  }

  public String getExceptionType() {
    return exceptionType;
  }

  public String getData() {
    return data;
  }

  /**
   * Returns the stored list itself, so changes made through it show up in the next toException
   * call.
   */
  public List<SubopErrData> getSubopExceptionList() {
    return subopExceptionList;
  }

  public void setExceptionId(String exceptionId) {
    this.exceptionId = exceptionId;
  }

  public void setExceptionType(String exceptionType) {
    this.exceptionType = exceptionType;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setSubopExceptionList(List<SubopErrData> subopExceptionList) {
    this.subopExceptionList = subopExceptionList;
  }

  /** 子操作错误数据 */
  public static class SubopErrData {
    private String exceptionId;
    private String objectId;
    private String objectName;
    private String desc;
    private String reason;
    private String detail;
    private String advice;

    /**
     * Each text field is wrapped in a one-element array, so a null desc gives {null} rather than
     * an empty array; the type is fixed to ERROR, and objectId and objectName travel as extended
     * info.
     */
    private BoffSvcErrInfo toBoff() {
      BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();
      boffSvcErrInfo.setExceptionId(exceptionId);
      boffSvcErrInfo.setExceptionType(BoffExceptionType.ERROR.name());
      boffSvcErrInfo.setDescArgs(new String[]{desc});
      boffSvcErrInfo.setReasonArgs(new String[]{reason});
      boffSvcErrInfo.setDetailArgs(new String[]{detail});
      boffSvcErrInfo.setAdviceArgs(new String[]{advice});
      boffSvcErrInfo.addExtendInfo("objectId", objectId);
      boffSvcErrInfo.addExtendInfo("objectName", objectName);
      return boffSvcErrInfo;
    }

    public String getExceptionId() {
      return exceptionId;
    }

    public String getObjectId() {
      return objectId;
    }

    public String getObjectName() {
      return objectName;
    }

    public String getDesc() {
      return desc;
    }

    public String getReason() {
      return reason;
    }

    public String getDetail() {
      return detail;
    }

    public String getAdvice() {
      return advice;
    }

    public void setExceptionId(String exceptionId) {
      this.exceptionId = exceptionId;
    }

    public void setObjectId(String objectId) {
      this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
      this.objectName = objectName;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public void setReason(String reason) {
      this.reason = reason;
    }

    public void setDetail(String detail) {
      this.detail = detail;
    }

    public void setAdvice(String advice) {
      this.advice = advice;
    }
  }
}
