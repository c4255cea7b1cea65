/*
 * Reads the process handle as an int from the system property procHandle. The value 1 is returned
 * when StringUtil.isEmpty reports the property as empty.
 */
package com.huawei.vmf.adapter.common.uflight;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.tool.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <p>
 * class name: ProcHandlerIniter
 * </p>
 * <p>
 * Description: 根据系统属性procHandle获取进程句柄
 * </p>
 * 
 */
public class ProcHandlerIniter {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProcHandlerIniter.class);

    // 未配置procHandle时返回的默认进程句柄
    private static final int INVAILD_PROC_HANDLE = 1;

    /**
     * Private constructor: the class offers only a static lookup.
     */
    private ProcHandlerIniter() {
    }

    /**
     * 获取进程句柄
     * 
     * @return int
     */
    public static int getProcHandle() {
        if (!StringUtil.isEmpty(SystemUtil.getProperty("procHandle"))) {
            // The property is read a second time here. A value that is not a decimal int, for
            // example "abc", throws NumberFormatException to the caller.
            return Integer.parseInt(SystemUtil.getProperty("procHandle"));
        } else {
            return INVAILD_PROC_HANDLE;

        }
    }
}
