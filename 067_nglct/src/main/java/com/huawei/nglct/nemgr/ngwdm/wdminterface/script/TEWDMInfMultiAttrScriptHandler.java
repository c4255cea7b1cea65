/*
 * Exports port attributes of a network element's boards as script commands, with subclasses
 * choosing the attributes, parameter keys, filters, quoting and value conversion through
 * overridable hooks. doExport buffers board and subrack data, then goes slot by slot. For each
 * logical port it reads each attribute's value straight from the database and groups the values
 * under a "neID-slot-port-path" key. writeExportDataToScript turns each group into one command
 * through constractScriptCmd and stops at the first failed write. The NE ID is shared through the
 * neid field, and the init hooks must run before constractScriptCmd, which reads the maps and
 * lists they build.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanningDataJniMethod;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Subclasses override getAttrName and the init hooks to choose what is exported and how each
 * command's parameters are named, filtered, quoted and converted.
 */
public class TEWDMInfMultiAttrScriptHandler implements TEScriptHandler {
    protected static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 脚本命令内容和属性ID的映射关系
     */
    protected HashMap<String, String> exportKey = null;
    
    /**
     * 转化属性命令的属性ID
     */
    protected ArrayList convertAttrList = null;
    
    /**
     * 过滤属性值
     */
    protected ArrayList<String> filterCode = null;
    
    /**
     * 需要加双引号属性值
     */
    protected ArrayList<String> needQuoteAttrs = null;
    
    /**
     * Attribute ID checked in constractScriptCmd: if any non-empty, unfiltered value in a group
     * carries it, the path and pathstr parameters are left out of that command.
     */
    private static final int W32PORT_ATTR_GRIDLESS_CNTRFREQ = 10002024;
    /**
     * Path value meaning no path: a port that is not in simple mode gets no "path" parameter when
     * its path equals this.
     */
    private static final int INVALID_PATH = -1;
    /**
     * NE ID of the current import or export, set by doImport and doExport and read by
     * constractScriptCmd to look up the board type; it stays -1 until one of them runs.
     */
    protected int neid = -1;
    
    /**
     * Maps attribute name to command parameter key; the base map is empty, so exportKey.get gives
     * a null key for every attribute unless a subclass fills it.
     */
    protected void initExportKey() { // 子类初始化
        exportKey = new HashMap<>();
    }
    
    /**
     * Entries have the form "attrName-value"; a value matching one is dropped from the command,
     * and the base list filters nothing.
     */
    protected void initFilterCode() { // 子类初始化
        filterCode = new ArrayList<>();
    }
    
    /**
     * Attribute names listed here have their value added with quotes.
     */
    protected void initNeedQuoteAttr() { // 子类初始化
        needQuoteAttrs = new ArrayList<>();
    }
    
    /**
     * Attribute names listed here have their value passed through convertAttrValue before it is
     * written.
     */
    protected void initConvertAttr() { // 子类初始化
        convertAttrList = new ArrayList<>();
    }
    
    /**
     * 属性导入
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // Only records the NE ID; the commands are not processed and 0 is returned.
        neid = neID;
        return 0;
    }
    
    /**
     * 获取属性ID
     * 
     * @return List<String> 属性列表
     */
    protected List<String> getAttrName() {
        // The base list is empty, so the base export builds no groups and writes nothing unless a
        // subclass overrides this or addDataToMap.
        List<String> attrNameList = new ArrayList<>();
        return attrNameList;
    }
    
    /**
     * 属性导出
     */
    @Override
    public int doExport(int neID, int item) {
        logger.info("WebLCT Script export to begin.item = " + item);
        neid = neID;
        int result = 0;
        
        try {
            // 初始化上下文环境
            TEBoardConfigurationDataMgr boardMgr = TEBoardConfigurationDataMgr.getInstance();
            // The buffers started here are cleared in the outer finally on every exit, including
            // the early returns below.
            boardMgr.setBufferTime(8000L); // 配置清除board缓存时间
            boardMgr.startBufferBoard(neid);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            // The hooks run on each export so that every export starts from freshly built maps and
            // lists.
            initExportKey();
            initFilterCode();
            initConvertAttr();
            initNeedQuoteAttr();
            int slotID = -1; 
            int boardType = -1;
            TEGenAttrObjectValue attrValue = null;
            // An NE that has not been added exports nothing and reports 0 as success.
            if (!TENEListMgr.getInstance().isAddedNE(neID)) {
                return 0;
            }
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                // A nonzero code is returned when the NE is listed but no object comes back,
                // unlike the not-added case.
                return 1090596385;
            }
            List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);
            TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(ne);
            // 获取不到功能命令时，直接退出
            if (funCmd == null) {
                // Without a function command no object IDs can be built, so the export ends with
                // 0.
                return 0;
            }
            List<TEGenCfgPortAttribute> attributeList = null;
            List<TEGenAttrObjectValue> attrValueList = null;
            // Key "neID-slot-port-path" maps to that port's values; for example NE 5, slot 3, port
            // 1 and path -1 give "5-3-1--1". The path in the key is the device path from the
            // attribute, not the converted one.
            HashMap<String, List<TEGenAttrObjectValue>> attrValueMap = new HashMap();
            ArrayList<Integer> slotIDList = new ArrayList<Integer>();
            for (TEBoard board : boardList) {
                slotID = board.getSlotID();
                // The one list is reused for every board, so the port buffer covers only the
                // current slot, and the inner finally clears that slot.
                slotIDList.clear();
                // A failure on one board is logged and the loop moves on to the next board, so the
                // groups already built are still written.
                try {
                    slotIDList.add(slotID);
                    TEQueryPortForDataMgr.startBuffer(neid, slotIDList);
                    boardType = board.getBoardType();
                    List<String> attrNameList = getAttrName();
                    // 获取逻辑端口ID集合
                    Set<Integer> logicPortIDSet = TEWDMInfScriptHandler.getLogicPortIDList(neID, slotID, boardType);
                    for (String attrName : attrNameList) {
                        if (!isSupportExport(board, attrName)) {
                            continue;
                        }
                        // 获取属性对应的端口属性列表
                        attributeList = convertedAttributeName(neID, attrName, boardType);
                        for (TEGenCfgPortAttribute attribute : attributeList) {
                            if(!logicPortIDSet.contains(attribute.getPort())) {
                                continue;
                            }
                            attrValue = constructAttrValue(neID, slotID, funCmd, attrName, attribute);
                            int portID = attribute.getPort();
                            int pathID = attribute.getPath();
                            StringBuffer keyValueSB = new StringBuffer();
                            keyValueSB.append(neID).append("-");
                            keyValueSB.append(slotID).append("-");
                            keyValueSB.append(portID).append("-");
                            keyValueSB.append(pathID);
                            String keyValue = keyValueSB.toString();
                            // The first value for a key creates the list and later ones are
                            // appended, so all attributes of one port and path end up in one
                            // command.
                            List<TEGenAttrObjectValue> tmpKeyList = attrValueMap.get(keyValue);
                            if (null != tmpKeyList) {
                                tmpKeyList.add(attrValue);
                                continue;
                            }
                            attrValueList = new ArrayList<TEGenAttrObjectValue>();
                            attrValueList.add(attrValue);
                            attrValueMap.put(keyValue, attrValueList);
                        }
                    }  
                } catch (Exception e) {
                    logger.info("Script to export Exception.", e);
                } finally {
                    TEQueryPortForDataMgr.clearBuffer(neid, slotIDList);
                }
            }
            // Hook for subclasses to add or change groups before they are written; the base does
            // nothing.
            addDataToMap(neID, item, attrValueMap);
            result = writeExportDataToScript(attrValueMap, neID, item);
            logger.info("WebLCT Script export to end.item = " + item);
        } catch (Exception e) {
            logger.info("WebLCT Script export to Exception.", e);
            return result;
        } finally {
            // 清空缓存
            TEBoardConfigurationDataMgr.getInstance().clearBufferBoard(neid);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }
        
        return result;
    }
    
    /**
     * 该属性是否支持导出
     * 
     * @param board 单板
     * @param attrName 属性名称
     * @return boolean
     */
    protected boolean isSupportExport(TEBoard board, String attrName) {
        // The base exports every attribute on every board.
        return true;
    }
    
    /**
     * The center-wave attribute takes its ports and paths from the gridless center-frequency
     * entries, and each returned attribute's ID is then set back to the center-wave name; other
     * names are looked up directly.
     */
    private List<TEGenCfgPortAttribute> convertedAttributeName(int neID, String attrName, int boardType) {
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = null;
        List<TEGenCfgPortAttribute> attributeList = null;
        if (attrName.equals("W32PORT_ATTR_CENTERWAVE_CNTRFREQ")) {
            // 按GRIDLESS中心频率属性获取端口，再改回中心波长属性名
            String convertedAttributeName = "W32PORT_ATTR_GRIDLESS_CNTRFREQ";
            portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, convertedAttributeName, boardType);
            attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);
            for (TEGenCfgPortAttribute currentAttribute : attributeList) {
                currentAttribute.setAttrId("W32PORT_ATTR_CENTERWAVE_CNTRFREQ");
            }
        } else {
            portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, attrName, boardType);
            attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);
        }
        return attributeList;
    }
    
    /**
     * 添加内容到Map
     * 
     * @param neID 网元ID
     * @param item 命令ID
     * @param attrMap 属性值映射
     */
    protected void addDataToMap(int neID, int item, HashMap<String, List<TEGenAttrObjectValue>> attrMap) {
        
    }
    
    /**
     * 导出脚本文件数据
     * 
     * @param attrValueMap 端口属性列表
     * @param neID NEID
     * @param item 命令ID
     * @return int
     */
    protected int writeExportDataToScript(HashMap<String, List<TEGenAttrObjectValue>> attrValueMap, int neID, int item) {
        int result = 0;
        TEScriptCmd cmd = null;
        Iterator<Map.Entry<String, List<TEGenAttrObjectValue>>> it = attrValueMap.entrySet().iterator();
        List<TEGenAttrObjectValue> attrValueList = null;
        while (it.hasNext()) {
            // 构造命令中参数
            cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            attrValueList = it.next().getValue();
            // Empty groups produce no command.
            if (attrValueList.isEmpty()) {
                continue;
            }
            constractScriptCmd(cmd, attrValueList);
            // constractScriptCmd leaves the command empty when every value is empty or filtered,
            // and such commands are not written.
            if (cmd.getSize() == 0) {
                continue;
            }
            // Writing stops at the first nonzero result, which is returned; if nothing is written,
            // 0 is returned.
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != result) {
                break;
            }
        }
        return result;
    }
    
    /**
     * 支路
     * 
     * @param cmd
     */
    protected void addSubborad(TEScriptCmd cmd) {
        
    }
    
    /**
     * 过滤的属性值
     * 
     * @param boardType 业务单板类型
     * @return ArrayList<String> 过滤属性名
     */
    protected ArrayList<String> getFilterCode(int boardType) {
        // The base ignores boardType and returns the same list for every board.
        return filterCode;
    }
    
    /**
     * 构造脚本参数
     */
    protected void constractScriptCmd(TEScriptCmd cmd, List<TEGenAttrObjectValue> attrValueList) {
        
        // All values in a list share one key, so the first one's object ID gives the slot, port
        // and path; this path is the converted one set in constructAttrValue.
        TEGenObjectID objID = attrValueList.get(0).getObjectID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();
        
        // Uses the shared neid, so neid must already be set for the board type to be found.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        int nullCount = 0;
        TEGenValue genValue = null;
        String attrName = null;
        String valueStr = null;
        boolean flag = true; 
        // First pass counts empty or filtered values and clears flag when a usable value has the
        // gridless center-frequency ID.
        for (TEGenAttrObjectValue attrValue : attrValueList) {
            // Only the first TEGenValue is read; constructAttrValue always puts exactly one into
            // the list.
            genValue = (TEGenValue) attrValue.getAttrIDList().get(0);
            attrName = genValue.getAttrName();
            valueStr = genValue.getValue();
            if (null == valueStr || valueStr.isEmpty()
                || getFilterCode(boardType).contains(attrName + "-" + valueStr)) {
                nullCount++;
            } else if (genValue.getAttrID() == W32PORT_ATTR_GRIDLESS_CNTRFREQ) {
                flag = false;
            }
        }
        
        // For example, three values that are all empty give nullCount 3, so no parameters are
        // added and the command is skipped.
        if (attrValueList.size() == nullCount) {
            return;
        }
        
        // Parameters are added in the order board, sub-board hook, port, path, then attributes.
        cmd.addPara("board", slotID, false, false);
        // 添加支路
        addSubborad(cmd);
        cmd.addPara("port", portID, false, false);
        // 判断是否打印path
        if (isPrintPath() && flag) {
            // A simple-mode port gets its path as quoted display text; any other port gets the
            // numeric path unless it equals INVALID_PATH.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID)) {
                String pathstr = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
                cmd.addPara("pathstr", pathstr, true, true);
            } else {
                if (pathID != INVALID_PATH) {
                    cmd.addPara("path", pathID, false, false);
                }
            }
        }
        for (TEGenAttrObjectValue attrValue : attrValueList) {
            genValue = (TEGenValue) attrValue.getAttrIDList().get(0);
            attrName = genValue.getAttrName();
            String value = genValue.getValue();
            // This is the same test as in the counting loop, so values counted as empty or
            // filtered there are left out here.
            if (null == value || value.isEmpty()
                || getFilterCode(boardType).contains(attrName + "-" + value)) {
                continue;
            }
            if (isNeedConvertAttr(attrName)) {
                value = convertAttrValue(attrName, value);
            }
            boolean needQuote = false;
            if (needQuoteAttrs.contains(attrName)) {
                needQuote = true;
            }
            // The parameter key comes from exportKey, so an attribute missing from it is added
            // with a null key.
            cmd.addPara(exportKey.get(attrName), value, needQuote, false);
        }
        
    }
    
    /**
     * Subclasses return false to leave out path and pathstr for every command.
     */
    protected boolean isPrintPath() {
        return true;
    }
    
    /**
     * The base returns the value unchanged.
     */
    protected String convertAttrValue(String attrName, String attrValue) {
        return attrValue;
    }
    
    /**
     * 导出是需要转换的属性名
     * 
     * @param attrName String
     * @return boolean
     */
    protected boolean isNeedConvertAttr(String attrName) {
        boolean flag = false;
        if (convertAttrList.contains(attrName)) {
            flag = true;
        }
        return flag;
    }
    
    // 构造TEGenAttrObjectValue时，属性值从数据库中直接取值
    public static TEGenAttrObjectValue constructAttrValue(int neID, int slotID, TEGenCfgFunCmd funCmd, String attrName,
        TEGenCfgPortAttribute attribute) {
        // The port and device path come from the configuration entry for this attribute.
        int portID = attribute.getPort();
        int pathID = attribute.getPath();
        // 转换为网管侧path
        pathID = TEPlanninDataHander.getNmPath(neID, slotID, portID, pathID, funCmd, attrName);
        // 获取ObjectId
        String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd, attrName);
        TEPartSource partSource = TEPlanninDataHander.constructPartSource(slotID, portID, pathID);
        // If the map has no entry for objTypeStr, unboxing null throws; in doExport the per-board
        // catch logs it and skips the rest of that board.
        int intObjectID =
            (Integer) TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        TEGenObjectID objectID = new TEGenObjectID(TEObjTypeIDCreator.getInstance()
            .createObjectID(neID, intObjectID, partSource));
        
        TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
        attrValue.setObjectID(objectID);
        // 获取具体属性
        int attrID = TEWDMInfUtil.getAttrID(attrName, neID);
        partSource = TEPlanninDataHander.constructPartSource(slotID, portID, attribute.getPath());
        String value = getAttrValueFromDB(neID, attrName, objTypeStr, partSource, attrID);
        
        TEGenValue teGgenValue = new TEGenValue();
        teGgenValue.setAttrID(attrID);
        teGgenValue.setAttrName(attrName);
        teGgenValue.setValue(value);
        List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
        attrIDList.add(teGgenValue);
        attrValue.setAttrIDList(attrIDList);
        attrValue.setMitLockType((byte) 0);
        return attrValue;
    }
    
    /**
     * 从数据库中取出属性值，不锁表
     * 
     * @param attrName 属性名称
     * @return String
     */
    protected static String getAttrValueFromDB(int neID, String attrName, String objTypeStr, TEPartSource partSrc,
        int attrID) {
        // Builds a key from the attribute ID and an object ID derived from the attribute name,
        // object type and part source, then reads the value without locking the table.
        TEGeneralKeyValue genKkey = new TEGeneralKeyValue();
        genKkey.setAttrID(attrID);
        int intObjectID = TEObjTypeIDCreator.getInstance().getObjTypeID(neID, attrName, objTypeStr, partSrc);
        genKkey.setTeObjectID(TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSrc));
        String value = TEWDMInfUtil.getAttrValueFromDB_NoLock(genKkey);
        return value;
    }
}
