/*
 * Contract for rebuilding a StaticTunnel object from its FDN string.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

public interface IStaticTunnelFdnParserExt
{
    StaticTunnel getIndexMo(String fdn);
}
