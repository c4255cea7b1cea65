/*
 * A timer task that runs one NM time synchronization for a single NE. Each run creates a
 * TENESynNeTimeWithNmBean and looks up sub-function 0x202603 from the NE's function description.
 * It then wraps the neid in a one-row input and calls the bean with no memory data and an empty
 * user and address.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.TimerTask;

/**
 * <p>Title: 对网元进行时间同步(用于自动同步任务)</p>
 */

public class TENESynTimeAutoTask extends TimerTask
{
    /**
     * -1 until the constructor sets it.
     */
    private int neid = -1;

    public TENESynTimeAutoTask(int neid)
    {
        this.neid = neid;
    }

    @Override
    public void run()
    {
        try
        {
            TETL1NEExplorerBean neExplorerBean;

            neExplorerBean = new TENESynNeTimeWithNmBean();

            SubFunc subfunc = TECreateObjectFactory.parseFuncDesFile(neid)
                                                    .getSubFunc(0x202603);

            Datainterface inputData = new Datainterface();
	        inputData.setBussinessParams(new BussinessParams());

	        RowParams rowParams = new RowParams();
            rowParams.addParam("neid",
                String.valueOf(neid));
	        inputData.getBussinessParams().addRowParams(rowParams);
            neExplorerBean.performBussinessProcess(neid, subfunc, inputData,
                null, "", "");
        }
        catch (Exception ex)
        {
            // Errors are logged and swallowed, so an exception does not end the Timer thread or
            // later runs.
            TELogFactory.getNormalLogger().error(
            		"TENESynTimeAutoTask.run() fail!", ex);
        }
    }
}
