/*
 * Answer to the available-level query: an overall result, an MS-SNCP capability flag, the
 * supported protection-group type and level pairs, and the service types an ODUflex channel can
 * carry.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetWDMEXCAvailLevelRsp extends BaseFStruct {
    /**
     * Overall outcome of the query, created empty so it is non-null right after construction.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 交叉是否支持MS-SNCP。TRU：支持；FALSE：不支持<br>
     * 应用逻辑：支持则为完全独立的2个ODU2交叉资源；不支持，则为完全共享的2个ODU2交叉资源<br>
     */
    public BigInteger canMsSncp;

    /**
     * PG类型和交叉层次
     */
    public AsnWDMPgtypeandLevelList pgtypeandlevelList = new AsnWDMPgtypeandLevelList();

    /**
     * ODuFlex支持的承载业务类型列表<br>
     */
    public AsnODUflexSvcTypeList oduflexSvcTypeList = new AsnODUflexSvcTypeList();

    public AsnGetWDMEXCAvailLevelRsp() {
    }

    public AsnGetWDMEXCAvailLevelRsp(AsnGetWDMEXCAvailLevelRsp asnGetWDMEXCAvailLevelRsp) {
        this.copy(asnGetWDMEXCAvailLevelRsp);
    }
}
