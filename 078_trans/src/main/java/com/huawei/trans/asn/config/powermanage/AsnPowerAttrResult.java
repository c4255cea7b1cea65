/*
 * Pairs one extended attribute value with the result of processing it, and is the element type of
 * AsnPowerAttrResultList, which AsnStdPowNew carries as aditionalAttrList.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.network.qasn.asnutil.AsnAttribValue;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 扩展属性及其处理结果
 */
@NiClass
public class AsnPowerAttrResult extends BaseFStruct {

    public AsnAttribValue attrib = new AsnAttribValue();// ATTRIB_VALUE 扩展属性值
    /**
     * Starts as an empty AsnSingleReturn rather than null, as attrib does, so a default instance
     * can be read without null checks.
     */
    public AsnSingleReturn result = new AsnSingleReturn();// DRSCODE_STRUCT 处理结果

    /**
     * Default constructor.
     */
    public AsnPowerAttrResult() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnPowerAttrResult
     */
    public AsnPowerAttrResult(AsnPowerAttrResult arg) {
        copy(arg);
    }

}
