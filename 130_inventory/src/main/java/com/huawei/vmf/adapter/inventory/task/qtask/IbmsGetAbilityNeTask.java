/*
 * Reports which of the requested devices support IBMS export. For each ID it fetches the device's
 * capability info for the CreateFileCollectTask feature and checks whether the taskType attribute
 * lists the IBMS enum value. Matching IDs go into the response, whose return code is success even
 * when no device matches.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityRsp;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.system.model.CreateFileCollectTask;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.common.exception.VMFException;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Set;

/**
 * IBMS能力查询
 */
public class IbmsGetAbilityNeTask extends AbstractQTask<QAsnIBMSAbilityReq, QAsnIBMSAbilityRsp> {
    
    public static final int DMS_SUCCESS = 0;

    @Override
    protected void executeTask(QAsnIBMSAbilityReq req, QAsnIBMSAbilityRsp rsp, Task task) {
        // Each element is cast to Integer; a device whose capability lookup fails is left out
        // instead of failing the request.
        for (Object obj : req.lstDevID) {
            int devId = (Integer) obj;
            boolean isSupportIBMS = isSupportIBMS(devId);
            if (isSupportIBMS) {
                rsp.lstDevID.add(devId);
            }
        }
        
        rsp.iReturnCode = BigInteger.valueOf(DMS_SUCCESS);
    }


    // 判断设备是否支持IBMS功能
    private boolean isSupportIBMS(int devID) {

        // Object used only to carry the device ID and feature name into the capability lookup; any
        // exception, including a failed lookup, means the device is treated as not supporting
        // IBMS.
        CreateFileCollectTask task = new CreateFileCollectTask();
        task.setDevID(devID);
        try {
            // 获取设备能力信息后，开始解析
            Collection<AttrCapabilityInfo> attrs = getCapabilityInfo(task).getMoAttrCapabilityInfos(CreateFileCollectTask.class);
            return isSupportIBMS(attrs);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Entries without a name or without an enum set are skipped; the first taskType entry whose
     * values include the IBMS enum string gives true.
     */
    private boolean isSupportIBMS(Collection<AttrCapabilityInfo> attrs) {
        for (AttrCapabilityInfo cap : attrs) {
            String attrName = cap.getAttrName();
            Set<String> attrValues = cap.getEnumValues();
            if (attrName == null || attrValues == null) {
                continue;
            }

            if (attrName.equals("taskType")) {
                if (attrValues.contains(CreateFileCollectTask.TASK_TYPE_ENUM.IBMS.toString())) {
                    return true; // 如果设备支持IBMS功能，则返回true
                }
            }
        }
        return false;
    }


    /**
     * Looks up the adapter service by device ID and feature name. The cast through Object compiles
     * whatever type the service returns; a mismatch raises ClassCastException at run time, which
     * isSupportIBMS turns into false.
     */
    private static CapabilityInfo getCapabilityInfo(VmfMO mo) throws VMFException {
        ICapabilityInfoMgr service = Activator.getService(ICapabilityInfoMgr.class);
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(),
                mo.getFeatureName());
        return (CapabilityInfo) (Object) service.getAdapterService(featureAdapterInfo);
    }

}
