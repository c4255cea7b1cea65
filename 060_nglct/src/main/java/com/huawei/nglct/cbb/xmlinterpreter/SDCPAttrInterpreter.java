/*
 * Finds every element named TEConfigModelUtil.SUPPORT_CPTYPE below the given node and gives each
 * one with a non-empty CPTYPE attribute to TEConfigModelUtil.parseFunctionDescrib. The resulting
 * function map is registered in TEBoardSpecialAttrDataMgr under the parsed cptype.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.datamgr.TEBoardSpecialAttrDataMgr;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 单板特殊属性解析器
 * 
 */
public class SDCPAttrInterpreter extends XMLInterpreterImpl {
    @Override
    public int interpretXMLTag(Node builder) {
        if (!builder.hasChildNodes()) {
            return 0;
        }

        // getElementsByTagName searches descendants at any depth, not only direct children, and
        // returns them in document order.
        NodeList list = ((Element) builder).getElementsByTagName(TEConfigModelUtil.SUPPORT_CPTYPE);
        Node node = null;
        Element elem = null;
        int m = list.getLength();
        for (int i = 0; i < m; ++i) {
            node = list.item(i);
            elem = (Element) node;
            String cptype = elem.getAttribute(TEConfigModelUtil.CPTYPE);

            // DOM getAttribute returns an empty string for a missing attribute, so elements
            // without it are skipped here.
            if (null == cptype || cptype.isEmpty()) {
                continue;
            }
            // 存储属性值
            Map<Integer, List<TEFunctionDescrib>> funMap = TEConfigModelUtil.parseFunctionDescrib(elem);
            TEBoardSpecialAttrDataMgr.getInstance().addBoardConfigModel(
                    SDXMLInterpreterMgr.getInstance().parseInt(cptype), funMap);
        }

        return 0;
    }
}
