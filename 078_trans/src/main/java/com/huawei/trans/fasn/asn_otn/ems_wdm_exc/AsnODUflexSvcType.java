/*
 * One ODUflex service-type entry: a type code, plus a timeslot count, rate bytes and an expansion
 * flag that the field notes tie to the manual-configuration type.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <Description> ODUflex 可承载的业务类型信息<br>
 * 
 */
@NiClass
public class AsnODUflexSvcType extends BaseFStruct {
    /**
     * 承载业务类型。<br>
     * 有如下取值：<br>
     * ODUFLEX_SERVICE_TYPE_100GBE（100GEBASEE）<br>
     * ODUFLEX_SERVICE_TYPE_40GBE（40GEBASE）<br/>
     * ODUFLEX_SERVICE_TYPE_SATURATE（饱和方式）<br/>
     * ODUFLEX_SERVICE_TYPE_MAN_CREATE（手动配置，忽略参数2/3）
     */
    public BigInteger type;

    /**
     * 对应type=5（手动配置），该字段表示ODUflex时隙数，可配置取值：3~80。<br>
     * 不支持手动配置时填充0
     */
    public BigInteger timeslotNum;

    /**
     * 对应type=5（手动配置），该字段表示ODUflex通道速率。
     */
    public byte[] svcRate;

    /**
     * 对应type=5（手动配置），该字段表示ODUflex通道是否可以进行扩容。<br>
     * TRUE：可扩容；FALSE：不可扩容,
     */
    public BigInteger canModify;

    /**
     * None of the four fields has an initializer, so all start null; the documented 3 to 80
     * timeslot range and the 0 filler are not enforced here.
     */
    public AsnODUflexSvcType() {
    }

    public AsnODUflexSvcType(AsnODUflexSvcType asnStruct) {
        this.copy(asnStruct);
    }
}
