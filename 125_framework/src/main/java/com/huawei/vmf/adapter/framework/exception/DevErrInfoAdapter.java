/*
 * Maps device error tags in an RPC reply to an adapter error code. getAdapterErrCode walks the
 * reply's errors and returns the code of the first error whose app tag is in the static table. It
 * returns null when the reply is null, is OK, has no errors or has no matching tag.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class DevErrInfoAdapter {
  private static Map<String, Integer> adapterErrCodeMap = new HashMap<>();

  static {
    // Both tags map to the same adapter code, so either one found in a reply yields it.
    adapterErrCodeMap.put("1320", 1107499894);
    adapterErrCodeMap.put("1319", 1107499894);
  }

  public Integer getAdapterErrCode(IRpcReply rpcReply) {
    if (null == rpcReply) {
      return null;
    }

    if (rpcReply.isOK()) {
      return null;
    }

    if (CollectionUtils.isEmpty(rpcReply.getErrorInfoParent())) {
      return null;
    }

    Iterator<RpcErrorInfoParent> iter = rpcReply.getErrorInfoParent().iterator();
    while (iter.hasNext()) {
      RpcErrorInfo info = (RpcErrorInfo) iter.next();
      String errAppTag = info.getErrAppTag();

      Integer errCode = adapterErrCodeMap.get(errAppTag);
      if (null != errCode) {
        return errCode;
      }
    }
    return null;
  }
}
