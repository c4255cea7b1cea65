/*
 * Reads the current baseline of an NE line. A Datainterface holding neid, lineID and isLogFlag 0
 * is sent to sub-function 2181498 through TENEExplorerBean. When dealOutputData reports 0, the
 * first returned row supplies the file name and the creation time. The creation fields are rebuilt
 * into a Calendar, shifted by the NE's time-zone offset and split back into year through second
 * for the response. A failure is only logged, and the handler still returns writeLog().
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetBaseLineRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取基线信息
 * 
 * 
 */

public class TEASNGetBaseLineHandler extends TEASNHandlerAbstractEx<AsnASNGetBaseLineReq, AsnASNGetBaseLineRsp>
{
    /**
     * 处理请求
     * 
     * @param req
     *            入参
     * @param rsp
     *            出参
     * @return 处理结果
     */
    @Override
    protected int handleRequestImpl(AsnASNGetBaseLineReq req, AsnASNGetBaseLineRsp rsp)
    {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();


        // A non-zero code leaves the response time and name unset, but the handler still returns
        // writeLog() rather than that code.
        int retCode = getBaseLine(neID, lineID, rsp);
        if (0 != retCode)
        {
            normalLogger.error("getBaseLine failed,retCode->" + retCode);
        }
        return writeLog();
    }

    /**
     * 查询基线
     * 
     * @param neID
     *            网元ID
     * @param lineID
     *            网线ID
     * @param rsp
     *            应答
     * @return 结果
     */
    private int getBaseLine(int neID, int lineID, AsnASNGetBaseLineRsp rsp)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);
        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181498);
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
            String.valueOf(userID), senderProcIP);
        // The rows are read only after dealOutputData returns 0; a successful reply is then
        // expected to hold at least one row.
        int err = dealOutputData(allData);
        if (0 == err)
        {
            List<RowParams> rowParamList = allData.getBussinessParams().getRowParamList();
            // Only the first row is used; any further rows are ignored.
            RowParams row = rowParamList.get(0);
            Calendar calendar = getCalendarFromOutput(neID, row);
            rsp.fileCreateTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so 1 is added: a stored 2 is sent as 3.
            rsp.fileCreateTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1);
            rsp.fileCreateTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            rsp.fileCreateTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            rsp.fileCreateTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
            rsp.fileCreateTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
            rsp.fileName = row.getParam("fileName").getValue().getBytes();
        }
        return err;
    }

    /**
     * 从outputBean里面获取时间对象
     * 
     * @param neID
     *            网元ID
     * @param row
     *            响应结果
     * @return 时间
     */
    private Calendar getCalendarFromOutput(int neID, RowParams row)
    {
        // Each field is parsed as a decimal integer, and a non-numeric value throws
        // NumberFormatException out of the handler.
        int startYear = Integer.parseInt(row.getParam("creatFileYear").getValue());
        int startMonth = Integer.parseInt(row.getParam("creatFileMonth").getValue());
        int startDay = Integer.parseInt(row.getParam("creatFileDay").getValue());
        int startHour = Integer.parseInt(row.getParam("creatFileHour").getValue());
        int startMinute = Integer.parseInt(row.getParam("creatFileMinute").getValue());
        int startSecond = Integer.parseInt(row.getParam("creatFileSecond").getValue());
        Calendar calendar = Calendar.getInstance();
        // The year is stored as an offset from 1990 and the month is one-based, so year 10 and
        // month 5 become year 2000 and Calendar month 4.
        calendar.set(startYear + 1990, startMonth - 1, startDay, startHour,
            startMinute, startSecond);
        int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getTimeZone();
        // The offset is taken as minutes and added to the instant: 480 adds 28,800,000 ms, which
        // is 8 hours, and a negative value moves the time back.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + timeZone * 60 * 1000);
        return calendar;
    }

    /**
     * This query handler returns false here, while the export, import and set handlers supply
     * getDetailStr text instead.
     */
    @Override
    protected boolean isNeedWriteLog()
    {
        return false;
    }
}
