/*
 * Four page kinds, passed when HTTP or Netconf sessions are closed.
 */
package com.huawei.vmf.qat.security.support;

public enum PageType {
    DEVICEMGR, OFFLINE, ONLINE, TEMPLET
}
