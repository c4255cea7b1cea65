/*
 * Sends bit-error threshold changes for a network element as TL1 edit commands and reports per-row
 * failures back to the page. performBussinessProcess builds one command per modified threshold
 * column through getABitErrorOperList and sends the commands. handleMessage then walks the
 * responses, turning failures into row errors via createRowErrors and keeping clones of the
 * operations for the operation log. Shared state lives in fields: modifyMap records the values
 * sent for each AID so error rows can echo them, and isTrue/isFalse record whether any success or
 * failure was seen.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下发误码阈值修改的Bean<br>
 *
 */
public class TEApplyBitErrorBean extends TETL1NEExplorerBean
{
    
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();
    
    /**
     * Maps an AID structure to entries of the form "suffix&mod2&tl1mod2", which
     * getMod2FromBitError and getTL1Mod2FromBitError split on "&".
     */
    private HashMap modifyParam = null;
    
    /**
     * isTrue is set when an operation has no output message or a response completes with code 0;
     * isFalse is set when a response has a non-zero completion code.
     */
    private boolean isTrue = false;
    private boolean isFalse = false;
    /**
     * Maps an AID structure to the "paramName,value" strings actually sent for it; createRowErrors
     * reads them back.
     */
    private HashMap modifyMap = new HashMap();
    
    private String neName = "";
    /**
     * 构造函数
     */
    public TEApplyBitErrorBean()
    {
        super();
    }
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        neName = ne.getNEName();
        this.cloneTL1OperationList = new ArrayList();
        // The threshold mapping is read from the manager on each call, before any command is
        // built.
        modifyParam = tEBitErrThMgr.getAidMod2Map();
        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        outputData.setBussinessParams(bParams);
        // A null list means the TL1 description file could not be parsed and is reported as code
        // 2. An empty list means no command was built, so code 0 is reported and nothing is sent.
        ArrayList tl1OperList = getABitErrorOperList(neid, inputData);
        if (null == tl1OperList)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return outputData;
        }
        if (tl1OperList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        else
        {
            // A non-zero send result becomes the error message and returns before response
            // handling and logging.
            int result = sendMessage(neid, tl1OperList);
            if (result == 0)
            {
                handleMessage(neid, tl1OperList);
                // Only successes yields code 0, a mix of successes and failures yields code 1, and
                // only failures (or neither) yields code 2.
                if(isTrue && !isFalse)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                }
                else if(isTrue && isFalse)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                }
                
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
        }
        // Logging runs only after a send with result 0, and it uses the clones collected by
        // handleMessage, which carry the faults attached to each operation.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, user, ipAddress, this.cloneTL1OperationList);
        }
        return outputData;
    }
    
    private void handleMessage(int neid, ArrayList tl1OperList)
    {
        // A single RowParams receives the row errors of every failed response across all
        // operations.
        RowParams rowparams = new RowParams();
        outputData.getBussinessParams().addRowParams(rowparams);
        int i = 0;
        int size = tl1OperList.size();
        while (i < size)
        {
            TL1Operation oper = (TL1Operation)tl1OperList.get(i);
            OutMsg outmsg = null;
            if(oper.getOutMsgCount() == 0)
            {
                isTrue = true;
            }
            int j = 0;
            int len = oper.getOutMsgCount();
            while (j < len)
            {
                outmsg = oper.getOutMsg(j);
                if (outmsg.getFault().getCompletionCode() != 0)
                {
                    isFalse = true;
                    rowparams.addRowErrors(createRowErrors(outmsg.getFault(), oper));
                    // The fault is attached to the operation before the operation is cloned below,
                    // so the logged copy carries it.
                    oper.addCmdFault(outmsg.getFault());
                }
                else
                {
                    isTrue = true;
                }
                j++;
            }
            cloneTL1OperationList.add((TL1Operation)oper.clone());
            i++;
        }
    }
    
    private RowErrors createRowErrors(Fault fault, TL1Operation operation)
    {
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        String aidstr = operation.getInMsg().getStagBlock().getAID().getPart(0).getValue();
        String monObj = TETL1CommonUtil.getBoardStructFromAID(aidstr, neid, true);
        monObj = monObj + ":" + operation.getMod1();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        // When the description contains "LOGIN NOT ACTIVE", the error points at the element by
        // name. Otherwise it points at the board derived from the AID, joined with ":" and the
        // operation's mod1.
        if(errorinfo.indexOf("LOGIN NOT ACTIVE") != -1)
        {
            errorparam = new Param("neObj", neName);
        }else
        {
            errorparam = new Param("neObj", monObj);
        }
        rowError.addParam(errorparam);
        // Appends every value recorded for this AID by getABitErrorOperList; for example,
        // "B1SFBER,5" becomes a parameter named B1SFBER with value 5.
        ArrayList list = (ArrayList)modifyMap.get(aidstr);
        if(list != null)
        {
            int i = 0;
            int size= list.size();
            while(i < size)
            {
                String errorCol = (String)list.get(i);
                String[] errorArr = errorCol.split(",");
                errorparam = new Param(errorArr[0], errorArr[1]);
                rowError.addParam(errorparam);
                i++;
            }
        }
        return rowError;
    }
    
    /**
     * 生成误码阈值修改的操作列表
     *
     * @param neID 网元ID
     * @return 操作列表
     */
    private ArrayList getABitErrorOperList(int neID, Datainterface inputData)
    {
        ArrayList list = new ArrayList();
        TL1Definitions tl1definitions = null;

        try
        {
            // A parse failure is logged and null is returned, so no operation is built for any row.
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEApplyBitErrorBean.getABitErrorOperList() fail!", e);
            return null;
        }

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            // Rows whose aidStruct has no entry in modifyParam are skipped entirely. For each
            // remaining row an empty value list is registered in modifyMap before any column is
            // examined.
            String aidStruct = rParams[i].getParam("aidStruct").getValue();
            ArrayList mod2List = (ArrayList)modifyParam.get(aidStruct);
            if (mod2List != null)
            {
                ArrayList listtmp = new ArrayList();
                modifyMap.put(aidStruct, listtmp);
                int count = rParams[i].getParamCount();
                for (int k = 0; k < count; k++)
                {
                    // Only columns flagged as modified produce a command, one per column, named
                    // "ED-" plus the third "&" field of the matching entry.
                    if (rParams[i].getParam(k).getModifyFlag())
                    {
                        // Example: column "biterr_type_101" has suffix "101", so an entry
                        // "101&A&B" gives mod2 "A" and operation "ED-B".
                        String singleOperMod2 = getMod2FromBitError(mod2List, rParams[i].getParam(k).getName());
                        String tl1DesOperMod2 = getTL1Mod2FromBitError(mod2List, rParams[i].getParam(k).getName());
                        String opername = "ED-" + tl1DesOperMod2;
                        if (tl1definitions != null)
                        {
                            TL1Operation oper = tl1definitions.getTL1Operation(opername);
                            // The MOD2 is written into the template, and the template is then
                            // cloned, so the AID and data-block edits below touch only this
                            // command's copy.
                            TETL1CommonUtil.modifyMOD2(oper, singleOperMod2);
                            
                            TL1Operation operClone = (TL1Operation)oper.clone();
                            AID aid = operClone.getInMsg().getStagBlock().getAID();
                            aid.getPart(0).setValue(aidStruct);
                            
                            DataBlock datablock = operClone.getInMsg().getMsgBlock().getDataBlock(1);
                            // Values are written into data block 1; a data block 2, when present,
                            // is removed from the copy.
                            if(operClone.getInMsg().getMsgBlock().getDataBlockCount() > 2)
                            {
                                DataBlock pstdatablock = operClone.getInMsg().getMsgBlock().getDataBlock(2);
                                operClone.getInMsg().getMsgBlock().removeDataBlock(pstdatablock);
                            }
                            
                            
                            if (rParams[i].getParam(k) != null)
                            {
                                String value = rParams[i].getParam(k).getValue();
                                String paramName = tEBitErrThMgr.getParamFromCol(rParams[i].getParam(k).getName());
                                if (!value.equals(""))
                                {
                                    // BEFECSDBER goes through convertNEBefBer, and every other
                                    // parameter goes through TEBitErrThMgr.convertNESDSFValue.
                                    if (paramName.equals("BEFECSDBER"))
                                    {
                                        setPartValue(paramName, convertNEBefBer(value), datablock);
                                    }
                                    else if (paramName.equals("B1SFBER")
                                        || paramName.equals("B1SDBER"))
                                    {
                                        // The SF and SD thresholds of a group are written
                                        // together, from biterr_type_101/102 here and from 103/104
                                        // for B2, so editing either one sends both current values.
                                        String b1sf = rParams[i].getParam("biterr_type_101").getValue();
                                        String b1sd = rParams[i].getParam("biterr_type_102").getValue();
                                        setPartValue("B1SFBER",
                                            TEBitErrThMgr.convertNESDSFValue(b1sf),
                                            datablock);
                                        setPartValue("B1SDBER",
                                            TEBitErrThMgr.convertNESDSFValue(b1sd),
                                            datablock);
                                    }
                                    else if (paramName.equals("B2SFBER")
                                        || paramName.equals("B2SDBER"))
                                    {
                                        String b2sf = rParams[i].getParam("biterr_type_103").getValue();
                                        String b2sd = rParams[i].getParam("biterr_type_104").getValue();
                                        setPartValue("B2SFBER",
                                            TEBitErrThMgr.convertNESDSFValue(b2sf),
                                            datablock);
                                        setPartValue("B2SDBER",
                                            TEBitErrThMgr.convertNESDSFValue(b2sd),
                                            datablock);
                                    }
                                    else
                                    {
                                        setPartValue(paramName, TEBitErrThMgr.convertNESDSFValue(value), datablock);
                                    }
                                    // Only non-empty values are written and recorded; a column
                                    // with an empty value still adds its command, using the
                                    // template's part values.
                                    listtmp.add(paramName + ","+ value);
                                }
                            }
                            TETL1CommonUtil.addOperList(list, operClone);
                        }
                    }
                }
            }
        }
        return list;
    }
    
    private String convertNEBefBer(String befecBit)
    {
        // A value containing "_CoeffiFlag" is sent as the text before its first "_"; any other
        // value is treated as an exponent, so "6" becomes "1E-6".
        if (befecBit.indexOf("_CoeffiFlag") != -1)
        {
            return befecBit.split("_")[0];
        }
        else
        {
            return "1E-" + befecBit;
        }
    }
    
    private void setPartValue(String partName, String value, DataBlock datablock)
    {
        // Sets only the first part with a matching name; if no part matches, the block is left
        // unchanged.
        int dataLen = datablock.getPartCount();
        for (int m = 0; m < dataLen; m++)
        {
            Part part = datablock.getPart(m);
            if (part.getName().equals(partName))
            {
                part.setValue(value);
                break;
            }
        }
    }
    
    private String getMod2FromBitError(ArrayList mod2list, String colName)
    {
        // Compares the text after the last "_" of the column name with the first "&" field of each
        // entry and returns the second field, or "" when no entry matches.
        int index = colName.lastIndexOf("_");
        String bit = colName.substring(index + 1, colName.length());
        int size = mod2list.size();
        for (int i = 0; i < size; i++)
        {
            String tempStr = (String)mod2list.get(i);
            String str[] = tempStr.split("&");
            if (str[0].equals(bit))
            {
                return str[1];
            }
        }
        return "";
    }
    
    private String getTL1Mod2FromBitError(ArrayList mod2list, String colName)
    {
        // Performs the same lookup as getMod2FromBitError but returns the third "&" field, which
        // forms the operation name.
        int index = colName.lastIndexOf("_");
        String bit = colName.substring(index + 1, colName.length());
        int size = mod2list.size();
        for (int i = 0; i < size; i++)
        {
            String tempStr = (String)mod2list.get(i);
            String str[] = tempStr.split("&");
            if (str[0].equals(bit))
            {
                return str[2];
            }
        }
        return "";
    }
}
