package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 时钟管理业务处理基类
 */
public class TENEClockWriteLogBean extends TENEExplorerBean {

    /**
     * 资源文件
     */
    public TEResourceUtil resourceUtil = null;

    /**
     * 业务处理之后，写操作日志。
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能下标
     * @param inputData
     *            输入的数据表格
     * @param username
     *            QX用户名
     * @param ipadress
     *            客户端IP地址
     *
     * @param outputData
     *            输出的数据表格
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String username, String ipadress,
            Datainterface outputData) {
        // 初始化需要的资源文件
        resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
        // The parent overload is called with false; the bundle must be loaded first, since
        // subclasses read resourceUtil.
        super.writeLog(neid, subfunc, inputData, username, ipadress, outputData, false);
    }
}
