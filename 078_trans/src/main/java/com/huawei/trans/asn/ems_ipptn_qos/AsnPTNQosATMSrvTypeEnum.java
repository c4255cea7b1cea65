/*
 * Enumeration wrapper whose int value holds one of six service-type codes, UBR = 1 through
 * PORTTRANS = 6. The no-arg constructor leaves value at Java's default 0, which matches none of
 * these constants, so a caller must set a code explicitly.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *ATM业务类型
 */
@NiClass
public class AsnPTNQosATMSrvTypeEnum extends BaseFStructEnum {

    /**
     *枚举值
     */
    public int value;

    /**
     *UBR
     */
    public static final int UBR = 1;

    /**
     *CBR
     */
    public static final int CBR = 2;

    /**
     *RT-VBR
     */
    public static final int RT_VBR = 3;

    /**
     *NRT-VBR
     */
    public static final int NRT_VBR = 4;

    /**
     *UBRPLUS
     */
    public static final int UBRPLUS = 5;

    /**
     *PORTTRANS
     */
    public static final int PORTTRANS = 6;

    /**
     * No value is assigned here; value stays 0, outside the 1 to 6 range of the declared
     * constants.
     */
    public AsnPTNQosATMSrvTypeEnum() {
        super();
    }

    /**
     * Any int is stored exactly as given; for example, passing CBR stores 2.
     */
    public AsnPTNQosATMSrvTypeEnum(int initValue) {
        // This constructor does not check its argument against the constants, so a value such as 9
        // is kept unchanged.
        value = initValue;
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosATMSrvTypeEnum(AsnPTNQosATMSrvTypeEnum origin) {
        // copy from origin runs after the implicit super() call.
        copy(origin);
    }
}
