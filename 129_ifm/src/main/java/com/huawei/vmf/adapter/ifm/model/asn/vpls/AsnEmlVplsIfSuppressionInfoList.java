/*
 * List of AsnEmlVplsIfSuppressionInfo used as the lstVplsQinQIfInfo field of AsnEmlVplsIfInfo,
 * whose constructor allocates an empty one.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsIfSuppressionInfoList
 * AsnEmlVplsIfSuppressionInfoList
 * 
 */

public class AsnEmlVplsIfSuppressionInfoList extends
        BaseFStructList<AsnEmlVplsIfSuppressionInfo> {

    /**
     * Serialization version ID, checked by Java when instances are deserialized.
     */
    private static final long serialVersionUID = -3573586241638696979L;

    public AsnEmlVplsIfSuppressionInfoList()
    {
        super();
    }

    public AsnEmlVplsIfSuppressionInfoList(AsnEmlVplsIfSuppressionInfoList other)
    {
        this.copy(other);
    }

}
