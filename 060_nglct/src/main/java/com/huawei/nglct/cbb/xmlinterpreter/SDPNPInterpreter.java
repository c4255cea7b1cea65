/*
 * Sends each package child of the root to the interpreter named in its interpreter attribute, as
 * found through SDXMLInterpreterMgr. When isPNP2 is set, only four interpreter names are accepted
 * and any other package is skipped; otherwise any name the manager knows is used. Results from
 * individual packages are not checked, and interpretXMLTag returns 0.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>包管理器根标签解释类。</b><br>
 * 用于读取解析包管理器标签
 * <p>
 */
public class SDPNPInterpreter extends XMLInterpreterImpl {
    /**
     * 判断是否在PNP2分支
     */
    public boolean isPNP2 = false;

    @Override
    public int interpretXMLTag(Node node) {
        if (!node.hasChildNodes()) {
            return 0;
        }

        NodeList packageDescTagLst;

        //获取子节点的子对象
        packageDescTagLst = node.getChildNodes();

        //列举package标签结点
        int packageDescTagCount = packageDescTagLst.getLength();
        for (int iPackItem = 0; iPackItem < packageDescTagCount; iPackItem++) {
            node = packageDescTagLst.item(iPackItem);
            if (!"package".equals(node.getNodeName())) {
                //非package标签结点，检测下一个子节点
                continue;
            }
            // The returned code, including -1 when no interpreter is found, is ignored, so the
            // loop always continues with the next package.
            interpretParser(node);
        }


        return 0;
    }

    /**
     * 根据package标签的interpreter属性获取解释器并解释该标签
     *
     * @param node package标签
     * @return 解释器的返回值，未找到解释器时返回-1
     */
    int interpretParser(Node node) {
        SDXMLInterpreterMgr pInterpreterMgr = SDXMLInterpreterMgr.getInstance();

        if (null == pInterpreterMgr) {
            return -1;
        }


        String interperterName = node.getAttributes().getNamedItem("interpreter").getNodeValue();
        XMLInterpreter pInterpreter = null;
        // The names are compared ignoring case, but the lookup uses the name exactly as written in
        // the attribute.
        if (isPNP2) {
            //软升级包解释模式,只使用以下几个解释器
            if (interperterName.equalsIgnoreCase("cp_attr_interpreter")
                    || interperterName.equalsIgnoreCase("gencfg_adapt_interpreter")
                    || interperterName.equalsIgnoreCase("gencfg_interpreter")
                    || interperterName.equalsIgnoreCase("function_interpreter")) {
                pInterpreter = pInterpreterMgr.getInterpreter(interperterName);
            }
        } else {
            //非软升级包解释模式
            pInterpreter = pInterpreterMgr.getInterpreter(interperterName);
        }
        if (null == pInterpreter) {
            return -1;
        }
        return pInterpreter.interpretXMLTag(node);
    }
}
