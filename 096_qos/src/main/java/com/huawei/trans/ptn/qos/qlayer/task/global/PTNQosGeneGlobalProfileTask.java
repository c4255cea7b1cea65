/*
 * Saves each global QoS policy in the request as a profile by sending one synchronous message per
 * policy to the profile process. After the loop it sends that process a single reliable event
 * listing every policy that saved successfully. executeTask drives the loop: getParamFromBaseInfo
 * builds a key/value map from each policy, convertBaseInfo2QAsn turns it into the wire request,
 * and writeOperLog reads the same map back for the operation log, so the keys must agree across
 * all three. Each policy's outcome goes into its own errCode while the overall result stays
 * success, and progress moves from 10 toward 100 as policies are processed.
 */
package com.huawei.trans.ptn.qos.qlayer.task.global;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileDREInfo;
import com.huawei.network.qasn.m_q_profile.QAsnProfileDREInfolist;
import com.huawei.network.qasn.m_q_profile.QAsnUpdateProfileDRERpt;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGenerateGlobalQosProfileReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGenerateGlobalQosProfileRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEResourceManager;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * important 保存全局模板入库
 * 
 */
public class PTNQosGeneGlobalProfileTask extends
        AbstractQTask<AsnPTNGenerateGlobalQosProfileReq, AsnPTNGenerateGlobalQosProfileRsp> {
    /** important 发送给profile的事件 */
    private static final int QEvent_UpdateProfileDRE = 0x110F8;

    /**
     * important 保存全局模板入库 事件码
     */
    private static final int GLOBAL_QOS_PROFILE_SAVE_CODE = 0xB00B2E;

    /** important profile process proc id constant */
    private static final int PROFILE_PROC_ID = 0x0BDC;

    /** 进度条最大百分值 */
    private static final int QOS_PROFILE_MAX_PROGRESS = 100;

    /** 普通模板总进度值 */
    private static final int QOS_PROFILE_TOTAL_PROGRESS_PERCENT = 80;

    private static final int ZERO = 0;

    /** 进度起始值 */
    private static final int PROGRESS_START_INDEX = 10;

    /** Qos 模板的默认创建个数 */
    private static final int PF_PTN_QOS_PROFILE_DEFAULT_NUM = 1;

    /** 任务进度管理对象 */
    private TETaskProgressMgr tETaskProgressMgr = null;

    /* 操作日志资源的常量 */
    private static final String KEYNAME_SAVEGLOBALFORMAT = "SAVEGLOBALFORMAT";

    /**
     * Prefix joined with the business type (3000 plus the policy type) to form a resource key; for
     * example, policy type 5 gives the key POLICYTYPE_3005.
     */
    private static final String KEYNAME_POLICYTYPE = "POLICYTYPE_";

    /**
     * <p>
     * important 保存全局模板入库 <br>
     * </p>
     */
    @Override
    protected void executeTask(AsnPTNGenerateGlobalQosProfileReq sReq, AsnPTNGenerateGlobalQosProfileRsp sRsp,
            Task task) {
        getLogger().info("start save GlobalProfile, neID:" + sReq.neID);

        // 填充APAR层的错误描述
        sRsp.result = TECommonUtils.buildAsnSingleReturn(true, ZERO, AsnUtil.getBytes(""));
        // The response carries the same list object as the request, so the errCode values set on
        // each policy in the loop below are what the caller sees; the top-level result is set to
        // success whatever happens to individual policies.
        sRsp.qosPlcyBaseInfoList = sReq.qosPlcyBaseInfoList;

        // Holds either the transport return code or the profile process's own result code for the
        // current policy, and is passed to the operation log for that policy.
        int ret = ZERO;
        int neID = sReq.neID.intValue();
        int missionID = sReq.missionID.intValue();

        // important 发送给profile进程的数据拼装
        QAsnUpdateProfileDRERpt qasnRpt = new QAsnUpdateProfileDRERpt();
        qasnRpt.addlist = new QAsnProfileDREInfolist();

        // 进度条显示：开始
        int infoListCount = sReq.qosPlcyBaseInfoList.size();
        int progressStartIndex = PROGRESS_START_INDEX;
        int progressStep = 0;
        int percentRange = QOS_PROFILE_TOTAL_PROGRESS_PERCENT;
        // Integer division spreads 80 points across the policies: 3 policies give a step of 26, so
        // progress reads 10, 36, 62, 88 and then jumps to 100 at the end. An empty list avoids the
        // division by zero, and the loop below never runs.
        progressStep = 0 == infoListCount ? percentRange : percentRange / infoListCount;
        // The progress manager is looked up and registered for cancel handling; an exception here
        // is only logged.
        try {
            // 任务获取
            tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
            // 取消任务的进度处理
            tETaskProgressMgr.registerProgressCancel(task, missionID);
        } catch (Exception e) {
            getLogger().error("get progress fail. reason:" + e.toString());
        }

        // 初始进度条
        tETaskProgressMgr.setCurrentProgress(progressStartIndex);
        tETaskProgressMgr.sendProgress(null, progressStartIndex, 0, 0);

        // important 批量入库
        for (int baseInfoIndex = ZERO; baseInfoIndex < infoListCount; baseInfoIndex++) {
            // Each policy is handled on its own: its errCode is first preset to success and is
            // overwritten only on failure, and a failed policy does not stop the loop.
            final AsnPTNQosPlcyBaseInfo baseInfo = (AsnPTNQosPlcyBaseInfo) sReq.qosPlcyBaseInfoList
                    .get(baseInfoIndex);
            // 填充APAR层的错误描述
            baseInfo.errCode = TECommonUtils.buildAsnSingleReturn(true, ZERO, AsnUtil.getBytes(""));
            // 参数：键值对获取
            Map<String, String> paramList = getParamFromBaseInfo(neID, baseInfo);
            // QAsn格式转换
            QAsnProfileCommParaAReq req = convertBaseInfo2QAsn(paramList);
            // 接口响应
            QAsnProfileCommParaARsp rsp = new QAsnProfileCommParaARsp();
            // MDP接口
            IMessageSession session = new MdpSessionImpl();
            // 入库处理
            getLogger().info(
                    "send profile message to profile process, policyId:" + baseInfo.iPlcyID.toString()
                            + " policyName:" + Arrays.toString(baseInfo.strPolicyName) + " Type:"
                            + baseInfo.iType.value);
            // Blocking call to the profile process. A nonzero return means the exchange itself
            // failed, rsp is not read, and that return value becomes the policy's error code.
            ret = session.sendSyncMessage((char) PROFILE_PROC_ID, (byte) 0, GLOBAL_QOS_PROFILE_SAVE_CODE, req, rsp);
            if (ZERO == ret) {
                // When the exchange succeeds, the profile process's own result decides success,
                // and ret takes that value so the operation log records it.
                ret = rsp.result.result;
                getLogger().info("[GenerateGlobalProfile]Req:{},Rsp:{}",
                        new Object[] { AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()),
                                AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()) });
                if (0 == rsp.result.result) {
                    // Only policies that saved successfully are added to the report sent after the
                    // loop. Here businesstype uses the same 3000 offset and the same device type
                    // lookup as getParamFromBaseInfo, so the report matches what was saved.
                    QAsnProfileDREInfo addInfo = new QAsnProfileDREInfo();
                    addInfo.neid = AsnUtil.bigIntegerValue(neID);
                    addInfo.profilename = baseInfo.strPolicyName;
                    addInfo.businesstype = AsnUtil.bigIntegerValue(3000 + baseInfo.iType.value);
                    addInfo.devtype = AsnUtil.bigIntegerValue(PTNQosQlayerCommon.getInstance().getDevTypeByDevID(
                            neID, baseInfo.iType.value));
                    addInfo.profileindex = baseInfo.iPlcyID;
                    // 拼装成功的网元列表
                    qasnRpt.addlist.add(addInfo);
                } else {
                    // 填充APAR层的错误描述
                    baseInfo.errCode = TECommonUtils.buildAsnSingleReturn(false, ret, AsnUtil.getBytes(""));
                }
            } else {
                getLogger().error("the result from profile process is fail");
                // 填充APAR层的错误描述
                baseInfo.errCode = TECommonUtils.buildAsnSingleReturn(false, ret, AsnUtil.getBytes(""));
            }

            // 进度条进度
            progressStartIndex += progressStep;
            // Progress advances after every policy, whether it succeeded or failed.
            tETaskProgressMgr.sendProgress(null, progressStartIndex, 0, 0);

            // 写操作日志
            writeOperLog(paramList, ret, TESecurityVerifyUtil.getUserIDFromToken(task), task);
        }

        // important 事件发送给profile进程同步
        getLogger().info("start sync ne to profile process");
        // One report covering all successes is sent after the loop; a failure to send it is only
        // logged, and the task still sends the final progress of 100.
        IMessageSession session = new MdpSessionImpl();
        try {
            getLogger().info("[UpdateProfileDRE]{}:{}",
                    new Object[] { qasnRpt.getClass().getName(),
                            AsnUtil.toString(qasnRpt, AsnUtil.getRequestAsnPrintTruncateSize()) });
            session.sendReliableEvent(QEvent_UpdateProfileDRE, qasnRpt);
        } catch (VMFException e) {
            getLogger().error("sync ne to profile process fail. reason:" + e.toString());
        }

        // 进度条显示：结束
        tETaskProgressMgr.sendProgress(null, QOS_PROFILE_MAX_PROGRESS, 0, 0);
        getLogger().info("save GlobalProfile end");
    }

    /**
     * <p>
     * important 写操作日志<br>
     * </p>
     * 
     * @param paramList
     * @param ret
     * @param userID
     * @param task
     */
    private void writeOperLog(Map<String, String> paramList, int ret, int userID, Task task) {
        // 根据任务信息，获取操作者IP信息
        MSGHead msgHead = task.getMsg().mheader;
        // 操作名称
        int cmdID = 2180547;
        int iReturn = ret;
        int result = ret;
        // 操作者的类型
        int otid = 4;
        // 操作者的子类型
        int ostid = 1;
        String ipAddr = GetTerminalIP.getOperatorTerminalIPByMhead(msgHead);

        // 写操作日志辅助对象
        int neID = Integer.parseInt(paramList.get("DevID"));
        // These keys mirror those written by getParamFromBaseInfo, whose values are decimal
        // strings, so they parse back to the device ID, business type and policy ID.
        int businessType = Integer.parseInt(paramList.get("BusinessType"));
        int policyID = Integer.parseInt(paramList.get("ProfileIndex"));
        String policyName = paramList.get("{ProfileName}0");
        try {
            // 网元对象通过Cache直接获取
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
            // 操作对象：必要参数
            String operateObject = devInfo.getDevName();
            // 操作描述：必要参数，构造全局保存模板操作日志信息
            String profileTypeName = TEResourceManager.getResString(KEYNAME_POLICYTYPE + businessType);
            // The format resource takes the profile type name, policy ID and policy name in that
            // order; any exception from the device lookup, resource lookup, formatting or log
            // write is logged and does not affect the task.
            String operateDesc = String.format(TEResourceManager.getResString(KEYNAME_SAVEGLOBALFORMAT),
                    profileTypeName, policyID, policyName);
            WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
        } catch (Exception e) {
            getLogger().error("write operate log error.", e);
        }
    }

    /**
     * <p>
     * important 键值对编号起始参数：PTN<br>
     * </p>
     * 
     * @param neID
     * @param baseInfo
     * @return
     */
    private Map<String, String> getParamFromBaseInfo(int neID, AsnPTNQosPlcyBaseInfo baseInfo) {
        // 网元入参
        int iPolicyType = baseInfo.iType.value;
        int iProfileDevType = PTNQosQlayerCommon.getInstance().getDevTypeByDevID(neID, iPolicyType);
        // The business type is the policy type offset by 3000, so type 12 becomes 3012;
        // executeTask applies the same offset when it builds the report.
        int iBusinessType = 3000 + iPolicyType;

        Map<String, String> paramList = new HashMap<String, String>();
        paramList.put("DevID", String.valueOf(neID));
        paramList.put("BusinessType", String.valueOf(iBusinessType));
        paramList.put("DevType", String.valueOf(iProfileDevType));
        paramList.put("ProfileIndex", String.valueOf(baseInfo.iPlcyID));

        // ProfileCount is fixed at 1, so only the entries suffixed 0 describe a profile; the
        // policy name bytes are decoded with the platform default charset.
        paramList.put("ProfileCount", String.valueOf(PF_PTN_QOS_PROFILE_DEFAULT_NUM));
        paramList.put("{ProfileName}0", new String(baseInfo.strPolicyName));
        paramList.put("{PolicyID}0", String.valueOf(baseInfo.iPlcyID));
        return paramList;
    }

    /**
     * <p>
     * important 键值对到 ASN 对象转换器<br>
     * </p>
     * 
     * @param paramList
     * @return
     */
    private QAsnProfileCommParaAReq convertBaseInfo2QAsn(Map<String, String> paramList) {
        QAsnProfileCommParaAReq req = new QAsnProfileCommParaAReq();
        req.lstNVSList = new QAsnNVSList();
        // Every map entry, DevID included, becomes a name/value pair in HashMap iteration order,
        // which is unspecified; the DevID entry is also parsed into the network element ID list.
        for (Map.Entry<String, String> entry : paramList.entrySet()) {
            // 网元列表
            if (entry.getKey().equals("DevID")) {
                req.neIDList.add(Integer.valueOf(paramList.get(entry.getKey())));
            }
            // 键值对列表
            QAsnNameAndValueString nvPair = new QAsnNameAndValueString();
            // String.getBytes() encodes with the platform default charset, matching the decoding
            // in getParamFromBaseInfo.
            nvPair.name = entry.getKey().getBytes();
            nvPair.value = entry.getValue().getBytes();
            req.lstNVSList.addElement(nvPair);
        }
        return req;
    }

}
