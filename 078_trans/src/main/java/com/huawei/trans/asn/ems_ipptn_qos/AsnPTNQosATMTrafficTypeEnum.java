/*
 * Enumeration wrapper holding an ATM traffic-type code in value, with 18 named constants numbered
 * 1 to 18 without gaps. Several constants share the same descriptive comment, for example
 * NOCLPNOSCR (2), NOCLPSCR (5) and NOCLPNOSCRCDVT (12) are all marked CLP=0+1, so the constant
 * name, not the comment, tells them apart. A value of 7 selects CLPTAGGINGSCR, and 18 selects
 * ATMNOCLPMCRCDVT. The default value of 0 matches no constant.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *ATM流量类型
 */
@NiClass
public class AsnPTNQosATMTrafficTypeEnum extends BaseFStructEnum {

    /**
     *枚举值
     */
    public int value;

    /**
     *无业务流量参数描述
     */
    public static final int NOTRAFFICDESCRIPTOR = 1;

    /**
     *CLP=0+1
     */
    public static final int NOCLPNOSCR = 2;

    /**
     *CLP不允许打标
     */
    public static final int CLPNOTAGGINGNOSCR = 3;

    /**
     *CLP允许打标
     */
    public static final int CLPTAGGINGNOSCR = 4;

    /**
     *CLP=0+1
     */
    public static final int NOCLPSCR = 5;

    /**
     *CLP不允许打标
     */
    public static final int CLPNOTAGGINGSCR = 6;

    /**
     *CLP允许打标
     */
    public static final int CLPTAGGINGSCR = 7;

    /**
     *CLP不允许打标
     */
    public static final int CLPNOTAGGINGMCR = 8;

    /**
     *CLP透传
     */
    public static final int CLPTRANSPARENTNOSCR = 9;

    /**
     *CLP透传
     */
    public static final int CLPTRANSPARENTSCR = 10;

    /**
     *CLP=0,不允许打标
     */
    public static final int NOCLPTAGGINGNOSCR = 11;

    /**
     *CLP=0+1
     */
    public static final int NOCLPNOSCRCDVT = 12;

    /**
     *CLP=0+1
     */
    public static final int NOCLPSCRCDVT = 13;

    /**
     *CLP不允许打标
     */
    public static final int CLPNOTAGGINGSCRCDVT = 14;

    /**
     *CLP允许打标
     */
    public static final int CLPTAGGINGSCRCDVT = 15;

    /**
     *无业务流量参数描述,保证信元速率
     */
    public static final int ATMNOTRAFFICDESCRIPTORMCR = 16;

    /**
     *CLP=0+1
     */
    public static final int ATMNOCLPMCR = 17;

    /**
     *CLP=0+1
     */
    public static final int ATMNOCLPMCRCDVT = 18;

    /**
     * value stays at the int default 0 here, which lies outside the 1 to 18 range of the
     * constants.
     */
    public AsnPTNQosATMTrafficTypeEnum() {
        // The superclass no-arg constructor runs before the inherited int default is observed.
        super();
    }

    /**
     * Any int is accepted; for example, passing 16 stores ATMNOTRAFFICDESCRIPTORMCR's code.
     */
    public AsnPTNQosATMTrafficTypeEnum(int initValue) {
        // No range check is made, so a value such as 19 or 0 is stored as given.
        value = initValue;
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosATMTrafficTypeEnum(AsnPTNQosATMTrafficTypeEnum origin) {
        // copy from origin runs after the implicit super() call.
        copy(origin);
    }
}
