/*
 * Registers seven fixed attribute paths of the AsSyncOneDevRsp message for ASN printing, passing
 * them to AsnUtil.regPrintAsnAttr in one call; register() is static, so no instance is needed.
 */
package com.huawei.vmf.adapter.framework.devicereplylog;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.HashSet;
import java.util.Set;

public abstract class AsnLogInfoRegister {

  public static void register() {
    Set<String> set = new HashSet<>();

    set.add("AsSyncOneDevRsp/result/isSuccess");
    set.add("AsSyncOneDevRsp/result/retCode");
    set.add("AsSyncOneDevRsp/result/reason");
    set.add("AsSyncOneDevRsp/neID");
    set.add("AsSyncOneDevRsp/iClientId");
    set.add("AsSyncOneDevRsp/progress");
    set.add("AsSyncOneDevRsp/syncInfo");

    AsnUtil.regPrintAsnAttr(set);
  }
}
