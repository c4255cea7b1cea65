/*
 * Creates SBS protocol objects: the parameter-based method builds an OptixSBSProtocol, while the
 * variant taking connection properties and a protocol type returns null.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;

public class OptixSBSFactory implements IProtocolFactory {

    /**
     * createProtocol
     *
     * @param param connect param
     * @return IProtocol
     */
    @Override
    public IProtocol createProtocol(IProtocolParam param) throws CommException {
        // The parameter is passed on unchanged, and any CommException from the OptixSBSProtocol
        // constructor propagates to the caller.
        return new OptixSBSProtocol(param);
    }

    /**
     * createProtocol
     *
     * @param connectProperties connect properties
     * @param protocolType protocolType
     * @return IProtocol
     * @throws CommException communication exception
     */
    @Override
    public IProtocol createProtocol(IConnectProperties connectProperties, ProtocolType protocolType)
            throws CommException {
        // Returns null for every input, so callers get a protocol only from the parameter-based
        // method.
        return null;
    }
}
