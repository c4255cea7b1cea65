/*
 * Filters the requested device IDs down to those whose capability data advertises IBMS file
 * collection. For each ID, isSupportIBMS builds a CreateFileCollectTask carrying the device ID and
 * fetches the adapter capability info through ICapabilityInfoMgr. It then checks whether a
 * taskType attribute lists the IBMS enum value. The request always ends with a success code, even
 * when no device qualifies.
 */
package com.huawei.vmf.adapter.inventory.task;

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
import com.huawei.vmf.adapter.inventory.InventoryVmfActivator;
import com.huawei.vmf.common.exception.VMFException;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Set;

public class IbmsGetAbilityNeTask extends AbstractQTask<QAsnIBMSAbilityReq, QAsnIBMSAbilityRsp>
{
    public static final int DMS_SUCCESS = 0;
    
    @Override
    protected void executeTask(QAsnIBMSAbilityReq req, QAsnIBMSAbilityRsp rsp, Task task)
    {
        // Elements are cast to Integer, and supporting devices are added in request order.
        for (Object obj : req.lstDevID)
        {
            int devId = (Integer)obj;
            boolean isSupportIBMS = isSupportIBMS(devId);
            if (isSupportIBMS)
            {
                rsp.lstDevID.add(devId);
            }
        }        
        rsp.iReturnCode = BigInteger.valueOf(DMS_SUCCESS);
    }
    
    
    /**
     * The task object only carries the device ID and its feature name so that getCapabilityInfo
     * can pick the matching adapter; any exception, such as a failed lookup or cast, counts as no
     * support.
     */
    private boolean isSupportIBMS(int devID)
    {
        CreateFileCollectTask task = new CreateFileCollectTask();
        task.setDevID(devID);
        try
        {
            Collection<AttrCapabilityInfo> attrs = getCapabilityInfo(task).getMoAttrCapabilityInfos(CreateFileCollectTask.class);
            return isSupportIBMS(attrs);
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    /**
     * Attributes whose name or enum set is null are skipped, so a later attribute may still
     * advertise IBMS. Order therefore does not matter.
     */
    private boolean isSupportIBMS(Collection<AttrCapabilityInfo> attrs)
    {
        for (AttrCapabilityInfo cap : attrs)
        {
            String attrName = cap.getAttrName();
            Set<String> attrValues = cap.getEnumValues();
            if (attrName != null && attrValues != null)
            {
                // A match needs the exact attribute name taskType and the string form of the IBMS
                // enum value among that attribute's allowed values.
                if (attrName.equals("taskType") &&
                        attrValues.contains(CreateFileCollectTask.TASK_TYPE_ENUM.IBMS.toString()))
                {
                    return true;
                }
            }
            else
            {
                continue;
            }
        }
        return false;
    }
    
    /**
     * Resolves the capability manager from the activator on every call and casts the adapter
     * service to CapabilityInfo; a result of another type throws ClassCastException, which
     * isSupportIBMS treats as unsupported.
     */
    private static CapabilityInfo getCapabilityInfo(VmfMO mo) throws VMFException
    {
        ICapabilityInfoMgr service = InventoryVmfActivator.getService(ICapabilityInfoMgr.class);
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());
        CapabilityInfo capabilityInfo = (CapabilityInfo) service.getAdapterService(featureAdapterInfo);
        return capabilityInfo;
    }
}
