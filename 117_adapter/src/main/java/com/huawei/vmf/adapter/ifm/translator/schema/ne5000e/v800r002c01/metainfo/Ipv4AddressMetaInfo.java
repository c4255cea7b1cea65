/*
 * Maps the IPv4 address part of the interface schema onto the Ipv4Address model. String constants
 * give the path of each address field and of each value of the address type and configuration
 * type. Address type values are paired with Ipv4Address constants in a static table, which the
 * constructor registers in the inherited enumMap under addrType. Configuration type values are
 * exposed as ready-made strings through a nested class instead of a table, so they get no enumMap
 * entry.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;

public class Ipv4AddressMetaInfo extends AbstractSchemaMetaInfoService{
    
    /**
     * interfaces/interface/ifmAM4 #接口IP地址
     */
    public static final String IFM_AM4 = "/ifm/interfaces/interface/ifmAm4";
    
    /**
     * interfaces/interface/ifmAM4/addrCfgType #接口IP地址配置方式
     */
    public static final String ADDR_CFG_TYPE = "/ifm/interfaces/interface/ifmAm4/addrCfgType";
    public static final String cfgType_config="/ifmam4CfgType/config";
	public static final String cfgType_negotiation="/ifmam4CfgType/negotiation";
	public static final String cfgType_unnumbered="/ifmam4CfgType/unnumbered";

    /**
     * Each field is computed once, when this nested class is first loaded, by passing the matching
     * path through the inherited getEnumStr. This gives code the converted form without going
     * through enumMap.
     */
    public static final class ADDR_CFG_TYPE_ENUM{
        public static final String CONFIG = getEnumStr(cfgType_config);
        public static final String NEGOTIATION = getEnumStr(cfgType_negotiation);
        public static final String UNNUMBERED = getEnumStr(cfgType_unnumbered);
    }
    
    /**
     * interfaces/interface/ifmAM4/am4CfgAddrs/am4CfgAddr #接口IP地址配置列表
     */
    public static final String AM4_CFG_ADDR = "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr";

    /**
     * interfaces/interface/ifmAM4/am4CfgAddrs/am4CfgAddr/ifIpAddr #IP地址
     */
    public static final String IF_IP_ADDR = "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/ifIpAddr";

    /**
     * interfaces/interface/ifmAM4/am4CfgAddrs/am4CfgAddr/addrType #IP地址类型
     */
    public static final String ADDR_TYPE = "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/addrType";
    /**
     * Row order in the table below differs from the declaration order here, because lend comes
     * third.
     */
    public static final String ipAddrType_main="/ifmam4IpAddrType/main";
	public static final String ipAddrType_sub="/ifmam4IpAddrType/sub";
	public static final String ipAddrType_neg="/ifmam4IpAddrType/neg";
	public static final String ipAddrType_neg_remote="/ifmam4IpAddrType/neg_remote";
	public static final String ipAddrType_unnumber="/ifmam4IpAddrType/unnumber";
	public static final String ipAddrType_nap="/ifmam4IpAddrType/nap";
	public static final String ipAddrType_lend="/ifmam4IpAddrType/lend";
		
    /**
     * The trailing comma after the last row is allowed in a Java array initializer and adds no
     * empty row.
     */
    private static final Object[][] ADDR_TYPE_ENUM_2 =
        { {getEnumStr(ipAddrType_main), Ipv4Address.ADDR_TYPE_ENUM.MAIN},
          {getEnumStr(ipAddrType_sub), Ipv4Address.ADDR_TYPE_ENUM.SUB},
          {getEnumStr(ipAddrType_lend), Ipv4Address.ADDR_TYPE_ENUM.LEND},          
          {getEnumStr(ipAddrType_neg), Ipv4Address.ADDR_TYPE_ENUM.NEG},
          {getEnumStr(ipAddrType_neg_remote), Ipv4Address.ADDR_TYPE_ENUM.NEG_REMOTE},
          {getEnumStr(ipAddrType_unnumber), Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER},
        };

    /**
     * interfaces/interface/ifmAM4/am4CfgAddrs/am4CfgAddr/subnetMask #IP地址子网掩码
     */
    public static final String SUBNET_MASK = "/ifm/interfaces/interface/ifmAm4/am4CfgAddrs/am4CfgAddr/subnetMask";
    
    
    /**
     * IP地址枚举信息
     */
    public Ipv4AddressMetaInfo(){
        // The table is registered under addrType, the model field name, not under the full
        // ADDR_TYPE path.
        enumMap.put("addrType", ADDR_TYPE_ENUM_2);
    }
}
