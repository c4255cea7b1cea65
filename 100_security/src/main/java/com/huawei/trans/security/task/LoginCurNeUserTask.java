/*
 * Tests connectivity to each requested network element and returns one AsnOneReturn per ID, in
 * request order, with the ID, a success flag and the return code. Device info comes first from
 * getDevSysInfos and otherwise from the device cache; the NETCONF client factory service then
 * checks the connection using the device's ID and IP.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.security.Activator;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.math.BigInteger;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 以当前网元用户登陆网元
 */
public class LoginCurNeUserTask extends
    AbstractQTask<AsnBulkRequest, AsnBulkReturn> {

    @Override
    protected void executeTask(AsnBulkRequest req, AsnBulkReturn rsp,
        Task task) {
        loginCurNeUsers(req, rsp);
    }

    private void loginCurNeUsers(AsnBulkRequest req, AsnBulkReturn rsp) {
        int neId=0;
        AsnOneReturn oneRet = null;
        // One entry per ID, in request order and including duplicates.
        int size = req.neIdList.size();
        for (int i = 0; i < size; i++) {
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            oneRet = new AsnOneReturn();
            loginCurNeUser(neId, oneRet);
            rsp.add(oneRet);
        }
    }
    private void loginCurNeUser(int devID, AsnOneReturn asn) {

        DevSysInfo devInfo = TENEUserCommonUtil.getDeviceFromCache(devID);
        Collection<DevSysInfo> devInfos = TENEUserLoginUtil.getDevSysInfos(devID);
        // Prefers the first DevSysInfo from getDevSysInfos and falls back to the cached device. If
        // both are null, the element is reported as failed.
        devInfo = (null != devInfos && !CollectionUtils.isEmpty(devInfos)) ? devInfos.iterator().next(): devInfo;
        if (null == devInfo) {
            // When no device info is found, the entry is marked failed and retCode keeps its
            // default.
            asn.id = BigInteger.valueOf(devID);
            asn.ret.isSuccess = false;
            return;
        }
        String devIP = devInfo.getDevIP();
        String devName = devInfo.getDevName();
        // 核心接口，调用协议层接口实现与网元建链
        
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator.getService(INetconfClientFactory.class);
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID,devIP);
        
        // 0 means the connection test passed; any other value is logged with the device name and
        // returned as retCode.
        int ireturn = netconfClientFactory.testConnective(netconfAccessInfo);
        
        if(ireturn!=0){
            String operMsg = devName +" NE Login failed!";
            getLogger().info(operMsg); 
        }
        
        asn.id = BigInteger.valueOf(devID);
        asn.ret.isSuccess = (ireturn == 0);
        asn.ret.retCode = BigInteger.valueOf(ireturn);
    }

}
