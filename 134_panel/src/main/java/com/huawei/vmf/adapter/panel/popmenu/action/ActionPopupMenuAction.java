/*
 * Action-style popup menu command. It builds an action document from the subclass's XPath and
 * attribute map through the injected ConfigCmdSender, and sends it with the plugin's sender as an
 * action command rather than as an edit-config. Subclasses supply getXpath, getAttrMap and
 * getCmdCode.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public abstract class ActionPopupMenuAction extends AbstractConfigAndActionPopupMenuAction {
    @Override
    protected Document getSendDoc(String devType, String devVersion,
            Map<String, String> extraData) {
        return configCmdSender.getActionDoc(devType, devVersion, getXpath(devType, devVersion,
                extraData), getAttrMap(devType, devVersion, extraData));
    }
    @Override
    protected List<Document> sendCommand(String device, Document doc, Integer devId) throws PanelException {
        return PluginHolder.getSender().sendActionCommand(device, doc, devId);
    }

}
