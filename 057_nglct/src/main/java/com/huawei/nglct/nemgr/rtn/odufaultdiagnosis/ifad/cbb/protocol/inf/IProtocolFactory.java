package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;

/**
 * IProtocolFactory<br/>
 *
 */
public interface IProtocolFactory {

    /**
     * createProtocol<br/>
     *
     * @param iProtocolParam iProtocolParam
     * @return IProtocol
     * @throws CommException CommException
     */
    IProtocol createProtocol(IProtocolParam iProtocolParam) throws CommException;

    /**
     * createProtocol<br/>
     *
     * @param properties  properties
     * @param pttype      pttype
     * @return IProtocol
     * @throws CommException CommException
     */
    IProtocol createProtocol(IConnectProperties properties, ProtocolType pttype) throws CommException;
}
