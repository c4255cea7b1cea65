/*
 * Parses capability records out of response documents into a map keyed by each record's class
 * name. It first checks the schema mapping for EntityCapability. It then collects matching
 * elements from every document in list order and fills one EntityCapability per element through
 * the ModelAnalyzer.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.EntityCapability;
import com.huawei.vmf.adapter.panel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityCapabilityParser extends RspPraserImpl {
    private static final Logger logger = LoggerFactory.getLogger(EntityCapabilityParser.class);

    @Override
    public Map<String, EntityCapability> prase2EntityCapability(String devType, String devVersion,
        List<Document> listDoc) throws PanelException {
        String className = EntityCapability.class.getName();
        SchemaMappingMgr schemaMappingmgr = PluginHolder.getSchemaMappingMgr();
        // A true result from the mapping check means the mapping cannot be used. The method then
        // returns null rather than an empty map, so callers must handle null.
        if (schemaMappingmgr.checkBeanMappingPara(devType, devVersion, className)) {
            logger.error("can not parse capability,mapping file has null!");
            return null;
        }

        ModelAnalyzer m = new ModelAnalyzerImpl();
        String fullPath = m.getFullXpath(devType, devVersion, className);
        List<Element> elements = new ArrayList<Element>();

        Iterator<Document> iter = listDoc.iterator();
        while (iter.hasNext()) {
            Document document = iter.next();
            List<Element> e = Util.transToElement(document.selectNodes(fullPath));
            if (!e.isEmpty()) {
                elements.addAll(e);
            }
        }

        Map<String, EntityCapability> mapEntityCapa = new HashMap<>();
        Iterator<Element> itor = elements.iterator();
        Element element = null;
        while (itor.hasNext()) {
            EntityCapability entityCapa = new EntityCapability();
            element = itor.next();
            m.setFiledValue(devType, devVersion, entityCapa, EntityCapability.class, element);
            // Keys come from the mapped class name, so a later element with the same class name
            // overwrites an earlier one. A null class name is stored under HashMap's null key.
            mapEntityCapa.put(entityCapa.getClassName(), entityCapa);
        }

        return mapEntityCapa;
    }
}
