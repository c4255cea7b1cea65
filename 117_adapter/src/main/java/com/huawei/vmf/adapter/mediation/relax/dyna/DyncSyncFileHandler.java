/*
 * Generates sync tree files, stored as plain text, under the sync root for each device.
 * transformMeta feeds the metadata tree's top-level children to SyncTreeBuilder, and
 * getStringContent renders the resulting node with asTree.
 */
package com.huawei.vmf.adapter.mediation.relax.dyna;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.MoMeta;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.sync.SyncTreeBuilder;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.sync.SyncTreeNode;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class DyncSyncFileHandler extends DynaFileHandler<SyncTreeNode> {

    @Override
    protected File locateDir(final AdapterInfo adapterInfo, String feature) {
        String firstLayerDir = Relax.getPnppFirstLayerName(adapterInfo);
        String secondLayerDir =
                Relax.regularDevVersion(adapterInfo.getProductVersion());
        String vsTag = getVsPath(adapterInfo);

        StringBuilder sb = new StringBuilder();
        sb.append(Relax.DYNA_SYNC_ROOT).append(File.separatorChar);
        // Same layout as the translator files but under DYNA_SYNC_ROOT; vsTag is joined to the
        // first layer with no separator and the feature argument is ignored.
        sb.append(firstLayerDir).append(vsTag).append(File.separatorChar);
        sb.append(secondLayerDir);

        return FileGenerator.generate(sb.toString());
    }

    @Override
    protected DynaFileContentType getFileContentType() {
        return DynaFileContentType.STRING;
    }

    @Override
    protected String getStringContent(SyncTreeNode node) {
        return node.asTree();
    }

    @Override
    protected SyncTreeNode transformMeta(final MetaInfo meta) {
        Collection<MoMeta> topMos = new ArrayList<MoMeta>(meta.getChildMetas().size());
        for (MetaInfo child : meta.getChildMetas()) {
            // Every child must be an MoMeta, otherwise the cast throws ClassCastException.
            topMos.add((MoMeta) child);
        }

        // With no children nothing is built; the warning names the meta and null is returned
        // instead of a tree.
        if (topMos.isEmpty()) {
            logger.warn("topMos.isEmpty():{}", meta.getName());
            return null;
        }
        SyncTreeBuilder builder = new SyncTreeBuilder();

        return builder.build(getFeature(meta), topMos);
    }
}
