/*
 * Queries OCAE line data in two rounds and collects the answers into one output row. getOperation
 * builds operations from the request, using versioned command definitions when the request carries
 * a version. sendMessage sends the first prepared operation; if it succeeds, sendSecondCmd sends
 * the state and remark operations found among the prepared ones, plus one NSCMD_SLM_GET_OC_AUTOREC
 * query for each output line. handleMessage then turns each operation's outputs into parameters,
 * or into row errors unless the fault code is filtered. neVersion and neType are instance fields
 * set by getOperation and read by the later steps.
 */
package com.huawei.nglct.nemgr.marine.ocae;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * OCAE线路查询业务处理类
 */
public class QueryMarineNewOcaeLineBean extends TENEExplorerBean
{
    /**
     * Timeout returned by getTimeOut and passed to every sendCommand call in this bean.
     */
    private int THIS_TIME_OUT = 100;
    
    /** 命令对应数据填充到out中的数量 */
    private static final int QXDATALENTH = 2;
    
    /** 无深海设备 */
    private static final int NO_SUBMARINE_EQM = 0x0000AED1;
    
    /** 指定索引在SLM中不存在 */
    private static final int NSERR_SLM_IDX_NOTEXIST = 0x0000A71D;
    
    /**
     * One of the three fault codes added to filtrateErrCodeSet, together with the two constants
     * above.
     */
    private static final int NSERR_CFG_GET_NULL = 0x00009706;
    
    /**版本信息配置文件*/
    private static final String QX_DES_FILE_NAME = "qxdescrib.xml";
    
    private static String QX_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH
            + QX_DES_FILE_NAME;
    
    /**
     * Fault codes that handleMessage neither reports as errors nor counts as successes;
     * getFiltrateErrorCodes fills it.
     */
    private final Set<Integer> filtrateErrCodeSet = new HashSet<Integer>();
    
    /** 无参数 */
    private static final int ZERO_PARAM = 0;
    
    /**
     * "0" means the request gave no version; getSecondOperation and handleMessage then use the
     * NE's own definitions or host version.
     */
    private String neVersion = "0";
    
    /**
     * Zero means the request gave no NE type, and handleMessage falls back to the NE's type.
     */
    private int neType;
    
    @Override
    public ArrayList getOperation(int neid,
                                  SubFunc subFunc,
                                  Datainterface inputData,
                                  Datainterface memeryData)
    {
        // Only the first row is checked for "version"; when it is present, "netype" must also be
        // present and numeric, or parsing fails.
        if (null != inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("version"))
        {
            neVersion = inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("version")
                    .getValue();
            neType = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("netype")
                    .getValue());
            
            return getUpdateOperation(neid, inputData, neVersion, neType);
            
        }
        else
        {
            // 根据请求参数组装operation
            return super.getOperation(neid, subFunc, inputData, memeryData);
        }
    }
    
    /**
     * 根据请求参数初始化所有命令
     * @param neid 网元ID
     * @param inputData 业务数据对象
     * @param neVersion 网元版本
     * @param neType 网元类型
     * @return 返回的Operation列表
     */
    protected ArrayList getUpdateOperation(int neid, Datainterface inputData,
    		String neVersion,int neType )
    {
        // Inherited fields of the same names are hidden by the local operationList and operation.
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true;
        int defaultPartCount = 0;
        ArrayList qxList = new ArrayList();
        // Collects the command names from the inherited subfunc's qx mappings; every row is
        // matched against all of them.
        int len = subfunc.getQxMappingCount();
        for (int i = 0; i < len; i++)
        {
            qxList.add(subfunc.getQxMapping(i)
                    .getContent());
        }
        
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for (int i = 0; i < size; i++)
            {
                // Operations are created from the versioned definitions, and names with no
                // definition are skipped.
                operation = TECreateObjectFactory.getOperationWithVer(neid,
                		(String) qxList.get(i), neVersion );
                if (null == operation)
                {
                    continue;
                }
                input = operation.getInput();
                int partlen = input.getPartCount();
                // A command with no input parts is always kept; for that case modifyFlag is true
                // and defaultPartCount equals partlen, both 0.
                if (input.getPartCount() == 0)
                {
                    modifyFlag = true;
                }
                else
                {
                    modifyFlag = false;
                }
                defaultPartCount = 0;
                
                // 为operation中参数赋值
                part: for (int part = 0; part < partlen; part++)
                {
                    // Request values are written into the operation's input parts in place; a
                    // parameter with a null value leaves the part's current value.
                    rowparam = rowparams.getParam(input.getPart(part)
                            .getName());
                    
                    if (null != rowparam)
                    {
                        if (null != rowparam.getValue())
                        {
                            input.getPart(part)
                                    .setValue(rowparam.getValue());
                        }
                        if (rowparam.getModifyFlag() == true)
                        {
                            modifyFlag = true;
                        }
                    }
                    else if (null == rowparam)
                    {
                        // A missing part that has a default only raises defaultPartCount. A
                        // missing part with no default rejects the whole command and stops the
                        // loop.
                        if (input.getPart(part)
                                .hasDefault() != false)
                        {
                            defaultPartCount++;
                        }
                        else
                        {
                            modifyFlag = false;
                            break part;
                        }
                    }
                }
                // 如果存在有效参数则执行命令
                if ((modifyFlag == true) || (defaultPartCount == partlen))
                {
                    operationList.add(operation);
                }
                operation = null;
            }
        }
        return operationList;
    }
    
    @Override
    public int getTimeOut()
    {
        return THIS_TIME_OUT;
    }
    
    @Override
    public int sendMessage(int neid)
    {
    	// Runs for the NE before any command is sent.
    	TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
        //发送第一次命令
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, firstOperationList, getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        //判断是否发送第二次命令
        String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
        
        // The second round runs only when the transport succeeded and the first command's fault
        // code is 0; a non-numeric fault code throws here.
        if ((0 == retCode) && (0 == Integer.parseInt(errorCode)))
        {
            sendSecondCmd(neid, firstOperationList);
        }
        else
        {
            operationList.clear();
            operationList.addAll(firstOperationList);
        }
        // Only the first send's transport code is returned; device faults are left in the
        // operations for handleMessage.
        return retCode;
    }
    
    private void sendSecondCmd(int neid, List firstOperationList)
    {
        int retCode = 0;
        // getSecondOpeList still reads the full prepared operationList, so this call must come
        // before operationList is cleared.
        List secondOperationList = getSecondOpeList(neid, firstOperationList);
        if (secondOperationList.isEmpty())
        {
            operationList.clear();
            operationList.addAll(firstOperationList);
        }
        else
        {
            // The second batch is sent as one call, so one transport code covers all its
            // operations.
            retCode = TENECommMgr.getInstance()
                    .sendCommand(neid, secondOperationList, getTimeOut()).retCode;
            // A transport failure is stored as each second-round operation's fault code, which
            // makes handleMessage report them as failures.
            if (0 != retCode)
            {
                int len = secondOperationList.size();
                for (int i = 0; i < len; i++)
                {
                    ((Operation) secondOperationList.get(i)).getOutput(0)
                            .getFault(0)
                            .setCode(retCode + "");
                }
            }
            // The final list is the first operation followed by the second-round operations, in
            // the order they were sent.
            operationList.clear();
            operationList.addAll(firstOperationList);
            operationList.addAll(secondOperationList);
        }
    }
    
    private List getSecondOpeList(int neid, List firstOperationList)
    {
        ArrayList secondOperationList = new ArrayList();
        // addSecondOperation returns null when no prepared operation has that id; such a null is
        // left out of the list.
        secondOperationList.add(addSecondOperation(41595));
        // Prepared operations 41595 and 41594 are reused as they are, state first and then remark.
        secondOperationList.add(addSecondOperation(41594));
        secondOperationList.removeAll(Collections.singleton(null));
        Operation operationInfo = null;
        Part part = null;
        Input inputInfo = null;
        // Adds one auto-record query for each output of the first round. For example, outputs with
        // lineIDs 1, 2 and 3 give three 41597 operations after the reused ones.
        int len = firstOperationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = (Operation) firstOperationList.get(i);
            Output[] outputs = oper.getOutput();
            for (Output outPut : outputs)
            {
                String lineID = outPut.getPart("lineID")
                        .getValue();
                operationInfo = getSecondOperation(neid,
                        "NSCMD_SLM_GET_OC_AUTOREC");
                // The command id is set to 41597 so that getOutPutData sends its outputs to
                // getAutoRecParamList.
                operationInfo.setCmdid(41597);
                operationInfo.setName("NSCMD_SLM_GET_OC_AUTOREC");
                inputInfo = new Input();
                part = new Part();
                part.setName("lineID");
                part.setValue(lineID);
                // The lineID input is a 2-byte int holding the value taken from that output.
                part.setLength(2);
                part.setType("int");
                inputInfo.addPart(part);
                operationInfo.setInput(inputInfo);
                secondOperationList.add(operationInfo);
            }
            
        }
        
        return secondOperationList;
    }
    
    private Operation getSecondOperation(int neid, String cmdName)
    {
        // The "0" marker means no version came with the request, so the unversioned definition is
        // used.
        if("0".equals(neVersion))
        {
            return TECreateObjectFactory.getOperation(neid, cmdName);
        }
        else
        {
            return TECreateObjectFactory.getOperationWithVer(neid, cmdName, neVersion);
        }
    }
    
    private Operation addSecondOperation(int cmdid)
    {
        // Searches the inherited operationList, not a parameter, and returns the first operation
        // whose command id matches.
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = (Operation) operationList.get(i);
            int cmdCode = oper.getCmdid();
            if (cmdCode == cmdid)
            {
                return oper;
            }
            
        }
        return null;
    }
    
    /**
     * The operationList parameter hides the field; outputData gets a new BussinessParams, so
     * earlier results are replaced.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        boolean failFlag = false;
        boolean successFlag = false;
        Param param = null;
        RowErrors rowerror = null;
        ErrorMessage errorMessage = null;
        String id = "";
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        Operation operationInfo = null;
        List<Param> paramList = null;
        Output out = null;
        TEResourceUtil res = null;
        int err = 0;

        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The type and version from the request win; otherwise the NE's own values choose the
        // funcdesres_<language>.ini variant.
        int neType = (0 == this.neType) ? ne.getNEType() : this.neType;
        String hostVersion = "0".equals(neVersion)? ne.getHostVersion():neVersion;
        String fileName = TEGetFilePath.getFilePath(neType,
        		hostVersion, 
                filePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        // Adding to a set, so calling this on every response adds no duplicates.
        getFiltrateErrorCodes();
        
        // All successful outputs of all operations are merged into this one row; a response with
        // several lines yields repeated parameter names in a single RowParams.
        RowParams rowData = new RowParams();
        StringBuffer stringBuf;
        String lineID;
        String resKey;
        String errCode;
        int cmdCode;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operationInfo = (Operation) operationList.get(i);
            out = operationInfo.getOutput(0);
            cmdCode = operationInfo.getCmdid();
            errCode = out.getFault(0)
                    .getCode();
            // Any fault code other than 0 must be numeric, or parsing throws before the filter
            // check.
            if (0 == Integer.valueOf(errCode))
            {
                successFlag = true;
                int size = operationInfo.getOutputCount();
                for (int j = 0; j < size; j++)
                {
                    out = operationInfo.getOutput(j);
                    paramList = getOutPutData(cmdCode, out);
                    int size_p = paramList.size();
                    for (int k = 0; k < size_p; k++)
                    {
                        rowData.addParam(paramList.get(k));
                    }
                }
            }
            else if (!filtrateErrCodeSet.contains(Integer.parseInt(errCode)))
            {
                rowerror = new RowErrors();
                errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errCode);
                rowerror.setErrorMessage(errorMessage);
                param = new Param("cmdCode", String.valueOf(cmdCode));
                rowerror.addParam(param);
                lineID = operationInfo.getInput()
                        .getPartValue("lineID");
                resKey = res.getString("QUERY_LINE_" + cmdCode);
                stringBuf = new StringBuffer();
                // For NE 5, line "2" and command 41595 the text is "5-2-" followed by the
                // QUERY_LINE_41595 resource string; id is always empty.
                stringBuf.append(neid)
                        .append("-")
                        .append(lineID)
                        .append("-")
                        .append(id)
                        .append(resKey);
                param = new Param(String.valueOf(cmdCode), stringBuf.toString());
                rowerror.addParam(param);
                rowData.addRowErrors(rowerror);
                failFlag = true;
            }
        }
        outputData.getBussinessParams()
                .addRowParams(rowData);
        // Gives one overall code for the response, with filtered faults left out of the count.
        err = getOutPutErr(successFlag, failFlag);
        errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        outputData.setErrorMessage(errorMessage);
    }
    
    private int getOutPutErr(boolean successFlag, boolean failFlag)
    {
        // Returns 0 when nothing failed, even if nothing succeeded, for example when every fault
        // was filtered. Returns 2 when everything counted failed, and 1 for mixed results.
        if (!failFlag)
        {
            return 0;
        }
        else if (!successFlag)
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }
    
    private List<Param> getOutPutData(int cmdID, Output out)
    {
        List<Param> paramList = new ArrayList<Param>();
        // Command ids 41581, 41595, 41594 and 41597 each have their own extractor; any other id
        // adds no parameters.
        switch (cmdID)
        {
            case 41581:
                paramList = getLineParamList(cmdID, out);
                break;
            case 41595:
                paramList = getLineStateParamList(cmdID, out);
                break;
            case 41594:
                paramList = getMemoParamList(out);
                break;
            case 41597:
                paramList = getAutoRecParamList(out);
                break;
            default:
                break;
        }
        return paramList;
    }
    
    private List<Param> getLineParamList(int cmdID, Output out)
    {
        Param param = null;
        List<Param> paramList = new ArrayList<Param>();
        // The cmdCode parameter is first, followed by ten line attributes copied as strings from
        // the output parts of the same names.
        param = new Param("cmdCode", String.valueOf(cmdID));
        paramList.add(param);
        param = new Param("lineID", out.getPart("lineID")
                .getValue());
        paramList.add(param);
        param = new Param("opu1Slot", out.getPart("opu1Slot")
                .getValue());
        paramList.add(param);
        param = new Param("opu2Slot", out.getPart("opu2Slot")
                .getValue());
        paramList.add(param);
        param = new Param("wssSlot", out.getPart("wssSlot")
                .getValue());
        paramList.add(param);
        param = new Param("lmiSlot", out.getPart("lmiSlot")
                .getValue());
        paramList.add(param);
        param = new Param("opNeID", out.getPart("opNeID")
                .getValue());
        paramList.add(param);
        param = new Param("opLmiSlot", out.getPart("opLmiSlot")
                .getValue());
        paramList.add(param);
        param = new Param("lineDirection", out.getPart("lineDirection")
                .getValue());
        paramList.add(param);
        param = new Param("parentNeID", out.getPart("parentNeID")
                .getValue());
        paramList.add(param);
        param = new Param("parentLineID", out.getPart("parentLineID")
                .getValue());
        paramList.add(param);
    	return paramList;
    }
    
    private List<Param> getLineStateParamList(int cmdID, Output out)
    {
        Param param = null;
        List<Param> paramList = new ArrayList<Param>();
        param = new Param("lineState", out.getPart("lineState")
                .getValue());
        paramList.add(param);
        return paramList;
    }
    
    private List<Param> getMemoParamList(Output out)
    {
        Param param = null;
        List<Param> paramList = new ArrayList<Param>();
        // A null remark is sent on as an empty string so the row always has a lineRemark
        // parameter.
        if (out.getPart("lineRemark")
                .getValue() == null)
        {
            param = new Param("lineRemark", "");
        }
        else
        {
            param = new Param("lineRemark", out.getPart("lineRemark")
                    .getValue());
        }
        paramList.add(param);
        return paramList;
    }
    
    private List<Param> getAutoRecParamList(Output out)
    {
        Param param = null;
        List<Param> paramList = new ArrayList<Param>();
        // Copies the isDR value of the auto-record query, one parameter per output.
        param = new Param("isDR", out.getPart("isDR")
                .getValue());
        paramList.add(param);
        return paramList;
    }
    
    private void getFiltrateErrorCodes()
    {
        filtrateErrCodeSet.add(NO_SUBMARINE_EQM);
        filtrateErrCodeSet.add(NSERR_SLM_IDX_NOTEXIST);
        filtrateErrCodeSet.add(NSERR_CFG_GET_NULL);
    }
}
