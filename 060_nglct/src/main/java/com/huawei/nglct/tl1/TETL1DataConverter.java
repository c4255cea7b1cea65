/*
 * Turns rows of business parameters into filled TL1 operations, and turns executed TL1 operations
 * back into rows of parameters and errors. On the way out, convertToTL1Operation looks up each TL1
 * name and fills the operation's input AID from the row or from part defaults, and its message
 * block only from parameters flagged as modified; an operation is kept only when every AID part
 * got a value. On the way back, convertToDatainterface first has joinTL1Operation drop filtered
 * outputs, turn failed outputs into RowErrors and merge outputs whose operation-object key values
 * agree. It then maps each remaining output onto the SubFunc output parameters through
 * handleRowData and sets an overall result code. addReturnParam and addErrorParam add network
 * element name, board and port details looked up by neid. The operations and lists passed in are
 * changed in place: parts get values, output messages and whole operations are removed, and
 * matched parts are taken out of output data blocks.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * TL1协议下的数据转换对象类
 */
public class TETL1DataConverter
{
    
    /**
     * 将输入的域值填入对应的TL1操作
     * 默认为写入SUBFUNC定义的TL1操作
     * @param subfunc	协议接口定义
     * @param inputData 外部输入数据
     * @param tl1Definitions TL1Definitions
     * @return TL1Operation List
     */
    public static ArrayList convertToTL1Operation(SubFunc subfunc,Datainterface inputData,TL1Definitions tl1Definitions)
    {
    	// A null name list makes the overload below build the TL1 names from the SubFunc's QX
    	// mappings.
    	return convertToTL1Operation(subfunc,inputData,tl1Definitions,null);
    }

    /**
     * 将输入的域值填入对应的TL1操作
     * @param subfunc 协议接口定义
     * @param inputData 外部输入数据
     * @param tl1Definitions TL1Definitions
     * @param tl1OperNameList TL1NAME列表
     * @return TL1Operation List
     */
    public static ArrayList convertToTL1Operation(SubFunc subfunc,
            Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        // 遍历输入数据，形成新的TL1操作对象
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        // A caller-supplied name list is used as given; otherwise the names are the contents of
        // the SubFunc's QX mappings, in mapping order.
        if (null == tl1OperNameList)
        {
        	tl1List = new ArrayList();
	        int len = subfunc.getQxMappingCount();
	        for (int i = 0; i < len; i++)
	        {
	            tl1List.add(subfunc.getQxMapping(i).getContent());
	        }            
        }

        boolean fillComplete = false;
        // Every row is tried against every TL1 name, so the result holds at most rows times names
        // entries, for example up to 6 for 2 rows and 3 names; an operation for a given name can
        // be added once per row.
        for (int row = 0, rowlen = businessparams.getRowParamsCount(); row < rowlen; row++)
        {
            // 为TL1Operation填值
            rowparams = businessparams.getRowParams(row);
            for (int i = 0, size = tl1List.size(); i < size; i++)
            {
                // 获取操作对象
                tl1Operation = tl1Definitions
                        .getTL1Operation((String) tl1List.get(i));
                // Names that have no definition in tl1Definitions are skipped without any error.
                if (null == tl1Operation)
                {
                    continue;
                }
                inputMsg = tl1Operation.getInMsg();
                // An operation without an input message needs no filling and is added as it is,
                // once for every row.
                if (null == inputMsg)
                {
                    tl1OperList.add(tl1Operation);
                    continue;
                }
                // 入请求组装化
                fillComplete = fillStagBlock(rowparams, inputMsg
                        .getStagBlock());
                // The message block is filled only after every AID part received a value; since
                // fillMsgBlock returns true in every case, the AID step alone decides whether the
                // operation is kept.
                if (fillComplete)
                {
                    fillComplete = fillMsgBlock(rowparams, inputMsg
                            .getMsgBlock());
                }
                if (fillComplete)
                {
                    tl1OperList.add(tl1Operation);
                }
            }
        }
        return tl1OperList;
    }
    
    
    /**
     * 填充输入的AID
     * @param rowparams RowParams
     * @param stagBlock Stag块Block对象
     * @return 填充状态(true为成功;false为失败)
     */
    private static boolean fillStagBlock(RowParams rowparams, 
            StagBlock stagBlock)
    {
        // Parts are filled in AID order: a row parameter with the part's name wins, then the
        // part's default. The first part with neither stops the loop and yields false, and parts
        // already filled keep their new values. For example, with AID parts shelf and slot, a row
        // holding only shelf=1 and no default for slot sets shelf to 1 and returns false.
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        Param tmpParam = null;
        
        // 处理AID
        for (int i = 0, len = aidObj.getPartCount(); i < len; i++)
        {
            part = aidObj.getPart(i);
            tmpParam = rowparams.getParam(part.getName());
            if (null != tmpParam)
            {
                part.setValue(tmpParam.getValue());
                continue;
            }
            if (null == part.getDefault())
            {
                flag = false;
                break;
            }
            part.setValue(part.getDefault());
        }
        return flag;
    }
    
    /**
     * 填充输入的Msg块
     * @param rowparams RowParams
     * @param msgBlock 输出块Block对象
     * @return 填充状态(true为成功;false为失败)
     */
    private static boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        // flag is never changed, so the method reports success for any input, including a message
        // block with no data blocks.
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        Param tmpParam = null;
        boolean modifyFlag = false;
        
        
        // 处理Msg数据块
        for (int i = 0, len = msgBlock.getDataBlockCount(); i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            for (int j = 0, size = dataBlock.getPartCount(); j < size; j++)
            {
                part = dataBlock.getPart(j);
                tmpParam = rowparams.getParam(part.getName());
                modifyFlag = false;
                // A part is overwritten only when the row holds a parameter of that name whose
                // modify flag is set; every other part keeps the value it already had, whether
                // from the definition or from an earlier row.
                if (tmpParam != null && tmpParam.getModifyFlag())
                    modifyFlag = true;
                // 只有被修改的参数才以输入的值填入
                if (modifyFlag)
                {
                    part.setValue(tmpParam.getValue());
                    continue;
                }
            }
        }
        return flag;
    }
    

    /**
     * 合并TL1操作的输出数据
     * @param neid NEID
     * @param subfunc SUBFUNC对象
     * @param tl1OperList TL1操作列表
     * @param filterErrorCodeList 需要过滤掉的Error CODE列表
     * @return 输出数据，没有剩余操作时返回null
     */
    public static Datainterface convertToDatainterface(int neid,SubFunc subfunc,ArrayList tl1OperList,ArrayList filterErrorCodeList)
    {
    	// A null filter list is treated as empty, so every output with a non-empty error code
    	// becomes error data.
    	if (null == filterErrorCodeList)
    	{
    		filterErrorCodeList = new ArrayList();
    	}
    	
    	// The size is taken before joinTL1Operation runs, because that call removes operations
    	// from the list; the original count is needed below to tell a total failure from a partial
    	// one.
    	int tl1OperSize = tl1OperList.size();
    	ArrayList errorData = joinTL1Operation(neid,subfunc,tl1OperList,filterErrorCodeList);
    	TL1Operation tl1Operation = null;
    	// joinTL1Operation leaves the list empty when every output was filtered or failed; null is
    	// then returned, and the error data collected above is not passed on.
    	if (0 == tl1OperList.size())
        {
            return null;
        }
    	
    	RowParams rowParam = null;
        Datainterface outputData = new Datainterface();
        InMsg input = null;
        OutMsg output = null;
        outputData.setBussinessParams(new BussinessParams());
        int len = tl1OperList.size();
        // 遍历实际的TL1操作对象
        for (int i = 0; i < len; i++)
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            // Each remaining output message of each operation becomes one candidate row; after
            // merging, one output may already carry data blocks from several operations.
            int size = tl1Operation.getOutMsgCount();
            // 遍历输出数据
            for (int row = 0; row < size; row++)
            {
                output = tl1Operation.getOutMsg(row);
                // 处理Row数据
                rowParam = new RowParams();
                // handleRowData adds one parameter per SubFunc output definition, so a row is
                // empty, and left out, only when the SubFunc defines no output parameters.
                handleRowData(neid,subfunc, rowParam, input, output);
                if (0 == rowParam.getParamCount())
                {
                    continue;
                }
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
    	
        if (0 != errorData.size())
        {
            // All errors go into one extra RowParams appended after the data rows, rather than one
            // row per error.
            rowParam = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++)
            {
               rowParam.addRowErrors((RowErrors)errorData.get(i)); 
            }
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        
    	// The empty ErrorMessage set here is replaced by one of the three branches below on every
    	// path.
    	outputData.setErrorMessage(new ErrorMessage());
        // The code passed to getErrorMessage is 0 with no errors, 2 when the error count reaches
        // the original operation count, and 1 otherwise. Errors are counted per failed output
        // message, not per operation: with 2 operations where one has two failing outputs and the
        // other one good output, 2 errors against 2 operations give code 2 even though a data row
        // is returned.
        if (0 == errorData.size())
        {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (errorData.size() >= tl1OperSize)
        {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    	return outputData;    
    }
    
    /**
     * 处理行数据
     * @param neid NE ID
     * @param subfunc SUBFUNC对象
     * @param rowparams RowParam
     * @param input 输入
     * @param output 输出
     */
    public static void handleRowData(int neid,SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output)
    {
        // 用于储存输出值
        String tmpValue = "";
        // 用于储存输出数据
        String tmpName = "";
        // 返回参数
        Part tmpPart = null;
        Param param = null;
        DataBlock dataBlock = null;
        // One Param is built per SubFunc output parameter, in definition order, starting with an
        // empty string value that stays when no source below supplies one.
        for (int col = 0, len = subfunc.getOutput().getParamCount(); col < len; col++)
        {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            // The name neid is matched ignoring case and receives the element id, which an input
            // or output part of the same name can still replace.
            if ("neid".equalsIgnoreCase(param.getName()))
            {
                param.setValue(String.valueOf(neid));
            }
            
            // 如果为AID的域值，则填入“固定值”
            if (null != input)
            {
                // tmpPart is only reassigned when an input message exists; with a null input it
                // stays null, so the input step is skipped for every column.
                tmpPart = input.getPart(param.getName());
            }
            if (null != tmpPart)
            {
                // A value from the input message overrides the neid value and the empty default;
                // output values found below override it in turn.
                param.setValue(tmpPart.getValue());
            }
            // 如果实际的交换数据中有，则设置值
            // 移除找到的节点，因为数据块内的节点可能重复，一样先移除完了后，有相同的参数后面就无法解析
            for (int tmpCol = output.getMsgBlock().getDataBlockCount() - 1; tmpCol >= 0; tmpCol--)
            {
                // Data blocks are walked from last to first and, inside each, parts from last to
                // first; in each block only the last part with the column's name is taken and
                // removed. Because earlier blocks are visited later, the value that remains comes
                // from the lowest-index block with a non-null match: blocks B0 {port=1} and B1
                // {port=2} give port=1 and lose both parts. A null value still removes the part
                // but keeps the earlier value.
                dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
                for (int index = dataBlock.getPartCount() - 1 ;index >=0; index--)
                {
                    tmpName = dataBlock.getPart(index).getName();
                    if (!tmpName.equalsIgnoreCase(param.getName()))
                    {
                        continue;
                    }
                    tmpValue = dataBlock.getPart(index).getValue();
                    if (null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    // The removal changes the output message itself, so a later column of the same
                    // name, or a later call on the same output, finds the next duplicate instead
                    // of this one.
                    dataBlock.removePart(dataBlock.getPart(index));
                    break;
                }
            }
            // 填入返回参数
            rowparams.addParam(param);
        }
        //增加回显参数
        addReturnParam(neid,rowparams);
    }
    
    /**
     * 合并TL1操作,并返回失败操作列表对象
     * @param neid NEID
     * @param subfunc 协议SUBFUNC对象
     * @param tl1OperationList 待处理TL1操作列表
     * @param filterErrorCodeList 需要过滤掉的Error CODE列表
     * @return 错误操作数据
     */
    public static ArrayList joinTL1Operation(int neid,SubFunc subfunc,ArrayList tl1OperationList,ArrayList filterErrorCodeList)
    {
    	// A null filter list counts as empty.
    	if (null == filterErrorCodeList)
    	{
    		filterErrorCodeList = new ArrayList();
    	}
    	ArrayList errorDataList = new ArrayList();
        // The operation-object key names come back lowercased; an empty list selects the
        // unconditional merge below.
        ArrayList tl1OperObject = getTL1OperationObject(subfunc);
        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        TL1Operation descTL1Oper = null;
        TL1Operation tl1Oper = null;
        TL1Operation tmpTL1Oper = null;
        OutMsg curOutput = null;
        OutMsg tmpOutput = null;
        String errorCode = "OK";
        // With no operations there is nothing to filter or merge, so an empty error list is
        // returned.
        if (null == tl1OperationList || 0 == tl1OperationList.size())
        {
            return errorDataList;
        }

        // 第一次循环找出正确操作
        for (int i = tl1OperationList.size() - 1; i >= 0; i--)
        {
            // Operations and their outputs are walked backwards so that removing the current item
            // never shifts one not yet visited; inserting each error at the front keeps the error
            // list in forward operation and output order.
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            // 过滤或收集出错的输出
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--)
            {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = curOutput.getFault().getErrCode();
                // The filter check comes first, so a listed code is dropped silently rather than
                // reported, and listing the empty string would drop successful outputs too. An
                // empty code means success; any other code becomes a RowErrors and its output is
                // removed.
                if (filterErrorCodeList.contains(errorCode))
                {
                	tl1Oper.removeOutMsg(curOutput);
                }
                else if (!"".equals(errorCode))
                {
                	errorDataList.add(0,handleErrorData(neid, subfunc,tl1Oper.getInMsg(),curOutput));
                	tl1Oper.removeOutMsg(curOutput);
                }
            }
            
            // An operation whose outputs were all filtered or failed is removed, so only
            // operations with at least one good output reach the merge.
            if (tl1Oper.getOutMsgCount() == 0)
            {
                tl1OperationList.remove(i);
            }
        }

        // 没有正确的操作时直接返回错误数据
        int operSize = tl1OperationList.size();
        if (0 == operSize)
        {
        	return errorDataList;
        }
        
        // Without key names everything is merged into the first operation: each data block of
        // every output of each later operation is appended to every output of the first one, and
        // the later operation is removed. For example, if the first operation has two outputs and
        // the second has one output with block X, both outputs gain X and the list ends with one
        // operation.
        if (null == tl1OperObject || 0 == tl1OperObject.size())
        {
        
        	descTL1Oper = (TL1Operation) tl1OperationList.get(0);
            // 直接合并操作
            for (int i = tl1OperationList.size() - 1; i > 0; i--)
            {
                tmpTL1Oper = (TL1Operation) tl1OperationList.get(i);
                int size = descTL1Oper.getOutMsgCount();
                for (int j = 0; j < size;j++)
                {
                    curOutput = descTL1Oper.getOutMsg(j);
                    int tmpSize = tmpTL1Oper.getOutMsgCount();
                    for (int k = 0; k < tmpSize; k++)
                    {
                        tmpOutput = tmpTL1Oper.getOutMsg(k);
                        joinTL1OperationOutput(curOutput,tmpOutput);
                    }
                }
                tl1OperationList.remove(tmpTL1Oper);
            }
            return errorDataList;
        }
        
        // With key names, each output of operation i is matched against every output of each later
        // operation; a match by compareOperObj appends the later output's blocks and removes that
        // output. Outputs of the same operation are never compared with each other. Null output
        // parts are first filled from the input, so outputs that leave key fields empty still
        // carry the requested key values when compared.
        for (int i = 0; i < operSize; i++)
        {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            // 比较操作对象前，先将入参数据拷贝到出参中值为空的节点
            copyInDataToOutData(tl1Oper);
            for (int j = 0, ouputlen = tl1Oper.getOutMsgCount(); j < ouputlen; j++)
            {
                curOutput = tl1Oper.getOutMsg(j);
                // The InMsg overload is used here, so no extra mod2 part takes part in this
                // comparison.
                operObjPart = getTL1OperObjData(tl1OperObject,
                        tl1Oper.getInMsg(), curOutput);
                // 中间操作的比较
                for (int index = i + 1; index < operSize; index++)
                {
                    tmpTL1Oper = (TL1Operation) tl1OperationList.get(index);
                    copyInDataToOutData(tmpTL1Oper);
                    for (int tmpOutputIndex = tmpTL1Oper.getOutMsgCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--)
                    {
                        tmpOutput = tmpTL1Oper.getOutMsg(tmpOutputIndex);
                        tmpoperObjPart = getTL1OperObjData(tl1OperObject,
                                tmpTL1Oper.getInMsg(), tmpOutput);
                        // 如果相同，则合并数据
                        if (compareOperObj(operObjPart, tmpoperObjPart))
                        {
                            joinTL1OperationOutput(curOutput, tmpOutput);
                            tmpTL1Oper.removeOutMsg(tmpOutput);
                        }
                    }
                    
                    // When a later operation loses all its outputs it is removed; index steps back
                    // so the operation that slid into its slot is not skipped, and operSize
                    // shrinks so the outer loops stop at the new end.
                    if (0 == tmpTL1Oper.getOutMsgCount())
                    {
                    	tl1OperationList.remove(tmpTL1Oper);
                        // 重置
                        index--;
                        operSize--;
                    }
                }
            }
        }
        return errorDataList;
    }
    
    /**
     * 根据TL1Operation Object进行比较
     * @param operObj Object数据
     * @param otherOperObj 其他Object数据
     * @return 是否相同
     */
    public static boolean compareOperObj(ArrayList operObj, ArrayList otherOperObj)
    {
        Part part = null;
        Part otherPart = null;
        // Only names present in both lists matter: the result turns false at the first pair with
        // equal names, ignoring case, and different values, and stays true when no names are
        // shared or either list is null. For example, [slot=1, port=2] against [slot=1] is true,
        // while [slot=1] against [slot=3] is false.
        boolean flag = true;
        
        if (null != operObj && null != otherOperObj)
        {
            for (int i = 0, size = operObj.size(); i < size; i++)
            {
                part = (Part) operObj.get(i);
                for (int j = 0, len = otherOperObj.size(); j < len; j++)
                {
                    otherPart = (Part) otherOperObj.get(j);
                    if (part.getName().equalsIgnoreCase(otherPart.getName())
                            && !part.getValue().equals(otherPart.getValue()))
                    {
                        flag = false;
                        break;
                    }
                }
                if (!flag)
                {
                    break;
                }
            }
        }
        return flag;
    }
    
    /**
     * 用于获取通用配置的解析操作对象比较
     * @param operObj Object数据
     * @param otherOperObj 其他Object数据  
     * @return boolean
     */
    public static boolean compareGencfgOperObj(ArrayList operObj, ArrayList otherOperObj)
    { 
        Part part = null;
        Part otherPart = null;
        // With equal sizes this behaves like compareOperObj. With different sizes it also returns
        // false as soon as a part named exactly mod2 has a value containing ODU, in either list;
        // for example [slot=1] against [slot=1, mod2=ODU2] is false although the shared names
        // agree. Parts of the other list are only examined while the first list has elements, so
        // an empty first list yields true.
        boolean flag = true;  
        if (null != operObj && null != otherOperObj)
        {
            if (operObj.size() == otherOperObj.size())
            {
                for (int i = 0, size = operObj.size(); i < size; i++) {
                    part = (Part) operObj.get(i);
                    for (int j = 0, len = otherOperObj.size(); j < len; j++) {
                        otherPart = (Part) otherOperObj.get(j);
                        if (part.getName().equalsIgnoreCase(otherPart.getName())) {
                            String value = part.getValue();
                            String otherValue = otherPart.getValue();
                            if (!value.equals(otherValue)) {
                                return false;
                            }
                        }
                    }
                }
            }
            else
            {
                for (int i = 0, size = operObj.size(); i < size; i++) {
                    part = (Part) operObj.get(i);
                    for (int j = 0, len = otherOperObj.size(); j < len; j++) {
                        otherPart = (Part) otherOperObj.get(j);
                        if (part.getName().equalsIgnoreCase(otherPart.getName())) {
                            String value = part.getValue();
                            String otherValue = otherPart.getValue();
                            if (!value.equals(otherValue)) {
                                return false;
                            }
                        }
                        
                        if(otherPart.getName().equals("mod2") && otherPart.getValue().indexOf("ODU") != -1)
                        {
                            return false;
                        }
                        
                    }
                    if (part.getName().equals("mod2") && part.getValue().indexOf("ODU") != -1)
                    {
                        return false;
                    }
                }
            }
            
        }
        return flag;
    }
    
    /**
     * 从SUBFUNC中获取TL1操作对象列表
     * @param subfunc 协议接口定义
     * @return Object参数列表
     */
    public static ArrayList getTL1OperationObject(SubFunc subfunc)
    {
        // Names are lowercased so callers can test membership with a lowercased part name; a
        // SubFunc without an operation object gives an empty list, not null.
        ArrayList list = new ArrayList();
        OperObject operObj = subfunc.getOperObject();
        if (null == operObj)
        {
            return list;
        }
        for (int i = 0; i < operObj.getParamCount(); i++)
        {
            list.add(operObj.getParam(i).getName().toLowerCase());
        }
        return list;
    }
    
    /**
     * 获取CMD中OBJECT的数据
     * @param tl1OperationObject TL1操作对象
     * @param input 入参
     * @param output 出参
     * @return 参数列表
     */
    public static ArrayList getTL1OperObjData(ArrayList tl1OperationObject,
            InMsg input, OutMsg output)
    {
        // Key parts are gathered in three steps: AID parts and input data block parts whose
        // lowercased name is a key, then output parts. The list holds the input message's own Part
        // objects, so an output part of the same name with a non-null value is written into that
        // input part instead of being added; for keys {slot}, AID slot=1 and output slot=3, the
        // result is the single AID part now holding 3.
        ArrayList operObjDataArr = new ArrayList();
        Part curPart = null;
        Part containedPart = null;
        boolean flag = false;
        DataBlock dataBlock = null;

        // With a null input only output parts are collected.
        if (null != input)
        {    
	        AID aid = input.getStagBlock().getAID();
	        // 加入AID的OBJECT对象
	        for (int i = 0,  size = aid.getPartCount(); i < size; i++)
	        {
	            if (tl1OperationObject.contains(aid.getPart(i).getName().toLowerCase()))
	            {
	                operObjDataArr.add(aid.getPart(i));
	                continue;
	            }
	        }
	        // 加入输入块对象
	        for (int i = 0, size1 = input.getMsgBlock().getDataBlockCount(); i < size1; i++)
	        {
	            dataBlock = input.getMsgBlock().getDataBlock(i);
	            for (int j = 0, len = dataBlock.getPartCount(); j < len; j++)
	            {
	                if (tl1OperationObject.contains(dataBlock.getPart(j).getName().toLowerCase()))
	                {
	                    operObjDataArr.add(dataBlock.getPart(j));
	                }
	            }
	        }
        }
        
        // 加入输出块对象
        for (int i = 0,size = output.getMsgBlock().getDataBlockCount(); i < size; i++)
        {
            dataBlock = output.getMsgBlock().getDataBlock(i);
            for (int j = 0, len = dataBlock.getPartCount(); j < len; j++)
            {
                curPart = dataBlock.getPart(j);
                if (tl1OperationObject.contains(dataBlock.getPart(j).getName().toLowerCase()))
                {
                    flag = false;
                    for (int index = 0, operObjLen = operObjDataArr.size(); index < operObjLen; index++)
                    {
                        containedPart = (Part) operObjDataArr.get(index);
                        if (containedPart.getName().equalsIgnoreCase(curPart
                                .getName()) && null != curPart.getValue())
                        {
                            containedPart.setValue(curPart.getValue());
                            flag = true;
                            break;
                        }
                    }
                    // An output key part with no same-named entry, or with a null value, is
                    // appended, so a null-valued output part can sit next to an input part of the
                    // same name.
                    if (!flag)
                    {
                        operObjDataArr.add(curPart);
                    }
                }
            }
        }
        return operObjDataArr;
    }
    
    /**
     * 获取CMD中OBJECT的数据
     * @param tl1OperationObject TL1操作对象
     * @param oper TL1 Operation对象
     * @param output 出参
     * @return 参数列表
     */
    public static ArrayList getTL1OperObjData(ArrayList tl1OperationObject, TL1Operation oper,OutMsg output)
    {
        // Collects key parts exactly like the InMsg overload, using the operation's own input, and
        // then may append a mod2 part.
        ArrayList operObjDataArr = new ArrayList();
        InMsg input = oper.getInMsg();
        Part curPart = null;
        Part containedPart = null;
        boolean flag = false;
        DataBlock dataBlock = null;
        if (null != input)
        {    
	        AID aid = input.getStagBlock().getAID();
	        // 加入AID的OBJECT对象
	        for (int i = 0, size = aid.getPartCount(); i < size; i++)
	        {
	            if (tl1OperationObject.contains(aid.getPart(i).getName().toLowerCase()))
	            {
	                operObjDataArr.add(aid.getPart(i));
	                continue;
	            }
	        }
	        // 加入输入块对象
	        for (int i = 0, size1 = input.getMsgBlock().getDataBlockCount(); i < size1; i++)
	        {
	            dataBlock = input.getMsgBlock().getDataBlock(i);
	            for (int j = 0, len = dataBlock.getPartCount(); j < len; j++)
	            {
	                if (tl1OperationObject.contains(dataBlock.getPart(j).getName().toLowerCase()))
	                {
	                    operObjDataArr.add(dataBlock.getPart(j));
	                }
	            }
	        }
        }
        // 加入输出块对象
        for (int i = 0,size = output.getMsgBlock().getDataBlockCount(); i < size; i++)
        {
            dataBlock = output.getMsgBlock().getDataBlock(i);
            for (int j = 0, len = dataBlock.getPartCount(); j < len; j++)
            {
                curPart = dataBlock.getPart(j);
                if (tl1OperationObject.contains(dataBlock.getPart(j).getName().toLowerCase()))
                {
                    flag = false;
                    for (int index = 0, operObjLen = operObjDataArr.size(); index < operObjLen;index++)
                    {
                        containedPart = (Part) operObjDataArr.get(index);
                        if (containedPart.getName().equalsIgnoreCase(curPart.getName()) && null != curPart.getValue())
                        {
                            containedPart.setValue(curPart.getValue());
                            flag = true;
                            break;
                        }
                    }
                    if (!flag)
                    {
                        operObjDataArr.add(curPart);
                    }
                }
            }
        }
        
        
        // The extra part is only relevant when mod2 is one of the key names.
        if (!tl1OperationObject.contains("mod2"))
        {
        	return operObjDataArr;
        }
        
        //特殊处理,保证mod2为具体的值
        if (TETL1CommonUtil.getRealMod2(oper).equals("CLNT") || TETL1CommonUtil.getRealMod2(oper).equals("LPT") 
        		|| TETL1CommonUtil.getRealMod2(oper).equals("CLIENT") || TETL1CommonUtil.getRealMod2(oper).equals("OSNREN"))
        {
        	return operObjDataArr;
        }
        
        // Reached only when getRealMod2 gives none of CLNT, LPT, CLIENT and OSNREN; the value is
        // appended as a new mod2 part next to any mod2 part already collected, and compareOperObj
        // then checks each of them.
        Part mod2Part = new Part();
        mod2Part.setName("mod2");
        mod2Part.setValue(TETL1CommonUtil.getRealMod2(oper));
        operObjDataArr.add(mod2Part);
        return operObjDataArr;
    }
    
    /**
     * 合并TL1操作的数据
     * @param desOperation 合并到的目的操作对象
     * @param srcOperation 源操作对象
     */
    public static void joinTL1OperationInput(TL1Operation desOperation,TL1Operation srcOperation)
    {
        // Both operations need an input message. Every AID part and every data block of the source
        // input is appended to the destination input; nothing is removed from the source here, and
        // parts the destination already has are not checked for.
        AID desAID = desOperation.getInMsg().getStagBlock().getAID();
        AID srcAID = srcOperation.getInMsg().getStagBlock().getAID();
        
        MsgBlock desMsgBlock = desOperation.getInMsg().getMsgBlock();
        MsgBlock srcMsgBlock = srcOperation.getInMsg().getMsgBlock();
        
        for (int index = 0; index < srcAID.getPartCount(); index++)
        {
            desAID.addPart(srcAID.getPart(index));
        }
        
        for (int index = 0; index < srcMsgBlock.getDataBlockCount(); index++)
        {
            desMsgBlock.addDataBlock(srcMsgBlock.getDataBlock(index));
        }
    }
    
    /**
     * 合并TL1操作的输出数据
     * @param desOutput 合并到的目的操作对象输出
     * @param srcOutput 源操作输出对象
     */    
    public static void joinTL1OperationOutput(OutMsg desOutput,OutMsg srcOutput)
    {
        // Only data blocks are appended; the destination keeps its own fault, and removing the
        // source output is left to the caller, as joinTL1Operation does on the keyed path.
        MsgBlock desMsgBlock = desOutput.getMsgBlock();
        MsgBlock srcMsgBlock = srcOutput.getMsgBlock();
        
        for (int i = 0, size = srcMsgBlock.getDataBlockCount(); i < size; i++)
        {
            desMsgBlock.addDataBlock(srcMsgBlock.getDataBlock(i));
        }
    }
    
    /**
     * 处理错误数据
     * @param neid NEID
     * @param subfunc 协议对象
     * @param input 输入参数
     * @param output 输出参数
     * @return 错误参数
     */
    public static RowErrors handleErrorData(int neid, SubFunc subfunc, InMsg input,
            OutMsg output)
    {
        // The RowErrors carries the output's fault code and description, an neid parameter and
        // then parameters taken from the request and the response.
        ArrayList operObjct = getTL1OperationObject(subfunc);
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        
        errorparam = new Param("neid",String.valueOf(neid));
        rowError.addParam(errorparam);
        DataBlock dataBlock = null;
        
        
        // AID parts are copied as name and value even when the value is null.
        if (null != input)
        {
	        AID aid = input.getStagBlock().getAID();
	        Part part = null;
	        int len = aid.getPartCount();
	        for (int i = 0; i< len; i++)
	        {
	    	    part = aid.getPart(i);
	            errorparam = new Param(part.getName(),part.getValue());
	            rowError.addParam(errorparam);
	        }
	        
	        for (int i = 0, len1 = input.getMsgBlock().getDataBlockCount(); i < len1; i++) 
	        {
	            dataBlock = input.getMsgBlock().getDataBlock(i);
	            for( int j = 0,size = dataBlock.getPartCount(); j < size; j++) 
	            {          
	                part = dataBlock.getPart(j);
	        	    errorparam = new Param(part.getName(),part.getValue());
	                // Input data block parts are copied only when their value is non-null. Each of
	                // them whose name is not a key name also adds an attrId parameter naming it;
	                // the key list is lowercase and the name is checked as is, so only lowercase
	                // names count as keys.
	                if (errorparam.getValue() != null ) 
	                {
	                    rowError.addParam(errorparam);
	                }
	                if (operObjct.contains(errorparam.getName())) 
	                {
	                    continue;
	                }
	                errorparam = new Param("attrId",part.getName());
	                rowError.addParam(errorparam);        
	            }
	        }
        }
                
        // For the response, each data block part whose name is not yet a parameter of the error
        // row adds an attrId parameter naming it; values from the response are not copied.
        MsgBlock outputBlock = output.getMsgBlock();        
        //处理错误的输出块中的参数
        if (outputBlock != null)
        {
            for (int i = 0, len = outputBlock.getDataBlockCount(); i < len; i++)
            {
               dataBlock = output.getMsgBlock().getDataBlock(i);
               for (int tmpCol = 0,size = dataBlock.getPartCount(); tmpCol < size;tmpCol++)
               {
                   Part tmpPart = dataBlock.getPart(tmpCol);
                   errorparam = new Param("attrId",tmpPart.getName());
                   if (null == rowError.getParam(tmpPart.getName()))
                   {
                       rowError.addParam(errorparam);
                   }
               }
            }
        }
        
        // The shelf, slot, board and port details are derived from the finished row, so they are
        // added last.
        addErrorParam(neid,rowError);
            
        return rowError;
    }
    
    /**
     * 合并入参数据到出参
     * @param tl1Operation TL1操作
     */
    public static void copyInDataToOutData(TL1Operation tl1Operation)
    {
        // 处理入参数据同步到出参
        InMsg input = tl1Operation.getInMsg();
        // Without an input message there is nothing to copy.
        if (input == null) {
        	return;
        }
        OutMsg output = null;
        for (int i = 0, size = tl1Operation.getOutMsgCount(); i < size; i++)
        {
            output = tl1Operation.getOutMsg(i);
            for (int j = 0,len = output.getMsgBlock().getDataBlockCount(); j < len;j++)
            {
                DataBlock dataBlock = output.getMsgBlock().getDataBlock(j);
                for (int k = 0,partCount = dataBlock.getPartCount(); k < partCount; k++)
                {
                    // Only parts whose value is null are filled, from the input part of the same
                    // name, so values the response did supply are never overwritten and a second
                    // call changes nothing more.
                    if (dataBlock.getPart(k).getValue() == null && null != input.getPart(dataBlock.getPart(k).getName()))
                    {
                        dataBlock.getPart(k).setValue(input.getPart(dataBlock.getPart(k).getName()).getValue());
                    }
                }
            }
        }
    }
    /**
     * 用于回显slotid，boardtype，port，boardname，portname等参数
     * 如果是输入输出参数已有这些参数项则更新参数值，否则添加该参数项。
     * @param neid NEID
     * @param rowparams RowParam对象
     */
    public static void addReturnParam(int neid,RowParams rowparams)
    {
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        Param param = null;
        // The network element is looked up once; its name is read only when the row has neid but
        // no nename yet.
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        
        //加网元名字,若处理过程中已经处理过，这里不处理
        if (null != rowparams.getParam("neid") && null == rowparams.getParam("nename"))
        {
            param = new Param("nename",neObj.getNEName());
            rowparams.addParam(param);
        }
        
        //判断输入参数中是否存在插槽ID相关参数
        if (null != rowparams.getParam("slotid"))
        {
            try
            {
                // A slot value containing a dash is converted by getNMSlotStr, a plain digit
                // string is parsed, and anything else leaves slotid at 0. A digit string too long
                // for an int, such as 99999999999, passes isNumber but throws; the exception is
                // logged and slotid stays 0.
                String slotStr = rowparams.getParam("slotid").getValue();
                if (slotStr.indexOf("-") != -1)
                {
                    slotid = TETL1CommonUtil.getNMSlotStr(slotStr,neid);
                }
                else if (isNumber(slotStr))
                {
                    slotid = Integer.parseInt(slotStr);
                }
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!",e);
                port = -1;
            }
            //判断输入参数中是否存在单板类型相关参数
            if (null != rowparams.getParam("boardtype"))
            {
                // An existing boardtype that is not an int is replaced by the type looked up for
                // this neid and slot; a missing one is looked up and added. boardname is then
                // derived from the board type and added on every path through this block.
                try
                {
                    boardtype = Integer.parseInt(rowparams.getParam("boardtype").getValue());
                }
                catch (NumberFormatException e)
                {
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    rowparams.getParam("boardtype").setValue(boardtype+"");
                }                
            }
            else
            {
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                param = new Param("boardtype",boardtype + "");
                rowparams.addParam(param);
            }            
            param = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype));
            rowparams.addParam(param);
        }
        
        //判断输入参数中是否存在端口相关参数
        if (null != rowparams.getParam("port"))
        {
            try
            {
                // port starts at -1 and is parsed only from a digit string, so ALL or an empty
                // value asks getPortName for port -1. slotid and boardtype are still 0 here when
                // the row has no slotid, so port=3 alone gives getPortName(neid, 0, 0, 3).
                port = -1;
                String portStr = rowparams.getParam("port").getValue();
                if (isNumber(portStr))
                {
                    port = Integer.parseInt(portStr);
                }
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!",e);
                port = -1;
            }
            param = new Param("portname",TEConfigurationDataMgr.getInstance().getPortName(neid,slotid,boardtype,port));
            rowparams.addParam(param);
        } 
    }
    
    /**
     * 判断是否为数字
     * @param str 是否为数字字符串
     * @return 是否为数字
     */
    protected static boolean isNumber(String str)
    {
        // Null and empty strings are not numbers; otherwise every character must satisfy
        // Character.isDigit, so signs, spaces and decimal points fail, while a digit string may
        // still be too large for Integer.parseInt.
        if (null == str || str.isEmpty())
        {
            return false;
        }
        for (int i = 0, len = str.length(); i < len;i++)
        {
            if (!Character.isDigit(str.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 用于异常情况下，回显slotid，subrackid，boardtype，port等参数
     * 如果是输入输出参数已有这些参数项则更新参数值，否则添加该参数项。
     * @param neid NEID
     * @param rowParamError 出错参数
     */
    public static void addErrorParam(int neid,RowErrors rowParamError)
    {
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        Param param = null;
        String[] aid;
        String[] str;
        int shelfID = 0;
        // The network element is looked up once, and its name is added whenever the row has neid,
        // which handleErrorData always supplies.
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
      
        //加网元名字
        if (null != rowParamError.getParam("neid"))
        {
            param = new Param("nename",neObj.getNEName());
            rowParamError.addParam(param);
        }

        //判断输入参数中是否存在机框ID相关参数
        if (null != rowParamError.getParam("AID"))
        {
            // Element 1 of the parsed AID is read as the shelf and reported as Subrack followed by
            // the number; only a NumberFormatException is caught here, and on it the subrack
            // parameter is skipped.
            try
            {
                aid = TETL1CommonUtil.parseAID(rowParamError.getParam("AID").getValue(),neid);
                shelfID = Integer.parseInt(aid[1]);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!",e);
                shelfID = -1;
            }
            if (shelfID != -1)
            {
                param = new Param("subrackID","Subrack"+shelfID);
                rowParamError.addParam(param);
            }           
            
            //判断输入参数中是否存在插槽ID相关参数
            try
            {
                // A slot that getNMSlotStr cannot convert becomes -1, which skips the board
                // details; boardtype then stays 0 for the port lookup below.
                slotid = TETL1CommonUtil.getNMSlotStr(rowParamError.getParam("AID").getValue(),neid);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!",e);
                slotid = -1;
            }
            if (slotid != -1)
            {
                //判断输入参数中是否存在单板类型相关参数
                if (null != rowParamError.getParam("boardtype"))
                {
                    try
                    {
                        boardtype = Integer.parseInt(rowParamError.getParam("boardtype").getValue());
                    }
                    catch (NumberFormatException e)
                    {
                        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                        rowParamError.getParam("boardtype").setValue(boardtype+"");
                    }                
                }
                else
                {
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    param = new Param("boardtype",boardtype + "");
                    rowParamError.addParam(param);
                }
                
                String boardName =  TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
                // The board name is reported as slot, dash and name, such as 5-BOARD for slot 5,
                // and left out when the name contains UNKNOWN.
                if (boardName.indexOf("UNKNOWN") == -1)
                {
                    param = new Param("boardname",slotid + "-" + boardName);
                    rowParamError.addParam(param);
                }
            }
            
            try
            {
                // The AID is parsed again and element 3 read as the port unless it is ALL. An AID
                // with at most three elements, or ALL, leaves port at 0, which is still reported
                // as portid 0; any exception, not only a number format error, sets port to -1 and
                // skips both port parameters.
                str = TETL1CommonUtil.parseAID(rowParamError.getParam("AID").getValue(),neid);
                if (str.length > 3 && !str[3].equals("ALL"))
                {
                    port = Integer.parseInt(str[3]);
                }               
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!",e);
                port = -1;
            }
            
            if (port != -1)
            {
                param = new Param("portid",String.valueOf(port));
                rowParamError.addParam(param);
                
                param = new Param("portname",TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port));
                rowParamError.addParam(param);
            }
        }        
    }
}
