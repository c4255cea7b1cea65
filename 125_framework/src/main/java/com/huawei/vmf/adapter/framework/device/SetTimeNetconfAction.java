/*
 * Runs a device action whose NETCONF client is obtained with the device time applied. execute
 * stores the action context in a field and then delegates to the inherited action.
 * getNetconfClient looks up the device IP, opens a client, and passes each TM-feature MO from the
 * stored context to the time-setting utility.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SetTimeNetconfAction extends DefaultNetconfAction

{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetTimeNetconfAction.class);
    
    /**
     * Set on each execute call and read by getNetconfClient, which therefore expects execute to
     * have run first.
     */
    private ActionSchemaTranslatorContext actionContext;
    
    /**
     * <默认构造函数>
     */
    public SetTimeNetconfAction(int devID)
    {
        super(devID);
    }
    
    @Override
    public <T extends VmfMO> void execute(ActionSchemaTranslatorContext actionContext)
        throws VMFException
    {
        // 保存上下文，供getNetconfClient读取时间配置
        this.actionContext = actionContext;
        
        super.execute(actionContext);
    }
    
    @Override
    protected INetconfClient getNetconfClient(int devID)
    {
        try
        {
            IDeviceService deviceSrv =
                Activator.getService("deviceServiceBean", IDeviceService.class);
            String ip = deviceSrv.getDevIPByID(devID);
            NetconfAccessInfo netconfAccess = new NetconfAccessInfo(devID, ip);
            
            // The client is opened before any time is set, so it is returned whether or not TM
            // objects exist.
            INetconfClient netconfClient = getNetconfClientFactory().getNetconfClient(netconfAccess,getClass().getName());
            
            // 获取ctime并设置
            Collection<VmfMO> cTime = actionContext.getActionIndexes(FeatureName.TM);
            // An empty or null TM collection is only logged, and the client is returned without
            // setting the device time.
            if (CollectionUtils.isEmpty(cTime))
            {
                LOGGER.error("cTime is null");
                return netconfClient;
            }
            
            // 设置设备时间
            for (VmfMO vmfMO : cTime)
            {
                SyncCommonUtil.setDevTime(vmfMO);
            }
            
            return netconfClient;
        }
        catch (VMFException e)
        {
            // Any VMFException raised in the try block, from the IP lookup or from setting the
            // time, is rethrown as IllegalArgumentException carrying the device ID.
            throw new IllegalArgumentException("can't get device ip by devID=" + devID, e);
        }
    }
    
}
