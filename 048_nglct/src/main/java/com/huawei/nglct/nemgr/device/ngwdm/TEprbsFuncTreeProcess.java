/*
 * In single-node status, removes in place each functionItem whose funID equals PRBS_LQOTN from the
 * given function tree element. In every status the method reports the function as supported.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 单节点状态下过滤PRBS功能点。
 * 
 */
public class TEprbsFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface {

    private static final int PRBS_LQOTN = 0xc23a;

    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            filterFuncTree(element);
        }
        return true;
    }

    /**
     * 过滤功能
     * 
     */
    private void filterFuncTree(Element element) {
        // Matches functionItem elements at any depth below the element, not just its direct
        // children.
        NodeList funcItemList = element.getElementsByTagName("functionItem");
        // Walks backwards because this NodeList is live: removing a node shifts the later indices,
        // so a forward loop would skip entries.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            Element funcItem = (Element) funcItemList.item(i);
            final int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            if (funcID == PRBS_LQOTN) {
                funcItem.getParentNode().removeChild(funcItem);
            }
        }
    }

}
