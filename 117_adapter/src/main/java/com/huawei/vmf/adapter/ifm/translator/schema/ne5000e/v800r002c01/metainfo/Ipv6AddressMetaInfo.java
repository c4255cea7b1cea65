/*
 * Maps the IPv6 address part of the interface schema onto the Ipv6Address model. String constants
 * give the path of the configured address list, of its address, type and prefix-length fields, and
 * of each address type value. A static table pairs each type value, passed through the inherited
 * getEnumStr, with an Ipv6Address constant. The constructor registers that table in the inherited
 * enumMap under addrType6.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;

public class Ipv6AddressMetaInfo extends AbstractSchemaMetaInfoService{

    /**
     * interfaces/interface/ifmAM6/am6CfgAddrs/am6CfgAddr #接口上配置的IP地址列表
     */
    public static final String AM6_CFG_ADDR = "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr";

    /**
     *interfaces/interface/ifmAM6/am6CfgAddrs/am6CfgAddr/ifIp6Addr #IP地址
     */
    public static final String IF_IP6_ADDR = "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/ifIp6Addr";

    /**
     * interfaces/interface/ifmAM6/am6CfgAddrs/am6CfgAddr/addrType6 #IP地址类型
     */
    public static final String ADDR_TYPE6 = "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrType6";
    /**
     * Five type paths, each with one row in the table below, in the same order.
     */
    public  static final String ipAddr6Type_global="/ifmam6IpAddr6Type/global";
	public  static final String ipAddr6Type_linkLocal="/ifmam6IpAddr6Type/linkLocal";
	public  static final String ipAddr6Type_ndPrefix="/ifmam6IpAddr6Type/ndPrefix";
	public  static final String ipAddr6Type_eui64="/ifmam6IpAddr6Type/eui64";
	public  static final String ipAddr6Type_anycast="/ifmam6IpAddr6Type/anycast";

    private static final Object[][] ADDR_TYPE6_ENUM_2 =
        { {getEnumStr(ipAddr6Type_global), Ipv6Address.ADDR_TYPE6_ENUM.GLOBAL},
          {getEnumStr(ipAddr6Type_linkLocal), Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL},
          {getEnumStr(ipAddr6Type_ndPrefix), Ipv6Address.ADDR_TYPE6_ENUM.ND_PREFIX},
          {getEnumStr(ipAddr6Type_eui64), Ipv6Address.ADDR_TYPE6_ENUM.EUI64},
          {getEnumStr(ipAddr6Type_anycast), Ipv6Address.ADDR_TYPE6_ENUM.ANYCAST}
        };

    /**
     * interfaces/interface/ifmAM6/am6CfgAddrs/am6CfgAddr/addrPrefixLen #IP地址的前缀长度
     */
    public static final String ADDR_PREFIX_LEN = "/ifm/interfaces/interface/ifmAm6/am6CfgAddrs/am6CfgAddr/addrPrefixLen";
    
    /**
     * IPV6地址枚举信息
     */
    public Ipv6AddressMetaInfo(){
        // The key is the field name addrType6, which is the last segment of the ADDR_TYPE6 path,
        // not the whole path.
        enumMap.put("addrType6", ADDR_TYPE6_ENUM_2);
    }
}
