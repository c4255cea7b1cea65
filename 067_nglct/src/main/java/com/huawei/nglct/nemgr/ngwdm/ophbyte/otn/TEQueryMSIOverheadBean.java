/*
 * Builds and post-processes the ODUk MSI overhead query. getOperation turns the base operation
 * templates into one cloned query per requested path, for up to three MSI commands (ST, SR and R).
 * It also stores the slot, board type, grade, path list and automsienable in instance fields.
 * handleMessage later reads those same fields to rebuild each reply: it turns timeslot bytes into
 * number lists, clears tolerated error codes, converts operations into rows and adds ODU level,
 * port name, a merged MSI value and a timeslot count to every row. getOperation must therefore run
 * on the same instance before handleMessage, and port names are cached in portNameMap across both
 * handleMessage and handleRowData.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: ODUk MSI开销字节查询
 */
public class TEQueryMSIOverheadBean extends TENEExplorerBean
{
    /**
     * The three command ids are matched against Operation.getCmdid to pick the query templates,
     * and again in addUnConfigPart and handleMSITimeslotsNumber to choose which reply parts to
     * touch.
     */
    private static int NSCMD_CFG_GET_STMSI = 0x9FA0;//OTN_MSI_ST  ODUk SM中MSI 静态标识信号开销
    private static int NSCMD_CFG_GET_SRMSI = 0x9FA2;//OTN_MSI_SR ODUk SM中MSI 静态预留信号开销
    private static int NSCMD_CFG_GET_RMSI = 0x9FA3;//OTN_MSI_R  ODUk SM中MSI 未安装信号开销
    /**
     * Compared with automsienable in addUnConfigPart: when it equals 1, failed R replies are not
     * overwritten with "/".
     */
    private static final int MSI_FLAG_ENABLE = 1;//OTN版本V8，查询ODUk SM中MSI信号开销字节，当Enable字段为1时就显示“未安装信号”不用显示“静态标识信号”和“静态预留信号”
    /**
     * When isV8 holds and automsienable equals 2, getOperation sends only the ST query for each
     * path and skips SR and R.
     */
    private static final int MSI_FLAG_SEMI_AUTO = 2;//OTN版本V8，查询ODUk SM中MSI信号开销字节，当Enable字段为2时则为半自动协商，显示“静态标识信号”
    /**
     * Read once when the bean is created; it gates the semi-automatic branch in getOperation.
     */
    private boolean isV8 = TESysManagerBean.getInstance().isV8Status();
    /**
     * Passed as the level argument to getNmPathFromNePath when a simple-model board's device path
     * is mapped back.
     */
    private static int ODU_LEVEL = 1;
    /**
     * bdType and slotID use -1 to mean unknown; handleRowData fills them in lazily while they are
     * still -1.
     */
    private int bdType = -1;
    private String boardName = "";
    private int slotID = -1;
    private boolean isSimpleBoard = false;
    /**
     * Collects every path parsed from the input rows; handleMessage checks reply rows against it.
     * It is only ever appended to.
     */
    private List<Integer> pathList = new ArrayList<Integer>();
    /**
     * Port id to port name cache, shared by handleMessage and handleRowData so each port is looked
     * up once.
     */
    private Map<Integer, String> portNameMap = new HashMap<Integer, String>();
    private int boardGrade = -1;
    /**
     * Stays -1 when the input has no parsable automsienable value, which counts as neither 1 nor
     * 2.
     */
    private int automsienable = -1;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The base class supplies the command templates for this function; a null or empty list is
        // returned unchanged.
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        if (null == operList || operList.isEmpty())
        {
            return operList;
        }
        // slotid and port come from the first input row only. The board type, simple-model flag
        // and grade are stored before the -1 check, so these fields are set even when the method
        // then returns null.
        slotID = getRowParamValue(inputData, "slotid");
        int portid = getRowParamValue(inputData, "port");
        bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        isSimpleBoard = TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType);
        boardGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
        if (slotID == -1 || portid == -1)
        {
            return null;
        }
        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        
        // Every input row's path string is parsed and appended to pathList, so multi-row input
        // queries the union of the paths.
        int count = inputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<count;i++)
        {
        	String pathStr = inputData.getBussinessParams().getRowParams(i).getParam("path").getValue();
        	TEStringUtils.strToNumList(pathStr, pathList);
        }
        automsienable = getRowParamValue(inputData, "automsienable");
        
        // Each lookup returns the first template with that command id, or null; a missing template
        // just produces no operation for that command.
        Operation stmsiOper = getMSIOper(operList, NSCMD_CFG_GET_STMSI);
        Operation srmsiOper = getMSIOper(operList, NSCMD_CFG_GET_SRMSI);
        Operation rmsiOper = getMSIOper(operList, NSCMD_CFG_GET_RMSI);
        
        int path = 0;
        int size = pathList.size();
        for (int i = 0; i < size; i++)
        {
            path = pathList.get(i);
            // On simple-model boards the device path is sent, but pathList keeps the original
            // value. addUnConfigPart maps the reply path back, so rows can still be matched
            // against pathList.
            if (isSimpleBoard)
            {
                path = TEOTNModelDataMgr.getNePath(this.neid,slotID,path);//单盘西向路径设置转换
            }
            if(null != stmsiOper)
            {
                tmpList.add(fillOperation(stmsiOper,path));
            }
            
            // Example: two paths with isV8 true and automsienable 2 give two ST operations; in any
            // other case, with all templates present, they give six (ST, SR, R per path).
            if (!isV8 || MSI_FLAG_SEMI_AUTO != automsienable)
            {// 	正常的处理逻辑
                if (null != srmsiOper)
                {
                    tmpList.add(fillOperation(srmsiOper,path));
                }
                if(null != rmsiOper)
                {
                    tmpList.add(fillOperation(rmsiOper,path));
                }
            }
            
        }
        return tmpList;

    }

    /**
     * Cloning keeps the shared template unchanged, so each path gets its own operation. The
     * template must have an input part named path.
     */
    private Operation fillOperation(Operation operation, int pathId)
    {
        Operation curoper = (Operation) operation.clone();
        curoper.getInput().getPart("path").setValue(String.valueOf(pathId));
        return curoper;
    }

    /**
     * Linear scan; returns the first template with a matching command id.
     */
    private Operation getMSIOper(ArrayList<Operation> operList, int cmdid)
    {
        for (Operation oper : operList)
        {
            if (oper.getCmdid() == cmdid)
            {
                return oper;
            }
        }
        return null;
    }

    /**
     * Reads the named parameter from row 0. Any exception, such as a missing row or parameter or a
     * non-numeric text, is logged, and -1 is returned.
     */
    private int getRowParamValue(Datainterface inputData, String paramName)
    {
        int value = -1;
        try
        {
            value = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName).getValue());
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("parse input param error. paramName = " + paramName);
        }
        return value;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {

        // 重新设定时隙号显示格式
        int size = operationList.size();
        // The order matters. handleMSITimeslotsNumber converts only when the fault code is 0,
        // while addUnConfigPart rewrites some codes to "00" and blanks the amount parts. Running
        // addUnConfigPart first would pass those empty amounts to Integer.valueOf.
        for (int i = 0; i < size; i++)
        {
            Operation oper = (Operation) operationList.get(i);

            // OTN-MSI-ST/OTN-MSI-SR/OTN-MSI-R的时隙号显示格式为: 01,03,05...
            handleMSITimeslotsNumber(oper);

            // 对可返回结果的错误码清空对应参数
            addUnConfigPart(oper);
        }
        // Uses this class's filter list, so the codes added in getFilterErrorCodeList count as
        // tolerated rather than as failures.
        Datainterface outputDataReturn = convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        // outputData is the inherited result holder; it gets a fresh row list and takes the
        // overall error message from the conversion.
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(outputDataReturn.getErrorMessage());// 错误码

        int count = outputDataReturn.getBussinessParams().getRowParamsCount();
        // Iterates from the last row down, so rows are added to outputData in reverse order and
        // removing index i does not shift rows still to be visited.
        for (int i = count - 1; i >= 0; i--)
        {
            RowParams rowParams = outputDataReturn.getBussinessParams().getRowParams(i);
            outputData.getBussinessParams().addRowParams(rowParams);//先放回去
            // Rows with no row errors are enriched with display columns; an error row only gets an
            // empty parameter on its first RowErrors.
            if (rowParams.getRowErrors().length == 0)
            {

                String path = getParamValue(rowParams, "path");//路径
                if (!pathList.contains(Integer.valueOf(path)))
                {
                    outputDataReturn.getBussinessParams().removeRowParams(i);
                }
                // The ODU level text is derived from the numeric path alone.
                String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(Integer.parseInt(path));
                rowParams.addParam("oduklevel", level);// 路径等级

                // The port name comes from the cache, or from the configuration manager on a miss,
                // and is then stored.
                int port = Integer.parseInt(getParamValue(rowParams, "port"));
                String portName = "";
                if (portNameMap.containsKey(port))
                {
                    portName = portNameMap.get(port);
                }
                else
                {
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, port);
                    portNameMap.put(port, portName);
                }
                rowParams.addParam("portname", portName);// 端口名称

                // number prefers the ST value and falls back to a non-empty SR value when ST is
                // empty or "0". Example: stmsi "0" and srmsi "5" give "5"; both empty give "".
                String msiValue = getParamValue(rowParams, "stmsi_value");// MSI信号开销;
                if (msiValue.isEmpty() || msiValue.equals("0"))
                {
                    String srmsiValue = getParamValue(rowParams, "srmsi_value");// MSI信号开销;
                    if (null != srmsiValue && !srmsiValue.isEmpty())
                    {
                        msiValue = srmsiValue;
                    }
                }
                rowParams.addParam("number", msiValue);

                // timeslots falls through ST, then SR, then R, skipping empty or "0" values.
                // Example: stmsi "0", srmsi "" and rmsi "3" give "3". The R value may be "/", set
                // by addUnConfigPart.
                String msiTimeSlots = getParamValue(rowParams, "stmsi_timeslotsamount");// MSI时隙数;
                if (msiTimeSlots.isEmpty() || msiTimeSlots.equals("0"))
                {
                    msiTimeSlots = getParamValue(rowParams, "srmsi_timeslotsamount");// MSI时隙数;
                    if (msiTimeSlots.isEmpty() || msiTimeSlots.equals("0"))
                    {
                        msiTimeSlots = getParamValue(rowParams, "rmsi_timeslotsamount");// MSI时隙数;
                    }
                }
                rowParams.addParam("timeslots", msiTimeSlots);
                
                // The three timeslot-number lists, already formatted by convertOutput, are copied
                // into columns named after each command.
                String stTimeslotsNumber = getParamValue(rowParams, "stmsi_timeslotsnumber");//OTN-MSI-ST
                rowParams.addParam("OTN_MSI_ST", stTimeslotsNumber);
                
                String srTimeslotsNumber = getParamValue(rowParams, "srmsi_timeslotsnumber");//OTN-MSI-SR
                rowParams.addParam("OTN_MSI_SR", srTimeslotsNumber);
                
                String rTimeslotsNumber = getParamValue(rowParams, "rmsi_timeslotsnumber");//OTN-MSI-R
                rowParams.addParam("OTN_MSI_R", rTimeslotsNumber);

            }
            else
            {
                // Only the first RowErrors entry gets the empty parameter.
                RowErrors rowErrors = rowParams.getRowErrors()[0];
                rowErrors.addParam(new Param("", ""));
            }
        }
    }

    private Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // A null filter list is replaced by an empty one, so the contains checks below never see
        // null.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }

        // Error rows are collected from all operations before the empty-list check below.
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);
        Operation operation = null;

        // An empty or null operation list gives null instead of a Datainterface.
        if (null == operationList || 0 == operationList.size())
        {
            return null;
        }
        else
        {
            RowParams rowparams = null;
            Input input = null;
            Output output = null;

            // succ is set by an operation with no outputs or by a row that passes handleRowError.
            // fault is set when any error rows were collected. verify_succ is cleared by error
            // code "42293".
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            boolean verify_succ = true;
            Datainterface outputData = new Datainterface();

            outputData.setBussinessParams(new BussinessParams());

            int size = 0;
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = (Operation) operationList.get(i);

                TEDataConverter.handleSpecialStr(operation);

                input = operation.getInput();

                // An operation with no output rows counts as a success.
                if (0 == operation.getOutputCount())
                {
                    // 修改成功没有输出参数
                    succ = true;
                }

                size = operation.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);

                    rowparams = new RowParams();
                    // handle the row data
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    if (row_succ)
                    {
                        succ = true;
                        boolean flag = false;
                        int errorSize = output.getFaultCount();
                        // The row is converted only when at least one of its fault codes is
                        // outside the filter list; otherwise the loop over this operation's
                        // outputs stops here.
                        for (int a = 0; a < errorSize; a++)
                        {
                            if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(a).getCode())))
                            {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                        {
                            break;
                        }
                        handleRowData(neid, subfunc, rowparams, input, output);
                        flag = false;
                    }
                    else if (1 == operation.getOutputCount())
                    {
                        boolean hasDefault = true;
                        int count = operation.getOutput(0).getPartCount();
                        for (int index = 0; index < count; index++)
                        {
                            if (!operation.getOutput(0).getPart(index).hasDefault())
                            {
                                hasDefault = false;
                                break;
                            }
                        }
                        if (hasDefault)
                        {
                            handleRowData(neid, subfunc, rowparams, input, output);
                        }
                    }

                    // 当有内容时设置
                    if (0 != rowparams.getParamCount())
                    {
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }

                    row_succ = false;
                }
            }
            // convert error code

            if (null != errorData && 0 != errorData.size())
            {
                // All error rows are gathered into one RowParams, added after the data rows.
                fault = true;
                rowparams = new RowParams();
                RowErrors rErrors = null;

                size = errorData.size();
                for (int i = 0; i < size; i++)
                {
                    rErrors = (RowErrors) errorData.get(i);
                    rowparams.addRowErrors(rErrors);
                    if (rErrors.getErrorMessage().getErrorcode().equals("42293"))
                    {
                        verify_succ = false;
                    }
                }
                outputData.getBussinessParams().addRowParams(rowparams);
            }

            outputData.setErrorMessage(new ErrorMessage());

            // && binds tighter than ||, so the result is code 0 on success without faults, and
            // code 2 when nothing succeeded but faults exist, or when verification failed.
            // Example: one good row plus one error row gives succ and fault both true, so code 1.
            if (succ && !fault)
            {
                // 全部执行成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (!succ && fault || !verify_succ)
            {
                // 全部执行失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                // 部分正常
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            return outputData;
        }

    }

    /**
     * For each output column of the subfunction, a value is taken from the matching input part and
     * then from the matching output part, compared case-insensitively, so the output value
     * overrides the input value. Matched parts are removed, so a repeated column name takes the
     * next match, scanning from the end.
     */
    private void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input, Output output)
    {
        String tmpValue = "";
        String tmpName = "";
        TENE neObj = null;
        int curNEid = neid;
        Param param = null;
        int len = subfunc.getOutput().getParamCount();
        int tmpCol = 0;

        for (int col = 0; col < len; col++)
        {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");

            // The neid column starts with the NE id, but a part with the same name still overrides
            // it.
            if ("neid".equalsIgnoreCase(param.getName()))
            {
                param.setValue(String.valueOf(neid));
            }

            tmpCol = input.getPartCount() - 1;
            while (tmpCol >= 0)
            {
                tmpName = input.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName()))
                {
                    tmpValue = input.getPart(tmpCol).getValue();
                    if (null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    input.removePart(input.getPart(tmpCol));
                    break;
                }
                else
                {
                    tmpCol--;
                }
            }
            tmpCol = output.getPartCount() - 1;
            while (tmpCol >= 0)
            {
                tmpName = output.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName()))
                {
                    tmpValue = output.getPart(tmpCol).getValue();
                    if (null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    output.removePart(output.getPart(tmpCol));
                    break;
                }
                else
                {
                    tmpCol--;
                }
            }

            rowparams.addParam(param);
        }

        // neObj is used only when the row has a neid column.
        neObj = TENEListMgr.getInstance().getNE(curNEid);

        int port = 0;

        // Slot and board type are filled from the row only if getOperation left them unknown;
        // boardtype is added as a column only in that case.
        if (-1 == slotID)
        {
            slotID = getParamIntValue(rowparams.getParam("slotid"));
        }
        if (-1 == bdType)
        {
            bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            param = new Param("boardtype", bdType + "");
            rowparams.addParam(param);
        }
        // The board name is looked up once and then reused for every row.
        if (boardName.isEmpty())
        {
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
        }
        param = new Param("boardname", boardName);
        rowparams.addParam(param);

        rowparams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(curNEid, slotID))));

        if (!TEBoardUtil.getSubrackNameFromSlot(curNEid, slotID).equals(""))
        {
            rowparams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(curNEid, slotID)));
        }

        rowparams.addParam(new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(curNEid, slotID))));

        // nename gets "-" plus the subrack name when the slot is positive and that name is
        // non-empty. Example: NE "A" in subrack "S1" gives "A-S1", while realnename stays "A".
        if (null != rowparams.getParam("neid"))
        {
            String nename = neObj.getNEName();

            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            if ((slotID > 0) && (!subrackname.equals("")))
            {
                nename = nename + "-" + subrackname;
            }

            param = new Param("nename", nename);
            rowparams.addParam(param);
            param = new Param("realnename", neObj.getNEName());
            rowparams.addParam(param);

        }
        // The port name is added only when the row has a non-empty port value; it shares the cache
        // with handleMessage.
        if (null != rowparams.getParam("port") && !rowparams.getParam("port").getValue().equals(""))
        {
            port = getParamIntValue(rowparams.getParam("port"));
            String portname = "";
            if (portNameMap.containsKey(port))
            {
                portname = portNameMap.get(port);
            }
            else
            {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, port);
                portNameMap.put(port, portname);
            }
            param = new Param("portname", portname);
            rowparams.addParam(param);

        }
    }

    private int getParamIntValue(Param param)
    {
        // Returns -1 for empty or non-digit text and for values not below Integer.MAX_VALUE.
        // Example: "12" gives 12, "1a" gives -1 and "2147483647" gives -1. Digit strings too long
        // for a long throw NumberFormatException, which is logged and gives -1.
        int result = -1;
        try
        {
            String paramvalue = param.getValue();
            // 判断字符串是否全为数字，若存在其它分隔符等特输类型，则不能转换
            if (isNumber(paramvalue))
            {
                if (Long.parseLong(paramvalue) < Integer.MAX_VALUE)
                {
                    result = Integer.parseInt(paramvalue);
                }
            }
        }
        catch(NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Format " + param.getName() + " Fail!", e);
            result = -1;
        }
        return result;
    }

    /*
     * 判断输入是否为数字,纯数字则返回true
     */
    private boolean isNumber(String str)
    {
        // Accepts only strings made entirely of characters that Character.isDigit accepts, so a
        // sign or a separator makes it false.
        if ((null == str) || str.isEmpty())
        {
            return false;
        }

        int len = str.length();
        for (int i = 0; i < len; i++)
        {
            if (!Character.isDigit(str.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    /*
     * @Description: 这里做些处理 1)错误码中如果是能返回结果的错误码， 则将对应的参数also返回
     */
    private void addUnConfigPart(Operation oper)
    {
        // Applies to every output row of one operation: on simple-model boards the path is mapped
        // back to the displayed form, and tolerated error codes are turned into empty results.
        Output output = null;
        String path;
        int errCode;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            if (isSimpleBoard)
            {
                // If the reply has a path, that device path is converted and written back into the
                // reply. Otherwise slotid and port are copied from the input, and the input path
                // is converted and written back into the input.
                path = oper.getInput().getPartValue("path");
                if (output.getPart("path").getValue() != null
                        && !output.getPart("path").getValue().isEmpty())
                {
                    int nePath = Integer.parseInt(output.getPart("path").getValue());
                    path = String
                            .valueOf(TEOTNModelDataMgr.getInstance().getNmPathFromNePath(ODU_LEVEL, boardGrade, nePath, bdType));
                }
                else
                {
                    output.getPart("slotid").setValue(oper.getInput().getPartValue("slotid"));
                    output.getPart("port").setValue(oper.getInput().getPartValue("port"));
                    path = String.valueOf(
                            TEOTNModelDataMgr.getInstance().getNmPathFromNePath(ODU_LEVEL, boardGrade, Integer.parseInt(path), bdType));
                }
                if (output.getPart("path").getValue() != null
                        && !output.getPart("path").getValue().isEmpty())
                {
                    output.getPart("path").setValue(String.valueOf(path));
                }
                else
                {
                    oper.getInput().getPart("path").setValue(String.valueOf(path));
                }
            }

            // Only the first fault of each output is checked. These four codes are reset to "00",
            // and the value parts of the command that produced them are blanked, so the row shows
            // empty rather than failed.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (errCode == 0x9742 || errCode == 0x9779 || errCode == 0x9A3A || errCode == 0x977D)
            {
                output.getFault(0).setCode("00");
                if (oper.getCmdid() == NSCMD_CFG_GET_STMSI)
                {
                    output.getPart("stmsi_value").setValue("");
                    output.getPart("stmsi_timeslotsamount").setValue("");
                    output.getPart("stmsi_timeslotsnumber").setValue("");
                }
                else if (oper.getCmdid() == NSCMD_CFG_GET_SRMSI)
                {
                    output.getPart("srmsi_value").setValue("");
                    output.getPart("srmsi_timeslotsamount").setValue("");
                    output.getPart("srmsi_timeslotsnumber").setValue("");
                }
                else if (oper.getCmdid() == NSCMD_CFG_GET_RMSI)
                {
                    output.getPart("rmsi_timeslotsamount").setValue("");
                    output.getPart("rmsi_timeslotsnumber").setValue("");
                }
            }
            // errCode still holds the original code, so a reply reset to "00" above still reaches
            // this branch. Failed R replies show "/" unless automsienable is 1.
            if (errCode != 0 && automsienable != MSI_FLAG_ENABLE)
            {
                if (oper.getCmdid() == NSCMD_CFG_GET_RMSI)
                {
                    output.getPart("rmsi_timeslotsamount").setValue("/");
                    output.getPart("rmsi_timeslotsnumber").setValue("/");
                }
            }
        }
    }

    /**
     * 处理MSI字节输出时（byte[]）转为时隙Integer
     */
    private void handleMSITimeslotsNumber(Operation oper)
    {
        // Conversion depends only on the first fault of the first output; if that code is nonzero,
        // none of this operation's outputs are converted.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
            String timesAmount;
            String timesNumber;
            if (oper.getCmdid() == NSCMD_CFG_GET_STMSI)
            {// static tributary mapping id
                timesAmount = "stmsi_timeslotsamount";
                timesNumber = "stmsi_timeslotsnumber";
            }
            else if (oper.getCmdid() == NSCMD_CFG_GET_SRMSI)
            {// Static Reserved Tributary Mapping id
                timesAmount = "srmsi_timeslotsamount";
                timesNumber = "srmsi_timeslotsnumber";
            }
            else if (oper.getCmdid() == NSCMD_CFG_GET_RMSI)
            {// 未安装
                timesAmount = "rmsi_timeslotsamount";
                timesNumber = "rmsi_timeslotsnumber";
            }
            else
            {
                timesAmount = "";
                timesNumber = "";
            }
            Output output = null;
            int m = oper.getOutputCount();
            // Every output row of the operation is converted with the part names chosen for its
            // command.
            for (int i = 0; i < m; i++)
            {
                output = oper.getOutput(i);
                convertOutput(output, timesAmount, timesNumber);
            }
        }
    }

    /**
     * 时隙号byte[]转为Integer
     * 默认为4个字节一个时隙,byte[]转为Integer再转为字符串
     */
    private void convertOutput(Output output, String timesAmount, String timesNumber)
    {
        String timeSlotStr = "";
        // The amount decides whether the number part is converted; zero or less leaves an empty
        // string.
        int timeSlotNum = Integer.valueOf(output.getPartValue(timesAmount));
        Part part = output.getPart(timesNumber);
        if (0 < timeSlotNum)
        {
            // Bytes from String.getBytes, which uses the platform default charset, are read in
            // groups of 4 from the start. Trailing bytes fewer than 4 are ignored. Example: amount
            // 2 with 8 bytes gives two integers, which parseIntegerList joins.
            int nCount = 4; // 每个时隙的字节数
            byte[] bValue = part.getValue().getBytes();
            ArrayList<Integer> timeSlotList = new ArrayList<Integer>(bValue.length / nCount + 1);
            int nParaSize = bValue.length;
            for (int nPos = 0; nPos + nCount <= nParaSize && nParaSize > 0; nPos += nCount)
            {
                int timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                timeSlotList.add(timeSlot);
            }
            timeSlotStr = TEStringUtils.parseIntegerList(timeSlotList);
        }
        part.setValue(timeSlotStr);
    }

    private String getParamValue(RowParams rowparam, String name)
    {
        // Returns "" for a missing row, a missing parameter or a null value, so callers can call
        // isEmpty without null checks.
        if (null != rowparam && null != rowparam.getParam(name) && null != rowparam.getParam(name).getValue())
        {
            return rowparam.getParam(name).getValue();
        }
        return "";
    }

    // 重写该方法为了添加错误码过滤
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Starts from the subfunction's own filter codes and then appends eight fixed codes, so
        // duplicates are possible. 0x9742, 0x9779, 0x9A3A and 0x977D are the same codes that
        // addUnConfigPart turns into empty results.
        ArrayList errcodeList = new ArrayList();
        if (null != subfunc)
        {
            errcodeList.addAll(subfunc.getFilterErrCodeList());
        }
        // 设备NG9800和NG特殊处理此错误码 0x9903:没有开销字节可以查询
        errcodeList.add(Integer.valueOf(0x9903));
        errcodeList.add(Integer.valueOf(0x9742));
        errcodeList.add(Integer.valueOf(0x9779));
        errcodeList.add(Integer.valueOf(0x9706));
        errcodeList.add(Integer.valueOf(0x9C88));
        errcodeList.add(Integer.valueOf(0x9751));
        errcodeList.add(Integer.valueOf(0x9A3A));
        errcodeList.add(Integer.valueOf(0x977D));
        return errcodeList;
    }

}
