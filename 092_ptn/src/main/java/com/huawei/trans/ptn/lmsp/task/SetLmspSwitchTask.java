/*
 * Runs an LMSP switch command on a list of protection groups. executeTask picks a handler from the
 * request's switch type code. Each handler turns every group entry into one action MO of its own
 * type, carrying the NE ID and the port name looked up from the entry, and queues it as a separate
 * action job on one DefaultMOService. All jobs then run in a single execute call, after which
 * dealErrorMessage converts the per-MO error map, or dealExecuteError converts a thrown
 * VMFException, into the response's result code and error list. An unknown switch type is only
 * logged.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnActLMSPSwitchReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.trans.ptn.lmsp.common.LmspUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionClearAll;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionExerSwitch;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionExerSwitchClear;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionForceSwitch;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionForceSwitchClear;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionManSwitch;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionManSwitchClear;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.ActionWtrSwitchClear;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspComInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * LMSP倒换任务
 */
public class SetLmspSwitchTask extends AbstractQTask<QAsnActLMSPSwitchReq, QAsnErrInfoReturn>
{
    /**
     * Overwritten by whichever handler's execute call throws, and kept on the task instance
     * afterwards. It is passed to dealExecuteError as the error for every group of that call.
     */
    private ErrorInfo err = null;
    /**
     * Assigned only by lmspForceSwitchClear. The other handlers store the port name in a local
     * variable of the same name.
     */
    String portName = null;
    
    /**
     * The handler is chosen only by the numeric switchType. Each handler fills qTaskRsp itself, so
     * the response depends on the branch taken.
     */
    @Override
    protected void executeTask(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp, Task asnTask)
    {
        int switchOper = qTaskReq.switchType;
        switch (switchOper)
        {
            //强制切换/倒换
            case 14:
               
                lmspForceSwitch(qTaskReq, qTaskRsp);
                break;
            //强制切换/倒换 (清除)
            case 1:
                lmspForceSwitchClear(qTaskReq, qTaskRsp);
                break;
            //人工倒换
            case 8:
                lmspManSwitch(qTaskReq, qTaskRsp);
                break;
            //人工倒换 (清除) 
            case 3:
                lmspManSwitchClear(qTaskReq, qTaskRsp);
                break;           
            case 4: //演练切换
                lmspExerSwitch(qTaskReq, qTaskRsp);
                break;
            case 5: //演练切换（清除）
                lmspExerSwitchClear(qTaskReq, qTaskRsp);
                break;
            // Code 6 goes to lmspWtrSwitchClear, which follows the same build, queue and execute
            // flow as the other handlers.
            case 6:
                lmspWtrSwitchClear(qTaskReq, qTaskRsp);
                break;
            //清除所有
            case 16:
                lmspClearAll(qTaskReq, qTaskRsp);
                break;
                
            // For a code outside these eight, no action runs and qTaskRsp.result and errList are
            // left as they came in.
            default:
                getLogger().error("wrong polcy type, plcytype = ", switchOper);
                break;
        }
    }
    
    /**
     * Builds one ActionForceSwitch per request entry, in request order, and sends them all through
     * one MO service execution.
     */
    private void lmspForceSwitch(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionForceSwitch mo = null;
        // Sized to the number of entries. mos keeps the same MO objects that are queued, so each
        // one can be looked up in the error map after execution.
        Collection<ActionForceSwitch> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        // Each entry is cast to QAsnLMSPInfo, and the NE ID is read from its nested pgInfo.
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            // The port name comes from the entry's port key and becomes the action's interface
            // name. Here it is a local variable, not the portName field.
            String portName = LmspUtil.getPortMOByPortKey(base);
            
            mo = new ActionForceSwitch();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            
            mos.add(mo);
            // A new action context is created per entry and keyed by that entry's NE ID, so each
            // group becomes its own job even when several groups share an NE.
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
            moService.addActionJob(actionContext);
        }
        try
        {
            // If execute throws, the exception is kept in the err field and logged, and every
            // group is reported in qTaskRsp as failed with that error.
            moService.execute();
            // Failures reported per MO are read afterwards through getAllErrorInfos. Only a thrown
            // VMFException takes the catch path.
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * Same flow as lmspForceSwitch, using ActionForceSwitchClear. Unlike the other handlers, it
     * writes each port name into the portName field, so the field ends up holding the last entry's
     * port name.
     */
    private void lmspForceSwitchClear(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionForceSwitchClear mo = null;
        Collection<ActionForceSwitchClear> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            portName = LmspUtil.getPortMOByPortKey(base);
            
            mo = new ActionForceSwitchClear();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            // The exception's code and message are copied into the shared err field before every
            // queued MO is reported with them.
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    
    /**
     * Same build, queue and execute flow as lmspForceSwitch, with one ActionManSwitch per entry.
     */
    private void lmspManSwitch(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionManSwitch mo = null;
        Collection<ActionManSwitch> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
            
            mo = new ActionManSwitch();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            // The action is queued under FeatureName.LMSP in a context bound to its own NE ID.
            actionContext.addAction(FeatureName.LMSP, mo);
            
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * One ActionManSwitchClear per entry; otherwise the same flow as the other handlers.
     */
    private void lmspManSwitchClear(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionManSwitchClear mo = null;
        Collection<ActionManSwitchClear> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
           
            mo = new ActionManSwitchClear();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
           
            moService.addActionJob(actionContext);
        }
        try
        {
            // All queued clears run in this one call. If the call throws, no per-MO errors are
            // read, and every group is reported with the exception's error.
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * One ActionExerSwitch per entry. The results are mapped back to the response exactly as in
     * lmspForceSwitch.
     */
    private void lmspExerSwitch(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionExerSwitch mo = null;
        Collection<ActionExerSwitch> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
            
            mo = new ActionExerSwitch();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
            
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * One ActionExerSwitchClear per entry, queued and executed the same way as the other handlers.
     */
    private void lmspExerSwitchClear(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionExerSwitchClear mo = null;
        Collection<ActionExerSwitchClear> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
            
            mo = new ActionExerSwitchClear();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
           
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * One ActionWtrSwitchClear per entry, queued and executed the same way as the other handlers.
     */
    private void lmspWtrSwitchClear(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionWtrSwitchClear mo = null;
        Collection<ActionWtrSwitchClear> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
           
            mo = new ActionWtrSwitchClear();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    /**
     * One ActionClearAll per entry, queued and executed the same way. An empty group list queues
     * nothing, but execute is still called.
     */
    private void lmspClearAll(QAsnActLMSPSwitchReq qTaskReq, QAsnErrInfoReturn qTaskRsp)
    {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ActionClearAll mo = null;
        Collection<ActionClearAll> mos = new ArrayList(qTaskReq.pgInfoList.size());
        
        for (Object asn : qTaskReq.pgInfoList)
        {
            QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
            String portName = LmspUtil.getPortMOByPortKey(base);
           
            mo = new ActionClearAll();
            mo.setDevID(base.pgInfo.neID);
            mo.setIfName(portName);
            
            mos.add(mo);
            actionContext = new ActionSchemaTranslatorContext(base.pgInfo.neID);
            actionContext.addAction(FeatureName.LMSP, mo);
            moService.addActionJob(actionContext);
        }
        try
        {
            // A single execute covers the clear-all actions of every group in the request.
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            dealErrorMessage(mos, moErrorMap, qTaskRsp);
            
        }
        catch (VMFException e)
        {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:" + "fail to change current ne user password",
                e);
            dealExecuteError(mos, err, qTaskRsp);
        }
        
    }
    
    
    /**
     * Reports every MO as failed with the given error, using the whole-failure code.
     */
    private void dealExecuteError(Collection<? extends LmspComInfo> mos, ErrorInfo error,
        QAsnErrInfoReturn qTaskRsp)
    {
        // The result is set even when mos is empty, and in that case errList is left as it was.
        qTaskRsp.result = 1107499878;
        for (LmspComInfo mo : mos)
        {
            if (null == qTaskRsp.errList)
            {
                qTaskRsp.errList = new QAsnErrInfoList();
            }
            // Every entry pairs the MO's own device ID and FDN with the one shared ErrorInfo.
            // Example: 3 queued MOs and a thrown exception give 3 error entries with the same
            // error.
            qTaskRsp.errList.add(LmspUtil.convertToQAsnErrInfo(mo.getDevID(), mo.getFdn(), error));
        }
    }
    
    private void dealErrorMessage(Collection<? extends LmspComInfo> mos,
        Map<VmfMO, ErrorInfo> moErrorMap, QAsnErrInfoReturn qTaskRsp)
    {
        QAsnErrInfo errInfo = null;
        Integer devId = null;
        String fdn = null;
        ErrorInfo moErrorInfo = null;
        // If either input is null, the response is marked 0 and no error entries are added.
        if (null == mos || null == moErrorMap)
        {
            qTaskRsp.result = 0;
            return;
        }
        // Only the counts are compared. When the map holds as many entries as there are MOs (3 and
        // 3, for example), the whole-failure code is set. Any other count gives 1107499879, for
        // example 3 MOs with 1 error.
        if (mos.size() == moErrorMap.size())
        {
            qTaskRsp.result = 1107499878;
        }
        else
        {
            qTaskRsp.result = 1107499879;
        }
        // One error entry is added per MO, in the order of mos. Each is built from the MO's device
        // ID, its FDN and whatever the map holds for it.
        for (LmspComInfo mo : mos)
        {            
    		devId = mo.getDevID();
    		fdn = mo.getFdn();    		
    		// The action MO itself is the lookup key into the service's error map.
    		moErrorInfo = (ErrorInfo) moErrorMap.get(mo);
    		errInfo = LmspUtil.convertToQAsnErrInfo(devId, fdn, moErrorInfo);        
            if (null == qTaskRsp.errList)
            {
                qTaskRsp.errList = new QAsnErrInfoList();
            }
            qTaskRsp.errList.add(errInfo);
           
        }
    }
}
