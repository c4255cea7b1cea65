/*
 * Dispatches a board alarm query by the first input row's queryType. A value of
 * "asonControlPanelAlarm", matched case-insensitively, goes to a new
 * TEQueryAsonControlPanelAlarmBean; anything else, or a missing queryType, goes to a new
 * TEQueryBoardAlarmPropertyBean. A fresh bean is built on each call, so no query state is carried
 * between requests.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryBoardAlarmProperty extends TENEExplorerBean
{
    /**
     * <br>功能简述: 查询单板告警
     * <br>功能详细描述:
     * <br>输入参数:
     *          Datainterface inputData 命令输入内容
     *          Datainterface MemoryData 上次查询的网元数据
     *          String user 操作用户
     *          String ipAddress 操作IP
     * <br>返回类型:
     *          Datainterface 命令处理结果
     * <br>其它说明: 无
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFuc,
        Datainterface inputData, Datainterface MemoryData, String user, String ipAddress)
    {
        try
        {
            // queryType为asonControlPanelAlarm时查询ASON控制面告警，否则查询单板告警
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Only the first row is read; an empty row array throws here and ends in the catch
            // block.
            if(rParams[0].getParam("queryType") != null)
            {
                String queryType = rParams[0].getParam("queryType").getValue();
                
                if(queryType.equalsIgnoreCase("asonControlPanelAlarm"))
                {
                    TEQueryAsonControlPanelAlarmBean asonAlarmBean = new TEQueryAsonControlPanelAlarmBean();
                    return asonAlarmBean.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
                }
            }
            
            TEQueryBoardAlarmPropertyBean queryBoardBean = new TEQueryBoardAlarmPropertyBean();
            return queryBoardBean.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
        }
        catch (Exception e)
        {
            // Any exception, including one raised inside the delegated bean, is logged and turned
            // into the fixed error code 1090646019 set on this object's outputData.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
    }
}
