/*
 * Singleton callback the TL1 layer consults to decide whether a command's log output is
 * suppressed. A command is filtered only when its upper-cased code is in the set from
 * TETL1LogUtil, and null or empty codes are never filtered.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.tl1.ICallBackHandle;

public class TETL1CmdCallBackHandle implements ICallBackHandle
{
    /** 单实例 */
    private static TETL1CmdCallBackHandle instance = null;

    /**
     * 私有构造函数
     */
    private TETL1CmdCallBackHandle()
    {
    }

    /**
     * 单例入口方法
     * 
     * @return 返回此类的单实例对象
     */
    public static synchronized TETL1CmdCallBackHandle getInstance()
    {
        if (null == instance)
        {
            instance = new TETL1CmdCallBackHandle();
        }

        return instance;
    }

    /**
     * 过滤tl1命令日志
     * 
     */
    @Override
    public boolean isFileterLog(String tl1CmdCode)
    {
        // 命令码为空，不过滤
        if ((null == tl1CmdCode) || tl1CmdCode.isEmpty())
        {
            return false;
        }

        // 包含在这个过滤列表中，则过滤
        if (TETL1LogUtil.getFilterCmdSet().contains(tl1CmdCode.toUpperCase()))
        {
            // A filtered command still leaves one info-level line naming it in its original case.
            TELogFactory.getNormalLogger().info("filter tl1 cmd:" + tl1CmdCode);
            return true;
        }

        return false;
    }
}
