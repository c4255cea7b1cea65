/*
 * Lists the clock sources still selectable on an NE. All clock ids come from
 * TEClockUtility.getClocklist. filterClock removes those already named in the input rows. Each
 * remaining id becomes one output row with clockid and clockname. TEGetOtherFiberEndAdapter then
 * appends fiber-end data. Failures there are logged, and the rows are still returned.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;

import java.util.ArrayList;

public class TEGetAllClockSource extends TENEExplorerBean
{
    /**
     * Shared between performBussinessProcess and filterClock. It is replaced on every call, then
     * trimmed in place, so filterClock must run after getClocklist.
     */
    private ArrayList clockidlist = new ArrayList();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        clockidlist = TEClockUtility.getClocklist(neid);
        // Filtering happens before rows are built, so existing selections never appear in the
        // output.
        filterClock(inputData);
        outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        int len = clockidlist.size();
        for (int i = 0; i < len; i++)
        {
            RowParams rowparam = new RowParams();
            int clockid = (Integer) clockidlist.get(i);
            rowparam.addParam("clockid", clockid + "");
            rowparam.addParam("clockname", TEClockUtility.getClockSourceName(neid,clockid));
            bussinessParam.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParam);
        try
        {
            // The adapter takes a primitive array, so the filtered Integer list is unboxed in the
            // same order as the rows.
            int[] clockid = new int[clockidlist.size()];
            int len1 = clockidlist.size();
            for (int i = 0; i < len1; i++)
            {
                clockid[i] = (Integer) clockidlist.get(i);
            }
            try
            {
                // Exceptions are logged and swallowed here, so the caller still gets the id and
                // name rows.
                new TEGetOtherFiberEndAdapter(0).appendOtherFiberEndParam(neid, clockid, outputData);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("", e);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("get other fiber end fail!",e);
        }
        return outputData;
    }
    /** 剔除已经存在的时钟选择 */
    private void filterClock(Datainterface inputData)
    {
        RowParams[] rowparams=inputData.getBussinessParams().getRowParams();
        int len =rowparams.length;
        for(int i=0;i<len;i++)
        {
            Param param=rowparams[i].getParam("clockid");
            // Every input row must carry a numeric clockid.
            int hasclocid=Integer.parseInt(param.getValue());
            int lens=clockidlist.size();
            for(int j=0;j<lens;j++)
            {
                int newclock=(Integer)clockidlist.get(j);
                if(newclock==hasclocid)
                {
                    // remove(j) takes an int, so it removes by position, not by value. The break
                    // removes only the first match per input row. For example, [1,2,2] with input
                    // 2 becomes [1,2].
                    clockidlist.remove(j);
                    break;
                }
            }
        }
    }
    /**
     * Reports that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
}
