/*
 * Serves print-report data from the shared TERmonStatisticHistoryData singleton without building
 * TL1 operations. The first input row's isHistroyFlag parameter chooses between the history output
 * and the statistic output, so the report shows whatever earlier statistic queries stored.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * 
 * <p>类名                : TEPfmStatisticsPrintBean </P>
 * <p>继承自：                : TETL1NEExplorerBean </P>
 * <p>说明                : 告警统计打印报表界面的实现类 </P>
 *
 */
public class TEPfmStatisticsPrintBean extends TETL1NEExplorerBean
{
    /** {@inheritDoc} **/
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The flag is read from the first row only, and equals is case-sensitive, so "TRUE"
        // selects the statistic data.
        String isHistroyFlag = inputData.getBussinessParams().getRowParams(0).getParam("isHistroyFlag").getValue();
        Datainterface retData;
        //根据前台传递参数判断是否为历史统计数据
        if (isHistroyFlag.equals("true"))
        {
            //历史统计数据
            retData = TERmonStatisticHistoryData.getInstance().getRmonHistoryOutputData();
        }
        else
        {
            //统计数据
            retData = TERmonStatisticHistoryData.getInstance().getRmonStatisticOutputData();
        }
        return retData;
    }    
}
