/*
 * Logs the current user out of each requested network element and returns one result per element.
 * When the communication parameter service reports SBI mode, the request is first forwarded to
 * another service. Only elements that service reports as successful go on to the local logout, and
 * its failed replies are copied into the response unchanged. The local logout is skipped for an
 * element already logged out, and a status event is raised when the stored login state changes.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class LoginOutCurNeUserTask extends AbstractQTask<AsnBulkRequest, AsnBulkReturn> {
    // 网元不存在
    public static final int NE_NOT_EXIST = 1090596385;

    // 网元未登录
    public static final byte LOGIN_STATUS_N = 1;

    public static final byte LOGIN_STATUS_Y = 0;

    // 网元状态改变事件名
    public static final String NE_LOGIN_STATUS_EVENT = "NE_LOGIN_STATUS_EVENT";

    @Override
    protected void executeTask(AsnBulkRequest req, AsnBulkReturn rsp, Task task) {
        int neId = 0;
        // If forwarding returns non-zero, the request is left untouched and every element goes
        // through the local logout alone.
        if (TEServiceFactory.getCommuParaService().isSBIMode()) {
            AsnBulkReturn svcrsp = new AsnBulkReturn();
            int ret = ForwardToSvc.forward(req, svcrsp, task);
            if (ret == 0) {
                req = filterErrorReq(req, svcrsp, rsp);
            }
        }
        int size = req.neIdList.size();
        for (int i = 0; i < size; i++) {
            neId = AsnUtil.intValue(((BigInteger) req.neIdList.get(i)));
            final AsnOneReturn oneRet = new AsnOneReturn();
            // 本地登出网元操作
            loginOutCurNeUser(req, task, neId, oneRet);
            rsp.add(oneRet);
        }
    }

    private void loginOutCurNeUser(AsnBulkRequest req, Task task, final int devID, AsnOneReturn asn) {
        // 网元未登录,直接返回成功,不刷新连接管理界面

        // 判断网元登录状态
        int currLoginState = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(devID);
        // An element already in the logged-out state is reported as success with code 0 and sends
        // no event.
        if (currLoginState == LOGIN_STATUS_N) {

            asn.id = BigInteger.valueOf(devID);
            asn.ret.isSuccess = true;
            asn.ret.retCode = BigInteger.valueOf(0L);

            return;
        }
        // Stays -1 when no operation service is available, so the element is reported as failed
        // with code -1.
        int ireturn = -1;

        if (null != TEServiceCenter.getNEQxCommonOperationService()) {
            ireturn = TEServiceCenter.getNEQxCommonOperationService().logoutNe(devID).getErrcode();
        }

        if (ireturn == 0) {
            boolean bLoginStatusChanged = false;
            int iloginstate = LOGIN_STATUS_N;

            // 网元登录状态变化时发送事件刷新界面

            bLoginStatusChanged = TEServiceCenter.getNeLoginStatusService().isLoginStatusChanged(devID, iloginstate);

            MapEvent loginEvent = new MapEvent(NE_LOGIN_STATUS_EVENT, devID);
            loginEvent.setObject("status", iloginstate);

            // The same event, carrying status 1, is sent synchronously and then asynchronously,
            // but only when the status service reports a change to the logged-out value.
            if (bLoginStatusChanged) {
                TEServiceCenter.getNemgrEventService().sendSyncEvent(loginEvent);
                TEServiceCenter.getNemgrEventService().sendAsyncEvent(loginEvent);
            }
        }

        asn.id = BigInteger.valueOf(devID);
        asn.ret.isSuccess = (ireturn == 0) ? true : false;
        asn.ret.retCode = BigInteger.valueOf(ireturn);
    }

    /**
     * Splits the forwarded replies: failed ones go straight into rsp, successful IDs are kept, and
     * req.neIdList is cut down in place to those IDs, so an ID the service did not answer is
     * dropped too. For example, req [1, 2, 3] with replies 1 ok, 2 failed, 3 ok leaves rsp holding
     * the reply for 2 and req holding [1, 3].
     */
    private AsnBulkRequest filterErrorReq(AsnBulkRequest req, AsnBulkReturn svcrsp, AsnBulkReturn rsp) {
        Map<BigInteger, BigInteger> successNe = new HashMap<BigInteger, BigInteger>();
        int size1 = svcrsp.size();
        for (int i = 0; i < size1; i++) {
            AsnOneReturn nersp = (AsnOneReturn)svcrsp.get(i);
            if (nersp.ret.isSuccess) {
                successNe.put(nersp.id, nersp.id);
            } else {
                rsp.add(nersp);
            }
        }
        // Walks backwards so removing index i does not shift the elements still to be checked.
        for (int i = req.neIdList.size() - 1; i >= 0; i--) {
            if (!successNe.containsKey(req.neIdList.get(i))) {
                req.neIdList.remove(i);
            }
        }
        return req;
    }

}
