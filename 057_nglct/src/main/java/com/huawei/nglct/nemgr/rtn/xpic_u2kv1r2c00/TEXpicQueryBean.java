/*
 * Turns the device's answer to an XPIC group query into display rows and builds the matching
 * operation-log text. handleMessage converts the operations into outputData and walks its rows
 * from last to first. Each row whose activeFlag is 3 gets a group capacity from
 * queryXpicGroupCapacity, which calls queryXPICByIdx once per polarization; each call sends its
 * own batch of three operations and matches bandwidth and modulation mode against a capacity
 * table. The same rows also get board and port names, and their power, frequency and threshold
 * values are rescaled. queryXPICByIdx, processThreshold and getBoardName use the inherited neid
 * field, whereas handleMessage uses its neid argument.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.nemgr.rtn.xpic.TEGetXpicInfoFromDB;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * XPIC Query
 */

public class TEXpicQueryBean extends TENEExplorerBean {
    /**
     * Read once, when the class loads, so STRING_SOURCE points to one language's resource file for
     * the life of the process.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Path to RES
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * XPIC INI
     */
    private static final String STRING_SOURCE = BASE_PATH + "xpic" + File.separator + "xpicres_" + LANGUAGE + ".ini";

    /**
     * RF XPIC query
     * 
     * @param rowparams row holding the group and port parameters
     * @return capacity of the port, 0 = failure
     */
    private int queryXPICByIdx(RowParams rowparams, String hpb, String hpp) {
        // Every failure inside this block makes the method return 0, including missing params, a
        // null description or a capacity that does not parse.
        try {
            // The parameter names come from the caller so one method serves both polarizations; an
            // absent param gives null here and the exception is caught below.
            Param hPolarBdid = rowparams.getParam(hpb);
            Param hPolarPortid = rowparams.getParam(hpp);
            Param groupid = rowparams.getParam("groupid");
            // The capacity table is looked up by slot and port, but the bandwidth and the ACM
            // parameters are looked up by group.
            Operation queryXPICOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ACM_ALLCAPACITY");
            Operation queryBANDWIDTHOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XPIC_BANDWIDTH");
            Operation queryMODEOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XPIC_ACM_PARAM");
            Input queryXPICinput = queryXPICOper.getInput();
            Input queryBANDWIDTHinput = queryBANDWIDTHOper.getInput();
            Input queryMODEinput = queryMODEOper.getInput();
            queryXPICinput.setPartValue("slotid", hPolarBdid.getValue());
            queryXPICinput.setPartValue("port", hPolarPortid.getValue());
            queryBANDWIDTHinput.setPartValue("groupid", groupid.getValue());
            queryMODEinput.setPartValue("groupid", groupid.getValue());
            // All three operations go out in one sendMessage call, and any nonzero return code
            // means none of their outputs are read.
            ArrayList queryXPICOperationList = new ArrayList();
            queryXPICOperationList.add(queryXPICOper);
            queryXPICOperationList.add(queryBANDWIDTHOper);
            queryXPICOperationList.add(queryMODEOper);
            int retCode = sendMessage(neid, queryXPICOperationList);
            if (retCode != 0)
            {
                TELogFactory.getNormalLogger().error("query XPIC By Index fail! retCode");
                return 0;
            }
            // All capacity outputs are merged into one map, and a later duplicate key overwrites
            // an earlier one.
            int count = queryXPICOper.getOutputCount();
            Map<String, String> capMap = new HashMap<>();
            for (int i = 0; i < count; i++) {
                String cap = queryXPICOper.getOutput(i).getPart("capacity").getValue();
                TELogFactory.getNormalLogger().info("query0000 capacity from dev = " + cap);
                if (null != cap) {
                    // Only a string without a colon is passed through getDisplayString, which is
                    // then expected to yield the colon-delimited form.
                    if(!cap.contains(":")){
                        cap = getDisplayString(cap.trim()).trim();
                    }
                    // Entries are split on ';' and each entry on ':'. Only the text before the
                    // first colon (trimmed) and the text between the first and second colon are
                    // kept. For example "K:0,M1,40M%1,M2,80M" maps K to "0,M1,40M%1,M2,80M", and
                    // an entry without a colon is skipped.
                    String[] rowOutput = cap.split(";");
                    for (int k = 0; k < rowOutput.length; k++) {
                        String[] ss = rowOutput[k].split(":");
                        if (ss.length > 1) {
                            ss[0] = ss[0].trim();
                            capMap.put(ss[0], ss[1]);
                        }
                    }
                }
            }
            String capacity = "";
            // Only the first bandwidth output is read, and a null value fails the query.
            String bandWidth = queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").getValue();
            if (bandWidth ==null){
                return 0;
            }
            // For an NE that has the not-support-56M attribute, codes 6 and 23 are treated as code
            // 2. The operation's own output is rewritten as well, so later readers of it see 2.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M") && (bandWidth.equals("6") || bandWidth.equals("23"))) {
                        bandWidth = "2";
                        queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").setValue("2");
                     }
                     // The bandwidth code is turned into its script description, which must equal
                     // a key parsed from the capacity string; if no key matches, capacity is null
                     // and the method returns 0.
                     String tempbandWidthValue = TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(bandWidth); // parse radio bandwidth
                     capacity = capMap.get(tempbandWidthValue ); // Corresponding capacity
                     TELogFactory.getNormalLogger().info("query0000 capMap=" + capMap + ",bandWidth=" + bandWidth + ",tempbandWidthValue=" + tempbandWidthValue + ",capacity=" + capacity);
                     if (null == capacity){ 
                        return 0;
                     }
                     // Mode entries are split on '%' and their fields on ','. An entry needs at
                     // least three fields: the second is the mode name and the third is the
                     // capacity, and shorter entries are skipped.
                     String[] modeStrs = capacity.split("%");
                     Map<String, String> mMap = new HashMap<>();
                     TELogFactory.getNormalLogger().info("query0000 capMap=" + capMap + ",bandWidth=" + bandWidth + ",tempbandWidthValue=" + tempbandWidthValue + ",capacity=" + capacity);
                     for (String string : modeStrs) {
                         String[] mds = string.split(",");
                         if (mds.length > 2) {
                             mMap.put(mds[1], mds[2]); // mode -> capacity
                         }
                     }
                     Output output = queryMODEOper.getOutput(0);
                     String enable = output.getPart("acmenable").getValue();
                     String peakmod = output.getPart("peakmod").getValue();
                     String manualmod = output.getPart("manualmod").getValue();
                     // An acmenable of exactly "1" selects peakmod; any other value, null
                     // included, selects manualmod.
                     String res = "1".equals(enable) ? peakmod : manualmod; // value of peak mode = key of Map;
                     if (res == null) {
                         return 0;
                     }
                     String tempModeValue = TEIfCfgDataMgr.getInstance().getModeScriptDescrip(res); // Mode
                     // Only the looked-up name is upper-cased. The mMap keys are used as the
                     // device sent them, so the lookup works only when they are already
                     // upper-case.
                     tempModeValue = tempModeValue.toUpperCase();
                     String capvalue = mMap.get(tempModeValue);
                     if (capvalue == null) {
                         return 0;
                     }
                     capvalue = capvalue.trim();
                     // The last character is dropped before parsing, so "150M" gives 150. An empty
                     // value makes substring throw, and the exception is caught as a failure.
                     int cpt = Integer.valueOf(capvalue.substring(0, capvalue.length() - 1)); // strip unit suffix
                     
                     return cpt;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("query XPIC By Index fail!", e);
            return 0;
        }
    }
    /**
     * The input is first passed through delInvalidSeq and the result then through ascStrToStr.
     */
    private static String getDisplayString(String input) {
         return TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input));
     }
    /**
     * Query XPIC capacity
     * 
     * @param rowParams Rows of parameters
     * @return total capacity of both polarizations, 0 = failure
     */
    private int queryXpicGroupCapacity(RowParams rowParams) {
        // Each polarization sends its own batch, so the group bandwidth and mode are queried
        // twice. A failed side contributes 0, so one failure yields only the other side's capacity
        // and two failures yield 0.
        int hcpt = queryXPICByIdx(rowParams, "hPolarBdid", "hPolarPortid");
        int vcpt = queryXPICByIdx(rowParams, "vPolarBdid", "vPolarPortid");
        return hcpt + vcpt;
    }
    
    /**
     * Overrides the base handler, rewriting outputData in place for the view.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // outputData is an inherited field; everything below mutates the object stored here.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList); // Convert data
        // Processing  the data
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams[] rowdatas_rtn = outputData.getBussinessParams().getRowParams();
            // Walks backwards so that removeRowParams(i) cannot shift rows that are still to be
            // visited.
            for (int i = rowdatas_rtn.length - 1; i >= 0; i--) {
                // A row without activeFlag is left untouched. A non-numeric activeFlag throws out
                // of this method, because no try covers the parse.
                Param para = rowdatas_rtn[i].getParam("activeFlag");
                if (para != null) {
                    int activeFlag = 0;
                    activeFlag = Integer.parseInt(para.getValue());
                    if (3 == activeFlag) {
                        // Query XPIC capacity
                        para = rowdatas_rtn[i].getParam("W32PORT_ATTR_XPIC_CAPACITY");
                        // The capacity is computed even when the param already exists, and a
                        // failed query shows as "0M".
                        int capacity = queryXpicGroupCapacity(rowdatas_rtn[i]);
                        if (para == null) {
                            para = new Param();
                            para.setName("W32PORT_ATTR_XPIC_CAPACITY");
                            para.setValue(capacity + "M");
                            rowdatas_rtn[i].addParam(para);
                        } else {
                            para.setValue(capacity + "M");
                        }
                        try {
                            // The capacity is written to the database only in integrated status.
                            // Any exception, such as a missing groupid, is logged and the row is
                            // still processed.
                            if(TESysManagerBean.getInstance().isIntegratedStatus()){
                                int groupid = Integer.parseInt(rowdatas_rtn[i].getParam("groupid").getValue()); 
                                TEGetXpicInfoFromDB xpicInfo = new TEGetXpicInfoFromDB();
                                xpicInfo.UpdateCapcityMO(neid, groupid, capacity);
                            }
                        } catch (Exception e) {
                            TELogFactory.getNormalLogger().error("update capacity error");
                        }
                        
                        // -1 marks a slot that was not resolved, and it blocks the port-name
                        // lookup for that side.
                        int hSlotid =  -1;
                        int vSlotid = -1;
                        para = rowdatas_rtn[i].getParam("hPolarBdid");
                        if (isValidParam(para)) {
                            int id = Integer.parseInt(para.getValue());
                            hSlotid = id;
                            // The board type and name are added as new params next to the raw slot
                            // id.
                            int hBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,hSlotid);
                            rowdatas_rtn[i].addParam("hBoardType", String.valueOf(hBoardType));
                            rowdatas_rtn[i].addParam("hBoardName", getBoardName(id));
                        }
                        para = rowdatas_rtn[i].getParam("vPolarBdid");
                        if (isValidParam(para)) {
                            int id = Integer.parseInt(para.getValue());
                            vSlotid = id;
                            int vBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, vSlotid);
                            rowdatas_rtn[i].addParam("vBoardType", String.valueOf(vBoardType));
                            rowdatas_rtn[i].addParam("vBoardName", getBoardName(id));
                        }

                        para = rowdatas_rtn[i].getParam("hPolarPortid");
                        if (isValidParam(para) && hSlotid != -1) {
                            int id = Integer.parseInt(para.getValue());
                            int hBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, hSlotid);
                            // The port name is resolved with the fixed port type 1802 and the
                            // board type looked up again for the same slot.
                            String portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, hSlotid, hBoardType, id, 1802);
                            rowdatas_rtn[i].addParam("hPortName", portName);
                        }
                        para = rowdatas_rtn[i].getParam("vPolarPortid");
                        if (isValidParam(para) && vSlotid != -1) {
                            int id = Integer.parseInt(para.getValue());
                            int vBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, vSlotid);
                            String portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, vSlotid, vBoardType, id, 1802);
                            rowdatas_rtn[i].addParam("vPortName", portName);
                        }
                        
                        // Process power parameters
                        para = rowdatas_rtn[i].getParam("transmitPower");
                        // The raw value is parsed as BigInteger and cut to 16 bits, so it is read
                        // as signed: "65526" becomes -10 and is stored in place as "-1.0".
                        if (isValidParam(para)){
                            String transmitPower = para.getValue();
                            int temp = (new BigInteger(transmitPower)).intValue();
                            short value = (short) temp;
                            para.setValue(Float.toString(value / 10.0f));                           
                        }
                        
                        para = rowdatas_rtn[i].getParam("maxTransmitPower");
                        if (isValidParam(para)) {
                            // The scaled copy is added under the original name before the raw
                            // param is renamed with an Org suffix, so the row keeps both values.
                            addPowerParam(rowdatas_rtn[i], para, "maxTransmitPower");                           
                            para.setName("maxTransmitPowerOrg");
                        }                        
                        // Process frequency parameters
                        para = rowdatas_rtn[i].getParam("transmitFrequency");
                        if (isValidParam(para)){
                            // The same add-then-rename pattern as power: the divided value takes
                            // the original name and the raw value moves to transmitFrequencyOrg.
                            addFreParam(rowdatas_rtn[i], para, "transmitFrequency"); 
                            para.setName("transmitFrequencyOrg");
                        }                        
                        para = rowdatas_rtn[i].getParam("W32BRD_ATTR_RECEIVEFRE");
                        if (isValidParam(para)) {
                            addFreParam(rowdatas_rtn[i], para, "W32BRD_ATTR_RECEIVEFRE");                            
                            para.setName("W32BRD_ATTR_RECEIVEFREOrg");
                        }
                        para = rowdatas_rtn[i].getParam("trInterval");
                        if (isValidParam(para)){
                            addFreParam(rowdatas_rtn[i], para, "trInterval");                            
                            para.setName("trIntervalOrg");
                        }

                        para = rowdatas_rtn[i].getParam("atpcUpperThreshold");
                        if (isValidParam(para)){
                            // The thresholds are rescaled in place, with no Org copy kept.
                            processThreshold(para);
                            // Adaptive power control upper threshold  
                        }                    
                        para = rowdatas_rtn[i].getParam("atpcLowerThreshold");
                        if (isValidParam(para)) {
                            processThreshold(para);
                       }                    
                    } else {
                        // Rows with activeFlag other than 3 are dropped from the output.
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                    // This step runs for every row that has activeFlag, kept or removed. Codes 7,
                    // 8 and 9 are tagged FCC and every other code ETSI; a non-numeric value
                    // throws.
                    para = rowdatas_rtn[i].getParam("bandwidth");  // FCC/ETSI
                    if( para != null &&  para.getValue() != null &&  !para.getValue().isEmpty()){
                        int tmpbdwidth = Integer.parseInt(para.getValue());
                        if(tmpbdwidth == 9 || tmpbdwidth ==8 ||tmpbdwidth == 7){
                            rowdatas_rtn[i].addParam("ifbdwidthmode", "FCC");
                        }else{
                            rowdatas_rtn[i].addParam("ifbdwidthmode", "ETSI");
                        }
                     // The remap to 2 runs after the tag is chosen, so codes 6 and 23 are still
                     // tagged ETSI.
                     if(TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M") && (tmpbdwidth == 6 || tmpbdwidth == 23)){
                                  para.setValue("2");
                                }
                            
                        }
                }
            }
            try {
                // Removing duplicate errors is best effort; a failure here is logged and
                // outputData keeps its rows.
                distinctErrorCodeItemFilter(outputData);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("handleMessage fail!", e);
            }
        }
    }

    private void processThreshold(Param para) {
        // A pre-configured NE stores the threshold in tenths. Otherwise the value is a 16-bit
        // two's-complement integer, so "65486" becomes (65486 - 65536) / 10 = -5.0.
        if (TENEListMgr.getInstance().getNE(neid).isPreConfig()) {
            para.setValue(String.valueOf(Double.valueOf(para.getValue()) / 10));
        } else {
            para.setValue(String.valueOf((Integer.parseInt(para.getValue()) - 65536.0) / 10));
        }
    }

    /**
     * Uses the same signed 16-bit and tenths conversion as transmitPower, but adds a new param
     * instead of overwriting.
     */
    private void addPowerParam(RowParams rowdata, Param para, String ParamName) {
        String transmitPower = para.getValue();
        int temp = (new BigInteger(transmitPower)).intValue();
        short value = (short) temp;
        rowdata.addParam(ParamName, Float.toString(value / 10.0f));
    }
    
    private void addFreParam(RowParams rowdata, Param para, String ParamName) {
        // Parses as a long and divides by 1000.0, so "7125000" becomes "7125.0".
        long temp= Long.parseLong(para.getValue());     
        rowdata.addParam(ParamName, String.valueOf(temp / 1000.0));
    }

    private boolean isValidParam(Param para) {
        // Accepts any non-null param whose value is not the empty string.
        return para != null && !"".equals(para.getValue());
    }
    /**
     * Get the board type name based on slot
     * @param slotid Slot
     * @return BoardName
     */
    
    private String getBoardName(int slotid){
        // Returns the empty string when the slot has no board, and the log text relies on that for
        // absent ids.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if(board == null){
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
        
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list of six fixed error codes on each call.
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(42752);
        list.add(37898);
        list.add(38737);
        list.add(38669);
        list.add(1090777617);
        return list;
    }

    /**
     * Removes duplicate error codes from the errors of the last row
     * @param output datainterface
     */
    public void distinctErrorCodeItemFilter(Datainterface output) {
        // Returns without work for null input or when there are no rows.
        if (output == null || output.getBussinessParams() == null || output.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        // distinct processing on the RowErrors
        int Paramscount = 0;
        Paramscount = output.getBussinessParams().getRowParamsCount();
        // Only the errors of the last row are checked.
        RowParams rowParams =  output.getBussinessParams().getRowParams()[Paramscount-1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;
        // Compares error codes pairwise, from the end back to the current item, and removes later
        // entries whose code matches the current one. Each removal shortens len, so the outer loop
        // visits fewer entries.
        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];
            // Compare each item
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // The resource file is resolved per NE from the language-specific path, and fieldSet stays
        // empty.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String[] fieldSet = {};
        // The anonymous subclass supplies the description and the detail text, and writeQueryLog
        // is then called with this resource and the empty field set.
        new TEWriteLogCommonImpl() {
           
            public String getOperationDescribtion() {
                // Always returns the empty string as the operation description.
                return "";
            }
            
            private int getIntParamValue(RowParams rowParams,String paramName) {
                // Returns -1 for a missing or empty param, so callers can tell it apart from a
                // real 0; a non-numeric value throws.
                if (rowParams.getParam(paramName) == null){
                    return -1;
                }
                String ParamValue = rowParams.getParam(paramName).getValue();
                if (null != ParamValue && !ParamValue.isEmpty()) {
                    return Integer.parseInt(ParamValue);
                }
                return -1;
            }
            
            
            // Builds a semicolon-separated list of label:value pairs, taking each label from the
            // resource file.
            public String getDetailInfo(int neid, SubFunc subfunc, RowParams rowParams, TEResourceUtil resourceUtil, String[] fieldSet) {
                String des = "";
                int hPolarBdid = getIntParamValue(rowParams, "hPolarBdid");
                int hPolarPortid = getIntParamValue(rowParams, "hPolarPortid");
                int vPolarBdid = getIntParamValue(rowParams, "vPolarBdid");
                int vPolarPortid = getIntParamValue(rowParams, "vPolarPortid");
                int bandwidth = getIntParamValue(rowParams, "bandwidth");
                String transmitFrequency = rowParams.getParam("transmitFrequency") == null ? "" : rowParams.getParam("transmitFrequency").getValue();
                // The receive frequency and trInterval count as absent both when they are missing
                // and when they are empty.
                String trInterval = rowParams.getParam("trInterval") == null || TEStringUtils.isEmpty(rowParams.getParam("trInterval").getValue()) ? "" : rowParams.getParam("trInterval").getValue();
                String cfgFre = rowParams.getParam("W32BRD_ATTR_RECEIVEFRE") == null || TEStringUtils.isEmpty(rowParams.getParam("W32BRD_ATTR_RECEIVEFRE").getValue())?"":rowParams.getParam("W32BRD_ATTR_RECEIVEFRE").getValue();
                String transmitPower = rowParams.getParam("transmitPower") == null ? "" : rowParams.getParam("transmitPower").getValue();
                String maxTransmitPower = rowParams.getParam("maxTransmitPower") == null ? "" : rowParams.getParam("maxTransmitPower").getValue();
                int workStatus = getIntParamValue(rowParams, "workStatus");
                int atpcEnableStatus = getIntParamValue(rowParams, "atpcEnableStatus");
                int atpcAutoEnable = getIntParamValue(rowParams, "atpcAutoEnable");

                // groupid is read without a null check, unlike the other params.
                des = resourceUtil.getString("groupid") + ":" + rowParams.getParam("groupid").getValue() + ";";
                // The bandwidth text is the resource key "bandwidth_" plus the code, so a missing
                // bandwidth looks up "bandwidth_-1".
                des += resourceUtil.getString("bandwidth") + ":" + resourceUtil.getString("bandwidth_" + bandwidth) + ";" + resourceUtil.getString("pDH") + ":";
                // Uses the outer class's getBoardName, which yields "" when no board is found for
                // the slot.
                des += hPolarBdid + "-" + TEXpicQueryBean.this.getBoardName(hPolarBdid) + "-" + hPolarPortid + ";";
                des += resourceUtil.getString("pDV") + ":" + vPolarBdid + "-" + TEXpicQueryBean.this.getBoardName(vPolarBdid) + "-" + vPolarPortid + ";";
                des += resourceUtil.getString("transmitPower") + ":" + transmitPower + "dBm;";
                des += resourceUtil.getString("maxTransmitPower") + ":" + maxTransmitPower + "dBm;";
                des += resourceUtil.getString("transmitFrequency") + ":" + transmitFrequency + "MHz;";
                // The receive frequency is shown when present, and trInterval only when it is
                // absent.
                if(!cfgFre.isEmpty()){
                    des += resourceUtil.getString("W32BRD_ATTR_RECEIVEFRE") + ":" + cfgFre + "MHz;";
                }else{
                    des += resourceUtil.getString("trInterval") + ":" + trInterval  + "MHz;";

                }
                

                // Only 0 and 1 are described; any other value, including -1 for missing, leaves
                // out the work-status entry.
                if (0 == workStatus) {
                    des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("sleep") + ";";
                } else if (1 == workStatus) {
                    des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("shoot") + ";";
                }

                if (0 == atpcEnableStatus) {
                    des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("disable") + ";";
                } else if (1 == atpcEnableStatus) {
                    des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("enable") + ";";

                }

                // The thresholds are logged only when ATPC is enabled and are divided by 10 here;
                // a missing threshold is -1 and prints as -0.1.
                if (1 == atpcEnableStatus) {

                    double atpcUpperThreshold = getValueByParamName(rowParams,"atpcUpperThreshold");
                    double atpcLowerThreshold = getValueByParamName(rowParams,"atpcLowerThreshold");

                    des += resourceUtil.getString("atpcUpperThreshold") + ":" + String.valueOf(atpcUpperThreshold / 10)
                            + "dBm;";
                    des += resourceUtil.getString("atpcLowerThreshold") + ":" + String.valueOf(atpcLowerThreshold / 10)
                            + "dBm;";

                }
                // This is the final entry, so no semicolon follows it; when atpcAutoEnable is
                // neither 0 nor 1, the text ends with the previous entry's semicolon.
                if (0 == atpcAutoEnable) {
                    des += resourceUtil.getString("atpcAutoEnable") + ":" + resourceUtil.getString("disable");
                } else if (1 == atpcAutoEnable) {
                    des += resourceUtil.getString("atpcAutoEnable") + ":" + resourceUtil.getString("enable");
                }

                return des;

            }

            private double getValueByParamName(RowParams rowParams,String atpcThreshold) {
                // -1 is the default returned when the param is absent or its value is empty.
                double value = -1;
                Param atpcThresholdString = rowParams.getParam(atpcThreshold);
                if (null != atpcThresholdString && !atpcThresholdString.getValue().isEmpty()) {
                    value = Double.valueOf(atpcThresholdString.getValue());
                }
                return value;
            }
        }.writeQueryLog(neid, subfunc, inputData, user, ipAddress, outputData, resourceUtil, fieldSet);
    }

}
