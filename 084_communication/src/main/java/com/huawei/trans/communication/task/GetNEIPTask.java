/*
 * Reports the IP address of each requested network element. executeTask converts the request's NE
 * ID list, then getNEIPInfo looks up each NE's system info, adds encoded data for those found, and
 * adds one success or failure status per NE to the response.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataRsp;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataReq;
import com.huawei.trans.asn.dcn.AsnGneData;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 查询网元IP信息<br/>
 * Implementation GetNEIPTask
 */
public class GetNEIPTask extends AbstractQTask<AsnCommuGetNeDataReq, AsnCommuGetGneDataRsp> {
    
    /*
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(java.lang.Object, java.lang.Object,
     * com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnCommuGetNeDataReq req, AsnCommuGetGneDataRsp rsp, Task task) {
        List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
        getNEIPInfo(neIDList, rsp);
    }
    
    /**
     * 获取网元信息
     * 
     * @param neIDList 网元ID列表
     * @param rsp
     */
    private void getNEIPInfo(List<Integer> neIDList, AsnCommuGetGneDataRsp rsp) {
        int errorCode = 0;
        DevSysInfo devInfo = null;
        AsnGneData asnData = null;
        AsnOneReturn asnRet = null;
        // rsp.ret gets one entry per requested NE in request order, while gneDataList gets entries
        // only for NEs with system info, so the two lists can differ in length.
        for (int neId : neIDList) {
            asnData = new AsnGneData();
            asnRet = new AsnOneReturn();
            asnRet.id = BigInteger.valueOf(neId);
            
            devInfo = TECommonUtils.getDevSysInfo(neId);
            if (null != devInfo) {
                errorCode = 0;
                encodeMO(devInfo, asnData);
                rsp.gneDataList.add(asnData);
            }
            else {
                // An NE without system info gets no data entry, and its status is marked failed
                // with code 1107499878.
                errorCode = 1107499878;
            }
            // 增加返回的错误信息
            asnRet.ret.isSuccess = (0 == errorCode);
            asnRet.ret.retCode = BigInteger.valueOf(errorCode);
            rsp.ret.add(asnRet);
        }
    }
    
    /**
     * 将查询到的网元数据转换为AsnGneData对象
     *
     * @param devInfo 网元信息
     * @param asnData 响应数据
     */
    private void encodeMO(DevSysInfo devInfo, AsnGneData asnData) {
        asnData.gneId = devInfo.getDevID();
        try {
            asnData.gneIpAddress = (int) IpAddressUtil.ipAsLong(devInfo.getDevIP());
        }
        catch (UnknownHostException e) {
            getLogger().error("Error message->Fail to convert ip to int", e);
        }
        asnData.deviceID = devInfo.getDevID();
    }
    
}
