/*
 * Holds schema path constants for the upgrade action node and its serverIpAddress and password
 * leaves, each a child path of the action path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CCUTransPackMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CCUTransPackAction = "/devm/ccuUpgradeAct";
    
    public static final String SERVER_IPADDRESS = "/devm/ccuUpgradeAct/serverIpAddress";
    
    public static final String PASSWORD = "/devm/ccuUpgradeAct/password";
}
