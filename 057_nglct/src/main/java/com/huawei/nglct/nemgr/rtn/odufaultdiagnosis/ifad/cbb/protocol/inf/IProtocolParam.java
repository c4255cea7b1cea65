package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

/**
 * IProtocolParam<br/>
 *
 */
public interface IProtocolParam {
    /**
     * init<br/>
     *
     * @param properties properties
     */
    void init(IConnectProperties properties);
}
