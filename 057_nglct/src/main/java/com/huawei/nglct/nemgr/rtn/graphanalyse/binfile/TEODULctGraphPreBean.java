/*
 * Runs before the chart: it fetches and caches the NE's binary history files for a graph request.
 * performBussinessProcess records the raw request values in the key fields, converts sdate and
 * edate to UTC in place, and adds the filetype parameter. It asks the NE to save its history data,
 * then hands the query to the parent with a 120 timeout. handleMessage builds the cache key from
 * those key fields, so they must be filled first. It pulls the file names out of the reply,
 * downloads and gunzips each file, and puts the byte arrays into TEODULctGraphBean's file cache
 * under that key; if no file could be fetched, it replaces the output with an error.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class TEODULctGraphPreBean extends TENEExplorerBean
{
    /**
     * Value of the "filetype" parameter added to the request.
     */
    private static final String BIN_FILE_TYPE = "1";   //1--history

    /**
     * 10*1024*1024 = 10485760 bytes, the largest download allowed for each file.
     */
    private static final Long MAX_FILE_SIZE = 10*1024*1024L;  //10M
    
    /**
     * Timeout handed to sendCommand for the save command only.
     */
    private static final int SAVE_TIME_OUT = 40;
    
    /**
     * Key fields default to "" and getParamValue also returns "" for a missing parameter, so
     * getKey always receives non-null strings.
     */
    private String keyNeID = "";

    private String keySoltID = "";

    private String keyPortID = "";

    private String keyPathID = "";

    private String keySdate = "";

    private String keyeDate = "";

    private String keyPowerType = "";
 
    private String keyeCounterType = "";
    
    /**
     * 
     * Holds time and sets hiostory data file type.
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;

        // Only the first row of parameters is read and changed.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];

        Param sdate = rowParams.getParam("sdate");
        Param edate = rowParams.getParam("edate");
      
        keyNeID = this.getParamValue(rowParams, "neid");

        keySoltID = this.getParamValue(rowParams, "slotid");

        keyPortID = this.getParamValue(rowParams, "portid");

        keyPathID = this.getParamValue(rowParams, "pathid");

        // keySdate and keyeDate are taken before the UTC conversion below, so the key holds the
        // same strings the graph bean reads from its request.
        keySdate = this.getParamValue(rowParams, "sdate");

        keyeDate = this.getParamValue(rowParams, "edate");

        keyPowerType = this.getParamValue(rowParams, "powertype");

        keyeCounterType = this.getParamValue(rowParams, "countertype");

        // 到DB取回网元时区对象，进行时区值转换
        TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
        // The Param objects are changed in place, so the parent query sends UTC times.
        sdate.setValue(timeBean.strToUTC(sdate.getValue()));
        edate.setValue(timeBean.strToUTC(edate.getValue()));

        /*
         * Add param,set the file type.
         */
        rowParams.addParam("filetype", BIN_FILE_TYPE);

        /*
         * Send save command to NE and waiting to finish saving
         */
        sendSaveCommandBeforeQuery(rowParams.getParam("countertype").getValue());
        
        // The inherited TIME_OUT is set to 120 before the parent sends the query.
        TIME_OUT = 120;
        Datainterface inData = super.performBussinessProcess(neid,
                subFunc, inputData, memeryData, user, ipAddress);
        return inData;

    }
    
    /**
     * 
     * send save history data command.
     * @param counttype counter type
     * 
     */
    private boolean sendSaveCommandBeforeQuery(String counttype)
    {
       boolean bResult = false;
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PER_SET_HIS_DATA_BU");
        // When no such operation is defined for this NE, there is nothing to send and the method
        // reports success.
        if (operation != null)
        {

            operation.getInput().getPart(

            "type").setValue(counttype);

            ArrayList operationList = new ArrayList();

            operationList.add(operation);

            OperationResult result = TENECommMgr.getInstance().sendCommand(
                    neid, operationList, SAVE_TIME_OUT);
            // A non-zero retCode counts as failure; otherwise success needs the first fault code
            // of the first output to be "0".
            if (result.retCode != 0)
            {// fail
                bResult = false;
            }
            else
            {

                operation = (Operation) operationList.get(0);
                if (operation.getOutput(0).getFault(0).getCode().equals(
                        String.valueOf(0)))
                {
                    bResult = true;
                }
            }
        }
        else
        {
            bResult = true;
        }
        return bResult;
    }

    /**
     * 
     * handle the message from NE
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        String key = TEODULctGraphBean.getKey(keyNeID, keySoltID, keyPortID,
                keyPathID, keySdate, keyeDate, keyPowerType, keyeCounterType);
        // File names are read from the reply before the parent's handleMessage processes it.
        Object[] fileName = getFileNames(operationList, "fileNameList");

        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        // Error code "0" means the parent query succeeded.
        if (this.outputData.getErrorMessage().getErrorcode().equals(
                String.valueOf(0)))
        {
            List<byte[]> files = new ArrayList<byte[]>();
            int len = fileName.length;
            for (int i = 0; i < len; i++)
            {
                String fileStr = (String) fileName[i];

                TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
                fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid)
                        .getRealNEID());

                // The name is split at the last '/', e.g. "/a/b/x.gz" gives path "/a/b" and file
                // name "X.GZ". A name with no '/' throws StringIndexOutOfBoundsException.
                fileInfo.setNeFilePath(fileStr.substring(0, fileStr
                        .lastIndexOf('/')));
                fileInfo
                        .setFileName(fileStr.substring(
                                fileStr.lastIndexOf('/') + 1).toUpperCase());
                fileInfo.setFileMaxSize(MAX_FILE_SIZE);
                fileInfo.setFileType(TEFileTypes.GZ);
                byte[] tmpB = TEHFCPFileAdapter.getFile(fileInfo);
                // A file whose download returns null is skipped, and only successful downloads are
                // counted.
                if (null != tmpB)
                {
                    TELogFactory.getNormalLogger().info("get file["+fileStr+"] sucess!");
                    
                    TELogFactory.getNormalLogger().info("add sorce byte:\n"+BinfileUtil.getStringFromByteArray(tmpB));
                    // The cache holds the decompressed bytes, which the graph bean parses
                    // directly.
                    tmpB = TEODULctGraphPreBean.distillFromZipFile(tmpB);
                    TELogFactory.getNormalLogger().info("unzip file["+fileStr+"] sucess!");
					files.add(tmpB);
                    TELogFactory.getNormalLogger().info("add byte:\n"+BinfileUtil.getStringFromByteArray(tmpB));
                }
           }
            // If no file at all was retrieved, reHandleMsg turns the response into an error and
            // nothing is cached under the key.
            if (files.size() == 0)
            {
                reHandleMsg();
            }
            else
            {
                TEODULctGraphBean.getFileSourceList().put(key, files);
            }
        }
        else
        {
            RowParams rowParam = this.outputData.getBussinessParams()
                    .getRowParams(0);

            // When row 0 has no errors, row 1 is used, and the dates of its last error are
            // converted from UTC back to the NE's local time.
            if (rowParam.getRowErrorsCount() == 0)
            {
                rowParam = this.outputData.getBussinessParams().getRowParams(1);
            }
            Param sdate = rowParam.getRowErrors(
                    rowParam.getRowErrorsCount() -1)
                    .getParam("sdate");
            Param edate = rowParam.getRowErrors(
                    rowParam.getRowErrorsCount() -1).
                    getParam("edate");

            if(sdate != null)
            {
                // 到DB取回网元时区对象，进行时区值转换
                TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean
                        .getTimeZoneDateInstance(neid);
    
                sdate.setValue(timeBean.UTCToTime(sdate.getValue()));
                edate.setValue(timeBean.UTCToTime(edate.getValue()));
            }
        }
    }

    /**
     * 
     * get file names for operationList.
     * 
     * @param operationList bussiness list
     * @param name name
     * @return Object[] file list
     */
    private Object[] getFileNames(List<Operation> operationList, String name)
    {
        Operation oper;

        Output outPut;

        Part tmp;

        Part part = null;

        // Stays an empty array when no names are found.
        Object[] fileNameArr = new String[0];

        List files = new ArrayList();

        int operLen = operationList.size();

        int outLen;

        int fileNums;

        for (int i = 0; i < operLen; ++i)
        {
            oper = (Operation) operationList.get(i);
            outLen = oper.getOutputCount();

            for (int j = 0; j < outLen; ++j)
            {
                outPut = oper.getOutput(j);
                tmp = outPut.getPart(name);
                if (tmp != null)
                {
                    if (tmp.getValue() != null)
                    {
                        part = tmp;                     
                        // The "filenum" part gives how many names are encoded in the name part.
                        fileNums = Integer.parseInt(outPut.getPart("filenum")
                                .getValue());
                        addFile(files, part, fileNums);
                        // Only the first output with a non-null name part is used per operation,
                        // but every operation is scanned.
                        break;
                    }
                }
            }

        }

        if (files.size() > 0)
            fileNameArr = files.toArray();

        TELogFactory.getNormalLogger().debug("Ne history data file size="+fileNameArr.length);
        return fileNameArr;
    }
    
    /**
     * Distiller Data by Specified Zip File, zip style GZ.
     * 
     * @param data org data
     * @return byte[] result data after gzip decompress
     */
    public static byte[] distillFromZipFile(byte[] data)
    {
        // Starts empty. On IOException, whatever was decompressed up to that point is returned,
        // and nothing if the gzip header was unreadable.
        byte[] res = {};
        int eof = 0;
        GZIPInputStream zipStream = null;
        try
        {
            zipStream = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] tmp = new byte[500];
            byte[] old = null;
            // The loop reads up to 500 bytes at a time and reallocates res on each read, e.g. 1200
            // bytes arrive as 500, 500 and 200, giving res lengths 500, 1000 and 1200.
            while (false == (-1 == (eof = zipStream.read(tmp, 0, tmp.length))))
            {
                old = res;
                res = new byte[old.length + eof];
                System.arraycopy(old, 0, res, 0, old.length);
                System.arraycopy(tmp, 0, res, old.length, eof);
            }
            
            // RTN Bin文件结尾没有换行符
            tmp = "\n".getBytes();
            // One newline is appended so that the last line is terminated.
            old = res;
            res = new byte[old.length + tmp.length];
            System.arraycopy(old, 0, res, 0, old.length);
            System.arraycopy(tmp, 0, res, old.length, tmp.length);
            // to get the last line, also support the -last line blank--
            zipStream.close();
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("distillFromZipFile fail!");
            TELogFactory.getNormalLogger().error(e.getMessage());
        }
        finally
        {
            try
            {
                if (null != zipStream)
                {
                    // The stream may already be closed by the try block; closing it again here
                    // covers the paths where an exception came first.
                    zipStream.close();
                }
            }
            catch (IOException e1)
            {
                TELogFactory.getNormalLogger().error(e1.getMessage());
                zipStream = null;
            }
            finally
            {
                zipStream = null;
            }
        }
        return res;
    }
    
    /**
     * get results.
     * @param files result
     * @param part part
     * @param len lenghth
     */
    public static void addFile(List files, Part part, int len)
    {
        // The value is a hex string. The first entry has a 4-hex-digit length prefix and later
        // entries a 6-digit prefix, and the name itself takes length*2 hex digits. For example, a
        // prefix "0003" is followed by 6 hex digits of name.
        String value = part.getValue();
        int fileNameLen = 0;
        int index = 0;
        String fileName = "";
        for (int i = 0; i < len; i++)
        {
            if (i == 0)
            {
                fileNameLen = Integer.parseInt(value.substring(index,
                        (index += 4)), 16);
            }
            else
            {
                fileNameLen = Integer.parseInt(value.substring(index,
                        (index += 6)), 16);
            }
            fileName = convert(value
                    .substring(index, (index += (fileNameLen * 2))));
            // Duplicate names are dropped and first-seen order is kept.
            if (!files.contains(fileName))
                files.add(fileName);
        }
    }

    /**
     * string from hex string
     * @param hexStr hex string
     * @return string
     */
    public static String convert(String hexStr)
    {
        // Every two hex digits make one byte, and a trailing odd digit is ignored. The bytes are
        // decoded with the platform default charset.
        byte[] retByte = new byte[hexStr.length() / 2];
        for (int i = 0, j = retByte.length; i < j; i++)
        {
            retByte[i] = (byte) Integer.parseInt(hexStr.substring(i * 2,
                    i * 2 + 2), 16);
        }
        return new String(retByte);
    }

    /**
     * 
     * re-handle the message.
     * 
     */
    private void reHandleMsg()
    {
        // The whole output is replaced: the top-level error from getErrorMessage(2) plus one row
        // error carrying a fixed code and the NE name as "nename".
        this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(2));
        BussinessParams bus = new BussinessParams();
        RowParams rowparam = new RowParams();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("1090646029");
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.valueOf("1090646029")));
        Param par = new Param();
        par.setName("nename");
        par.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
        rowError.setErrorMessage(errorMessage);
        rowError.addParam(par);
        rowparam.addRowErrors(rowError);
        bus.addRowParams(rowparam);
        this.outputData.setBussinessParams(bus);
    }

    /**
     * 
     * get parameter value.
     * 
     * @param rowParams RowParams
     * @param paramName name
     * @return parameter value
     */
    private String getParamValue(RowParams rowParams, String paramName)
    {
        // A missing parameter gives "" rather than null.
        Param parm = rowParams.getParam(paramName);
        if (parm != null)
            return parm.getValue();
        return "";
    }
}
