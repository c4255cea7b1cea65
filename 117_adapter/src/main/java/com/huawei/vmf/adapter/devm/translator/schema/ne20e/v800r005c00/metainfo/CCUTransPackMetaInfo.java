/*
 * Holds schema path constants for the CCU upgrade action. The server address and password leaf
 * paths each extend the action path stored in CCUTransPackAction.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CCUTransPackMetaInfo extends AbstractSchemaMetaInfoService{

    public static final String CCUTransPackAction = "/devm/ccuUpgradeAct";
    
    public static final String SERVER_IPADDRESS = "/devm/ccuUpgradeAct/serverIpAddress";
    
    public static final String PASSWORD = "/devm/ccuUpgradeAct/password";

}
