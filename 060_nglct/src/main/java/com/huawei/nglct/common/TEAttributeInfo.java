package com.huawei.nglct.common;

/**
 * <p>
 * Description:属性标识定义
 * </p>
 */
public class TEAttributeInfo
{
	// LINEBOARD 16A01 LINE_16B01
	public static final int W32PORT_ATTR_OTNPAYLOADTYPE = 0x424AE; // OTN组帧
	
	public static final int W32PORT_ATTR_ST_SERVICETYPE = 0x42087; // 线路口业务模式，线路口为ST端口时用到
	
	//PE_SRP 16FO1
	public static final int DWDMTL1_ATTRPORT_PAYLOAD = 0x420B0;
	
    //LINE_64I01
    public static final int DWDMTL1_ATTRPORT_PAYLOAD_NOUPLOAD = 0x64583;
	
	public static final int W32BD_ATTR_SUBBDTYPE = 0x4102A; // 子板类型定义
	
	public static final int W32BRD_ATTR_PORTMAPPING = 0x989A73; // 端口映射方式属性
}
