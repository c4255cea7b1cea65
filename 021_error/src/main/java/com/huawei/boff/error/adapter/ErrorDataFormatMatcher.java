/*
 * Picks which error class should read a JSON error body by checking fields in a fixed order and
 * returning the first class that fits, or null when none does. The order matters: a body with both
 * retCode and errorMsg is read as the fourth format even if it also has an error list.
 */
package com.huawei.boff.error.adapter;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.boff.error.BoffJsonUtil;
import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.nbi.NbiErrData;

/** 错误信息格式特征匹配器 */
public final class ErrorDataFormatMatcher {
  private ErrorDataFormatMatcher() {}

  public static Class<? extends ErrorInfo> match(String jsonStr) {
    // 错误格式1：{"code":"","backtrace":"","message":"","data":"","errorType":"","invalidArgs":null,"nestedExceptions":[]}
    // boff统一格式 {"exceptionId":"","exceptionType":"","descArgs":[""],"reasonArgs":[""],"detailArgs":[""],"adviceArgs":[""],"nestedExceptions":[]}
    // 错误格式2：{"exceptionId":"","exceptionType":"ERROR","data":"","subopExceptionList":[{"exceptionId":"-100000002","objectId":"xxxx","objectName":"xxxx","desc":"orderNo:[30306627] 已经存在","reason":"orderNo:[30306627] 已经存在","detail":"","advice":""}],"descArgs":[""],"reasonArgs":[""],"detailArgs":[""],"adviceArgs":[""],"nestedExceptions":[]}
    // 错误格式3：{"errors":[{"errorCode":"1110040094","errorMessage":"指定的资源Pair尚未建立会话，操作无效。","resourceUri":""},...]}
    // 错误格式4：{"retCode":"DCSP.30300100 ","errorMsg":"进入暂停模式失败！","data":{"status":1}}
    // 错误格式5：{"retCode":60017,"error":[{"errorCode":"1080040001","errorType":"ERROR","errorMessage":"资源被锁定。","resourceUri":""}]}
    JsonNode jsonNode = BoffJsonUtil.fromJson(jsonStr);
    // path gives a missing node only for an absent key; a key present with a JSON null value still
    // counts, so "data":null selects ErrorData2.
    if (!jsonNode.path("exceptionId").isMissingNode()) {
      if (!jsonNode.path("data").isMissingNode()) {
        return ErrorData2.class;
      }
      if (!jsonNode.path("subopExceptionList").path(0).path("desc").isMissingNode()) {
        return ErrorData2.class;
      }
      return BoffSvcErrInfo.class;
    }
    // This test runs before the plain errors test because both formats have an errors container;
    // only an errors object holding an error key goes to NbiErrData, since path with a field name
    // on an array is missing.
    if (!jsonNode.path("errors").path("error").isMissingNode()) {
      return NbiErrData.class;
    }
    if (jsonNode.path("errors").isContainerNode()) {
      return ErrorData3.class;
    }
    if (!jsonNode.path("code").isMissingNode()) {
      return ErrorData1.class;
    }
    if (!jsonNode.path("retCode").isMissingNode() && !jsonNode.path("errorMsg").isMissingNode()) {
      return ErrorData4.class;
    }
    if (!jsonNode.path("retCode").isMissingNode() && jsonNode.path("error").isContainerNode()) {
      return ErrorData5.class;
    }

    return null;
  }
}
