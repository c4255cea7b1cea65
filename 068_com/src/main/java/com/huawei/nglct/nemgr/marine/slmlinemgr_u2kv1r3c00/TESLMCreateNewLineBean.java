/*
 * Creates a submarine line-monitoring line on the operated NE and, when the input names an
 * opposite NE, on that NE too, then writes operation logs for the request. operationNE calls
 * sendMessage, which checks both NEs in the configuration data and then runs sendMarineNEMessage
 * once for the source row and once for the sink row. If the sink pass fails, a delete-line command
 * goes to the source NE. Each pass sends the create-line command first and sends the count,
 * wavelength, memo, span and undersea position commands only when it succeeds. Sent operations
 * gather in resultOperList and fault rows in rowErrorList, and both decide the final result;
 * operNEID is rewritten by the list builders, so build order decides which NE each command
 * reaches.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.gencfg.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESLMCreateNewLineBean extends TESLMLineGencfgBean
{
    /**
     * Value of the opNeID input meaning there is no opposite NE; with it the opposite NE check is
     * skipped.
     */
    protected static final int UNCOMMUNITE = 0;

    /**
     * Returned as a one-element list by getFilterErrorCodeList; it is parsed with Integer.valueOf,
     * so it must stay a decimal string.
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";

    /**
     * Copied into the inherited TIME_OUT by the constructor.
     */
    private static final int OUTTIME = 60;

    /**
     * Divisor that turns the distance values of an input row into the position printed in the log
     * text, e.g. 250 becomes 25.0.
     */
    private static final int TRANSLATE_NUM = 10;

    /**
     * Key of the opposite NE id, read from row 0 by checkNECommumite and sendMessage.
     */
    private static final String OPNEID = "opNeID";

    private static final String NEIDSTR = "neid";

    private static final String EQPTTYPE = "eqptType";

    private static final String EQPTNAME = "eqptName";

    private static final String SPANID = "spanId";

    /**
     * NE the next command goes to; getOtherOperList sets it to the chosen row's neid and
     * getCreateLineOperList resets it, while sendMarineNEMessage, sendSecondMessage and
     * parseOperationList read it.
     */
    protected int operNEID;

    /**
     * One entry per nonzero create-line fault found by parseOperationList; as a field it keeps
     * source pass entries during the sink pass, and getRetCode and getBussinessParamsWithErrorList
     * read it.
     */
    protected List<RowErrors> rowErrorList = new ArrayList<RowErrors>();

    /**
     * Shared wavelength table used by setLogInfoParams to turn a band and index into the frequency
     * text for the log.
     */
    protected TEWaveLengthInfoStaticData waveLengthDataInstance = TEWaveLengthInfoStaticData.getInstance();

    /**
     * Operations from the create, second-batch and sink sends, in send order; operationNE hands it
     * to handleMessage.
     */
    protected ArrayList<Operation> resultOperList = new ArrayList<Operation>();
    
    /**
     * Display strings for the log text; setLogInfoParams fills these fields from one input row and
     * setDetailStr reads them, so the two must run in that order.
     */
    private String lmuMap;
    
    private String loaMap;
    
    private String lmiMap;
    
    private String probeWaveType1;
    
    private String probeWaveNo1;
    
    private String loadingWaveType1;
    
    private String loadingWaveNo1;
    
    private String spanNum;
    
    private String lineRemark1;
    
    /**
     * Also decides in getDetailStr whether equipment details are appended; zero or less skips
     * them.
     */
    private int eqptNum;
    
    /**
     * Entry currently being built by writeLog; handleErrorCode may replace it with a new object,
     * and writeLog adds whichever object the field holds afterwards.
     */
    private TELogInfo loginfo;

    /**
     * Only the inherited TIME_OUT is set here; the request state is filled during operationNE.
     */
    public TESLMCreateNewLineBean()
    {
        TIME_OUT = OUTTIME;

    }

    @Override
    public void operationNE()
    {
        // Result 1, meaning some faults, also takes the error branch below, so handleMessage runs
        // only when the checks and every pass gave 0.
        int result = sendMessage(neid);

        TELogFactory.getNormalLogger().info("TESLMCreateLineBean sendMessage result is : " + result);
        if (result != 0)
        {

            // The top-level message comes from the numeric result and replaces any message set by
            // setNoneExistedErrorMessage, while the rows it added stay and the collected fault
            // rows are appended.
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
            outputData.setErrorMessage(bigErr);
            outputData.setBussinessParams(getBussinessParamsWithErrorList());
        }
        else
        {
            // handleMessage gets every sent operation, including second-batch ones whose fault
            // codes sendMarineMessage may have overwritten.
            handleMessage(neid, resultOperList, subfunc);
        }
    }

    /**
     * Reuses the output's existing BussinessParams so rows already added by
     * setNoneExistedErrorMessage are kept, then appends one RowParams per collected RowErrors;
     * with no errors the existing or a new empty set comes back unchanged.
     */
    protected BussinessParams getBussinessParamsWithErrorList()
    {

        BussinessParams bParam;
        if (null != outputData.getBussinessParams())
        {
            bParam = outputData.getBussinessParams();
        }
        else
        {
            bParam = new BussinessParams();
        }

        for (int i = 0; i < rowErrorList.size(); i++)
        {
            RowParams rParam = new RowParams();
            RowErrors rError = rowErrorList.get(i);
            rParam.addRowErrors(rError);
            bParam.addRowParams(rParam);
        }

        return bParam;
    }

    /**
     * 检查级联海缆系统网管两端网元是否通信
     */
    protected int checkNECommumite(int neid)
    {
        // The name for any error row always comes from row 0's neName; the three checks run in
        // order, and the first failure records a row error with its own code and returns 2.
        TENE phyNE = TEConfigurationDataMgr.getInstance().getNE(neid);
        String neName = inputData.getBussinessParams().getRowParams(0).getParam("neName").getValue();
        if (null == phyNE)
        {
            setNoneExistedErrorMessage(neName, 1091043336);
            return 2;
        }
        if (0 == phyNE.getComStarus())
        {
            setNoneExistedErrorMessage(neName, 1090617361);
            return 2;
        }
        if (0 == phyNE.getLogStatus())
        {
            setNoneExistedErrorMessage(neName, 1090646046);
            return 2;
        }

        // A zero opNeID means no opposite NE, so the same three checks are skipped for it.
        int opNeID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(OPNEID).getValue());
        String opNEName = inputData.getBussinessParams().getRowParams(0).getParam("opNEName").getValue();

        if (UNCOMMUNITE != opNeID)
        {
            TENE tmpPhyNE = TEConfigurationDataMgr.getInstance().getNE(opNeID);
            if (null == tmpPhyNE)
            {
                setNoneExistedErrorMessage(opNEName, 1091043336);
                return 2;
            }
            if (0 == tmpPhyNE.getComStarus())
            {
                setNoneExistedErrorMessage(opNEName, 1090617361);
                return 2;
            }
            if (0 == tmpPhyNE.getLogStatus())
            {
                setNoneExistedErrorMessage(opNEName, 1090646046);
                return 2;
            }
        }

        return 0;
    }

    /**
     * Returns 2 as soon as an NE check fails. Results 0 and 1 from the source pass let the sink
     * pass run when opNeID is nonzero; if the sink gives anything else, a delete-line command goes
     * to the source NE and the sink result is returned. For example, source 1 then sink 2 sends
     * the delete and returns 2, while source 2 returns 2 without touching the sink.
     */
    @Override
    public int sendMessage(int neid)
    {
        if(0 != checkNECommumite(neid))
        {
            return 2;
        }
        
        int result = sendMarineNEMessage(true);
        
        if (0 != result && 1 != result)
        {
            return result;
        }
        int tmpNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(OPNEID).getValue());
        if (0 != tmpNEID)
        {
            result = sendMarineNEMessage(false);
            if(0 != result && 1 != result)
            {
                sendDelMarineNEMessage(neid);
            }
        }

        return result;
    }
    
    /**
     * The OperationResult of the delete is not read, so a failed delete leaves the returned code
     * unchanged.
     */
    private void sendDelMarineNEMessage(int localOperNEID)
    {
        List<Operation> delLineOperList = getDelLineOperList(localOperNEID);
        
        TENECommMgr.getInstance().sendCommand(localOperNEID, delLineOperList, getTimeOut());
    }
    
    /**
     * Unlike the other builders, all input rows go into the conversion, not only the row of one
     * NE; an empty input gives an empty list.
     */
    private List<Operation> getDelLineOperList(int localOperNEID)
    {
        List<Operation> operList = new ArrayList<Operation>();
        if ( 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return operList;
        }

        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("NSCMD_SLM_DEL_LINE");
        
        operList = TEDataConverter.convertToOperation(subfunc, inputData, localOperNEID, operNameList);
        
        return operList;
    }
    
    /**
     * Sets the top-level message for code 1, creates the output BussinessParams if needed and adds
     * one row whose error holds the NE name and the message for errorCode looked up with the field
     * neid.
     */
    private void setNoneExistedErrorMessage(String nename, int errorCode)
    {
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
        this.outputData.setErrorMessage(bigErr);
        
        BussinessParams bParam;
        if (null == this.outputData.getBussinessParams())
        {
            bParam = new BussinessParams();
            this.outputData.setBussinessParams(bParam);
        }
        else
        {
            bParam = this.outputData.getBussinessParams();
        }
        
        RowParams rParam = new RowParams();
        RowErrors rowError = new RowErrors();
        Param errorParam = new Param("nename", nename);
        rowError.addParam(errorParam);
        
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
        
        rParam.addRowErrors(rowError);
        
        bParam.addRowParams(rParam);
        return;
    }
    
    /**
     * One pass for the source row (true) or the sink row (false). The create-line command goes
     * first and decides whether the rest are sent; the value returned is 0, 1 or 2.
     */
    private int sendMarineNEMessage(boolean isSrcNE)
    {

        int retCode = 0;

        ArrayList<String> buNumOperNameList = new ArrayList<String>();
        buNumOperNameList.add("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");

        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("NSCMD_SLM_R3_SET_LINE_WAVELEN");
        operNameList.add("NSCMD_SLM_SET_LINEMEMO");
        operNameList.add("NSCMD_SLM_SET_SPANNUMBER");
        
        List<Operation> otherOperList = getOtherOperList(isSrcNE, operNameList);

        // Each getOtherOperList call sets operNEID to the chosen row's neid, so the underwater
        // list below is built for that NE.
        List<Operation> buNumOperList = getOtherOperList(isSrcNE, buNumOperNameList);

        List<Operation> buOperList = getUnderwaterInfoOperList(operNEID,isSrcNE);

        // A null list ends the pass with 0 before anything is sent.
        if (buOperList == null)
        {
            return retCode;
        }

        if (otherOperList == null)
        {
            return retCode;
        }

        if (buNumOperList == null)
        {
            return retCode;
        }

        List<Operation> createLineOperList = getCreateLineOperList(isSrcNE);
        // Sent alone and first; operNEID now holds the NE chosen by getCreateLineOperList.
        OperationResult result = TENECommMgr.getInstance().sendCommand(operNEID, createLineOperList, getTimeOut());
        
        retCode = result.retCode;
        // A first fault with no code is given the transport return code as text, so the parse
        // below has a value to read.
        String errorCode = createLineOperList.get(0).getOutput(0).getFault(0).getCode();
        if (null == errorCode)
        {
            errorCode = String.valueOf(retCode);
            createLineOperList.get(0).getOutput(0).getFault(0).setCode(errorCode);
        }
        
        List<Operation> operList = new ArrayList<Operation>(createLineOperList);

        // A transport code of 2 on the source create stops the pass: the operation is recorded and
        // 2 is returned without parsing faults.
        if (isSrcNE && (2 == retCode))
        {
            resultOperList.addAll(operList);
            return retCode;
        }

        // The second batch goes out only when both the transport code and the create fault code
        // are 0.
        if ((0 == retCode)&&(0 == Integer.parseInt(errorCode)))
        {
            sendSecondMessage(otherOperList, buNumOperList, buOperList);
            retCode = Integer.parseInt(errorCode);
        }

        // Only the create-line operations are parsed for faults; second-batch faults reach the
        // caller through resultOperList alone.
        parseOperationList(operList);

        // The code set above is replaced by the one derived from the error count.
        retCode = getRetCode(retCode, operList);

        resultOperList.addAll(operList);
        return retCode;
    }

    /**
     * Sends the equipment count, then the wavelength, memo and span number commands, then the
     * undersea positions, each batch to operNEID and each appended to resultOperList.
     */
    private void sendSecondMessage(List<Operation> otherOperList, List<Operation> buNumOperList,
        List<Operation> buOperList)
    {
        sendMarineMessage(operNEID, buNumOperList, resultOperList);
        sendMarineMessage(operNEID, otherOperList, resultOperList);

        // The count is read from row 0, whichever row the pass was built from.
        int eqptInputNum =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
        // underwater equipment positions are only sent when equipment exists
        if (eqptInputNum > 0 && !buOperList.isEmpty())
        {
            sendMarineMessage(operNEID, buOperList, resultOperList);
        }
    }

    /**
     * Return codes 0 and 1 leave the returned fault codes as they are; any other code is written
     * into the first fault of every operation so the failure shows in the collected list. The
     * batch is appended in both cases.
     */
    private void sendMarineMessage(int marineNEID, List<Operation> tmpOperationList, List<Operation> resultOperationList)
    {
        OperationResult result = TENECommMgr.getInstance().sendCommand(marineNEID, tmpOperationList, getTimeOut());
        
        int retCode = result.retCode;

        if (retCode != 0 && retCode != 1)
        {
            for (Operation operation : tmpOperationList)
            {
                operation.getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }

        resultOperationList.addAll(tmpOperationList);

    }

    /**
     * Only the size of rowErrorList against operList decides the result; the incoming retCode is
     * replaced in every branch. For example, no errors give 0, one error against one create
     * operation gives 2, and one error against two operations gives 1.
     */
    private int getRetCode(int retCode, List<Operation> operList)
    {
        int tmpRetCode = retCode;
        if (!rowErrorList.isEmpty())
        {
            tmpRetCode = 1;
        }

        if (rowErrorList.size() == operList.size())
        {
            tmpRetCode = 2;
        }

        if (rowErrorList.isEmpty())
        {
            tmpRetCode = 0;
        }

        return tmpRetCode;
    }

    /**
     * Reads only the first output of each operation but every fault in it; null codes are skipped,
     * and each nonzero code is logged with its resource text and adds a RowErrors naming the NE in
     * operNEID, which must be in the NE list.
     */
    private void parseOperationList(List<Operation> operList)
    {
        for (Operation tmpOper : operList)
        {

            Output output = tmpOper.getOutput()[0];

            Fault[] faultArr = output.getFault();

            for (Fault fault : faultArr)
            {
                if (null != fault.getCode())
                {
                    int code3 = Integer.parseInt(fault.getCode());
                    if (code3 != 0)
                    {
                        TELogFactory.getNormalLogger().info(
                        TEErrorResourceUtil.getErrCodeResWithDot(this.neid, code3));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("nename", TENEListMgr.getInstance().getNE(operNEID).getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, code3));
                        rowErrorList.add(rowError);
                    }

                }
            }

        }
    }

    /**
     * Writes at most two entries: the first input row whose neid equals the operated NE and the
     * first row of any other NE. For example, rows for NE 10, NE 10 and NE 20 give one entry for
     * the first NE 10 row and one for NE 20. The overall code is parsed from the output message,
     * so it must be numeric.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
    Datainterface outputData)
    {

        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        // userID stays 0 for every entry.
        int userID = 0;

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Falls back to the numeric id when the NE is not in the NE list.
        String operObj = "";
        
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }

        boolean srcNEWritten = false;
        boolean sinkNEWritten = false;

        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++)
        {
            loginfo = new TELogInfo();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            int tmpNEID = Integer.parseInt(rowparams.getParam("neid").getValue());
            if (tmpNEID == neid && srcNEWritten)
            {
                continue;
            }

            if (tmpNEID != neid && sinkNEWritten)
            {
                continue;
            }

            // Built before the result, so getDetailStr also refreshes the line fields for this
            // row.
            loginfo.setOperateDesc(getDetailStr(rowparams));

            srcNEWritten = (tmpNEID == neid ? true:srcNEWritten);
            sinkNEWritten = (tmpNEID != neid ? true:sinkNEWritten);

            // This call may replace the loginfo field, so the add below must read the field after
            // it.
            handleErrorCode(outputData,errorCode,rowparams);
            
            loginfoList.add(loginfo);
        }

        writeMarineLog(loginfoList, userID, operObj);
    }

    /**
     * Codes other than 0, 1 and 2 are logged as failures with that code, 0 as success, and 2 goes
     * to handleLog. For 1, a fresh entry is built for each row error in the output and only the
     * last one remains in the field.
     */
    private void handleErrorCode(Datainterface outputData,int errorCode,RowParams rowparams)
    {
        if( (errorCode != 0) && (errorCode != 2) &&(errorCode != 1))
        {
            loginfo.setResult(2);
            
            loginfo.setErrCode(errorCode);
            
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if( errorCode == 0)
        {
            loginfo.setResult(0);
            
            loginfo.setErrCode(errorCode);
            
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if( errorCode == 1)
        {
            // If the output holds no row errors, the entry built by writeLog stays, with no result
            // or error code set here.
            for (int j=0;j<outputData.getBussinessParams().getRowParamsCount();j++)
            {
                for (RowErrors rowError: outputData.getBussinessParams().getRowParams(j).getRowErrors())
                {
                    loginfo = new TELogInfo();

                    loginfo.setOperateDesc(getDetailStr(rowparams));
        
                    loginfo.setResult(errorCode);
        
                    loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
        
                    loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                }
            }
        }
        else
        {
             handleLog(outputData,loginfo,rowparams);
        }
    }
    
    private void handleLog(Datainterface outputData, TELogInfo tmploginfo,RowParams rowparams)
    {
        int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
        // With no output row, the overall code 2 is logged as a failure. Otherwise the last row is
        // taken as the error row.
        if (0 == outputRowCount)
        {
            tmploginfo.setResult(2);
            tmploginfo.setErrCode(2);
            tmploginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(2));
            return;
        }
        RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
        // getOperResult compares this input row with the last output row; a nonzero code marks the
        // entry failed, and the code and its text are stored either way.
        int tmpErrorCode = getOperResult(rowparams, errorRowParams);
        if (tmpErrorCode != 0)
        {
            tmploginfo.setResult(2);
        }
        else
        {
            tmploginfo.setResult(0);
        }
        tmploginfo.setErrCode(tmpErrorCode);
        tmploginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
    }
    /**
     * Fills the fields shared by all entries (command id, location, user, operation name and
     * object) and writes each entry in list order.
     */
    private void writeMarineLog(List<TELogInfo> loginfoList, int userID, String operObj)
    {
        for (TELogInfo loginfo1 : loginfoList)
        {
            loginfo1.setCmdID(subfunc.getCode());
            loginfo1.setLocation(ipAddress);
            loginfo1.setUserID(userID);
            loginfo1.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo1.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo1.setOperateObject(operObj);

            TELogMgr.writeLog(loginfo1);
        }
    }

    /**
     * Builds the log text for one input row: the line summary from setDetailStr, then, when that
     * row's equipment count is positive, one segment per input row of the same NE.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {

        StringBuffer filePath = getFilePath();

        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        
        // This local neid, taken from the row, shadows the field; the resource file is still
        // chosen by the field's NE.
        int neid = Integer.parseInt(rowparams.getParam("neid").getValue());

        setLogInfoParams(rowparams, res, neid);
        
        setDetailStr(rowparams, res, detailStr);

        if (eqptNum <= 0)
        {
            return detailStr.toString();
        }

        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++)
        {
            RowParams rowparams1 = inputData.getBussinessParams().getRowParams(i);
            int tmpNEID = Integer.parseInt(rowparams1.getParam(NEIDSTR).getValue());
            if (neid == tmpNEID)
            {
                // Direction "1" prints the span id and position as stored; any other direction
                // counts both from the other end of the line.
                String lineDirection = rowparams1.getParam("lineDirection").getValue();
                
                if ( "1".equals(lineDirection))
                {
                    appendSrcInfo(res, detailStr, rowparams1);
                }
                else
                {
                    String eqptType = res.getString("eqptType_" + rowparams1.getParam(EQPTTYPE).getValue());
                    
                    String eqptName = rowparams1.getParam(EQPTNAME).getValue();
                    
                    // The span is counted from the other end: with spanNum 5 and spanId 2 the
                    // logged span is 5 + 1 - 2 = 4.
                    int ispanNum = Integer.parseInt(rowparams1.getParam("spanNum").getValue());
                    
                    int spanId = Integer.parseInt(rowparams1.getParam(SPANID).getValue());
                    
                    float fEqPos = 0.0f;
                    
                    float eqptDistanceLength = Float.parseFloat(rowparams1.getParam("eqptDistanceLength").getValue());
                    
                    float eqptDistance = Float.parseFloat(rowparams1.getParam("eqptDistance").getValue());
                    
                    // With eqptDistanceLength 1200 and eqptDistance 300 the position is (1200 -
                    // 300) / 10 = 90.0.
                    fEqPos = (eqptDistanceLength - eqptDistance) / TRANSLATE_NUM;
                    
                    detailStr.append(res.getString(EQPTTYPE)).append(eqptType).append(',').append(
                    res.getString(EQPTNAME)).append(eqptName).append(',').append(
                    res.getString(SPANID)).append(ispanNum + 1 - spanId).append(',').append(
                    res.getString("eqptPos")).append(fEqPos).append(';');
                }
                
            }
        }

        return detailStr.toString();
    }

    /**
     * Path of the language-specific resource file: "marine", a separator, the resource profile
     * path, the module folder, a separator, then slmlinemgr_ with the system language and ".ini";
     * no separator is appended after RESOURCE_PROFILE_PATH itself.
     */
    private StringBuffer getFilePath()
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
        "slmlinemgr_u2kv1r3c00").append(File.separator).append("slmlinemgr_").append(
        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        return filePath;
    }

    /**
     * For direction "1" the span id is logged as stored and the position is eqptDistance / 10,
     * e.g. 450 gives 45.0.
     */
    private void appendSrcInfo(TEResourceUtil res, StringBuffer detailStr, RowParams rowparams1)
    {

        String eqptType = res.getString("eqptType_" + rowparams1.getParam(EQPTTYPE).getValue());
        
        String eqptName = rowparams1.getParam(EQPTNAME).getValue();
        
        String spanId = rowparams1.getParam(SPANID).getValue();
        
        float fEqPos = 0.0f;
        
        String eqptDistance = rowparams1.getParam("eqptDistance").getValue();
        
        fEqPos = Float.parseFloat(eqptDistance) / TRANSLATE_NUM;
        
        detailStr.append(res.getString(EQPTTYPE)).append(eqptType).append(',').append(
        res.getString(EQPTNAME)).append(eqptName).append(',').append(
        res.getString(SPANID)).append(spanId).append(',').append(
        res.getString("eqptPos")).append(fEqPos).append(';');
        
    }
    
    /**
     * Appends one labelled, comma-separated summary ending in ';' from the fields set by
     * setLogInfoParams; only lineID is read from the row directly.
     */
    private void setDetailStr(RowParams rowparams, TEResourceUtil res, StringBuffer detailStr)
    {
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue()).append(',').append(
        res.getString("LMU_MAP")).append(lmuMap).append(',').append(
        res.getString("LOA_MAP")).append(loaMap).append(',').append(
        res.getString("LMI_MAP")).append(lmiMap).append(',').append(
        res.getString("probeWaveType")).append(probeWaveType1).append(',').append(
        res.getString("probeWaveNo")).append(probeWaveNo1).append(',').append(
        res.getString("loadingWaveType")).append(loadingWaveType1).append(',').append(
        res.getString("loadingWaveNo")).append(loadingWaveNo1).append(',').append(
        res.getString("SEGMENT_NUM")).append(spanNum).append(',').append(
        res.getString("REMARK")).append(lineRemark1).append(',').append(
        res.getString("buEquipmentNum")).append(eqptNum).append(';');
    }
    
    /**
     * Each board map reads name-slot-kind-port, e.g. NE name A, lmuSlot 3 and lmuPortId 1 give
     * A-3-LMU-1; the LAS board uses the lasSlot and lasPort keys and is stored in loaMap. Band
     * names come from the resource key WaveBand plus the band number, and wave numbers from the
     * wavelength table.
     */
    private void setLogInfoParams(RowParams rowparams,TEResourceUtil res,int neid)
    {
        // The row's NE must be in the NE list for this name lookup.
        String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        int lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlot").getValue());
        lmuMap = neName + "-" + lmuSlotId + "-LMU-" + rowparams.getParam("lmuPortId").getValue();
        
        int loaSlotId = Integer.parseInt(rowparams.getParam("lasSlot").getValue());
        loaMap = neName + "-" + loaSlotId + "-LAS-" + rowparams.getParam("lasPort").getValue();
        
        int lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlot").getValue());
        lmiMap = neName + "-" + lmiSlotId + "-LMI-" + rowparams.getParam("lmiPortId").getValue();

        int iprobeWaveType = Integer.parseInt(rowparams.getParam("probeWaveBand").getValue());
        probeWaveType1 = res.getString("WaveBand" + iprobeWaveType);
        int iprobeWaveNo = Integer.parseInt(rowparams.getParam("probeWaveIndex").getValue());
        probeWaveNo1 = waveLengthDataInstance.getNumberWaveLengthFrequency(iprobeWaveType,iprobeWaveNo);

        int iloadingWaveType = Integer.parseInt(rowparams.getParam("loadingWaveBand").getValue());
        loadingWaveType1 = res.getString("WaveBand" + rowparams.getParam("loadingWaveBand").getValue());
        int iloadingWaveNo = Integer.parseInt(rowparams.getParam("loadingWaveIndex").getValue());
        loadingWaveNo1 = waveLengthDataInstance.getNumberWaveLengthFrequency(iloadingWaveType,iloadingWaveNo);
        
        spanNum = rowparams.getParam("spanNum").getValue();
        lineRemark1 = rowparams.getParam("lineRemark").getValue();
        // Kept as a number because getDetailStr compares it with zero.
        eqptNum = Integer.parseInt(rowparams.getParam("eqptNum").getValue());

    }
    

    /**
     * Returns a new one-element list holding NSERR_SLM_IDX_NOTEXIST as an Integer on each call.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();

        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));

        return errorCodeList;
    }

    /**
     * Takes the first row of the source NE (isSrc) or of any other NE, wraps only that row in a
     * temporary Datainterface and converts the named commands for that row's NE.
     */
    protected List<Operation> getOtherOperList(boolean isSrc, ArrayList<String> operNameList)
    {

        ArrayList<Operation> operList = new ArrayList<Operation>();
        if ( 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return operList;
        }

        Datainterface tmpInputData = new Datainterface();
        BussinessParams tmpBussinessParams = new BussinessParams();
        
        tmpInputData.setBussinessParams(tmpBussinessParams);
        
        int paramIndex = 0;
        
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++)
        {

            String neIDStr = inputData.getBussinessParams().getRowParams(index).getParam(NEIDSTR).getValue();
            
            if (isSrc)
            {
                if (neid == Integer.parseInt(neIDStr))
                {
                    tmpBussinessParams.addRowParams(inputData.getBussinessParams().getRowParams(index));
                    
                    paramIndex = index;
                    break;
                }
            }
            else if (neid != Integer.parseInt(neIDStr))
            {
                tmpBussinessParams.addRowParams(inputData.getBussinessParams().getRowParams(index));
                
                paramIndex = index;
                break;
            }
        }

        // paramIndex stays 0 when no row matched, so the temporary set is empty and row 0 supplies
        // the NE id.
        int tmpNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(paramIndex).getParam(
        NEIDSTR).getValue());
        
        operNEID = tmpNEID;

        operList = TEDataConverter.convertToOperation(subfunc, tmpInputData, tmpNEID, operNameList);

        return operList;
    }

    /**
     * Builds one undersea position operation for each input row of the given NE, from the
     * NSCMD_SLM_SET_UNDERSEA_EQPTPOS template of that NE's description file; isSrc is passed on to
     * TESLMLineUtil.
     */
    protected List<Operation> getUnderwaterInfoOperList(int neid, boolean isSrc) 
    {
        int curNEID;
        
        ArrayList<Operation> optList = new ArrayList<Operation>();
        
        Operation opt;
        
        for(int i=0; i<inputData.getBussinessParams().getRowParamsCount(); i++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            
            curNEID = Integer.parseInt(rowParams.getParam(NEIDSTR).getValue());
            
            if(neid == curNEID)
            {
                Definitions definitions = null;
                try {
                    // The description file is parsed again for each matching row; a parse failure
                    // is logged and only that row is skipped.
                    definitions = TECreateObjectFactory.parseQxDesFile(neid);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TECreateObjectFactory.parseQxDesFile fail!", e);
                }
                if(null == definitions)
                {
                    continue;
                }
                
                Operation underwaterOperation = definitions.getOperation("NSCMD_SLM_SET_UNDERSEA_EQPTPOS");
                
                opt = TESLMLineUtil.getUnderwaterOperation(underwaterOperation,rowParams,isSrc);
                
                // Rows for which the utility returns null add nothing, so the list can be empty
                // even when rows match.
                if(null != opt)
                {
                    optList.add(TESLMLineUtil.getUnderwaterOperation(underwaterOperation,rowParams,isSrc));
                }
            }
            
        }
        
        return optList;
        
    }

    /**
     * Picks the create-line row for the source or sink side, sets operNEID to its neid (0 if there
     * is no row or no neid), converts that single row into NSCMD_SLM_R3_CREATE_LINE and rewrites
     * its opNeID. An empty input returns an empty list before any of this.
     */
    private List<Operation> getCreateLineOperList(boolean isSrc)
    {
        int tmpNEID;
        List<Operation> operList = new ArrayList<Operation>();
        if ( 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return operList;
        }

        Datainterface tmpInputData = new Datainterface();
        BussinessParams tmpBussinessParams = new BussinessParams();

        tmpInputData.setBussinessParams(tmpBussinessParams);

        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("NSCMD_SLM_R3_CREATE_LINE");

        RowParams tmpRowParams = getRowParamsForCreateLine(isSrc);
        tmpNEID = 0;
        if ((null != tmpRowParams) && (null != tmpRowParams.getParam(NEIDSTR)))
        {
           
            tmpNEID = Integer.parseInt(tmpRowParams.getParam(NEIDSTR).getValue());
        }

        operNEID = tmpNEID;

        // When no row matched, the null row is added as is.
        tmpBussinessParams.addRowParams(tmpRowParams);

        operList = TEDataConverter.convertToOperation(subfunc, tmpInputData, tmpNEID, operNameList);

        convertToPhyNEID(operList);

        return operList;
    }
    
    /**
     * The opNeID in the first operation is an id from the configuration data; a nonzero one is
     * replaced by the getRealNEID value of that NE, and zero is written back as "0".
     */
    private void convertToPhyNEID(List<Operation> operList)
    {
        Input input = operList.get(0).getInput();
        
        int tmpNEID = Integer.parseInt(input.getPartValue("opNeID"));
        
        if (0 != tmpNEID)
        {
            int tmpPhyNEID = TEConfigurationDataMgr.getInstance().getNE(tmpNEID).getRealNEID();
            
            input.getPart("opNeID").setValue(String.valueOf(tmpPhyNEID));
        }
        else
        {
            input.getPart("opNeID").setValue(String.valueOf(tmpNEID));
        }
    }

    /**
     * Same row choice as getOtherOperList: the first row whose neid equals the field neid for the
     * source, the first whose neid differs for the sink, or null when none matches.
     */
    private RowParams getRowParamsForCreateLine(boolean isSrc)
    {
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++)
        {

            String neIDStr = inputData.getBussinessParams().getRowParams(index).getParam(NEIDSTR).getValue();

            if (isSrc)
            {
                if (neid == Integer.parseInt(neIDStr))
                {
                    return inputData.getBussinessParams().getRowParams(index);

                }
            }
            else if (neid != Integer.parseInt(neIDStr))
            {
                return inputData.getBussinessParams().getRowParams(index);

            }
        }
        return null;
    }

}
