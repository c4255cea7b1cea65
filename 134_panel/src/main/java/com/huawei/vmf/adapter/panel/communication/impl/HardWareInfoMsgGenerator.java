/*
 * Builds the request body document for a hardware information query from the HardWareInfo schema
 * mapping for the given device type and version. The mapping supplies the context XPath, and
 * MsgAnalyzer builds the content element. addToContext then places that single element under the
 * context to form the document.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.MsgAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.impl.MsgAnalyzerImpl;
import com.huawei.vmf.adapter.panel.communication.MessageGenerator;
import com.huawei.vmf.adapter.panel.data.BeanMapping;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardWareInfoMsgGenerator implements MessageGenerator {
    private static final Logger logger = LoggerFactory.getLogger(HardWareInfoMsgGenerator.class);
    @Override
    public Document getMsgContent(String devType, String devVersion) {
        Document doc = null;
        //get context from bean mapping
        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr()
            .getMapping(devType, devVersion, HardWareInfo.class.getName());
        // Without a mapping no context is known, so null is returned and callers must check for
        // it.
        if (null == beanMapping) {
            logger.error("can not get HardWareInfo beanMapping!");
            return null;
        }
        String contextXpath = beanMapping.getContext();
        MsgAnalyzer m = new MsgAnalyzerImpl();
        Element element = m.getContent(devType, devVersion, HardWareInfo.class.getName());
        List<Element> listXpathElement = new ArrayList<Element>();
        // addToContext takes a list, so the one content element is wrapped in a single-entry list.
        listXpathElement.add(element);
        doc = m.addToContext(contextXpath, listXpathElement);
        return doc;
    }
}
