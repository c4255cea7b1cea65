/*
 * Reports, for each requested network element, the user name this system logs in with and whether
 * that login currently works. It adds one result per requested element in request order, and
 * writes an operation log entry for each element found in the device cache. The login check uses
 * the common operation service in one specific process and a NETCONF connectivity test everywhere
 * else.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetCurNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetCurNeUserRsp;
import com.huawei.trans.security.Activator;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.math.BigInteger;

public class GetCurNeUserTask extends
        AbstractQTask<AsnBulkRequest, AsnGetCurNeUserRsp> {

    @Override
    protected void executeTask(AsnBulkRequest req, AsnGetCurNeUserRsp rsp,
            Task task) {
        queryCurNeUsers(req, rsp, task);
    }

    private void queryCurNeUsers(AsnBulkRequest req, AsnGetCurNeUserRsp rsp,
            Task task) {
        int neId = 0;
        AsnGetCurNeUserOneRet oneRet = null;
        // One result object is added per requested NE even when the device is unknown, so the
        // response list lines up with the request list.
        int size = req.neIdList.size();
        for (int i = 0; i < size; i++) {
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            oneRet = new AsnGetCurNeUserOneRet();

            queryCurNeUser(neId, req, oneRet, task);

            rsp.add(oneRet);
        }
    }

    private void queryCurNeUser(int devID, AsnBulkRequest req,
            AsnGetCurNeUserOneRet asn, Task task) {
        // A device missing from the cache leaves its result object empty: no user name, status or
        // log entry is set.
        DevSysInfo devInfo = TENEUserCommonUtil.getDeviceFromCache(devID);
        if (null != devInfo) {
            String devName = devInfo.getDevName();
            String devIP = devInfo.getDevIP();
            String neUser = TENEUserLoginUtil.getNELoginUserName(devInfo);
            asn.neUser = AsnUtil.getBytes(neUser);

            AsnOneReturn operResult = new AsnOneReturn();
            operResult.id = BigInteger.valueOf(devID);
            // An empty login name is reported as a failure with a fixed error code, and the login
            // check is skipped.
            if (neUser.isEmpty()) {
                String errorMsg = "NE User Name is empty for dev " + devName;
                getLogger().info(errorMsg);
                operResult.ret.isSuccess = false;
                operResult.ret.retCode = BigInteger
                        .valueOf(1107499878L);
                asn.oneRet = operResult;

                // The failure is logged as a device operation under the requesting user before
                // returning.
                TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(),
                        devID, task, operResult.ret.retCode.intValue(), "");
                return;
            }

            operResult.ret.isSuccess = true;
            operResult.ret.retCode = BigInteger
                    .valueOf(0L);
            asn.oneRet = operResult;
            // Login status is only checked once a login name is known.
            asn.isLogined = isNELogined(devID, devIP);

            TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), devID,
                    task, operResult.ret.retCode.intValue(), "");
        }
    }

    public static ITENEQxCommonOperationService getNEQxCommonOperationService() {
        return (ITENEQxCommonOperationService) TEServiceManager.getInstance().getService(
                ITENEQxCommonOperationService.class);
    }

    private boolean isNELogined(int devID, String devIP) {
        // The process ID decides where the login state comes from; only the one process named in
        // the comparison below asks the common operation service.
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // in this process the login status is taken from the common operation service
        if ('\u0fbb' == procInfo.getProcID().charValue()) {
            Result<?> result = new Result();
            // When the service is unavailable, the default Result decides the answer.
            if (null != getNEQxCommonOperationService()) {
                result = getNEQxCommonOperationService().queryNELoginStatus(
                        devID);
            }
            if (result.isSucess()) {
                return true;
            }
            return false;
        }

        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = (INetconfClientFactory<NetconfAccessInfo>) Activator
                .getService(INetconfClientFactory.class);
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID,
                devIP);
        // A return value of 0 from the connectivity test means logged in; any other value is
        // logged as the failure code.
        int ireturn = netconfClientFactory.testConnective(netconfAccessInfo);
        if (ireturn != 0) {
            getLogger().info(devID + " login failed. errorcode = " + ireturn);
        }
        return (ireturn == 0);
    }
}
