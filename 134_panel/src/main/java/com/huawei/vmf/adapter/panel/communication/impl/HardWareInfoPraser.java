/*
 * Maps hardware records from a response onto HardWareInfo objects, one for each element that
 * matches the HardWareInfo XPath in the first document, kept in document order.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardWareInfoPraser extends RspPraserImpl {
    private static final Logger logger = LoggerFactory.getLogger(HardWareInfoPraser.class);
    @Override
    public List<HardWareInfo> prase2HardWareInfo(String devType, String devVersion, List<Document> listDoc)
        throws PanelException {
        Document docResult = null;
        List<HardWareInfo> hardWareInfos = new ArrayList<HardWareInfo>();
        // Only the first document is read, and any later documents in the list are ignored. An
        // empty list yields an empty result list, never null.
        if (!listDoc.isEmpty()) {
            docResult = listDoc.get(0);
        }

        if (null != docResult) {
            ModelAnalyzer m = new ModelAnalyzerImpl();
            String fullPath = m.getFullXpath(devType, devVersion, HardWareInfo.class.getName());
            List<Node> nodes = docResult.selectNodes(fullPath);

            if (!nodes.isEmpty()) {
                for (Node node : nodes) {
                    // The cast assumes the XPath selects only elements; another node type would
                    // throw ClassCastException.
                    Element ele = (Element) node;
                    HardWareInfo hardWareInfo = new HardWareInfo();
                    m.setFiledValue(devType, devVersion, hardWareInfo, HardWareInfo.class, ele);
                    hardWareInfos.add(hardWareInfo);
                }
            }
            // This is logged whenever a document was present, including when no nodes matched.
            logger.info("parse hardWareInfo success!");
        }
        return hardWareInfos;
    }
}
