/*
 * Sets the 2M clock source priority list of an NE. performBussinessProcess stores the caller's
 * table and packs all its rows into a single row holding the slot, the clock count, the 2M index
 * and every clock id as 8-digit hex text joined in row order. It then passes that row to the
 * parent write. getDetailStr reads the stored table to describe the change as adding or deleting
 * the priority list, followed by the clock names.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * @className TESet2mClockPriority
 * 设置时钟优先级列表
 
 */
public class TESet2mClockPriority extends TENEExplorerBean
{

    /**
     * Only the first row's op decides the text: "create" gives the add text, and any other or null
     * value gives the delete text. Each clock name is then appended with a trailing comma. An
     * empty table yields an empty string.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
        StringBuffer des = new StringBuffer("");
        String op = "";
        String delString = resourceUtil.getString("delclock");
        String createString = resourceUtil.getString("addclock");

        RowParams[] rowParamsArr = oldinput.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        if (len > 0)
        {
            Param para = rowParamsArr[0].getParam("op");
            if (para.getValue() != null)
            {
                op = para.getValue();
            }
            if (op.equals("create"))
            {
                des.append(createString).append(",").append(
                        resourceUtil.getString("clockpriortylist"));
            }
            else
            {
                des.append(delString).append(",").append(
                        resourceUtil.getString("clockpriortylist"));
            }

        }

        for (int i = 0; i < len; i++)
        {
            Param para = rowParamsArr[i].getParam("clockid");
            int id = new Integer(para.getValue()).intValue();

            des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id)).append(",");

        }
        return des.toString();
    }

    /**
     * @param neid
     * @param subfunc
     * @param inputdata
     * @param memerydata
     * @param operateUser
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputdata, Datainterface memerydata, String operateUser,
            String ipAddress)
    {
        // oldinput is set here because getDetailStr reads it to build the log text.
        oldinput = inputdata;
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);

        handleclockid(inputdata);

        return super.performBussinessProcess(neid, subfunc, newinput, memerydata, operateUser,
                ipAddress);
    }

    /**
     * 处理时钟编号列表. 将时钟ID转换为16进制字符串,按槽位号补足前导0后依次拼接
     * 
     * @param inputData
     */
    private void handleclockid(Datainterface inputData)
    {
        // clockslotno and clock2mindex come from the first row only, and clocknum is the row
        // count; e.g. three rows give clocknum "3" and 24 hex digits in clockdata. An empty table
        // throws on the first-row lookups.
        RowParams rowpara = new RowParams();
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        rowpara.addParam(rowParamsArr[0].getParam("clockslotno"));
        rowpara.addParam("clocknum", len + "");
        rowpara.addParam(rowParamsArr[0].getParam("clock2mindex"));
        StringBuffer clockid = new StringBuffer();
        for (int i = 0; i < len; i++)
        {
            Param para = rowParamsArr[i].getParam("clockid");
            int id = new Integer(para.getValue()).intValue();
            int slotid = (id >> 24) & 0xff;
            String addstr = "";
            // The padding brings each id to 8 hex digits: slot 0x03 id 0x03FF0002 gives "3ff0002"
            // plus "0"; slot 0 adds as many zeros as are needed to reach 8 digits.
            if (slotid > 15)
            {
                // A slot of 16 or more puts at least 0x10 in the top byte, so toHexString already
                // returns eight digits.
                addstr = "";
            }
            else if (slotid == 0)
            {
                addstr = "00000000".substring(Integer.toHexString(id).length());
            }
            else
            {
                addstr = "0";
            }

            clockid.append(addstr).append(Integer.toHexString(id));
        }
        rowpara.addParam("clockdata", clockid.toString());
        newinput.getBussinessParams().addRowParams(rowpara);

    }

    private Datainterface oldinput = null;

    private Datainterface newinput = null;
}
