package com.huawei.vmf.qat.common.file;

import java.io.IOException;
import java.util.Properties;

/**
 * ini文件处理服务
 *
 */
public interface IniFileProcessor {

    /**
     * 获取ini文件对应的properties
     *
     * @param filePath ini文件路径
     * @return 文件内容对应的properties
     * @throws IOException IO读取异常
     */
    Properties getProperties(String filePath) throws IOException;

}
