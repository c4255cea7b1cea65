/*
 * Holds shared integer codes and string fragments for the service view code: numeric type and
 * function identifiers, a run of serial constants, invalid and unknown markers, and separators,
 * brackets and label prefixes such as "LAG:" and "Tunnel:". The class only declares constants and
 * has no behaviour.
 */
package com.huawei.trans.devadp.serviceview.util;

/**
 * 服务结构常量表
 * 
 * 
 */
public class TEServiceViewConstant
{
    public static final int FB_APS_GRP = 4148;
    
    public static final int FB_PWAPS_GRP = 4271;
    
    public static final int FB_NE = 4116;
    
    public static final int FB_LAG = 4151;
    
    /**
     * FB_RPR_LINK and FB_OTHER are written in hexadecimal, 10 and 30 in decimal, while the other
     * type codes here are decimal.
     */
    public static final int FB_RPR_LINK = 0x000A;
    
    public static final int FB_L2VPN_SER = 4142;
    
    public static final int FB_OTHER = 0x001E;

    public static final int FB_LASER = 912;
    
    /**
     * 端口/容器序列号类别
     */
    
    public static final int FB_PORT = 4124;
    
    public static final int FB_TUNNEL = 4136;
    
    public static final int FB_PW = 4137;
    
    public static final int FB_MPLS_RING = 5329;
    
    public static final int FB_PTN_ETH_PORT = 11799;
    
    /**
     * The eight AID_Serial constants each hold their own index, 0 to 7.
     */
    public static final int AID_Serial_Zero = 0;
    
    public static final int AID_Serial_One = 1;
    
    public static final int AID_Serial_Two = 2;
    
    public static final int AID_Serial_Three = 3;
    
    public static final int AID_Serial_Four = 4;
    
    public static final int AID_Serial_Five = 5;
    
    public static final int AID_Serial_Six = 6;
    
    public static final int AID_Serial_Seven = 7;
    
    public static final int FUNCTIONID_TunnelAPS = 8492;
    
    public static final int FUNCTIONID_PWAPS = 11538483;
    
    public static final int FUNCTIONID_LAG = 8494;
    
    public static final int FUNCTIONID_SrvMapping = 597;
    
    /**
     * INVALIDVALUE is -1, while UNKNOW_ID is 0x00FF, 255 in decimal, so a check for -1 does not
     * match the unknown ID.
     */
    public static final int INVALIDVALUE = -1;
    
    public static final int FB_BOARD = 0;
    
    public static final String UNKOWN = "Unkown";
    
    public static final int UNKNOW_ID = 0x00FF;
    
    public static final String INVALID_NAME = "--";
    
    public static final String CONNECT_FLAG = "|";
    
    public static final String LAG_PREFIX = "LAG:";
    
    public static final String BEFORE_BRACKET = "(";
    
    public static final String AFTER_BRACKET = ")";
    
    public static final String TUNNEL_PREFIX = "Tunnel:";
    
    public static final String PW_PREFIX = "PW:";
    
    public static final String STR_COMMA = ",";
    
    public static final String BEFORE_Z_BRACKET = "[";
    
    public static final String AFTER_Z_BRACKET = "]";
    
    public static final String TUNNELPROGROUP_PREFIX = "Tunnel APS:";
    
    public static final String PWPROGROUP_PREFIX = "PW APS:";
    
    public static final String SPRING_PREFIX = "Mpls Spring:";
}
