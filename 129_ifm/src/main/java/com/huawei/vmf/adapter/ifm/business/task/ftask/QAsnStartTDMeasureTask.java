/*
 * Starts a time-delay test on each requested CTP and reports a result for each key. executeTask
 * resolves each key to a device and interface, then queues one action job per interface on a
 * single DefaultMOService. It runs all the jobs in one execute call and reads the per-object
 * errors back from the service. Device names are fetched in one batch so that failed entries can
 * be labelled "devName,ifName".
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnFDNOperatorResult;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TimedelayTest;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnStartTDMeasureTask extends AbstractQTask<QAsnStartTDMeasureReq, QAsnStartTDMeasureRsp> {

    private final  Logger  logger = LoggerFactory.getLogger(QAsnStartTDMeasureTask.class);

    @Override
    protected void executeTask(QAsnStartTDMeasureReq req, QAsnStartTDMeasureRsp rsp, Task task) {

        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(req.lstCtpKey)) {
            logger.error("QAsnStartTDMeasureReq.lstCtpKey is empty");
            return;
        }
        Collection<TimedelayTest> delayTests = new ArrayList<>(req.lstCtpKey.size());
        //key = devID_ifName
        Map<String,QAsnUniResID> key2ResIDMap = new HashMap<>(req.lstCtpKey.size());
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // devIDs may hold duplicates when several keys belong to the same device.
        List<Integer> devIDs = new ArrayList<>();
        for (Object obj : req.lstCtpKey) {
            QAsnUniResID resID = (QAsnUniResID)obj;
            Interface inf = interfaceFdnParser.getIndexMo(resID);
            TimedelayTest delayTest = new TimedelayTest();
            delayTest.setDevID(inf.getDevID());
            delayTest.setIfName(inf.getIfName());
            delayTests.add(delayTest);
            devIDs.add(inf.getDevID());
            // Output entries are later matched back to their keys through this string; two keys
            // that resolve to the same interface keep only the later resID.
            String key = String.valueOf(delayTest.getDevID()) +"_"+ delayTest.getIfName();
            key2ResIDMap.put(key,resID);
        }

        IMOService actionService = new DefaultMOService();
        for (TimedelayTest mo : delayTests) {
            // Each job gets its own context bound to the interface's device, and the test object
            // is registered under its feature name.
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(mo.getDevID());
            actionContext.addAction(mo.getFeatureName(), mo);
            actionService.addActionJob(actionContext);
        }
        // A VMFException from execute is only logged; the per-object errors are still collected
        // from the service below.
        try {
            actionService.execute();
        } catch (VMFException e) {
            logger.error("execute action job failed!",e);
        }
        Map<VmfMO, ErrorInfo> errorMap = actionService.getAllErrorInfos();
        // The summary counts failed objects against the number of requested keys: none gives 0,
        // all give 1107499878, and some give 1107499879.
        if (0 == errorMap.size()) {
            rsp.result.result = 0;
        } else if (errorMap.size() == req.lstCtpKey.size()) {
            rsp.result.result = 1107499878;
        } else {
            rsp.result.result = 1107499879;
        }

        //get devName from devID
        Map<Integer,String> devID2NameMap= new HashMap<>();
        // If the name lookup fails, the map stays empty.
        try{
             List<DevSysInfo> devSysInfos = ((IDeviceService) Activator.getService(IDeviceService.class)).getDevices(devIDs);
            devID2NameMap = devSysInfos.stream().collect(Collectors.toMap(DevSysInfo::getDevID,DevSysInfo::getDevName));
        }catch(VMFException e){
            logger.error("getDevNameByID failed: exception happen!",e);
        }

        // One result per test, in request order; errCode is copied even when it is 0.
        for (TimedelayTest mo : delayTests){
            QAsnFDNOperatorResult fdnOperResult = new QAsnFDNOperatorResult();
            fdnOperResult.fdn = key2ResIDMap.get(String.valueOf(mo.getDevID()) +"_"+ mo.getIfName());
            ErrorInfo errorInfo = actionService.getErrorInfo(mo);
            fdnOperResult.result.errCode = errorInfo.getErrorCode();
            if (errorInfo.getErrorCode() != 0){
                fdnOperResult.result.errCode = errorInfo.getErrorCode();
                // A device with no name in the map appears as the text "null" through string
                // concatenation.
                fdnOperResult.result.objName = StringUtil.globalByte(devID2NameMap.get(mo.getDevID()) + "," +
                    mo.getIfName());
                fdnOperResult.result.strOperDesc = StringUtil.globalByte(errorInfo.getErrorMessage());
            }
            rsp.lstCtpKeyResult.add(fdnOperResult);
        }
    }
}
