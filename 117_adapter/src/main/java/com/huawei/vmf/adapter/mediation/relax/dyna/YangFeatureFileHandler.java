/*
 * Writes and reads YANG namespace files, stored as text, under the YANG feature root for each
 * device. transformMeta builds nothing, so content comes from getNameSpaceFile, which asks
 * SchemaParserService for a feature-to-namespace map when the requested file is missing and writes
 * one file per entry.
 */
package com.huawei.vmf.adapter.mediation.relax.dyna;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaParserService;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Feature;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.Map;

public class YangFeatureFileHandler extends DynaFileHandler<Feature> {

    @Override
    protected File locateDir(AdapterInfo adapterInfo, String feature) {
        String firstLayerDir = Relax.getPnppFirstLayerName(adapterInfo);
        String secondLayerDir =
                Relax.regularDevVersion(adapterInfo.getProductVersion());
        String vsTag = getVsPath(adapterInfo);

        StringBuilder sb = new StringBuilder();
        sb.append(Relax.DYNA_YANGFEATURE_ROOT).append(File.separatorChar);
        sb.append(firstLayerDir).append(vsTag).append(File.separatorChar);
        sb.append(secondLayerDir);

        return FileGenerator.generate(sb.toString());
    }

    @Override
    protected DynaFileContentType getFileContentType() {
        return DynaFileContentType.STRING;
    }

    @Override
    protected Feature transformMeta(MetaInfo meta) {
        return null;
    }

    /**
     * Synchronized on this handler, the same monitor DynaService.getDynaFile takes for this type,
     * so the check-then-write step is not interleaved with it.
     */
    public synchronized String getNameSpaceFile(AdapterInfo devInfo, String featureName) {
        if (!existFile(devInfo, featureName)) {
            SchemaParserService schemaParserService = SchemaParserService.getInstance();
            Map<String, String> nameSpaceMap = schemaParserService.getYangInfo(devInfo, featureName);
            if (null == nameSpaceMap) {
                logger.error("schemaParserService get nameSpaceMap is null. featureName is " + featureName);
                return null;
            }
            // Each entry is written under its own key, not under featureName; for example a map of
            // {a: urn:x, b: empty} writes only a file for a, and the read below still looks up
            // featureName.
            for (Map.Entry<String, String> stringStringEntry : nameSpaceMap.entrySet()) {
                writeNameSpaceFile(devInfo, stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        return readFile(devInfo, featureName);
    }

    private void writeNameSpaceFile(AdapterInfo devInfo, String featureName, String namespace) {
        // Null or empty namespaces are skipped without logging.
        if (null != namespace && !namespace.isEmpty()) {
            // locateDir ignores the feature name, so all namespace files for one device land in
            // one directory.
            File dynaDir = locateDir(devInfo, featureName);
            boolean succ = ensureDir(dynaDir);
            if (!succ) {
                logger.error("DynaFileHandler.ensureDir failed");
                return;
            }
            File file = locateFile(dynaDir, featureName);
            if (file == null) {
                logger.error("DynaFileHandler.locateFile failed");
                return;
            }
            writeFileByString(file, namespace);
            return;
        }
    }
}
