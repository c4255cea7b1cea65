/*
 * Answers a transmit-warp query for a list of ports. Each port key becomes a clock source name,
 * and the PTP compensation record for that name is read either live from the device or from stored
 * data, then copied into a response entry. executeTask drives the loop and the error handling, and
 * queryPortTransitWarp picks the source. getPtpPortFromDev runs the device poll, and
 * setPtpSrcCompenToAsn maps record fields onto the response entry. Failures arrive as
 * VMFExceptions and become per-device error entries; without best effort the first one stops the
 * loop.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarpList;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class ClockPortTransitWarpQueryTask extends AbstractQTask<QAsnQueryTransmitWarpReq, QAsnQueryTransmitWarpRsp>
{
    @Override
    protected void executeTask(QAsnQueryTransmitWarpReq req, QAsnQueryTransmitWarpRsp rsp, Task task)
    {
        // The list is created only when absent, so entries already present stay and still count
        // toward the result check at the end.
        if(null == rsp.oResult.errList)
        {
            rsp.oResult.errList = new QAsnErrInfoList();
        }
        boolean bBestEffort = false;
        
        // bestEffort is nullable and is checked for null first; only the value 1 enables it, so
        // null or any other value means stop at the first failing port.
        if(null != req.bestEffort && 1 == req.bestEffort)
        {
            bBestEffort = true;
        }
        
        boolean bQueryActual = false;
        if(1 == req.iQueryActual)
        {
            bQueryActual = true;
        }
        
        QAsnPortTransmitWarpList lstPortTransmitWarp = rsp.lstPortTransmitWarp;        
        QAsnPortTransmitWarp portWarp;
        QAsnPortIndexList lstPortKey = req.lstPortKey;
        String strIfName;
        int iDevID;
        QAsnPortIndex portIndex = null;
        for(int i=0,size=lstPortKey.size();i<size;i++)
        {
            portIndex = (QAsnPortIndex)lstPortKey.get(i);
            // The request's own index object is cleared of cliname and then reused as the response
            // entry's key, so the response carries the key without that field.
            portIndex.cliname = null;
            iDevID = portIndex.neID;
            strIfName = ClockUtil.getClockSourceName(iDevID, portIndex.slotID, portIndex.portID);
            try
            {
                // A fresh entry is built per port and added to the response only after the query
                // returns, so a port that throws leaves no entry. A port the device poll does not
                // match is still added, with only its key set.
                portWarp = new QAsnPortTransmitWarp();                
                portWarp.portKey = portIndex;
                queryPortTransitWarp(iDevID, strIfName, bQueryActual, portWarp);
                lstPortTransmitWarp.add(portWarp);
            }
            catch (VMFException e)
            {
                this.getLogger().error("queryPortTransitWarp failed, className="+ getClass().getName() + ", methodName=executeTask, iDevID=" + iDevID);
                String devName = ClockUtil.getDevNameByID(iDevID);
                // The exception's error code is passed in two argument positions, and the device
                // name is looked up again for the entry.
                this.addErrInfo(rsp.oResult, e.getErrorCode(), iDevID, devName, e.getErrorCode(), "");
                if(!bBestEffort)
                {
                    // Example with three ports where the second throws: without best effort the
                    // response holds port one and one error entry, and port three is never tried.
                    // With best effort it holds ports one and three and one error entry.
                    break;
                }
            }
        }
        // The result is 0 only when no error entry exists at all; a single failed port gives
        // 547401483 even in best-effort mode, where other ports were still returned.
        if (rsp.oResult.errList.isEmpty())
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 547401483;
        }
    }
    
    private void queryPortTransitWarp(int iDevID, String strIfName, boolean bQueryActual, QAsnPortTransmitWarp portWarp) throws VMFException
    {
        // The probe record is keyed by device ID, VR ID 0 and clock source name; the same key
        // serves both the device poll and the stored-data lookup.
        PtpSrcCompen tmpPortSrc = new PtpSrcCompen();
        tmpPortSrc.setDevID(iDevID);
        tmpPortSrc.setVrID(0);
        tmpPortSrc.setPtpClkSrcName(strIfName);
        
        Collection<PtpSrcCompen> ptpSrcs = null;
        if(bQueryActual)
        {
            // In actual mode the probe is replaced by the device's matching record, which can be
            // null; setPtpSrcCompenToAsn then leaves the entry unfilled.
            tmpPortSrc = getPtpPortFromDev(tmpPortSrc);
            setPtpSrcCompenToAsn(tmpPortSrc, portWarp);
        }
        else
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            ptpSrcs = dao.queryByKey(PtpSrcCompen.class, Arrays.asList(new PtpSrcCompen[]{tmpPortSrc}), false);
            // Exactly one stored record is required: none throws 544223297 and more than one
            // throws 547401483, so the loop below runs once.
            if (ptpSrcs.isEmpty())
            {
                this.getLogger().error("port data does not exist in db, className="+ getClass().getName() + ", methodName=queryPortTransitWarp, iDevID=" + iDevID);
                throw new VMFException(544223297);
            }
            if(1 < ptpSrcs.size())
            {
                this.getLogger().error("port data cannot more than one recored, className="+ getClass().getName() + ", methodName=queryPortTransitWarp, iDevID=" + iDevID);
                throw new VMFException(547401483);
            }
            
            for (PtpSrcCompen portSrc : ptpSrcs)
            {
                setPtpSrcCompenToAsn(portSrc, portWarp);
            }
        }
        
    }
    
    private void setPtpSrcCompenToAsn(PtpSrcCompen portSrc, QAsnPortTransmitWarp portWarp)
    {
        if(null == portSrc)
        {
            return;
        }        
        // Mode and both direction flags are copied as they are; only the configured value has to
        // be chosen from two source fields.
        portWarp.iWarpMode = portSrc.getPtpChangeType();
        portWarp.iWarpDirection = portSrc.getPtpChangeValueFlag();
        portWarp.poActualWarpDirection = portSrc.getPtpRealChangeValueFlag();
        // the configured warp value depends on whether the change type is time or length
        boolean itTimeChangeType=PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME.equals(portSrc.getPtpChangeType());
        
        if(itTimeChangeType)
        {
            portWarp.iWarpValue = portSrc.getPtpTimeChangeValue();
            // The actual value comes from the same field in both branches; only the configured
            // value switches between the time and length fields.
            portWarp.poActualWarpValue = portSrc.getPtpRealChangeValue();
        }
        else
        {
            portWarp.iWarpValue = portSrc.getPtpLengthChangeValue();
            portWarp.poActualWarpValue = portSrc.getPtpRealChangeValue();
        }
    }
    
    private PtpSrcCompen getPtpPortFromDev(PtpSrcCompen portSrc) throws VMFException
    {
        // The steps must run in this order: attributes are registered on the context, the context
        // is added as a query job, poll runs it, and only then does getQueryResult hold records.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(portSrc.getDevID());
        List<String> queryAttributeNames = new ArrayList<String>();
        queryAttributeNames.add("ptpClkSrcName");
        queryAttributeNames.add("ptpChangeValueFlag");
        queryAttributeNames.add("ptpChangeType");
        queryAttributeNames.add("ptpLengthChangeValue");
        queryAttributeNames.add("ptpTimeChangeValue");
        queryAttributeNames.add("ptpRealChangeValueFlag");
        queryAttributeNames.add("ptpRealChangeValue");
        // The seven names request the source name plus every field setPtpSrcCompenToAsn reads,
        // under the probe's feature name.
        queryContext.addQueryAttributes(portSrc.getFeatureName(), portSrc, queryAttributeNames);

        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        pollService.poll();
        Collection<PtpSrcCompen> portSrcs = queryContext.getQueryResult(PtpSrcCompen.class);
        // A null or empty result throws 544223297, the same code used for a missing stored record.
        if(CollectionUtils.isEmpty(portSrcs))
        {
            throw new VMFException(544223297);
        }
        PtpSrcCompen tmpPortSrc = null;
        for(Iterator iterator = portSrcs.iterator();iterator.hasNext();)
        {
            tmpPortSrc = (PtpSrcCompen)iterator.next();
            // The record returned is the first one equal to the probe under PtpSrcCompen's equals;
            // if none is equal the method returns null instead of throwing.
            if(tmpPortSrc.equals(portSrc))
            {
                return tmpPortSrc;
            }
        }
        return null;
    }
}
