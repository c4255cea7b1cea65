/*
 * Collects int codes for shelf and board types, domain numbers, equipment classes, invalid-ID
 * markers and port limits as public static finals, with no methods, so callers compare raw numbers
 * against these fields. Domain and class codes repeat those in TEDomain and TEEquipmentClass with
 * equal values, except DOMAIN_DMT, found only here, and DOMAIN_ALL, found only there.
 */
package com.huawei.nglct.consts.equipment;

public class TEEquipmentType
{

    // sdh
    public static final int OSN6800    = 0x7DD;  // 6800框
    public static final int OSN3800    = 0x7DE;  // 3800框
    public static final int OSN8800    = 0x7AE;  // 8800框
    public static final int OSN1800    = 0x7AF;  // 1800框
    public static final int OSN1832    = 0x7C2;  // 1800III和1800II之间的过度框
    public static final int OSN1800NA  = 0x7EA;  // 北向1800框

    public static final int OSN8800T16  = 0x7C0; //T16外观

    public static final int OSN8800II  = 0x7B5;  //OSN8800II,可做8800母框，也可直接使用
    //SLE外观

    public static final int OSN8800P    = 0X7C5;  // 8800框 pdh
    public static final int OSN8800P16    = 0X7AC;  // 8800框 外观

    public static final int OSN9800P16 = 0x7CA;  // 9800框 外观

    public static final int OSN9800U16 = 0x77B;  // 9800 U16框
    public static final int OSN9800U32 = 0x7C8;  // 9800 U32框
    public static final int OSN9800U64 = 0x7C9;  // 9800 U64框

    public static final int OSN9600U16 = 0x773;  // 9600 U16框
    public static final int OSN9600U32 = 0x781;  // 9600 U32框
    public static final int OSN9600U64 = 0x782;  // 9600 U64框

    public static final int RTN610    = 0x7A2;  // RTN610框
    public static final int RTN620    = 0x7A3;  // RTN620框
    public static final int RTN605    = 0x7A4;  // RTN605框

    /**
     * 0x7FF is 2047, the top of the 0x7xx range that every code above it falls in.
     */
    public static final int TYPE_UNKNOWN   = 0x7FF;  // type unknown

    public static final int OSN1500    = 0x794;  // 1500框
    public static final int OPTIXM3500 = 0x796;  // 3500框
    public static final int OSN9500    = 0x797;  // 9500框

    public static final int SBS155622  = 0x790;  // 155622框

    public static final int OSN500     = 0x7A6;  // 500框

    public static final int OSN550     = 0x7B9;  // 550框

    public static final int BWS1600G   = 0x7D2;  // 1600G框

    public static final int BWS1600S   = 0x7D9;  // 1600S框

    public static final int VNE        = 0x766;  // VNE

    public static final int NM_EMS     = 0x751;  // NM
    /**************************************************************************
     ** 光功放子框外观:
     *************************************************************************/
    /**
     * 外观: OIS
     */
    public static final int SBS_W32_OIS = 2010;
    /**
     * 外观: OCS
     */
    public static final int SBS_W32_OCS = 2011;
    /**
     * 外观: OAS
     */
    public static final int SBS_W32_OAS = 2012;
    /**************************************************************************
     ** dwdm
     **************************************************************************/
    public static final int DWDM_OTM   = 0x763;  // 框号 1891
    /**
     * The decimal numbers in the trailing comments match the hex, e.g. 0x765 = 7*256 + 6*16 + 5 =
     * 1893.
     */
    public static final int DWDM_OLA   = 0x765;  // 框号 1893
    public static final int DWDM_OADM   = 0x764;  // 框号 1892
    public static final int DWDM_OEQ   = 0x76A;  // 框号 1898
    /**
     * 0x0FE is 254, the same number as DOMAIN_DMT below, so a bare 254 only means something once
     * the caller knows which code set it belongs to.
     */
    public static final int DWDM_ONE   = 0x0FE;  // EMS拖死设备，通过统一管理子框的MCA板的网元类型


    /**
     * Domain codes are not contiguous: 12 to 14 are not defined and the values jump from 16 to
     * 129.
     */
    public static final int DOMAIN_SDH         = 1;
    public static final int DOMAIN_SONET       = 2;
    public static final int DOMAIN_WDM         = 3;
    public static final int DOMAIN_ETH         = 4;
    public static final int DOMAIN_ATM         = 5;
    public static final int DOMAIN_ESCON       = 6;
    public static final int DOMAIN_DDN         = 7;
    public static final int DOMAIN_SAN         = 8;
    public static final int DOMAIN_WDM_QX      = 9;
    public static final int DOMAIN_WDM_TL1     = 10;
    public static final int DOMAIN_RTN		     = 11;
    public static final int DOMAIN_COM         = 15;
    public static final int DOMAIN_PTN         = 16;
    public static final int DOMAIN_TU          = 129;
    public static final int DOMAIN_LINE        = 130;
    public static final int DOMAIN_DMT         = 254;
    /**
     * 0xFF is 255, the same value as TEDomain.DOMAIN_INVALID, so codes from either class compare
     * equal.
     */
    public static final int DOMAIN_INVALID     = 0xFF;

    public static final int EQUIPCLASS_NE      = 1;
    public static final int EQUIPCLASS_NM      = 2;
    public static final int EQUIPCLASS_DWDMNE  = 3;
    /**
     * Also 255, matching TEEquipmentClass.EQUIPCLASS_INVALID, which reaches that value by masking
     * a byte.
     */
    public static final int EQUIPCLASS_INVALID = 0xFF;

    public static final int TN81ETFC  = 0x46D;  // TN81ETFC框
    public static final int TN81D12   = 0x46F;  // TN81D12框
    public static final int TN81D75   = 0x471;  // TN81D75框

    public static final int BDTYPE_NULL    = 0x00;  // NULL
    /**
     * 255 here and 65535 below are the largest unsigned 8-bit and 16-bit values, reserved as the
     * invalid IDs.
     */
    public static final int INVALID_SUBSLOTID = 0xFF;       // SlotID 无效 subSlotID 无效
    public static final int SUBRACKID_INVALID = 0xFFFF;     // RACKID 无效 subRACKID 无效

    // EFG2
    public static final int   BOARDTYPE_EFG2 = 0x493;  // 1171

    // EG16GEM
    public static final int BOARDTYPE_EG16   = 0x465;  // 1125
    /**
     * The trailing decimals match the hex, e.g. 0x612 = 6*256 + 1*16 + 2 = 1554.
     */
    public static final int BOARDTYPE_82EG16 = 0x612;  // 1554

    //POD41
    public static final int BOARDTYPE_POD41 = 0x46E;  // 1134

    /**
     * Uses the BDTYPE prefix rather than BOARDTYPE; 0x8AF = 8*256 + 10*16 + 15 = 2223.
     */
    public static final int BDTYPE_TN81EFG4 = 0x8AF; //2223 TN81EFG4


    /**
     * PORT TYPE
     */
    public static final int PORTTYPE_ETH_MAC = 0x00000401;                   // ETH端口

    /**
     * Zero marks an invalid port type, apart from real types such as PORTTYPE_ETH_MAC at 0x401
     * (1025).
     */
    public static final int PORTTYPE_INVALID      = 0;      // 端口数无效
    public static final int LAST_E1_PORTID   = 32;

    public static final int LAST_FE_PORTID   = 12;


}
