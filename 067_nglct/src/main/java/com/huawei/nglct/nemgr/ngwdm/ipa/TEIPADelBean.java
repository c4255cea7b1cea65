/*
 * Deletes IPAs on an NE after checking the Raman laser of every input row that names a
 * ramonSlotid. Delete operations whose IPA maps to a slot reported as laser-open are taken out of
 * the send list and marked with an error code, so they are never sent. The remaining deletes go to
 * the NE via sendMessage. On success, the marked operations are appended so both kinds are handled
 * and reported together. An operation log entry follows unless the input turns it off, and
 * setNeIdParams runs last.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEIPADelBean extends TEIPAOperationBean
{
    /**
     * IPA not exist
     */
    private static final int IPA_NOT_EXIST = 0x99DA;
    
    /**
     * W32PORT_ATTR_LSTATE value that counts as laser open; also stored as the map value for such
     * IPAs.
     */
    private static final String LASERSTATUS_OPEN = "1";
    
    @Override
    public Datainterface performBussinessProcess(final int neid,
        final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress)
    {
        try
        {
            // Init global value.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            ArrayList laserCfgOpers;
            Map<String, String> rtnMap;

            // The laser query runs before the delete operations are built; its map, keyed by
            // ipaID, drives which deletes are held back.
            rtnMap = handleRamanLaserStatus(inputData);
            
            // Get operations by input content.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // handleOperation removes the held-back deletes from operationList in place and
            // returns them.
            laserCfgOpers = handleOperation(operationList, rtnMap);
    
            // If operations is null or empty, only the laser-open operations are handled.
            if (null == operationList || operationList.isEmpty())
            {
                // Reached when every delete was held back or none was built: only the marked
                // operations are handled, and nothing is sent.
                handleMessage(neid,laserCfgOpers,subFunc);
            }
            else
            {
                // Dispatch message to NE.
                int result = sendMessage(neid);
                // On a send failure only the error message is set; the held-back operations are
                // not reported.
                if (result == 0)
                {
                    // Held-back operations are appended after sending, so their preset fault code
                    // is reported next to the real NE results.
                    operationList.addAll(laserCfgOpers);
                    handleMessage(neid, operationList, subFunc);
                }
                else
                {
                    // Error output
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
    
            Param isLogFlagParam = inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("isLogFlag");
            
            if (isLogFlagParam != null)
            {
                // Only the value 0 turns logging off; absence or any other value leaves isLogFlag
                // as it was.
                if (isLogFlagParam.getValue().equals("0"))
                {
                    this.isLogFlag = false;
                }
            }
    
            // Write log information.
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            // Any exception gives a null result and skips setNeIdParams.
            return null;
        }
        // At last, modify netypeid for ne what has been configured.
        setNeIdParams();
        return outputData;
    }

    protected ArrayList handleOperation(ArrayList operationList,
        Map<String, String> rtnMap)
    {
        // Moves each operation whose ipaID is a key of rtnMap into the returned list and gives its
        // first output fault the code 0x410120F9. Removal goes through the iterator, so the list
        // can shrink during the loop. Example: operations for ipaIDs 1 and 2 with rtnMap {2=1}
        // leave [1] in operationList and return [2].
        ArrayList<Operation> laserCfgOpers = new ArrayList<Operation>();
        Iterator<Operation> iter = operationList.iterator();
        String ipaID;
        while (iter.hasNext())
        {
            Operation operTemp = (Operation) iter.next();
            ipaID = operTemp.getInput().getPartValue("ipaID");
            if (null != rtnMap.get(ipaID))
            {
                operTemp.getOutput(0).getFault(0).setCode(String.valueOf(0x410120F9));
                laserCfgOpers.add(operTemp);
                iter.remove();
            }
        }
        return laserCfgOpers;
    }
    
    protected Map handleRamanLaserStatus(Datainterface inputData)
    {
        // Sends one batch of laser status queries and returns a map from ipaID to the open value
        // for each IPA whose Raman slot reported an open laser. The map is empty when no row has
        // ramonSlotid or no laser is open.
        ArrayList laserOperationList = new ArrayList();
        // One template operation is cloned for every row that needs a query.
        Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_LASER_STATUS");
        
        // Create param map
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Map<String, List<String>> ipaIDMap = new HashMap<String, List<String>>();
        for (int i = 0 , len = rowParams.length; i < len; i++)
        {
            if (isNeedQueryLaserStatus(rowParams[i]))
            {
                Operation operClone = (Operation) oper.clone();
                String ramonSlotid = rowParams[i].getParam("ramonSlotid").getValue();
                String ipaID = rowParams[i].getParam("ipaID").getValue();
                // Keyed by slot id; every ipaID of the rows with the same Raman slot is kept.
                List<String> slotIpaIDs = ipaIDMap.get(ramonSlotid);
                if (null == slotIpaIDs)
                {
                    slotIpaIDs = new ArrayList<String>();
                    ipaIDMap.put(ramonSlotid, slotIpaIDs);
                }
                slotIpaIDs.add(ipaID);
                
                //get board type by slotid
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(ramonSlotid));
                
                operClone.getInput().getPart("slotid").setValue(ramonSlotid);
                if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_APSD", 
                        "OTN_ATTR_SUPPORT_DEL_IPA_LASER_PORT_PATH"))
                {
                    //query laser in many portpath
                    List<String> portList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(
                            boardType, "TE_FUNC_CFG_APSD", "OTN_ATTR_SUPPORT_DEL_IPA_LASER_PORT_PATH");
                    for (String temp :portList) {
                        Operation portOper = (Operation) operClone.clone();
                        // Each attribute entry has the form port-path, so an entry 3-1 gives port
                        // 3 and path 1.
                        portOper.getInput().getPart("port").setValue(temp.split("-")[0]); //temp= port-path
                        portOper.getInput().getPart("path").setValue(temp.split("-")[1]);

                        laserOperationList.add(portOper);
                    }
                }else {
                    // Boards of these two types are queried on port 9 path 1 only.
                    if(boardType == 0x090E || boardType == 0x091F){
                        operClone.getInput().getPart("port").setValue("9");
                        operClone.getInput().getPart("path").setValue("1");

                        laserOperationList.add(operClone);
                    }else{
                        // Other boards are queried on port 1, for both path 1 and path 2.
                        operClone.getInput().getPart("port").setValue("1");
                        operClone.getInput().getPart("path").setValue("1");

                        laserOperationList.add(operClone);

                        // clone a new operation
                        operClone = (Operation) operClone.clone();
                        operClone.getInput().getPart("path").setValue("2");
                        laserOperationList.add(operClone);
                    }
                }
               
            }
        }

        Map<String, String> rtnMap = new HashMap<String, String>();
        if (laserOperationList.size() > 0)
        {
            // The return value is not read; each operation's own output decides whether its laser
            // counts as open.
            TENECommMgr.getInstance().sendCommand(neid, laserOperationList, TIME_OUT);
            Operation tmpOper = null;
            for (int i = 0, len = laserOperationList.size() ; i < len; i++)
            {
                tmpOper = (Operation) laserOperationList.get(i);
                // the laser is reported open
                if (tmpOper.getOutputCount() > 0 
                        && Integer.parseInt(tmpOper
                                .getOutput(0).getFault(0).getCode()) == 0
                        && ((tmpOper.getOutput(0)
                                .getPartValue("W32PORT_ATTR_LSTATE")).equals(LASERSTATUS_OPEN)))
                {
                    // The slotid input part is looked up as text, so it must match the ramonSlotid
                    // string used as the key above.
                    List<String> slotIpaIDs = ipaIDMap.get(tmpOper.getInput().getPartValue("slotid"));
                    if (null != slotIpaIDs)
                    {
                        for (String ipaID : slotIpaIDs)
                        {
                            rtnMap.put(ipaID, LASERSTATUS_OPEN);
                        }
                    }
                }
            }
        }
        return rtnMap;
    }
    
    /**
     * Detection of Laser is required.
     * @param rowParams Rowparams
     * @return true is needed
     */
    protected boolean isNeedQueryLaserStatus(RowParams rowParams)
    {   
        //the ramonSlotId != null  need check laser on and close 
        if (null != rowParams.getParam("ramonSlotid")){
            return true;
        }
        return false;
    }
    
    /**
     * Get error code list.
     * 
     * @return error code list
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The returned list holds only IPA_NOT_EXIST.
        ArrayList errorCodeList = new ArrayList();
        // IPA does not exist
        errorCodeList.add(new Integer(IPA_NOT_EXIST));
        return errorCodeList;
    }
}
