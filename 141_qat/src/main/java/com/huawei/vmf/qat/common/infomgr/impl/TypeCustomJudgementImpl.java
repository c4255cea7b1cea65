/*
 * Decides whether a schema node at a given xpath gets parent-child customisation, judged against a
 * tree node chosen earlier through setChoosedTreeNode. Only when the xpath equals the chosen node,
 * ignoring case, does it ask the injected TypeCustomInfoMgr for an ADD_CHILD_MOTYPE entry. Every
 * other case is settled from the schema id and the xpath text alone. The chosen node is instance
 * state shared by every call on the same object.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.common.infomgr.TypeCustomJudgement;

import java.util.List;

public class TypeCustomJudgementImpl implements TypeCustomJudgement {

    private TypeCustomInfoMgr typeCustomInfoMgr;

    /**
     * Starts empty: any non-empty xpath then contains it, so isDoParentChildCustom returns false,
     * while an empty xpath equals it and consults the custom infos.
     */
    private String choosedTreeNode = "";

    @Override
    public void setChoosedTreeNode(final String choosedTreeNode) {
        this.choosedTreeNode = choosedTreeNode;
    }

    @Override
    public boolean isDoParentChildCustom(final SchemaId schemaId, final String xpath, GUIType guiType) {
        // A null chosen node, only possible through the setter, is reported as an unchecked
        // exception wrapping VMFException.
        if (choosedTreeNode == null) {
            throw new RuntimeException(
                    new VMFException(1107498880, "choosedTreeNode is null!"));
        }

        // A custom name that is set and differs from the schema name makes the answer true before
        // the xpath is looked at.
        if (!CommonUtil.isEmpty(schemaId.getCustomName()) && !schemaId.getName().equals(schemaId.getCustomName())) {
            return true;
        }

        if (xpath.equalsIgnoreCase(choosedTreeNode)) {
            return isParentChildCustom(schemaId, xpath, guiType);
        } else {
            // Example with chosen node /a/b: xpath /a/b/c contains it and gives false, while xpath
            // /x does not and gives true.
            return !xpath.contains(choosedTreeNode);
        }
    }

    /**
     * True as soon as one custom info for this schema, xpath and GUI type is ADD_CHILD_MOTYPE; no
     * infos, or none of that type, gives false.
     */
    private boolean isParentChildCustom(final SchemaId schemaId, final String xpath, final GUIType guiType) {
        List<TypeCustomInfo> customInfos = typeCustomInfoMgr.getTypeCustomInfos(schemaId, xpath, guiType);
        if (CommonUtil.isEmpty(customInfos)) {
            return false;
        }
        for (TypeCustomInfo typeCustomInfo : customInfos) {
            if (typeCustomInfo.getCustomType() == CustomInfoType.ADD_CHILD_MOTYPE) {
                return true;
            }
        }
        return false;
    }

    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr) {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }
}
