/*
 * Counts the descendant MOs of a given type under a data node: zero when there are none, at most
 * one for a root type, and otherwise the number found.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class DeloyTempletTreeTableConfigGuiService extends TempletTreeTableConfigGuiService
{
    @Override
    protected int getMoNumber(LightMO mo, MOType moType)
    {
        List<LightMO> children = mo.getDescendants(moType.getXPath());
        // 非配置
        if (CommonUtil.isEmpty(children))
        {
            return 0;
        }
        //是根节点
        if (null == moType.getParent())
        {
            // A root type counts as present only if its first instance has attributes, so an
            // instance with no attributes yields 0.
            return 0 == children.get(0).getAttributes().size() ? 0 : 1;
        }
        return children.size();
    }
}
