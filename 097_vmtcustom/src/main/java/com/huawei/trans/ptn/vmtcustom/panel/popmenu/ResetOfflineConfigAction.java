/*
 * Supplies the command code, target xpath and attribute map for the reset-offline-configuration
 * popup menu action. Both xpaths are looked up in XpathManager by device type and version.
 */
package com.huawei.trans.ptn.vmtcustom.panel.popmenu;

import com.huawei.vmf.adapter.panel.popmenu.action.ActionPopupMenuAction;
import com.huawei.vmf.qat.common.xpath.XpathManager;

import java.util.HashMap;
import java.util.Map;

/**
 * <写每一个特定的命令的配置及获取属性
 * 
 *
 */
public class ResetOfflineConfigAction extends ActionPopupMenuAction
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getCmdCode()
    {
        return MenuCmdCode.RESETOFFLINECONFIG_CMD;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, String> getAttrMap(String devType, String devVersion, Map<String, String> paraMap)
    {
        // Returns null when paraMap has no position entry, when that entry is null, or when no
        // xpath is defined for this device type and version. Otherwise it returns a single-entry
        // map from the board-position xpath to the position value.
        String boardPositionXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion,
                "devm_resetOfflineConfig_boardPosition");
        String position = null;
        String positionKey = "position";
        Map<String, String> attrMap = new HashMap<String, String>();
        // 从PopParaProvider中传来的单板位置参数
        if (!paraMap.containsKey(positionKey))
        {
            // TODO： 或者默认值
            return null;
        }
        position = paraMap.get(positionKey);
        if (null == boardPositionXpath || null == position)
        {
            return null;
        }
        attrMap.put(boardPositionXpath, position);
        return attrMap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getXpath(String devType, String devVersion, Map<String, String> paraMap)
    {
        // Returns null when no xpath is defined for the device type and version.
        String resetOfflineConfigXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_resetOfflineConfig");
        return resetOfflineConfigXpath;
    }
    
}
