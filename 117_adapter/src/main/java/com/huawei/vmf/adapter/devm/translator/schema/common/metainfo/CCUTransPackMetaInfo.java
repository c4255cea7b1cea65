package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU升级包模块信息 
 */
public class CCUTransPackMetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * 动作信息
     */
    public final static String CCUTransPackAction = "/devm/ccuUpgradeAct";
    
    /**
     * 服务器地址
     */
    public final static String SERVER_IPADDRESS = CCUTransPackAction + "/serverIpAddress";
    
    /**
     * 密码
     */
    public static final String PASSWORD = CCUTransPackAction + "/password";
    
}
