/*
 * Keeps a cached NeEntity in step with its device. It compares the chassisLastChange value in the
 * cached global parameters against a fresh query, and only when they differ does it re-query the
 * whole entity and copy the new fields into the cached instance. isGlobalDataChange writes the new
 * global parameters into the entity as a side effect. refreshEntity therefore restores the old
 * parameters if the full refresh throws, so that the next call still sees the change.
 */
package com.huawei.vmf.adapter.panel.refresh;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.common.commonutil.CommonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshEntityMgrImpl implements RefreshEntityMgr
{

    /** 日志记录器 */
    private static final Logger logger = LoggerFactory
            .getLogger(RefreshEntityMgrImpl.class);

    /**
     * 判断是否需要刷新，如需要则刷新数据
     * 
     * @param ip 设备ip
     * @param neEntity 整框对象
     * @return boolean 是否改变的值
     * @throws PanelException 面板相关异常
     */
    @Override
    public boolean refreshEntity(String ip, NeEntity neEntity)
            throws PanelException
    {
        boolean isChanged = false;
        // Captured before isGlobalDataChange overwrites the entity's parameters, so a failed
        // refresh can roll back.
        EntityGlobalParas oldParas = (null == neEntity) ? null : neEntity.getGlobalParas();
        
        //判断整框单板是否有变化
        isChanged = isGlobalDataChange(ip, neEntity);
        // No change, or incomplete input, returns false without a full query.
        if (!isChanged)
        {
            return isChanged;
        }
        
        logger.info("the cache data of ip " + ip
                + "is changed, prepare to refresh.");
        
        //单板有变化，刷新各实体
        boolean isRefreshed = false;
        // If refreshTotalEntity throws, finally puts the old parameters back and the exception
        // still propagates. Without this, the new chassisLastChange would stay cached, later calls
        // would report no change, and the entity data would stay stale.
        try
        {
            refreshTotalEntity(ip, neEntity);
            isRefreshed = true;
        }
        finally
        {
            if (!isRefreshed)
            {
                neEntity.setGlobalParas(oldParas);
            }
        }

        logger.info("the cache data of ip " + ip
                + "is changed, finish refreshing the data.");
        
        return isChanged;
    }

    /**
     * @param ip 设备ip
     * @param neEntity 整框对象
     * @return boolean 是否改变的值
     * @throws PanelException 面板相关异常
     */
    private boolean isGlobalDataChange(String ip, NeEntity neEntity)
            throws PanelException
    {
        boolean isChanged = false;
        // A null entity or null parameters, or values rejected by CommonUtil.checkPara, count as
        // unchanged.
        if (null == neEntity || null == neEntity.getGlobalParas()
                || !CommonUtil.checkPara(ip,neEntity,neEntity.getGlobalParas(),
                neEntity.getGlobalParas().getChassisLastChange()))
        {
            return isChanged;
        }
        
        // Queries with the entity's stored NeInfo, whereas refreshTotalEntity builds a new NeInfo
        // from the IP alone.
        EntityGlobalParas globalData = PluginHolder.getQueryCmdSender().queryGlobalParas(
                neEntity.getNeInfo());
        if (null == globalData 
                || !CommonUtil.checkPara(globalData,globalData.getChassisLastChange()))
        {
            return isChanged;
        }
        
        String lastChangTimeOld = neEntity.getGlobalParas().getChassisLastChange();
        String lastChangeTimeNew = globalData.getChassisLastChange();
        // A plain string comparison, so any difference counts as a change, not only a newer time:
        // old "100" and new "99" gives true.
        if (!lastChangTimeOld.equals(lastChangeTimeNew))
        {
            isChanged = true;
            // Side effect: the entity now holds the new parameters even before the full refresh
            // runs.
            neEntity.setGlobalParas(globalData);
        }
        
        return isChanged;
    }
    
    /**
     * 刷新整框所有实体
     * 
     * @param ip 设备ip
     * @param neEntity 整框对象
     * @throws PanelException 面板相关异常
     */
    private void refreshTotalEntity(String ip, NeEntity neEntity)
            throws PanelException
    {
        //获取最新的实体信息
        NeInfo neInfo = new NeInfo();
        neInfo.setDeviceIP(ip);
        NeEntity neEntityNew = PluginHolder.getQueryCmdSender().queryNeEntity(neInfo);
        
        //joint模式获取告警
        if (!GlobalData.isIndependence())
        {
            PluginHolder.getPanelIntegration().setNeEntityAlarms(neEntityNew,ip);
        }
        
        // 刷新各实体属性
        neEntity.setNeInfo(neEntityNew.getNeInfo());
        neEntity.setMapChassisInfo(neEntityNew.getMapChassisInfo());
        neEntity.setIsValidate(neEntityNew.getIsValidate());
        neEntity.setGlobalParas(neEntityNew.getGlobalParas());
        neEntity.setErrorCode(neEntityNew.getErrorCode());
    }
}
