/*
 * Triggers a device resynchronisation whenever Port MOs are created or deleted. handleChanges
 * returns at once if the port-detail task extension point is registered. Otherwise it reads the
 * Port change record and collects the distinct device IDs of all created and deleted ports. Each
 * of those devices is then synced manually for the IFM and Ethernet features, plus the IFM-ATM
 * feature when no port translator extension point exists. Sync failures are logged per device, and
 * a small listener logs the outcome once progress reaches 100.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述: mointor port
 * 
 */
public class PortCreateListener extends AbstractMOChangeListener
{
    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(PortCreateListener.class);
    
    /**
     * Only Port is tracked, so only Port change records reach this listener.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES =
        new ArrayList<Class<? extends MO>>();
    
    static
    {
        MO_TYPES.add(Port.class);
    }
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // The static list itself is returned, not a copy.
        return MO_TYPES;
    }
    
    @Override
    public void handleChanges(Context context)
        throws VMFException
    {
        logger.info("start PortCreateListener.");
        //存在98VRP端口详情扩展点时，不由IFM进行同步
        Object getPortDetailInfoTaskForVRP = 
        		ExtendPointServiceMgr.getInstance().getExtendPoitService(
        				IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // When the extension point is registered, port changes are left to that path and no sync
        // is started here.
        if (null != getPortDetailInfoTaskForVRP){
        	return ;
        }
        
        //获取端口的变更记录
    	IMOChangeRecord<Port> record = context.getChangeRecord(Port.class);
        
    	// Only creates and deletes are read from the record, so port modifications alone never
    	// trigger a sync.
    	handleEvent(record);
    	
        logger.info("end PortCreateListener.");
    }
    
    /**
     * 
     * 处理事件。
     * 
     */
    private void handleEvent(IMOChangeRecord<Port> moChangeRecord)
    {
        logger.info("start handle mo change. moClass = {}", moChangeRecord.getClass());
        
        Set<Port>  createMos = moChangeRecord.getCreates();
        
        Set<Port> deleteMos  = moChangeRecord.getDeletes();
        
        // A sync runs if at least one side has changes. When both are empty, nothing is logged
        // past the start message.
        if (!CollectionUtils.isEmpty(createMos) || !CollectionUtils.isEmpty(deleteMos))
        {
            doChange(createMos, deleteMos);
        }
    }
    
    /**
     * do change by mo 
     * @param createMos created mo
     * @param deleteMos deleted mo
     */
    private void doChange(Set<Port> createMos, Set<Port> deleteMos)
    {
        // The feature list is built once and reused for every device in this batch.
        logger.info("create port size : {}, delete port size : {}", createMos.size(), deleteMos.size()); 
        
        //增量单特性同步
        List<String> featureNames = new ArrayList<String>();
        
        //增加IFM特性同步
        featureNames.add(FeatureName.IFM.getFeatureRootName());
        //增加Ethernet特性同步
        featureNames.add(FeatureName.ETHERNET.getFeatureRootName());
        
        //如果扩展点为空，增加ifm-atm特性同步
        Object extPoitService = 
            ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IPortTranslatorFunctionExtPoint.class);
        // The IFM-ATM feature is added only when the port translator extension point is missing.
        if (null == extPoitService)
        {
            featureNames.add(FeatureName.IFMATM.getFeatureRootName());
        }
        
        
        // A set removes duplicate devices. For example, ports created on devices 5 and 7 and a
        // port deleted on device 5 give {5, 7}, so each device is synced only once. The set's
        // iteration order is not defined.
        Set<Integer> devIDSet = new HashSet<Integer>();
        
        deleteMos.forEach(port -> {
            devIDSet.add(port.getDevID());
        });
        
        createMos.forEach(port -> {
            devIDSet.add(port.getDevID());
        });
        
        //逐设备进行同步
        logger.info("device to sync ifm : {}", devIDSet);
        // Devices are synced one after another. A failure on one device does not stop the rest.
        for (Integer devID : devIDSet)
        {
            //同步数据
            syncData(devID, featureNames);
        }
    }
    
    /**
     * do sync logic
     * @param devID dev id
     * @param featureNames features
     */
    private void syncData(Integer devID, List<String> featureNames)
    {
        logger.info("start sync devid. iDevID : {}", devID);
        // The service is looked up again for every device.
        ISyncService service = Activator.getService(ISyncService.class);
        
        try
        {
            //调用同步特性方法
            SynchronizeJobProgressListener listener =
                new SynchronizeJobProgressListener();
            // Each device gets its own progress listener, which reports the result under the NE ID
            // it is given.
            service.manualSyncDevice(devID, featureNames, listener);
        }
        catch (VMFException e)
        {
            // The error is logged and syncData returns normally, so the loop moves on to the next
            // device.
            logger.error("singleFeatureSyncCanCover fail. ", e);
        }
    }
    
    /**
     * synchronize listener.
     * 
     */
    static class SynchronizeJobProgressListener implements
        ISynchronizeJobProgressListener
    {
        /**
         * Called with progress updates. Only the final call, with progress 100, is logged.
         */
        public void handleProgress(int neID, int progress, int errorCode, String detail)
        {
            // Intermediate progress values are ignored entirely, even if they carry an error code.
            if (100 != progress)
            {
                return;
            }
            
            // At completion, error code 0 means success. Any other value is logged as an error
            // together with the detail text.
            if (0 != errorCode)
            {
                logger.error("sync data error. devId = {}, errorCode = {}, detail = {}",
                    neID, errorCode, detail);
            }
            else
            {
                logger.info("sync data succeed. devId = {}", neID);
            }
            
        }
    }
    
}
