/*
 * Reads the global parameter block from the first response document only. It maps the first
 * element that matches the EntityGlobalParas XPath onto a new EntityGlobalParas and returns it, or
 * returns null when there is nothing to map.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.util.Util;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityGlobalParasPraser extends RspPraserImpl {
    private static final Logger logger = LoggerFactory.getLogger(EntityGlobalParasPraser.class);

    @Override
    public EntityGlobalParas prase2EntityGlobalParas(String devType, String devVersion, List<Document> listDoc)
        throws PanelException {
        Document docResult = null;
        EntityGlobalParas entityGlobalParas = null;
        // An empty list leaves docResult null, so the method returns null; a null list would throw
        // NullPointerException here.
        if (!listDoc.isEmpty()) {
            docResult = listDoc.get(0);
        }

        if (null != docResult) {
            ModelAnalyzer m = new ModelAnalyzerImpl();
            String fullPath = m.getFullXpath(devType, devVersion, EntityGlobalParas.class.getName());
            List<Element> elements = Util.transToElement(docResult.selectNodes(fullPath));

            // Any extra matching elements are ignored. When none match, the result stays null even
            // though the success message below is still logged.
            if (!elements.isEmpty()) {
                Element ele = elements.get(0);
                entityGlobalParas = new EntityGlobalParas();
                m.setFiledValue(devType, devVersion, entityGlobalParas, EntityGlobalParas.class, ele);
            }
            logger.info("parse neEntity success!");
        }
        return entityGlobalParas;
    }
}
