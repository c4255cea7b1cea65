/*
 * Declares a parent-child customisation check for an xpath and a setter that records the chosen
 * tree node id.
 */
package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;

public interface TypeCustomJudgement {

    boolean isDoParentChildCustom(SchemaId schemaId, String xpath, GUIType guiType);
    
    /**
     * <p>把选中的treeNode设置到Mgr中</p>
     * @param treeNodeId treeNodeId
     */
    public void setChoosedTreeNode(String treeNodeId);

}
