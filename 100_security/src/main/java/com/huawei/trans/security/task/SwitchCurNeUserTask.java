/*
 * Switches the user name and password used for each requested NE and logs one operation per NE.
 * executeTask first forwards the request with ForwardToSvc. If that fails, every NE is logged with
 * the forward code. Otherwise filterErrorReq moves the failed svc results into rsp and drops those
 * NEs from req, switchCurNeUsers runs switchCurNeUser for each remaining NE, and every entry in
 * rsp is logged. switchCurNeUser branches on the runtime process ID: one branch logs in to the NE,
 * or in offline mode only marks it as logged in, and publishes login status events; the other
 * calls the netconf password change and, on success, saves the user and encrypted password in
 * TECommuNE.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetCurNeUserReq;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.security.Activator;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能描述: 设置网元名称密码任务 <br>
 *
 */
public class SwitchCurNeUserTask extends AbstractQTask<AsnSetCurNeUserReq, AsnBulkReturn> {
    /**
     * 是否是离线模式
     */
    private boolean isOffline = false;

    /**
     * 构造函数
     *
     * @param isOnline 是否是离线
     */
    public SwitchCurNeUserTask(boolean isOnline) {
        // The argument is stored as isOffline. In the login branch it skips the real login, and in
        // the netconf branch it is passed on.
        this.isOffline = isOnline;
    }

    /**
     * 设置网元用户名和密码任务，具体实现
     *
     * @param req 接口上的入参
     * @param rsp 接口上的出参
     * @param task 后台任务
     */
    @Override
    protected void executeTask(AsnSetCurNeUserReq req, AsnBulkReturn rsp, Task task) {

        // 转发ems到svc进行处理
        AsnBulkReturn svcrsp = new AsnBulkReturn();
        // A non-zero return means forwarding failed, and svcrsp is then not used.
        int ret = ForwardToSvc.forward(req, svcrsp, task);

        // 转发失败，所有网元记录失败日志
        if (ret != 0) {

            // 从ems发送的消息的返回，都需要记录日志
            int size1 = req.neIdList.size();
            // Every NE in the request is logged with the forward code and an empty description.
            for (int i = 0; i < size1; i++) {
                TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(),
                    ((BigInteger) req.neIdList.get(i)).intValue(), task, ret, "");
            }
        } else {

            // 获取成功的请求，即保存转发SVC调用成功的网元，将转发SVC调用失败的网元保存到rsp,并删除转发SVC调用失败的网元
            req = filterErrorReq(req, svcrsp, rsp);

            // 设置当前登录用户跟密码
            switchCurNeUsers(req, rsp, task);

            // 需要记录日志
            int size2 = rsp.size();
            // rsp now holds both the svc failures and the local results, so each NE is logged
            // exactly once.
            for (int i = 0; i < size2; i++) {
                AsnOneReturn nersp = (AsnOneReturn) rsp.get(i);

                // 从ems发送的消息的返回，都需要记录日志
                if (nersp.ret.isSuccess) {
                    TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), nersp.id.intValue(), task,
                        0, "");
                } else {
                    TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), nersp.id.intValue(), task,
                        nersp.ret.retCode.intValue(), "");
                }
            }
        }
    }

    /**
     * 获取转发SVC成功的网元请求
     *
     * @param req ems发送的请求
     * @param svcrsp 转发SVC的返回结果
     * @param rsp 返回值
     * @return req 一系列成功EMS转发的发入的网元请求
     */
    private AsnSetCurNeUserReq filterErrorReq(AsnSetCurNeUserReq req, AsnBulkReturn svcrsp, AsnBulkReturn rsp) {
        // 保存转发SVC调用成功的网元
        Map<BigInteger, BigInteger> successNe = new HashMap<BigInteger, BigInteger>();

        int size3 = svcrsp.size();
        for (int i = 0; i < size3; i++) {
            AsnOneReturn nersp = (AsnOneReturn) svcrsp.get(i);
            if (nersp.ret.isSuccess) {
                // Keyed by the BigInteger ID, so the later containsKey matches on value.
                successNe.put(nersp.id, nersp.id);
            } else {

                // 如果失败将直接写到rsp里面
                rsp.add(nersp);
            }
        }

        // 删除转发SVC非成功的网元
        for (int i = (req.neIdList.size() - 1); i >= 0; i--) {
            // The loop walks backwards so that remove(i) does not shift entries still to be
            // checked. Example: IDs [1,2,3] with svc success for 1 and 3 leave [1,3], and the
            // failure for 2 is already in rsp.
            if (!successNe.containsKey(req.neIdList.get(i))) {
                req.neIdList.remove(i);
            }
        }
        return req;
    }

    /**
     * 设置当前登录用户跟密码
     *
     * @param req 请求
     * @param rsp 返回值
     * @param task 后台任务
     */
    private void switchCurNeUsers(AsnSetCurNeUserReq req, AsnBulkReturn rsp, Task task) {
        int neId = 0;
        AsnOneReturn oneRet = null;

        // 根据req,执行设置，结果保存在rsp
        int size = req.neIdList.size();
        for (int i = 0; i < size; i++) {
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            oneRet = new AsnOneReturn();

            // Each NE is handled independently and appends exactly one AsnOneReturn.
            switchCurNeUser(neId, req, oneRet, task);

            // 获取设置结果放入Asn的返回结果集中
            rsp.add(oneRet);
        }
    }

    /**
     * 设置当前登录用户跟密码
     *
     *
     * @param devID 网元ID
     * @param req 请求
     * @param asn 返回值
     * @param task 后台任务
     */
    private void switchCurNeUser(int devID, AsnSetCurNeUserReq req, AsnOneReturn asn, Task task) {

        // 获取设备名称,写入日志需要用到
        DevSysInfo devInfo = TENEUserCommonUtil.getDeviceFromCache(devID);
        // The device name is used only in the failure log message.
        String devName = devInfo.getDevName();
        String neUserName = new String(req.neUser);

        // 解密 generalCipher
        byte[] tmpPassword = FrameCipherUtil.decrypt(new String(req.pwd));
        // The request password is decrypted and re-encrypted with PlatformCipherTool, and the
        // plain bytes are cleared at once. Only encryNEPWD is kept.
        String encryNEPWD = PlatformCipherTool.encrypt(tmpPassword);
        StringUtil.clearBytes(tmpPassword);

        // 部署结果返回
        int result = 1107499878;
        Result<?> resultLogin = new Result(0);
        try {
            ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
            if ('\u0fbb' == procInfo.getProcID().charValue()) {
                if (isOffline) {
                    // Offline mode reports success and login state 1 without contacting the NE.
                    result = 0;
                    int iloginstate = 1;

                    // 更新网元登录状态
                    TEServiceCenter.getNeLoginStatusService().isLoginStatusChanged(devID, iloginstate);

                    MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", devID);
                    loginEvent.setObject("status", iloginstate);

                    TEServiceCenter.getNemgrEventService().sendSyncEvent(loginEvent);
                     // Each login event is sent both synchronously and asynchronously.
                     TEServiceCenter.getNemgrEventService().sendAsyncEvent(loginEvent);
                } else {

                    // 解密，调用登录接口
                    byte[] strEncryPwd = PlatformCipherTool.decrypt(encryNEPWD);
                    resultLogin = TEServiceCenter.getNEQxCommonOperationService().loginNe(devID,
                        neUserName, strEncryPwd);
                    // The decrypted password bytes are cleared right after the login call.
                    StringUtil.clearBytes(strEncryPwd);
                    result = resultLogin.getErrcode();

                    // Login state is 0 on success and 1 otherwise. The event below carries the raw
                    // result, not this state.
                    int iloginstate = (0 == result) ? 0 : 1;

                    // 更新网元登录状态
                    TEServiceCenter.getNeLoginStatusService().isLoginStatusChanged(devID, iloginstate);

                    MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", devID);
                    loginEvent.setObject("status", result);
                    TEServiceCenter.getNemgrEventService().sendSyncEvent(loginEvent);
                     TEServiceCenter.getNemgrEventService().sendAsyncEvent(loginEvent);
                }
            }
            else {

                // 调用netconf修改密码接口
                INetConfService netConfService = Activator.getNetConfService();

                // 密文直接传给netconf
                result = netConfService.modifyNetconfUserPWD(devID, neUserName, encryNEPWD, isOffline);

            }
            // 保存数据到数据库
            if ('\u0fbb' != procInfo.getProcID().charValue()
                && 0 == result) {

                // 保存用户信息
                Context ctx = new Context();
                IMOChangeRecord<TECommuNE> record = ctx.addChangeRecord(TECommuNE.class);
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

                Collection<TECommuNE> teCommuNEs = dao.queryByNeID(TECommuNE.class,
                    Arrays.asList(devID), false);
                // Only the first TECommuNE row found for the NE is updated, and none is updated if
                // the query returns nothing.
                TECommuNE teCommuNE = teCommuNEs.isEmpty() ? null : teCommuNEs.iterator().next();
                if (teCommuNE == null) {
                    getLogger().info("switch ne user and pasword failed, when modify TECommuNE MO!");
                } else {
                    teCommuNE.setDevNEUser(neUserName);
                    teCommuNE.setDevEncryptPassword(encryNEPWD);
                    if ('\u0fbb' == procInfo.getProcID().charValue()) {

                        // AES
                        byte[] strEncryPwd = PlatformCipherTool.decrypt(encryNEPWD);
                        teCommuNE.setDevEncryptPassword(EncryptUtils.encryptAESByte2Str(strEncryPwd));
                        StringUtil.clearBytes(strEncryPwd);
                    }
                    // Only these two attributes are listed as modified for the merge.
                    record.addModify(teCommuNE, Arrays.asList("devNEUser", "devEncryptPassword"));
                    dao.merge(TECommuNE.class, false);
                }
            }
        } catch (VMFException e) {
            // The exception is logged without its details, and result keeps its last value.
            getLogger().error("switch ne user failed!");
        }

        if (result != 0) {
            String operMsg = devName + " switch ne user failed!";
            getLogger().info(operMsg);
        }

        // The same code is used for both the success flag and retCode, so 0 means success.
        asn.id = BigInteger.valueOf(devID);
        asn.ret.isSuccess = (result == 0);
        asn.ret.retCode = BigInteger.valueOf(result);

    }

}
