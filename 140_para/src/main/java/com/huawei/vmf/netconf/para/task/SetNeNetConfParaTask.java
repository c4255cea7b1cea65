/*
 * Applies a batch of NETCONF connection settings for network elements. decode turns the ASN
 * request into NetConfPara entries, each with an autosync flag. The stored communication
 * parameters for those device IDs are fetched and the entries are split into updates of existing
 * records and additions, and both batches are persisted. getErrorCode then creates a session pool
 * per entry, starts a manual device sync for successful entries flagged autosync, and fills the
 * response code and per-device error list. A VMFException marks every entry as failed, and the
 * operation log is written in finally with the final result.
 */
package com.huawei.vmf.netconf.para.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.model.NECommuParamDTO;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.service.impl.AbstractNetConfParaOper;
import com.huawei.vmf.netconf.para.service.impl.NetconfCommHandler;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 设置网元接口参数
 *
 */
public class SetNeNetConfParaTask extends AbstractNetConfParaOper implements
        IQTask<QAsnSetNeNetConfParaReq, QAsnSetNeNetConfParaRsp>
{

    /**
     * Extended-attribute name whose value, when exactly "true", flags an entry for a manual sync
     * after its session pool is created.
     */
    private static final String AUTO_SYNC_KEY = "autosync";

    private static final Logger LOGGER = LoggerFactory.getLogger(SetNeNetConfParaTask.class);

    /**
     * Shared across all task instances; getErrorCode uses it to create one session pool per
     * requested device.
     */
    private static NetconfCommHandler netConfHandler = new NetconfCommHandler();

    /**
     * netconf参数
     */
    private static Set<String> netconfParaNoKeyAttrNames = new LinkedHashSet<String>();
    
    /**
     * Runs once at class load; the LinkedHashSet keeps these nine attribute names in the order
     * they are added.
     */
    static
    {
        
        netconfParaNoKeyAttrNames.add("devIP");
        netconfParaNoKeyAttrNames.add("userName");
        netconfParaNoKeyAttrNames.add("password");
        netconfParaNoKeyAttrNames.add("port");
        netconfParaNoKeyAttrNames.add("privateKey");
        netconfParaNoKeyAttrNames.add("passwordPhrase");
        netconfParaNoKeyAttrNames.add("authMode");
        netconfParaNoKeyAttrNames.add("loginTimeout");
        netconfParaNoKeyAttrNames.add("responseTimeout");

    }
    
    /**
     * <pre>
     * Title: execute
     * Description: 设置netconf参数
     * </pre>
     * @param req
     * @param rsp
     * @param task
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute(QAsnSetNeNetConfParaReq req, QAsnSetNeNetConfParaRsp rsp, Task task)
    {
        // This preset code remains in the response and the log only if an exception other than
        // VMFException leaves the try block, because the empty, success and VMFException paths all
        // overwrite it.
        rsp.result.result = 1107498880;
        // Declared outside the try so the catch block can reach the decoded entries.
        Map<NetConfPara, Boolean> netconfParas = null;
        int userID = WriteLog.getUserIDFromTask(task);
        int cmdID = task.getMsg().mheader.cmdCode;
        String ipAddr = WriteLog.getClientIpFromTask(task);
        int errorCode = 0;
        try
        {
            // 解析请求信息
            netconfParas = decode(req);
            // An empty request counts as success, and the finally block still logs it with
            // errorCode 0.
            if (CollectionUtils.isEmpty(netconfParas))
            {
                LOGGER.info("createNetconfParas is empty.");
                rsp.result.result = 0;
                return;
            }
            // One batch query covers all requested device IDs. parseMap keys the stored records by
            // NetConfPara so they can be matched to request entries through NetConfPara equality.
            List<Integer> devIds = netconfParas.keySet().stream().map(NetConfPara::getDevID).collect(Collectors.toList());
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIds);
            Map<NetConfPara, NECommuParamDTO> netConfParaNECommuParamDTOMap = NECommuParamsUtil.parseMap(neCommuParamsDTO);
            List<NetConfPara> tmpExistNetconfParas = new ArrayList<>(netConfParaNECommuParamDTOMap.keySet());
            // 获取已存在的netconf通道
            Set<NetConfPara> existNetconfParas = new HashSet<NetConfPara>();
            // The copy into a HashSet gives constant-time contains checks in the loop below.
            if (!CollectionUtils.isEmpty(tmpExistNetconfParas))
            {
                existNetconfParas.addAll(tmpExistNetconfParas);
            }
            List<NECommuParamDTO> modifyNECommuParamDTOs = new ArrayList<>();
            List<NECommuParamDTO> addNECommuParamDTOs = new ArrayList<>();
            // 将已存在的列设置为修改，不存在的设置需为新增
            for (NetConfPara netconfPara : netconfParas.keySet())
            {
                // A match updates the stored DTO from the request entry and queues it for
                // batchModify; an entry without a match becomes a new DTO for batchAdd.
                if (existNetconfParas.contains(netconfPara))
                {
                    NECommuParamDTO neCommuParamDTO = netConfParaNECommuParamDTOMap.get(netconfPara);
                    neCommuParamDTO.parseNECommuParamDTO(netconfPara);
                    modifyNECommuParamDTOs.add(neCommuParamDTO);
                }
                else
                {
                    addNECommuParamDTOs.add(NECommuParamsUtil.netConfPara2DTO(netconfPara));
                }
            }

            // Modifications are written before additions. If either batch call throws a
            // VMFException, getErrorCode is never reached and no session pool is created.
            NECommuParamsUtil.batchModify(modifyNECommuParamDTOs);

            NECommuParamsUtil.batchAdd(addNECommuParamDTOs);
            // Returns 0 only when every session pool was created; otherwise it returns the same
            // failure code it wrote to the response.
            errorCode = getErrorCode(rsp, netconfParas);
            // 如果大于一个，则分别返回结果，有的成功，有的失败
        }
        catch (VMFException e)
        {
            LOGGER.error("setNeNetConfParaTask VMFException. {}", e);
            // Every request entry receives the exception's code and message, replacing any errors
            // already collected.
            setErrorResults(rsp, netconfParas.keySet(), e.getErrorCode(), e.getErrorMessage());
            errorCode = e.getErrorCode();
        }
        finally
        {
            // Runs on every path, including the early return for an empty request, so each call
            // logs its final response result.
            writeDeviceOperLog(userID, cmdID, errorCode, rsp.result.result, ipAddr, null);
        }

    }

    /**
     * A createSessionPool result of 0 counts as success; any other value is recorded as that
     * device's error code. For example, with three entries and one failure the result is
     * 1107499879; with all three failing it is 1107499878.
     */
    private int getErrorCode(QAsnSetNeNetConfParaRsp rsp, Map<NetConfPara, Boolean> netconfParas)
    {
        boolean success = true;
        int failNum = 0;
        int errorCode = 0;
        for (Map.Entry<NetConfPara, Boolean> netconfParaEntry : netconfParas.entrySet())
        {
            NetConfPara netconfPara = netconfParaEntry.getKey();
            int result = netConfHandler.createSessionPool(netconfPara.getDevIP(), netconfPara);
            if (0 == result)
            {
                // Only entries whose pool was created and whose autosync flag is true trigger a
                // sync.
                if (Boolean.TRUE.equals(netconfParaEntry.getValue()))
                {
                    notifySyncData(netconfPara);
                }
            }
            else
            {
                failNum += 1;
                success = false;
                addErrorInfo(rsp.result, netconfPara, result, null);

            }
        }
        if (success)
        {
            rsp.result.result = 0;
        }
        else if (failNum == netconfParas.size())
        {
            rsp.result.result = 1107499878;
            errorCode = 1107499878;
        }
        else
        {
            rsp.result.result = 1107499879;
            errorCode = 1107499879;
        }
        return errorCode;
    }

    /**
     * Looks up ISyncService and starts a manual sync of the device with an empty list and one
     * listener. Any exception is only logged, so a sync failure never changes the set result.
     */
    private void notifySyncData(NetConfPara netConfPara)
    {
        try
        {
            ISyncService service = Activator.getService(ISyncService.class);
            service.manualSyncDevice(netConfPara.getDevID(), new ArrayList<>(),
                    new ISynchronizeJobProgressListener[] { new CustSynchronizeJobProgressListener() });
        }
        catch (Exception e)
        {
            LOGGER.error("notifySyncData failed. devID={}", netConfPara.getDevID());
        }
    }
    
    /**
     * Creates the error list lazily, so repeated failures append to one list. Each entry carries
     * the device ID as objID and the device IP as objName.
     */
    private void addErrorInfo(QAsnErrInfoReturn errInfo, NetConfPara netconfPara, int errorCode, String errorMessage)
    {
        if (null == errInfo.errList)
        {
            errInfo.errList = new QAsnErrInfoList();
        }
        QAsnErrInfo errorInfo = new QAsnErrInfo();
        errorInfo.objID.add(netconfPara.getDevID());
        errorInfo.objName = AsnUtil.getBytes(netconfPara.getDevIP());
        errorInfo.errCode = errorCode;
        // getErrorCode passes null here, so those entries carry no operation description.
        errorInfo.strOperDesc = AsnUtil.getBytes(errorMessage);
        errInfo.errList.add(errorInfo);
    }

    /**
     * The LinkedHashMap keeps request order for session creation and error reporting. A repeated
     * equal entry keeps its first key and position, but its autosync flag is replaced by the later
     * one.
     */
    @SuppressWarnings("rawtypes")
    private Map<NetConfPara, Boolean> decode(QAsnSetNeNetConfParaReq req)
    {
        Map<NetConfPara, Boolean> netConfParas = new LinkedHashMap<NetConfPara, Boolean>();
        for (Object obj : req.lstNetConfPara)
        {
            QAsnNeNetConfPara asn = (QAsnNeNetConfPara) obj;
            NetConfPara netConfPara = new NetConfPara();
            netConfPara.setDevID(asn.neID);
            netConfPara.setDevIP(StringUtil.globalString(asn.devIP));
            netConfPara.setAuthMode(asn.authMode.intValue());
            netConfPara.setLoginTimeout(asn.loginTimeout.intValue());
            netConfPara.setPort(asn.port.intValue());
            netConfPara.setResponseTimeout(asn.responseTimeout.intValue());
            netConfPara.setUserName(StringUtil.globalString(asn.userName));
            // Each secret is encoded and set only when isInvalidPwd rejects it; otherwise the
            // password is left unset.
            if (!NetconfParaUtil.isInvalidPwd(asn.password))
            {
                netConfPara.setPassword(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.password));
            }
            if (!NetconfParaUtil.isInvalidPwd(asn.privateKey))
            {
                netConfPara.setPrivateKey(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.privateKey));
                // A passphrase is considered only alongside a valid private key. Without a valid
                // key, both the key and the passphrase are forced to empty strings.
                if (!NetconfParaUtil.isInvalidPwd(asn.passwordPhrase))
                {
                    netConfPara.setPasswordPhrase(com.huawei.vmf.common.tool.StringUtil.frame2PlatformEncode(asn.passwordPhrase));
                }
            }
            else
            {
                netConfPara.setPrivateKey("");
                netConfPara.setPasswordPhrase("");
            }
            
            // Takes the value of the first "autosync" attribute and skips null items. If the
            // attribute is absent, the value stays null, which yields false below.
            String autoSyncStr = null;
            if (null != asn.poExAttrList)
            {
                for (Object o : asn.poExAttrList)
                {
                    if (null == o)
                    {
                        continue;
                    }
                    QAsnNameAndValueString entry = (QAsnNameAndValueString) o;
                    if (!AUTO_SYNC_KEY.equals(StringUtil.globalString(entry.name)))
                    {
                        continue;
                    }
                    autoSyncStr = StringUtil.globalString(entry.value);
                    break;
                }
            }
            LOGGER.info("QAsnNeNetConfPara={},{}", netConfPara, autoSyncStr);
            // The comparison is case-sensitive: "true" enables sync, while "TRUE" or a missing
            // value gives false.
            netConfParas.put(netConfPara, Boolean.TRUE.toString().equals(autoSyncStr));
        }
        return netConfParas;
    }
    
    /**
     * Sets the all-failed code and, when entries exist, builds a fresh error list with one item
     * per entry. An empty or null collection changes only the result code.
     */
    private void setErrorResults(QAsnSetNeNetConfParaRsp rsp, Collection<NetConfPara> netconfParas, int errorCode,
            String errorMessage)
    {
        rsp.result.result = 1107499878;
        if (CollectionUtils.isEmpty(netconfParas))
        {
            return;
        }
        rsp.result.errList = new QAsnErrInfoList();
        for (NetConfPara netconfPara : netconfParas)
        {
            addErrorInfo(rsp.result, netconfPara, errorCode, errorMessage);
        }
    }

    /**
     * Listener handed to the manual sync; its empty handleProgress discards progress reports.
     */
    private static class CustSynchronizeJobProgressListener implements ISynchronizeJobProgressListener
    {

        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail)
        {
        }

    }

}
