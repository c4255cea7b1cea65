/*
 * Runs each time its Timer fires. It builds a one-row request for a single test on the stored
 * element and line, with the stored test mode, and hands it to a new TEStartTest bean. The three
 * fields are fixed by the constructor, so every run of one task repeats the same request.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.TimerTask;

/**
 * <h1>等待周期性测试定时任务</h1>
 * <h2>功能详细描述：</h2>
 * <p>等待周期性测试定时任务</p>
 */
public class TEMarineLineCycleTestTimeTask extends TimerTask
{
    /** 等待周期性测试的NE ID**/
    private int neid = TELineMonitorMacro.INVALID_NEID;

    /** 等待周期性测试的LINE ID**/
    private int lineId = TELineMonitorMacro.INVALID_NEID;

    /**线路监控测试模式。1为NV，2为EQUIP。**/
    private int testMode = TELineMonitorMacro.TESTMODE_INSERVICE;

    /**
     * @param neId 设备ID
     * @param lineId 线路ID
     * @param testMode 测试模式
     */
    public TEMarineLineCycleTestTimeTask(int neId, int lineId, int testMode)
    {
        // Until these assignments, neid and lineId hold INVALID_NEID and testMode holds
        // TESTMODE_INSERVICE.
        this.neid = neId;
        this.lineId = lineId;
        this.testMode = testMode;
    }

    /**
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run()
    {
        /* 设置定时任务 */
        try
        {
            //自动启动
            TENEExplorerBean neExplorerBean = new TEStartTest();
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(this.neid, 2555994);
            // A fresh request object and bean are built on every run, so no state carries over
            // between runs.
            Datainterface inputData = new Datainterface();
            inputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            rowParams.addParam("neid", String.valueOf(this.neid));
            rowParams.addParam("lineID", String.valueOf(this.lineId));
            // The mode given at construction is passed through unchanged.
            rowParams.addParam("testMode", String.valueOf(this.testMode));
            //设置测试类型为单次测试
            rowParams.addParam("testType",
                    String.valueOf(TELineMonitorMacro.TESTTYPE_SINGLE));
            //添加定时任务自动启动成功上报通道是否在线的标识
            rowParams.addParam("communicateCheck", String.valueOf(0));
            // The request holds exactly one row, for this task's line.
            inputData.getBussinessParams().addRowParams(rowParams);
            neExplorerBean.performBussinessProcess(this.neid,
                    subfunc,
                    inputData,
                    null,
                    "",
                    "");
        }
        catch (Exception ex)
        {
            // Exceptions are logged rather than rethrown. An exception escaping run would kill the
            // java.util.Timer thread and with it every later run.
            TELogFactory.getNormalLogger().error("TENESynTimeAutoTask.run() fail!", ex);

        }
        /* 设置定时任务结束 */

    }
}
