/*
 * Response listing free resources for building cross-connects. After the overall result come six
 * lists of available endpoints, one for each combination of single, working or protecting
 * cross-connect with the upstream or downstream side. Free south-port resources and extra
 * name–value entries follow. Every list field is created empty, so a combination with no free
 * endpoints arrives as an empty list rather than null.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetWDMEXCAvailResRsp extends BaseFStruct {
    /**
     * Overall outcome; it is held apart from the resource lists below, each of which starts empty.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 空闲的单交叉连接上游端口,不包括指定的端口为支路端口。
     */
    public AsnWDMEXCAvailResList singleSrcAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的单交叉连接下游端口,不包括指定的端口为支路端口。
     */
    public AsnWDMEXCAvailResList singleSnkAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的工作交叉连接上游端口
     */
    public AsnWDMEXCAvailResList workSrcAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的工作交叉连接下游端口
     */
    public AsnWDMEXCAvailResList workSnkAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的保护交叉连接上游端口
     */
    public AsnWDMEXCAvailResList protectSrcAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的保护交叉连接下游端口
     */
    public AsnWDMEXCAvailResList protectSnkAvailPathList = new AsnWDMEXCAvailResList();
    /**
     * 空闲的分配给南向客户信号的资源
     */
    public AsnSouthPortAvailList southPortAvailList = new AsnSouthPortAvailList();
    /**
     * NVS的Name为"availRes" 值为空闲资源类型：alllowpool:可用于低阶pool通道；onlyholdpool只能用于高阶pool中
     */
    public AsnNVSList nvList = new AsnNVSList();

    public AsnGetWDMEXCAvailResRsp() {
    }

    public AsnGetWDMEXCAvailResRsp(AsnGetWDMEXCAvailResRsp asnGetWDMEXCAvailResRsp) {
        this.copy(asnGetWDMEXCAvailResRsp);
    }
}
