/*
 * Carries extension settings for QinQ termination as three enum values, each of which may be left
 * unset; AsnEmlRouterNeIfEthTermQinQInfo holds it as an optional part.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfAsymmetryModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfPriorityRemarkEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

@NiClass
public class AsnEmlRouterNeIfEthQinQExtInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthQinQExtInfo()
    {
    }

    public AsnEmlRouterNeIfEthQinQExtInfo(AsnEmlRouterNeIfEthQinQExtInfo src)
    {
        copy(src);
    }

    /**
     * Every field here is optional and starts null, so a newly built instance carries no settings
     * at all.
     */
    @Optional(0)
    public AsnEmlRouterNeIfAsymmetryModeEnum poiAsymmetry;

    @Optional(1)
    public AsnEmlRouterNeIfPriorityRemarkEnum poiPriorityRemark;

    @Optional(2)
    public AsnEmlRouterNeIfStatusEnum poiUserMode;
}
