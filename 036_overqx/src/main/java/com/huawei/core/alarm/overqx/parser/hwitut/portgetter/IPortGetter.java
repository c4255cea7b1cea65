/*
 * Contract for port lookup: a getter states which mode it handles and lists logical ports for a
 * frame, slot and type.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.portgetter;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

/**
 * 业务端口适配接口
 **/
public interface IPortGetter {
    boolean isSupportMode(String nemode);

    List<TETransPort> getAllLogicPort(int frameId, int slotId, int eType);
}
