/*
 * Reports an OAM standard type for each requested NE in two passes. preProcess answers NEs that
 * lack TPOAM support or global OAM capability with type 0 and collects the rest for a Global
 * query. Queried NEs get type 2 for Y.1731 and type 3 otherwise. Each answered ID goes into
 * neidList, and setRsp then marks every requested NE missing from it as an error. A VMFException
 * replaces the result with its error code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNEOamTypeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetNEOamType extends AbstractQTask<QAsnGetNEOamTypeReq, QAsnGetNEOamTypeRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNEOamType.class);

    /**
     * Default type for a queried NE whose standard is null or not Y.1731.
     */
    private static final int E2E_Y1711_Y1731 = 3;
    
    @Override
    protected void executeTask(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, Task task)
    {
        if (CollectionUtils.isEmpty(req.neIDList))
        {
            LOGGER.info("GetNEOamType executeTask() neIDList is empty.");
            rsp.oResult.result = 0;
            return;
        }
        // Collects every NE ID that received an answer from either pass, so setRsp can tell which
        // requested IDs got none.
        QAsnNEIDList neidList = new QAsnNEIDList();
        try
        {
            Collection<Integer> neIDs = new ArrayList<>();
            // A single Global is reused by preProcess, with its device ID overwritten per NE
            // before each capability check.
            Global global = new Global();
            preProcess(req, rsp, neidList, neIDs, global);
            
            Collection<Global> globalList = TpoamDao.newInstance()
                    .queryByNeID(Global.class, neIDs, 
                    false);
            // A null list leaves every queried NE unanswered, and setRsp then reports each of them
            // as an error.
            if (globalList != null)
            {
                QAsnNEOamType oamType = null;
                for (Global obj : globalList)
                {
                    oamType = new QAsnNEOamType();
                    oamType.neID = obj.getDevID();
                    oamType.iOamType = E2E_Y1711_Y1731;  //默认Y.1711&Y.1731类型

                    if (null != obj.getOamStandard() && 
                            Global.OAM_STANDARD_ENUM.Y1731.intValue() == obj.getOamStandard().intValue())
                    {
                        oamType.iOamType = 2;
                    }
                    neidList.add(obj.getDevID());
                    rsp.neTypeList.add(oamType);
                }
            } 
            rsp.oResult.result = 0;
            // Called after success is set, so it can overwrite the result with the error code.
            setRsp(req, rsp, neidList);
        }
        catch (VMFException e)
        {
            LOGGER.error("GetNEOamType executeTask error.{}", e.getErrorMessage());
            rsp.oResult.result = e.getErrorCode(); 
        } 
    }

    private void setRsp(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, QAsnNEIDList neidList)
    {
        // For a request of [5, 6, 7] where 5 is unsupported and the query returns only 6, neidList
        // holds [5, 6]. Since 3 > 2, NE 7 is reported.
        if (req.neIDList.size() > neidList.size())
        {
            QAsnNEIDList neids = req.neIDList;
            // neids is the request's own list, so removeAll removes the answered IDs from the
            // request itself, leaving only the unanswered ones.
            neids.removeAll(neidList);
            
            // The overall result and each per-NE error carry the same fixed code.
            rsp.oResult.result = 603980383;
            rsp.oResult.errList = new QAsnErrInfoList();
            for (Object obj : neids)
            {
                Integer neid = (Integer)obj;
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = 603980383;
                errInfo.objID.add(neid);
                // The error's object name is the device name looked up from the NE ID, as UTF-8
                // bytes.
                errInfo.objName = TPOamUtil.getDevNameByID(neid).getBytes(StandardCharsets.UTF_8);
                rsp.oResult.errList.add(errInfo);
            }
        } 
    }

    private void preProcess(QAsnGetNEOamTypeReq req, QAsnGetNEOamTypeRsp rsp, QAsnNEIDList neidList,
            Collection<Integer> neIDs, Global global)
    {
        for (Object obj : req.neIDList)
        {
            Integer devID = (Integer)obj;
            global.setDevID(devID);
            boolean isDevSupportTPOAM = TPOamUtil.isDevSupportTPOAM(devID);
            boolean hasCap = TPOamUtil.isSupportGlobalOam(global);
            // Failing either check answers the NE with type 0 and counts it as answered, so setRsp
            // never reports it as missing.
            if (!isDevSupportTPOAM ||
                    !hasCap)
            {                
                // 设备不支持TPOAM或不支持全局OAM
                neidList.add(devID);
                QAsnNEOamType neOamType = new QAsnNEOamType();
                neOamType.neID = devID;
                neOamType.iOamType = 0;
                rsp.neTypeList.add(neOamType);
            }
            else
            {  
                neIDs.add(devID);
            }
        }
    } 
}
