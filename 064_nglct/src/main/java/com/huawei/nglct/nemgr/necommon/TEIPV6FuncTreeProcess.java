/*
 * Decides whether the IPv6 function tree is offered for a network element: the element must exist
 * in the NE list and its special attributes must mark IPv6 support, while neType, neVersion and
 * treeXml are not consulted.
 */
package com.huawei.nglct.nemgr.necommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import org.w3c.dom.Element;

/**
 * 
 * IPv6配置引擎根据网元是否支持IPV6的配置属性文件来判断是否有本功能树的权限
 * 
 */
public class TEIPV6FuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface
{

    /**
     * 判断网元是否支持IPV6
     * 
     * @param neID 网元ID
     * @param neType 网元类型
     * @param neVersion 网元 版本
     * @param treeXml XML文件中根据此树配置的权限子节点 
     * @return 网元支持此树返回true，否则返回false
     */
    public boolean isSupportFunc(int neID, int neType, String neVersion, Element treeXml)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An ID missing from the NE list is logged at info level and answered with false before
        // any attribute lookup runs.
        if (null == ne)
        {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neID);
            return false;
        }
        return TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_CFG_NE_ATTRIBUTE", "ATTR_NE_SUPPORT_IPV6");
    }
}
