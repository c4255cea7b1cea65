/*
 * Integer-backed enumeration wrapper for how rules combine. The public value field holds ANDREL
 * (1) or ORREL (2), but nothing shown here rejects other numbers, and the copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosRuleRelationEnum extends BaseFStructEnum {

    /**
     * With the no-argument constructor this stays at Java's default of 0, which matches neither
     * constant.
     */
    public int value;

    public static final int ANDREL = 1;
    public static final int ORREL = 2;

    public AsnPTNQosRuleRelationEnum() {

    }

    /**
     * @param value the value to set
     */
    public AsnPTNQosRuleRelationEnum(int value) {
        this.value = value;
    }

    /**
     * @param src - old value
     */
    public AsnPTNQosRuleRelationEnum(AsnPTNQosRuleRelationEnum src) {
        super();
        copy(src);
    }
}
