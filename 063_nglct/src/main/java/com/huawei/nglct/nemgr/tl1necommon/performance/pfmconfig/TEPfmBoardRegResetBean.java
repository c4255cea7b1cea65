/*
 * Builds the TL1 commands that reset a board's performance registers from rows of business
 * parameters. convertToTL1Operation pairs every row with every operation name, fills each
 * operation's AID through fillStagBlock and its data parts through fillMsgBlock, and both route
 * each part through convertPartValue. Rows whose portID is "-2" carry a list of function-block
 * monitor objects, and each object gets its own cloned operation with MOD2 and AID taken from that
 * object; other rows fill the fetched definition itself, with MOD2 from fbType. The regType field
 * is rewritten by every TMPER, MONDAT or MONTM conversion, so it holds the last row's value.
 * handleErrorData turns a failed response into row errors labelled with the NE name.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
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

/**
 * Builds the TL1 commands that reset the performance registers of a board.
 * 
 *
 */
public class TEPfmBoardRegResetBean extends TETL1NEExplorerBean
{
    /**
     * current time period of 15 minutes
     */
    private static final String CURRENT_TIME_15_MIN = "1";

    /**
     * current time period of 1 day
     */
    private static final String CURRENT_TIME_1_DAY = "2";

    /**
     * history time period of 15 minutes
     */
    private static final String HISTORY_TIME_15_MIN = "3";

    /**
     * history time period of 1 day
     */
    private static final String HISTORY_TIME_1_DAY = "4";

    /**
     * register type
     */
    private String regType;

    /**
     * Convert a Datainterface object to a ArrayList object.
     * @param subfunc            subfunc Object
     * @param inputData          inputData Object
     * @param tl1Definitions     tl1Definitions Object
     * @param tl1OperNameList    tl1OperNameList Object
     * @return        The ArrayList object
     */
    public ArrayList convertToTL1Operation(SubFunc subfunc,
                                           Datainterface inputData,
                                           TL1Definitions tl1Definitions,
                                           ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;

        int i = 0;
        int size = 0;
        ArrayList tl1List = tl1OperNameList;
        // With no names passed in, the names come from the content of each Qx mapping of the
        // sub-function, in mapping order.
        if(null == tl1OperNameList)
        {
        	tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            
            for(i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }

        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        // Every row meets every operation name, so ordinary rows give up to rows × names
        // operations; for example 2 rows and 3 names give at most 6 entries, and a "-2" row adds
        // one entry per monitor object for each name.
        for(int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);

            size = tl1List.size();

            for(i = 0; i < size; i++)
            {
                tl1Operation = tl1Definitions.getTL1Operation((String)tl1List.get(i));
                String port = rowparams.getParam("portID").getValue();
                String slot = rowparams.getParam("slotID").getValue();

                //port -2 marks a list of function block monitor objects
                if(port.equals("-2"))
                {
                    String monListArr = rowparams.getParam("ObjListStr").getValue();
                    // The object list string is parsed and sorted, so commands follow the objects'
                    // natural order; an empty list skips this name for the row and adds nothing.
                    ArrayList fbList = TEPfmUtility.constructPfmMonObj(monListArr);
                    Collections.sort(fbList);
                    if(fbList == null || fbList.size() == 0)
                    {
                        continue;
                    }

                    int len = fbList.size();
                    for(int j = 0; j < len; j++)
                    {
                        if(null != tl1Operation)
                        {
                            // Each monitor object works on a clone of the definition rather than
                            // the definition itself before its MOD2 and parts are set.
                            TL1Operation operation = (TL1Operation)tl1Operation.clone();

                            TETL1PfmMonObjID fbobj = (TETL1PfmMonObjID)fbList.get(j);
                            String mod2 = fbobj.mod2Name;
                            // MOD2 here comes from the monitor object's own mod2Name, not from
                            // fbType as in changeMod2.
                            TETL1CommonUtil.modifyMOD2(operation, mod2);

                            inputMsg = operation.getInMsg();
                            // An operation without an input message has nothing to fill and is
                            // added unchanged.
                            if(null == inputMsg)
                            {
                                tl1OperList.add(operation);
                            }
                            else
                            {
                                // The AID is built from the row's slot and this monitor object;
                                // convertPartValue puts it into the AID part only because portID
                                // is "-2".
                                String aid = getAIDFromalmFB( Integer.parseInt(slot), fbobj);
                                // The data parts are filled only after the AID filled completely;
                                // the operation is kept when both blocks filled or when the
                                // inherited msgBlockFlag is set, so with that flag an unfilled
                                // operation is still added.
                                fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock(), aid);

                                if(fillComplete)
                                {
                                    fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                                }
                                
                                if(msgBlockFlag || fillComplete)
                                {  
                                    tl1OperList.add(operation);
                                }
                            }
                        }
                    } 
                }
                else
                {
                    // A missing definition is skipped before changeMod2 is called.
                    if(null != tl1Operation)
                    {
                        // For ordinary ports the fetched definition itself, not a clone, gets its
                        // MOD2 from the row's fbType and its parts overwritten.
                        this.changeMod2(tl1Operation, rowparams);
                        inputMsg = tl1Operation.getInMsg();
                        if(null == inputMsg)
                        {
                            tl1OperList.add(tl1Operation);
                        }
                        else
                        {
                        	tl1Operation.clearCmdFaultInfo();
                            // The empty fbAid is not used here: for ports other than "-2"
                            // convertPartValue builds the AID from slot, port and path.
                            fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock(), "");

                            if(fillComplete)
                            {
                                fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                            }
                            
                            if(msgBlockFlag || fillComplete)
                            {
                                tl1OperList.add(tl1Operation);
                            }
                        }
                    }
                }
            }
        }

        return tl1OperList;
    }

    /**
     * fillStagBlock .
     * @param  rowparams    rowparams Object
     * @param  stagBlock    stagBlock Object
     * @param  aid          aid Object
     * @return boolean
     */
    protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock, String aid)
    {
        // A part that cannot be converted takes its default; the first part with no default fails
        // the whole AID and stops the loop, leaving later parts unset. An AID with no parts
        // returns true.
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        int len = aidObj.getPartCount();

        for(int i = 0; i < len; i++)
        {
            part = aidObj.getPart(i);

            if(!convertPartValue(part, rowparams, aid))
            {
                if(null == part.getDefault())
                {
                    flag = false;
                    break;
                }
                else
                {
                    part.setValue(part.getDefault());
                }
            }
        }

        return flag;
    }

    /**
     * fillMsgBlock .
     * @param  rowparams    rowparams Object
     * @param  msgBlock     msgBlock Object
     * @return boolean
     */
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        // Unlike the AID, parts that fail here never stop filling; they take their default if one
        // exists. The block counts as filled only when at least one part across all data blocks
        // was converted, e.g. three parts that all fall back to defaults give num 0 and false; an
        // empty message block also gives false.
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;

        int len = msgBlock.getDataBlockCount();
        for(int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for(int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                if(convertPartValue(part, rowparams, ""))
                {
                    num++;

                }
                else
                {
                    if(null != part.getDefault())
                    {
                        part.setValue(part.getDefault());
                    }
                }
            }
        }

        if(num < 1)
        {
            flag = false;
        }

        return flag;
    }

    /**
     * Change MOD2.
     * 
     * @param tl1Operation  tl1Operation Object
     * @param rowparams rowparams Object
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // fbType must be an integer string, otherwise parseInt throws NumberFormatException and no
        // operation is built.
        int fbType = Integer.parseInt(rowparams.getParam("fbType").getValue());
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        String mod2 = fbDesc.getMOD2(fbType);
        // A null or empty MOD2 from the description both become "ALL".
        if(mod2 == null)
        {
            mod2 = "ALL";
        }
        if(mod2.equals(""))
        {
            mod2 = "ALL";
        }
        tl1Operation.setMod2(mod2);
        // The name is rebuilt as code-MOD1-MOD2 so it matches the new MOD2; for code X and MOD1 Y
        // with no description this gives "X-Y-ALL".
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" + tl1Operation.getMod1() + "-" + mod2);
    }

    /**
     * conver Part Value .
     * @param  part         part Object
     * @param  rowparams    rowparams Object
     * @param  fbAid        fbAid Object
     * @return boolean
     */
    protected boolean convertPartValue(Part part, RowParams rowparams, String fbAid)
    {
        // Part names match ignoring case, and the AID branch always reports success, using fbAid
        // for port "-2" and a port-based AID otherwise.
        if(part.getName().equalsIgnoreCase("AID"))
        {
            String slot = rowparams.getParam("slotID").getValue();
            String port = rowparams.getParam("portID").getValue();
            String path = rowparams.getParam("pathID").getValue();

            String aid = "";
            if(port.equals("-2"))
            {
                part.setValue(fbAid);
            }
            else
            {
                aid = TETL1CommonUtil.getAIDFromPort(neid, slot, port, path);
                part.setValue(aid);
            }

            return true;
        }
        else if(part.getName().equalsIgnoreCase("MONTYPE"))
        {
            // MONTYPE is always set to ALL, whatever the row holds.
            part.setValue("ALL");

            return true;
        }
        else if(part.getName().equalsIgnoreCase("TMPER"))
        {
            // A missing regtypes param returns false so the caller falls back to the part's
            // default or fails the block. Values "1" and "3" give 15-MIN, "2" and "4" give 1-DAY;
            // any other value leaves the part unchanged but still returns true.
            Param tmperParam = rowparams.getParam("regtypes");
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            if(regType.equals(CURRENT_TIME_15_MIN) || regType.equals(HISTORY_TIME_15_MIN))
            {
                // 15 minute
                part.setValue("15-MIN");
            }
            else if(regType.equals(CURRENT_TIME_1_DAY))
            {
                // 1 day
                part.setValue("1-DAY");
            }
            else
            {
                // 1 day
                if(regType.equals(HISTORY_TIME_1_DAY))
                {
                    part.setValue("1-DAY");
                }
            }

            return true;
        }
        else if(part.getName().equalsIgnoreCase("MONDAT"))
        {
            Param tmperParam = rowparams.getParam("regtypes");
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            // History registers ("3" or "4") get the fixed date 01-01; current registers and any
            // other value get an empty string.
            if(regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                // history
                part.setValue("01-01");
            }
            else
            {
                part.setValue("");
            }

            return true;
        }
        else if(part.getName().equalsIgnoreCase("MONTM"))
        {
            Param tmperParam = rowparams.getParam("regtypes");
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            // Same split as the date: history registers get the fixed time 00-00, all other values
            // an empty string.
            if(regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                // history
                part.setValue("00-00");
            }
            else
            {
                part.setValue("");
            }

            return true;
        }

        // Any other part name is converted by the superclass.
        return super.convertPartValue(part, rowparams);
    }

    /**
     * get AID From alm FB .
     * @param slotid
     * @param fbobj
     * @return aid
     */
    private String getAIDFromalmFB(int slotid,TETL1PfmMonObjID fbobj)
    {
    	// neSlot is the NE shelf-slot form of the row's slot, while the prefix and port number are
    	// looked up from the monitor object's own slot and port.
    	String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
        String aidpre =  TETL1CommonUtil.getAIDFrefix(neid,fbobj.m_usSlotID,fbobj.m_usPortID);
        int portNENo = TETL1CommonUtil.getAIDPortNo(neid, fbobj.m_usSlotID,fbobj.m_usPortID);
        
        TEFuncBlockDescription fbDesc =	TEFuncBlockDescription.getInstance();
        
        // The prefix falls back in order: the NE lookup, then the object's aidPreFix, then the
        // description for its function-block type.
        if(aidpre.equals(""))
        {
            aidpre = fbobj.aidPreFix;
            if(aidpre.equals(""))
            {
                aidpre = fbDesc.getAIDPrefix(fbobj.m_usFBType);
            }
        }
              
        // Port 0 gives the whole-slot AID "SLOT-<neSlot>" and path 0 gives
        // "<prefix>-<neSlot>-<port>"; otherwise the path is appended, e.g. path 5 gives
        // "<prefix>-<neSlot>-<port>-5".
        if(fbobj.m_usPortID == 0)
        {
            return new StringBuffer().append("SLOT").append("-").append(neSlot).toString();
        }
        
        if(fbobj.m_usPathID == 0)
        {
            return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(portNENo).toString();
        }

        StringBuffer sb = new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(portNENo);

        int path = fbobj.m_usPathID;
        // Paths above 1200 are translated through the board type's TL1 path rule; an empty
        // translation leaves the AID without a path part.
        if(path > 1200)
        {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            String tl1Path = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(
                    boardType, String.valueOf(path));
            if(!tl1Path.isEmpty())
            {
                sb.append("-");
                sb.append(tl1Path);
            }
        }
        else
        {
            sb.append("-").append(path);
        }

        return sb.toString();
    }
    
    /**
     * Process abnormal data.
     *
     * @param neid         the neid 
     * @param subfunc      the subfunc object
     * @param oper         the TL1Operation object
     * @param output       the OutMsg
     * @return        the RowErrors object 
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output)
    {
    	// The NE object is cast to TETL1NE so its name can label the row errors built from the
    	// response.
    	TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
    	RowErrors rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
    	return rowerror;
    }

}
