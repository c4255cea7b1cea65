/*
 * Declares network-element type codes as public static final int fields, some with a String name
 * beside them, and has no methods or state. All of them are compile-time constants, so Java copies
 * their values into each class that reads them, and changing a value means recompiling those
 * classes too. Literals mix decimal and hex, and several names share one value. When adding a
 * type, compare the new number against every existing field as a number, not by how it is written.
 */
package com.huawei.nglct.consts.equipment;

public class TENeTypeConstants {

    /**
     * 制造商的网元类型:Manufacturer
     */
    public static final int OSN6800 = 51;
    public static final String OSN_6800_STRING = "OSN6800"; //$NON-NLS-1$

    public static final int OSN3800 = 52;
    public static final String OSN_3800_STRING = "OSN3800"; //$NON-NLS-1$

    public static final int RTN610 = 54;
    public static final String RTN_610_STRING = "RTN610"; //$NON-NLS-1$

    public static final int RTN620 = 55;
    public static final String RTN_620_STRING = "RTN620"; //$NON-NLS-1$

    public static final int RTN605 = 60; // 无线微波设备
    public static final String RTN_605_STRING = "RTN605"; //$NON-NLS-1$

    // 与8800U同产品线
    public static final int SLM1630 = 61;
    public static final String SLM_1630_STRING = "SLM1630"; //$NON-NLS-1$
    
    /**
     * SLM1630P16 is 181, the same number TEShelfType uses for ST_SLMP16SHELF; the two fields are
     * in separate classes, so nothing keeps them in step if one changes.
     */
    public static final int SLM1630P16 = 181;
    public static final String SLM_1630P16_STRING = "SLM1630P16";
    
    public static final int PFE1670 = 72;
    public static final String PFE_1670_STRING = "PFE1670"; //$NON-NLS-1$

    public static final int PFE1670G4 = 113;
    public static final String PFEG4_1670_STRING = "PFE1670G4"; //$NON-NLS-1$

    public static final int PFE1670D = 242;
    public static final int PFE1670S = 241;
    /**
     * 老网元类型:
     */
    public static final int OSN8800 = 68;

    public static final int OSN8800II = 74;
    public static final int OSN9560 = 79;
    public static final int OSN6800NA = 71;
    public static final String OSN6800NA_STRING = "SHELF6800A"; //$NON-NLS-1$

    public static final int OSN8800NA = 73;
    public static final String OSN8800NA_STRING = "SHELF8800I"; //$NON-NLS-1$

    public static final int OSN8800IINA = 75;
    // 8880T16带轻载的子框名称
    public static final String OSN8800T16NA_STRING = "SHELF8800T16"; //$NON-NLS-1$

    public static final int OSN8800T16NA = 85;
    // 8880T32带轻载的子框名称
    public static final String OSN8800T32NA_STRING = "SHELF8800T32"; //$NON-NLS-1$
    // 8880T32E带轻载的子框名称
    public static final String OSN8800T32ENA_STRING = "SHELF8800T32E"; //$NON-NLS-1$
    // 8880T64E带轻载的子框名称
    public static final String OSN8800T64ENA_STRING = "SHELF8800T64E"; //$NON-NLS-1$
    // 8880T64带轻载的子框名称
    public static final String OSN8800T64NA_STRING = "SHELF8800T64"; //$NON-NLS-1$

    public static final String OSN8800IINA_STRING = "SHELF8800II"; //$NON-NLS-1$

    // 1800NA
    public static final int OSN1800NA = 66;

    // 大容量8800子框版本
    public static final int OSN8800T32E = 97;
    public static final int OSN8800T64E = 98;


    public static final int RTN910 = 76;
    public static final int RTN950 = 77;
    public static final int RTN980 = 83;

    /**
     * Equals RTN980 (both 83), so a switch over NE types can hold only one of the two as a case
     * label, and the value 83 cannot be mapped back to a single name.
     */
    public static final int RTN980_REP = 83;
    public static final int RTN_FO = 92;
    public static final int RTN905 = 95;
    // rtn905e
    public static final int RTN905e = 183;

    public static final int RTN980L = 140;
    public static final int OSN8800T16 = 84;

    public static final int OSN550 = 81;
    /**
     * Same value as OSN550 (81), so the same one-label-per-value rule applies.
     */
    public static final int OSN550_REP = 81;
    // OSN500
    public static final int OSN500_REP = 0x3e;
    /**
     * 0x3e is 62, the same as OSN500_REP just above, so comparisons against either name give the
     * same result.
     */
    public static final int OSN500 = 0x3e;
    // OSN1832设备的内部系列号
    public static final int OSN1832 = 109; // 0x6D

    public static final int OSN8800PLAT = 102;
    public static final int OSN8800P16 = 126;

    // NA
    public static final int RTN910NA = 89;
    public static final int RTN950NA = 90;

    public static final int RTN950A = 114;
    public static final int RTN380 = 115;

    // rtn380e
    public static final int RTN380e = 180;

    // rtn380h
    public static final int RTN380H = 160;
    // RTN360网元
    public static final int RTN360 = 138;
    // RTNX
    public static final int RTN320 = 151;
    public static final int RTN910A = 152;

    /**
     * 0x74 is 116, the same value as OSN9800UNIVERSAL further down, so the two names are
     * interchangeable in any comparison.
     */
    public static final int OSN9800PLAT = 0x74;
    // U版普通单板
    public static final int OSN9800UPLAT = 174;
    // 9600P16
    public static final int OSN9600P16 = 0x9e;
    // 9800U32
    public static final int OSN9800U32 = 0x70;
    // 9800U64
    public static final int OSN9800U64 = 0x6f;
    // 9600U32
    public static final int OSN9600U32 = 0x75;
    // 9600U64
    public static final int OSN9600U64 = 0x76;
    // 9800P16
    public static final int OSN9800P16 = 0x8e;
    // 9800U16
    public static final int OSN9800U16 = 0xa1;
    // 9600U16
    public static final int OSN9600U16 = 0xa2;
    // 9600U32E
    public static final int OSN9600U32E = 0xba;
    // 9600U64E
    public static final int OSN9600U64E = 0xbb;
    // 9800U32E
    public static final int OSN9800U32E = 0xaa;
    // 9800U64E
    public static final int OSN9800U64E = 0xab;
    // 9800P32
    public static final int OSN9800P32 = 0xffc8;
    // 9600P32
    public static final int OSN9600P32 = 0xFFCD;
    // 9600P32的子框版本
    public static final int OSN9600P32_SHELF = 0xff88;


    /**
     * Each String spells out the name of the matching int code above; nothing here ties the pair
     * together, so a change to one needs the other checked by hand.
     */
    public static final String OSN9800U64_STRING = "OSN9800U64"; //$NON-NLS-1$
    public static final String OSN9800U32_STRING = "OSN9800U32"; //$NON-NLS-1$
    public static final String OSN9800U16_STRING = "OSN9800U16"; //$NON-NLS-1$
    public static final String OSN9600U16_STRING = "OSN9600U16"; //$NON-NLS-1$
    public static final String OSN9600U32_STRING = "OSN9600U32"; //$NON-NLS-1$
    public static final String OSN9600U64_STRING = "OSN9600U64"; //$NON-NLS-1$




    // 9800M12
    public static final int OSN9800M12 = 0xffd5;
    // 9800M24
    public static final int OSN9800M24 = 0xac;
    // 9600M12
    public static final int OSN9600M12 = 0xffd6;
    // 9800M05
    public static final int OSN9800M05 = 0xffd7;
    // 9600M05
    public static final int OSN9600M05 = 0xffd8;
    // 9800开放多平台
    public static final int OSN9800UNIVERSAL = 0x74;
    // 9600开放多平台
    public static final int OSN9600UNIVERSAL = 0x7f;

    /**
     * 0xffde is 65502; this and the other 0xff.. codes (for example OSN9800P32 = 0xffc8 = 65480)
     * exceed 255, so any field or message that stores an NE type must hold at least 16 bits, not a
     * single byte.
     */
    public static final int OSN18IITP = 0xffde;// 8800 子框版本

    /**
     * 0xffe1 is 65505 and 0xffe4 on the next entry is 65508, both in the same range above 0xff00.
     */
    public static final int OPTIXTRANSE6608T = 0xffe1;

    public static final int OPTIXTRANSE9605 = 0xffe4;
    
    /**
     * From here to the end every code is a hex literal below 0x100, for instance 0x3a = 58 and
     * 0x3b = 59 on the next entry. None of these repeats another value in this class.
     */
    public static final int OSN1900 = 0x3a;
    
    public static final int OSN3900 = 0x3b;
    
    public static final int OSN1800 = 0x43;
    
    public static final int OSN1800X8 = 0x88;
    
    public static final int OSN3500 = 0x1d;
    
    public static final int OSN2500 = 0x1f;
    
    public static final int OSN1500 = 0x24;
    
    public static final int M1000V3 = 0x25;
    
    public static final int OSN7500 = 0x29;
    
    public static final int OSN7500II = 0x52;
    
    public static final int OSN2500REG = 0x2b;
    
    /**
     * 4 is the smallest code in the class; no NE type here uses zero.
     */
    public static final int TRANSMIT_DEV = 0x4;
    
    public static final int BWS1600G = 0x15;
    
    public static final int BWS1600GOLA = 0x30;
    
    public static final int BWS1600S = 0x38;
    
    public static final int BWS1600ST16 = 0x60;
    
    

}
