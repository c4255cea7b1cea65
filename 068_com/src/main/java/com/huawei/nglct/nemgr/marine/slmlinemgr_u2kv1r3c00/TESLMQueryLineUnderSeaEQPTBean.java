/*
 * Reads one submarine line from the source and the sink network elements (span count, span fiber
 * lengths, undersea equipment count and equipment positions) and turns one side's answers into
 * output rows. operationNE parses the shared srcNEID, sinkNEID and lineID fields, and
 * sendQueryMessage fills a per-side UnderwaterBean with the four answered operations. The results
 * of whichever side succeeded go to handleNEMessage. When both sides answer, isSame maps the
 * sink's spans and positions into source direction and tags each source equipment output with an
 * isSameFlag part, which handleNEMessage then reads. Each reported equipment is also checked by
 * checkBUNameAndType, which may add error rows.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUAndTypePair;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.slf4j.Logger;

/**
 * inputData, outputData, neid, subfunc and sendMessage are inherited from TESLMLineGencfgBean;
 * operationNE must run first because it sets the fields that every other method reads.
 */
public class TESLMQueryLineUnderSeaEQPTBean extends TESLMLineGencfgBean
{
    /**
     * 超时时间，单位：秒
     */
    private static final int TIME_OUT = 60;
    
    /**
     * Zero means no source element was given, so that side is never queried.
     */
    private int srcNEID = 0;
    
    private int sinkNEID = 0;
    
    /**
     * Stays empty, with all four operations null, unless sendQueryMessage for the source side
     * returns 0.
     */
    private UnderwaterBean srcUnderwaterBean = new UnderwaterBean();
    
    private UnderwaterBean sinkUnderwaterBean = new UnderwaterBean();
    
    /**
     * 查询跨段数目
     */
    public static final int NSCMD_SLM_GET_SPANNUMBER = 30409;
    
    /**
     * 查询跨段参数
     */
    public static final int NSCMD_SLM_GET_FIBERPARA = 30411;
    
    /**
     * 查询线路上水下设备数目
     */
    public static final int NSCMD_SLM_GET_UNDERSEA_EQPTNUM = 30443;
    
    /**
     * 查询线路上水下设备位置信息
     */
    public static final int NSCMD_SLM_GET_UNDERSEA_EQPTPOS = 30445;
    
    /**
     * 网络收发，水下设备linkendpos不对称。
     */
    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 1090615103;
    
    /**
     * 存在两侧BU类型不对的BU。
     */
    public static final int NSERR_MARINE_BU_INCONSISTENT = 1090615173;
    
    private Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Used only in getErrorParams to tag row errors; sendQueryMessage reads lineID from the input
     * row instead.
     */
    private int lineID = 0;
    
    @Override
    public void operationNE()
    {
        // Integer.parseInt throws NumberFormatException on a non-numeric value, and nothing here
        // catches it.
        srcNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("srcNEID").getValue());
        sinkNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("sinkNEID").getValue());
        lineID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("lineID").getValue());
        
        // A side that is not queried keeps the non-zero default 2, so it counts as failed.
        // Example: srcNEID 0 and the sink query returns 0 gives srcResult 2 and sinkResult 0, so
        // only the sink side is reported and no comparison is made.
        int srcResult = 2;
        if(0 != srcNEID)
        {
            srcResult = sendQueryMessage(srcNEID, subfunc, inputData, srcUnderwaterBean);
        }
        int sinkResult = 2;
        if(0 != sinkNEID)
        {
            sinkResult = sendQueryMessage(sinkNEID, subfunc, inputData, sinkUnderwaterBean);
        }
        if(0 != srcResult && 0 != sinkResult)
        {
            // When both sides fail, the error of the source is shown only if the source is the
            // current element; otherwise the error of the sink is shown.
            if(srcNEID == neid)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(srcResult));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sinkResult));
            }
        }
        else if(0 == srcResult && 0 != sinkResult)
        {
            handleNEMessage(srcNEID, srcUnderwaterBean, false);
        }
        else if(0 != srcResult && 0 == sinkResult)
        {
            handleNEMessage(sinkNEID, sinkUnderwaterBean, false);
        }
        else
        {
            // Only when both sides answered are the source rows built with the sink comparison.
            handleNEMessage(srcNEID, srcUnderwaterBean, true);
        }
        
        //查询可用的BU和Type
        TESLMLineHandleUtil.getAvailBUAndTypeInfo(outputData);
    }
    
    /**
     * No operation list is built here; sendQueryMessage builds the operations for each side
     * itself.
     */
    @Override
    public boolean initOperationList()
    {
        return true;
    }
    
    /**
     * 
     * @param neid
     * @param underwaterBean
     * @param isCompare 是否比较两侧线路是否一致
     */
    public void handleNEMessage(int neid, UnderwaterBean underwaterBean, boolean isCompare)
    {
        // The neid parameter is the side being reported, which can differ from the inherited neid
        // of the current element.
        normalLogger.info("handleNEMessage start, and the current neid is -> " + neid);
        RowParams rowparam = null;
        Param param = null;
        // The error is reset to success and the business params are replaced, so the rows built
        // below are the only ones returned.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParam = new BussinessParams();
        outputData.setBussinessParams(bussinessParam);
        
        //查询跨段数目
        Operation tmpOper = underwaterBean.getCrossspanNumOperation();
        Output[] outputArr = tmpOper.getOutput();
        // The span count query has a single output; its lineID and spanNum fill the first two
        // rows.
        Output output = outputArr[0];
        
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(underwaterBean.getCrossspanNumOperation());
        operationList.add(underwaterBean.getCrossspanOperation());
        operationList.add(underwaterBean.getUnderwaterNumOperation());
        operationList.add(underwaterBean.getUnderwaterOperation());
        
        //错误码处理，任何一个操作错误，就不继续解析下去了
        TESLMLineUtil.setErrorMessageInfoList(outputData, neid, operationList);
        ErrorMessage bigErrorCode = outputData.getErrorMessage();
        // On any error code other than "0" the method returns with the new, empty business params
        // left in the output.
        if(!bigErrorCode.getErrorcode().equals(String.valueOf(0)))
        {
            return;
        }
        
        //查询跨段数目
        rowparam = new RowParams();
        param = null;
        param = new Param("neid", neid+"");
        rowparam.addParam(param);
        
        param = new Param("lineID", output.getPart("lineID").getValue());
        rowparam.addParam(param);
        
        param = new Param("spanNum", output.getPart("spanNum").getValue());
        rowparam.addParam(param);
        
        bussinessParam.addRowParams(rowparam);
        
        // Without a comparison, the second row always claims that both sides are the same.
        if(false==isCompare){
        	rowparam = new RowParams();
        	param = null;
        	param = new Param("neid", neid+"");
            rowparam.addParam(param);
            
            param = new Param("lineID", output.getPart("lineID").getValue());
            rowparam.addParam(param);
            
            param = new Param("isSame", "true");
            rowparam.addParam(param);
            
            bussinessParam.addRowParams(rowparam);
        } else{
        	rowparam = new RowParams();
        	param = null;
        	param = new Param("neid", neid+"");
            rowparam.addParam(param);
            
            param = new Param("lineID", output.getPart("lineID").getValue());
            rowparam.addParam(param);

            //线路是否一致
            String isSame = Boolean.toString(isSame());
            
            param = new Param("isSame", isSame);
            rowparam.addParam(param);
            
            bussinessParam.addRowParams(rowparam);
            // A mismatch sets overall error 1 but keeps building rows; the row error is appended
            // after the isSame row.
            if("false".equals(isSame)){
            	ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
            	outputData.setErrorMessage(bigErr);
                BussinessParams bParam = null;
                if(null == outputData.getBussinessParams())
                {
                    bParam = new BussinessParams();
                    outputData.setBussinessParams(bParam);
                }
                else
                {
                    bParam = outputData.getBussinessParams();
                }
        		
        		RowParams rParam = new RowParams();
        		
                RowErrors rowError = new RowErrors();
        		// The error row names the sink element, while the message itself is built from the
        		// neid of the side being reported.
        		Param errorParam = new Param("nename",TENEListMgr.getInstance().getNE(sinkNEID).getNEName());
                rowError.addParam(errorParam);
                
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,NSERR_MARINE_LINE_NOT_CONSISTANT));
                rParam.addRowErrors(rowError);
                bParam.addRowParams(rParam);
            }
        }

        //查询跨段参数
        tmpOper = underwaterBean.getCrossspanOperation();
        outputArr = tmpOper.getOutput();
        
        int len = outputArr.length;
        // One row per span output, in the order the element returned them.
        for(int i = 0; i < len; i++)
        {
            output = outputArr[i];
            
            rowparam = new RowParams();
            param = null;
            
            param = new Param("neid", neid+"");
            rowparam.addParam(param);
            
            param = new Param("lineID", output.getPart("lineID").getValue());
            rowparam.addParam(param);
            
            param = new Param("spanNo", output.getPart("spanNo").getValue());
            rowparam.addParam(param);
            
            param = new Param("fiberLength", output.getPart("fiberLength").getValue());
            rowparam.addParam(param);
            
            bussinessParam.addRowParams(rowparam);
        }
        
        //查询线路上水下设备数目
        tmpOper = underwaterBean.getUnderwaterNumOperation();
        outputArr = tmpOper.getOutput();
        output = outputArr[0];
        
        // This holds the equipment count, not the span count; at zero no equipment rows are added
        // and no BU check runs.
        int spanNum = Integer.parseInt(output.getPart("eqptNum").getValue());
        if(0 != spanNum)
        {
            //查询线路上水下设备位置信息
            tmpOper = underwaterBean.getUnderwaterOperation();
            outputArr = tmpOper.getOutput();
            
            int underwaterLen = outputArr.length;
            for(int i = 0; i < underwaterLen; i++)
            {
                output = outputArr[i];
                
                rowparam = new RowParams();
                param = null;
                
                param = new Param("neid", neid+"");
                rowparam.addParam(param);
                
                param = new Param("lineID", output.getPart("lineID").getValue());
                rowparam.addParam(param);
                
                param = new Param("eqptId", output.getPart("eqptId").getValue());
                rowparam.addParam(param);
                
                param = new Param("spanId", output.getPart("spanId").getValue());
                rowparam.addParam(param);
                
                String eqptType = output.getPart("eqptType").getValue();
                param = new Param("eqptType", eqptType);
                rowparam.addParam(param);
                
                param = new Param("eqptPos", output.getPart("eqptPos").getValue());
                rowparam.addParam(param);
                
                // The trimmed name is used both in the row and for the BU lookup.
                String eqptName = output.getPart("eqptName").getValue().trim();
                param = new Param("eqptName", eqptName);
                rowparam.addParam(param);
                
                //水下设备连通标志
                String isSameFlag = "true";
                if(null != output.getPart("isSameFlag"))
                {
                    isSameFlag = output.getPart("isSameFlag").getValue();
                }
                
                param = new Param("isSameFlag", isSameFlag);
                rowparam.addParam(param);
                
                bussinessParam.addRowParams(rowparam);
                
                // Integer.parseInt throws on a non-numeric type; a failed BU check appends its
                // error row right after this equipment row.
                checkBUNameAndType(eqptName, Integer.parseInt(eqptType));
            }
        }
        normalLogger.info("handleNEMessage end.");
    }
    
    /**
     * 检查下宿两侧是否一致
     * @return
     */
    private boolean isSame()
    {
        /*
         * 只要有一个不一致就返回false
         */
        boolean bReturn = true;
        
        // The sink span count is needed to mirror sink span numbers into source numbering below.
        Operation sinkCrossspanNumOper = sinkUnderwaterBean.getCrossspanNumOperation();
        Output[] sinkCrossspanNumOutputs = sinkCrossspanNumOper.getOutput();
        Output sinkCrossspanNumOutput = sinkCrossspanNumOutputs[0];
        String sinkSpanNum = sinkCrossspanNumOutput.getPart("spanNum").getValue();
        
        Operation srcUnderwaterNumOper = srcUnderwaterBean.getUnderwaterNumOperation();
        Output[] srcUnderwaterNumOutputs = srcUnderwaterNumOper.getOutput();
        Output srcUnderwaterNumOutput = srcUnderwaterNumOutputs[0];
        String srcEqptNum = srcUnderwaterNumOutput.getPart("eqptNum").getValue();
        
        Operation sinkUnderwaterNumOper = sinkUnderwaterBean.getUnderwaterNumOperation();
        Output[] sinkUnderwaterNumOutputs = sinkUnderwaterNumOper.getOutput();
        Output sinkUnderwaterNumOutput = sinkUnderwaterNumOutputs[0];
        String sinkEqptNum = sinkUnderwaterNumOutput.getPart("eqptNum").getValue();
        
        //该线路上无水下设备则肯定没有不一致。
        if(srcEqptNum.equals("0") && sinkEqptNum.equals("0"))
        {
            return true;
        }
        
        //水下设备数量不同则肯定有不一致。
        if(!srcEqptNum.equals(sinkEqptNum))
        {
            return false;
        }
        
        //下领侧每跨长度列表
        HashMap<String, String> fiberLengthList = new HashMap<String, String>();
        Operation tmpOper = sinkUnderwaterBean.getCrossspanOperation();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            fiberLengthList.put(output.getPart("spanNo").getValue(), output.getPart("fiberLength").getValue());
        }
        
        /*
         * 查询线路上水下设备位置信息
         * 下领侧的跨段号和位置需要转换到源侧方向
         */
        tmpOper = sinkUnderwaterBean.getUnderwaterOperation();
        outputArr = tmpOper.getOutput();
        ArrayList<TESLMUnderwaterStruct> sinkUnderwaterList = new ArrayList<TESLMUnderwaterStruct>(outputArr.length);
        int sinkUnderwaterLen = outputArr.length;
        //保留下领侧临时组装好的水下设备列表
        for(int i = 0; i < sinkUnderwaterLen; i++)
        {
            TESLMUnderwaterStruct unBean = new TESLMUnderwaterStruct();
            Output output = outputArr[i];
            
            unBean.setLineID(output.getPart("lineID").getValue());
            unBean.setEqptId(output.getPart("eqptId").getValue());
            unBean.setEqptType(output.getPart("eqptType").getValue());
            unBean.setEqptName(output.getPart("eqptName").getValue().trim());
            
            //跨段号0不需要转换
            if(0 != Integer.parseInt(output.getPart("spanId").getValue()))
            {
                //两侧跨段编号方向相反
                int spanId = Integer.parseInt(sinkSpanNum) + 1 - Integer.parseInt(output.getPart("spanId").getValue());
                unBean.setSpanId(Integer.toString(spanId));
                
                //需要转换到同一方向比较
                int eqptPos = Integer.parseInt(fiberLengthList.get(output.getPart("spanId").getValue()))
                    - Integer.parseInt(output.getPart("eqptPos").getValue());
                unBean.setEqptPos(Integer.toString(eqptPos));
            }
            else
            {
                // On span 0 the reported position is ignored and both fields are forced to "0" for
                // the comparison.
                unBean.setSpanId("0");
                unBean.setEqptPos("0");
            }
            
            sinkUnderwaterList.add(unBean);
        }
        
        //生成源领侧列表
        tmpOper = srcUnderwaterBean.getUnderwaterOperation();
        outputArr = tmpOper.getOutput();
        
        int srcUnderwaterLen = outputArr.length;
        for(int i = 0; i < srcUnderwaterLen; i++)
        {
            boolean isHave = false; //设备是否有相同的。
            TESLMUnderwaterStruct unBean = new TESLMUnderwaterStruct();
            Output output = outputArr[i];
            
            unBean.setLineID(output.getPart("lineID").getValue());
            unBean.setEqptId(output.getPart("eqptId").getValue());
            unBean.setEqptType(output.getPart("eqptType").getValue());
            unBean.setEqptName(output.getPart("eqptName").getValue().trim());
            unBean.setSpanId(output.getPart("spanId").getValue());
            unBean.setEqptPos(output.getPart("eqptPos").getValue());
            
            int k = sinkUnderwaterList.size();
            for(int j = 0; j < k; j++)
            {
                // What counts as a match is decided by TESLMUnderwaterStruct.equals; each source
                // item scans the whole sink list.
                if(unBean.equals(sinkUnderwaterList.get(j)))
                {
                    isHave = true;
                    break;
                }
            }
            
            if(!isHave)
            {
                // The loop goes on after a mismatch so that every source output still gets its own
                // flag.
                bReturn = false;
            }
            
            //该状态保存在output里面，供后续组装isSameFlag参数使用
            Part tmpPart = new Part();
            tmpPart.setName("isSameFlag");
            tmpPart.setValue(String.valueOf(isHave));
            // The part is added to the source operation's own output object, which handleNEMessage
            // reads back as isSameFlag.
            output.addPart(tmpPart);
        }

        return bReturn;
    }
    
    /**
     * 发送查询语句
     * @param neid
     * @param subFunc
     * @param inputData
     * @param underwaterBean
     * @return
     */
    private int sendQueryMessage(int neid, SubFunc subFunc, Datainterface inputData, UnderwaterBean underwaterBean)
    {
        // Returns 0 on success, 1 when no definitions exist for the element or any exception is
        // thrown, otherwise the code from sendMessage.
        int result = 0;
        try
        {
            // lineID, spanNo and eqptId all come from input row 0, for both sides.
            RowParams rowParams1 = inputData.getBussinessParams().getRowParams(0);
            
            // Definitions are parsed per element; without them the side counts as failed with code
            // 1.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            if(null == definitions)
            {
                return 1;
            }
            
            ArrayList<Operation> optList = new ArrayList<Operation>();
            
            //查询跨段数目
            Operation crossspanNumOperation = definitions.getOperation("NSCMD_SLM_GET_SPANNUMBER");
            Input input = crossspanNumOperation.getInput();
            input.setPartValue("lineID", rowParams1.getParam("lineID").getValue());
            optList.add(crossspanNumOperation);
            
            //查询路由上设备数目
            Operation underwaterNumOperation = definitions.getOperation("NSCMD_SLM_GET_UNDERSEA_EQPTNUM");
            input = underwaterNumOperation.getInput();
            input.setPartValue("lineID", rowParams1.getParam("lineID").getValue());
            optList.add(underwaterNumOperation);
            
            //查询线路上跨段参数
            Operation crossspanOperation = definitions.getOperation("NSCMD_SLM_GET_FIBERPARA");
            input = crossspanOperation.getInput();
            input.setPartValue("lineID", rowParams1.getParam("lineID").getValue());
            input.setPartValue("spanNo", rowParams1.getParam("spanNo").getValue());
            optList.add(crossspanOperation);
            
            //查询路由上设备位置信息
            Operation underwaterOperation = definitions.getOperation("NSCMD_SLM_GET_UNDERSEA_EQPTPOS");
            input = underwaterOperation.getInput();
            input.setPartValue("lineID", rowParams1.getParam("lineID").getValue());
            input.setPartValue("eqptId", rowParams1.getParam("eqptId").getValue());
            optList.add(underwaterOperation);
            
            // The operations are filed only when the send returns 0, so on failure the bean keeps
            // its earlier, possibly null, operations.
            result = sendMessage(neid,optList);
            if(0 == result)
            {
                Operation opt = null;
                int len = optList.size();
                
                for(int i = 0; i < len; i++)
                {
                    opt = optList.get(i);
                    
                    // Operations are filed by command id rather than list position, so the order
                    // of optList does not matter to the bean; an operation whose id matches no
                    // constant is not stored.
                    if(TESLMQueryLineUnderSeaEQPTBean.NSCMD_SLM_GET_SPANNUMBER == opt.getCmdid())
                    {
                        underwaterBean.setCrossspanNumOperation(opt);
                    }
                    if(TESLMQueryLineUnderSeaEQPTBean.NSCMD_SLM_GET_UNDERSEA_EQPTNUM == opt.getCmdid())
                    {
                        underwaterBean.setUnderwaterNumOperation(opt);
                    }
                    if(TESLMQueryLineUnderSeaEQPTBean.NSCMD_SLM_GET_FIBERPARA == opt.getCmdid())
                    {
                        underwaterBean.setCrossspanOperation(opt);
                    }
                    if(TESLMQueryLineUnderSeaEQPTBean.NSCMD_SLM_GET_UNDERSEA_EQPTPOS == opt.getCmdid())
                    {
                        underwaterBean.setUnderwaterOperation(opt);
                    }
                }
            }
            
        }
        catch(Exception e)
        {
            // The exception is logged and turned into result 1; operations filed before the
            // exception stay in the bean.
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
            result = 1;
        }
        return result;
    }
    
    /**
     * 查询水下设备的BU信息是否正常
     * @param eqptName
     * @param eqptType
     */
    private void checkBUNameAndType(String eqptName, int eqptType)
    {
        
        int errorCode = 0;
        //将BU的基础类型和符合型的区分开，BU名称一样，但是类型是不同的，就报错
        if(2 == eqptType || 1 == eqptType
            || 4 == eqptType)
        {
            Set<TEMarineBUAndTypePair> buTypeSet = TEMarineBUUtil.getBUAndTypeList();
            //查询BU名称是否存在，再查询BU类型是否有变化
            TEMarineBUAndTypePair nBuTypeObj = new TEMarineBUAndTypePair();
            nBuTypeObj.setBuName(eqptName);
            nBuTypeObj.setBuType(eqptType);
            
            // An exact name and type pair must be in the known set, otherwise the other error code
            // is used. Example: set {(A,1),(A,2)} and input (A,1): it is found, then (A,2) has the
            // same name and a different type, giving NSERR_MARINE_BU_INCONSISTENT.
            if(buTypeSet.contains(nBuTypeObj))
            {
                //比较类型
                for(TEMarineBUAndTypePair tmpBU : buTypeSet)
                {
                    if(tmpBU.getBuName().equals(eqptName) && tmpBU.getBuType() != eqptType)
                    {
                        errorCode = NSERR_MARINE_BU_INCONSISTENT;
                    }
                }
            }
            else
            {
                errorCode = 1090615228;
            }
        }
        
        if(0 != errorCode)
        {
            // Reported through getErrorParams, which also sets overall error 1.
            getErrorParams(eqptName, errorCode);
        }
    }
    
    /**
     * 获取错误码参数
     * @param eqptName
     * @param errorCode
     */
    private void getErrorParams(String eqptName, int errorCode)
    {
        BussinessParams busParams = null;
        // Without business params nothing is recorded, not even the overall error; handleNEMessage
        // always sets them before calling here.
        if (null != outputData.getBussinessParams()) {
            busParams = outputData.getBussinessParams();
        } else {
            return;
        }
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
        outputData.setErrorMessage(bigErr);
        
        RowParams rParam = new RowParams();
        
        RowErrors rowError = new RowErrors();
        String neName = null;
        // The element name comes from the source when the list knows it, otherwise from the sink.
        if(null == TENEListMgr.getInstance().getNE(srcNEID)){
        	neName = TENEListMgr.getInstance().getNE(sinkNEID).getNEName();
        }else{
        	neName = TENEListMgr.getInstance().getNE(srcNEID).getNEName();
        }
        
        Param errorParam = new Param("nename", neName);
        rowError.addParam(errorParam);
        //行错误列表中增加lineID标签
        errorParam = new Param("lineid", String.valueOf(lineID));
        rowError.addParam(errorParam);
        //错误列表中增加eqptname
        errorParam = new Param("eqptname", eqptName);
        rowError.addParam(errorParam);
        // The message is built with the inherited neid of the current element, not the side being
        // reported.
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
        rParam.addRowErrors(rowError);
        // The error goes in its own row appended to the shared params, after the equipment rows
        // already added.
        busParams.addRowParams(rParam);
    }
    
    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }
    
    /**
     * Holds one side's four answered query operations; each is null until sendQueryMessage files
     * it.
     */
    class UnderwaterBean
    {
        /**
         * 查询跨段数目
         */
        private Operation crossspanNumOperation = null;
        
        /**
         * 查询线路上水下设备数目
         */
        private Operation underwaterNumOperation = null;
        
        /**
         * 查询线路上跨段参数
         */
        private Operation crossspanOperation = null;
        
        /**
         * 查询线路上水下设备信息
         */
        private Operation underwaterOperation = null;

        /**
         * @return the underwaterNumOperation
         */
        public Operation getUnderwaterNumOperation()
        {
            return underwaterNumOperation;
        }

        /**
         * @param operation the underwaterNumOperation to set
         */
        public void setUnderwaterNumOperation(Operation operation)
        {
            this.underwaterNumOperation = operation;
        }

        /**
         * @return the crossspanOperation
         */
        public Operation getCrossspanOperation()
        {
            return crossspanOperation;
        }

        /**
         * @param operation the crossspanOperation to set
         */
        public void setCrossspanOperation(Operation operation)
        {
            this.crossspanOperation = operation;
        }

        /**
         * @return the underwaterOperation
         */
        public Operation getUnderwaterOperation()
        {
            return underwaterOperation;
        }

        /**
         * @param operation the underwaterOperation to set
         */
        public void setUnderwaterOperation(Operation operation)
        {
            this.underwaterOperation = operation;
        }

        /**
         * @return the crossspanNumOperation
         */
        public Operation getCrossspanNumOperation()
        {
            return crossspanNumOperation;
        }

        /**
         * @param operation the crossspanNumOperation to set
         */
        public void setCrossspanNumOperation(Operation operation)
        {
            this.crossspanNumOperation = operation;
        }
        
    }
    
    /**是否需要记录操作日志
     * @return
     */
    @Override
    public boolean isNeedOperationlog() {
    	
    	// Returning false means no operation log entry is requested for this query.
    	return false;
    }
}
