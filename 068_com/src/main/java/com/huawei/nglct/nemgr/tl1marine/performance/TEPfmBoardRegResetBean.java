/*
 * Turns rows of board register reset input into filled TL1 operations, and turns TL1 error replies
 * into row errors. convertToTL1Operation goes through each row and each operation name. When
 * portID is "-2", it clones the operation once per monitored object listed in ObjListStr. For any
 * other portID, it edits the operation itself, setting MOD2 from fbType. In both paths,
 * fillStagBlock fills the AID and fillMsgBlock fills the data parts, and both call
 * convertPartValue to map each part name to a value.
 */
package com.huawei.nglct.nemgr.tl1marine.performance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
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
import java.util.Collections;

public class TEPfmBoardRegResetBean extends TETL1NEExplorerBean
{
  
    /**
     * Codes that the "regtypes" row parameter can hold: 1 and 3 select 15-MIN periods, 2 and 4
     * select 1-DAY periods, and 3 and 4 also get a fixed history date and time.
     */
    private static final String CURRENT_TIME_15_MIN = "1";
    private static final String CURRENT_TIME_1_DAY = "2";
    private static final String HISTORY_TIME_15_MIN = "3";
    private static final String HISTORY_TIME_1_DAY = "4";
    
    /**
     * Last "regtypes" value read by convertPartValue; each TMPER, MONDAT or MONTM part overwrites
     * it.
     */
    private String regType;
    

    /**
     * Returns one operation per row and name, or per row, name and monitored object for port "-2".
     * An operation is added only if its stag and message blocks filled, or if the inherited
     * msgBlockFlag is set.
     */
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        
        RowParams rowparams = null;

            
        // Without an explicit name list, the names come from the sub-function's Qx mappings, in
        // mapping order.
        ArrayList tl1List = tl1OperNameList;
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }

        }// end if tl1OperNameList == null

        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; ++row)
        {
            rowparams = businessparams.getRowParams(row);

            int size = tl1List.size();
            for (int i = 0; i < size; i++)
            {
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));
                
                String port = rowparams.getParam("portID").getValue();
                String slot = rowparams.getParam("slotID").getValue();

                // Port "-2" means the row targets a list of monitored objects rather than one
                // port, so each object gets its own AID and MOD2.
                if (port.equals("-2"))
                {
                    String monListArr = rowparams.getParam("ObjListStr").getValue();
                    ArrayList fbList = TEPfmUtility.constructPfmMonObj(monListArr);
                    Collections.sort(fbList);

                    if (fbList == null || fbList.size() == 0)
                    {
                        continue;
                    }
                    
                    
                    int len = fbList.size();
                    for (int j = 0; j < len; j++)
                    {
                        // An unknown operation name is checked per object, so no operation is
                        // added for any object in the list.
                        if (null == tl1Operation)
                        {
                            continue;
                        }

                        // The clone keeps one object's MOD2 and AID from leaking into the next
                        // object's operation.
                        TL1Operation operation = (TL1Operation)tl1Operation.clone();
                        TETL1PfmMonObjID fbobj = (TETL1PfmMonObjID) fbList.get(j);
                        String mod2 = fbobj.mod2Name;
                        TETL1CommonUtil.modifyMOD2(operation, mod2);
                        
                        inputMsg = operation.getInMsg();
                        if (null == inputMsg)
                        {
                            tl1OperList.add(operation);
                            continue;
                        }

                        // slotID must be numeric here, or parseInt throws NumberFormatException.
                        String aid = getAIDFromalmFB(Integer.parseInt(slot), fbobj);
                        

                        // The message block is filled only after the AID block succeeded, so a
                        // failed AID leaves fillComplete false.
                        fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock(), aid);
                        if (fillComplete)
                        {
                            fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                        }
                        
                        if (msgBlockFlag || fillComplete)
                        {
                            tl1OperList.add(operation);
                        }
                        
                    }// end for j fbList

                }
                else
                {
                    // An unknown operation name is skipped before changeMod2 is called.
                    if (null == tl1Operation)
                    {
                        continue;
                    }
                    
                    // MOD2 is applied to the operation returned by the definitions, not to a clone
                    // as in the "-2" branch.
                    changeMod2(tl1Operation, rowparams);
                    
                    inputMsg = tl1Operation.getInMsg();
                    
                    if (null == inputMsg)
                    {
                        tl1OperList.add(tl1Operation);
                        continue;
                    }
                    
                    tl1Operation.clearCmdFaultInfo();
                    // An empty AID is passed because convertPartValue builds the AID from slot,
                    // port and path when the port is not "-2".
                    fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock(), "");
                    if (fillComplete)
                    {
                        fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                    }
                    
                    if (msgBlockFlag||fillComplete)
                    {
                        tl1OperList.add(tl1Operation);
                    }

                }// end if port equal -2

            }// end for i tl1List

        }// end for row rowparams

        return tl1OperList;
    }
    
    /**
     * Fills every AID part. A part that can't be converted falls back to its default, and the
     * method returns false only when such a part has no default; otherwise it returns true.
     */
    protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock, String aid)
    {
        boolean flag = true;
        
        AID aidObj = stagBlock.getAID();
        
        Part part = null;
        int len = aidObj.getPartCount();
        for (int i = 0; i < len; i++)
        {
            part = aidObj.getPart(i);
            
            if (!convertPartValue(part, rowparams, aid))
            {
                if (null == part.getDefault()) 
                {
                    return false;
                }
                
                part.setValue(part.getDefault());
            }
            
        }
        
        return flag;
    }
    
    /**
     * Succeeds if at least one data part was converted. Parts that fail take their default when
     * they have one and are left as they are otherwise.
     */
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
 
        int len = msgBlock.getDataBlockCount();
        for (int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                
                
                if (convertPartValue(part, rowparams, ""))
                {
                    num++;
                }
                else
                {
                    if (null != part.getDefault())
                    {
                        part.setValue(part.getDefault());
                    }
                }
            }
        }

        // Example: three parts, none of them matched by convertPartValue, give num 0 and a false
        // result, even if all three had defaults.
        if (num < 1)
        {
            flag = false;
        }
        
        return flag;
    }
    
    /**
     * Chooses MOD2 from the row's fbType through the function block description and renames the
     * operation to cmdCode-mod1-mod2. fbType must be numeric.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        int fbType = Integer.parseInt(rowparams.getParam("fbType").getValue());
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        
        String mod2 = fbDesc.getMOD2(fbType);
        
        if(mod2 == null)
        {
            mod2 = "ALL";
        }
        
        // Both a null and an empty MOD2 become "ALL", so the name ends in "-ALL".
        if (mod2.equals(""))
        {
            mod2 = "ALL";
        }

        tl1Operation.setMod2(mod2);
        tl1Operation.setName(tl1Operation.getCmdCode()+"-"+tl1Operation.getMod1()+"-"+mod2);

    }

    
    /**
     * Handles the AID, MONTYPE, TMPER, MONDAT and MONTM part names here, comparing names
     * case-insensitively, and passes every other name to the parent class. It returns false only
     * when a period part finds no "regtypes" parameter.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams, String _aid)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            String slot = rowparams.getParam("slotID").getValue();
            String port = rowparams.getParam("portID").getValue();
            String path = rowparams.getParam("pathID").getValue();
            String aid = "";
            // For "-2" the AID was already built per object by getAIDFromalmFB and is passed in as
            // _aid.
            if (port.equals("-2"))
            {
                part.setValue(_aid);
            }
            else
            {
                aid = TETL1CommonUtil.getAIDFromPort(neid, slot, port, path);
                part.setValue(aid);
            }

            return true;
        }
        else if (part.getName().equalsIgnoreCase("MONTYPE"))
        {
            part.setValue("ALL");
            return true;
        }
        else if (part.getName().equalsIgnoreCase("TMPER"))
        {
            Param tmperParam  = rowparams.getParam("regtypes");
            if (null == tmperParam)
            {
                return false;
            }
            
            regType = tmperParam.getValue();
            if (regType.equals(CURRENT_TIME_15_MIN) || regType.equals(HISTORY_TIME_15_MIN))
            {
                part.setValue("15-MIN");
            }
            else if (regType.equals(CURRENT_TIME_1_DAY) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("1-DAY");
            }
            
            // A regtypes value outside 1 to 4 leaves TMPER unset but still counts as converted.
            return true;
        }
        else if (part.getName().equalsIgnoreCase("MONDAT"))
        {
            Param tmperParam  = rowparams.getParam("regtypes");
            if (null == tmperParam)
            {
                return false;
            }
            
            regType = tmperParam.getValue();
            // History types get the fixed date "01-01" and current types get an empty date.
            if (regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("01-01");
            }
            else
            {
                part.setValue("");
            }
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("MONTM"))
        {
            Param tmperParam  = rowparams.getParam("regtypes");
            if (null == tmperParam)
            {
                return false;
            }
            
            regType = tmperParam.getValue();
            // As with MONDAT: "00-00" for history types and empty for current types.
            if (regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("00-00");
            }
            else
            {
                part.setValue("");
            }
            
            return true;
        }
        
        return super.convertPartValue(part, rowparams);
    }
    
    /**
     * Builds the AID for one monitored object. A port ID of 0 gives SLOT-neSlot, a path ID of 0
     * gives prefix-neSlot-portNo, and any other path adds the path. Example: prefix P, neSlot S,
     * port number 2 and path 5 give "P-S-2-5".
     */
    private String getAIDFromalmFB(int slotid, TETL1PfmMonObjID fbobj)   
    {
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
        String aidpre = TETL1CommonUtil.getAIDFrefix(neid, fbobj.m_usSlotID, fbobj.m_usPortID);
        int portNENo = TETL1CommonUtil.getAIDPortNo(neid, fbobj.m_usSlotID, fbobj.m_usPortID);
        
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

        // The prefix falls back in order: the NE lookup, then the object's own aidPreFix, then the
        // prefix for its function block type.
        if (aidpre.equals(""))
        {
            aidpre = fbobj.aidPreFix;
            if (aidpre.equals(""))
            {
                aidpre = fbDesc.getAIDPrefix(fbobj.m_usFBType);
            }
            
        }
        
        if (fbobj.m_usPortID == 0) //board AID
        {
            return new StringBuffer().append("SLOT").append("-").append(neSlot).toString(); 
        }
        
        if (fbobj.m_usPathID == 0) //port AID
        {
            return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(portNENo).toString();
        }
        
        return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(portNENo).append("-").append(fbobj.m_usPathID).toString();
        
    }
    
    /**
     * The neid parameter, not the field, selects the NE whose name labels the row error. The
     * object found must be a TETL1NE for the cast.
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output)
    {
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        RowErrors rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
        
        return rowerror;
    }

}
