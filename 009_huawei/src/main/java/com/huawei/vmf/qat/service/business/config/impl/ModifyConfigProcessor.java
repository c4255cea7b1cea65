/*
 * Handles the modify submission from a configuration frame. The parent processor builds the commit
 * MO, and create operations nested under it are then rewritten to merge before the MO is returned.
 * Under each create met while walking the tree, every descendant marked create becomes merge,
 * while that create itself is kept. getCmdCode supplies the command code for a MODIFY on the
 * xpath.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * <p>
 * 配置框修改提交
 * </p>
 * 
 */
public class ModifyConfigProcessor extends AbstractModifyConfigProcessor {


    @Override
    protected LightMO constructCommitMO(final DeviceForm deviceForm, final FeatureForm featureForm,
            final String xpath, final SchemaId schemaID, final LRVRType type,
            final List<NodeContent> nodes, final List<NodeLabel> nodeLabels, List<NodeContent> pNodes)
            throws QatOperException {
        LightMO commitMO = super.constructCommitMO(deviceForm, featureForm, xpath, schemaID, type, nodes,
                nodeLabels, pNodes);
        // Changes the commit MO in place; the same object is returned.
        modifyMOOperation(commitMO);
        return commitMO;
    }

    /**
     * Walks depth-first until it meets a child whose operation is create. That child stays create
     * and every create beneath it becomes merge, while children with other operations are searched
     * further. Example: root → A(merge) → B(create) → C(create) → D(create) ends as B create, C
     * merge, D merge.
     */
    private void modifyMOOperation(LightMO commitMO) {
        // A null commit MO, or one with no children, ends the walk with nothing changed.
        if (commitMO == null) {
            return;
        }
        List<LightMO> children = commitMO.getAllChildren();
        if (children == null || children.size() == 0) {
            return;
        }

        for (LightMO child : children) {
            if (child.getPropertyValue("operation").equals("create")) {
                changeAllSubMOCreateToMerge(child);
            } else {
                modifyMOOperation(child);
            }
        }
    }

    private void changeAllSubMOCreateToMerge(LightMO parentMO) {
        List<LightMO> children = parentMO.getAllChildren();
        if (children == null || children.size() == 0) {
            return;
        }

        // Unlike modifyMOOperation, this recursion enters every child whatever its operation, so a
        // create below a merge is converted too.
        for (LightMO child : children) {
            if (child.getPropertyValue("operation").equals("create")) {
                child.setPropertyValue("operation", "merge");
            }

            changeAllSubMOCreateToMerge(child);
        }
    }

    @Override
    protected long getCmdCode(String xpath) {
        // Looks up the command code for a MODIFY on this xpath, keyed also by the feature name
        // taken from the xpath.
        return getFineAuthorityInfoMgr().getCmdCode(ConfigFrameUtil.getFeauterNameFromXpath(xpath),
                xpath, FineAuthorityOperationType.MODIFY,
                11544600L);
    }

}
