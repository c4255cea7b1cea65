/*
 * Sets an NE's clock from the management system's clock, and reads or changes the NE's NTP enable
 * setting. performBussinessProcess converts the current time to the NE's time through TEDateUtils,
 * adds DATE and TIME params to the first input row, and then hands off to the inherited TL1
 * processing. isNTPMode and setNTPMode each build one TL1 operation from the NE's tl1describ.xml
 * and send it through TETL1NECommMgr. Both methods read the inherited neid field, which
 * performBussinessProcess sets.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>
 * Title: 对网元进行时间同步
 * </p>
 * <p>
 * Description:根据网管时间同步网元时间.
 * </p>
 */
public class TENESynNeTimeWithNmBean extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            this.neid = neid;
            // The caller's input row is changed in place, so the DATE and TIME added below reach
            // the superclass call.
            RowParams inputRP = inputData.getBussinessParams().getRowParams(0);

            long nmTime = new Date().getTime();
            Calendar currDate = TEDateUtils.getTL1NETimeFromNMTime(neid,
                nmTime);
            currDate.setTimeInMillis(currDate.getTimeInMillis());

            // The fields are not zero-padded, and Calendar months start at 0, hence the +1: the
            // third month on day 5 gives "YYYY-3-5".
            String date = currDate.get(Calendar.YEAR) + "-"
                + (currDate.get(Calendar.MONTH) + 1) + "-"
                + currDate.get(Calendar.DAY_OF_MONTH);

            inputRP.addParam("DATE", date);

            // The time parts are joined with '-' and are not padded, so 9:05:07 gives "9-5-7".
            String time = currDate.get(Calendar.HOUR_OF_DAY) + "-"
                + currDate.get(Calendar.MINUTE) + "-"
                + currDate.get(Calendar.SECOND);

            inputRP.addParam("TIME", time);

            return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            // If the time conversion or the params fail, null is returned and no TL1 command is
            // sent.
            return null;
        }
    }

    /**
     * 判断网元当前时间同步模式
     *
     * @return boolean true:ntp模式 false:nm同步模式
     */
    public boolean isNTPMode()
    {
        // The method assumes NTP mode unless a successful reply reports ENABLE as "N".
        boolean flag = true;

        ArrayList operList = new ArrayList();

        // If building the operation fails, the error is logged and operList stays empty, but it is
        // still sent below.
        try
        {
            TENE ne = TENEListUtils.getNEObj(neid);
            String TL1_DES_PATH = TEGetFilePath.getFilePath(ne.getNEType(),
                ne.getHostVersion(), "conf" + File.separator
                    + "tl1describ.xml");
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(
                "com.huawei.weblct.tl1ngwdm", TL1_DES_PATH);
            TL1Operation queryOper = definitions.getTL1Operation(
                    "RTRV-NTP-SYS");
            operList.add(queryOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
            		"TENESynNeTimeWithNmBean.isNTPMode() fail!", e);
        }

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(
                neid, operList, TIME_OUT);

        // A failed send is reported as NTP mode (true), which is the same as the default.
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error(
                "Query NTP fail, the errorCode is" + result.retCode);

            return true;
        }

        OutMsg[] outMsgs = ((TL1Operation) operList.get(0)).getOutMsg();
        int size = outMsgs.length;

        // It scans every reply with completion code 0. A later "Y" or "N" overrides an earlier
        // one, and any other value leaves the flag unchanged.
        for (int i = 0; i < size; i++)
        {
            if (0 == outMsgs[i].getFault().getCompletionCode())
            {
                HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);

                Part enablePart = (Part) hm.get("ENABLE");

                if ((enablePart != null) && (enablePart.getValue() != null))
                {
                    if (enablePart.getValue().equals("Y"))
                    {
                        flag = true;
                    }
                    else if (enablePart.getValue().equals("N"))
                    {
                        flag = false;
                    }
                }
            }
        }

        return flag;
    }

    /**
    * 设置NTP模式为NM时间同步
    * 
    * @return boolean true:成功 false:失败
    */
    public boolean setNTPMode()
    {
        // It sends ED-NTP-SYS with ENABLE set to "N", which turns the NE's NTP off.
        ArrayList operList = new ArrayList();

        try
        {
            TENE ne = TENEListUtils.getNEObj(neid);

            String TL1_DES_PATH = TEGetFilePath.getFilePath(ne.getNEType(),
                ne.getHostVersion(), "conf" + File.separator
                    + "tl1describ.xml");
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(
                "com.huawei.weblct.tl1ngwdm", TL1_DES_PATH);
            TL1Operation queryOper = definitions.getTL1Operation(
                    "ED-NTP-SYS");

            InMsg input = queryOper.getInMsg();
            input.getPart("ENABLE").setValue(
                "N");
            operList.add(queryOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(e.toString(), e);
        }

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(
                neid, operList, TIME_OUT);

        // Only the transport return code decides the result; reply completion codes are not
        // checked.
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error(
                "SET NTP fail, the errorCode is" + result.retCode);

            return false;
        }

        return true;
    }
}
