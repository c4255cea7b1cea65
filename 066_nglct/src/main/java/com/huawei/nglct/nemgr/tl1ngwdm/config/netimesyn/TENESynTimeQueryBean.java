/*
 * Builds the time-sync query result for one NE after its TL1 replies arrive. handleMessage takes
 * the NTP enable and auth values from any RTRV-NTP-SYS operation and converts clones of all
 * operations through the superclass. It then builds one output row with the NE name, sync mode,
 * NTP auth, NM time, stored start time and cycle. The NE's current time, time zone and
 * daylight-saving value come from the RTRV-DAT reply. The sync mode is three-level NTP when NTP is
 * enabled; otherwise it is the stored mode.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynTimeQueryBean extends TETL1NEExplorerBean
{
    // 网元中ntp使能状态
    private static final int NTP_ENABLE = 0;

    // 网元中ntp认证状态
    private static final int NTP_AUTH = 1;

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        String[] ntpFlag = null;
        ArrayList tempOperationList = new ArrayList();

        int len = tl1OperList.size();

        for (int t = 0; t < len; t++)
        {
            TL1Operation oper = (TL1Operation) tl1OperList.get(t);

            // If there are several RTRV-NTP-SYS operations, the flags from the last one are kept.
            if (oper.getName().equalsIgnoreCase("RTRV-NTP-SYS"))
            {
                //	保存ntp模式下的使能状态、认证状态
                ntpFlag = getNTPEnableFlag(oper);
            }

            // Only the clones are converted; the original list is read again below to find
            // RTRV-DAT.
            tempOperationList.add(oper.clone());
        }

        Datainterface tempOutputData = super.convertToDatainterface(neid,
                subfunc, tempOperationList, null);

        BussinessParams bParams = tempOutputData.getBussinessParams();

        // outputData is rebuilt from scratch; only the error message and the last row's row errors
        // carry over from the converted data.
        outputData = new Datainterface();
        outputData.setErrorMessage(tempOutputData.getErrorMessage());
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(new RowParams());

        RowParams outPutRowparams = outputData.getBussinessParams()
                                              .getRowParams(0);

        RowParams[] tempRParams = bParams.getRowParams();

        if (tempRParams.length != 0)
        {
            // Row errors are taken from the last converted row only; if there are no rows, none
            // are set.
            outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1]
                .getRowErrors());
        }

        TENE ne = TENEListUtils.getNEObj(neid);
        outPutRowparams.addParam("nename", ne.getNEName());

        // Empty placeholders are added first and overwritten through getParam below, so these keys
        // exist even when stored settings are missing.
        outPutRowparams.addParam("sychronmode",
            "");
        outPutRowparams.addParam("ntpauth",
            "");

        outPutRowparams.addParam("necurrtime",
            "");

        long nmTime = new GregorianCalendar().getTimeInMillis();
        outPutRowparams.addParam("nmtime",
            String.valueOf(nmTime));

        TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid);

        if (synTimeData == null)
        {
            // Without stored settings only the error changes: sychronmode and ntpauth stay empty,
            // and synstarttime and aoutsyncycle are not added.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
        }
        else
        {
        		// 如果NTP使能，则为三级NTP同步模式，否则为配置的ＮＭ同步或者无
                if ((ntpFlag != null) && (ntpFlag[NTP_ENABLE] != null) &&
                    ntpFlag[NTP_ENABLE].equalsIgnoreCase("Y"))
            {
                // With NTP enabled, the mode is STDNTP_SYN_MODE ("3") and auth is the NE's AUTH
                // value, which is null if the reply had no AUTH part.
                outPutRowparams.getParam(
                    "sychronmode").setValue(TENESynTimeData.STDNTP_SYN_MODE);
                //  记录ＮＵＥ的ＮTP认证状态
                outPutRowparams.getParam("ntpauth").setValue(ntpFlag[NTP_AUTH]);
            }
            else
            {
                // Otherwise the stored mode is reported, and auth is always "N".
                outPutRowparams.getParam(
                    "sychronmode").setValue(synTimeData.getSynMode());
                outPutRowparams.getParam("ntpauth").setValue("N");
            }

            outPutRowparams.addParam("synstarttime",
                synTimeData.getSynStartDate());
            outPutRowparams.addParam("aoutsyncycle",
                synTimeData.getAutoSynCycle());
        }

        // If no RTRV-DAT was sent, getOperation returns null; the resulting exception is caught
        // inside setNETimeOutputParam, which then sets an empty NE time.
        setNETimeOutputParam(outPutRowparams, getOperation(tl1OperList));
    }

    /**
     * ntp模式下  保存使能状态、认证状态
     * @param oper
     * @return 使能状态、认证状态
     *
     */
   	private String[] getNTPEnableFlag(TL1Operation oper)
   	{
        // An entry stays null when the reply has no matching part, and both stay null when there
        // is no reply.
        String[] ntpStrArray = new String[2];

   		if (oper.getOutMsgCount() != 0)
   		{
   			// Only the first data block of the first reply message is searched.
   			int count = oper.getOutMsg(0)
   			    				.getMsgBlock().getDataBlock(0).getPartCount();

   			for (int i = 0; i < count; i++)
   			{
   	            Part part = oper.getOutMsg(0)
   			    				.getMsgBlock().getDataBlock(0).getPart(i);

   				if (part.getName().equals("ENABLE"))
   				{
                    ntpStrArray[NTP_ENABLE] = part.getValue();
   				}
   				else
   				{
   				    if (part.getName().equals("AUTH"))
   					{
                        ntpStrArray[NTP_AUTH] = part.getValue();
   					}
   				}
   			}

   		}

        return ntpStrArray;
    }

    /**
     * 获取RTRV-DAT的TL1Operation
     *
     * @param tempOperationList
     * @return RTRV-DAT的TL1Operation，没有则为null
     */
    private TL1Operation getOperation(ArrayList tempOperationList)
    {
        // Returns the first operation whose name exactly matches.
        int n = tempOperationList.size();

        for (int i = 0; i < n; i++)
        {
            TL1Operation operation = (TL1Operation) tempOperationList.get(i);

            if (operation.getName().equals("RTRV-DAT"))
            {
                return operation;
            }
        }

        return null;
    }

    /**
     * 把网元日期时间和网管日期时间设置到outParams中
     * @param outPutRowparams
     * @param operation
     */
    private void setNETimeOutputParam(RowParams outPutRowparams,
        TL1Operation operation)
    {
        Calendar cal = null;
        Calendar calUtc = null;
        String tmZone = "";
        String dsTime = "";

        try
        {
            OutMsg[] outmsgs = operation.getOutMsg();
            String neTime = "";
            String tempTime = "";

            int n = outmsgs.length;

            // Parts 0 to 3 are read by position, so the last data block of the last message
            // supplies the date, time, zone and daylight-saving values.
            for (int j = 0; j < n; j++)
            {
                OutMsg out = outmsgs[j];
                int m = out.getMsgBlock().getDataBlockCount();

                for (int i = 0; i < m; i++)
                {
                    DataBlock dataBlock = out.getMsgBlock().getDataBlock(i);
                    neTime = dataBlock.getPart(0).getValue();
                    tempTime = dataBlock.getPart(1).getValue();
                    tmZone = dataBlock.getPart(2).getValue();
                    dsTime = dataBlock.getPart(3).getValue();
                }
            }

            // The date and time are joined with a space and parsed as "yyyy-MM-dd HH-mm-ss"; for
            // example, a time part of "09-05-07" is read as 09:05:07.
            neTime=neTime+" "+tempTime;
            cal = TEDateUtils.strToCalendar(neTime,
                    "yyyy-MM-dd HH-mm-ss");
            // The NE-local time is converted to UTC for this NE, and that value is reported in
            // epoch milliseconds.
            calUtc = TEDateUtils.getTL1UTCTimeFromNETime(neid,cal.getTimeInMillis());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
            		"TENESynTimeQueryBean.setNETimeOutputParam() fail!", e);
        }

        // After any failure necurrtime is empty, but tmZone and dsTime keep whatever was read
        // before the failure.
        if(calUtc!=null)
	        outPutRowparams.addParam("necurrtime",
                String.valueOf(calUtc.getTimeInMillis()));
        else
            outPutRowparams.addParam("necurrtime",
                   "");

        outPutRowparams.addParam("tmZone",tmZone);
        outPutRowparams.addParam("dsTime",dsTime);
    }
}
