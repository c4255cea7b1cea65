/*
 * Turns each row of optical-power business parameters into as many as four ED-ALMTH TL1
 * operations, one per threshold group: expected input power, output alarm thresholds, expected
 * output power and input power alarm thresholds. Each operation is named after the row's mod2
 * value and filled with the row's AID, an ALMTHTYPE and UPTH/DOWNTH values set through setInMsg.
 * For the input-alarm group on NE types other than 66, the ALMTHTYPE comes from the board's
 * general configuration model. For board type 3763, it also depends on the monitoring mod2 the
 * port actually uses. setInMsg refreshes the inherited neType field from the NE list each time it
 * runs.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.opticalpower;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class OpticalPowerSetBean extends TETL1NEExplorerBean {


    /**
     * Operations are returned in row order, and within a row in the fixed order input expected
     * power, output threshold, output expected power, input alarm. A group is emitted only when at
     * least one of its params is present, and each emitted group needs the row to carry mod2 and
     * AID params, since getValue is called on them without a null check.
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        // Stores the slot IDs in the inherited slotIDList, which getPortSupportMod2 later passes
        // to the port-type query.
        slotIDList = getSlotIDFromInputDdata(inputData);
        ArrayList tl1OperList = new ArrayList();
        RowParams rowparams = null;

        if (null == tl1OperNameList) {
            ArrayList tl1List = new ArrayList();

            for (int i = 0, len = subfunc.getQxMappingCount(); i < len; i++) {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }

        for (int row = 0, rowlen = businessparams.getRowParamsCount(); row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            // input power
            TL1Operation setInputOper = null;
            Param inputExportUpth = rowparams.getParam("inputExportUpth");
            Param inputExportDownth = rowparams.getParam("inputExportDownth");
            Param inputExpopr = rowparams.getParam("inputExpopr");
            // Any one of the three params triggers this operation; thresholds that are absent are
            // still sent, as INVALID, by setInMsg.
            if (inputExpopr != null || inputExportUpth != null || inputExportDownth != null) {
                setInputOper = tl1Definitions.getTL1Operation("ED-ALMTH-MOD2");
                Param mod2 = rowparams.getParam("mod2");
                setInputOper.setMod2(mod2.getValue());
                // The operation name is rebuilt from mod2, so mod2 "OCH" gives "ED-ALMTH-OCH".
                setInputOper.setName("ED-ALMTH-" + mod2.getValue());
                InMsg inMsg = setInputOper.getInMsg();
                Param aid = rowparams.getParam("AID");
                inMsg.getPart("AID").setValue(aid.getValue());//aid
                inMsg.getPart("ALMTHTYPE").setValue("EXPOPR");//ALMTHTYPE
                setInMsg(inputExportUpth, inMsg, "UPTH");
                setInMsg(inputExportDownth, inMsg, "DOWNTH");
                if (inputExpopr != null) {
                    // EXPPWR is only written when the expected power param exists; otherwise the
                    // part keeps whatever value getTL1Operation supplied.
                    inMsg.getPart("EXPPWR").setValue(inputExpopr.getValue());
                }
            }
            if (setInputOper != null) {
                tl1OperList.add(setInputOper);
            }
            // output threshold
            TL1Operation setOutputThOper = null;
            Param outputAlmDownTH = rowparams.getParam("outputAlmDownTH");
            Param outputAlmUpTH = rowparams.getParam("outputAlmUpTH");
            // This group carries only the OPT thresholds and has no expected-power part.
            if (outputAlmDownTH != null || outputAlmUpTH != null) {
                setOutputThOper = tl1Definitions.getTL1Operation("ED-ALMTH-MOD2");
                Param mod2 = rowparams.getParam("mod2");
                setOutputThOper.setMod2(mod2.getValue());
                setOutputThOper.setName("ED-ALMTH-" + mod2.getValue());
                InMsg inMsg = setOutputThOper.getInMsg();
                Param aid = rowparams.getParam("AID");
                inMsg.getPart("AID").setValue(aid.getValue());//aid
                inMsg.getPart("ALMTHTYPE").setValue("OPT");//ALMTHTYPE
                setInMsg(outputAlmUpTH, inMsg, "UPTH");
                setInMsg(outputAlmDownTH, inMsg, "DOWNTH");
            }
            if (setOutputThOper != null) {
                tl1OperList.add(setOutputThOper);
            }

            // output power
            TL1Operation setOutputOper = null;
            Param outputExportUpth = rowparams.getParam("outputExportUpth");
            Param outputExportDownth = rowparams.getParam("outputExportDownth");
            Param outputExpopt = rowparams.getParam("outputExpopt");
            // Mirrors the input expected-power group, but with ALMTHTYPE EXPOPT and the output
            // params.
            if (outputExpopt != null || outputExportUpth != null || outputExportDownth != null) {
                setOutputOper = tl1Definitions.getTL1Operation("ED-ALMTH-MOD2");
                Param mod2 = rowparams.getParam("mod2");
                setOutputOper.setMod2(mod2.getValue());
                setOutputOper.setName("ED-ALMTH-" + mod2.getValue());
                InMsg outPutMsg = setOutputOper.getInMsg();
                Param aid = rowparams.getParam("AID");
                outPutMsg.getPart("AID").setValue(aid.getValue());//aid
                outPutMsg.getPart("ALMTHTYPE").setValue("EXPOPT");//ALMTHTYPE
                setInMsg(outputExportUpth, outPutMsg, "UPTH");
                setInMsg(outputExportDownth, outPutMsg, "DOWNTH");
                if (outputExpopt != null) {
                    outPutMsg.getPart("EXPPWR").setValue(outputExpopt.getValue());
                }
            }
            if (setOutputOper != null) {
                tl1OperList.add(setOutputOper);
            }

            // input power alarm
            TL1Operation alminputTHOper = null;
            Param inputUPTH = rowparams.getParam("inputALMUPTH");
            Param inputDownTH = rowparams.getParam("inputALMDownTH");
            // The alarm type for this group is fixed for NE type 66 and derived per port for all
            // other types.
            if (inputUPTH != null || inputDownTH != null) {
                alminputTHOper = tl1Definitions.getTL1Operation("ED-ALMTH-MOD2");
                Param mod2 = rowparams.getParam("mod2");
                alminputTHOper.setMod2(mod2.getValue());
                alminputTHOper.setName("ED-ALMTH-" + mod2.getValue());
                InMsg outPutMsg = alminputTHOper.getInMsg();
                Param aid = rowparams.getParam("AID");
                outPutMsg.getPart("AID").setValue(aid.getValue());//aid
                // neType holds whatever the most recent setInMsg call stored. This block's own
                // setInMsg calls run after this check, so the value comes from earlier groups of
                // this call or from earlier calls.
                if (neType == 66) {
                    outPutMsg.getPart("ALMTHTYPE").setValue("LSIOP");//ALMTHTYPE
                } else {
                    // The AID is split by parseAID; index 3 is read as port and index 4 as path,
                    // and both must be numeric or parseInt throws.
                    int slotID = TETL1CommonUtil.getNMSlotStr(aid.getValue(), neid);
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                    String[] tmpStr = TETL1CommonUtil.parseAID(aid.getValue(), neid);
                    int portID = Integer.parseInt(tmpStr[3]);// aid的port端口号
                    int pathID = Integer.parseInt(tmpStr[4]);// aid的path端口号
                    
                    TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                    // See getInputAlmthType for the lookup order; an empty result is written into
                    // ALMTHTYPE as it is.
                    String almInputType = getInputAlmthType(genCfgMode, slotID, portID, pathID, boardType);
                    outPutMsg.getPart("ALMTHTYPE").setValue(almInputType);//ALMTHTYPE
                }
                
                setInMsg(inputUPTH, outPutMsg, "UPTH");
                setInMsg(inputDownTH, outPutMsg, "DOWNTH");
            }
            if (alminputTHOper != null) {
                tl1OperList.add(alminputTHOper);
            }

        }
        // An empty list is returned when no row carries any of the recognised params.
        return tl1OperList;
    }

    /**
     * Returns the first mod2 in the board's performance-monitoring list that matches the port and
     * path, is CFP, OC or OCH, and is also among the mod2 types the NE reports for that slot, port
     * and path. Returns null when none qualifies; list order decides between several candidates.
     */
    private String getPortSupportMod2(int slotID, int portID, int pathID, int boardType) {
        
        ArrayList<TETL1PfmMOD2Struct> pfmMonObjIDs = 
                        TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);
        // Port types are queried again for all slots in slotIDList on every call, and the result
        // replaces the inherited aidAndTypeList.
        aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
        ArrayList<String> mod2List  = aidAndTypeList.getActTypeMod2List(neid, slotID, portID, pathID);
        for (int i = 0, size = pfmMonObjIDs.size(); i < size; i++) { 
            TETL1PfmMOD2Struct mod2Struct = pfmMonObjIDs.get(i);
            if (isSupportALMTHMod2(mod2Struct, portID, pathID)) {
                // A mod2 that the board supports but the port does not currently report is
                // skipped, and the search goes on.
                if (!mod2List.contains(mod2Struct.getMod2Name())) { 
                    continue;
                }
                return mod2Struct.getMod2Name();
            }
        }
        return null;
    }
    
    /**
     * True only when the port matches exactly, the path matches under the equalsPathID rule, and
     * the mod2 name passes isInvalid(String).
     */
    private boolean isSupportALMTHMod2(TETL1PfmMOD2Struct mod2Struct, int portID, int pathID) {
        if (mod2Struct.getPortID() == portID && equalsPathID(mod2Struct.getPathID(), pathID)) {
            // only CFP, OC and OCH monitoring types are accepted
            if (isInvalid(mod2Struct.getMod2Name())) {                
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Null or empty names count as invalid, and matching ignores case, so "och" is accepted.
     */
    private boolean isInvalid(String curMod2) {
        if (curMod2 == null || curMod2.isEmpty()) {
            return true;
        }
        if (curMod2.equalsIgnoreCase("CFP")) {                    
            return false;
        }
        if (curMod2.equalsIgnoreCase("OC") || curMod2.equalsIgnoreCase("OCH")) {                    
            return false;
        }
        return true;
    }
    
    /**
     * Path values below 1 are treated as one wildcard group: equalsPathID(0, -1) is true,
     * equalsPathID(2, -1) is false.
     */
    private boolean equalsPathID(int pathID, int pathID2) {
        if (pathID == pathID2) {
            return true;
        }
        if (pathID < 1 && pathID2 < 1) {// 0或-1
            return true;
        }
        return false;
    }
    
    private boolean isInvalid(String curMod2, int boardType) {
        if (curMod2 == null || curMod2.isEmpty()) {
            return true;
        }
        if (boardType == 2281) {
            return false;
        }
        if (curMod2.equalsIgnoreCase("CFP")) {                    
            return false;
        }
        if (curMod2.equalsIgnoreCase("OC") || curMod2.equalsIgnoreCase("OCH")) {                    
            return false;
        }
        return true;
    }
    
    /**
     * 根据配置点和单板使用的mod2获取对应的输入门限
     * @param genCfgMode
     * @param port
     * @param path
     * @return
     */
    private String getInputAlmthType(TEGenCfgModel genCfgMode, int slotID, int port, int path, int boardType) {
        // Attributes are checked in the fixed priority AGOPR, OPR, CFPOPR, LSIOP, SUMIOP, and the
        // first one whose port table contains this port and path wins. For board 3763, a port
        // whose active mod2 is OC returns CFPOPR before any attribute is checked.
        TEGenCfgAttribute att = genCfgMode.getAttrFromId("DWDMTL1_ATTRALMTH_AGOPR");
        if (3763 == boardType) {
            String currentMod2 = getPortSupportMod2(slotID, port, path, boardType);
            if (null != currentMod2 && currentMod2.equalsIgnoreCase("OC")) {
                return "CFPOPR";
            }
        }
        
        // Path 0 is looked up as -1, so port 3 with path 0 queries getPort(3, -1).
        if(att != null && (att.getPort(port, path == 0 ? -1 : path) != null) ){
            return "AGOPR";
        }
        att = genCfgMode.getAttrFromId("DWDMTL1_ATTRALMTH_OPR");
        if(att != null && (att.getPort(port, path == 0 ? -1 : path) != null) ){
            return "OPR";
        }
        att = genCfgMode.getAttrFromId("DWDMTL1_ATTRALMTH_CFPOPR");
        if(att != null && (att.getPort(port, path == 0 ? -1 : path) != null) ){
            return "CFPOPR";
        }
        att = genCfgMode.getAttrFromId("DWDMTL1_ATTRALMTH_LSIOP");
        if(att != null && (att.getPort(port, path == 0 ? -1 : path) != null) ){
            return "LSIOP";
        }
        att = genCfgMode.getAttrFromId("DWDMTL1_ATTRALMTH_SUMIOP");
        if(att != null && (att.getPort(port, path == 0 ? -1 : path) != null) ){
            return "SUMIOP";
        }
        // An empty string means no listed attribute covers this port.
        return "";
    }

    /**
     * @param parm
     * @param inMsg
     * @param type
     */
    private void setInMsg(Param parm, InMsg inMsg, String type) {
        // Looks up the NE each time a field is set and stores its type in the inherited neType,
        // which convertToTL1Operation reads for the input-alarm group; getNEObj must return a
        // TETL1NE or the cast fails.
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        neType = ne.getNEType();
        // A param that is absent or set to "/" sends INVALID, so a row without inputExportDownth
        // gives DOWNTH=INVALID.
        if (parm == null) {
            inMsg.getPart(type).setValue("INVALID");
        } else if (parm.getValue().equals("/")) {
            inMsg.getPart(type).setValue("INVALID");
        } else {
            if (neType == 66 && parm.getValue().equals("INVALID")) {
                // an explicit INVALID value is not set for this NE type
            } else {
                // Any other value, including INVALID on non-66 NE types, is copied into the part
                // unchanged.
                inMsg.getPart(type).setValue(parm.getValue());
            }
        }
    }
}
