/*
 * Serves two QASN task commands for per-interface MAC address limits, each wrapped in the
 * tracker's begin and end callbacks. The query resolves the requested resource IDs to interfaces
 * and loads their stored VLAN MAC limit records from the default DAO by device, VR and interface
 * name. It groups the records into one response entry per interface, with one max-entry item per
 * record and the VLAN range expanded into single IDs. Requested interfaces without records still
 * get a successful entry with no limits. The set command hands the request and response to a
 * separate set task.
 */
package com.huawei.vmf.adapter.ifm.service.qservice;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimit;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntry;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntryList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mac.model.IfVlanMacLimit;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetIfMacLimitTask;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * QASN 的协议命令实现类
 *
 */
public class MacLimitTask
{
    private static final Logger logger = LoggerFactory.getLogger(MacLimitTask.class);

    /**
     * 查询端口的Mac地址限制
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537916, cmdForServer = 1)
    public void queryIfMacLimitByVlanIf(QAsnGetPtpMacLimitReq req, QAsnGetPtpMacLimitRsp rsp, Task task)
    {
        logger.info("queryIfVlanMacLimitByVlanIf begin");

        // The begin callback is matched by an end callback on both return paths, including the
        // early exit when no interfaces resolve.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QAsnErrInfoReturn errInfoRtn = rsp.oResult;
        // Nothing later in this method changes the overall result, so it stays 0 even when the DAO
        // query throws.
        errInfoRtn.result = 0;
        errInfoRtn.errList = new QAsnErrInfoList();

        QAsnPtpMacLimitList macLimitList = rsp.ptpMacLimitList;
        // The list is created only when the response carries none; entries are then appended to
        // whichever list is present.
        if (null == macLimitList)
        {
            macLimitList = new QAsnPtpMacLimitList();
            rsp.ptpMacLimitList = macLimitList;
        }
        QAsnUniResIDList resIdList = req.uniResIDList;
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The same parser is used later to turn each interface back into a resource ID for its
        // response entry.
        Collection<Interface> ifMos = fdnParser.getIndexMos(resIdList);

        if (CollectionUtils.isEmpty(ifMos))
        {
            logger.info("queryIfVlanMacLimitByVlanIf[The req's interface is empty.");
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
            return;
        }

        // Each probe sets only devID, vrID and ifName, the three fields the DAO query matches on.
        Collection<IfVlanMacLimit> ifVlanMacLimitArgs = new LinkedList<IfVlanMacLimit>();
        for (Interface ifMo : ifMos)
        {
            IfVlanMacLimit ifMacLimit = new IfVlanMacLimit();
            ifMacLimit.setDevID(ifMo.getDevID());
            ifMacLimit.setVrID(ifMo.getVrID());
            ifMacLimit.setIfName(ifMo.getIfName());
            ifVlanMacLimitArgs.add(ifMacLimit);
        }
        // Keys are new Interface objects built from each record, so grouping and the removal from
        // ifSet depend on Interface's equals and hashCode.
        Map<Interface, QAsnPtpMacLimit> ifMacMap = new HashMap<Interface, QAsnPtpMacLimit>();

        // Starts with every requested interface; each one matched by a record is removed, leaving
        // those with no stored limit.
        Set<Interface> ifSet = new HashSet<Interface>(ifMos);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            String[] fieldNames =
                new String[] {"devID", "vrID", "ifName"};
            // An interface can match several records, and each one becomes a separate max-entry
            // item under the same response entry.
            Collection<IfVlanMacLimit> ifVlanMacLimits = dao.queryByFields(IfVlanMacLimit.class, fieldNames, ifVlanMacLimitArgs, false);
            for (IfVlanMacLimit ifVlanMacLimit : ifVlanMacLimits)
            {
                QAsnPtpMacLimit macLimit = null;
                Interface ifMo = new Interface();
                ifMo.setDevID(ifVlanMacLimit.getDevID());
                ifMo.setVrID(ifVlanMacLimit.getVrID());
                ifMo.setIfName(ifVlanMacLimit.getIfName());
                ifSet.remove(ifMo);
                if (ifMacMap.containsKey(ifMo))
                {
                    macLimit = ifMacMap.get(ifMo);
                }
                else
                {
                    // The first record for an interface creates its entry, marked successful with
                    // code 0 and an empty reason, and adds it to the response list exactly once.
                    macLimit = new QAsnPtpMacLimit();
                    QAsnSingleReturn singleReturn = macLimit.poResult;
                    if (null == singleReturn)
                    {
                        singleReturn = new QAsnSingleReturn();
                        macLimit.poResult = singleReturn;
                    }
                    singleReturn.isSuccess = true;
                    singleReturn.retCode = 0;
                    singleReturn.reason = "".getBytes(StandardCharsets.UTF_8);
                    
                    macLimit.uniResID = fdnParser.getUniResID(ifMo);
                    ifMacMap.put(ifMo, macLimit);
                    macLimitList.add(macLimit);
                }
                QAsnPtpMacLimitMaxEntryList macLimitMaxEntryList = macLimit.maxEntryCfgList;
                QAsnPtpMacLimitMaxEntry macLimitMaxEntry = new QAsnPtpMacLimitMaxEntry();
                // Maximum and rate pass through int before becoming BigInteger, and every item
                // gets the operation type -1.
                macLimitMaxEntry.iMaxEntryCount = BigInteger.valueOf(ifVlanMacLimit.getMaximum().intValue());
                macLimitMaxEntry.iOperType = BigInteger.valueOf(-1L);
                macLimitMaxEntry.iRate = BigInteger.valueOf(ifVlanMacLimit.getRate().intValue());
                QAsnTinyIntList vlanIdList = macLimitMaxEntry.poVlanIDList;
                if (null == vlanIdList)
                {
                    vlanIdList = new QAsnTinyIntList();
                    macLimitMaxEntry.poVlanIDList = vlanIdList;
                }
                int vlanBegin = ifVlanMacLimit.getVlanBegin();
                int vlanEnd = ifVlanMacLimit.getVlanEnd();
                // Expands the inclusive range, e.g. begin 10 and end 12 add 10, 11 and 12; when
                // begin is greater than end nothing is added.
                for (int vlan = vlanBegin; vlan <= vlanEnd; vlan++)
                {
                    vlanIdList.add(vlan);
                }
                macLimitMaxEntryList.add(macLimitMaxEntry);
            }
            //未查到MAC地址限制的端口，填充错误码为0的返回消息
            for (Interface ifMo : ifSet)
            {
                // These entries come after all record-based entries, and since ifSet is a HashSet
                // their order among themselves need not follow the request order.
                QAsnPtpMacLimit macLimit = new QAsnPtpMacLimit();
                QAsnSingleReturn singleReturn = macLimit.poResult;
                if (null == singleReturn)
                {
                    singleReturn = new QAsnSingleReturn();
                    macLimit.poResult = singleReturn;
                }
                singleReturn.isSuccess = true;
                singleReturn.retCode = 0;
                singleReturn.reason = "".getBytes(StandardCharsets.UTF_8);
                macLimit.uniResID = fdnParser.getUniResID(ifMo);
                macLimitList.add(macLimit);
            }
        }
        catch (VMFException e)
        {
            // The exception is only logged; entries appended before it stay in the response and
            // the end callback still runs.
            logger.error("queryIfVlanMacLimitByVlanIf", e);
        }

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("queryIfVlanMacLimitByVlanIf end");
    }

    /**
     * 配置端口MAC地址限制
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537917, cmdForServer = 1)
    public void setIfMacLimitByVlanIf(QAsnSetPtpMacLimitReq req, QAsnSetPtpMacLimitRsp rsp, Task task)
    {
        logger.info("setIfMacLimitByVlanIf begin");

        TrackerWrapper.getInstance().taskBeginCallBack();
        // Setting is fully delegated; the end callback below reports whatever result the delegate
        // wrote into rsp.oResult.
        QAsnSetIfMacLimitTask setIfMacLimitTask = new QAsnSetIfMacLimitTask();
        setIfMacLimitTask.execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("setIfMacLimitByVlanIf end");
    }

}
