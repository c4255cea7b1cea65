/*
 * Attribute keys for subrack, port, board and NE data, each a fixed string used as the key of a
 * dynamic attribute.
 */
package com.huawei.trans.util.commonconst;

/**
 * 
 * EMS/Cross datas Konstants class. / Base Dyanuic Data constants;
 * 
 * 
 */
public final class TEDynamicConst
{
    
    /**
     * The subrack values start with a lowercase "c" while the board keys do not, so keys must be
     * matched exactly as written.
     */
    public final static String SubrackCapacityAttr = "cXCCapacity";
    
    public final static String SubrackLicense1588Attr = "cLicense1588";
    
    public final static String SubrackXCModeAttr = "cSubrackXCMode";
    
    public final static String PORT_ENABLE_ATTR = "cEnable";
    
    public final static String BOARD_BarCode_ATTR = "BarCode";
    
    public final static String BOARD_CLEICode_ATTR = "CLEICode";
    
    public final static String BOARD_BOM_ATTR = "BOM";
    
    /**
     * 网元是否为MDS，NE上报的非告警属性中是标识
     */
    public final static String NE_MDS_FLAG = "NEMDSFLAG";
}
