/*
 * Loads a file into java.util.Properties, which reads the stream as ISO 8859-1 key=value or
 * key:value lines. The stream is closed through CommonUtil.close even when loading fails, and any
 * IOException still propagates.
 */
package com.huawei.vmf.qat.common.file.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.file.IniFileProcessor;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class IniFileProcessorImpl implements IniFileProcessor {

    @Override
    public Properties getProperties(String filePath) throws IOException {
        Properties properties = null;
        FileInputStream fis = null;
        try {
            fis = FileGenerator.generateInputStream(filePath);
            properties = new Properties();
            properties.load(fis);

        } finally {
            CommonUtil.close(fis);
        }

        return properties;
    }

}
