/*
 * Applies transmit-warp settings to a list of ports. Each request entry is mapped to a clock
 * source name, and the one stored PTP compensation record for that name is loaded. Its direction,
 * mode and warp value are overwritten from the entry, and the change is deployed to the device.
 * executeTask runs the per-port loop and builds the result, while setPortTransitWarp does the
 * lookup, update and deploy for one port and signals every failure as a VMFException. Without best
 * effort the first failing port ends the loop and later ports are not touched.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarpList;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpRsp;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map.Entry;
import java.util.Set;

public class ClockPortTransitWarpSetTask extends AbstractQTask<QAsnSetTransmitWarpReq, QAsnSetTransmitWarpRsp>
{
    @Override
    protected void executeTask(QAsnSetTransmitWarpReq req, QAsnSetTransmitWarpRsp rsp, Task task)
    {
        // The list is created only when absent, so entries already present also count toward the
        // final result.
        if(null == rsp.oResult.errList)
        {
            rsp.oResult.errList = new QAsnErrInfoList();
        }
        boolean bBestEffort = false;
        
        // A null bestEffort, or any value other than 1, means stop at the first failure.
        if(null != req.bestEffort && 1 == req.bestEffort)
        {
            bBestEffort = true;
        }
        
        QAsnPortTransmitWarpList lstPortTransmitWarp = rsp.lstPortTransmitWarp;  
        QAsnPortTransmitWarp portWarp = null;
        int size = req.lstPortTransmitWarp.size();
        for(int i=0;i<size;i++)
        {
            portWarp = (QAsnPortTransmitWarp)req.lstPortTransmitWarp.get(i);
            int iDevID = portWarp.portKey.neID;
            try
            {
                // The name lookup is inside the try, so a VMFException from it is reported the
                // same way as a failed set for that device.
                String strIfName = ClockUtil.getClockSourceName(iDevID, portWarp.portKey.slotID, portWarp.portKey.portID);
                setPortTransitWarp(iDevID, strIfName, portWarp);
                // The request entry itself is echoed into the response, and only for ports whose
                // lookup and deploy did not throw.
                lstPortTransmitWarp.add(portWarp);
            }
            catch (VMFException e)
            {
                this.getLogger().error("setPortTransitWarp failed, className="+ getClass().getName() + ", methodName=executeTask, iDevID=" + iDevID);
                String devName = ClockUtil.getDevNameByID(iDevID);
                // The error entry names the device, not the port, so two failing ports on one
                // device give two entries for the same device.
                this.addErrInfo(rsp.oResult, e.getErrorCode(), iDevID, devName, e.getErrorCode(), "");
                if(!bBestEffort)
                {
                    break;
                }
            }
        }
        // Result 0 needs an empty error list; any failed port gives 547401483, even in best-effort
        // mode where other ports succeeded.
        if (rsp.oResult.errList.isEmpty())
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 547401483;
        }
    }
    
    /**
     * Throws when the stored row is missing or duplicated, or when the deploy fails; deploy failures
     * are logged and rethrown, so the port does not count as set.
     */
    private void setPortTransitWarp(int iDevID, String strIfName, QAsnPortTransmitWarp portWarp) throws VMFException
    {
        // The key (device ID, VR ID 0, clock source name) must match exactly one stored record.
        // None throws 544223297 and several throw 547401483, both before anything is deployed.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        PtpSrcCompen index = new PtpSrcCompen();
        index.setDevID(iDevID);
        index.setVrID(0);
        index.setPtpClkSrcName(strIfName);

        Collection<PtpSrcCompen> ptpSrcs = dao.queryByKey(PtpSrcCompen.class, Arrays.asList(new PtpSrcCompen[]{index}), false);
        if (ptpSrcs.isEmpty())
        {
            this.getLogger().error("port data does not exist in db, className="+ getClass().getName() + ", methodName=setPortTransitWarp, iDevID=" + iDevID);
            throw new VMFException(544223297);
        }
        if(1 < ptpSrcs.size())
        {
            this.getLogger().error("port data cannot more than one recored, className="+ getClass().getName() + ", methodName=queryPortTransitWarp, iDevID=" + iDevID);
            throw new VMFException(547401483);
        }
        
        for (PtpSrcCompen portSrc : ptpSrcs)
        {
             
            portSrc.setPtpChangeValueFlag(portWarp.iWarpDirection);
            // The mode is set before the check below, so the value field is chosen by the newly
            // requested mode, not the stored one.
            portSrc.setPtpChangeType(portWarp.iWarpMode);
            // the warp value is stored as time or length depending on the change type
            boolean itTimeChangeType=PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME.equals(portSrc.getPtpChangeType());
            if (itTimeChangeType)
            {
                portSrc.setPtpTimeChangeValue(portWarp.iWarpValue);
            }
            else
            {
                // The field not chosen keeps its stored value; since both value fields are listed
                // in the modify below, that old value is deployed as well.
                portSrc.setPtpLengthChangeValue(portWarp.iWarpValue);
            }
            
            IMOService deployService = new DefaultMOService();
            // The nesting context is bound to this device. The modify record lists six attributes
            // to deploy, including the two actual-value fields that this method does not change.
            NestingContext ctx = new NestingContext(iDevID, true);
            ctx.addChangeRecord(PtpSrcCompen.class).addModify(portSrc,
                    Arrays.asList("ptpChangeValueFlag",
                            "ptpChangeType",
                            "ptpLengthChangeValue",
                            "ptpTimeChangeValue",
                            "ptpRealChangeValueFlag",
                            "ptpRealChangeValue"));
            ctx.addFeatureMoType(FeatureName.CLOCKSYNC, PtpSrcCompen.class);
            deployService.addDeployJob(ctx);
            try
            {
                // A deploy that returns normally can still report errors per object; each one is
                // logged as code###message and then 547401483 is thrown.
                deployService.deploy();
                // Per-object deploy errors are logged and then reported as a failure of this port.
                if (deployService.getAllErrorInfos().size() > 0)
                {
                    Set<Entry<VmfMO, ErrorInfo>> set = deployService.getAllErrorInfos().entrySet();
                    for (Entry<VmfMO, ErrorInfo> entry : set)
                    {
                        String errorMsg = entry.getValue().getErrorCode() + "###" + entry.getValue().getErrorMessage();
                        this.getLogger().error(errorMsg, this.getClass().getName());
                    }
                    throw new VMFException(547401483);
                }
            }
            catch (VMFException e)
            {
                // Any VMFException here, including the one raised just above, is logged and
                // rethrown unchanged, so executeTask records the port as failed.
                this.getLogger().error(e.getErrorMessage(), this.getClass().getName());
                throw e;
            }
        }
        
        
        
        
    }
}
