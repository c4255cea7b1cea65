/*
 * Converts between an IsSite and its FDN string through IsisUniResIDParser, keyed by device id, VR
 * id and instance id. getFdn copies these three fields into the id parser and serializes it.
 * getIndexMo deserializes an FDN back into a new IsSite that also keeps the FDN string.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.vmf.adapter.common.fdn.IsisUniResIDParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * IS-IS site fdn parser
 *
 */
public class IsSiteFdnParser extends AbstractFdnParser<IsSite> {
    @Override
    public String getFdn(IsSite isSite) {
        IsisUniResIDParser isisUniResIdParser = new IsisUniResIDParser();
        isisUniResIdParser.setDevID(isSite.getDevID());
        isisUniResIdParser.setVrID(isSite.getVrID());
        isisUniResIdParser.setInstanceId(isSite.getInstanceId());

        return isisUniResIdParser.serialize();
    }

    @Override
    public IsSite getIndexMo(String fdn) {
        IsSite isSite = new IsSite();
        isSite.setFdn(fdn);

        IsisUniResIDParser isisUniResIdParser = new IsisUniResIDParser();
        // Only device id, VR id and instance id are read back; every other IsSite field stays at
        // its default.
        isisUniResIdParser.deserialize(fdn);

        isSite.setDevID(isisUniResIdParser.getDevID());
        isSite.setVrID(isisUniResIdParser.getVrID());
        isSite.setInstanceId(isisUniResIdParser.getInstanceId());
        return isSite;
    }

    @Override
    public Class<IsSite> getMoClass() {
        return IsSite.class;
    }
}
