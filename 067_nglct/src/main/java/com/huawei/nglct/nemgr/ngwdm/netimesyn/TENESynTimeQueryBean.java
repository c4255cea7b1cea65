/*
 * Turns the replies to an NE time query into a single result row for the client. handleMessage
 * converts cloned copies of the reply operations, then builds a row with the sync mode, the NTP
 * enable flag, the NE name and real id, the stored start time and cycle, the host's current time
 * and the NE's current time. The mode starts from the value kept by TENESynFileMgr and is then
 * overridden by the NE's standard-NTP status reply. getFilterErrorCodeList supplies the error
 * codes that the conversion filters.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class TENESynTimeQueryBean extends TENEExplorerBean
{

    /**
     * Value of the ntpStatus reply part that means standard NTP is on.
     */
    private static final String prostatus_yes = "1";

    /**
     * Mode value reported for standard NTP, in addition to the three modes defined in
     * TENESynTimeData.
     */
    private static final String STANDARD_NTP_SYN_MODE = "3";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The conversion is given clones, while the original list is read again below for raw
        // reply values.
        ArrayList tempOperationList = new ArrayList();
        int len = operationList.size();
        for(int t = 0; t < len; t++)
        {
            tempOperationList.add(((Operation)operationList.get(t)).clone());
        }
        Datainterface tempOutputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                tempOperationList, getFilterErrorCodeList());
        if(null == tempOutputData)
        {
            // Returning here, or on the empty check below, leaves outputData as it was, with no
            // result row built.
            return;
        }
        // 此处处理带行记录的网元返回数据
        BussinessParams bParams = tempOutputData.getBussinessParams();
        if(null == bParams || 0 == bParams.getRowParamsCount())
        {
            return;
        }

        String ntpidenable = "";
        try
        {
            // Depends on the fourth operation in the list; a shorter list or a missing output is
            // logged, and ntpidenable stays empty.
            Operation op = (Operation)operationList.get(3);
            ntpidenable = op.getOutput(0).getPart(0).getValue();
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TENESynTimeQueryBean.handleMessage() fail!", e);
        }

        outputData = new Datainterface();
        outputData.setErrorMessage(tempOutputData.getErrorMessage());
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(new RowParams());
        RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
        RowParams[] tempRParams = bParams.getRowParams();
        // 以最后一个操作的结果作为记录结果
        outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1].getRowErrors());
        // Placeholders, so that later steps can fill them through getParam; sychronmode is set
        // from the stored settings, then adjusted by the mode step below.
        outPutRowparams.addParam("sychronmode", "");
        outPutRowparams.addParam("necurrtime", "");
        if(ntpidenable == null)
        {
            ntpidenable = "";
        }
        Param ntpidenableParam = new Param();
        ntpidenableParam.setName("ntpidenable");
        ntpidenableParam.setValue(ntpidenable);
        outPutRowparams.addParam(ntpidenableParam);
        long nmTime = new GregorianCalendar().getTimeInMillis();
        outPutRowparams.addParam("nmtime", String.valueOf(nmTime));
        
        // 取得网元真实ID
        if(bParams.getRowParams(0).getParam("neid") != null)
        {
            // The NE id in the reply is replaced by the real id from the NE list for this bean's
            // neid, and nename is copied only in this branch.
            Param neparam = new Param();
            TENE ne = TENEListMgr.getInstance().getNE(this.neid);
            neparam.setName("neid");
            neparam.setValue(String.valueOf(ne.getRealNEID()));
            outPutRowparams.addParam(neparam);

            outPutRowparams.addParam(bParams.getRowParams(0).getParam("nename"));

        }

        TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid);
        if(synTimeData == null)
        {
            // Missing stored settings give error 3843, but the rest of the row is still filled
            // below.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
        }
        else
        {
            outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
            outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
            outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());
        }
        try
        {
            String neYear = "";
            String neMonth = "";
            String neDay = "";
            String neHour = "";
            String neMinute = "";
            String neSecond = "";
            String syncMode = "";
            Operation operation;
            int size = operationList.size();
            // Operations are matched by name, so their order does not matter; if a name repeats
            // the last one wins, and a missing one leaves its fields empty.
            for(int j = 0; j < size; j++)
            {
                operation = (Operation)operationList.get(j);
                if(operation.getName().equals("NSCMD_CFG_GET_DATE"))// 日期
                {
                    neYear = operation.getOutput(0).getPartValue("neyear");
                    neMonth = operation.getOutput(0).getPartValue("nemonth");
                    neDay = operation.getOutput(0).getPartValue("neday");
                }
                if(operation.getName().equals("NSCMD_CFG_GET_TIME"))// 时间
                {
                    neHour = operation.getOutput(0).getPartValue("nehour");
                    neMinute = operation.getOutput(0).getPartValue("neminute");
                    neSecond = operation.getOutput(0).getPartValue("nesecond");
                }
                if(operation.getName().equals("NSCMD_NEWNTP_GET_STATUS"))// 标准NTP
                {
                    syncMode = operation.getOutput(0).getPartValue("ntpStatus");
                }
            }
            // Example: an ntpStatus of "1" reports mode "3"; otherwise a stored "2" is kept, and
            // anything else, including a stored "1" or an empty value, becomes "0".
            if(prostatus_yes.equals(syncMode))
            {
                outPutRowparams.getParam("sychronmode").setValue(STANDARD_NTP_SYN_MODE);
            }
            else if(!outPutRowparams.getParam("sychronmode").getValue().equals(
                    TENESynTimeData.NM_SYN_MODE))
            {
                outPutRowparams.getParam("sychronmode").setValue(TENESynTimeData.DISABLE_SYN_MODE);
            }
                // The NE's split date and time fields become a timestamp through its time-zone
                // settings; if any field is empty or not a number, parsing throws, necurrtime is
                // reset to empty below, and the mode already set is kept.
                long time = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                        .getNECurrentTime(Integer.parseInt(neYear), Integer.parseInt(neMonth),
                        Integer.parseInt(neDay), Integer.parseInt(neHour),
                        Integer.parseInt(neMinute), Integer.parseInt(neSecond));
                outPutRowparams.getParam("necurrtime").setValue(String.valueOf(time));
        }
        catch(Exception e)
        {
            outPutRowparams.getParam("necurrtime").setValue("");
            TELogFactory.getNormalLogger().error("necurrtime error:\n", e);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // 0x940A is always filtered, plus the sub-function's own codes when a sub-function is set.
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(Integer.valueOf(0x940A));
        if(null != subfunc)
        {
            errorCodeList.addAll(subfunc.getFilterErrCodeList());
        }
        return errorCodeList;
    }
}
