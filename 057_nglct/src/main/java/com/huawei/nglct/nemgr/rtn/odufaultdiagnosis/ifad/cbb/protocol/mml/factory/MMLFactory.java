/*
 * Builds an MML protocol layered over an OptiX SBS protocol, both from one set of connection
 * properties.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml.factory;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml.MMLParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml.MMLProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.OptixSBSFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.OptixSBSParam;

public class MMLFactory implements IProtocolFactory
{
    @Override
    public IProtocol createProtocol(IConnectProperties connectProperties, ProtocolType protocolType) throws CommException
    {
        // Both parameter objects are filled from the same properties. The SBS one is handed to
        // OptixSBSFactory to create the underlying protocol, which MMLProtocol then receives
        // together with the MML parameters. Nothing is caught here, so exceptions from init or
        // creation reach the caller unchanged.
        IProtocolParam sbsParam = new OptixSBSParam();
        IProtocolParam mmlParam = new MMLParam();
        sbsParam.init(connectProperties);
        mmlParam.init(connectProperties);
        
        OptixSBSFactory optixfactory = new OptixSBSFactory();
        IProtocol sbsProtocol = optixfactory.createProtocol(sbsParam);
        return new MMLProtocol(mmlParam, sbsProtocol);
    }

    @Override
    public IProtocol createProtocol(IProtocolParam param) throws CommException
    {
        return null;
    }
}
