/*
 * Reads every port in the response documents as a flat list, with no chassis or card hierarchy.
 * The filter comes from a probe set only to class "port". Matches from all documents are collected
 * in order, and each is mapped into a PortInfo from its generic entity fields alone. Unlike
 * NeEntityPraser.handlePort, it adds no capabilities, no setPortProPerty details and no isBack.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortInfoParser extends NeEntityPraser
{
    private static final Logger logger = LoggerFactory.getLogger(PortInfoParser.class);
    
    @Override
    public List<PortInfo> prase2PortsInfo(String devType, String devVersion, List<Document> listDoc)
        throws PanelException
    {
        ModelAnalyzer m = new ModelAnalyzerImpl();
        EntityInfo entity = new EntityInfo(devType, devVersion);
        entity.setEntClass("port");
        String fullPath = m.getFilterXpath(devType, devVersion, entity);
        
        List<Element> elements = new ArrayList<Element>();
        Iterator<Document> iter = listDoc.iterator();
        while (iter.hasNext())
        {
            Document document = iter.next();
            List<Node> e = document.selectNodes(fullPath);
            // Each selected node is cast to Element, so the filter must select elements.
            if (!e.isEmpty())
            {
                for (Node node : e)
                {
                    elements.add((Element)node);
                }
            }
        }
        
        // One PortInfo per matched element in document order; with no match the list is empty, not
        // null.
        List<PortInfo> ports = new ArrayList<PortInfo>(elements.size());

        for (Element e : elements)
        {
            EntityInfo entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, e);
            PortInfo c = new PortInfo(entityInfo);
            ports.add(c);
        }

        logger.info("parse portInfo success!");
       
        return ports;

    }
    
}
