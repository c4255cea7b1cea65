/*
 * Changes the password of the current NE user on a list of network elements, builds the response
 * for each NE, and stores the new password for NEs that succeeded. executeTask runs three steps in
 * a fixed order that share the err and neErrorMap fields. setPwdAction queues one ChangeMyPassword
 * action per NE and executes them together, recording either an error for the whole request or a
 * map of results by NE. encodeRsp turns those into response entries and writes an operation log
 * per NE; in SBI mode it uses NeSwitchUserInfoMap to switch the current NE user. syncNeCurUserPwd
 * then saves the encrypted password for NEs that succeeded.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetCurNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserPwdReq;
import com.huawei.trans.security.Activator;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.aaa.model.ChangeMyPassword;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SetCurrentNeUserPwdTask extends
    AbstractQTask<AsnSetNeUserPwdReq, AsnNeUserBulkRet> {

    /**
     * Set only when executing the batched password change throws a VMFException; when non-null,
     * encodeRsp gives every NE this same error.
     */
    private ErrorInfo err = null;

    /**
     * Results by NE, keyed by device ID, built only when execute completes without a VMFException;
     * otherwise it stays null.
     */
    Map<Integer, AsnSingleReturn> neErrorMap = null;

    @Override
    protected void executeTask(AsnSetNeUserPwdReq req, AsnNeUserBulkRet rsp, Task task) {
        setPwdAction(req);
        encodeRsp(req, rsp, task);
        syncNeCurUserPwd(req);
    }

    /**
     * 修改密码 Action操作
     * 
     * @param req
     *            请求消息
     */
    private void setPwdAction(AsnSetNeUserPwdReq req) {

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ChangeMyPassword mo = null;
        AsnNeUserList neUserList = req.neUserList;
        int size = neUserList.size();
        // Each NE gets its own action context, but one moService runs them all; mos keeps the MO
        // objects so that their errors can be looked up afterwards.
        Collection<ChangeMyPassword> mos = new ArrayList<ChangeMyPassword>(size);
        AsnNeUserType asnUser = null;

        for (int i = 0; i < size; i++) {
            asnUser = (AsnNeUserType) neUserList.get(i);
            mo = new ChangeMyPassword();
            mo.setDevID(asnUser.getNEID());
            // Every NE gets the same old and new password from the request.
            mo.setOldPassword(new String(req.oldPassword));
            mo.setNewPassword(new String(req.password));
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(asnUser.getNEID());
            actionContext.addAction(FeatureName.AAA, mo);
            moService.addActionJob(actionContext);
        }
        try {
            moService.execute();

            // 获取errorinfo的Map
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();

            // The errors are read back only after execute returns, keyed by the MO objects queued
            // above.
            neErrorMap = dealErrorMessage(mos, moErrorMap);
        } catch (VMFException e) {
            // On this path neErrorMap stays null, and err makes encodeRsp mark every NE with this
            // single error.
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:fail to change current ne user password", e);
        }

    }

    /**
     * Groups the NEs whose password change succeeded by NE user, sends one switch-current-user
     * message for each user group, and writes the returned code for each NE back into the response
     * entries that encodeRsp has already built.
     */
    class NeSwitchUserInfoMap {
        /**
         * Byte array keys compare by identity, so NEs group together only when they share the same
         * array instance; lookups match because encodeRsp puts the same neuser reference into this
         * map and into the response entries.
         */
        Map<byte[], List<BigInteger>> userNeListMap = new HashMap<byte[], List<BigInteger>>();

        /**
         * User to (NE ID to response entry), rebuilt from rsp so that switch results can be
         * written into the existing entries in place.
         */
        Map<byte[], Map<Integer, AsnNeUserOneRet>> userNeRetMap = new HashMap<byte[], Map<Integer, AsnNeUserOneRet>>();

        AsnSetNeUserPwdReq req = null;

        AsnNeUserBulkRet rsp = null;

        Task task = null;

        NeSwitchUserInfoMap(AsnSetNeUserPwdReq req, AsnNeUserBulkRet rsp, Task task) {
            this.req = req;
            this.rsp = rsp;
            this.task = task;
        }

        // 建立userNe和RetRsp之间的关联关系
        private void calcUserNeRetMap() {
            // Must run after encodeRsp has added all entries to rsp; a later entry with the same
            // user array and NE ID replaces an earlier one.
            int size1 = rsp.size();

            for (int i = 0; i < size1; i++) {
                AsnNeUserOneRet nersp = (AsnNeUserOneRet) rsp.get(i);

                Map<Integer, AsnNeUserOneRet> usermap = userNeRetMap.get(nersp.neuser);

                if (null == usermap) {
                    usermap = new HashMap<Integer, AsnNeUserOneRet>();
                    userNeRetMap.put(nersp.neuser, usermap);
                }

                usermap.put(nersp.neId, nersp);
            }
        }

        /**
         * Duplicates are kept, so adding the same NE twice lists it twice in the generated
         * request.
         */
        void addNeInfo(BigInteger neId, byte[] neuser) {
            List<BigInteger> neuserList = userNeListMap.get(neuser);

            if (null == neuserList) {
                neuserList = new ArrayList<BigInteger>();
                userNeListMap.put(neuser, neuserList);
            }

            neuserList.add(neId);
        }

        /**
         * 切换网元用户
         */
        @SuppressWarnings("deprecation")
        void switchNesvcNEUser() {
            // The user-to-entry map is rebuilt before any message is sent because switch results
            // are written through it.
            calcUserNeRetMap();
            Set<Entry<byte[], List<BigInteger>>> entrys = userNeListMap.entrySet();

            for (Entry<byte[], List<BigInteger>> entry : entrys) {
                switchNesvcNEUser(entry.getKey(), entry.getValue());
            }

        }

        @SuppressWarnings("deprecation")
        private void switchNesvcNEUser(byte[] user, List<BigInteger> neList) {
            AsnSetCurNeUserReq svcreq = generateReq(user, neList);
            IMessageSession session = new MdpSessionImpl();
            AsnBulkReturn svcrsp = new AsnBulkReturn();
            int ret =
                session.sendSyncMessage(
                    '\u0fc9',
                    (byte) 0,
                    2117639,
                    svcreq, svcrsp);

            // 返回码-4时不填写结果
            if (ret == -4) {
                // The response entries keep the password-change result set by encodeRsp.
                return;
            }

            if (ret != 0) {
                // Any other non-zero code appends a new failed entry for every NE of every user
                // group, carrying the message return code, while the existing entries stay
                // unchanged.
                fillExcuteRet(ret);
            } else {
                // On success only matching entries get a new ret; IDs in svcrsp with no entry for
                // this user are skipped.
                fillSwitchRet(userNeRetMap.get(user), svcrsp);
            }
        }

        private void fillSwitchRet(Map<Integer, AsnNeUserOneRet> userretmap,
            AsnBulkReturn svcrsp) {
            int size2 = svcrsp.size();
            for (int i = 0; i < size2; i++) {
                AsnOneReturn oneret = (AsnOneReturn) svcrsp.get(i);
                AsnNeUserOneRet neoneret = userretmap.get(oneret.id.intValue());

                if (null != neoneret) {
                    neoneret.ret = oneret.ret;
                }

            }

        }

        private void fillExcuteRet(int retcode) {
            Set<Entry<byte[], List<BigInteger>>> entrys = userNeListMap.entrySet();

            for (Entry<byte[], List<BigInteger>> entry : entrys) {

                List<BigInteger> neids = entry.getValue();

                for (BigInteger neid : neids) {
                    AsnNeUserOneRet oneret = new AsnNeUserOneRet();
                    oneret.neId = neid.intValue();
                    oneret.ret.isSuccess = false;
                    oneret.ret.retCode = BigInteger.valueOf(retcode);
                    rsp.add(oneret);
                }
            }
        }

        private AsnSetCurNeUserReq generateReq(byte[] user, List<BigInteger> neList) {
            AsnSetCurNeUserReq svcreq = new AsnSetCurNeUserReq();
            svcreq.neUser = user;
            // The request's password bytes go into the message as given, together with the
            // request's user ID.
            svcreq.pwd = req.password;
            svcreq.userId = req.userId;

            for (BigInteger neid : neList) {
                svcreq.neIdList.add(neid);
            }

            return svcreq;
        }

    }

    /**
     * 修改用户密码响应消息
     * 
     * @param req
     *            请求消息
     * @param rsp
     *            响应消息
     */
    private void encodeRsp(AsnSetNeUserPwdReq req, AsnNeUserBulkRet rsp, Task task) {

        AsnNeUserOneRet oneRet = null;
        AsnNeUserType asnUser = null;
        // Candidates are collected while the loop builds rsp; the switch itself runs once after
        // the loop.
        NeSwitchUserInfoMap neSwitchMap = new NeSwitchUserInfoMap(req, rsp, task);

        // 判断当前是否是标准化的南向接口模块
        boolean isSBImode = false;

        // SBI mode stays false when the communication parameter service is not available.
        if (null != TEServiceCenter.getCommuParaService()) {
            isSBImode = TEServiceCenter.getCommuParaService().isSBIMode();
        }

        int size = req.neUserList.size();

        for (int i = 0; i < size; i++) {
            asnUser = (AsnNeUserType) req.neUserList.get(i);
            oneRet = new AsnNeUserOneRet();
            oneRet.neId = asnUser.getNEID();
            oneRet.neuser = asnUser.neuser;
            if (null != asnUser.neUserId) {
                oneRet.neUserId = asnUser.neUserId.intValue();
            }

            oneRet.encType = BigInteger.valueOf(2L);

            // An error for the whole request overrides the results for each NE, so every entry
            // gets the same converted error.
            if (null != err) {
                // 请求错误
                oneRet.ret = TENEUserCommonUtil.convertToAsnSingleReturn(err);
            } else if (null != neErrorMap) {
                oneRet.ret = neErrorMap.get(asnUser.getNEID());
            }

            // Only NEs whose change succeeded are queued for the user switch.
            if (isSBImode && oneRet.ret.isSuccess) {
                neSwitchMap.addNeInfo(asnUser.neId, asnUser.neuser);
            }

            rsp.add(oneRet);

            String username = new String(asnUser.neuser);
            // 记录操作日志
            String operateDesc = TESecResourceMgr.getInstance().getRes(
                    "NESECURITY_USERNAME")
                    + "=" + username;
            // Logs the NE user name with the password-change code, read before any later switch
            // result replaces ret.
            TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(),
                    asnUser.getNEID(), task, oneRet.ret.retCode.intValue(),
                    operateDesc);
        }

        if (isSBImode) {
            neSwitchMap.switchNesvcNEUser();
        }

    }

    /**
     * 处理错误信息
     * 
     * @return 返回错误信息Map
     */
    private Map<Integer, AsnSingleReturn> dealErrorMessage(
        Collection<ChangeMyPassword> mos, Map<VmfMO, ErrorInfo> moErrorMap) {
        // An empty map, not null, is returned when either input is null; isOperSuccess then counts
        // every NE as successful.
        Map<Integer, AsnSingleReturn> neErrMap = new HashMap<Integer, AsnSingleReturn>();
        if (null == mos || null == moErrorMap) {
            return neErrMap;
        }
        ErrorInfo err = null;
        AsnSingleReturn singleRet = null;
        for (ChangeMyPassword mo : mos) {

            // The lookup uses the same MO objects that setPwdAction queued; an MO with no recorded
            // error passes null to the converter.
            err = moErrorMap.get(mo);
            singleRet = TENEUserCommonUtil.convertToAsnSingleReturn(err);
            // Keyed by device ID, so two users on the same NE keep only the result of the last MO.
            neErrMap.put(mo.getDevID(), singleRet);

        }

        return neErrMap;
    }

    /**
     * 保存网元修改密码到数据库
     * 
     * @param req
     *            请求消息
     */
    private void syncNeCurUserPwd(final AsnSetNeUserPwdReq req) {
        // Nothing is stored when AsnTranslatorUtil.isSuccess rejects the error recorded by
        // setPwdAction.
        if (!AsnTranslatorUtil.isSuccess(err)) {
            return;
        }
        AsnNeUserList neUserList = req.neUserList;
        int size = neUserList.size();
        AsnNeUserType asnUser = null;

        // The request password is decrypted once and re-encrypted with EncryptUtils; the plain
        // bytes are cleared right after, and every NE reuses the same encrypted string.
        byte[] tmpPassword = FrameCipherUtil.decrypt(new String(req.password));
        String encryNEPWD = EncryptUtils.encryptAESByte2Str(tmpPassword);

        StringUtil.clearBytes(tmpPassword);

        for (int i = 0; i < size; i++) {
            asnUser = (AsnNeUserType) neUserList.get(i);
            // A missing map or entry counts as success, so NEs without a recorded error are synced
            // too.
            if (isOperSuccess(asnUser.getNEID(), neErrorMap)) {
                syncNeCurUserPwd(asnUser.getNEID(), new String(asnUser.neuser), encryNEPWD);
            }
        }
    }

    /**
     * 保存网元修改密码到数据库
     * 
     * @param devID
     *            网元设备id
     * @param neUserName
     *            网元用户名
     * @param encryNEPWD
     *            加密后网元密码
     */
    private void syncNeCurUserPwd(int devID, String neUserName, String encryNEPWD) {
        // Only VMFException is caught and logged; other exceptions reach the caller.
        try {
            // Fixed non-zero start value; only a result of 0 allows the database update below.
            int result = 1107499878;

            //区分当前进程
            ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();

            //当前进程为ne进程
            if ('\u0fbb' == procInfo.getProcID().charValue()) {
                // Decrypts the stored string back to bytes for the NE login; the bytes are cleared
                // afterwards whether or not the service was present.
                byte[]  strEncryPwd = EncryptUtils.decryptAES(encryNEPWD);

                if(null != TEServiceCenter.getNEQxCommonOperationService())
                {
                    result =
                    TEServiceCenter.getNEQxCommonOperationService().loginNe(devID, neUserName, strEncryPwd).getErrcode();
                }
                StringUtil.clearBytes(strEncryPwd);
            }

            // 默认进程
            else {
                INetConfService netConfService=Activator.getNetConfService();

                // In any other process the encrypted string is handed to the NETCONF service to
                // change the NE user's password.
                result = netConfService.modifyNetconfUserPWD(devID,neUserName, encryNEPWD, false);
            }

            // The database is updated only outside the process checked above and only when the
            // change returned 0.
            if (('\u0fbb' != procInfo.getProcID().charValue()) && (0 == result)) {
                // 修改到DB中
              Context ctx = new Context();
              IMOChangeRecord<TECommuNE> record =ctx.addChangeRecord(TECommuNE.class);
              IDao dao=DaoFactory.getInstance().getDefaultVmfDao(ctx);
              Collection<TECommuNE> teCommuNEs =dao.queryByNeID(TECommuNE.class,Arrays.asList(devID), false);
              // Only the first TECommuNE found for the device is updated; if none is found, only
              // an info log is written.
              TECommuNE teCommuNE =  teCommuNEs.isEmpty()?null:teCommuNEs.iterator().next();
              if (null == teCommuNE ) {
                    getLogger().info("modify ne pasword failed, when modify TECommuNE MO!");
                } else {
                    teCommuNE.setDevEncryptPassword(encryNEPWD);
                 // Only devEncryptPassword is listed as modified on the change record taken from
                 // the same context the DAO uses.
                 record.addModify(teCommuNE, Arrays.asList("devEncryptPassword"));
                dao.merge(TECommuNE.class,false);
             }
            }

        } catch (VMFException e) {
            getLogger().error(
                    "Error message->Fail to modify current user password, neid is " + devID);

        }
    }

    /**
     * 判断是否成功返回
     * 
     * @param neId
     *            网元id
     * @param neErrorMap
     *            错误信息Map
     * @return true/false
     */
    private boolean isOperSuccess(int neId, Map<Integer, AsnSingleReturn> neErrorMap) {
        if (null == neErrorMap || null == neErrorMap.get(neId)) {
            return true;
        }
        return neErrorMap.get(neId).isSuccess;
    }
}
