/*
 * Finds the componentpath directory under the application's conf folder and hands each file ending
 * in .cfg to DefaultFeatureSchemaTranslator.regComponentXPath. A missing directory, or one with no
 * matching files, is logged as an error and nothing is registered; no exception reaches the
 * caller.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.FilenameFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComponentPathFileRegister {
    private static final Logger LOGGER = LoggerFactory.getLogger(ComponentPathFileRegister.class);

    public void register() {
        String filepath = ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator + "componentpath";
        File path = FileGenerator.generate(filepath);
        if (path.exists()) {
            File[] filelist = path.listFiles(new FilenameFilterImpl());
            // listFiles returns null when the directory cannot be read, which is handled the same
            // as an empty directory.
            if (null == filelist || filelist.length < 1) {
                LOGGER.error("Could not find asn config file under: {}", CommonUtil.getRelativePath(filepath));
                return;
            }
            for (File file : filelist) {
                DefaultFeatureSchemaTranslator.regComponentXPath(file);
            }
        } else {
            LOGGER.error("Could not find asn config directory: {}", CommonUtil.getRelativePath(filepath));
        }
    }

    private static class FilenameFilterImpl implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so a name ending in .CFG is skipped.
            return name.endsWith(".cfg");
        }
    }
}
