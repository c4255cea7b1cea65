/*
 * Builds a table of the P2MP LPT settings for the MAC and VCTRUNK ports of one board slot on an
 * NE. performBussinessProcess records the NE id and the requested slot, then delegates to the base
 * class. handleMessage takes the answered operations and sorts each reply by command id into three
 * maps keyed by port id: connected ports, delay time and carry mode. It then walks the board's
 * ports and writes one output row per connected port, or one placeholder row for a port with no
 * link. Reply errors become extra rows tagged with the NE name, and the final error message
 * depends on whether any fault and any success were seen. The slotID field set in
 * performBussinessProcess is read later by handleMessage and getExistPortList, so it must be set
 * before they run.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lptmanagement_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.lpt.TEIPUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEQueryPTMPLPT extends TENEExplorerBean {
    /**
     * Resource bundle for the log text; it is loaded and used only in getDetailStr.
     */
    private TEResourceUtil res = null;
    
    
    
    /**
     * Command ids that handleMessage switches on; each one routes a reply to its own handler and
     * map.
     */
    private static final int NSCMD_CFG_ETHN_GET_P2MP_LPT = 34696;
    private static final int NSCMD_ETHN_GET_P2MPLPT_HOLDOFFTIME = 34698;
    private static final int NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE = 34709;
    
    /**
     * Stays -1 until performBussinessProcess parses the slotid input parameter.
     */
    private int slotID = -1;
    private static final String SLOT_ID_PARAM = "slotid";
    /**
     * Port ids at or above this value are VCTRUNK ports, and their number is the id minus this
     * value, so 32770 is shown as VCTRUNK2.
     */
    private static final int VCTRUNK = 32768;
    
    /**
     * NOVALUE fills every LPT column of a port that has no link; NONE is written as the carry mode
     * of any non-VCTRUNK port.
     */
    private static final String NOVALUE = "-";
    private static final String NONE = "2";
    
    /**
     * Query P2MP Link port
     * @param neid NE id
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Kept in the inherited field because handleOutput and getDetailStr read neid rather than
        // take it as an argument.
        this.neid = neid;

        Param param = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0).getParam(), SLOT_ID_PARAM);
        // The slotid value must be a decimal integer, or parseInt throws before the base class is
        // reached.
        slotID = Integer.parseInt(param.getValue());

        return super.performBussinessProcess(neid, subFunc,
                inputData, memeryData, user, ipAddress);
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subFunc) {
        
        // Filled with the RowParams from TEIPUtils.handleRowError by all three reply handlers.
        ArrayList rowErrorList = new ArrayList();
        
        // Each entry has the form "portId-portName", MAC ports first and then VCTRUNK ports.
        List funblockList = getEthBoardInfo(neid, slotID);

        boolean hasFault = false;
        boolean hasSucc = false;
        // All three maps are keyed by the port id string taken from the reply's "port" part.
        HashMap<String, String[]> lptLinkList = new HashMap<String, String[]>();
        HashMap<String, String> lptDelayTimeList = new HashMap<String, String>();
        HashMap<String, String> lptCarryModeList = new HashMap<String, String>();

        
        Operation operation = null;
        
        
        
        BussinessParams bussinessParams = new BussinessParams();
        // Attached before any rows exist, so the error rows and port rows added below end up in
        // outputData.
        outputData.setBussinessParams(bussinessParams);
        
        int length = operationList.size();
        for (int k = 0; k < length; k++) {
            
           operation = (Operation)operationList.get(k);
           
           int retcode = 0;
           
           switch (operation.getCmdid())
           {
               case NSCMD_CFG_ETHN_GET_P2MP_LPT: 
                   retcode = handleLptLinkList(operation, lptLinkList, rowErrorList);
                   break;
               case NSCMD_ETHN_GET_P2MPLPT_HOLDOFFTIME: 
                   retcode = handleDelayTime(operation, lptDelayTimeList, rowErrorList);
                   break;
               case NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE: 
                   retcode = handleCarryMode(operation, lptCarryModeList, rowErrorList);
                   break;
               default:
           }
           
           // Each handler returns the fault code of its operation's last output, or 2 when the
           // operation had no outputs, so 0 here means that last output succeeded.
           if (0 == retcode) {
               hasSucc = true;
           }
         
        }
        
        
        // Each error row gets the NE name appended before it joins the output, so the caller can
        // tell which NE it came from.
        if (rowErrorList.size() > 0) {
            hasFault = true;
            
            int errNum = rowErrorList.size();
            for (int i = 0; i < errNum; i++) {
                RowParams tempRowParams = (RowParams)(rowErrorList.get(i));
                Param param = new Param("nename", TENEListMgr
                        .getInstance().getNE(neid).getNEName());
                tempRowParams.addParam(param);
                
                bussinessParams.addRowParams(tempRowParams);
            }
        }
        else {
            // With no error rows at all, the query counts as successful.
            hasSucc = true;
        }
        
        
        int len = funblockList.size();
        for (int i = 0; i < len; i++) {
            // Only the first two pieces of the split are used: the port id and the port name.
            String[] ports = ((String) funblockList.get(i)).split("-");
            String portid = ports[0];
            String portName = ports[1];
            String returnName = portName;
            // Only ports whose name contains PORT or VCTRUNK produce rows.
            if (returnName.indexOf("PORT") >= 0
                    || returnName.indexOf("VCTRUNK") >= 0) {
                
                
                
                // A port with a link entry gets one row per connected port; any other port gets a
                // single row filled with "-".
                if (lptLinkList.containsKey(portid)) {
                    handleOutput(portid, lptLinkList, lptDelayTimeList, lptCarryModeList, bussinessParams);
                } 
                else {
                    
                    handleOutput(portid, bussinessParams);
                }
                
            }
        }

        // Empties the collections after the rows are built.
        funblockList.clear();
        lptLinkList.clear();
        lptDelayTimeList.clear();
        lptCarryModeList.clear();

        ErrorMessage errMsg = new ErrorMessage();
        outputData.setErrorMessage(errMsg);

        // The error message index comes from two flags: no fault gives 0, faults without any
        // success give 2, and faults with some success give 1. For example, one error row plus one
        // clean reply gives 1.
        if (!hasFault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 0));
        } else {
            if (!hasSucc) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 1));
            }

        }
        

    }
    
    /**
     * Parses the link replies: each connected-port list is decoded into decimal port ids and
     * stored per port. A reply with a row error is not parsed, and neither is one with fault code
     * 38662.
     */
    @SuppressWarnings("unchecked")
    private int handleLptLinkList(Operation operation, HashMap lptLinkList, ArrayList rowErrorList) {

        Output[] outputArr = operation.getOutput();

        String port = "";
        String portNumber = "";
        String portList = "";
        int retCode = 2;
        
        for (int j = 0; j < outputArr.length; j++) {
            
            Output output = outputArr[j];

            // The fault code is parsed as an integer and overwritten on each output, so only the
            // last output's code is returned.
            retCode = new Integer(output.getFault()[0].getCode());
            
            RowParams errRow = null;
            
            errRow = TEIPUtils.handleRowError(output);
            
            if (null != errRow) {
                rowErrorList.add(errRow);
                
            } else {
                
                if (38662 != retCode) { 
                    port = output.getPartValue("port");
                    portNumber = output.getPartValue("portNumber");
                    portList = output.getPartValue("portList");

                    // A portNumber of "0" leaves the port out of the map, so handleMessage gives
                    // it a placeholder row.
                    if (!"0".equals(portNumber)) {
                        // Each connected port is a 4-digit hex id; entries are 6 characters apart
                        int portCount = Integer.parseInt(portNumber);
                        String[] connectPorts = new String[portCount];
                        int temp = 0;
                        
                        String tempNumber = "";
                        
                        // For portNumber "2" the loop reads characters 0 to 4 and 6 to 10. Hex
                        // "0010" becomes "16" and hex "8001" becomes "32769", which is VCTRUNK1.
                        // portList must hold at least 6*(count-1)+4 characters, or substring
                        // throws.
                        for (int i = 0, p = 0; i < portCount; i++, p = p + 6) {
                            tempNumber = portList.substring(p, p + 4);
                            
                            temp = Integer.parseInt(tempNumber, 16);
                    
                            connectPorts[i] = String.valueOf(temp);
                        }
                        
                        // A later reply for the same port replaces the earlier list.
                        lptLinkList.put(port, connectPorts);
                    }
                }
            }
            

        }
        
        return retCode;

    }
    
    /**
     * Uses the same output loop as the link handler but stores the delayTime string per port,
     * unconverted.
     */
    @SuppressWarnings("unchecked")
    private int handleDelayTime(Operation operation, HashMap lptDelayTimeList, ArrayList rowErrorList) {

        Output[] outputArr = operation.getOutput();

        String port = "";
        String delayTime = "";
        int retCode = 2;
        
        for (int j = 0; j < outputArr.length; j++) {
            
            Output output = outputArr[j];
            
            retCode = new Integer(output.getFault()[0].getCode());
            
            RowParams errRow = null;
            
            errRow = TEIPUtils.handleRowError(output);
            
            if (null != errRow) {
                rowErrorList.add(errRow);
                
            } else {
                
                if (38662 != retCode) { 
                    port = output.getPartValue("port");
                    delayTime = output.getPartValue("delayTime");
    
                    lptDelayTimeList.put(port, delayTime);
                }
            }

        }
        
        return retCode;

    }
    
    /**
     * Uses the same output loop but stores the carryMode string per port. handleOutput reads it
     * only for VCTRUNK ids.
     */
    @SuppressWarnings("unchecked")
    private int handleCarryMode(Operation operation, HashMap lptCarryModeList, ArrayList rowErrorList) {

        Output[] outputArr = operation.getOutput();

        String port = "";
        String carryMode = "";   
        
        int retCode = 2;
        
        for (int j = 0, i = 0; j < outputArr.length; j++, i=i+2) {
            
            Output output = outputArr[j];
            
            retCode = new Integer(output.getFault()[0].getCode());
            
            RowParams errRow = null;
            
            errRow = TEIPUtils.handleRowError(output);
            
            if (null != errRow) {
                rowErrorList.add(errRow);
                
            } else {
                
                if (38662 != retCode) { 
                    port = output.getPartValue("port");
                    carryMode = output.getPartValue("carryMode");
    
                    lptCarryModeList.put(port, carryMode);
                }
            }

        }
        
        return retCode;

    }
    
    /**
     * Builds the "portId-portName" list for a slot: the MAC ports named by getMACName, then the
     * VCTRUNK ports named by getVCTrunkName. An empty slot gives an empty list.
     */
    private ArrayList getEthBoardInfo(int neID, int slotID) {
        ArrayList portList = new ArrayList();
        int portid = -1;
        String portName = "";

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        if (null == configurDataMgr.getBoard(neID, slotID)) {
            // If the board does not exist, then there is no port
            return portList;
        }
        
        // Obtain the type of service board
        int boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();

        // MAC ports
        ArrayList macPortList = getMacPortList(neID, boardType);

        int len = macPortList.size();

        for (int i = 0; i < len; i++) {
            // Elements are converted through toString, so any type whose text is a decimal id
            // works here.
            portid = Integer.parseInt(macPortList.get(i).toString());
            portName = TEConfigurationDataMgr.getMACName(portid);
            portList.add(portid + "-" + portName);
        }

        // VCtrunk port
        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(neID, slotID,
                boardType);
        int vcLen = vcPortList.size();

        for (int i = 0; i < vcLen; i++) {
            portid = Integer.parseInt(vcPortList.get(i).toString());
            // VCTRUNK names are looked up by the id minus 32768, so id 32769 is looked up as 1.
            portName = TEConfigurationDataMgr.getVCTrunkName(portid - VCTRUNK);
            portList.add(portid + "-" + portName);
        }
        return portList;

    }
    
    /**
     * Returns the MAC ports of the board that exist on the NE, or all MAC
     * ports of the board type if none could be confirmed.
     * 
     * @param neID int
     * @param boardType int
     * @return ArrayList
     */
    private ArrayList getMacPortList(int neID, int boardType) {
        // These are all MAC ports for the board type; the existence query below may narrow them.
        ArrayList allPortList = TEConfigurationDataMgr.getInstance().getETHMACPort(neID,
                boardType);

        // get the exist port list from the allPortList;
        ArrayList existPortList = getExistPortList(neID, allPortList);

        // An empty result means either no port was confirmed or the query failed, and both fall
        // back to the full list.
        if (existPortList.isEmpty()) {
            return allPortList;
        } else {
            return existPortList;
        }
    }

    /**
     * Builds one NSCMD_CFG_GET_PORT operation per candidate port and sends them in one batch. It
     * returns the ids whose first output has fault code "0", and an empty list on any failure.
     */
    private ArrayList getExistPortList(int neID, ArrayList portList) {
        try{
        
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            
            ArrayList operationList = new ArrayList();
            
            Operation portOperation = definitions
                    .getOperation("NSCMD_CFG_GET_PORT");
            // get input part of the operation and set value.
            Input input = portOperation.getInput();
            // The slot comes from the slotID field, not from a parameter, so
            // performBussinessProcess must have run first.
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(this.slotID));
            part = input.getPart("portID");
            int size = portList.size();
            
            for (int i = 0; i < size; i++) {
                // Candidates must be Integer objects; any other type throws ClassCastException,
                // which the catch turns into an empty list and so a fallback to all ports.
                part.setValue(String.valueOf(((Integer) portList
                        .get(i)).intValue()));
                // The shared portID part is set before each clone, which gives one operation per
                // candidate port.
                operationList.add(portOperation.clone());
            }
            
            // send command
            
            ArrayList returnList = new ArrayList();
            // With no candidates, nothing is sent to the NE.
            if (operationList.size() == 0) {
                return returnList;
            }
            int ret = TENECommMgr.getInstance()
                    .sendCommand(neID, operationList, 10).retCode;

            // If the batch as a whole fails, returnList stays empty and the caller uses all ports.
            if (ret == 0) {
                // traverse the operationList

                int len = operationList.size();
                for (int j = 0; j < len; j++) {
                    Operation resultOperation = (Operation) operationList.get(j);
                    if (String.valueOf(0).equals(resultOperation.getOutput()[0].getFault()[0].getCode())) {
                        String portId = resultOperation.getOutput()[0].getPartValue("portID");
                        returnList.add(Integer.valueOf(portId));
                    }
                }

            }
            

            return returnList;
        }catch(Exception ex){
            // Any exception, for example from parsing the definitions or a non-numeric portID,
            // also gives an empty list.
            return new ArrayList();
        }
    }
    
    /**
     * Writes one row per connected port. Source port "3" linked to "32769" gives port "PORT3" with
     * carry mode "2", and desPort "VCTRUNK1" with the carry mode stored under "32769".
     */
    @SuppressWarnings("rawtypes")
    private void handleOutput(String portid, HashMap<String, String[]> lptLinkList, HashMap<String, String> lptDelayTimeList, HashMap<String, String> lptCarryModeList, BussinessParams bussinessParams) {

        // The caller checks containsKey first, so this array is present; each element is a decimal
        // id built by handleLptLinkList.
        String[] connctPorts = lptLinkList.get(portid);
        
        RowParams rowparams = null;
        Param param = null;
        
        for (String tempPortId : connctPorts) {
        
            rowparams = new RowParams();
            param = new Param("portid", portid);  
            rowparams.addParam(param);
            
            
            if (Integer.parseInt(portid) < VCTRUNK) {
                param = new Param("port", "PORT" + portid);
                rowparams.addParam(param);
                
                param = new Param("lptCarryMode", NONE);
                rowparams.addParam(param);
                
            } else {
                param = new Param("port", "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK));
                rowparams.addParam(param);
                
                // If no carry-mode reply arrived for this VCTRUNK, the value is null.
                param = new Param("lptCarryMode", lptCarryModeList.get(portid));
                rowparams.addParam(param);
                
            }
            
            // The delay time is looked up by the source port id; if no delay reply arrived for it,
            // the value is null.
            param = new Param("portDlayTime", lptDelayTimeList.get(portid));  
            rowparams.addParam(param);
        
            
            param = new Param("desPortid", tempPortId);  
            rowparams.addParam(param);
            
            
            if (Integer.parseInt(tempPortId) < VCTRUNK) {
                
                param = new Param("desPort", "PORT" + tempPortId);
                rowparams.addParam(param);
                
                param = new Param("desPortCarryMode", NONE);
                rowparams.addParam(param);
                
                
            } else {
                
                param = new Param("desPort", "VCTRUNK" + (Integer.parseInt(tempPortId) - VCTRUNK));
                rowparams.addParam(param);
                
                param = new Param("desPortCarryMode", lptCarryModeList.get(tempPortId));
                rowparams.addParam(param);
                
            }
            
            bussinessParams.addRowParams(rowparams);
            
        }
    }
    
     
    /**
     * Writes a single row for a port without a link: every LPT column is "-". Unlike linked rows,
     * it also carries the NE name.
     */
    private void handleOutput(String portid, BussinessParams bussinessParams) {

        RowParams rowparams = new RowParams();
        Param param = new Param("portid", portid);  
        rowparams.addParam(param);    
            
            
        // Ids below 32768 are shown as PORT plus the id; others as VCTRUNK plus the id minus
        // 32768.
        if (Integer.parseInt(portid) < VCTRUNK) {
            param = new Param("port", "PORT" + portid);
            rowparams.addParam(param);
        } else {
            param = new Param("port", "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK));
            rowparams.addParam(param);
        }
        
        param = new Param("portDlayTime", NOVALUE);  
        rowparams.addParam(param);
        
        param = new Param("lptCarryMode", NOVALUE);  
        rowparams.addParam(param);
    
        
        param = new Param("desPortid", NOVALUE);  
        rowparams.addParam(param);
    
        
        param = new Param("desPort", NOVALUE);  
        rowparams.addParam(param);
    
        
        param = new Param("desPortCarryMode", NOVALUE);  
        rowparams.addParam(param);
    
        
        param = new Param("nename", TENEListMgr
                .getInstance().getNE(neid).getNEName());
        rowparams.addParam(param);
    
        bussinessParams.addRowParams(rowparams);
        
    }
         
    /**
     * This function is to handle the QUERY_PTMPLPT case desc info.
     * 
     * @param rowparams
     *            RowParams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {

        // The path is built from ip, ngwdm, the resource profile path and lptmanagement, ending in
        // lptmanagement_ plus the current language and .ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ngwdm")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("lptmanagement").append(File.separator).append("lptmanagement_").
                append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Loaded on every call, so a change of language is picked up the next time the log text is
        // built.
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        // The slotid and port values are read from the first input row, the same row
        // performBussinessProcess read.
        Param[] params = inputData.getBussinessParams().getRowParams(0)
                .getParam();
        // The log text starts with the QUERY_PTMPLPT resource string and a space;
        // TEIPUtils.getMainPTLogInfo appends the rest.
        strBuf.append(res.getString("QUERY_PTMPLPT")).append(" ");

        String slotid = Datainterface.getParam(params, SLOT_ID_PARAM)
                .getValue();
        String port = Datainterface.getParam(params, "port").getValue();

        return TEIPUtils.getMainPTLogInfo(strBuf, res, neid, slotid, port, null,
                null);
        
    }
}
