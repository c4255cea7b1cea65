/*
 * Converts a VpwsInstance to and from its FDN string. Both directions hand devID and instanceName
 * to a new TENativeEthUniResIDParser, which builds and splits the string; getIndexMo returns a
 * key-only instance built from the parsed values.
 */
package com.huawei.trans.nativeeth.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class TENativeEthSrvFdnParser extends AbstractFdnParser<VpwsInstance>{

    /**
     * 取原生以太网业务实例的FDN
     * @param mo 业务实例的管理对象
     * @return 业务实例的FDN
     */
    @Override
    public String getFdn(VpwsInstance mo) {
        // A new parser is made on each call because the parser keeps devID and instanceName in its
        // own mutable fields.
        TENativeEthUniResIDParser fdnParser = new TENativeEthUniResIDParser();
        fdnParser.setDevID(mo.getDevID());
        fdnParser.setInstanceName(mo.getInstanceName());
        return fdnParser.serialize();
    }

    /**
     * 通过FDN，获取一个以FDN为主键的业务实例对象
     * @param fdn 业务实例的FDN
     * @return  拆分fdn后的主键内容
     */
    @Override
    public VpwsInstance getIndexMo(String fdn) {
        VpwsInstance serviceIndex = new VpwsInstance();
        // The FDN is kept exactly as given, alongside the devID and instanceName parsed back out
        // of it.
        serviceIndex.setFdn(fdn);
        final TENativeEthUniResIDParser fdnParser = new TENativeEthUniResIDParser();
        fdnParser.deserialize(fdn);
        serviceIndex.setDevID(fdnParser.getDevID());
        serviceIndex.setInstanceName(fdnParser.getInstanceName());
        return serviceIndex;
    }

    /**
     * 获取业务实例对象的类
     * @return 业务实例的POJO类
     */
    public Class<VpwsInstance> getMoClass() {
        return VpwsInstance.class;
    }

}
