package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * <p>Title: TEQueryIFMode class</p>
 * <p>Description: The class of query IF working mode information</p>
 */
public final class TEQueryIFMode {
    
    /** the port parameter */
    private static final int PARAM_IFPORT = 0;
    
    /** the time out when excute Uscrip */
    private static final int QXEXEC_TIMEOUT = 10;
    
    /**
     * <p>Description: get the IF working mode error </p>
     */
    private static final int ERROR_WORKMODE = 0;
    
    /**
     * <p>Description: get the IF SDH working mode </p>
     */
    private static final int IFMODE_SDH_MODE = 7;
    
    /**
     * <p>Description: get the IF PDH working mode start of mode1 </p>
     */
    private static final int IFMODE_PDH_MODE1_START = 1;
    
    /**
     * <p>Description: get the IF PDH working mode end of mode1 </p>
     */
    private static final int IFMODE_PDH_MODE1_END = 4;
    
    /**
     * <p>Description: the IF PDH working mode1 </p>
     */
    private static final int IFMODE_PDH_MODE1 = 1;
    
    /**
     * <p>Description: get the IF PDH working mode start of mode2 </p>
     */
    private static final int IFMODE_PDH_MODE2_START = 5;
    
    /**
     * <p>Description: get the IF PDH working mode end of mode2 </p>
     */
    private static final int IFMODE_PDH_MODE2_END = 6;
    
    /**
     * <p>Description: get the IF PDH working mode end of mode2 </p>
     */
    private static final int IFMODE_PDH_MODE2_END_2 = 24;
    
    /**
     * <p>Description: get the IF PDH working mode start of mode2 </p>
     */
    private static final int IFMODE_PDH_MODE2_START_2 = 16;
    
    /**
     * <p>Description: the IF PDH working mode2 </p>
     */
    private static final int IFMODE_PDH_MODE2 = 2;
    
    /**
     * <p>Description: get the IF PDH working mode start of mode3 </p>
     */
    private static final int IFMODE_PDH_MODE3_START = 8;
    
    /**
     * <p>Description: get the IF PDH working mode end of mode3 </p>
     */
    private static final int IFMODE_PDH_MODE3_END = 15;
    
    /**
     * <p>Description: the IF PDH working mode3 </p>
     */
    private static final int IFMODE_PDH_MODE3 = 3;

    /**
     * This method is to query IF working mode
     * @param neid int
     * @param slotidList ArrayList
     * @return ArrayList
     */
    @SuppressWarnings("rawtypes")
    public static ArrayList queryIFWorkMode(final int neid, final ArrayList slotidList) {
        // A null slot list returns null, while a list with no IF boards returns an empty list.
        // Callers have to handle both cases.
        Logger log = TELogFactory.getNormalLogger();
        //return   valueList
        ArrayList workModeList = null;
        if (slotidList == null) {
            log.error("slot input List box is null!");
            return workModeList;
        }
        //the work mode list type
        workModeList = new ArrayList();
        //the slots of the IF boards
        ArrayList IFboardList = new ArrayList();
        //the operation list
        ArrayList OperationList = new ArrayList();
        
        //get the integer object of slotid list to insert IFboardList
        int isize = slotidList.size();
        for (int i = 0; i < isize; i++) {
            // Each element must be an Integer. Any other type throws ClassCastException, and null
            // throws NullPointerException when unboxed.
            int slotid = (Integer) slotidList.get(i);
            TEBoard tboard = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            // Slots with no board, or with a board that is not an IF board, are skipped without
            // any log entry.
            if (tboard != null && TEConfigurationDataMgr.getInstance()
                                                                 .isIFboard(tboard.getBoardType())) {
             IFboardList.add(slotid);
            }   
        }
        if (IFboardList.isEmpty()) {
            return workModeList;
        } 
        //add the operation in the  inputparam object to  operationList object
        int ksize = IFboardList.size();
        for (int k = 0; k < ksize; k++) {
            int slotid = (Integer) IFboardList.get(k);
            // All slots go to the NE in one batch with the port fixed at PARAM_IFPORT (0). Unlike
            // the single-port overload, a null operation here is not checked.
            Operation oper = TECreateObjectFactory.getOperation(neid, 
                                                              "NSCMD_CFG_GET_RADIO_IFMODE");
            oper.getInput().setPartValue(
                                               "slotid",
                                               String.valueOf(slotid));
            oper.getInput().setPartValue(
                                               "port",
                                               String.valueOf(PARAM_IFPORT));
            OperationList.add(oper);
        }
        
        //excute dynamic interface and return the result
        int result = TECommuNEMgr.getInstance().sendCommand(neid, OperationList, 
                                                      QXEXEC_TIMEOUT, null).retCode;  
        // On a non-zero return code the result is an empty list and no error is logged.
        if (result == 0) {
            
            //get the operation in the list to judge the fault 
            int ksize1 = OperationList.size();
            for (int k = 0; k < ksize1; k++) {
                Operation optemp = (Operation) OperationList.get(k);
                //get the output list 
                Output[] output = optemp.getOutput();
        
                int kisize = output.length; 
                for (int ki = 0; ki < kisize; ki++) {
                    
                    //get the  fault list
                    Fault[] faultArr = output[ki].getFault();
                    //initial code value
                    int code = -1; 
                    //get the fault's length to judge its code
                    for (int j = 0, len2 = faultArr.length; j < len2; j++) {
                        Fault fault = faultArr[j];
                        code = Integer.parseInt(fault.getCode());
                        if (code != 0) {
                            break;
                        }
                    }
                    if (code == 0) {
                        if (output[ki].getPartValue("W32PORT_ATTR_RADIOWORKMODE") == null
                                 || "".equals(output[ki].getPartValue(
                                  "W32PORT_ATTR_RADIOWORKMODE").trim())) {
                            continue;
                        }
                        //get the ouput parameter information 
                        int slotid = Integer.parseInt(
                                                output[ki].getPartValue(
                                                "slotid"));
                        int portid = Integer.parseInt(
                                                output[ki].getPartValue(
                                                "port"));
                        int ifMode = Integer.parseInt(
                                                output[ki].getPartValue(
                                                "W32PORT_ATTR_RADIOWORKMODE"));
                        //add to the restlit  list
                        TEIFboard ifboard  = new TEIFboard(neid, slotid, portid, ifMode);
                        workModeList.add(ifboard);
                    }
                }
            }
        }
        return workModeList;
    }

    /**
     * This method is to query IF working mode(neid, slot, port)
     * @param neid int
     * @param slotid int
     * @param port int
     * @return int
     */
    public static int queryIFWorkMode(final int neid, final int slotid, final int port) {
        Logger log = TELogFactory.getNormalLogger();
        TEBoard tboard = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // ERROR_WORKMODE (0) is returned for every failure: no board, not an IF board, operation
        // creation failed, send failed, or no usable output. Callers cannot tell these cases
        // apart.
        if (tboard == null || !TEConfigurationDataMgr.getInstance().isIFboard(tboard.getBoardType())) {
            return ERROR_WORKMODE;
        }
        //the input list
        ArrayList OperationList = new ArrayList();
        //the operation object define
        Operation oper = null;
        try {
            // Only creating the operation is inside the try; exceptions from sending or parsing
            // reach the caller.
            oper = TECreateObjectFactory.getOperation(neid, 
                                                              "NSCMD_CFG_GET_RADIO_IFMODE");
            if (oper == null) {
                return ERROR_WORKMODE;
            }
        } catch (Exception e) {
            log.error("query IF board working mode,(neid,slot,port) Parse Qx description file fail!", e);
            return ERROR_WORKMODE;
        }
        //set the operation instance the parameter
        oper.getInput().setPartValue(
                                           "slotid",
                                           String.valueOf(slotid));
        oper.getInput().setPartValue(
                                           "port",
                                           String.valueOf(port));
        //add operation instance to the list
        OperationList.add(oper);
        //excute dynamic interface and return the result
        int result = TECommuNEMgr.getInstance().sendCommand(neid, OperationList, 
                                                          QXEXEC_TIMEOUT, null).retCode;  
        if (result == 0) {
                        
            //get the operation in the list to judge the fault 
            Output[] output = ((Operation) OperationList.get(0)).getOutput();
            int kisize = output.length; 
                    // The mode from the first fault-free output that has a non-blank value is
                    // returned. Outputs without one are skipped.
                    for (int ki = 0; ki < kisize; ki++) {
                    
                        //get the  fault list
                        Fault[] faultArr = output[ki].getFault();
                        //initial code value
                        int code = -1; 
                        //get the fault's length to judge its code
                        for (int j = 0, len2 = faultArr.length; j < len2; j++) {
                            Fault fault = faultArr[j];
                            code = Integer.parseInt(fault.getCode());
                            if (code != 0) {
                                break;
                            }
                        }
                        if (code == 0) {
                            // A blank or missing mode value is skipped rather than parsed, so this
                            // avoids a NumberFormatException for those cases only.
                            if (output[ki].getPartValue("W32PORT_ATTR_RADIOWORKMODE") == null
                                     || "".equals(output[ki].getPartValue(
                                      "W32PORT_ATTR_RADIOWORKMODE").trim())) {
                                continue;
                            }
                            //return the ifmode information
                            int ifMode = Integer.parseInt(
                                            output[ki].getPartValue(
                                            "W32PORT_ATTR_RADIOWORKMODE"));
                        
                            return ifMode; 
                        } 
                        
                    }
        }
        return ERROR_WORKMODE;        
    }
    /**
     * This method is to judge the port whether is SDH mode 
     * @param neid int
     * @param slotid int
     * @param port int
     * @return true if it is SDH mode
     */
    public static boolean isSDHMode(final int neid, final int slotid, final int port) {
        // Each call sends a query to the NE. isSDHMode, isPDHMode and getPDHMode each make their
        // own round trip.
        int ifmode = queryIFWorkMode(neid, slotid, port);
        return ifmode == IFMODE_SDH_MODE;
    }
    /**
     * This method is to judge the port whether is PDH mode 
     * @param neid int
     * @param slotid int
     * @param port int
     * @return true if it is PDH mode
     */
    public static boolean isPDHMode(final int neid, final int slotid, final int port) {
        int ifmode = queryIFWorkMode(neid, slotid, port);
        // The result is PDH only when the query succeeded, the slot is an SDH line board and the
        // mode is not 7. Any other mode value counts as PDH.
        return ifmode > ERROR_WORKMODE 
                   && TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotid)
                                                   && ifmode != IFMODE_SDH_MODE;
    }
                            
    /**
     * This method is to get PDH mode
     * @param neid int
     * @param slotid int
     * @param port int
     * @return int
     */
    public static int getPDHMode(final int neid, final int slotid, final int port) {
        int pdhMode = ERROR_WORKMODE;
        int ifmode = queryIFWorkMode(neid, slotid, port);
        // A failed query or a board that is not an SDH line board gives 0.
        if (ifmode <= ERROR_WORKMODE
              || !TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotid)) {
            return pdhMode;
        }
        
        // Mode values map as 1–4 to 1, 5–6 and 16–24 to 2, and 8–15 to 3. For example, 12 gives 3.
        // Values 7 and anything above 24 fall through and give 0.
        if (ifmode >= IFMODE_PDH_MODE1_START && ifmode <= IFMODE_PDH_MODE1_END) {
            pdhMode = IFMODE_PDH_MODE1;
        } else if ((ifmode >= IFMODE_PDH_MODE2_START 
                        && ifmode <= IFMODE_PDH_MODE2_END)
                            || ((ifmode >= IFMODE_PDH_MODE2_START_2 
                                        && ifmode <= IFMODE_PDH_MODE2_END_2))) {
            pdhMode = IFMODE_PDH_MODE2;
        } else if (ifmode >= IFMODE_PDH_MODE3_START && ifmode <= IFMODE_PDH_MODE3_END) {
            pdhMode = IFMODE_PDH_MODE3;
        }
        return pdhMode;
    }
}
