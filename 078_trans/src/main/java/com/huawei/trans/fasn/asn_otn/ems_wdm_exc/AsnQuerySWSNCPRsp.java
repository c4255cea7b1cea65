/*
 * Response to the protection-group query, returning group attributes and switching states as two
 * separate lists, plus a list of groups whose query failed, an overall result and an optional
 * OSNCP flag.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> M2000查询OTN保护群组响应<br>
 * 
 */
@NiClass
public class AsnQuerySWSNCPRsp extends BaseFStruct {

    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 保护群组属性列表
     */
    public AsnSWSNCPAttribList attrList = new AsnSWSNCPAttribList();

    /**
     * 保护群组保护倒换状态
     */
    public AsnSWSNCPSWStateList stateList = new AsnSWSNCPSWStateList();

    /**
     * 查询AVC请求失败的SWSNCP列表
     */
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    /**
     * 是否支持OSNCP："TRUE"：支持；"FALSE"：不支持。<br>
     * 当前版本OSNCP等同于SWSNCP，该字段无效。
     */
    @Optional(tagClass = 2, value = 0)
    public BigInteger isversupportOsn;

    /**
     * Only isversupportOsn lacks an initializer, so it is null until set; the result and the three
     * lists start empty.
     */
    public AsnQuerySWSNCPRsp() {
    }

    public AsnQuerySWSNCPRsp(AsnQuerySWSNCPRsp asnstructForSntp) {
        this.copy(asnstructForSntp);
    }
}
