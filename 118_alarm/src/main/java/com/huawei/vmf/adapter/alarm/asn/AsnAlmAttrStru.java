/*
 * Alarm attributes of one NE: the NE identifier and its name/value string pairs, kept in an
 * AsnNVSList that starts empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 告警属性
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmAttrStru extends BaseFStruct {

    public AsnAlmAttrStru() {

    }

    public AsnAlmAttrStru(AsnAlmAttrStru arg) {
        super.copy(arg);
    }

    /**
     * Null until assigned, because it has no initializer.
     */
    public BigInteger neID;
    public AsnNVSList attrList = new AsnNVSList();
}
