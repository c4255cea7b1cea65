/*
 * Builds a text detail report of every board of one NE, plus one slotless electronic label entry,
 * as one output row per query. performBussinessProcess copies and sorts the NE's boards, then for
 * each slot, and once more with slot 0, builds a first request with getOperation and sends it.
 * Each reply's bagTotal tells getSecondOperation how many follow-up packets to request.
 * handleMessage then joins the packet texts, cleans them with handleString and adds a detailInfo
 * row to outputData. tempOperList, operationList, the success and failure counters and
 * userNotLogin are instance state shared by these methods, so within one pass they must run in
 * that order.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TENESaveBdDetailBean extends TENEExplorerBean
{
   
    /**
     * Board list
     */
   private Vector logicBoardList = new Vector();    
    
    /**
     * Message list
     */
    private ArrayList tempOperList = new ArrayList();

    /**
     * NE objects
     */
    private TENE ne = null;//NE object
	
    /**
     *Success operation count
     */
    private int succCount = 0;

    /**
     * Fail operation count
     */
    private int failCount = 0;
    
    /**
     * Set by handleMessage when a first-round reply carries the USER_NOT_LOGIN fault code;
     * performBussinessProcess then returns at once with that error message.
     */
    private boolean userNotLogin = false;

    /**
     * A reply with this fault code is turned into a success by resetting its code to "0" and is
     * not counted.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * Used both as a reply fault code string and, parsed to an int, as the error message key.
     */
    private static final String USER_NOT_LOGIN = "37926";

    /**
     * A reply with this fault code counts as a failure but still gets a report row.
     */
    private static final String MESSAGE_SEND_FAIL = "45916";

    /**
     * Command for the slotless query made in the extra last pass; its requests carry bagNum but no
     * slotID.
     */
    private static final int GET_ELABEL_CMDID = 24594;//0x6012

    /**
     * Command for the per-slot board detail query; its requests carry slotID and bagNum.
     */
    private static final int NSCMD_CFG_GET_BDINFO_EX=24716;//0x608C

    /**
     * bussinessProcess
     * @param neid      int
     * @param subFunc   SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return  outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ne = TENEListMgr.getInstance().getNE(neid);


            // A log status of 0 ends the call with the USER_NOT_LOGIN error before any board is
            // read.
            if (ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(USER_NOT_LOGIN)));
                return outputData;
            }

            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++)
            {
                logicBoardList.add(((TEBoard) ne.getBoardList().get(i)).clone());
            }

            // An NE with no boards gets the success message and no rows, and the slotless query is
            // not made either.
            if (logicBoardList == null || logicBoardList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // The sort uses TEBoard's natural order and reorders only the copies, so it fixes the
            // order of the report rows without touching the NE's own list.
            Collections.sort(logicBoardList);              

            int slotid;
            String boardname;
            int result = -1;
           
            // One pass more than there are boards: the extra last pass queries slot 0 under the
            // name Other. For 3 boards, passes 0 to 2 use the boards' slots and pass 3 uses slot
            // 0.
            int len1 = logicBoardList.size() + 1;

            for (int i = 0; i < len1; i++)
            {
                if (i != logicBoardList.size())
                {
                    TEBoard board = (TEBoard) logicBoardList.get(i);

                    slotid = board.getSlotID();

                    boardname = board.getBoardName();

                }
                else//Electronic label query without a slot
                {
                    slotid = 0;

                    boardname="Other";
                }

                operationList = getOperation(neid, subFunc, inputData, memeryData, slotid);

                //Send message
                result = sendMessage(neid);

                if (null != operationList && !operationList.isEmpty())
                {
                    // clear() below empties this list object, while the shallow clone keeps the
                    // same operations, replies included, in tempOperList.
                    tempOperList = (ArrayList)operationList.clone();

                    operationList.clear();

                    operationList = getSecondOperation(neid, subFunc, inputData, memeryData);

                    // With no follow-up packets nothing is sent, but handleMessage still runs to
                    // build the row from the first reply.
                    if (null != operationList && !operationList.isEmpty())
                    {
                        result = sendMessage(neid);
                        if (result != 0)
                        {
                            failCount++;
                            // This message is replaced by the summary after the loop unless
                            // userNotLogin ends the call first.
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                        else
                        {
                            succCount++;
                        }
                    }
                    // Handle command is returned
                    handleMessage(neid, operationList,boardname);
                    // The remaining slots are skipped, and outputData keeps the not-logged-in
                    // error message set by handleMessage.
                    if (userNotLogin)
                    {
                        return outputData;
                    }
                }
            }

            //Sets the status of information according to the number of successful and failed messages
            if (0 == failCount)
            {
                // Counts are summed over all slots and both rounds: no failure gives message 0, no
                // success gives 2, and a mix gives 1.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (0 == succCount)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }

        }
        catch (Exception e)
        {
            // Any exception, such as a null NE, a missing reply part or a non-numeric bagTotal, is
            // logged and makes the call return null, dropping rows already added.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return outputData;
    }
	
	 /**
     *
     * Get the original operation
     * @param neid The NE ID
     * @param subFunc The sub function
     * @param inputData The input data
     * @param memeryData The memory data
     * @return operationList The list
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            int slotid)
    {
        // Assigns the shared operationList field as well as returning it; the list always holds
        // exactly one operation.
        operationList = new ArrayList();

        Operation operation = null;

        Input input = null;

        Part part = null;

        // Slot 0 selects the electronic label command, and any other slot selects the per-slot
        // detail command.
        if (slotid != 0)
        {
            operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);
        }
        else
        {
            operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);
        }

        input = operation.getInput();

        if (slotid != 0)
        {
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));
        }

        // bagNum 0 requests the first packet; getSecondOperation asks for the rest.
        part = input.getPart("bagNum");
        part.setValue("0");

        operationList.add((Operation) operation.clone());
        return operationList;

    }
	
	/**
	 * Builds the follow-up requests for each first-round operation in tempOperList whose reply
	 * succeeded and reports more than one packet. A reply with bagTotal n yields n - 1 requests
	 * with bagNum 1 to n - 1, since bagNum 0 was already sent; for n = 3 that is bagNum 1 and 2.
	 * Each first-round reply is also counted here, as a success when its fault code is "0" and as
	 * a failure otherwise. The result replaces the shared operationList field.
	 */
	public ArrayList getSecondOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {

         operationList = new ArrayList();

         Operation operation = null;

         Input input = null;

         Operation oper = null;

         Output output = null;

         int len = tempOperList.size();

         for (int i = 0; i < len; i++)
         {
            oper = (Operation) tempOperList.get(i);

             output = oper.getOutput(0);

             if (!output.getFault(0).getCode().equals("0"))
             {
                 failCount++;
                 continue;
             }

             succCount++;

             String tempSlotId = "";

             String tempBagTotal = "";

             boolean secondFlg = false;

             // A missing bagTotal leaves secondFlg false, so no follow-up is made; "0" skips the
             // reply, and a negative value also requests nothing.
             if (null != output.getPart("bagTotal"))
             {
                 if (output.getPartValue("bagTotal").equals("0"))
                 {
                     continue;
                 }
                 else if (Integer.parseInt(output.getPartValue("bagTotal")) > 0)
                 {
                     secondFlg = true;

                     tempBagTotal = output.getPartValue("bagTotal");

                 }
             }

             if (null != output.getPartValue("slotID"))
             {
                 tempSlotId = output.getPartValue("slotID");
             }

             if (secondFlg)
             {
                 for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++)
                 {
                     // Each follow-up uses the same command as its first request; only the
                     // per-slot command carries slotID, which is copied from the reply.
                     if (oper.getCmdid() == NSCMD_CFG_GET_BDINFO_EX)
                     {
                         operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);

                         input = operation.getInput();

                        input.setPartValue("slotID", tempSlotId);

                     }
                     else
                     {
                         operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);

                         input = operation.getInput();
                     }

                     input.setPartValue("bagNum", String.valueOf(j + 1));
 
                     operationList.add((Operation) operation.clone());
                 }
             }
         }

         return operationList;

    }


	/**
     * Handle command is returned
     * @param operationList The operation list
     * @param boardname the board name
     */
    public void handleMessage(int neid, ArrayList operationList,String boardname)
    {
		// The first loop merges the packets of each first-round reply and gives failed replies a
		// slotID; the second loop turns each first-round operation into one detailInfo row.
		Operation tempOperation = null;

        Operation operation = null;

        Output tempOut = null;

        Output output = null;

        Part part = null;

        StringBuilder sb = null;

        String tempBoardId = "";

        boolean strFlg = false;

        boolean getElabelFlg = false;

        int tempLen = tempOperList.size();

        for (int i = 0; i < tempLen; i++)
        {
            strFlg = false;
            sb = new StringBuilder();
            tempOperation = (Operation) tempOperList.get(i);
            tempOut = tempOperation.getOutput(0);
            getElabelFlg = (tempOperation.getCmdid() == GET_ELABEL_CMDID);

            if (tempOut.getFault(0).getCode().equals("0"))
            {
                // A reply without bagTotal, or with bagTotal 1, is a single packet and is left as
                // it came; its text is cleaned later, when the row is built.
                if (null == tempOut.getPart("bagTotal") || 1 == Integer.parseInt(tempOut.getPart("bagTotal").getValue()))
                {
                    continue;
                }
				
                if (!getElabelFlg)
                {
                    tempBoardId = tempOut.getPart("slotID").getValue();
                }
                else
                {
                    // Electronic label replies carry no slot to match on, so "0" is used and the
                    // matching below goes by command instead.
                    tempBoardId = "0";
                }

                // dataLength counts bytes of bdDetailInfo in the platform default charset, and
                // only that many bytes are decoded. For a 10-byte value with dataLength 6, the
                // first 6 bytes are kept; a dataLength beyond the byte length throws, and the
                // caller returns null.
                byte[] infoByteArr = tempOut.getPart("bdDetailInfo").getValue().getBytes();

                int infoLen = Integer.parseInt(tempOut.getPart("dataLength").getValue());

                sb.append(new String(infoByteArr, 0, infoLen));

                int outLen = operationList.size();

                for (int j = 0; j < outLen; j++)
                {
                    operation = (Operation) operationList.get(j);
                    output = operation.getOutput(0);

                    // Reads as (electronic label first reply and electronic label follow-up) or
                    // (follow-up with the same slotID), since && binds tighter than ||. For slot
                    // 5, each follow-up whose reply slotID is "5" is appended in list order.
                    if (getElabelFlg && (operation.getCmdid() == GET_ELABEL_CMDID) || ((null != output)
                            && (null != output.getPart("slotID")) && (null != output.getPart("slotID").getValue())
                            && (output.getPart("slotID").getValue().equals(tempBoardId))))
                    {
                        // The merge stops at the first failed follow-up; with strFlg false,
                        // bdDetailInfo keeps its original value.
                        if (!output.getFault(0).getCode().equals("0"))
                        {
                            failCount++;
                            tempOperation = (Operation) operation.clone();
                            strFlg = false;
                            break;
                        }
                        succCount++;
                        infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                        infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                        sb.append(new String(infoByteArr, 0, infoLen));
                        strFlg = true;

                    }
                }
                if (strFlg)
                {
					// The joined text of all packets, cleaned by handleString, replaces the first
					// packet's bdDetailInfo.
					tempOut.getPart("bdDetailInfo").setValue(handleString(sb.toString()));
                }
            }
            else if (tempOut.getFault(0).getCode().equals(BOARD_CANOT_HANDLE))
            {
                // The slot from the request is copied into the reply, or a slotID of "0" is added
                // when the reply has none.
                tempOut.getFault(0).setCode("0");
				
                if (null != tempOut.getPart("slotID"))
                {
                    tempOut.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOut.addPart(part);

                }

            }
            else if (tempOut.getFault(0).getCode().equals(MESSAGE_SEND_FAIL))
            {
                failCount++;
				
                if (null != tempOut.getPart("slotID"))
                {
                    tempOut.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOut.addPart(part);

                }
            }
            else if (tempOut.getFault(0).getCode().equals(USER_NOT_LOGIN))
            {
                userNotLogin = true;
				
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
				
                return;
            }
            else
            {
                // Any other fault code is neither counted nor shown here; the reply only gets a
                // slotID, as in the cases above.
                if (null != tempOut.getPart("slotID"))
                {
                    tempOut.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();

                    part.setName("slotID");
                    part.setValue("0");
					
                    tempOut.addPart(part);
                }
            }
        }

        RowParams rowparam = null;

        Param param = null;

        String slotID = "";

        int len = tempOperList.size();

        // Builds one detailInfo row per first-round operation: an NE line, a board line with the
        // slot label, board name and slot, the cleaned detail text or "-", then a dashed
        // separator.
        for (int i = 0; i < len; i++)
        {
            rowparam = new RowParams();
            param = new Param();
            StringBuffer filePath = new StringBuffer();
            // Labels come from the per-language resource file
            // device/ngwdm/res/funcdesres_<language>.ini, which is looked up again on each pass.
            filePath.append("device").append(File.separator).append("ngwdm").append(File.separator).append(
                    "res").append(File.separator).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf = new StringBuffer();
            sbf.append("[").append(res.getString("NE")).append(":");
            sbf.append(ne.getNEName()).append("]").append(lineSep).append("[");
            sbf.append(res.getString("BOARD")).append(":").append(ne.getNEName()).append("-");

            // The slot is read from tempOut before tempOut is reassigned below; with the single
            // operation getOperation builds, tempOut still holds that operation's reply here.
            if (null != tempOut && null != tempOut.getPartValue("slotID"))
            {
                slotID = tempOut.getPartValue("slotID");

                // The stored slot number is split into a subrack name and a slot. With subrack
                // name S1 and slot 3 the label is S1-3; with an empty subrack name it is just 3.
                String subrackName = (String) TEBoardUtil.getSubrackNameFromSlot(neid, Integer
                        .parseInt(slotID));

                slotID = TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID)) + "";

                if (null != subrackName && !subrackName.equals(""))
                {
                    slotID = subrackName + "-" + slotID;
                }
            }
            else
            {
                slotID = "0";
            }

            tempOperation = (Operation) tempOperList.get(i);
			
            tempOut=tempOperation.getOutput(0);

            sbf.append(slotID).append("-");

            sbf.append(boardname).append("   ");
			
			sbf.append(res.getString("SLOT")).append(":").append(slotID).append("]").append(lineSep);
			
            // handleString runs again here, so single-packet replies, which the merge above never
            // touched, are cleaned too.
            if (null != tempOut.getPartValue("bdDetailInfo"))
            {
                sbf.append(IOStreamConvertor.replaceSpecialStr(handleString((String) tempOut.getPartValue("bdDetailInfo")))).append(lineSep);
            }
            else
            {
                sbf.append("-").append(lineSep);
            }

            sbf.append("--------------------").append(lineSep);
			
            param.setName("detailInfo");

            param.setValue(sbf.toString());

            rowparam.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparam);
				
        }

     }
     /**
      * handle string for the query result
      *
      * @param infoString The information string
      *
      * @return returnStr The return string
      */
     public String handleString(String infoString)
     {
         // Lines are split on CRLF only and trimmed, and each kept line ends with the system line
         // separator; blank lines and lines starting with /$ are dropped.
         String[] infoStrArr = infoString.split("\r\n");
         StringBuffer sb = new StringBuffer();
         String tempInfoStr = "";
         String lineSep = System.getProperty("line.separator");

         for (int i = 0; i < infoStrArr.length; i++)
         {
         
             tempInfoStr = infoStrArr[i].trim();

             if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$"))
             {
                 continue;
             }
			 
             // /c lines are kept without their two-character prefix only when the language is zh,
             // and /e lines only when it is en; any other line is kept whole. With language en,
             // the lines "[Info]", "/eName: A" and "/cName: A" give "[Info]" and "Name: A".
             if (tempInfoStr.startsWith("["))
             {
                 sb.append(tempInfoStr).append(lineSep);
             }
             else if (tempInfoStr.startsWith("/c"))
             {
                 if (TESysManagerBean.getInstance().getlanguage().equals("zh"))
                 {
                     sb.append(tempInfoStr.substring(2)).append(lineSep);
                 }
             }
             else if (tempInfoStr.startsWith("/e"))
             {
                 if (TESysManagerBean.getInstance().getlanguage().equals("en"))
                 {
                     sb.append(tempInfoStr.substring(2)).append(lineSep);
                 }
             }
             else
             {
                 sb.append(tempInfoStr).append(lineSep);
             }
         }

         return sb.toString();
     }

}
