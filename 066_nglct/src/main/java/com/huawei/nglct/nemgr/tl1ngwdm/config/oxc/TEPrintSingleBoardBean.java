/*
 * handleMessage works first on the raw TL1 replies. It drops each output message of the first
 * operation whose CRSTYPE part is not INTRA, then hands off to the parent's handling.
 * convertParamValue overrides the parent's hook: it lets the parent convert first, then rewrites
 * slots, ports, bands and wavelength numbers from the hyphen-separated FROM and TO values. It also
 * maps direction from CCT and the red-line flag from SST. Board and port names come from
 * TEConfigurationDataMgr, and the direction labels come from a string resource file chosen by
 * language.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询单板交叉的Bean，只保留帧内(INTRA)类型的结果
 */
public class TEPrintSingleBoardBean extends TETL1NEExplorerBean {
    
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    /**
     * The language is read once at class load, so a later change of language does not alter
     * STRING_SOURCE for this class. With separator "/" and language L, STRING_SOURCE becomes
     * "res/stringresource_L.ini".
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /** 字符串资源文件 */
    private static final String STRING_SOURCE = "res" + File.separator + "stringresource_" + LANGUAGE + ".ini";
    
    /** 帧内类型的字符串 */
    private static final String INTRASTR = "INTRA";
    
    /** 上下路单板的slotid在FROM端的位置 */
    private static final int SLOTIDPOS = 1;
    
    /** 上下路单板的portid在FROM端的位置 */
    private static final int PORTIDPOS = 2;
    
    /** 上下路单板的wavelengthno在FROM端的位置  */
    private static final int WAVELENPOS = 3;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) {
        TL1Operation tl1Oper = null; 
        // With no operations there is nothing to filter, so outputData is set to null and the
        // parent handler is never called.
        if(operationList == null||operationList.size()==0){
           outputData = null;
           return;
        }
        tl1Oper = (TL1Operation)operationList.get(0);
        // Walks from the last message down, so removing one does not shift the indexes still to be
        // visited. Only the first operation in the list is filtered.
        for(int i = tl1Oper.getOutMsgCount() - 1 ; i >= 0 ; i--){
            OutMsg output = (OutMsg)tl1Oper.getOutMsg(i);
            Part crstypePart = output.getMsgBlock().getPart("CRSTYPE");
            // Every message must carry a CRSTYPE part. The match is exact and case-sensitive, so a
            // value of "intra" would be removed.
            if(!crstypePart.getValue().equals(INTRASTR)){
                tl1Oper.removeOutMsg(output);
            }
        }
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }
    
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        // The parent's conversion runs first, and the branches below overwrite its value for the
        // names they handle. Any other name returns the parent's result as is.
        Param param = super.convertParamValue(oldParam, partmap); 
        if (param.getName().equalsIgnoreCase("srcSlot")) { 
            Part part = (Part) partmap.get("FROM");
            if (part != null) {
                // slotid=0-1-7-0
                // in this case,we just show the slot attribute as the outside
                // shows to user
                String[] strArr = part.getValue().split("-");
                // For a FROM value of "0-1-7-0", index 1 gives slot 1, index 2 gives port 7 and
                // index 3 gives wavelength text "0". The slot then shows as "1-" followed by the
                // board type name, a raw slot number rather than a shelf-slot name.
                int slotid = Integer.parseInt(strArr[SLOTIDPOS]);
                String boardName = getBoardName(slotid);
                param.setValue(slotid+"-"+boardName);
            }
            return param;
        } else if (param.getName().equalsIgnoreCase("srcPort")) {
            Part part = (Part) partmap.get("FROM");
            if (part != null) {
                String portName;
                // The value needs at least three hyphen-separated fields, or indexing throws
                // ArrayIndexOutOfBoundsException. The slot and port fields must also be decimal,
                // or parseInt throws.
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[SLOTIDPOS]);
                int portid = Integer.parseInt(strArr[PORTIDPOS]);
                portName = getPortName(slotid, portid);
                param.setValue(portName);
            }
            return param;
        } else if(param.getName().equalsIgnoreCase("srcBand")) {
            // Source and sink band both come from the single BANDTYPE part, so they always show
            // the same text.
            Part part = (Part) partmap.get("BANDTYPE");
            if (part != null) {
                param.setValue(part.getValue());
            }
            return param;
        } else if(param.getName().equalsIgnoreCase("srcWaveLenNO")) {//入方向的波长序号
            Part part = (Part) partmap.get("FROM");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                // A fourth field is required. Its text is used as is, without parsing, so leading
                // zeros are kept.
                String wavelenStr = strArr[WAVELENPOS];
                if (wavelenStr != null) {
                    param.setValue(wavelenStr);
                }
            }
            return param;
        } else if (param.getName().equalsIgnoreCase("sinkSlot")) {
            Part part = (Part) partmap.get("TO");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                // The sink side reads the TO value at the same positions as the source side reads
                // FROM.
                int slotid = Integer.parseInt(strArr[SLOTIDPOS]);
                
                param.setValue(slotid+"-"+getBoardName(slotid));
            }
            return param;
        } else if (param.getName().equalsIgnoreCase("sinkPort")) {
            Part part = (Part) partmap.get("TO");
            if (part != null) {
                String portName;
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[SLOTIDPOS]);
                int portid = Integer.parseInt(strArr[PORTIDPOS]);
                portName = getPortName(slotid, portid);
                param.setValue(portName);
            }
            return param;
        } else if(param.getName().equalsIgnoreCase("sinkBand")) {
            Part part = (Part) partmap.get("BANDTYPE");
            if (part != null) {
                param.setValue(part.getValue());
            }
            return param;
        } else if(param.getName().equalsIgnoreCase("sinkWaveLenNO")) {//出方向的波长序号
            Part part = (Part) partmap.get("TO");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                // As on the source side, the TO value must have at least four fields.
                String wavelenStr = strArr[WAVELENPOS];
                param.setValue(wavelenStr);
            }
            return param;
        } else if (param.getName().equalsIgnoreCase("CCT")) { //方向
            Part part = (Part) partmap.get("CCT");
            if (part != null) {
                // The raw CCT text is replaced by a localized direction label.
                param.setValue(getDirection(part.getValue()));
            }
            return param;
        } else if (param.getName().equalsIgnoreCase("SST")) {//是否红线
            Part part = (Part) partmap.get("SST");
            if (part != null) {
                // The raw SST text is replaced by a Yes or No label.
                param.setValue(getRedLine(part.getValue()));
            }
            return param;
        } else {
            return param;
        }
    }

    /**
     * 获得板卡名字
     * @param slotid
     * @return
     */
    private String getBoardName(int slotid) {
        // Two lookups are made under the inherited neid: the slot gives the board type, then the
        // type gives its name.
        int boardtype = 0;
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
    }

    /**
     * 获得端口名字
     * @param slotid
     * @param portid
     * @return
     */
    private String getPortName(int slotid, int portid) {
        int boardtype = 0;
        // The board type for the slot is needed before the port name can be resolved.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
    }
    
    /**
     * 是否红线。
     * @param sst
     * @return
     */
    private String getRedLine(String sst) {
        String sstName = "";
        // Only the exact, case-sensitive text "RDLD" gives "Yes"; any other value, including an
        // empty one, gives "No". sst must not be null. Both labels are fixed English text, not
        // read from the resource file.
        if (sst.equals("RDLD")) {
            sstName = "Yes";
        }else {
             sstName = "No";
        }
        return sstName;
    }
    
    /**
     * 获得方向。
     * @param directionStr
     * @return
     */
    private String getDirection(String directionStr) {
        String directionName = "";
        // Only the exact text "1WAY" maps to the singledirection resource key. Every other value,
        // including unknown ones, maps to bidirection.
        if (directionStr.equals("1WAY")) {
            directionName = getResource("singledirection");
        } else {
            directionName = getResource("bidirection");
        }
        return directionName;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.common.functions.Bean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A fresh one-element list is built on each call, so a caller may change it freely.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }
    
    @Override
    public boolean isNeedOperationlog() {
        // Returns false, so this query reports that no operation log is needed. This is the
        // no-argument form of isNeedOperationlog.
        return false;
    }
    
    /**
     * 获得资源串
     * @param resourceKey
     * @return
     */
    private String getResource(String resourceKey) {
        // The resource object is fetched again on every lookup, keyed by neid and the
        // language-specific file path.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String value = resourceUtil.getString(resourceKey);
        return value;
    }
    
}
