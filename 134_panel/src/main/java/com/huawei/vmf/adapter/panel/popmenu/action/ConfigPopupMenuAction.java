/*
 * Configuration-style popup menu command. It differs from the action variant in two ways: the
 * document is a configuration document that also carries the description of the subclass's
 * operation type, and it is sent as an edit-config command. Subclasses supply getOper along with
 * getXpath, getAttrMap and getCmdCode.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.qat.common.domain.OperationType;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public abstract class ConfigPopupMenuAction extends AbstractConfigAndActionPopupMenuAction {
    /**
     * getOper
     * 
     * @return OperationType
     */
    protected abstract OperationType getOper();

    @Override
    protected Document getSendDoc(String devType, String devVersion,
            Map<String, String> extraData) {
        return configCmdSender.getConfigDoc(devType, devVersion, getXpath(devType, devVersion,
                extraData), getAttrMap(devType, devVersion, extraData), getOper().getDescription());
    }

    @Override
    protected List<Document> sendCommand(String device, Document doc, Integer devId) throws PanelException {
        return PluginHolder.getSender().sendEditConfigCommand(device, doc, devId);
    }
}
