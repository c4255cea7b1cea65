/*
 * Runs a per-slot test on a network element by reading current performance data for event 136 and
 * rendering one table per slot, followed by a check-result line. startTest must run first: it
 * builds the per-slot input rows and the command description, then getPfmValue sends the query.
 * The replies fill dataInterfaces and colInfos, keyed by slot id. The output writer calls
 * getHeadRemark and getBody, which read those maps back. The inherited fields outputData, colInfo,
 * inputData and subFunc are reassigned along the way, so each step reads whatever an earlier step
 * left in them.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Specialises TETestBase by overriding its parsing, command-building, message-handling and
 * body-rendering hooks.
 */
public class TETestForAutoAM extends TETestBase
{
    
    /**
     * Result of each slot, keyed by the slot id as a string. It holds either the handled reply or
     * an error-only Datainterface for a failed slot.
     */
    private Map<String, Datainterface> dataInterfaces = new HashMap<String, Datainterface>();
    
    /**
     * Column layout of each slot's table, using the same slot-id keys as dataInterfaces.
     */
    private Map<String, List<ColInfoBean>> colInfos = new HashMap<String, List<ColInfoBean>>();
    
    /**
     * Converts the reported start time into the element's local time. It is set in startTest and
     * used by refactor.
     */
    private TimeZoneDateBean timeProccessor = null;
    
    @Override
    public byte[] startTest(int neid, String params, String extendparam)
    {
        this.neid = neid;
        this.resourceUtil = TEGetFilePath.getResource(this.neid, resPath);
        heads = getHeads();
        // Produces one row per ';'-separated slot. initPfmParam later rebuilds these rows, so this
        // first result only seeds inputData.
        inputData = parseParams(params);
        subFunc = getSubFunc(params);
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // The return code is ignored here. Success or failure reaches the output only through
        // outputData and dataInterfaces.
        getPfmValue(params);
        return getTestResInBytes();
    }
    
    protected byte[] getBody()
    {
        StringBuilder autoRes = new StringBuilder("");
        String errCode = outputData.getErrorMessage().getErrorcode();
        // A whole-command failure gives just the error text followed by two line separators, with
        // no tables.
        if (!String.valueOf(0).equals(errCode))
        {
            autoRes.append(outputData.getErrorMessage().getErrorinfo()).append(lineSep);
            autoRes.append(lineSep);
            return autoRes.toString().getBytes();
        }
        // Iterates in HashMap order, so slot tables are not sorted by slot id.
        Iterator<String> autokeys = dataInterfaces.keySet().iterator();
        String slotId = null;
        StringBuilder result = new StringBuilder("");
        boolean isQueryNull = true;
        while (autokeys.hasNext())
        {// 一个槽位一个表格
            isQueryNull = false;
            slotId = autokeys.next();
            // Points the inherited outputData and colInfo at this slot so that super.getBody
            // renders that slot's table. They are left pointing at the last slot afterwards.
            outputData = dataInterfaces.get(slotId);
            colInfo = colInfos.get(slotId);
            String tmpStr = new String(super.getBody());
            result.append(tmpStr);
            if(String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())){
                result.append(getTestResult());
            }
        }
        // isQueryNull stays true only when no slot produced an entry. Then a single check-result
        // line is written from the current outputData.
        if(isQueryNull && String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())){
            result.append(getTestResult());
        }
        return result.toString().getBytes();
    }
    
    protected String getErrBody()
    {
        // A single space replaces the base error body, because getBody already writes the error
        // text itself.
        return " ";
    }
    
    protected byte[] getHeadRemark()
    {
        int netype = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        // NE type 115 selects the "amac" resource strings instead of the "am" ones, here and in
        // getTestResult.
        boolean isEband = netype == 115 ? true : false;
        StringBuilder result = new StringBuilder("");
        result.append("####");
        if (isEband)
        {
            result.append(resourceUtil.getString("ne_amac_test"));
        }
        else
        {
            result.append(resourceUtil.getString("ne_am_test"));
        }
        result.append("####");
        result.append(lineSep);
        return result.toString().getBytes();
    }
    
    protected String[] getHeads()
    {
        return TEMaintenanceConstants.AMTEST_TAB_HEADS;
    }
    
    protected SubFunc getSubFunc(String params)
    {
        // The output parameter names match the row fields that refactor later reads, such as
        // startTime, peValue, peid, period and objpara.
        SubFunc subFuncAuto = new SubFunc();
        Input input = new Input();
        subFuncAuto.setInput(input);
        Output output = new Output();
        subFuncAuto.setOutput(output);
        OperObject operObj = new OperObject();
        subFuncAuto.setOperObject(operObj);
        Param param = new Param();
        param.setName("neid");
        subFuncAuto.getInput().addParam(param);
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("slotid");
        // The same slotid Param object is shared by the operation object, the input and the
        // output. initPfmParam later clears the operation-object list and fills it with peid and
        // objpara instead.
        operObj.addParam(param);
        subFuncAuto.getInput().addParam(param);
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("amstate");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("fullmode");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("ensuremode");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("manualmode");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("startTime");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("peValue");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("validFlag");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("objpara");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("peid");
        subFuncAuto.getOutput().addParam(param);
        param = new Param();
        param.setName("period");
        subFuncAuto.getOutput().addParam(param);
        return subFuncAuto;
    }
    
    protected Datainterface parseParams(String params)
    {
        // For example "3;5" yields two rows, each with neid, slot 3 or 5, and the default portid.
        String[] slotids = params.split(";");// 此处仅考虑槽位，不考虑端口及通道
        Datainterface inputData = new Datainterface();
        BussinessParams autoBus = new BussinessParams();
        RowParams autoRow = null;
        com.huawei.nglct.common.datainterface.Param param = null;
        int len = slotids.length;
        for (int i = 0; i < len; i++)
        {
            autoRow = new RowParams();
            // neid
            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("neid");
            param.setValue(String.valueOf(neid));
            autoRow.addParam(param);
            // slotid
            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("slotid");
            param.setValue(slotids[i]);
            autoRow.addParam(param);
            // portid
            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("portid");
            param.setValue(TEMaintenanceConstants.PARAM_DEFAULT_VALUE.toString());
            autoRow.addParam(param);
            autoBus.addRowParams(autoRow);
        }
        inputData.setBussinessParams(autoBus);
        return inputData;
    }
    
    // 针对性能部分的相应的处理
    private int getPfmValue(String params)
    {
        // Rebuilds inputData with one row per slot and object parameter. It also leaves the
        // clear-data mapping on subFunc, which the next lines replace.
        initPfmParam(params);
        subFunc.clearQxMapping();
        QxMapping qxMap = new QxMapping();// 修改对应的映射
        qxMap.setContent("NSCMD_PER_GET_CURDATA_NEW");
        subFunc.addQxMapping(qxMap);
        opers = TEDataConverter.convertToOperation(subFunc, inputData, neid);
        // When no operations are produced, code 2 is returned and the error message is left
        // untouched.
        if (0 == opers.size()) { return 2; }
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 60, null);
        if (0 == result.retCode)
        {
            int len = opers.size();
            for (int i = 0; i < len; i++)
            {
                Operation oper = opers.get(i);
                com.huawei.uflight.qxprotocol.definitions.Output outPut = oper.getOutput(0);
                // Each operation is judged by the code of its first fault. Code "0" means that
                // operation succeeded.
                if (!outPut.getFault(0).getCode().equals(String.valueOf(0)))
                {// 处理其中一个槽位出错问题
                    Datainterface dataInterface = new Datainterface();
                    ErrorMessage em = getErrForLongParam(oper, oper.getInput().getPartValue("slotid"));
                    // Failures whose code is listed in isQueryNull are dropped, so that slot
                    // simply has no table.
                    if(!isQueryNull(em.getErrorcode())){
                        dataInterface.setErrorMessage(em);
                        dataInterfaces.put(oper.getInput().getPartValue("slotid"), dataInterface);
                    }
                }
                else
                {
                    ArrayList<Operation> tmpOpers = new ArrayList<Operation>();
                    tmpOpers.add(oper);
                    // Each successful operation is handled alone, so the base handler builds
                    // outputData from one reply at a time.
                    handleMessage(neid, tmpOpers, subFunc);
                }
            }
        }
        // Overall code from sendCommand, written onto whichever outputData is current at this
        // point. When operations were handled, this is the last slot's entry.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        return result.retCode;
    }

    private boolean isQueryNull(String errorcode)
    {
        // The five listed fault codes are treated as "nothing to report" rather than as errors.
        return "38410".equals(errorcode)||"38662".equals(errorcode)
                ||"38153".equals(errorcode)||"40357".equals(errorcode)
                ||"39326".equals(errorcode);
    }
    /**
     * 构造槽位出错时的errormessage的方法
     */
    private ErrorMessage getErrForLongParam(Operation oper, String slotidParam)
    {
        com.huawei.uflight.qxprotocol.definitions.Output outPut = oper.getOutput(0);
        // The slot id must be a decimal string, since Integer.valueOf throws on anything else.
        int slotid = Integer.valueOf(slotidParam);
        ErrorMessage err = new ErrorMessage();
        err.setErrorcode(outPut.getFault(0).getCode());
        StringBuilder info = new StringBuilder("");
        info.append(this.resourceUtil.getString("test_result"));
        // For slot 3, the text reads the test_result label, then "3-", the board name, a comma,
        // and the localized text for the fault code.
        info.append(slotid+"-")
        			.append(TEConfigurationDataMgr.getInstance().getBoard(neid,slotid).getBoardName()).append(",");
        info.append(TEErrorResourceUtil.getErrorMessage(Integer.valueOf(outPut.getFault(0).getCode()).intValue())
                .getErrorinfo()); 
        err.setErrorinfo(info.toString());
        return err;
    }
    
    private TEPfmMonObjID getPfmMonObj(int slotid)
    {
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
        pfmmonobj.m_ulNEID = neid;
        pfmmonobj.m_usSlotID = slotid;
        // The port and path both use NEATTR_TEST_ITEM and the functional-block type is 919.
        // decPathID then adjusts the path id before the object is used.
        pfmmonobj.m_usPortID = TEMaintenanceConstants.NEATTR_TEST_ITEM;
        pfmmonobj.m_usPathID = TEMaintenanceConstants.NEATTR_TEST_ITEM;
        pfmmonobj.m_usFBType = 919;
        pfmmonobj.decPathID();
        return pfmmonobj;
    }
    
    private void initPfmParam(String params)
    {
        // Clears the mappings and operation-object parameters left by getSubFunc before setting
        // the clear-data mapping and the peid/objpara object parameters.
        subFunc.clearQxMapping();
        subFunc.getOperObject().clearParam();
        QxMapping qxMap = new QxMapping();
        qxMap.setContent("NSCMD_PER_CLEAR_CURDATA_NEW");
        subFunc.addQxMapping(qxMap);
        Param autoFparam = new Param();
        autoFparam.setName("peid");
        subFunc.getOperObject().addParam(autoFparam);
        autoFparam = new Param();
        autoFparam.setName("objpara");
        subFunc.getOperObject().addParam(autoFparam);
        // Re-parses params so that the expansion below starts from fresh rows.
        inputData = parseParams(params);
        BussinessParams bus = inputData.getBussinessParams();
        RowParams autoRow = null;
        com.huawei.nglct.common.datainterface.Param autoParam = null;
        RowParams tmpRow = null;
        TELParamMgr objTypeMgr = new TELParamMgr(neid);
        TEObjectParam objParam = null;
        // n is captured before the list grows, so exactly the original rows are processed. The
        // head row at index 0 is always the next original row, because clones go to the end and
        // the processed row is removed. For "3;5" with two objects each: [3,5] becomes
        // [3,5,3a,3b], then [5,3a,3b], then [3a,3b,5a,5b].
        for (int i = 0, n = bus.getRowParamsCount(); i < n; i++)
        { // 此处不能使用增强的循环进行
            autoRow = bus.getRowParams(0);
            String slotid = autoRow.getParam("slotid").getValue();
            autoParam = new com.huawei.nglct.common.datainterface.Param();
            autoParam.setName("peid");
            // peid, period and reserve are added before cloning, so every cloned row inherits
            // them.
            autoParam.setValue(String.valueOf(136));
            autoRow.addParam(autoParam);
            autoParam = new com.huawei.nglct.common.datainterface.Param();
            autoParam.setName("period");
            autoParam.setValue(String.valueOf(TEMaintenanceConstants.NEATTR_TEST_ITEM));
            autoRow.addParam(autoParam);    
            autoParam = new com.huawei.nglct.common.datainterface.Param();
            autoParam.setName("reserve");
            autoParam.setValue("255");
            autoRow.addParam(autoParam);
            // The number of object parameters returned for performance event 136 decides how many
            // rows replace this slot row. If there are none, the slot gets no row at all.
            List<TEObjectParam> objParams = objTypeMgr.getObjectParams(getPfmMonObj(Integer.valueOf(slotid)),
                    136);
            int jLen = objParams.size();
            for (int j = 0; j < jLen; j++)
            {
                tmpRow = (RowParams) autoRow.clone();
                objParam = objParams.get(j);
                autoParam = new com.huawei.nglct.common.datainterface.Param();
                autoParam.setName("objtype");
                autoParam.setValue(objParam.getObjType());
                tmpRow.addParam(autoParam);
                autoParam = new com.huawei.nglct.common.datainterface.Param();
                autoParam.setName("paralen");
                autoParam.setValue(objParam.getParamLength());
                tmpRow.addParam(autoParam);
                autoParam = new com.huawei.nglct.common.datainterface.Param();
                autoParam.setName("objpara");
                autoParam.setValue(objParam.getObjParam());
                tmpRow.addParam(autoParam);
                bus.addRowParams(tmpRow);
            }
            // Removing the template row after its clones are appended keeps the next original row
            // at index 0.
            bus.removeRowParams(autoRow);
        }
    }
    
    protected void handleMessage(int neid, ArrayList<Operation> opers, SubFunc subFunc)
    {
        // The base handler sets outputData from this single operation's reply.
        super.handleMessage(neid, opers, subFunc);
        // Column widths are computed only when the error code is 0 or 1.
        if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())
                || (String.valueOf(1).equals(outputData.getErrorMessage().getErrorcode())))
        {
            getTableColInfo();
        }
        // The map key comes from objpara, so a later operation for the same slot replaces the
        // earlier entry, including an error entry put by getPfmValue.
        dataInterfaces.put(getSlotidFromObjPara().toString(), outputData);
    }
    
    protected void getTableColInfo()
    {
        List<ColInfoBean> autocols = new ArrayList<ColInfoBean>(heads.length);
        ColInfoBean col = null;
        int len = heads.length;
        for (int i = 0; i < len; i++)
        {
            col = new ColInfoBean();
            col.id = heads[i];
            col.colName = resourceUtil.getString(heads[i]);
            // getMaxLen works out each column's width from the column bean as filled so far.
            col.colLen = getMaxLen(col);
            autocols.add(col);
        }
        // Stored under the slot of the current outputData, the same key that handleMessage uses
        // right after this call.
        colInfos.put(getSlotidFromObjPara().toString(), autocols);
    }
    
    protected void refactor()
    {
        // Rebuilds the monitoring object from the slot encoded in objpara so that event and value
        // conversion use the reply's slot.
        TEPfmMonObjID pfmMonObjID = getPfmMonObj(getSlotidFromObjPara());
        BussinessParams autoBus = outputData.getBussinessParams();
        RowParams row = autoBus.getRowParams(0);
        com.huawei.nglct.common.datainterface.Param autoParam = new com.huawei.nglct.common.datainterface.Param();
        autoParam.setName("pfmMonObj");
        autoParam.setValue(pfmMonObjID.toString());
        row.addParam(autoParam);
        // The event looked up for this slot and peid supplies the display name.
        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(pfmMonObjID.m_ulNEID, pfmMonObjID.m_usSlotID,Integer.valueOf(row.getParam("peid").getValue()));
        autoParam = new com.huawei.nglct.common.datainterface.Param();
        autoParam.setName("peName");
        autoParam.setValue(event.getPeName());
        row.addParam(autoParam);
        if(null == row.getParam("period")){
            autoParam = new com.huawei.nglct.common.datainterface.Param();
            autoParam.setName("period");
            autoParam.setValue(resourceUtil.getString("period"+row.getParam("period").getValue()));
            row.addParam(autoParam);
        }else{
            // Replaces the raw period with the localized label stored under "period" followed by
            // the raw value.
            row.getParam("period").setValue(resourceUtil.getString("period"+row.getParam("period").getValue()));
        }
        autoParam = new com.huawei.nglct.common.datainterface.Param();
        autoParam.setName("beginTime");
        // startTime arrives as a byte string. It is turned into a date string, then a Calendar,
        // then a time string in the element's time zone.
        Calendar time = TEDateUtils.strToCalendar(TEDateUtils.byteStrToDateStr(row.getParam("startTime").getValue()));
        autoParam.setValue(timeProccessor.calendarToTime(time));
        row.addParam(autoParam);
        // The raw value is decoded by getPvalue and scaled by qx5Value2PfmValue for this slot and
        // peid, then written back over the raw string.
        double peValue = TEPfmUtility.qx5Value2PfmValue(pfmMonObjID.m_ulNEID, pfmMonObjID.m_usSlotID, getPvalue(row.getParam("peValue").getValue()),
                Integer.valueOf(row.getParam("peid").getValue()));
        row.getParam("peValue").setValue(String.valueOf(peValue));
    }
    
    private Integer getSlotidFromObjPara()
    {
    	String objPara = outputData.getBussinessParams().getRowParams(0).getParam("objpara").getValue();
        // The first SPACE_LEN characters of objpara are read as hexadecimal, so a prefix of "0a"
        // gives slot 10.
        return Integer.parseInt(objPara.substring(0, TEMaintenanceConstants.SPACE_LEN.intValue()), 16);
    }
    
    private long getPvalue(String value)
    {
        // The long is read from the start of the byte array built from the string.
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        long pValue = IOStreamConvertor.readLong(t, 0);
        if (pValue >= 0)
        {
            return pValue;
        }
        else
        {
            // Negative values are moved up by one, so -5 becomes -4, while zero and positive
            // values pass through unchanged.
            return pValue + 1;
        }
    }
    
    private String getTestResult(){
        // Returns an empty string for any non-zero error code.
        if(String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())){
            BussinessParams bus = outputData.getBussinessParams();
            int netype = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
            boolean isEband = netype == 115 ? true : false;
            String testResultStr = resourceUtil.getString("check_result")+" ";
            // Missing business params select the "Change2" message and present ones select
            // "Change1". NE type 115 picks the "amac" variant of either.
            if(bus == null){
               if(isEband){
                   testResultStr += resourceUtil.getString("amacChange2")+lineSep;
               }else{
                   testResultStr += resourceUtil.getString("amChange2")+lineSep;
               } 
            }else{
               if(isEband){
                   testResultStr += resourceUtil.getString("amacChange1")+lineSep;
               }else{
                   testResultStr += resourceUtil.getString("amChange1")+lineSep;
               }
            }
            return testResultStr;
        }
        return "";
    }
}
