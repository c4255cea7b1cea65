/*
 * Base for every popup menu action. Constructing any subclass registers that instance with
 * PopupMenuActionFactory under the command code the subclass returns, and the factory later
 * dispatches requests to it by that code. It also holds collaborators set through setters after
 * construction: the schema and XML builders, the ConfigCmdSender used to build command documents,
 * and a popup menu generator factory.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.popmenu.generator.IPopupMenuGeneratorFactory;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPopupMenuAction implements IPopupMenuAction {
    /**
     * logger
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractPopupMenuAction.class);

    /**
     *Use info-model to get xpath/cmdtype and parameter
     */
    private SchemaBuilder schemaBuilder;
    
    /**
     *Use xml-model to build xml doc to send
     */
    private MOXMLBuilder moXMLBuilder;
    
    /**
     * Protected so the action and config subclasses can build documents with it; it must be set
     * before their process runs.
     */
    protected ConfigCmdSender configCmdSender;

    @Override
    public abstract OperResult<String, String> process(String devIp, PnpForm pnpForm,
            String entityType, String venderType, String index, String menuId,
            Map<String, String> paraMap, Integer devId);

    
    
    @Override
    public abstract Integer getCmdCode();
    
    
    public AbstractPopupMenuAction() {
        // getCmdCode runs from this base constructor before subclass fields are initialized, so it
        // must not depend on them. The factory drops a null code and keeps only the first instance
        // for each code.
        PopupMenuActionFactory.register(getCmdCode(), this);
    }

    public SchemaBuilder getSchemaBuilder() {
        return schemaBuilder;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
    public ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }

    public void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        this.configCmdSender = configCmdSender;
    }


    // 弹出菜单生成器工厂
    protected IPopupMenuGeneratorFactory popupMenuGeneratorFactory;

    /**
     * setPopupMenuGeneratorFactory
     *
     * @param popupMenuGeneratorFactory IPopupMenuGeneratorFactory
     */
    public void setPopupMenuGeneratorFactory(IPopupMenuGeneratorFactory popupMenuGeneratorFactory) {
        this.popupMenuGeneratorFactory = popupMenuGeneratorFactory;
    }
}
