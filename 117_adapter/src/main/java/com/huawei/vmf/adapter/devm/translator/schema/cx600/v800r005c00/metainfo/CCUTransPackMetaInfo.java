package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCUTransPackMetaInfo
 *
 */
public class CCUTransPackMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * 安装包动作
     */
    public static final String CCUTransPackAction = "/devm/ccuUpgradeAct";

    /**
     * 地址
     */
    public static final String SERVER_IPADDRESS = CCUTransPackAction + "/serverIpAddress";

    /**
     * 密码
     */
    public static final String PASSWORD = CCUTransPackAction + "/password";
}
