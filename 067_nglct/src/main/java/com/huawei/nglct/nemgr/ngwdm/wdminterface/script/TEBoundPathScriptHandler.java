/*
 * Supplies the bound-path variant of a WDM interface script export handler. Its overrides fill the
 * inherited tables: exportKey maps each attribute to its script keyword, and other lists mark
 * which raw values get converted, filtered or quoted. convertAttrValue turns numeric codes into
 * script text, and isSupportExport decides per board whether an attribute may be exported.
 * addDataToMap reads every bound-path row for an NE from the database and stores three attribute
 * values under one composite key, using convertBoundDirection and convertBoundPath for the text.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.inversemultifexing.db.TEBoundPathDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBoundPathMOPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TEBoundPathScriptHandler extends TEWDMInfMultiAttrScriptHandler{
    /**
     * Shared zero value: the start offset and array offset in convertBoundPath, and the path ID
     * that convertBoundPath skips.
     */
    private static final int VOID_VALUE = 0x0;
    private static final int DIRECTION_DOUBLE = 0x0;
    private static final int DIRECTION_UP = 0x1;
    private static final int DIRECTION_DOWN = 0x2;
    
    
    /**
     * Lookup tables for convertAttrValue, where the raw integer is used directly as the array
     * index. An index past the end throws ArrayIndexOutOfBoundsException, so each table must cover
     * every code the device can report.
     */
    private String[] bandArr = { "c+lband", "cband", "lband", "cband(320G)",
        "cband(raman)", "lband(raman)", "cwdmband", "smcband", "cband(96a)", "cband(plus)", "cband(192)" };
    private String[] isAble = { "disable", "enable" };
    private String[] moduleMode = { "QPSK", "QPSK wDCM" };
    private String[] oaMode = { "gainlock", "powerlock", "/", "maxgain", "pumppower", "APC" };
    /**
     * Index 0 maps to "255", which matches the "W32PORT_ATTR_FIBERTYPE-255" filter entry.
     */
    private String[] fiberTypeConvert = { "255", "g652", "g653", "leaf", "tw_rs", 
        "tw_c", "twplus", "smf_ls", "g654b", "g656", "g654a", "tera_light" }; 
        
        
    @Override
    protected void initExportKey(){
        // Each key is a generic attribute name, or one of the synthetic names direction, boundpath
        // and boundpathnum made in addDataToMap. Each value is the keyword written to the script.
        // Several attributes share the keyword "als", and two share "lpt".
        exportKey = new HashMap<String, String>();
        exportKey.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE","band");
        exportKey.put("W32BRD_ATTR_CFGUPDOWNWAVE", "wave");
        exportKey.put("W32BRD_ATTR_OSC_FECTH", "oscfecth");
        exportKey.put("W32PORT_ATTR_ALS_DELAY","alsclosedelay");
        exportKey.put("W32PORT_ATTR_ALS_DELAY_STEP","alsclosedelaystep");
        exportKey.put("W32PORT_ATTR_ALS_OPEN_DELAY","alsopendelay");
        exportKey.put("W32PORT_ATTR_PORTBLOCKSTATE","portblk");
        exportKey.put("W32PORT_ATTR_MAINBACKINIT","mainbackinit");
        exportKey.put("W32PORT_ATTR_MAINBACKTH","mainbackth");
        exportKey.put("W32PORT_ATTR_MACPORTEN","mcaporten");
        exportKey.put("W32WAVE_ATTR_MONWAVELEN","monwave");
        exportKey.put("W32PORT_ATTR_MUTLOSSIN","losth");
        exportKey.put("W32PORT_ATTR_RATEDPOWER","ratepow");
        exportKey.put("W32PORT_ATTR_PMDCOEF","pmdcoef");
        exportKey.put("W32PORT_ATTR_DISPCOEF_EX", "dispcoef");
        exportKey.put("W32PORT_ATTR_FIBERTYPE", "fibertype");
        exportKey.put("W32PORT_ATTR_AUTOSHUT", "als");
        exportKey.put("W32PORT_ATTR_AUTOSHUT_PATH", "als");
        exportKey.put("W32PORT_ATTR_MAXWAVENUM", "maxwavenum");
        exportKey.put("W32PORT_ATTR_ALSCONDITION", "walscond");
        exportKey.put("W32BRD_ATTR_LPTENABLE", "lpt");
        exportKey.put("W32BRD_ATTR_LPTENABLE_PATH", "lpt");
        exportKey.put("W32BRD_ATTR_OSC_DEGTH", "degth");
        exportKey.put("W32BRD_ATTR_OSC_MONTIME", "degtime");
        exportKey.put("W32PORT_ATTR_LSTATE", "laserstatus");
        exportKey.put("direction", "tsdirection");
        exportKey.put("boundpathnum","tsnumber");
        exportKey.put("boundpath","tsposition");
        exportKey.put("W32PORT_ATTR_FIBERLENGTH", "fiberlength");
        exportKey.put("W32PORT_ATTR_MODULEMODE", "modulemode");
        exportKey.put("W32PORT_ATTR_AUTOSHUT_SDH", "als");
        exportKey.put("W32PORT_ATTR_OAWORKMODE", "oamode");
        exportKey.put("W32PORT_ATTR_OAWORKVALUE", "oapower");
        exportKey.put("W32PORT_ATTR_CLIENTFAULT_INSERT", "faultinsert");
        exportKey.put("W32PORT_ATTR_OAWORKMODE", "oamode");
        exportKey.put("W32PORT_ATTR_OAWORKVALUE", "oapower");        
    }
    
    
    @Override
    protected List<String> getAttrName(){
        // Attribute names collected for this handler. The synthetic direction and boundpath names
        // are not in this list; they appear only in exportKey.
        List<String> attrNameList = new ArrayList<String>(); 
        attrNameList.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        attrNameList.add("W32BRD_ATTR_CFGUPDOWNWAVE");
        attrNameList.add("W32BRD_ATTR_OSC_FECTH");
        attrNameList.add("W32PORT_ATTR_ALS_DELAY");
        attrNameList.add("W32PORT_ATTR_ALS_DELAY_STEP");
        attrNameList.add("W32PORT_ATTR_ALS_OPEN_DELAY");
        attrNameList.add("W32PORT_ATTR_PORTBLOCKSTATE");
        attrNameList.add("W32PORT_ATTR_MAINBACKINIT");
        attrNameList.add("W32PORT_ATTR_MAINBACKTH");
        attrNameList.add("W32PORT_ATTR_MACPORTEN");
        attrNameList.add("W32WAVE_ATTR_MONWAVELEN");
        attrNameList.add("W32PORT_ATTR_MUTLOSSIN");
        attrNameList.add("W32PORT_ATTR_RATEDPOWER");
        attrNameList.add("W32PORT_ATTR_PMDCOEF");
        attrNameList.add("W32PORT_ATTR_DISPCOEF_EX");
        attrNameList.add("W32PORT_ATTR_FIBERTYPE");
        attrNameList.add("W32PORT_ATTR_AUTOSHUT");
        attrNameList.add("W32PORT_ATTR_AUTOSHUT_PATH");
        attrNameList.add("W32PORT_ATTR_MAXWAVENUM");
        attrNameList.add("W32PORT_ATTR_ALSCONDITION");
        attrNameList.add("W32BRD_ATTR_LPTENABLE");
        attrNameList.add("W32BRD_ATTR_LPTENABLE_PATH");
        attrNameList.add("W32BRD_ATTR_OSC_DEGTH");
        attrNameList.add("W32BRD_ATTR_OSC_MONTIME");
        attrNameList.add("W32PORT_ATTR_LSTATE");
        attrNameList.add("W32PORT_ATTR_FIBERLENGTH");
        attrNameList.add("W32PORT_ATTR_MODULEMODE");
        attrNameList.add("W32PORT_ATTR_AUTOSHUT_SDH");
        attrNameList.add("W32PORT_ATTR_OAWORKMODE");
        attrNameList.add("W32PORT_ATTR_OAWORKVALUE");
        attrNameList.add("W32PORT_ATTR_CLIENTFAULT_INSERT");
        attrNameList.add("W32PORT_ATTR_OAWORKMODE");
        attrNameList.add("W32PORT_ATTR_OAWORKVALUE");
        return attrNameList;
    }
    
    
    @Override
    protected void initConvertAttr(){
        // Attributes whose raw values go through convertAttrValue.
        convertAttrList = new ArrayList<String>();
        convertAttrList.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        convertAttrList.add("W32BRD_ATTR_LPTENABLE");
        convertAttrList.add("W32BRD_ATTR_LPTENABLE_PATH");
        convertAttrList.add("W32PORT_ATTR_PORTBLOCKSTATE");
        convertAttrList.add("W32PORT_ATTR_MACPORTEN");
        convertAttrList.add("W32PORT_ATTR_MAXWAVENUM");
        convertAttrList.add("W32PORT_ATTR_FIBERTYPE");
        convertAttrList.add("W32BRD_ATTR_CFGUPDOWNWAVE");
        convertAttrList.add("W32PORT_ATTR_FIBERLENGTH");
        convertAttrList.add("W32PORT_ATTR_MODULEMODE");
        convertAttrList.add("W32PORT_ATTR_OAWORKMODE");
    }


    @Override
    protected void initFilterCode(){
        // Each entry is an attribute name (or "wave") and a raw value joined by "-". 2147483647 is
        // Integer.MAX_VALUE, and 255 is the raw code filtered for fiber type, module mode and OA
        // work mode.
        filterCode = new ArrayList<String>();
        filterCode.add("wave-2147483647");
        filterCode.add("W32PORT_ATTR_FIBERTYPE-255");
        filterCode.add("W32PORT_ATTR_MUTLOSSIN-2147483647");
        filterCode.add("W32PORT_ATTR_RATEDPOWER-2147483647");
        filterCode.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE-2147483647");
        filterCode.add("W32BRD_ATTR_CFGUPDOWNWAVE-2147483647");
        filterCode.add("W32PORT_ATTR_MODULEMODE-255");
        filterCode.add("W32PORT_ATTR_OAWORKMODE-255");
        filterCode.add("W32PORT_ATTR_OAWORKVALUE-2147483647");
    }

    @Override
    protected void initNeedQuoteAttr(){
        // Only the band keyword is listed as needing quotes; its converted values such as
        // "c+lband" contain characters like '+' and '('.
        needQuoteAttrs = new ArrayList<String>();
        needQuoteAttrs.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
    }

    @Override
    protected String  convertAttrValue(String attrName, String attrValue){
        // The value is parsed before the attribute is checked, so every value reaching this method
        // must be a decimal that fits an int, even for attributes that are returned unchanged.
        int tmpvar = Integer.parseInt(attrValue);
        if (attrName.equals("W32BRD_ATTR_CFGUPDOWNWDMTYPE")){
            attrValue = convertBandValue(tmpvar);
        }else if(attrName.equals("W32BRD_ATTR_LPTENABLE")){
            // Example: a raw value of 1 for any enable-style attribute becomes isAble[1] =
            // "enable".
            attrValue = isAble[tmpvar];
        }else if(attrName.equals("W32BRD_ATTR_LPTENABLE_PATH")){
            attrValue = isAble[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_PORTBLOCKSTATE")){
            attrValue = isAble[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_MACPORTEN")){
            attrValue = isAble[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_CLIENTFAULT_INSERT")){
            attrValue = isAble[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_MAXWAVENUM")){
            attrValue = convertMaxWaveNum(tmpvar);
        }else if(attrName.equals("W32BRD_ATTR_CFGUPDOWNWAVE")){
            attrValue = convertWave(tmpvar);
        }else if(attrName.equals("W32PORT_ATTR_FIBERTYPE")){
            // Example: a raw fiber type of 3 gives fiberTypeConvert[3] = "leaf".
            attrValue = fiberTypeConvert[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_FIBERLENGTH")){
            // A negative length is read back as an unsigned 32-bit value. For example, -1 +
            // 4294967296 = 4294967295. Non-negative lengths fall through and are returned
            // unchanged.
            if (TEStringUtils.isNumeric(attrValue) && Long.parseLong(attrValue) < 0l){
                long value = Long.parseLong(attrValue) + 4294967296l;
                return String.valueOf(value);
            }
        }else if(attrName.equals("W32PORT_ATTR_MODULEMODE")){
            attrValue = moduleMode[tmpvar];
        }else if(attrName.equals("W32PORT_ATTR_OAWORKMODE")){
            attrValue = oaMode[tmpvar];
        }
        return attrValue;
    }
    
    private String convertWave(int maxWaveNum){
        // Keeps the low 16 bits of a non-negative value. For example, 131077 % 65536 = 5. Java's
        // remainder keeps the sign, so a negative input stays negative, for example -1 gives -1.
        int i = maxWaveNum % 65536;
        return String.valueOf(i);
    }
    
    private String convertMaxWaveNum(int maxWaveNum){
        // Codes 1, 2 and 3 map to c40, c80 and cwdm. Any other code yields an empty string.
        String tmpNum = "";
        if(maxWaveNum == 1){
            tmpNum = "c40";
        }else if(maxWaveNum == 2){
            tmpNum = "c80";
        }else if(maxWaveNum == 3){
            tmpNum = "cwdm";
        }
        return tmpNum;
    }
    
    private String convertBandValue(int band) {
        String tmpBand = "";
        // The band code indexes bandArr directly; for example, 1 gives "cband".
        tmpBand = bandArr[band];
        return tmpBand;
    }
    
    @Override
    protected void addDataToMap(int neID, int item, 
        HashMap<String, List<TEGenAttrObjectValue>> attrMap){
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Every bound-path row stored for the NE becomes one map entry.
        List<TEBoundPathMOPO> tdcMOList = TEBoundPathDbMgr.getBoundPathMOFromDB(neID, errRet);
        for(TEBoundPathMOPO bpathmo : tdcMOList){
            //存放搜索值
            StringBuffer keyValueSB = new StringBuffer();
            // Key layout is neID-slot-port-path-direction; for example, NE 3, slot 5, port 1, path
            // 2, direction 0 gives "3-5-1-2-0". Direction is part of the key, so rows that differ
            // only in direction stay separate. A row that repeats a full key replaces the earlier
            // entry through attrMap.put.
            keyValueSB.append(neID).append("-");
            keyValueSB.append(bpathmo.getSlotID()).append("-");
            keyValueSB.append(bpathmo.getPortID()).append("-");
            keyValueSB.append(bpathmo.getPathID()).append("-");
            keyValueSB.append(bpathmo.getTsdirection());
            String keyValue = keyValueSB.toString();
            
            //direction属性值
            TEGenObjectID objid = new TEGenObjectID(neID, bpathmo.getSlotID(), 
                bpathmo.getPortID(), bpathmo.getPathID());
            // The three attribute values below share one object ID. Each gets its own fresh
            // attrIDList and TEGenValue, so none of them aliases another's list.
            TEGenAttrObjectValue directionValue = new TEGenAttrObjectValue();
            
            List<TEGenValue>attrIDList;
            TEGenValue teGgenValue;
            
            
            attrIDList = new ArrayList<TEGenValue>();
            teGgenValue = new TEGenValue();
            teGgenValue.setAttrName("direction");
            teGgenValue.setValue(convertBoundDirection(bpathmo.getTsdirection()));
            attrIDList.add(teGgenValue);
            directionValue.setAttrIDList(attrIDList);
            directionValue.setObjectID(objid);
            
            //路径数boundpathnum属性值
            TEGenAttrObjectValue boundpathnumValue = new TEGenAttrObjectValue();
            attrIDList = new ArrayList<TEGenValue>();
            teGgenValue = new TEGenValue();
            teGgenValue.setAttrName("boundpathnum");
            // The count is stored as its decimal string with no conversion.
            teGgenValue.setValue(bpathmo.getTsnumber()+"");
            attrIDList.add(teGgenValue);
            boundpathnumValue.setAttrIDList(attrIDList);
            boundpathnumValue.setObjectID(objid);
            
            //路径boundpath属性值
            TEGenAttrObjectValue boundpathValue = new TEGenAttrObjectValue();
            attrIDList = new ArrayList<TEGenValue>();
            teGgenValue = new TEGenValue();
            teGgenValue.setAttrName("boundpath");
            teGgenValue.setValue(convertBoundPath(bpathmo.getTsposition()));
            attrIDList.add(teGgenValue);
            boundpathValue.setAttrIDList(attrIDList);
            boundpathValue.setObjectID(objid);
            
            // The order of the entries (direction, count, path list) is the order in which they
            // are stored under the key.
            List<TEGenAttrObjectValue> tmpKeyList = new ArrayList<TEGenAttrObjectValue>();
            tmpKeyList.add(directionValue);
            tmpKeyList.add(boundpathnumValue);
            tmpKeyList.add(boundpathValue);
            attrMap.put(keyValue, tmpKeyList);
        }
    }
    
    
    private String convertBoundDirection(int direction){
        // 0 maps to double, 1 to up and 2 to down. Any other code gives an empty string.
        String tmpDirection = "";
        if ( DIRECTION_DOUBLE == direction){
            tmpDirection = "double";
        }else if ( DIRECTION_UP == direction){
            tmpDirection = "up";
        }else if (DIRECTION_DOWN == direction){
            tmpDirection = "down";
        }
        return tmpDirection;
    }
    
    private String convertBoundPath(String boundPath){
        List tmpList = new ArrayList();
        // getBytes uses the platform default charset. The bytes are read as consecutive 2-byte
        // path IDs.
        byte[] bValue = boundPath.getBytes();
        int nCount = 2;
        int nParaSize = bValue.length;

        /* 根据支持个数分派数据 */
        for (int nPos = VOID_VALUE; nPos + nCount <= nParaSize; nPos += nCount){
            byte[] bTmp = new byte[2];
            System.arraycopy(bValue, nPos + VOID_VALUE, bTmp, VOID_VALUE, nCount);
            int pathId = IOStreamConvertor.readPositiveShort(bTmp, VOID_VALUE);
            // Zero IDs are treated as empty slots and dropped.
            if (VOID_VALUE != pathId){
                tmpList.add(pathId);
            }
        }
        // The IDs are sorted ascending and joined with "&". For example, the IDs 5, 0, 2 give
        // "2&5", and an input with no non-zero IDs gives "".
        Collections.sort(tmpList);
        StringBuffer sb = new StringBuffer();
        int len = tmpList.size();
        for(int l = 0; l < len-1; l++){
            sb.append(tmpList.get(l)).append("&");
        }
        if (len > 0){
            sb.append(tmpList.get(tmpList.size()-1));
        }
        return sb.toString();
    }
    
    @Override
    protected boolean isPrintPath(){
        // This handler reports that the path is not printed.
        return false;
    }
    
    @Override
    protected void addSubborad(TEScriptCmd cmd){
        // Every command gets the subbd parameter with the fixed value 255.
        cmd.addPara("subbd", 255, false, false);//add public para
    }
    
    
    /**
     * 功能描述：判断该属性和单板的属性是否可以被获取
     * @param board TEBoard 单板对象
     * @param attrName 属性名
     * @return boolean true  支持执行脚本
     *                 false 不支持执行脚本
     */
    @Override
    protected boolean isSupportExport(TEBoard board, String attrName){
        // MUTLOSSIN is decided only by board type: the listed types, or a type flagged through
        // TESpecialAttrMgr. It never reaches the access check below.
        if ("W32PORT_ATTR_MUTLOSSIN".equals(attrName)){
            return (board.getBoardType() == 2337
                    || board.getBoardType() == 1207
                    || board.getBoardType() == 944
                    || board.getBoardType() == 943
                    || board.getBoardType() == 1206
                || TESpecialAttrMgr.getInstance().isCPSupportByType(
                    board.getBoardType(),
                    "TE_FUNC_OTN_WDMINTERFACE_SCRIPT",
                    "OTN_ATTR_SUPPORT_MUTLOSSIN_SCRIPT"));
        }
        int neID = board.getNEID();
        // The board's NE must be present in TENEListMgr; otherwise neObj is null and the next call
        // throws.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        int neType = neObj.getNEType();
        String neVersion =  neObj.getShowNEVersion();
        // The shown version is preferred. The host version is used only when the shown version is
        // null or empty.
        if (neVersion == null || neVersion.equals("")){
            neVersion =  neObj.getHostVersion();
        }

        XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        equipInfo.m_neID = neID;
        equipInfo.m_neType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        // The dots are removed so the version parts are joined into one integer. A version with
        // non-digit characters makes parseInt throw.
        equipInfo.m_neVer = Integer.parseInt(neVersion.replace(".", ""));
        equipInfo.m_slotID = board.getSlotID();
        equipInfo.m_cpType = board.getBoardType();
        TEGnlVar varInstance = TEGnlVar.getInstance();
        TEGnlAttrMgr gnlAttrMgr = TEGnlAttrMgr.getInstance();
        
        int attrIntId = varInstance.getGnlVar(attrName);
        // IDs -1 and 0 skip the access lookup, so those attributes are reported as exportable.
        if (attrIntId != -1 && attrIntId != 0){
            //判断属性是否为废弃属性：返回值为2表示属于废弃属性。
            int attrAcc =  gnlAttrMgr.getAttrAccess(attrIntId,equipInfo);
            if (2 == attrAcc){
                return false;
            }
        }
        return true;
    }
}
