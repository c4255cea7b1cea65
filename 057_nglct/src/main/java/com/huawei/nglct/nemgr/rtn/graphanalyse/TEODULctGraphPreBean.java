/*
 * Queries an NE for performance files of one slot over a time range, downloads and unpacks them,
 * and stores their contents in TEODULctGraphBean's shared buffer for the drawing request to read.
 * performBussinessProcess records the query values and the local time window, converts sdate and
 * edate to UTC and hands the operation to the super class; handleMessage then processes the reply.
 * The buffer key is built from the values recorded before UTC conversion, so it matches the key
 * the drawing bean builds from the same request. When no downloaded file holds a point in the
 * window, the output becomes a missing-file error instead.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TEFileTypes;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 
 * Calss description: Get the file form ne. And runs through the detected Points.
 */
public class TEODULctGraphPreBean extends TENEExplorerBean
{
    /**
     * Either rs or ts; it chooses which event ids isHasLegalData looks for.
     */
    private String powerType;

    private String slotId;

    /**
     * The key fields hold query values as received, or empty when a parameter is absent, and are
     * used only for the buffer key.
     */
    private String keyNeID = "";

    private String keySoltID = "";

    private String keySdate = "";

    private String keyeDate = "";

    private String keyPowerType = "";

    private String keyeCounterType = "";

    /**
     * Size limit in bytes handed to each file download.
     */
    private static final Long MAX_FILE_SIZE = 10485760L;

    /**
     * Local-time window bounds, parsed before sdate and edate are rewritten to UTC.
     */
    private Calendar startD;

    private Calendar endD;

    /**
     * Get the file form ne according to the Datainterface input.<br>
     * Stores the query keys and time range, converts sdate and edate to UTC, then lets the super class send the
     * operation to the ne.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Only the first row of the input is read.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        keyNeID = getParamValue(rowParams, "neid");
        keySoltID = getParamValue(rowParams, "slotid");
        keySdate = getParamValue(rowParams, "sdate");
        keyeDate = getParamValue(rowParams, "edate");
        keyPowerType = getParamValue(rowParams, "powertype");
        keyeCounterType = getParamValue(rowParams, "countertype");

        // Unlike the key fields, these params are dereferenced directly, so sdate, edate,
        // powertype and slotid must be present in the row.
        Param sdate = rowParams.getParam("sdate");
        Param edate = rowParams.getParam("edate");

        powerType = rowParams.getParam("powertype").getValue();
        slotId = rowParams.getParam("slotid").getValue();

        // Parsed before the in-place UTC conversion below, so the window stays in local time for
        // comparison with localized file times.
        startD = TEDateUtils.strToCalendar(sdate.getValue());
        endD = TEDateUtils.strToCalendar(edate.getValue());

        TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        // The params are changed in place, so the operation the super class sends carries UTC
        // times.
        sdate.setValue(timeBean.strToUTC(sdate.getValue()));
        edate.setValue(timeBean.strToUTC(edate.getValue()));
        // Timeout field inherited from the super class, set before delegating.
        TIME_OUT = 30;
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /*
     * Get the file from ne.If these file exists then trans them to the next function with normal data.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Same key format and field order as the drawing bean, built from the values before UTC
        // conversion.
        String key = TEODULctGraphBean.getKey(keyNeID, keySoltID, keySdate, keyeDate, keyPowerType, keyeCounterType);

        // Get the file names from the response operations.
        Object[] fileName = getFileNames(operationList, "fileNameList");
        // The names are read from operationList before the super class handles the reply;
        // outputData's error code is checked only after it.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        // Get the File according to the file name got form the netask layer.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            List<byte[]> files = new ArrayList<byte[]>();
            files.clear();
            for (int i = 0, len = fileName.length; i < len; i++)
            {
                String fileStr = (String) fileName[i];
                TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
                // Files are requested with the NE's real id from TENEListMgr, not with the neid
                // passed in.
                fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
                // The path before the last slash becomes the NE directory and the rest,
                // upper-cased, becomes the file name; for a/b/x.gz that gives directory a/b and
                // file X.GZ.
                fileInfo.setNeFilePath(fileStr.substring(0, fileStr.lastIndexOf('/')));
                fileInfo.setFileName(fileStr.substring(fileStr.lastIndexOf('/') + 1).toUpperCase());
                fileInfo.setFileMaxSize(MAX_FILE_SIZE);
                fileInfo.setFileType(TEFileTypes.GZ);

                byte[] tmpB = TEHFCPFileAdapter.getFile(fileInfo);

                // A null download is skipped, so a failed file only shortens the list. Each
                // fetched file is unpacked by the binfile helper before it is stored.
                if (tmpB != null)
                {
                    tmpB = com.huawei.nglct.nemgr.rtn.graphanalyse.binfile.TEODULctGraphPreBean.distillFromZipFile(tmpB);
                    files.add(tmpB);
                }
            }
            // isHasLegalData also removes files it scans without finding a point, so the list
            // buffered below may be shorter than the downloaded one.
            if (files.size() == 0 || !isHasLegalData(files))
            {
                reHandleMsg();
            }
            else
            {
                /**
                 * when sucess get file, put the file into buffer for the next task to use. MAP <key, List<byte[]>>: The
                 * key is built from ne id, slot id, sdate, edate, power type and counter type. It will be used by the
                 * next task to draw the graph.
                 */
                TEODULctGraphBean.getFileSourceList().put(key, files);
            }
        }
        else
        {
            // Row 0 is used if it carries row errors, otherwise row 1. The last row error's sdate
            // and edate are converted from UTC back to the NE local time.
            RowParams rowParam = outputData.getBussinessParams().getRowParams(0);
            if (rowParam.getRowErrorsCount() == 0)
            {
                rowParam = outputData.getBussinessParams().getRowParams(1);
            }
            Param sdate = rowParam.getRowErrors(rowParam.getRowErrorsCount() - 1).getParam("sdate");
            Param edate = rowParam.getRowErrors(rowParam.getRowErrorsCount() - 1).getParam("edate");

            // edate is converted too whenever sdate is present and non-empty.
            if (null != sdate && !sdate.getValue().equals(""))
            {
                TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                sdate.setValue(timeBean.UTCToTime(sdate.getValue()));
                edate.setValue(timeBean.UTCToTime(edate.getValue()));
            }
        }
    }

    /**
     * Get the file name from the respond message.
     */
    private Object[] getFileNames(List<Operation> operationList, String name)
    {
        // Only the first output of each operation that carries a non-null part with the given name
        // is used. Its filenum part gives the count passed to the binfile addFile helper, which
        // appends the names. With no matching output the result is an empty array.
        Part part = null;
        Object[] fileNameArr = new String[0];
        List files = new ArrayList();
        for (int i = 0, operLen = operationList.size(); i < operLen; i++)
        {
            Operation oper = operationList.get(i);
            for (int j = 0, outLen = oper.getOutputCount(); j < outLen; j++)
            {
                Output outPut = oper.getOutput(j);
                Part tmp = outPut.getPart(name);
                if (tmp != null && tmp.getValue() != null)
                {
                    part = tmp;
                    // The filenum part must sit beside the name part in the same output; its value
                    // is parsed as an int.
                    int fileNums = Integer.parseInt(outPut.getPart("filenum").getValue());
                    com.huawei.nglct.nemgr.rtn.graphanalyse.binfile.TEODULctGraphPreBean.addFile(files, part, fileNums);
                    break;
                }
            }
        }
        if (files.size() > 0)
        {
            fileNameArr = files.toArray();
        }
        return fileNameArr;
    }

    /**
     * Checks if the data is validity. Files without a matching point inside the time range are removed from the list.
     */
    private boolean isHasLegalData(List files)
    {
        boolean flg = false;
        String max;
        String min;
        // Same event id selection as the drawing bean.
        if ("rs".equals(powerType))
        {
            max = "rsl_max";
            min = "rsl_min";
        }
        else
        {
            max = "tsl_max";
            min = "tsl_min";
        }
        try
        {
            if (files.isEmpty())
            {
                return false;
            }
            Iterator iter = files.iterator();
            while (iter.hasNext())
            {
                byte[] file = (byte[]) iter.next();
                BufferedReader reader = new BufferedReader(new CharArrayReader(new String(file).toCharArray()));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    // Lines are parsed the same way as in TEODULctGraphBean.geDataFromFile, except
                    // that the value field is not read.
                    if ("".equals(line.trim()) || line.toLowerCase(Locale.US).indexOf("start") != -1)
                    {
                        continue;
                    }
                    String cellEid, celTime;
                    String cellSlotId;
                    if (line.indexOf("\"") > -1)
                    {
                        String[] cells = line.split("\",");
                        cellEid = cells[1].split(",")[0];
                        celTime = cells[0].split(",")[1].trim();

                        String[] board = line.split("\"")[1].split(",");
                        cellSlotId = board[0].substring(board[0].indexOf("=") + 1);
                    }
                    else
                    {
                        String[] cells = line.split(",");
                        cellEid = cells[3];
                        celTime = cells[1].trim();

                        String[] board = line.split("board=");
                        cellSlotId = board[1].split(",")[0];
                    }

                    if (cellSlotId.equals(this.slotId) && (max.equalsIgnoreCase(cellEid) || min.equalsIgnoreCase(cellEid)))
                    {
                        TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                        Calendar myCald = TEDateUtils.strToCalendar(celTime, "yyyy-MM-dd HH:mm");
                        String timstr = timeBean.calendarToTime(myCald);
                        timstr = TEODULctGraphBean.convertTimeAccordingToSysStauts(timstr);
                        myCald = TEDateUtils.strToCalendar(timstr, "yyyy-MM-dd HH:mm");
                        // The window here is exclusive: a point exactly at startD or endD does not
                        // count, whereas the drawing bean's filter keeps such points.
                        if (startD.compareTo(myCald) >= 0 || endD.compareTo(myCald) <= 0)
                        {
                            continue;
                        }
                        flg = true;
                        break;
                    }
                }
                reader.close();
                // Returns at the first file holding an in-window point. Earlier files without such
                // a point have been removed, and later files stay in the list unchecked.
                if (flg)
                {
                    return true;
                }
                else
                {
                    iter.remove();
                }
            }
        }
        catch (IOException e)
        {
            // A read failure counts as no legal data, so the caller sets the missing-file error.
            TELogFactory.getNormalLogger().error("InputStream red Fault:\n", e);
            return false;
        }
        return false;
    }

    /**
     * Error handle if file doesn't exist.
     */
    private void reHandleMsg()
    {
        // Replaces the reply with error resource 2 and a new BussinessParams holding one row with
        // one row error, code 38410, whose nename param carries the NE name. Any earlier params in
        // outputData are replaced.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        BussinessParams bus = new BussinessParams();
        RowParams rowparam = new RowParams();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("38410");
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.valueOf("38410")));
        Param par = new Param();
        par.setName("nename");
        par.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
        rowError.setErrorMessage(errorMessage);
        rowError.addParam(par);
        rowparam.addRowErrors(rowError);
        bus.addRowParams(rowparam);
        outputData.setBussinessParams(bus);
    }

    /**
     * Returns an empty string for an absent param instead of null, so the key fields never hold
     * null.
     */
    private String getParamValue(RowParams rowParams, String paramName)
    {
        Param parm = rowParams.getParam(paramName);
        if (parm != null)
        {
            return parm.getValue();
        }
        else
        {
            return "";
        }
    }
}
