/*
 * Queries a network element over TL1 for board modes and client-port modes. Results go into maps
 * the caller supplies, keyed by slot or port, and failures are collected as error records instead
 * of being thrown. Both query methods load the element's TL1 definitions and clone a
 * retrieve-operation template once per target. Each clone gets the target AID in its first AID
 * part and is sent through the shared NE communication manager, and its output rows are then read
 * back. Rows with completion code 0 feed the result map, and other rows become error entries
 * identified by element, shelf and slot. The class holds no state and cannot be instantiated.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TETL1BoardConfigurationDataMgr
{   
    /**
     * Stored as the board mode when a row has no WORKMODE part and its MAPMODE value contains GFP.
     * GFP is tested before SDH, so a value containing both maps here.
     */
    public static final String GFP_OTU = "GFP_OTU";


    /**
     * Stored when there is no WORKMODE part and MAPMODE contains SDH but not GFP.
     */
    public static final String SDH_OTU = "SDH_OTU";

    private TETL1BoardConfigurationDataMgr()
    {

    }


    /**
     * Sends one RTRV-EQPT per slot in a single batch and records each slot's mode in boardModeMap.
     * The key is the NM slot number derived from the AID echoed in each operation. A null or empty
     * list returns an untouched result and sends nothing. A failure to load definitions returns
     * result 2 with one error naming only the element. A batch whose return code is not TL1_COMPLD
     * returns with no map entries and no error added.
     */
    public static TEErrInfoReturn queryBoardMode(int neid, TIntArrayList slotIDList,
        TIntObjectHashMap<String> boardModeMap)
    {

        TEErrInfoReturn errReturn = new TEErrInfoReturn();
        TEErrInfo errInfo = null;
        if (null == slotIDList || true == slotIDList.isEmpty())
        {

            return errReturn;
        }

        TL1Definitions tl1definitions = null;
        String boardMode = "";
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", e);
            errReturn.setResult(2);
            errInfo = new TEErrInfo();
            errInfo.setObjID(new int[]{neid});
            errInfo.setStrOperDesc("RTRV-PORT getOperation fail!");
            errInfo.setErrorCode(1090646019);

            errReturn.addErrInfo(errInfo);
            return errReturn;
        }


        int slotID = -1;


        String tmpAid = null;


        TL1Operation tmpTl1Operation = null;


        InMsg inputMsg = null;


        StagBlock stagBlock = null;


        AID aid = null;


        Part part = null;


        List<TL1Operation> tl1OperList = new ArrayList<TL1Operation>(slotIDList.size());


        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");



        int len = slotIDList.size();
        for (int i = 0; i < len; i++)
        {

            slotID = slotIDList.get(i);

            // The AID is "SLOT", a hyphen, then the converted shelf-and-slot text, so each
            // operation addresses one slot.
            tmpAid = TETL1Constant.STRING_SLOT 
                + TETL1Constant.STRING_HYPHEN 
                + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);


            // Each slot gets its own clone, and only that clone's first AID part is rewritten, so
            // the list holds one addressed operation per slot in input order.
            tmpTl1Operation = (TL1Operation) tl1Operation.clone();


            inputMsg = tmpTl1Operation.getInMsg();


            stagBlock = inputMsg.getStagBlock();


            aid = stagBlock.getAID();


            part = aid.getPart(0);


            part.setValue(tmpAid);


            tl1OperList.add(tmpTl1Operation);
        }


        TL1Operation tOper = null;


        OutMsg output = null;


        Map<String, Part> partMap = null;


        String aidStr = null;


        Part mapModePart = null;


        String mapModeStr = null;


        int shelfID = -1;


        int relativeSlotID = -1;

        // All operations go out in one call with argument 10, and responses are read afterwards
        // from the same operation objects in the list.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 10);
        if (TETL1Constant.TL1_COMPLD == result.retCode)
        {

            int iLen = tl1OperList.size();
            for (int i = 0; i < iLen; i++)
            {
                tOper = tl1OperList.get(i);

                // The AID is read back from the sent operation rather than from slotIDList.
                // Elements 1 and 2 of the parsed AID give the shelf and relative slot, which are
                // used only in error objects, and parseInt throws if either is not numeric.
                aidStr = tOper.getInMsg().getPart("AID").getValue();

                String[] aidArray = TETL1CommonUtil.parseAID(aidStr, neid);

                shelfID = Integer.parseInt(aidArray[1]);
                relativeSlotID = Integer.parseInt(aidArray[2]);

                slotID = TETL1CommonUtil.getNMSlotStr(aidStr, neid);
                int size = tOper.getOutMsgCount();
                // One operation may carry several output rows. When a slot has more than one
                // successful row, the last row's mode is the one left in the map.
                for (int row = 0; row < size; row++)
                {


                    output = tOper.getOutMsg(row);


                    if (0 == output.getFault().getCompletionCode())
                    {

                        partMap = TETL1CommonUtil.getOutMsgPart(output);


                        boardMode = "";
                        // WORKMODE takes priority, and MAPMODE is read only when WORKMODE is
                        // absent. Example: with no WORKMODE and a MAPMODE containing "SDH",
                        // SDH_OTU is stored.
                        Part phyPart = partMap.get("WORKMODE");
                        if (null != phyPart)
                        {
                            boardMode = TETL1CommonUtil.isNull(phyPart.getValue());
                        }
                        else
                        {

                            mapModePart = partMap.get("MAPMODE");
                            if (null != mapModePart)
                            {

                                mapModeStr = mapModePart.getValue();

                                if (-1 != mapModeStr.indexOf("GFP"))
                                {
                                    boardMode = GFP_OTU;
                                }
                                else if (-1 != mapModeStr.indexOf("SDH"))
                                {
                                    boardMode = SDH_OTU;
                                }
                            }
                        }
                        // boardMode is reset for each row, so a row with neither part, or a
                        // MAPMODE without GFP or SDH, stores an empty string.
                        boardModeMap.put(slotID, boardMode);
                    }
                    else
                    {
                        // A failed row adds an error but does not stop later rows or slots.
                        constructErrInfo(neid, shelfID, relativeSlotID, output, errReturn);
                    }
                }
            }
        }
        return errReturn;
    }

    /**
     * Sets the whole result to 2 and appends one error carrying the row's completion code and
     * description, identified by element, shelf and relative slot. Several failures add several
     * entries.
     */
    private static void constructErrInfo(int neid, int shelfID, int relativeSlotID, OutMsg output,
        TEErrInfoReturn errReturn)
    {
        Fault fault = output.getFault();
        int errorCode = fault.getCompletionCode();
        String errorDesc = fault.getErrDesc();
        errReturn.setResult(2);
        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(new int[]{neid, shelfID, relativeSlotID});
        errInfo.setStrOperDesc(errorDesc);
        errInfo.setErrorCode(errorCode);
        errReturn.addErrInfo(errInfo);
    }


    /**
     * Queries a board's client ports one port at a time and maps each port's NM number to its
     * WORKMODE text. Errors are appended to errInfoList rather than returned.
     */
    public static void queryBoardPortMode(int neid, int slotID, int bdtype, String boardMode,
        TIntObjectHashMap<String> portModeMap, List<TEErrInfo> errInfoList)
    {


        TEErrInfo errInfo = null;

        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            errInfo = new TEErrInfo();
            // The NM slot ID is split into shelf and relative slot for the error object, and
            // portModeMap is left untouched on this path.
            int shelfID = TEBoardUtil.getRelativeShelfID(slotID);
            int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);

            errInfo.setObjID(new int[]{neid, shelfID, relativeSlotID});
            
            errInfo.setErrorCode(1090646019);
            errInfoList.add(errInfo);
            TELogFactory.getNormalLogger().error("RTRV-CLNT getOperation fail!", e);
            return;
        }


        List<TL1Operation> tl1OperList = new ArrayList<TL1Operation>();

        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-CLNT");


        // Number of client ports depends on the board type
        int port = 0;


        // Board types not listed leave port at 0, so the loop runs zero times and neither the map
        // nor the error list changes. Example: bdtype 2315 queries ports 1 to 4.
        if ((2280
            == bdtype)
            || (2296
            == bdtype))
        {
            port = 8;
        }

        else if (2315 == bdtype)
        {
            port = 4;
        }

        else if (2279 == bdtype)
        {
            port = 16;
        }
        else if (2297 == bdtype)
        {
            port = 2;
        }    
        
        for (int i = 1; i <= port; i++)
        {
            // The AID is "CLNT-", the converted slot text, the port index and a fixed 1. For
            // example, port 3 ends in "-3-1".
            String tmpAid = "CLNT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID)
                + "-" + i + "-" + 1;

            TL1Operation tmpTl1Operation = (TL1Operation)tl1Operation.clone();
            InMsg inputMsg = tmpTl1Operation.getInMsg();

            StagBlock stagBlock = inputMsg.getStagBlock();


            AID aid = stagBlock.getAID();


            Part part = aid.getPart(0);
            part.setValue(tmpAid);


            // The list is cleared and reused, so each send carries exactly this port's operation.
            tl1OperList.clear();


            tl1OperList.add(tmpTl1Operation);


            // Each send is timed separately, and the label records the list size, which is 1 here.
            TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
            timer.startStat("get tl1 board mode. size->" + tl1OperList.size());

            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList,
                60);


            timer.stopStat();

            if (result.retCode == TETL1Constant.TL1_COMPLD)
            {

                TL1Operation tOper = tl1OperList.get(0);

                String typeStr = "";
                int portID = 0;
                int errCode = -1;
                int shelfID = -1;
                int relativeSlotID = -1;
                int size = tOper.getOutMsgCount();
                for (int row = 0; row < size; row++)
                {

                    OutMsg output = tOper.getOutMsg(row);

                    errCode = output.getFault().getCompletionCode();
                    if (0 == errCode)
                    {
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);


                        String aidStr = ((Part)partMap.get("AID")).getValue();
                        // Rows whose AID differs from the requested one are skipped without an
                        // error.
                        if (aidStr.equals(tmpAid))
                        {

                            Part phyPart = (Part)partMap.get("WORKMODE");
                            if (null != phyPart)
                            {
                                typeStr = TETL1CommonUtil.isNull(phyPart.getValue());
                            }
                            portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aidStr, neid);
                        }
                    }
                    else
                    {
                        errInfo = new TEErrInfo();
                        shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                        relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);

                        // Row errors add the port index i as a fourth ID element.
                        errInfo.setObjID(new int[]{neid, shelfID, relativeSlotID, i});
                        errInfo.setErrorCode(errCode);

                        errInfoList.add(errInfo);
                    }
                }

                // portID and typeStr hold values from the last matching row. If no row matched,
                // they are still 0 and empty when this pair is stored.
                portModeMap.put(portID, typeStr);
            }
            else
            {
                errInfo = new TEErrInfo();


                // A send that does not complete yields an error holding only the element and the
                // raw NM slot ID with a fixed code, and the loop moves on to the next port.
                errInfo.setObjID(new int[]{neid, slotID});
                errInfo.setErrorCode(1090646019);
                errInfoList.add(errInfo);
            }
        }
    }
    
    
    /**
     * Integer division by 0x10000 keeps the bits above the low 16. For example, 0x30005 (196613)
     * gives 3. Negative inputs round toward zero.
     */
    public static int getRelativeShelfID(int cnemgrSlotID)
    {
        return cnemgrSlotID/0x10000;
    }
}
