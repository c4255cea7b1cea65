package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetWDMEXCAvailResReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    /**
     * 请求的资源类型：0：General（查询所有资源）；1：TimeSlot（只查询可用时隙）；2：Tributary Port
     * 
     * (只查询可用支路端口)
     */
    public BigInteger resType;
    /**
     * General，TimeSlot或TributaryPort类型的可选属性。NVS如下：<br>
     * Name：src ;Value: port:PP/sub-PP/time-slot交叉上游分配的资源<br>
     * Name：snk ；Value: port:PP/sub-PP/time-slot；交叉下游分配的资源<br>
     * Name：oduktp ; Value: port；oduktp 业务接入点<br>
     * Name：odukcp ; Value: port； odukcp 业务接入点<br>
     * Name：odukpp ; Value: port； odukpp 业务接入点或是结束点<br>
     */
    public AsnNVSList nvList = new AsnNVSList();

    /**
     * nvList starts empty, which sends no optional src, snk or access-point filter.
     */
    public AsnGetWDMEXCAvailResReq() {
    }

    /**
     * Copy constructor; delegates wholly to the inherited copy.
     */
    public AsnGetWDMEXCAvailResReq(AsnGetWDMEXCAvailResReq asnGetWDMEXCAvailResReq) {
        this.copy(asnGetWDMEXCAvailResReq);
    }
}
