/*
 * Builds the PRBS test record shown for one port from a shared cache, without sending TL1
 * commands. performBussinessProcess derives a cache key from the first input row's AID and MODE2.
 * It looks up the cached test data and trims its report list to the last round. Then handledata
 * updates the test state from report timing, and getSaveData writes one row per result entry plus
 * a summary row. A final row carries the key as "selectAid", and the result code is always
 * success.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSCache;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSData;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSNum;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TEPRBSRefreshRecord extends TETL1NEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid must be stored before getCahceKey runs, since the key is computed from this.neid.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        outputData = new Datainterface();
        String hashKey = getCahceKey(inputData);
        // The cache may hold nothing for this key; both helpers return early on null, so the
        // output then has only the "selectAid" row.
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashKey);
        filterTestData(testdata);
        BussinessParams bussiness = getSaveData(testdata);
        RowParams param = new RowParams();
        // Appended after the result and summary rows, so it is always the last row.
        param.addParam("selectAid", hashKey);
        bussiness.addRowParams(param);

        outputData.setBussinessParams(bussiness);
        outputData
            .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * Keeps only reports after the last COMPLD that is not the final entry. For states [RUN,
     * COMPLD, RUN, COMPLD], the COMPLD at index 1 clears the list, RUN at 2 is kept, and the final
     * COMPLD is kept, leaving [RUN, COMPLD].
     */
    private void filterTestData(TEPRBSData testdata)
    {
        // 只保留最后一轮测试的上报记录：
        // 遇到非末尾的COMPLD记录时丢弃之前的记录
        if (testdata == null)
        {
            return;
        }
        List reportList = testdata.getReportResult();
        List temp = new ArrayList();

        int n = reportList.size();
        for (int i = 0; i < n; i++)
        {
            TEPRBSNum testnum = (TEPRBSNum) reportList.get(i);
            // A COMPLD in the last position is kept rather than clearing, so a finished round
            // keeps its closing report.
            if (testnum.getCurrentState().equals("COMPLD")
                    && i < (n - 1))
            {
                temp = new ArrayList();
            }
            else
            {
                temp.add(testnum);
            }
        }
        // The trimmed list replaces the report list on the cached object itself, so later reads of
        // the cache see it already trimmed.
        testdata.setReportResult(temp);
    }

    private BussinessParams getSaveData(TEPRBSData testdata)
    {
        BussinessParams bussiness = new BussinessParams();
        if (testdata == null)
        {
            return bussiness;
        }
        // setTestState
        handledata(testdata);

        RowParams param = null;
        // Rows come from getResultData, which is a separate list from the report list trimmed
        // above.
        for (int i = 0; i < testdata.getResultData().size(); i++)
        {
            TEPRBSNum testnum = (TEPRBSNum) testdata.getResultData().get(i);
            param = new RowParams();

            param
                .addParam("systime", String.valueOf(testnum.getHappenTime()));
            param.addParam("eslss", testnum.getEslss());
            param.addParam("tbe", testnum.getErrnum() + "");
            param.addParam("totalerrors", testnum.getTotalErrNum() + "");
            param.addParam("currentStatus", testnum.getCurrentState());
            param.addParam("et", testnum.getEt());
            bussiness.addRowParams(param);
        }

        // The summary row takes its teststate from the current status: COMPLD gives "10" and
        // "100%", and any other status gives "1" and the stored progress, such as 40 giving "40%".
        param = new RowParams();
        if (testdata.getCurrentStatus().equals("COMPLD"))
        {
            param.addParam("teststate", "10");
            param.addParam("elapsedperiod", testdata.getElapsedperiod());
            param.addParam("progress", "100%");
        }
        else
        {
            param.addParam("teststate", "1");
            param.addParam("elapsedperiod", testdata.getElapsedperiod());
            param.addParam("progress", testdata.getProgress() + "%");
        }
        param.addParam("startTime", String.valueOf(testdata.getStartTime()));
        bussiness.addRowParams(param);

        return bussiness;
    }

    /**
     * Updates the cached test state from how long ago the device last reported; a state of 0 or a
     * COMPLD status leaves it unchanged.
     */
    private void handledata(TEPRBSData testdata)
    {

        if (testdata == null)
        {
            return;
        }
        if (testdata.getTeststate() == 0)
        {
            return;
        }
        if (testdata.getCurrentStatus().equals("COMPLD"))
        {
            return;
        }

        // 如果设备25s(timeUnit非1时为2分钟)没有主动上报，则认为设备停止上报，设置测试状态
        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        // A timeUnit of 1 allows 25000 ms of silence; any other value allows 120000 ms.
        if (timeUnit == 1)
        {
            abletime = 25000;
        }
        else
        {
            abletime = 2 * 60 * 1000;
        }

        Date now = new Date();
        long current = now.getTime();
        long lastreporttime = testdata.getLastreportTime();

        // No report received yet and an empty query list set the state to 1 and skip the timeout
        // check.
        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0)
        {
            testdata.setTeststate(1);
            return;
        }

        // With timeUnit 1 and the last report 30000 ms ago, 30000 > 25000, so the state becomes 0.
        if (current - lastreporttime > abletime)
        {
            testdata.setTeststate(0);
        }
    }

    private String getCahceKey(Datainterface inputData)
    {
        // Only the first input row is read, and it must have "AID" and "MODE2" params.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("AID");
        String mod2 = rowpara.getParam("MODE2").getValue();
        String hashvalue = TEPRBSUtility.getPortNameFormAid(neid, para
                .getValue(), mod2);
        return hashvalue;
    }

}
