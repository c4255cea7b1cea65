/*
 * Sends ERPS switch commands (clear, manual switch or forced switch on the east or west port) to
 * network elements and reports which ones failed. Each request entry becomes an ActionSwitchInfo
 * action with device and ring ID, queued as its own action job on one MO service, and all jobs run
 * in a single execute call. The per-action error map is then compared with the number of queued
 * actions to choose the all-failed or partial-failure result code, with one error-list entry for
 * each failed action.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSwitch;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchRsp;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.erps.model.ActionClear;
import com.huawei.vmf.adapter.fservice.erps.model.ActionEastPortFS;
import com.huawei.vmf.adapter.fservice.erps.model.ActionEastPortMS;
import com.huawei.vmf.adapter.fservice.erps.model.ActionSwitchInfo;
import com.huawei.vmf.adapter.fservice.erps.model.ActionWestPortFS;
import com.huawei.vmf.adapter.fservice.erps.model.ActionWestPortMS;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * 设置ERPS的Switch状态
 * 
 */
public class QAsnSetERPSInsSwitchTask extends AbstractQTask<QAsnSetERPSInsSwitchReq, QAsnSetERPSInsSwitchRsp>
{
    /**
     * Set only when execute() throws; the response result is then set to the all-failed code.
     */
    private ErrorInfo err = null;

    @Override
    protected void executeTask(QAsnSetERPSInsSwitchReq req, QAsnSetERPSInsSwitchRsp rsp, Task task)
    {
        // A null or empty request returns before the response is touched, so its result and lists
        // keep whatever they held.
        if (null == req || req.erpsSwitchList.isEmpty())
        {
            return;
        }

        LoggerFactory.getLogger(QAsnSetERPSInsSwitchTask.class).info("QAsnSetERPSInsSwitchReq = {}", req.toString());
        
        // A fresh error list is created so that dealErrorMessage can add entries without a null
        // check; the switch list is cleared here and not filled by this task.
        rsp.result.errList = new QAsnErrInfoList();
        rsp.erpsSwitchList.clear();
        rsp.result.result = 0;

        IMOService moService = new DefaultMOService();

        ActionSchemaTranslatorContext actionContext = null;
        
        ActionSwitchInfo mo = null;
        Collection<ActionSwitchInfo> mos = new ArrayList<ActionSwitchInfo>(req.erpsSwitchList.size());
        
        for (Object asn : req.erpsSwitchList)
        {        	        	      	
            QAsnERPSSwitch erps = (QAsnERPSSwitch)asn;
            
            int switchType = erps.erpsSwitchType;
            Object o = null;
            // Type codes map to actions as 0 clear, 1 east manual switch, 2 west manual switch, 3
            // east forced switch, 4 west forced switch.
            switch(switchType)
            {
            	case 0:
        		{
            		o = new ActionClear();
        			break;
        		}
            	case 1:
            	{
            		o = new ActionEastPortMS();
        			break;
            	}
            	case 2:
            	{
            		o = new ActionWestPortMS();
        			break;
            	}
            	case 3:
            	{
            		o = new ActionEastPortFS();
        			break;
            	}
            	case 4:
            	{
            		o = new ActionWestPortFS();
            		break;
            	}
            	default:
            	{
            		getLogger().error("wrong switch type, switchType = ", switchType);
            		break;
            	}
            }
            
            // An unknown type is skipped: it is not added to mos, gets no error entry, and is not
            // counted when deciding between all-failed and partial failure.
            if (null == o)
            {
                 continue;
            }
            
            ((ActionSwitchInfo) o).setDevID(erps.erpsIndex.neID);
            // The ring ID is parsed from the FDN, turned into a String with the platform default
            // charset.
            ErpsUniResIDParser parser = new ErpsUniResIDParser();
            parser.deserialize(new String(erps.erpsIndex.erpsKey.strFDN));
            ((ActionSwitchInfo) o).setRingID(parser.getRingId());
            mos.add((ActionSwitchInfo) o);

            // Each action gets its own context for its device, so actions for different network
            // elements become separate jobs on the same service.
            actionContext = new ActionSchemaTranslatorContext(erps.erpsIndex.neID);
            actionContext.addAction(FeatureName.ERPS, (VmfMO) o);
            moService.addActionJob(actionContext);
        }

        try
        {
            moService.execute();

            // The map is keyed by the same action objects added to mos, which lets
            // dealErrorMessage look up each action's error.
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();

            dealErrorMessage(mos, moErrorMap, rsp);
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            // Same code that dealErrorMessage uses when every action failed; the error list is
            // left empty in this case.
            rsp.result.result = 1107499878;
            getLogger().error("Error message:fail to Set ERPS InsSwitch", e);
        }

        LoggerFactory.getLogger(QAsnSetERPSInsSwitchTask.class).info("QAsnSetERPSInsSwitchRsp = {}", rsp.toString());
    }

    /**
     * 处理执行中可能出现的错误消息
     */
    private void dealErrorMessage(Collection<? extends ActionSwitchInfo> mos, Map<VmfMO, ErrorInfo> moErrorMap,
        QAsnSetERPSInsSwitchRsp rsp)
    {
        // No actions or no errors means success, e.g. three actions with an empty error map give
        // result 0.
        if (null == mos || null == moErrorMap || moErrorMap.isEmpty())
        {
            rsp.result.result = 0;
        }
        else
        {
            // 若执行错误数目等于下发的实例数，填入全部失败的错误码
            if (mos.size() == moErrorMap.size())
            {
                rsp.result.result  = 1107499878;
            }
            // 否则填入部分失败的错误码
            else
            {
                rsp.result.result = 1107499879;
            }

            QAsnErrInfo errInfo = null;
            // This local err shadows the field, so the field keeps its value while errors are
            // processed here.
            ErrorInfo err = null;
            
            for (ActionSwitchInfo mo : mos)
            {
                // The device name is looked up for every action, including those that succeeded
                // and get no error entry.
                String devName = EncapImapUtil.getDevName(mo.getDevID());
                getLogger().info("devName is :" + devName);
                errInfo = new QAsnErrInfo();
                err = moErrorMap.get(mo);
                
                // Only actions with an error get an entry, holding code, device ID, device name
                // and message.
                if (null != err)
                {
                    getLogger().info("err is not null 0:" + err.toString());
                    errInfo.errCode = err.getErrorCode();
                    errInfo.objID.add(mo.getDevID());
                    errInfo.objName = AsnUtil.getBytes(devName);
                    errInfo.strOperDesc = AsnUtil.getBytes(err.getErrorMessage());
                    getLogger().info("err is not null 1:" + err.getErrorCode());
                    getLogger().info("err is not null 2:" + err.getErrorCode());
                    getLogger().info("err is not null 3:" + err.getErrorMessage());
                    rsp.result.errList.add(errInfo);
                }
            }
        }
    }    
}
