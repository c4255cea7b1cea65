/*
 * Answers an NE communication-attribute query. It reads the NE's device system info to get its IP,
 * fills the rest of AsnNeCommuAttributes with fixed values, and marks the single return as
 * successful.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribReq;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribRsp;
import com.huawei.trans.asn.dcn.AsnNeCommuAttributes;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.net.UnknownHostException;

/**
 * 获取NE通信属性
 */
public class GetNEAttrInfoTask extends AbstractQTask<AsnGetNeCommuAttribReq, AsnGetNeCommuAttribRsp> {
    
	@Override
    protected void executeTask(AsnGetNeCommuAttribReq asnReq, AsnGetNeCommuAttribRsp asnRsp, Task task) {
        int devId = asnReq.neId.intValue();
        AsnNeCommuAttributes asnAttributes = new AsnNeCommuAttributes();
        asnRsp.attributes = asnAttributes;
        
        // ip stays 0 when no DevSysInfo exists for the NE or its IP string cannot be converted;
        // the failure is only logged.
        long ip = 0L;
        DevSysInfo devSysInfo = TECommonUtils.getDevSysInfo(devId);
        if (null != devSysInfo) {
            try {
                ip = IpAddressUtil.ipAsLong(devSysInfo.getDevIP());
            } catch (UnknownHostException e) {
                getLogger().error("Error message->fail to convert ip to int");
            }
        }
        
        asnAttributes.neId = asnReq.neId;
        asnAttributes.ip = BigInteger.valueOf(ip);
        
        // The remaining attributes are constants for every NE: subnet and mask 0, gateway set to
        // the NE's own ID, ssl 22 and dcnEnable 1.
        asnAttributes.subnet = BigInteger.valueOf(0);
        asnAttributes.subNetMask = BigInteger.valueOf(0);
        asnAttributes.gateway = asnReq.neId;
        asnAttributes.nsap = AsnUtil.getBytes("");
        asnAttributes.ssl = BigInteger.valueOf(22L);
        asnAttributes.dcnEnable = BigInteger.valueOf(1);
        // Called only with 0 here, so the return is always successful.
        initRsp (asnRsp.ret, 0);
    }

    /**
     * An errorCode of 0 maps to isSuccess true and any other value to false, with retCode carrying
     * the code.
     */
    private void initRsp(AsnSingleReturn asnRet, int errorCode) {
        asnRet.isSuccess = (errorCode == 0) ? true : false;
        asnRet.retCode = BigInteger.valueOf(errorCode);
    }
    
}
