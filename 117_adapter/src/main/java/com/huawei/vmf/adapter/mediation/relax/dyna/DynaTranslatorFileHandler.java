/*
 * Generates translator feature files, stored as JAXB content, under the schema-translation root
 * for each device. locateDir places them by product layer, VS tag and normalized product version,
 * and transformMeta turns a metadata tree's top-level children into a Feature through
 * TranslatorBuilder.
 */
package com.huawei.vmf.adapter.mediation.relax.dyna;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.generator.TranslatorBuilder;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.MoMeta;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Feature;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class DynaTranslatorFileHandler extends DynaFileHandler<Feature> {

    @Override
    protected File locateDir(final AdapterInfo adapterInfo, final String feature) {
        String firstLayerDir = Relax.getPnppFirstLayerName(adapterInfo);
        String secondLayerDir = Relax.regularDevVersion(adapterInfo.getProductVersion());
        String vsTag = getVsPath(adapterInfo);

        StringBuilder sb = new StringBuilder();
        sb.append(Relax.DYNA_SCHEMATRANS_ROOT).append(File.separatorChar);
        // vsTag is appended to the first layer name with no separator; the feature argument plays
        // no part, so every feature of one device shares this directory.
        sb.append(firstLayerDir).append(vsTag).append(File.separatorChar);
        sb.append(secondLayerDir);

        return FileGenerator.generate(sb.toString());
    }

    @Override
    protected DynaFileContentType getFileContentType() {
        return DynaFileContentType.JAXB;
    }

    @Override
    protected Feature transformMeta(final MetaInfo meta) {
        Collection<MoMeta> topMos = new ArrayList<MoMeta>(meta.getChildMetas().size());
        for (MetaInfo child : meta.getChildMetas()) {
            // Every child must be an MoMeta, otherwise the cast throws ClassCastException.
            topMos.add((MoMeta) child);
        }

        TranslatorBuilder builder = new TranslatorBuilder();
        return builder.build(getFeature(meta), topMos);
    }
}
