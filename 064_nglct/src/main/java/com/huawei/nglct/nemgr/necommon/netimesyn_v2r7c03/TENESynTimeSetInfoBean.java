/*
 * Applies an NE's time-synchronization settings and describes them for the operation log.
 * performBussinessProcess turns the input rows into an ordered list of command names, converts
 * them to operations and sends them. On a zero error code it stores the mode to file and hands the
 * NE to the sync-time task. getSinleDetailInfo rebuilds a readable summary from the same
 * parameters using a language-specific resource file, and parseIp with hexParse render an
 * eight-hex-digit server address as dotted decimal.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TENESynTimeSetInfoBean extends TECommonWriteLogBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Stores the request in inherited fields before any command is built; outputData is
            // replaced on each call, so earlier results do not carry over into this one.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            ArrayList<String> operationNameList = new ArrayList<String>();
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            operationList = new ArrayList<>();
            // The sync mode is read only from the first row and applies to every row. An empty row
            // array throws here and ends in the catch below, returning the fresh outputData.
            String synMode = rowParams[0].getParam("synmode").getValue();

            for (int i = 0; i < rowParams.length; i++)
            {
                // Only mode 1 adds per-row server commands: ntpmode 1 addresses the server by NE
                // ID, ntpmode 2 by IP, and any other ntpmode adds nothing for that row. With two
                // rows in mode 1, the period and samples commands appear twice, once per row.
                if (synMode.equals("1"))
                {
                    String custMode = rowParams[i].getParam("ntpmode").getValue();

                    if ("1".equals(custMode))
                    {
                        operationNameList.add("NSCMD_NTP_SET_SERVERNEID");
                        operationNameList.add("NSCMD_NTP_SET_PERIOD");
                        operationNameList.add("NSCMD_NTP_SET_SAMPLES");
                    }
                    else if ("2".equals(custMode))
                    {
                        operationNameList.add("NSCMD_NTP_SET_SERVERIP");
                        operationNameList.add("NSCMD_NTP_SET_PERIOD");
                        operationNameList.add("NSCMD_NTP_SET_SAMPLES");
                    }
                }
            }

            // These three commands are appended for every sync mode, after any per-row commands,
            // so the list runs server settings first, then mode, status and authentication.
            operationNameList.add("NSCMD_NTP_SET_MODE");
            operationNameList.add("NSCMD_NEWNTP_SET_STATUS");
            operationNameList.add("NSCMD_NEWNTP_SET_AUTHENTICATION");
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                operationNameList);

            // A non-zero send result skips handleMessage and maps the code straight to the
            // returned error message.
            int result = this.sendMessage(neid);
            if (result == 0)
            {
                this.handleMessage(neid, operationList, subFunc);
                // Follow-up work runs only when handleMessage left error code "0" in outputData.
                if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
                {
                    boolean writeDocResult = true;
                    // Mode 1 writes nothing here, so writeDocResult stays true; other modes store
                    // the mode with two empty strings. A failed write is only logged and does not
                    // change the returned result.
                    if (!synMode.equals("1"))
                    {
                        writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid, synMode, "", "");
                    }

                    if (!writeDocResult)
                    {
                        TELogFactory.getNormalLogger().error("Write XML File fail!");
                    }

                    // Runs after a successful send whether or not the file write worked.
                    TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, synMode);
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // The operation log is written for success and failure alike, but is skipped when an
            // exception jumps to the catch.
            if (this.isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged and swallowed; the caller receives whatever outputData held at
            // that point.
            TELogFactory.getNormalLogger().error(
                "TENESynTimeSetInfoBean.performBussinessProcess() fail!", e);
        }

        return outputData;
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * Builds a one-line summary: the NE name and sync mode, then the NTP server and client
     * settings for mode 1 or the authentication status for mode 3; other modes stop after the
     * mode. Labels come from netimesynlog_<language>.ini, and composed values such as SYN plus the
     * mode are looked up as keys in it.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        RowParams[] rowsParams = rParamsArr;
        // Parameters from all rows are pooled into one set, so paramArr follows HashSet iteration
        // order, not row order, and each getParam lookup below searches the pooled array.
        Set<Param> params = new HashSet<Param>();
        for (RowParams rp : rowsParams)
        {
            for (Param param : rp.getParam())
            {
                params.add(param);
            }
        }
        Param[] paramArr = new Param[params.size()];
        int i = 0;
        Iterator<Param> iter = params.iterator();
        while (iter.hasNext())
        {
            paramArr[i++] = iter.next();
        }
        StringBuffer strBuf = new StringBuffer();

        int neId = Integer.parseInt(Datainterface.getParam(paramArr, "neId").getValue());
        String neName = TEConfigurationDataMgr.getInstance().getNE(neId).getNEName();

        StringBuffer filePath = new StringBuffer(35);
        filePath.append("necommon").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn").append(File.separator)
            .append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        strBuf.append(res.getString("NEname")).append(':');
        strBuf.append(neName).append("  ");

        String synmode = Datainterface.getParam(paramArr, "synmode").getValue();
        String SYNMode = "SYN" + synmode;
        strBuf.append(res.getString("synmode")).append(':').append(res.getString(SYNMode))
            .append(',');
        if ("1".equals(synmode))
        {
            String ntpServer = "NTPSER" + Datainterface.getParam(paramArr, "ntpenable").getValue();
            strBuf.append(res.getString("ntpServer")).append(':').append(res.getString(ntpServer))
                .append(',');

            Param synserParm = Datainterface.getParam(paramArr, "synchserverid");
            Param synserIPParam = Datainterface.getParam(paramArr, "synchserver");
            Param qcycleParm = Datainterface.getParam(paramArr, "querycycle");
            Param samplingtimeParm = Datainterface.getParam(paramArr, "samplingtime");

            // With neither server parameter present, the client is reported as NTPCLI0 and
            // querycycle and samplingtime are not read; otherwise both of those must be present.
            if (null == synserParm && null == synserIPParam)
            {
                strBuf.append(res.getString("ntpClient")).append(':')
                    .append(res.getString("NTPCLI0"));
            }
            else
            {
                String querycycle = qcycleParm.getValue();
                String samplingtime = samplingtimeParm.getValue();
                if (null != synserParm)
                {
                    String synchserver = synserParm.getValue();
                    strBuf.append(res.getString("ntpClient")).append(':')
                        .append(res.getString("NTPCLI1")).append(',');
                    // The server value packs two numbers, shown as quotient and remainder by
                    // 65536: 196609 gives 3 and 1, printed as 3-1.
                    int part1 = (Integer.parseInt(synchserver) / 65536);
                    int part2 = (Integer.parseInt(synchserver) % 65536);
                    strBuf.append(res.getString("synServer")).append(':').append(part1).append('-')
                        .append(part2).append(',');
                }
                else
                {
                    // Without a server NE ID the IP parameter is used, shown in dotted decimal
                    // through parseIp.
                    strBuf.append(res.getString("ntpClient")).append(':')
                        .append(res.getString("NTPCLI2")).append(',');
                    strBuf.append(res.getString("synServer")).append(':')
                        .append(parseIp(synserIPParam.getValue())).append(',');
                }
                strBuf.append(res.getString("pollingPeriod")).append(':').append(querycycle)
                    .append(',');
                strBuf.append(res.getString("samTime")).append(':').append(samplingtime);
            }
        }
        else if ("3".equals(synmode))
        {
            String authstatus = "AUTS" + Datainterface.getParam(paramArr, "authstatus").getValue();
            strBuf.append(res.getString("authstatus")).append(':')
                .append(res.getString(authstatus));
        }
        return strBuf.toString();
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(46470);
        filterErrorCodeList.add(46471);
        return filterErrorCodeList;
    }

    /**
     * Reads the input as four two-character hex bytes, most significant first: "C0A80101" gives
     * 192.168.1.1. Any length other than 8 yields four zeros joined by
     * StringUtil.concatStringWithDot.
     */
    private String parseIp(String inputIp)
    {
        if (inputIp.length() != 8)
        {
            return StringUtil.concatStringWithDot("0", "0", "0", "0");
        }
        StringBuffer sb = new StringBuffer(15);
        sb.append(hexParse(inputIp.substring(0, 2)));
        sb.append('.');
        sb.append(hexParse(inputIp.substring(2, 4)));
        sb.append('.');
        sb.append(hexParse(inputIp.substring(4, 6)));
        sb.append('.');
        sb.append(hexParse(inputIp.substring(6, 8)));
        return sb.toString();
    }

    /**
     * Converts hex text to decimal text by walking digits from the right, with place value n
     * multiplied by 16 at each step. A letter a to f in either case is replaced by "1" followed by
     * its index, giving "10" to "15", so "c0" gives 0*1 + 12*16 = 192. Any other non-digit makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String hexParse(String inputHex)
    {
        String[] hexStr =
            {
                "a", "b", "c", "d", "e", "f"};
        int result = 0;
        int n = 1;
        for (int i = inputHex.length() - 1; i >= 0; i--)
        {
            String param = inputHex.substring(i, i + 1);
            for (int j = 0; j < hexStr.length; j++)
            {
                if (param.equalsIgnoreCase(hexStr[j]))
                {
                    param = "1" + j;
                }
            }
            result = result + (Integer.parseInt(param) * n);
            n = n * 16;
        }

        return String.valueOf(result);
    }
}
