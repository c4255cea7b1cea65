/*
 * Sends the TL1 operations built from the input rows, but first holds back any operation whose
 * control slot-port shares a Raman slot with a laser that reports OPEN. performBussinessProcess
 * queries the laser state of every Raman slot named in the rows. It then builds the operations and
 * moves the held-back ones aside with a preset fault. The rest are sent, and both groups are
 * reported through the inherited message handling. The fields neid, outputData, tl1OperList and
 * aidAndTypeList carry state between these steps. convertPartValue fills the DECT and OPRT parts
 * from row parameters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEIPADelBean extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,String user,String ipAddress)
    {
        try
        {
            // The inputs go onto the shared fields before anything else, because
            // handleRamanLaserStatus reads neid and outputData from them rather than from
            // arguments; outputData is fresh for each call.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            // Keys are control "slot-port" strings whose Raman slot reported an OPEN laser. The
            // map is empty when no row names a Raman slot or the laser query fails.
            Map<String,String> rtnMap = handleRamanLaserStatus(inputData);
            
            tl1OperList = super.getTL1Operation(neid, subFunc, inputData,memeryData);
            // handleOperation removes the held-back operations from tl1OperList in place and
            // returns them, each already carrying a failure fault, so only the rest get sent.
            ArrayList laserCfgOpers = handleOperation(tl1OperList,rtnMap);
            
            if(null != tl1OperList && !tl1OperList.isEmpty())
            {
                int result = sendMessage(neid,tl1OperList);
                if(result == 0)
                {
                    // Held-back operations are appended only after a successful send, so
                    // handleMessage reports them with their preset fault next to the real results.
                    tl1OperList.addAll(laserCfgOpers);
                    handleMessage(neid,tl1OperList,subFunc,getFilterErrorCodeList());
                }
                else
                {
                    // A non-zero send result fails the whole request with one error message, and
                    // the held-back operations are not reported per row.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                // Nothing is left to send, so only the held-back operations are reported.
                super.handleMessage(neid,laserCfgOpers,subFunc,getFilterErrorCodeList());
            }
            printLog();
        }
        catch (Exception e)
        {
            // Any exception returns null instead of a partially filled output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }
    
    /**
     * Returns a map from control "slot-port" to "OPEN" for rows whose Raman slot has an open
     * laser. Example: two rows on Raman slot 5 have control 3-1 and 3-2; if any queried path of
     * slot 5 reports LSRSTATE OPEN, both "3-1" and "3-2" map to "OPEN".
     */
    protected Map handleRamanLaserStatus(Datainterface inputData)
    {
        ArrayList laserOperationList = new ArrayList();
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // A set, so each Raman slot reaches queryPortType once even when several rows share it.
        HashSet<Integer> slotidList = new HashSet<Integer>();
        Map<Integer,List<String>> ipaIDMap = new HashMap<Integer,List<String>>();
    
        //Step1: check whether it need to query laser status.
        int len = rowParams.length;
        for(int i = 0; i < len; i++)
        {
            //if it need query laser status
            if (isNeedQueryLaserStatus(rowParams[i]))
            {
                slotidList.add(Integer.parseInt(rowParams[i].getParam(
                    "ramonSlotid").getValue()));
            }
        }
        
        // No row needs a laser check, so both the port type query and the laser query are skipped.
        if(slotidList.isEmpty())
        {
            return ipaIDMap;
        }
        
        //Step2: query aid and board type.
        aidAndTypeList = TETL1CommonUtil.queryPortType(neid,slotidList,outputData);
        
        //Step3: query laser status.
        int len1 = rowParams.length;
        // Queries are added once per row, so rows on the same Raman slot queue the same queries
        // again.
        for(int i = 0; i < len1; i++)
        {
            //if it need query laser status
            if (isNeedQueryLaserStatus(rowParams[i]))
            {
                int ramonSlotid = Integer.parseInt(rowParams[i].getParam("ramonSlotid").getValue());

                String ctlSlotid = rowParams[i].getParam("ctlSlotid")
                        .getValue();
                String ctlPort = rowParams[i].getParam("ctlPort").getValue();
                
                // Keyed by Raman slot; the control slot-port of every row on the same Raman slot
                // is kept, so an OPEN result holds back each of them.
                List<String> ctlKeys = ipaIDMap.get(ramonSlotid);
                if (null == ctlKeys)
                {
                    ctlKeys = new ArrayList<String>();
                    ipaIDMap.put(ramonSlotid, ctlKeys);
                }
                ctlKeys.add(ctlSlotid + "-" + ctlPort);
                
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,ramonSlotid);
                
                // Board type 2318 is queried only on port 9, path 1; any other board type is
                // queried on port 1, paths 1 and 2.
                if(boardType == 2318)
                {
                    getQueryLaserStatusTL1OperationList(ramonSlotid,9,1,laserOperationList);
                }
                else
                {
                    getQueryLaserStatusTL1OperationList(ramonSlotid,1,1,laserOperationList);
                    getQueryLaserStatusTL1OperationList(ramonSlotid,1,2,laserOperationList);
                }
            }
        }
        
        Map<String, String> rtnMap = new HashMap();
        
        // All laser queries go out in one batched command. On a non-zero retCode the returned map
        // stays empty and no operation is held back.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(
                neid,
                laserOperationList,
                30);
        
        if(result.retCode == 0)
        {
            TL1Operation tmpOper = null;
            DataBlock dataBlock = null;
            Part part = null;
            
            int len2 = laserOperationList.size();
            for (int i=0;i<len2 ;i++)
            {
                tmpOper = (TL1Operation) laserOperationList.get(i);
                
                if(tmpOper.getOutMsgCount() > 0)
                {
                    AID aid = tmpOper.getInMsg().getStagBlock().getAID();
                    // The Raman slot is recovered from part 0 of the query's own AID and converted
                    // back to the NM slot number that keys ipaIDMap.
                    int slotID = TETL1CommonUtil.getNMSlotStr(aid.getPart(0).getValue(),neid);
                    
                    List<String> newKeys = ipaIDMap.get(slotID);
                    
                    int count = tmpOper.getOutMsg(0).getMsgBlock().getDataBlockCount();
                    for (int j = 0; j < count; j++)
                    {
                        dataBlock = tmpOper.getOutMsg(0).getMsgBlock().getDataBlock(j);
                        
                        int size = dataBlock.getPartCount();
                        for (int k = 0;k < size; k++)
                        {
                            part = dataBlock.getPart(k);
                            
                            // An OPEN LSRSTATE in any data block marks every control key on that
                            // slot. The break leaves only this block's part loop, so later blocks
                            // are still scanned and may repeat the same puts.
                            if(part.getName().equals("LSRSTATE") && part.getValue() != null && part.getValue().equals("OPEN"))
                            {
                                if (null != newKeys)
                                {
                                    for (String newKey : newKeys)
                                    {
                                        rtnMap.put(newKey,"OPEN");
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        return rtnMap;
    }
    
    /**
     * Moves each operation whose AID part 1 converts to a slot-port key present in rtnMap into the
     * returned list, removing it through the iterator so the list can change while being walked.
     * Example: if rtnMap holds "3-2", an operation whose part 1 gives slot 3, port 2 is moved and
     * all others stay.
     */
    protected ArrayList handleOperation(ArrayList tl1OperationList,Map<String,String> rtnMap)
    {
        ArrayList<TL1Operation> laserCfgOpers = new ArrayList<TL1Operation>();
        
        TL1Operation operTemp = null;
        Iterator<TL1Operation> iter = tl1OperationList.iterator();
        OutMsg curOutput = null;
        while(iter.hasNext())
        {
             operTemp = iter.next();
             
             AID aid = operTemp.getInMsg().getStagBlock().getAID();
             String oprtAID = aid.getPart(1).getValue();
             int slotID = TETL1CommonUtil.getNMSlotStr(oprtAID,neid);
             int portID = TETL1CommonUtil.getPortIDFromAID(oprtAID,neid);
             
             //if in map
             if(rtnMap.get(slotID + "-" + portID) != null)
             {
                 // Every output message of a held-back operation gets completion code 1090593017
                 // and a description, so result handling reports it as failed although it was
                 // never sent.
                 for (int index = operTemp.getOutMsgCount() - 1; index >= 0; index--)
                 {
                     curOutput = operTemp.getOutMsg(index);

                     // mark the operation as failed: a Raman laser of the pair is still open
                     curOutput.getFault().setCompletionCode(1090593017);
                     curOutput.getFault().setErrDesc("Not all RAMAN lasers within IPA pair are OFF.");
                 }
                
                 laserCfgOpers.add(operTemp);
                 iter.remove();
             }
        }
        
        return laserCfgOpers;
    }
    
    
    /**
     * Builds one RTRV query for a slot, port and path and appends a clone of it to
     * laserOperationList. The AID and the payload mode that picks the "RTRV-" operation name come
     * from aidAndTypeList, so queryPortType must have filled it first. Any failure is only logged
     * and that query is left out, so its path is never checked.
     */
    private void getQueryLaserStatusTL1OperationList(int slotID, int portID,
            int pathID, ArrayList laserOperationList)
    {
        try
        {
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
    
            String aid = "";
            String mod2 = "";
           
            // Path 0 uses the lookups without a path argument; any other value is passed through.
            if (pathID == 0)
            {
                aid = aidAndTypeList.getAID(neid, slotID, portID);
                mod2 = aidAndTypeList.getPayLoadMod2(neid, slotID, portID);
            }
            else
            {
                aid = aidAndTypeList.getAID(neid, slotID, portID, pathID);
                mod2 = aidAndTypeList.getPayLoadMod2(neid, slotID, portID,
                        pathID);
            }

            TL1Operation tl1Op = tl1definitions.getTL1Operation("RTRV-" + mod2);
            tl1Op.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);

            laserOperationList.add(tl1Op.clone());
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TEIPADelBean getQueryLaserStatusTL1OperationList fail!",e);
        }
    }
    
    
    /**
     * True when the row has a ramonSlotid param whose value is not "-1"; a missing param counts as
     * no Raman slot.
     */
    protected boolean isNeedQueryLaserStatus(RowParams rowParams)
    {
        if (rowParams.getParam("ramonSlotid") != null && !rowParams.getParam("ramonSlotid").getValue().equals("-1"))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * DECT is built from alarmSlotid and alarmPort, and OPRT from ctlSlotid and ctlPort. Each
     * becomes "FAC-" plus the shelf-slot text from slotIDNMToNEShelfIDSlotID plus "-" and the
     * port. The NE id comes from the row's own neid param, not the field.
     */
    @Override
    protected boolean convertPartValue(Part part,RowParams rowparamsTmp) 
    {
        boolean flag = true;
        if (part.getName().equalsIgnoreCase("DECT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");

            Param slotIDParam = rowparamsTmp.getParam("alarmSlotid");
            Param portParam = rowparamsTmp.getParam("alarmPort");
            Param neidParam = rowparamsTmp.getParam("neid");
            // All three params must be present; otherwise the part is left unset and false is
            // returned.
            if (slotIDParam == null || portParam == null || neidParam == null)
            {
                return false;
            }
            // Slot "0" means no alarm facility, and the part becomes the literal "NULL".
            if (slotIDParam.getValue().equals("0"))
            {
                part.setValue("NULL");
            }
            else
            {
                String shelfSlotID = TETL1CommonUtil
                        .slotIDNMToNEShelfIDSlotID(Integer
                                .parseInt(neidParam.getValue()), Integer
                                .parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }
        }
        else if(part.getName().equalsIgnoreCase("OPRT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");

            Param slotIDParam = rowparamsTmp.getParam("ctlSlotid");
            Param portParam = rowparamsTmp.getParam("ctlPort");
            Param neidParam = rowparamsTmp.getParam("neid");
            if (slotIDParam == null || portParam == null || neidParam == null)
            {
                return false;
            }
            if (slotIDParam.getValue().equals("0"))
            {
                part.setValue("NULL");
            }
            else
            {
                String shelfSlotID = TETL1CommonUtil
                        .slotIDNMToNEShelfIDSlotID(Integer
                                .parseInt(neidParam.getValue()), Integer
                                .parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }
        }
        else
        {
            // Parts other than DECT and OPRT use the inherited conversion.
            flag = super.convertPartValue(part,rowparamsTmp);
        }
        return flag;
    }
    
    @Override
    public void addErrorParam(int neid,RowErrors rowError)
    {
        // Error rows are filled by TETL1NecommonUtil for this NE, not by this class.
        TETL1NecommonUtil.addErrorParam(neid,rowError);
    }
}
