/*
 * Turns a 2M external clock output settings table into the rows the write is sent with, and
 * describes the change for the operation log. performBussinessProcess keeps the caller's table in
 * oldinput and reads the clock slot from its first row. It then fills newinput with one shared
 * output-mode row, followed by per-clock rows for S1 slot, S1 quality, loss action and two lapse
 * flags, in that order, and hands newinput to the parent write. getDetailInfo builds the log text
 * from oldinput, so it relies on performBussinessProcess having run first.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置2M配置属性
 * 
 */
public class TESet2MProperty extends TECommonWriteLogBean
{

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * Reads the original rows from oldinput, not from the argument, and reloads the resource file
     * on each call. For each clock it appends the clock name and the output mode: "2Mbit/s" plus
     * the S1 slot text for mode 0, "2MHz" for any other mode. The quality limit, loss condition
     * and loss action follow. Resource keys join a fixed prefix and the row value, e.g. lapseflag
     * "3" looks up "lapseflag3". The text of one clock runs straight into the next, with no
     * separator after the loss action.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des1 = "";
        RowParams[] rowParamsArr = oldinput.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParamsArr.length; i < len; i++)
        {
            Param para = rowParamsArr[i].getParam("clockid");
            int id = new Integer(para.getValue()).intValue();
            para = rowParamsArr[i].getParam("outclockmode");
            int mode = new Integer(para.getValue()).intValue();
            String temp = "";
            des1 += TEClockUtility.getClockSourceName(neid, id) + ":"
                    + resourceUtil.getString("outclockmode");
            if (mode == 0)
            {
                temp = "2Mbit/s";
                String outclocks = rowParamsArr[i].getParam("s1slot").getValue();
                des1 += ":" + temp + "," + resourceUtil.getString("outclocks")
                        + resourceUtil.getString("outclocks" + outclocks) + ",";
            }
            else
            {
                temp = "2MHz";
                des1 += ":" + temp + ",";
            }
            para = rowParamsArr[i].getParam("s1quality");
            des1 += resourceUtil.getString("2moutquality") + ":"
                    + resourceUtil.getString("s1limit" + para.getValue()) + ",";

            para = rowParamsArr[i].getParam("lapseflag");
            des1 += resourceUtil.getString("loscondition") + ":"
                    + resourceUtil.getString("lapseflag" + para.getValue()) + ",";

            para = rowParamsArr[i].getParam("losaction");
            des1 += resourceUtil.getString("losaction") + ":"
                    + resourceUtil.getString("losaction" + para.getValue());
        }
        return des1;
    }

    /**
     * Every row of newinput carries clockslotno from the first input row. N input rows give 1 + 5N
     * rows: one shared row, N each for slot, quality and loss action, and 2N lapse rows; e.g. two
     * clocks give 11 rows. An input with no rows throws at the first-row lookups.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputdata, Datainterface memerydata, String operateUser,
            String ipAddress)
    {

        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        oldinput = inputdata;

        clockslotno = getClockSlot(inputdata);

        handleExtOutMode(inputdata);
        handelS1Slot(inputdata);
        handelS1Limit(inputdata);
        handelLosAction(inputdata);
        handelLAPSE(inputdata);
        return super.performBussinessProcess(neid, subfunc, newinput, memerydata, operateUser,
                ipAddress);
    }


    /**
     * A lapseflag of 1 sets only the first flag, 2 only the second, 3 both, and any other value
     * leaves both 0. Each clock then gets one row for lapseid 1 and one for lapseid 2; e.g.
     * lapseflag 2 gives flag "0" for lapseid 1 and "1" for lapseid 2.
     */
    private void handelLAPSE(Datainterface inputdata)
    {

        RowParams[] rowParamss = inputdata.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParamss.length; i < len; i++)
        {

            int flag1 = 0;
            int flag2 = 0;

            Param param = rowParamss[i].getParam("lapseflag");
            int lapseflag = new Integer(param.getValue()).intValue();
            if (lapseflag == 1)
            {
                flag1 = 1;
            }
            else if (lapseflag == 2)
            {
                flag2 = 1;
            }
            else if (lapseflag == 3)
            {
                flag1 = 1;
                flag2 = 1;
            }

            RowParams rowparam = new RowParams();
            rowparam.addParam("clockslotno", clockslotno + "");

            rowparam.addParam("clockid", rowParamss[i].getParam("clockid").getValue());
            rowparam.addParam("lapseid", "1");
            rowparam.addParam("flag", flag1 + "");

            newinput.getBussinessParams().addRowParams(rowparam);

            rowparam = new RowParams();
            rowparam.addParam("clockslotno", clockslotno + "");

            rowparam.addParam("clockid", rowParamss[i].getParam("clockid").getValue());
            rowparam.addParam("lapseid", "2");
            rowparam.addParam("flag", flag2 + "");

            newinput.getBussinessParams().addRowParams(rowparam);

        }

    }

    private void handelLosAction(Datainterface inputdata)
    {
        // Unlike the other per-clock rows, these are keyed by outclockno instead of clockid, so
        // every input row must carry an outclockno param.
        RowParams[] rowParamsArr = inputdata.getBussinessParams().getRowParams();

        for (int i = 0, len = rowParamsArr.length; i < len; i++)
        {
            RowParams rowparam = new RowParams();
            rowparam.addParam("clockslotno", clockslotno + "");
            rowparam.addParam("outclockno", rowParamsArr[i].getParam("outclockno").getValue());
            Param para = rowParamsArr[i].getParam("losaction");
            rowparam.addParam("losaction", para.getValue());
            newinput.getBussinessParams().addRowParams(rowparam);
        }

    }

    private void handelS1Limit(Datainterface inputdata)
    {

        // Copies each row's s1quality under its clockid, one output row per input row.
        RowParams[] rowParamsArr = inputdata.getBussinessParams().getRowParams();

        for (int i = 0, len = rowParamsArr.length; i < len; i++)
        {
            RowParams rowparam = new RowParams();
            rowparam.addParam("clockslotno", clockslotno + "");

            rowparam.addParam("clockid", rowParamsArr[i].getParam("clockid").getValue());
            Param para = rowParamsArr[i].getParam("s1quality");
            rowparam.addParam("s1quality", para.getValue());
            newinput.getBussinessParams().addRowParams(rowparam);
        }

    }

    /**
     * 处理外时钟. 公共参数
     * 
     * @param inputdata
     */
    private void handleExtOutMode(Datainterface inputdata)
    {
        // Only the first input row is read for both output modes; values on later rows are
        // ignored.
        RowParams[] rowParamsArr = inputdata.getBussinessParams().getRowParams();
        RowParams rowparam = new RowParams();

        rowparam.addParam("clockslotno", clockslotno + "");

        rowparam.addParam("outclockmode1", rowParamsArr[0].getParam("outclockmode1").getValue());
        rowparam.addParam("outclockmode2", rowParamsArr[0].getParam("outclockmode2").getValue());

        newinput.getBussinessParams().addRowParams(rowparam);
    }

    /*
     * 处理Slot
     */

    private void handelS1Slot(Datainterface inputdata)
    {
        // Each input row's s1slot value goes, with its clockid, into a row of its own.
        RowParams[] rowParamss = inputdata.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParamss.length; i < len; i++)
        {

            RowParams rowpara = new RowParams();

            rowpara.addParam("clockslotno", clockslotno + "");

            rowpara.addParam("clockid", rowParamss[i].getParam("clockid").getValue());
            Param para = rowParamss[i].getParam("s1slot");
            rowpara.addParam("s1slot", para.getValue());

            newinput.getBussinessParams().addRowParams(rowpara);

        }
    }


    /**
     * Parses clockslotno from the first row only; a non-numeric value throws
     * NumberFormatException.
     */
    private int getClockSlot(Datainterface inputData1)
    {
        RowParams[] rowparas = inputData1.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("clockslotno");
        return new Integer(para.getValue()).intValue();
    }

    private int clockslotno = 0;

    private Datainterface oldinput = null;

    private Datainterface newinput = null;

    /**
     * The language is read once, when the class loads, so the resource path stays fixed from then
     * on.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "ptn" + File.separator + "res" + File.separator;

    /**
     * Path of the clock string resource, resolved per NE by TEGetFilePath in getDetailInfo.
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator
            + "clock" + File.separator + "clockres_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

}
