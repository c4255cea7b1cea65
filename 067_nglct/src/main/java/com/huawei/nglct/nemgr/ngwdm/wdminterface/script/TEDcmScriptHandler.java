/*
 * Converts eight per-port DCM type attributes, four per direction, between the database and script
 * commands. doExport walks the NE's boards, keeps the attributes each board model defines on
 * created logical ports, and collects their stored codes into an eight-entry list per NE, slot and
 * port. writeCmd then turns each list into an In command from entries 0-3 and an Out command from
 * entries 4-7, naming the codes through dcmConverMap. doImport goes the other way: a command's dir
 * parameter selects four attributes, which are either checked against existing data or turned into
 * elements saved together in one database call. intdcmAttrs, dcmAttrs and atrrsPara must stay
 * aligned, since direction and index tie a Dcmtype parameter to its attribute.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortBufferKey;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanningDataJniMethod;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import gnu.trove.list.array.TIntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DCM配置脚本导入导出
 */
public class TEDcmScriptHandler extends TEWDMInfScriptHandler
{
    //命令字命令参数
    public static String PARANAME_BOARD = "board";
    
    public static String PARANAME_SUBBOARD = "subbd";
    
    public static String PARANAME_PORT = "port";
    
    public static String PARANAME_DIRECTION = "dir";
    
    /**
     * The four Dcmtype names serve both directions; only the dir parameter tells whether a value
     * belongs to the SND or the RCV attributes.
     */
    public static String PARANAME_DCMTYPE1 = "Dcmtype1";
    
    public static String PARANAME_DCMTYPE2 = "Dcmtype2";
    
    public static String PARANAME_DCMTYPE3 = "Dcmtype3";
    
    public static String PARANAME_DCMTYPE4 = "Dcmtype4";
    
    // dir参数值
    public static String DIRECTION_IN = "In";
    
    public static String DIRECTION_OUT = "Out";
    
    /**
     * Marks a board or port parameter missing from a command; constructElementKey then leaves that
     * level out of the object ID.
     */
    public static final int INVALID_VALUE = -1;
    
    /**
     * Exported as the subbd parameter of every command; constructElementKey reads only board and
     * port, so subbd has no effect on import.
     */
    public static final int UNKOWN_VALUE = 255;

    /**
     * Kept in step with intdcmAttrs: indexes 0-3 are SND1-4 and serve dir In, indexes 4-7 are
     * RCV1-4 and serve dir Out. Both arrays need the same order and length eight.
     */
    String dcmAttrs[] = { "W32PORT_ATTR_DCMVALUE_SND1", "W32PORT_ATTR_DCMVALUE_SND2", "W32PORT_ATTR_DCMVALUE_SND3",
            "W32PORT_ATTR_DCMVALUE_SND4", "W32PORT_ATTR_DCMVALUE_RCV1", "W32PORT_ATTR_DCMVALUE_RCV2",
            "W32PORT_ATTR_DCMVALUE_RCV3", "W32PORT_ATTR_DCMVALUE_RCV4" }; // attriname
    
    /**
     * Same index as dcmAttrs, e.g. index 4 pairs 272492 with W32PORT_ATTR_DCMVALUE_RCV1.
     */
    int intdcmAttrs[] = { 272488, 272489, 272490, 272491, 272492, 272493, 272494, 272495 };
    
    /**
     * Gives the parameter that holds each attribute's value; 272488 and 272492 both map to
     * Dcmtype1, so a command's direction picks which of the two is meant.
     */
    public static Map<Integer, String> atrrsPara = new HashMap<Integer, String>();
    
    static
        {
            atrrsPara.put(272488, PARANAME_DCMTYPE1);
            atrrsPara.put(272489, PARANAME_DCMTYPE2);
            atrrsPara.put(272490, PARANAME_DCMTYPE3);
            atrrsPara.put(272491, PARANAME_DCMTYPE4);
            atrrsPara.put(272492, PARANAME_DCMTYPE1);
            atrrsPara.put(272493, PARANAME_DCMTYPE2);
            atrrsPara.put(272494, PARANAME_DCMTYPE3);
            atrrsPara.put(272495, PARANAME_DCMTYPE4);
        }
    
    /**
     * Keys are stored codes as strings and values are script names, e.g. "769" maps to
     * "DCM_S_G652". Export looks up by key; import scans the values without regard to case. Every
     * name appears only once, so the reverse lookup is unambiguous.
     */
    public static Map<String, String> dcmConverMap;
    
    static
        {
            dcmConverMap = new HashMap<String, String>();
            dcmConverMap.put("0", "None");
            dcmConverMap.put("769", "DCM_S_G652");
            dcmConverMap.put("770", "DCM_T_G652");
            dcmConverMap.put("772", "DCM_A_G652");
            dcmConverMap.put("773", "DCM_B_G652");
            dcmConverMap.put("774", "DCM_C_G652");
            dcmConverMap.put("775", "DCM_D_G652");
            dcmConverMap.put("776", "DCM_E_G652");
            dcmConverMap.put("777", "DCM_F_G652");
            
            dcmConverMap.put("1028", "DCM_A_G655");
            dcmConverMap.put("1029", "DCM_B_G655");
            dcmConverMap.put("1030", "DCM_C_G655");
            dcmConverMap.put("1031", "DCM_D_G655");
            dcmConverMap.put("1032", "DCM_E_G655");
            dcmConverMap.put("1033", "DCM_F_G655");

            dcmConverMap.put("1281", "DCM_S_G653");
            dcmConverMap.put("1282", "DCM_T_G653");
            dcmConverMap.put("1283", "DCM_M_G653");
            dcmConverMap.put("1284", "DCM_A_G653");
            
            dcmConverMap.put("1543", "FBG_D_G652");
            dcmConverMap.put("1544", "FBG_E_G652");
            dcmConverMap.put("1545", "FBG_F_G652");
            dcmConverMap.put("1546", "FBG_G_G652");
            dcmConverMap.put("1547", "FBG_H_G652");
            dcmConverMap.put("1548", "FBG_I_G652");
            dcmConverMap.put("1549", "FBG_J_G652");
            dcmConverMap.put("1550", "FBG_L_G652");

            dcmConverMap.put("1801", "FBG_F_G655");
            dcmConverMap.put("1803", "FBG_H_G655");
            dcmConverMap.put("1805", "FBG_J_G655");
            dcmConverMap.put("1806", "FBG_L_G655");
            
            dcmConverMap.put("2052", "DCM_A_TWRS");
            dcmConverMap.put("2053", "DCM_B_TWRS");
            dcmConverMap.put("2054", "DCM_C_TWRS");
            dcmConverMap.put("2055", "DCM_D_TWRS");
            dcmConverMap.put("2056", "DCM_E_TWRS");
            dcmConverMap.put("2057", "DCM_F_TWRS");
        }
    
    @Override
    protected TEScriptCmd constractScriptCmd(int nOperationCode, TEGenAttrObjectValue tAttrObjectValue)
        {
            // Returns null; export builds its commands in writeCmd instead of through this hook.
            return null;
        }
    
    @Override
    protected int getAttrID()
        {
            return 0;
        }
    
    @Override
    protected String getAttrName()
        {
            return null;
        }
    
    @Override
    protected String getObjTypeStr()
        {
            return null;
        }
    
    @Override
    public int doImport(int nNeID, int nOperationCode, List<TEScriptCmd> tCmds)
        {
            int nRet = 0;
            // An NE that is not added is logged and reported as 0, with no commands read.
            if (!TENEListMgr.getInstance().isAddedNE(nNeID))
                {
                    String sInfor = "TEDcmScriptHandler NE is Not Exist!";
                    sInfor += String.format("[neID:%d]", nNeID);
                    TELogFactory.getE2ELogger().info(sInfor);
                    return nRet;
                }
            
            List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
            TEGnlValueElement element = null;
            List<String> paraValueList = new ArrayList<String>();
            boolean bDataConflict = false;
            boolean bOld = false;
            // Logged even when no conflict is found, in which case only this prefix appears.
            StringBuilder sb = new StringBuilder("not Consistent:");
            for (TEScriptCmd teScriptCmd : tCmds)
                {
                    paraValueList.clear();
                    // Commands without a dir parameter contribute nothing to the import.
                    if (teScriptCmd.getPara(PARANAME_DIRECTION, paraValueList, false))
                        {
                            int start = 0;
                            int end = 4;
                            // Any dir value other than In, ignoring case, is taken as Out, so
                            // "out", "OUT" or an unknown word all select indexes 4 to 7.
                            if (paraValueList.get(0).equalsIgnoreCase(DIRECTION_IN))
                                {
                                    start = 0;
                                    end = 3;
                                }
                            else
                                {
                                    start = 4;
                                    end = 7;
                                }
                            // Whether data is old is decided once, from the first attribute of the
                            // selected direction, and that answer governs all four attributes of
                            // the command.
                            bOld = isOldData(nNeID, intdcmAttrs[start], dcmAttrs[start], teScriptCmd);
                            if (bOld)
                                {
                                    logger.info("attrID = " + intdcmAttrs[start] + "do not need Import. cmd ->"
                                            + teScriptCmd.toString());
                                }
                            // Bounds are inclusive: In covers 272488-272491 and Out covers
                            // 272492-272495, four attributes each.
                            for (int i = start; i <= end; i++)
                                {
                                    int attrID = intdcmAttrs[i];
                                    String attrName = dcmAttrs[i];
                                    
                                    // 判断是否为已有数据
                                    if (bOld)
                                        {
                                            // 一致性检查
                                            if (!isConsistentWithNM(nNeID, attrID, attrName, teScriptCmd))
                                                {
                                                    String sInfor = String.format(">> cmd = %s,", teScriptCmd.toString());
                                                    // One entry is added per mismatching attribute, so a
                                                    // single command can appear up to four times in the
                                                    // log.
                                                    sb.append(sInfor);
                                                    bDataConflict = true;
                                                }
                                        }
                                    else
                                        {
                                            // Only commands whose data is not old produce
                                            // elements; old data is checked but never rewritten.
                                            element = parseElementFromCmd(nNeID, attrID, attrName, teScriptCmd);
                                            elementList.add(element);
                                        }
                                }
                            
                        }
                }
            // 输出不一致日志
            logger.info(sb.toString());
            // 调用接口写数据库
            TEDaoOperationResult operResult = TEWDMInfUtil.saveAttrInfoToDB(elementList, false);
            // The save runs before the conflict check, so new elements from other commands are
            // written even when a conflict is then reported.
            nRet = operResult.getResult();
            if (bDataConflict)
                {
                    // data already exists and differs from the script
                    return 1090615320;
                }
            else
                {
                    return nRet;
                }
        }
    
    @Override
    protected boolean isConsistentWithNM(int nNeID, int attrID, String attrName, TEScriptCmd cmd)
        {
            // Translates the script name back to its code and compares it with the first stored
            // value. For example, Dcmtype1 = "dcm_s_g652" becomes "769" and matches a stored
            // "769". A null attribute object or an empty stored list gives false.
            TEGenAttrObjectValue value = getGenAttrValue(nNeID, attrName, cmd);
            if (value == null)
                {
                    return false;
                }
            List<String> list = new ArrayList<String>();
            cmd.getPara(atrrsPara.get(attrID), list, false);
            String valueStr = "";
            if (list.size() >= 1)
                {
                    valueStr = getDcmAttrValue(list.get(0));
                }
            List<TEGenValue> attrIDList = value.getAttrIDList();
            if (attrIDList.size() >= 1)
                {
                    TEGenValue genvalue = attrIDList.get(0);
                    return genvalue.getValue().equals(valueStr);
                }
            return false;
        }
    
    @Override
    protected int getPath(TEGenObjectID genObjID)
        {
            // Fixed path 1, the same value constructElementKey appends at the end of every object
            // ID.
            return 1;
        }
    
    @Override
    protected int getObjTypeID()
        {
            return 0;
        }
    
    @Override
    public int doExport(int nNeID, int nOperationCode)
        {
            int nRet = 0;
            TENE tNE = TENEListMgr.getInstance().getNE(nNeID);
            if (null == tNE)
                {
                    String sInfor = "TEDcmScriptHandler NE is Not Exist!";
                    sInfor += String.format("[neID:%d]", nNeID);
                    TELogFactory.getE2ELogger().info(sInfor);
                    return nRet;
                }
            // The map collects values across all boards before any command is written, so each
            // port produces one In and one Out command.
            List<TEBoard> bdList = TEPlanningDataJniMethod.getBoardList(nNeID);
            Map<TEPortBufferKey, List<String>> dcmMap = new HashMap<TEPortBufferKey, List<String>>();
            for (TEBoard bd : bdList)
                {
                    int slotid = bd.getSlotID();
                    int boardType = bd.getBoardType();
                    TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                    // A board type with no configuration model adds nothing to the map.
                    if(null == genCfgModel)
                        {
                            continue;
                        }
                    // Fetched once per board and passed to constructAttrValue for every attribute
                    // built on it.
                    TEGenCfgFunCmd funCmd = TEPlanninDataHander.getFunCmd(tNE);
                    int iLength = dcmAttrs.length;
                    for (int i = 0; i < iLength; i++)
                        {
                            //查询板卡上是否有属性，如果没有就不能导入导出了
                            if (null == genCfgModel.getAttrFromId(dcmAttrs[i]))
                                {
                                    continue;
                                }
                            // Per-port attributes of this name for the board type, turned into a
                            // flat list on the next line.
                            IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(nNeID,
                                    dcmAttrs[i], boardType);
                            List<TEGenCfgPortAttribute> attributeList = TEPlanninDataHander.constructAttributeList(portAttrMap);
                            //过滤属性掉不是已创建的逻辑端口的属性
                            Set<Integer> logicPortIDSet = getLogicPortIDList(nNeID, slotid, boardType);
                            for (TEGenCfgPortAttribute attribute : attributeList)
                                {
                                    if (!logicPortIDSet.contains(attribute.getPort()))
                                        {
                                            continue;
                                        }
                                    TEGenAttrObjectValue genObj = constructAttrValue(nNeID, slotid, funCmd, dcmAttrs[i], attribute);
                                    TEGeneralKeyValue tGeneralKeyValue = new TEGeneralKeyValue();
                                    tGeneralKeyValue.setAttrID(intdcmAttrs[i]);
                                    // Database and map keys both use the board's abstract port ID;
                                    // writeCmd turns it back into a relative ID for the script.
                                    int portid = TEQueryPortForDataMgr.getBoardAbstractPortID(nNeID, boardType,
                                            genObj.getObjectID().getPortIDInInt());
                                    
                                    // Key is the fixed object-type number, NE, slot, abstract port
                                    // and the path carried in the attribute object.
                                    int objId[] = { 61509, nNeID, slotid, portid,
                                        genObj.getObjectID().getPathIDInInt() };
                                    tGeneralKeyValue.setTeObjectID(objId);
                                    String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(tGeneralKeyValue);
                                    // Grouping depends on TEPortBufferKey treating keys with the
                                    // same NE, slot and port as equal.
                                    TEPortBufferKey portKey = new TEPortBufferKey(nNeID, slotid, portid);
                                    List<String> dcmList = dcmMap.get(portKey);
                                    if (null == dcmList)
                                        {
                                            // Length is dcmAttrs.length, eight, which keeps
                                            // writeCmd's get(0) to get(7) in range.
                                            dcmList = new ArrayList<String>(Collections.nCopies(iLength, (String) null));
                                            dcmMap.put(portKey, dcmList);
                                        }
                                    // set(i, ...) stores each value at its own index in a list
                                    // pre-filled with nulls. A skipped index stays null.
                                    dcmList.set(i, attrValue);
                                }
                            
                        }
                }
            writeCmd(dcmMap, nOperationCode);
            // Returns 0 in every case, even after writeCmd stops early on a failed write.
            return 0;
        }
    
    /**
     * Writes two commands per port: In from values 0-3 and Out from values 4-7. Each list holds
     * eight entries, and a missing value is null.
     */
    private void writeCmd(Map<TEPortBufferKey, List<String>> dcmMap, int nOperationCode)
        {
            // HashMap iteration order, so ports are written in no fixed order.
            Iterator<Map.Entry<TEPortBufferKey, List<String>>> itor = dcmMap.entrySet().iterator();
            while(itor.hasNext())
                {
                    Map.Entry<TEPortBufferKey, List<String>> entry = itor.next();
                    TEPortBufferKey key = entry.getKey();
                    List<String> dcmValues = entry.getValue();
                    TEScriptCmd tScriptCmd = new TEScriptCmd();
                    tScriptCmd.setCmdCode(nOperationCode);
                    tScriptCmd.addPara(PARANAME_BOARD, String.valueOf(key.getSlotid()), false, false);
                    // subbd is passed as the int 255, while board and port are passed as strings.
                    tScriptCmd.addPara(PARANAME_SUBBOARD, UNKOWN_VALUE, false, false);
                    // Port is written as a relative ID, converted from the abstract ID held in the
                    // key.
                    tScriptCmd.addPara(PARANAME_PORT,
                            String.valueOf(TEConfigurationDataMgr.getPortRelativeID(key.getPortid())), false, false);
                    tScriptCmd.addPara(PARANAME_DIRECTION, DIRECTION_IN, false, true);
                    // A null entry or a code not in dcmConverMap makes get return null, so the
                    // parameter value is null.
                    tScriptCmd.addPara(PARANAME_DCMTYPE1, dcmConverMap.get(dcmValues.get(0)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE2, dcmConverMap.get(dcmValues.get(1)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE3, dcmConverMap.get(dcmValues.get(2)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE4, dcmConverMap.get(dcmValues.get(3)), false, true);
                    int ret = TEScriptOperationMgr.getInstance().writeCommand(key.getNeid(), nOperationCode, tScriptCmd);
                    // A failed In write ends the whole export: neither this port's Out command nor
                    // any later port is written.
                    if(ret != 0)
                        {
                            return;
                        }
                    tScriptCmd = new TEScriptCmd();
                    tScriptCmd.setCmdCode(nOperationCode);
                    tScriptCmd.addPara(PARANAME_BOARD, String.valueOf(key.getSlotid()), false, false);
                    tScriptCmd.addPara(PARANAME_SUBBOARD, UNKOWN_VALUE, false, false);
                    tScriptCmd.addPara(PARANAME_PORT,
                            String.valueOf(TEConfigurationDataMgr.getPortRelativeID(key.getPortid())), false, false);
                    tScriptCmd.addPara(PARANAME_DIRECTION, DIRECTION_OUT, false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE1, dcmConverMap.get(dcmValues.get(4)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE2, dcmConverMap.get(dcmValues.get(5)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE3, dcmConverMap.get(dcmValues.get(6)), false, true);
                    tScriptCmd.addPara(PARANAME_DCMTYPE4, dcmConverMap.get(dcmValues.get(7)), false, true);
                    // Unlike the In write, this result is not checked, and the loop goes on to the
                    // next port.
                    TEScriptOperationMgr.getInstance().writeCommand(key.getNeid(), nOperationCode, tScriptCmd);
                }
            
        }

    @Override
    protected TEGnlValueElement parseElementFromCmd(int nNeID, int attrID, String attrName, TEScriptCmd cmd)
        {
            // Builds one database element, a key and a value, for a single attribute of a command.
            TEGnlValueElement element = new TEGnlValueElement();
            TEGeneralKeyValue key = constructElementKey(nNeID, attrID, cmd);
            TEGeneralValue value = constructElementValue(attrID, cmd);
            element.setGnlKeyValue(key);
            element.setGnlValue(value);
            return element;
        }
    
    private TEGeneralKeyValue constructElementKey(int nNeID, int attrID, TEScriptCmd cmd)
        {
            TEGeneralKeyValue key = new TEGeneralKeyValue();
            key.setAttrID(attrID);
            
            // Stay at INVALID_VALUE when the command has no board or port parameter.
            int slotID = INVALID_VALUE;
            int portID = INVALID_VALUE;
            
            List<String> paraValueList = new ArrayList<String>();
            // 获取 board 参数
            paraValueList.clear();
            boolean isParamExist = cmd.getPara(PARANAME_BOARD, paraValueList, false);
            if (isParamExist)
                {
                    slotID = Integer.parseInt(paraValueList.get(0));
                }
            
            // 获取 port 参数
            paraValueList.clear();
            isParamExist = cmd.getPara(PARANAME_PORT, paraValueList, false);
            if (isParamExist)
                {
                    portID = Integer.parseInt(paraValueList.get(0));
                }
            
            // 构建对象ID
            TIntArrayList objIDList = new TIntArrayList();
            objIDList.add(61509);
            objIDList.add(nNeID);
            // The ID grows only with the parameters present. Board 3 and port 1 on NE 5 give
            // {61509, 5, 3, abstract port, 1}; with neither parameter the ID is {61509, 5, 1}.
            if (INVALID_VALUE != slotID)
                {
                    objIDList.add(slotID);
                }
            if (INVALID_VALUE != portID)
                {
                    // The relative port from the script, as writeCmd writes it, becomes the
                    // abstract ID that doExport keys on, using the board type found for the slot.
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(nNeID, slotID);
                    portID = TEQueryPortForDataMgr.getBoardAbstractPortID(nNeID, boardType, portID);
                    objIDList.add(portID);
                }
            
            // Trailing path element, equal to the value getPath returns.
            objIDList.add(1);
            // 设置对象ID
            key.setTeObjectID(objIDList.toArray());
            // 返回
            return key;
        }
    
    private TEGeneralValue constructElementValue(int attrID, TEScriptCmd cmd)
        {
            TEGeneralValue value = new TEGeneralValue();
            List<String> list = new ArrayList<String>();
            cmd.getPara(atrrsPara.get(attrID), list, false);
            String dcmKey = null;
            // Reverse lookup over the values without regard to case, e.g. "fbg_d_g652" yields
            // "1543".
            Iterator<Map.Entry<String, String>>  itor = dcmConverMap.entrySet().iterator();
            while(!list.isEmpty() && itor.hasNext())
                {
                    Map.Entry<String, String> entry = itor.next();
                    // A missing Dcmtype parameter or an unknown name leaves the value unset.
                    if(list.get(0).equalsIgnoreCase(entry.getValue()))
                        {
                            dcmKey = entry.getKey();
                            break;
                        }
                }
            if(null != dcmKey)
                {
                    // Every key in dcmConverMap is a decimal string, so this parse always
                    // succeeds.
                    value.setiValue(Integer.parseInt(dcmKey));
                }
            return value;
        }

    private String getDcmAttrValue(String valueStr)
        {
            // Same reverse lookup as constructElementValue, but it returns the code string, or ""
            // for a name not in the map; isConsistentWithNM compares that result with the stored
            // value.
            Iterator<Map.Entry<String, String>>  itor = dcmConverMap.entrySet().iterator();
            while(itor.hasNext())
                {
                    Map.Entry<String, String> entry = itor.next();
                    if(valueStr.equalsIgnoreCase(entry.getValue()))
                        {
                            return entry.getKey();
                        }
                    
                }
            return "";

        }


}
