/*
 * Abstract base for script handlers that move one WDM interface attribute between script commands
 * and the NE database. On import, doImport checks that the NE is managed, then importGnlAttrbute
 * turns each command into a key/value element and saves the batch; the key's object ID comes from
 * the command's board, port and path parameters through parseObjTypeID. For three listed item IDs,
 * commands whose NE data is flagged old are not saved and are compared with NM values instead. On
 * export, doExport walks the NE's boards and port attributes, builds keys for existing ports,
 * reads their values from the database and writes them as commands. Subclasses supply the
 * attribute name, ID, object type and the command built from each exported value.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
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
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.list.array.TIntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;

/**
 * WDM网管需要额外导出的脚本和属性的策略抽象类 <ul>这些脚本和属性有以下共性： <li>部分属性没有在网元网管间一致</li> <li>部分属性需要规划脚本导出中不导出</li> </ul>
 * 子类对应不同的属性及对应的脚本
 * 
 *
 */
public abstract class TEWDMInfScriptHandler implements TEScriptHandler {
    
    /**
     * 无效值
     */
    protected static final int INVALID_VALUE = -1;
    
    /**
     * 日志
     */
    protected static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 单板参数名
     */
    protected static final String PARAM_BOARD = "board";
    
    /**
     * 实端口参数名
     */
    protected static final String PARAM_PORT = "port";
    
    /**
     * 内部通道参数名
     */
    protected static final String PARAM_PATH = "path";
    
    /**
     * 内部通道字符串参数名
     */
    protected static final String PARAM_PATH_STR = "pathstr";
    
    /**
     * 取值参数名
     */
    protected static final String PARAM_VALUE = "value";
    
    /**
     * 错误码
     */
    protected static final int DATA_CONFLICT = 1090615320;
    
    /**
     * 需要判断是否是老网管数据的itemid。
     */
    protected static final ArrayList<Integer> needOperItemID = new ArrayList<Integer>();
    
    static {
        // Item IDs for which import first asks isOldData about each command; commands of any other
        // item are converted and saved without that check.
        needOperItemID.add(720927);
        needOperItemID.add(720940);
        needOperItemID.add(720926);
    }
    
    /**
     * Returns 0 without touching the database when contents is null or empty, or when the NE is
     * not in the managed list. Otherwise it returns whatever importGnlAttrbute returns, which is
     * DATA_CONFLICT or the database save code.
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // 日志
        StringBuffer tipBuffer = new StringBuffer();
        tipBuffer.append("Import script for wdm interface begin. neID->").append(neID).append("item->").append(item);
        logger.info(tipBuffer.toString());
        int retCode = 0;
        // 没有需要导入的脚本
        if (null == contents || contents.isEmpty()) {
            return retCode;
        }
        // 防止未添加网元导入脚本
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            logger.info("Not managed ne. neID->" + neID);
            return 0;
        }
        // 更新普通属性
        int attrID = getAttrID();
        String attrName = getAttrName();
        retCode = importGnlAttrbute(neID, attrID, attrName, contents, item);
        logger.info("Import script for wdm interface end.");
        return retCode;
    }
    
    /**
     * 得到普通属性名称
     * 
     * @return 普通属性名称
     */
    protected abstract String getAttrName();
    
    /**
     * 得到普通属性ID
     * 
     * @return 普通属性ID
     */
    protected abstract int getAttrID();
    
    /**
     * 得到对象名称
     * 
     * @return 对象名称
     */
    protected abstract String getObjTypeStr();
    
    /**
     * 得到对象ID
     * 
     * @return 对象ID
     */
    protected abstract int getObjTypeID();
    
    /**
     * Import普通属性(网元数据库)。
     * 
     * @param neID 网元ID
     * @param attrID 普通属性ID
     * @param attrName 普通属性名字
     * @param contents 脚本集合
     * @param itemID 脚本项
     * @return 数据一致性冲突：DATA_CONFLICT; 否则返回保存结果，成功为0。
     */
    private int importGnlAttrbute(int neID, int attrID, String attrName, List<TEScriptCmd> contents, int itemID) {
        int returnCode = 0;
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(contents.size());
        TEGnlValueElement element = null;
        boolean bDataConflict = false;
        // For a listed item ID, a command whose NE data is flagged old is skipped. If its value
        // also differs from the NM value, a conflict is recorded, but the loop goes on, so later
        // commands are still converted.
        for (TEScriptCmd cmd : contents) {
            if (needOperItemID.contains(itemID)) {
                boolean bOld = isOldData(neID, attrID, attrName, cmd);
                if (bOld) {
                    logger.info("attrID = " + attrID + "do not need Import. cmd ->" + cmd.toString());
                    if (!isConsistentWithNM(neID, attrID, attrName, cmd)) {
                        logger.info(attrID + ">> cmd = " + cmd.toString() + " is not Consistent.");
                        bDataConflict = true;
                    }
                    continue;
                }
            }
            element = parseElementFromCmd(neID, attrID, attrName, cmd);
            elementList.add(element);
        }
        // The batch is saved before the conflict flag is checked. The commands that were not
        // skipped are therefore written even when the method then reports DATA_CONFLICT in place
        // of the save code.
        TEDaoOperationResult result = TEWDMInfUtil.saveAttrInfoToDB(elementList, false);
        returnCode = result.getResult();
        // 单板接口脚本数据跟网管不一致 网管比较时会用到 需要提示脚本数据跟网管华为数据不一致或者提示删除老的数据标识
        if (bDataConflict) {
            return DATA_CONFLICT;
        }
        return returnCode;
    }
    
    /**
     * 与网管比较
     * 
     * @param neID 网元ID
     * @param attrID 普通属性ID
     * @param attrName 普通属性名
     * @param cmd cmd
     * @return 一致true 不一致false
     */
    protected boolean isConsistentWithNM(int neID, int attrID, String attrName, TEScriptCmd cmd) {
        // A null NM value, or an attribute list with no entries, counts as inconsistent. Otherwise
        // only the first "value" parameter (an empty string if absent) is compared, as text, with
        // the first NM value.
        TEGenAttrObjectValue value = getGenAttrValue(neID, attrName, cmd);
        if (value == null) {
            return false;
        }
        List<String> paraValueList = new ArrayList<String>();
        cmd.getPara(PARAM_VALUE, paraValueList, false);
        String valueStr = "";
        if (paraValueList.size() > 0) {
            valueStr = paraValueList.get(0);
        }
        List<TEGenValue> list = value.getAttrIDList();
        if (list.size() > 0) {
            TEGenValue genvalue = list.get(0);
            return genvalue.getValue().equals(valueStr);
        }
        return false;
    }
    
    /**
     * 获取网管数据
     * 
     * @param neID 网元ID
     * @param attrName 普通属性名
     * @param cmd cmd
     * @return 普通属性对象值
     */
    protected TEGenAttrObjectValue getGenAttrValue(int neID, String attrName, TEScriptCmd cmd) {
        // Returns null when the NE is unknown or has no function command. Otherwise it rebuilds
        // the object ID from the command and reads the current value for that slot, port and path
        // through constructAttrValue.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return null;
        }
        TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(ne);
        if (funCmd == null) {
            return null;
        }
        TEGenObjectID genObjID = getGenObjIDFromCmd(neID, cmd);
        int slotId = genObjID.getSlotIDInInt();
        int portId = genObjID.getPortIDInInt();
        // The path is taken through the overridable getPath, so a subclass can map the object ID's
        // path differently before the lookup.
        int pathId = getPath(genObjID);
        TEGenCfgPortAttribute portAttr = new TEGenCfgPortAttribute();
        portAttr.setPort(portId);
        portAttr.setPath(pathId);
        TEGenAttrObjectValue value = constructAttrValue(neID, slotId, funCmd, attrName, portAttr);
        return value;
    }
    
    /**
     * 获取内部通道号
     * 
     * @param genObjID 普通属性对象ID
     * @return 内部通道号
     */
    protected int getPath(TEGenObjectID genObjID) {
        // Default path is the object ID's path part as an int.
        return genObjID.getPathIDInInt();
    }
    
    /**
     * <判断脚本是否是老数据>
     * 
     * @param neID 网元id
     * @param attrID 普通属性id
     * @param attrName 普通属性名
     * @param cmd 脚本对象
     * @return 老数据为true;不是老数据为false;
     */
    protected boolean isOldData(int neID, int attrID, String attrName, TEScriptCmd cmd) {
        // Finds the object type for attrName, then the attribute name getOmnipotentAttr gives for
        // that type, and reads that attribute's value for the command's object. Only a first value
        // equal to "1" marks the data as old; a missing value or an empty list means not old.
        String objTypeStr = TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        String newAttrName = TEWDMInfStaticData.getOmnipotentAttr(objTypeStr);
        TEGenAttrObjectValue value = getGenAttrValue(neID, newAttrName, cmd);
        if (null == value) {
            logger.info("newAttrName = " + newAttrName + "get TEGenValue failed. cmd ->" + cmd.toString());
            return false;
        }
        List<TEGenValue> list = value.getAttrIDList();
        if (list.size() > 0) {
            TEGenValue genvalue = list.get(0);
            return genvalue.getValue().equals("1");
        }
        return false;
    }
    
    /**
     * <从TEScriptCmd中解析objectID>
     * 
     * @param neID 网元id
     * @param cmd 脚本对象
     * @return TEGenObjectID
     */
    private TEGenObjectID getGenObjIDFromCmd(int neID, TEScriptCmd cmd) {
        // Wraps the array from parseObjTypeID, so its slot, port and path parts follow that
        // method's layout.
        int[] tmpID = parseObjTypeID(neID, cmd);
        TEGenObjectID objID = new TEGenObjectID(tmpID);
        return objID;
    }
    
    /**
     * 从脚本中构造属性对象
     * 
     * @param neID 网元ID
     * @param attrID 普通属性ID
     * @param attrName 普通属性名字
     * @param cmd 脚本
     * @return 返回TEGnlValueElement
     */
    protected TEGnlValueElement parseElementFromCmd(int neID, int attrID, String attrName, TEScriptCmd cmd) {
        // The key carries the attribute ID and object ID; the value carries the command's "value"
        // parameter typed by the attribute's value type.
        TEGnlValueElement element = new TEGnlValueElement();
        TEGeneralKeyValue key = constructElementKey(neID, attrID, cmd);
        TEGeneralValue value = constructElementValue(attrID, cmd);
        element.setGnlKeyValue(key);
        element.setGnlValue(value);
        return element;
    }
    
    /**
     * 构造普通属性KEY。
     * 
     * @param neID 网元ID
     * @param attrID 普通属性ID
     * @param cmd 脚本
     * @return 返回TEGeneralKeyValue
     */
    private TEGeneralKeyValue constructElementKey(int neID, int attrID, TEScriptCmd cmd) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(attrID);
        key.setTeObjectID(parseObjTypeID(neID, cmd));
        return key;
    }
    
    /**
     * 构造脚本获取到的属性值。
     * 
     * @param attrID 普通属性ID
     * @param cmd 脚本
     * @return 返回TEGeneralValue
     */
    private TEGeneralValue constructElementValue(int attrID, TEScriptCmd cmd) {
        TEGeneralValue value = new TEGeneralValue();
        // Value type 0 stores the text as an int in iValue; any other type stores it as a string.
        // With no "value" parameter the text is "-1", so an int attribute stores -1. A non-numeric
        // text for an int attribute makes parseInt throw NumberFormatException.
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        List<String> paraValueList = new ArrayList<String>();
        cmd.getPara(PARAM_VALUE, paraValueList, false);
        String valueStr = "-1";
        if (paraValueList.size() > 0) {
            valueStr = paraValueList.get(0);
        }
        if (0 == valueType) {
            value.setiValue(Integer.parseInt(valueStr));
        }
        else {
            value.setsValue(valueStr);
        }
        return value;
    }
    
    /**
     * 获取对象ID
     * 
     * @param neID 网元ID
     * @param cmd cmd
     * @return "对象ID"数组
     */
    protected int[] parseObjTypeID(int neID, TEScriptCmd cmd) {
        // Builds the ID as object type ID, NE ID, then slot, port and path, each added only if its
        // parameter was found. A missing part is left out rather than padded, so later parts move
        // forward.
        int slotID = INVALID_VALUE;
        int portID = INVALID_VALUE;
        int pathID = INVALID_VALUE;
        List<String> paraValueList = new ArrayList<String>();
        paraValueList.clear();
        boolean isParamExist = cmd.getPara(PARAM_BOARD, paraValueList, false);
        if (isParamExist) {
            String board = paraValueList.get(0);
            // Only the text before the first "-" is the slot. For example, board "5-X" gives slot
            // 5.
            slotID = Integer.parseInt(board.split("-")[0]);
        }
        
        paraValueList.clear();
        isParamExist = cmd.getPara(PARAM_PORT, paraValueList, false);
        if (isParamExist) {
            portID = Integer.parseInt(paraValueList.get(0));
        }
        
        paraValueList.clear();
        
        // Board type is looked up with slot -1 when the command has no board parameter.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // Ports in the simple OTN mode give their path as the "pathstr" text, which is turned into
        // an NM path and then into the NE path. Other ports give a numeric "path" parameter.
        if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID)) {
            isParamExist = cmd.getPara(PARAM_PATH_STR, paraValueList, false);
            if (isParamExist) {
                String showPath = paraValueList.get(0);
                int nmpath = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(showPath);
                // A failed conversion is only logged; -1 is still passed to getNePath.
                if (nmpath == -1) {
                    logger.info(cmd.toString() + " Can not convert simple OTN Mode pathstr to path!");
                }
                pathID = TEPlanninDataHander.getNePath(neID, slotID, nmpath);
            }
        }
        else {
            isParamExist = cmd.getPara(PARAM_PATH, paraValueList, false);
            if (isParamExist) {
                pathID = Integer.parseInt(paraValueList.get(0));
            }
        }
        
        TIntArrayList objIDList = new TIntArrayList();
        // 1.对象ID
        objIDList.add(getObjTypeID());
        // 2.NE ID
        objIDList.add(neID);
        // 3.槽位号
        if (INVALID_VALUE != slotID) {
            objIDList.add(slotID);
        }
        // 4. Port
        if (INVALID_VALUE != portID) {
            // The script port number is replaced by the board's abstract port ID before being
            // stored. For example, with board "5-X", port 2 and no path, the ID is object type, NE
            // ID, 5, then the abstract ID for port 2.
            portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }
        // 5. path
        if (INVALID_VALUE != pathID) {
            objIDList.add(pathID);
        }
        
        int[] tEOBJECTID = objIDList.toArray();
        return tEOBJECTID;
    }
    
    /**
     * WDM接口信息导出。
     * 
     * @param neID 网元ID
     * @param item 项
     * @return 返回脚本写入的结果
     */
    public int doExport(int neID, int item) {
        // Returns 0 when the NE is not added or has no function command. It returns 1090596385
        // when the NE is added but missing from the NE list.
        logger.info("TEWDMInfScriptHandler export script begin.");
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return 0;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return 1090596385;
        }
        // 槽位号
        int slotID = -1;
        int boardType = -1;
        TEGnlValueElement element = null;
        // 获取属性对象列表
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        // 业务配置导出脚本信息
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = null;
        // 获取单板列表
        List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);
        // 获取属性
        TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(ne);
        if (funCmd == null) {
            return 0;
        }
        List<TEGenCfgPortAttribute> attributeList = null;
        // 缓存slotID,的list
        List<Integer> slotIDList = new ArrayList<Integer>();
        for (TEBoard board : boardList) {
            slotID = board.getSlotID();
            slotIDList.add(slotID);
        }
        // Subrack and method buffers are started for all board slots before the per-board reads,
        // and stopped and cleared after the script is written.
        TENEConfigurationDataMgr.getInstance().startBufferSubrack(neID);
        // 缓存方法
        TEConfigurationDataMgr.getInstance().startMethodBuffer(neID, slotIDList);
        // 获取属性对象
        String attrName = getAttrName();
        String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd, attrName);
        // For each board, the port attributes for this attribute and board type come from the
        // general config data. An attribute is exported only if its port number matches one of the
        // board's logical ports.
        for (TEBoard board : boardList) {
            // 获取槽位
            slotID = board.getSlotID();
            // 获取单板类型
            boardType = board.getBoardType();
            // 根据属性值获取真实属性
            portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, attrName, boardType);
            attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);
            List<TEPort> logicPortList = TEConfigurationDataMgr.getInstance()
                    .getPortListOnInter(neID, slotID, boardType);
            for (TEGenCfgPortAttribute attribute : attributeList) {
                // findFirst on an ordered stream returns the first matching port in list order,
                // even in parallel.
                Optional<TEPort> op = logicPortList.parallelStream()
                        .filter(e -> e.getPortNo() == attribute.getPort()).findFirst();
                if (!op.isPresent()) {
                    // 实端口不存在
                    continue;
                }
                // The element holds only a key here; its value is filled by the single database
                // read in constructAttrValueList.
                element = constructElement(neID, slotID, objTypeStr, attrName, attribute, boardType, op.get());
                elementList.add(element);
            }
        }
        // 将属性对象转换成脚本对象并写入脚本文件
        List<TEGenAttrObjectValue> attrValueList = constructAttrValueList(neID, attrName, funCmd, elementList);
        logger.info("begin writeExportDataToScript size is " + attrValueList.size());
        // The key joins the NE ID and slot ID as text, e.g. NE 12 and slot 3 give "123". The map
        // is passed to constractScriptCmd and to isSupportBoard.
        Map<String, TEBoard> map = new HashMap<String, TEBoard>();
        for (TEBoard board : boardList) {
            map.put(String.valueOf(board.getNEID()) + String.valueOf(board.getSlotID()), board);
        }
        int result = writeExportListDataToScript(attrValueList, neID, item, map);
        logger.info("end writeExportDataToScript size is " + attrValueList.size());
        // 写脚本结束
        TEConfigurationDataMgr.getInstance().stopMethodBuffer(neID, slotIDList);
        TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neID);
        logger.info("Set planning data to ne end.");
        return result;
    }
    
    /**
     * 获取逻辑端口号集合
     * 
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param boardType 单板类型
     * @return 端口号集合
     */
    public static Set<Integer> getLogicPortIDList(int neID, int slotID, int boardType) {
        // Port numbers are collected in a set, so repeated numbers appear once.
        List<TEPort> logicPortList = TEConfigurationDataMgr.getInstance().getPortListOnInter(neID, slotID, boardType);
        Set<Integer> logicPortIDSet = new HashSet<Integer>(logicPortList.size());
        for (TEPort port : logicPortList) {
            logicPortIDSet.add(port.getPortNo());
        }
        return logicPortIDSet;
    }
    
    /**
     * 写入脚本注释
     * 
     * @param neID 网元ID
     * @param item 项ID
     * @return 返回写入结果
     */
    protected int writeComment(int neID, int item) {
        // 写入注释
        return TEScriptOperationMgr.getInstance().writeComment(neID, item, "// WDM Interface Attribute");
    }
    
    /**
     * 列表属性。
     * 
     * @param attrValueList 属性
     * @param neID 网元ID
     * @param item 项ID
     * @param map BoardMap
     * @return 返回写入结果
     */
    private int writeExportListDataToScript(List<TEGenAttrObjectValue> attrValueList, int neID, int item,
            Map<String, TEBoard> map) {
        // 先写入注释
        writeComment(neID, item);
        // 用来存放导出脚本列表
        List<TEScriptCmd> list = new ArrayList<TEScriptCmd>();
        // The comment line is written first. A null command is dropped, and a command is added
        // only when isSupportBoard returns false for it; the list is then written in one call.
        for (TEGenAttrObjectValue attrObjectValue : attrValueList) {
            // 将行转换成脚本对象
            TEScriptCmd cmd = constractScriptCmd(item, attrObjectValue, map);
            if (null == cmd) {
                continue;
            }
            // 脚本编码
            cmd.setCmdCode(item);
            // 脚本支持单板, 过滤不支持的单板属性
            if (!TEScriptOperationMgr.getInstance().isSupportBoard(neID, item, cmd, map)) {
                list.add(cmd);
            }
        }
        return TEScriptOperationMgr.getInstance().writeCommandList(neID, item, list);
    }
    
    /**
     * 创建脚本命令列表。
     * 
     * @param item 项ID
     * @param attrObjectValue 属性
     * @return 脚本命令列表
     */
    protected abstract TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue);
    
    /**
     * 创建脚本命令列表。
     * 
     * @param item 项ID
     * @param attrObjectValue 属性
     * @param map boardMap
     * @return 脚本命令列表
     */
    protected TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue, Map<String, TEBoard> map) {
        // The default ignores the board map and delegates to the two-argument form; a subclass may
        // override this one to use board data.
        return constractScriptCmd(item, attrObjectValue);
    }
    
    /**
     * 构造属性值。
     * 
     */
    private static TEGnlValueElement constructElement(int neId, int slotId, String objTypeStr, String attrName,
            TEGenCfgPortAttribute attribute, int boardType, TEPort port) {
        // port number
        int portID = attribute.getPort();
        // Combines slot, port and the attribute's own path into the part source used to build the
        // key.
        TEPartSource partSource = TEPlanninDataHander.constructPartSource(slotId, portID, attribute.getPath());
        // key of the element
        TEGeneralKeyValue key = TEWDMInfUtil.constructGnlKey(neId, attrName, objTypeStr, partSource, boardType, port);
        // element
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        return element;
    }
    
    /**
     * 构造属性值列表。
     * 
     * @param neId 网元ID
     * @param attrName 普通属性名
     * @param funCmd 导出项接口对象
     * @param elementList 普通属性列表
     * @return 构建后的普通属性列表
     */
    private List<TEGenAttrObjectValue> constructAttrValueList(int neId, String attrName, TEGenCfgFunCmd funCmd,
            List<TEGnlValueElement> elementList) {
        // All keys are read from the database in one call. An empty list is returned if the result
        // is null, has a non-zero code or carries no data.
        logger.info("begin getElementFromDB size is " + elementList.size());
        TEDaoOperationResult result = TEWDMInfUtil.getElementFromDB(neId, elementList);
        logger.info("end getElementFromDB size is " + elementList.size());
        // result list
        List<TEGenAttrObjectValue> attrValueList = new ArrayList<TEGenAttrObjectValue>();
        TEGnlValueElement ele = null;
        TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
        if (null == result || 0 != result.getResult()) {
            return attrValueList;
        }
        attrValue = new TEGenAttrObjectValue();
        List<Object> retData = result.getData();
        if (null == retData) {
            return attrValueList;
        }
        String value = null;
        Iterator<Object> dataIter = retData.iterator();
        while (dataIter.hasNext()) {
            attrValue = new TEGenAttrObjectValue();
            ele = (TEGnlValueElement)dataIter.next();
            // The value type is decided per row from the row key's attribute ID: type 0 turns
            // iValue into text, and any other type uses sValue.
            int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(ele.getGnlKeyValue().getAttrID());
            
            if (0 == valueType) {
                value = String.valueOf(ele.getGnlValue().getiValue());
            }
            else {
                value = ele.getGnlValue().getsValue();
            }
            TEGenValue genValue = new TEGenValue();
            // 获取属性ID
            int attrId = TEWDMInfUtil.getAttrID(attrName, neId);
            genValue.setAttrID(attrId);
            // attrt name
            genValue.setAttrName(attrName);
            genValue.setValue(value);
            List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
            attrIDList.add(genValue);
            TEGenObjectID objectID = new TEGenObjectID(ele.getGnlKeyValue().getTeObjectID());
            attrValue.setObjectID(objectID);
            attrValue.setAttrIDList(attrIDList);
            attrValue.setMitLockType((byte)0);
            attrValueList.add(attrValue);
        }
        return attrValueList;
        
    }
    
    /**
     * 属性值构造,导出数据使用此方法获取属性值。
     * 
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param funCmd 导出项接口对象
     * @param attrName 普通属性名称
     * @param attribute TEGenCfgPortAttribute
     * @return TEGenAttrObjectValue
     */
    public static TEGenAttrObjectValue constructAttrValue(int neID, int slotID, TEGenCfgFunCmd funCmd, String attrName,
            TEGenCfgPortAttribute attribute) {
        // port number
        int portID = attribute.getPort();
        // pathID
        int pathID = attribute.getPath();
        // 转换pathID
        pathID = TEPlanninDataHander.getNmPath(neID, slotID, portID, pathID, funCmd, attrName);
        String objTypeStr = TEWDMInfUtil.getObjTypeByAttr(funCmd, attrName);
        TEPartSource partSource = TEPlanninDataHander.constructPartSource(slotID, portID, pathID);
        int intObjectID = TEWDMInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        TEGenObjectID objectID = new TEGenObjectID(
                TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSource));
        TEGenAttrObjectValue attrValue = new TEGenAttrObjectValue();
        attrValue.setObjectID(objectID);
        int attrID = TEWDMInfUtil.getAttrID(attrName, neID);
        partSource = TEPlanninDataHander.constructPartSource(slotID, portID, attribute.getPath());
        String value = getAttrValueFromDB(neID, attrName, objTypeStr, partSource, attrID);
        TEGenValue genValue = new TEGenValue();
        genValue.setAttrID(attrID);
        // attrt name
        genValue.setAttrName(attrName);
        genValue.setValue(value);
        List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
        attrIDList.add(genValue);
        attrValue.setAttrIDList(attrIDList);
        attrValue.setMitLockType((byte)0);
        return attrValue;
    }
    
    /**
     * 从数据库获取属性值。
     * 
     * @param neID 网元ID
     * @param attrName 普通属性名称
     * @param objTypeStr 普通属性对象
     * @param partSource 部分资源
     * @param attrID 属性ID
     * @return 属性值
     */
    private static String getAttrValueFromDB(int neID, String attrName, String objTypeStr, TEPartSource partSource,
            int attrID) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(attrID);
        // The object type ID comes from TEObjTypeIDCreator for this attribute, type and part
        // source, and not from the static name map used above. The value is read without a lock.
        int intObjectID = TEObjTypeIDCreator.getInstance().getObjTypeID(neID, attrName, objTypeStr, partSource);
        key.setTeObjectID(TEObjTypeIDCreator.getInstance().createObjectID(neID, intObjectID, partSource));
        String value = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        return value;
    }
    
}
