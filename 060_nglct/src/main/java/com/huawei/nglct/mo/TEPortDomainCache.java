package com.huawei.nglct.mo;

import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.po.TEPortPO;

/**
 * 端口所属域的缓存: 构造时按端口类型查一次端口描述得到域, 之后对同一端口的多次判断不再查表.
 */
public class TEPortDomainCache {
    private final int domainType;

    /**
     * @param port 端口, 不能为null
     */
    public TEPortDomainCache(TEPortPO port) {
        // The domain is read once here; a later change of the port's type is not seen by isPort.
        domainType = TEPortDescription.getInstance().getPortDomain(port.getPortType());
    }

    /**
     * @param domain 域类型(如TU域129, 线路域130)
     * @return 端口是否属于该域
     */
    public boolean isPort(int domain) {
        return domainType == domain;
    }
}
