/*
 * Base bean for the clock beans: writeLog first loads the clock log resource file for the current
 * system language into resourceUtil, then calls the parent's writeLog with a false flag.
 */
package com.huawei.nglct.nemgr.wdm.clock_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 描述:NE->板卡->时钟切换告警阈值设置 日志输出Bean类<br>
 * 该类以及子类只写日志用<br>
 */
public class TENEClockWriteLogBean extends TENEExplorerBean
{
    /**
     * 针对日志资源文件的路径
     */
    public static final String LOG_RES = "wdm" + File.separator + "res"
                    + File.separator + "clock" + File.separator + "clockres_"
                    + TESysManagerBean.getInstance().getlanguage() + ".ini";
    // 定义资源文件类
    public TEResourceUtil resourceUtil = null;
    
    /**
     * 描述:日志写入方法重写，先加载时钟日志资源文件，再调用父类写日志。<br>
     * <br>
     */
    @Override
    public void writeLog( int neid, SubFunc subfunc, Datainterface inputData,
                    String user, String ipAddress, Datainterface outputData )
    {
        // Reloaded on every call so the resource matches this NE before the parent writes the log
        // entry.
        resourceUtil = TEGetFilePath.getResource( neid, LOG_RES );
        // Delegates to the parent's seven-argument writeLog overload, passing false as the last
        // argument.
        super.writeLog( neid, subfunc, inputData, user, ipAddress, outputData,
                        false );
    }
    
}
