/*
 * Holds schema paths for the CCU upgrade action, and both of its attribute paths extend the action
 * path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU升级信息
 *
 */
public class CCUTransPackMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String CCUTransPackAction = "/devm/ccuUpgradeAct";
    /**
     * Resolves to /devm/ccuUpgradeAct/serverIpAddress; the password path below is built the same
     * way.
     */
    public static final String SERVER_IPADDRESS = CCUTransPackAction + "/serverIpAddress";
    public static final String PASSWORD = CCUTransPackAction + "/password";
}
