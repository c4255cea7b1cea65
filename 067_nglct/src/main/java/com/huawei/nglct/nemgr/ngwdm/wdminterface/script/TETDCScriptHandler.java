/*
 * Turns the timing-drift-compensation records stored for one NE into script commands, grouped per
 * slot, port and path. addDataToMap reads the records and wraps the adjust-enable and TDC values
 * as attributes named isable and cdvalue. It files them under a "neID-slot-port-path" key, ahead
 * of any attributes already stored for that key. constractScriptCmd then turns one such list into
 * a command: board, subboard, port and path parameters, then one parameter per attribute that is
 * not filtered, renamed through exportKey and converted or quoted where configured. The init
 * methods fill the lookup tables that constractScriptCmd reads.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.tdc.db.TETDCDbMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETDCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TETDCScriptHandler extends TEWDMInfMultiAttrScriptHandler {

    /**
     * Indexed by the numeric isable value: 0 gives "disable" and 1 gives "enable".
     */
    private String[] isAble = {"disable", "enable"};

    /**
     * Indexed by the numeric band code, so code 1 gives "cband" and code 2 gives "lband".
     */
    private String[] bandArr = {"c+lband", "cband", "lband", "cband(320G)", "cband(raman)", "lband(raman)", "cwdmband", "smcband",
        "cband(96a)", "cband(plus)", "cband(192)"};

    @Override
    protected void initExportKey() {
        // Maps the internal attribute name to the script parameter name written in
        // constractScriptCmd.
        exportKey = new HashMap<String, String>();
        exportKey.put("isable", "adjustenable");
        exportKey.put("cdvalue", "tdcvalue");
        exportKey.put("W32PORT_ATTR_RECWAVETYPE", "recband");
        exportKey.put("W32PORT_ATTR_RECWAVELEN", "recwave");
    }

    @Override
    protected void initFilterCode() {
        // Each entry is "attrName-value". A matching pair counts as empty when deciding whether to
        // write a command, and is left out of the command itself.
        filterCode = new ArrayList<String>();
        // The value here is -1, so the key reads "isable" + "-" + "-1".
        filterCode.add("isable--1");
        filterCode.add("cdvalue-" + 2147483647); // 2^31-1
        filterCode.add("W32PORT_ATTR_RECWAVETYPE-255");
        filterCode.add("W32PORT_ATTR_RECWAVELEN-65536");
    }

    @Override
    protected void initConvertAttr() {
        // Only these attributes have their numeric values turned into text by convertAttrValue.
        convertAttrList = new ArrayList<String>();
        convertAttrList.add("isable");
        convertAttrList.add("W32PORT_ATTR_RECWAVETYPE");
        convertAttrList.add("W32PORT_ATTR_RECWAVELEN");
    }


    @Override
    protected void initNeedQuoteAttr() {
        // Only the band attribute is written quoted.
        needQuoteAttrs = new ArrayList<String>();
        needQuoteAttrs.add("W32PORT_ATTR_RECWAVETYPE");
    }
    
    @Override
    protected List<String> getAttrName(){
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32PORT_ATTR_RECWAVETYPE");
        attrNameList.add("W32PORT_ATTR_RECWAVELEN");
        return attrNameList;
    }

    @Override
    protected void addDataToMap(int neID, int item, HashMap<String, List<TEGenAttrObjectValue>> attrMap) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Each returned record yields two single-attribute objects, isable and cdvalue, which
        // share one object ID.
        List<TETDCMOPO> tdcMOList = TETDCDbMgr.getTDCMOFromDB(neID, errRet);
        for (TETDCMOPO tdcmo : tdcMOList) {
            // 构造key值
            StringBuffer keyValueSB = new StringBuffer();
            // NE 5, slot 3, port 1 and path 2 give the key "5-3-1-2", matching the keys other
            // attributes for the same path are stored under.
            keyValueSB.append(neID).append("-");
            keyValueSB.append(tdcmo.getSlotID()).append("-");
            keyValueSB.append(tdcmo.getPortID()).append("-");
            keyValueSB.append(tdcmo.getPathID());
            String keyValue = keyValueSB.toString();

            // 重新封装数据结构，以利于后续数据处理
            // 重新封装isable（取代adjustenable）属性值
            TEGenAttrObjectValue adjustenableValue = new TEGenAttrObjectValue();
            List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
            TEGenValue teGgenValue = new TEGenValue();
            teGgenValue.setAttrName("isable");
            // The numeric field is turned into its decimal string, which is the form the filter
            // and convert steps compare and parse.
            teGgenValue.setValue(tdcmo.getAdjustenable() + "");
            attrIDList.add(teGgenValue);
            adjustenableValue.setAttrIDList(attrIDList);

            // 重新封装cdvalue（取代tdcvalue）属性值
            TEGenAttrObjectValue tdcvalueValue = new TEGenAttrObjectValue();
            attrIDList = new ArrayList<TEGenValue>();
            teGgenValue = new TEGenValue();
            teGgenValue.setAttrName("cdvalue");
            teGgenValue.setValue(tdcmo.getTdcvalue() + "");
            attrIDList.add(teGgenValue);
            tdcvalueValue.setAttrIDList(attrIDList);

            TEGenObjectID objid = new TEGenObjectID(neID, tdcmo.getSlotID(), tdcmo.getPortID(), tdcmo.getPathID());
            adjustenableValue.setObjectID(objid);
            tdcvalueValue.setObjectID(objid);

            List<TEGenAttrObjectValue> tmpKeyList = attrMap.get(keyValue);
            if (null != tmpKeyList) {
                // adjustenable和tdcvalue参与判断，所以提前放到第一个第二个位置
                tmpKeyList.add(0, tdcvalueValue);
                tmpKeyList.add(0, adjustenableValue);
            } else {
                tmpKeyList = new ArrayList<TEGenAttrObjectValue>();
                // adjustenable和tdcvalue参与判断，所以提前放到第一个第二个位置
                tmpKeyList.add(adjustenableValue);
                tmpKeyList.add(tdcvalueValue);
                attrMap.put(keyValue, tmpKeyList);
            }
        }
    }
    
    @Override
    protected void constractScriptCmd(TEScriptCmd cmd, List<TEGenAttrObjectValue> attrValueList) {
        // Every entry in the list comes from one key, so the first entry's object ID stands for
        // the whole command.
        TEGenObjectID objID = attrValueList.get(0).getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();
        
        // Counts entries whose value is null, empty or listed in filterCode.
        int nullCount = 0;
        for (TEGenAttrObjectValue attrValue : attrValueList) {
            TEGenValue genValue = attrValue.getAttrIDList().get(0);
            String attrName = genValue.getAttrName();
            String valueStr = genValue.getValue();
            if (null != valueStr && !valueStr.isEmpty() && !this.filterCode.contains(attrName + "-" + valueStr)) {
                continue;
            }
            nullCount++;
        }
        
        // When every entry is empty or filtered, for example isable -1 and cdvalue 2147483647 with
        // nothing else, no parameters are added at all.
        if (attrValueList.size() == nullCount) {
            return;
        }
        
        // A missing NE or board also ends the method silently, before any parameter is written.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(null == ne){
            return;
        }
        TEBoard board = ne.getBoard(slotID);
        if(null == board){
            return;
        }

        cmd.addPara("board", slotID, false, false);
        addSubborad(cmd);
        cmd.addPara("port", portID, false, false);
        

        int nePathID = pathID;
        // For new OTN mode boards, the NE path comes from the model data and is keyed on the first
        // attribute's name, which addDataToMap places as isable.
        if(TEPlanninDataHander.isNewOtnModeBoard(neID, slotID)){
            String attrName = attrValueList.get(0).getAttrIDList().get(0).getAttrName();
            nePathID = TEOTNModelDataMgr.getInstance().getAttrNePath(portID, pathID, board.getBoardType(), attrName);
        }
        // A model lookup result of -1 falls back to path 1.
        if(nePathID == -1){
            cmd.addPara("path", 1, false, false);
        } else {
            cmd.addPara("path", nePathID, false, false);
        }
        
        for (TEGenAttrObjectValue attrValue : attrValueList) {
            TEGenValue genValue = attrValue.getAttrIDList().get(0);
            String attrName = genValue.getAttrName();
            String value = genValue.getValue();
            // Filtered entries are dropped one by one, so a command can carry only some of the
            // attributes.
            if (this.filterCode.contains(attrName + "-" + value)) {
                continue;
            }
            
            if (isNeedConvertAttr(attrName)) {
                value = convertAttrValue(attrName, value);
            }

            boolean needQuote = false;
            if (needQuoteAttrs.contains(attrName)) {
                needQuote = true;
            }

            // The parameter name comes from exportKey, so each exported attribute needs an entry
            // there.
            cmd.addPara(exportKey.get(attrName), value, needQuote, false);
        }
    }
    
    /**
     * Keeps the value modulo 65536, so 1550 stays "1550" and 65537 becomes "1".
     */
    private String convertWave(int maxWaveNum) {
        int i = maxWaveNum % 65536;
        return String.valueOf(i);
    }


    @Override
    protected String convertAttrValue(String attrName, String attrValue) {
        // A non-numeric value throws NumberFormatException here; an index past isAble or bandArr
        // throws ArrayIndexOutOfBoundsException.
        int tmpvar = Integer.parseInt(attrValue);
        String tmpValue = attrValue;
        //是否调整使能
        if (attrName.equals("isable")) {
            // For example, "1" becomes "enable".
            tmpValue = isAble[tmpvar];
        } else if (attrName.equals("W32PORT_ATTR_RECWAVETYPE")) {
            tmpValue = convertBandValue(tmpvar);
        } else if (attrName.equals("W32PORT_ATTR_RECWAVELEN")) {
            tmpValue = convertWave(tmpvar);
        }
        return tmpValue;
    }

    /**
     * Code 0 returns "c+lband" and code 10 returns "cband(192)".
     */
    private String convertBandValue(int band) {
        String tmpBand = "";
        tmpBand = bandArr[band];
        return tmpBand;
    }
}
