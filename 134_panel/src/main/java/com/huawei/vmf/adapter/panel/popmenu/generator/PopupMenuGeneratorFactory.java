/*
 * Routes popup-menu requests to a generator chosen by entity type, using a static map shared by
 * every factory instance that register fills with one generator per type description. getPopupMenu
 * needs a current HTTP request from JSONRPCContextHolder. It reads the devId parameter from that
 * request and resolves the device through the injected DeviceMgrIntegration, so setIntegration
 * must run before the first call. getPopupMenuItem skips the device lookup and delegates directly.
 * Each failure comes back as a result type on OperResult rather than as an exception.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuItem;
import com.huawei.vmf.adapter.panel.domain.popupmenu.PopupMenu;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopupMenuGeneratorFactory implements IPopupMenuGeneratorFactory
{
    private Logger logger = LoggerFactory.getLogger(PopupMenuGeneratorFactory.class);
    
    /**
     * Keyed by EntityType description, the same string that getPopupMenu and getPopupMenuItem
     * receive as type.
     */
    private static Map<String, IPopupMenuGenerator> popupMenuGeneratorMap = new HashMap<String,IPopupMenuGenerator>();
    
    /**
     * Null until setIntegration is called; getPopupMenu uses it to turn devId into DeviceInfo.
     */
    private DeviceMgrIntegration integration;
    
    /**
     * 注册菜单生成器
     * 
     * @param entityType 实体类型
     * @param popupMenuGenerator 菜单生成器
     */
    public static void register(EntityType entityType, IPopupMenuGenerator popupMenuGenerator)
    {
        // A null entity type is ignored without logging.
        if (null != entityType)
        {
            String entityTypeStr = entityType.getDescription();
            // The first registration for a description wins; a later generator for the same
            // description is dropped silently.
            if (!popupMenuGeneratorMap.containsKey(entityTypeStr))
            {
                popupMenuGeneratorMap.put(entityTypeStr, popupMenuGenerator);
            }
        }
    }
    
    /**
     * 获取菜单
     * 
     * @param pnpForm 设备信息表单
     * @param deviceIp 设备Ip
     * @param type 实体类型
     * @param entityClassType 实体分类类型
     * @param vendorType 厂商类型
     * @param boardCapTypes 单板能力列表
     * @return OperResult<PopupMenu,Void> 菜单选项列表
     */
    @Override
    public OperResult<PopupMenu,Void> getPopupMenu(PnpForm pnpForm, String deviceIp, String type, 
        String entityClassType, String vendorType, String boardCapTypes)
    {
        // An unregistered type yields OPER_NOK with no return object.
        if (!popupMenuGeneratorMap.containsKey(type))
        {
            logger.error("getPopupMenu error., type is not exist, type : {}", type);
            OperResult<PopupMenu,Void> operResult = new OperResult<PopupMenu,Void>();
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        // Without a request there is no devId to read, so the call fails with OPER_NOK.
        HttpServletRequest request = JSONRPCContextHolder.getHttpServletRequest();
        if (null == request)
        {
            logger.error("getPopupMenu error, request is null ");
            OperResult<PopupMenu,Void> operResult = new OperResult<PopupMenu,Void>();
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        try
        {
            // The device comes from the request's devId parameter, not from the method arguments;
            // the checked value is then parsed with Integer.valueOf.
            String devId = CheckParameter.checkNum(request.getParameter("devId"));
            DeviceInfo deviceInfo = integration.getDeviceInfoByDeviceId(Integer.valueOf(devId));
            
            IPopupMenuGenerator popupMenuGenerator = popupMenuGeneratorMap.get(type);
            // The IP from the device lookup is passed on, replacing the deviceIp argument.
            return popupMenuGenerator.getPopupMenu(pnpForm, deviceInfo.getDeviceIp(), type, entityClassType, vendorType, 
                    boardCapTypes);
        }
        catch (IOException | QatOperException e)
        {
            // An IOException or QatOperException from the parameter check or the device lookup is
            // reported as OPER_NOK_AUTHORITY_FAIL.
            logger.error(e.getMessage(), e);
            OperResult<PopupMenu, Void> operResult = new OperResult<PopupMenu, Void>();
            operResult.setResultType(OperResultType.OPER_NOK_AUTHORITY_FAIL);
            return operResult;
        }
    }

    /**
     * 获取菜单选项列表
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param type 实体类型
     * @param menuId 菜单ID
     * @return menuItem 菜单选项列表
     */
    @Override
    public OperResult<MenuItem,Void> getPopupMenuItem(String deviceType, String deviceVersion,
        String type, String menuId)
    {
        // On success only the return object is set; this method never sets the result type on that
        // path.
        OperResult<MenuItem,Void> operResult = new OperResult<MenuItem,Void>();
        if (!popupMenuGeneratorMap.containsKey(type))
        {
            logger.error("getPopupMenuItem error., type is not exist, type : " + type);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        IPopupMenuGenerator popupMenuGenerator = popupMenuGeneratorMap.get(type);
        MenuItem menuItem = popupMenuGenerator
                .getPopupMenuItem(deviceType, deviceVersion, type, menuId);
        operResult.setReturnObj(menuItem);
        return operResult;
    }


    public DeviceMgrIntegration getIntegration()
    {
        return integration;
    }

    public void setIntegration(DeviceMgrIntegration integration)
    {
        this.integration = integration;
    }
}
