/*
 * Returns the RMON history data held by the shared TERmonStatisticHistoryData singleton. The NE
 * id, sub-function, input and memory data are ignored, and no TL1 operation is built here.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * <p>类名                : TEPfmHistoryPrintBean </P>
 * <p>继承自：                : TETL1NEExplorerBean </P>
 * <p>说明                : 告警统计数据显示的bean类 </P>
 * 
 */
public class TEPfmHistoryPrintBean extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // 返回临时存储的历史数据
        return TERmonStatisticHistoryData.getInstance().getRmonHistoryOutputData();
    }
}
