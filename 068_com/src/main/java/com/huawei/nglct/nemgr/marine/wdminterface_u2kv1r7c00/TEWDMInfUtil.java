/*
 * Links protocol Operation packets, made of an Input and Outputs that carry named Parts, to the
 * general-attribute database. Callers build keys from attribute names and input parts with
 * getKeyOperMap or constructElement. Reads go through getOperFromDB, which fills each matched
 * operation's first Output with object-ID parts, attribute values and a fault code. Writes go
 * through the saveAttrInfoToDB overloads. The map given to getOperFromDB is shared state: entries
 * are removed as results arrive, and any entries left over are marked failed. Further helpers
 * convert between configured and actual attribute names, read port modes by the system's status,
 * and format gridless wavelength text.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess.TEAttrHandler;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Holds only static helpers; the private constructor below stops instances from being made.
 */
public final class TEWDMInfUtil
{
    
    /**
     * 使用默认构造函数
     * 
     */
    private TEWDMInfUtil()
    {
        
    }
    
    /**
     * 读数据库失败
     */
    public static final int TE_ERR_WNEMGR_GET_FROM_DB_FAIL = 1090615127;
    
    /**
     * 卡号
     */
    public static final String DEFAULT_SUB_CARD_ID = "255";
    
    /**
     * Path信息
     */
    public static final String DEFAULT_PATH_ID = "1";
    
    /**
     * 错误的数据库放回值
     */
    public static final String VALUE_INVALID_STR = "/";
    
    /**
     * 单板波长类型:nm
     */
    public static final String W32BRD_ATTR_CFGWDMTYPE = "W32BRD_ATTR_CFGWDMTYPE";
    
    /**
     * 端口波长类型:nm
     */
    public static final String W32PORT_ATTR_CFGWAVELENTYPE = "W32PORT_ATTR_CFGWAVELENTYPE";
    
    /**
     * 端口波长类型(comboBand):
     */
    public static final String W32PORT_ATTR_WAVELENTYPE = "W32PORT_ATTR_WAVELENTYPE";
    
    /**
     * 单板波长类型(Band):
     */
    public static final String W32BRD_ATTR_WDMTYPE = "W32BRD_ATTR_WDMTYPE";
    
    /**
     * 单板上下波类型:nm
     */
    public static final String W32BRD_ATTR_CFGUPDOWNWDMTYPE = "W32BRD_ATTR_CFGUPDOWNWDMTYPE";
    
    /**
     * 上下波波长类型:CBand
     */
    public static final String W32BRD_ATTR_CFGUPDOWNWAVE = "W32BRD_ATTR_CFGUPDOWNWAVE";
    
    /**
     * 上下波波长类型:CBand
     */
    public static final String W32BRD_ATTR_UPDOWNWAVE = "W32BRD_ATTR_UPDOWNWAVE";
    
    /**
     * 端口业务类型
     */
    public static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";
    
    /**
     * 端口业务类型（rcl）
     */
    public static final String W32PORT_ATTR_ST_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";
    
    /**
     * 支持OTN/PKT混合功能属性
     */
    public static final String W32PORT_ATTR_OTN_OHTRANS = "W32PORT_ATTR_OTN_OHTRANS";
    
    /**
     * 无效的波长
     */
    public static final int NE_INVALID_WAVELEN = 0xFF;
    
    /**
     * 无效的波长类型
     */
    public static final int NE_INVALID_WAVETYPE = 0xFF;
    
    /**
     * 本地无效的波长
     */
    public static final int CNEMGR_INVALID_WAVELEN = 65536;
    
    /**
     * CWM下发接入波长
     */
    public static final String W32PORT_ATTR_RECWAVELEN = "W32PORT_ATTR_RECWAVELEN";
    
    /**
     * CWM下发接入波长类型
     */
    public static final String W32PORT_ATTR_RECWAVETYPE = "W32PORT_ATTR_RECWAVETYPE";
    
    /**
     * DSP改造前单板
     */
    public static final String OLDBOARD = "1";
    
    /**
     * 从数据库中获得属性相关信息
     * 
     * @param keyOperMap
     *            属性key与input、out信息map
     */
    public static void getOperFromDB(Map<TEGeneralKeyValue, Operation> keyOperMap)
    {
        // Each element carries only its key, so the database fills in the value and error code for
        // each requested attribute.
        List<TEGnlValueElement> elementList = constructGnlElementList(keyOperMap);
        
        // Uses the overload without an NE ID, which always calls the locking findGnlValue.
        TEDaoOperationResult result = getElementFromDB(elementList);
        int retCode = result.getResult();
        // The data list is sized and iterated below, so the DAO result is expected to return a
        // list even on failure.
        List<Object> data = result.getData();
        
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        Fault fault = null;
        TEGeneralKeyValue key = null;
        // Two outcomes. With no data, every operation gets the database return code. With data,
        // each matched operation is filled and removed from the map, and the handleFailedOper call
        // after the loop stamps TE_ERR_WNEMGR_GET_FROM_DB_FAIL on whatever is left.
        if (!data.isEmpty())
        {
            // 填入数据属性值
            TEGnlValueElement ele = null;
            Operation oper = null;
            int errCode = -1;
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext())
            {
                // Every returned data item is cast to TEGnlValueElement; any other type would
                // throw ClassCastException.
                ele = (TEGnlValueElement)dataIter.next();
                
                // 将从数据库中取到的属性值放入返回包中
                key = ele.getGnlKeyValue();
                // Matching uses the returned element's key. If a key was already removed earlier
                // in this loop, for example a duplicate in the result, the lookup gives null and
                // the element is skipped.
                oper = getOperFromMap(keyOperMap, key);
                if (null == oper)
                {
                    continue;
                }
                // Only the first Output of an operation is filled; other Outputs are left as they
                // are.
                Output output = oper.getOutput(0);
                
                // 填入对象标识、属性信息
                fillObjIDPartValue(ele, output);
                
                // Object-ID parts are written before attribute parts, so TEAttrHandler sees an
                // Output that already holds neid, slot, port and path.
                fillAttrPartValue(ele, output);
                // 读数据库错误
                errCode = ele.getGnlValue().getErrCode();
                
                // Fault 0 of Output 0 must already exist. The element's error code is copied only
                // when no code is set, so a code written earlier is kept. The key is then removed
                // so the failure pass after the loop does not overwrite this operation.
                fault = oper.getOutput(0).getFault(0);
                if (fault.getCode() == null || fault.getCode().isEmpty())
                {
                    fault.setCode(String.valueOf(errCode));
                }
                
                // 从map中移除已经取得结果的operation
                keyOperMap.remove(key);
            }
            
            // 剩下未从数据库取到结果的operation
            handleFailedOper(keyOperMap, TE_ERR_WNEMGR_GET_FROM_DB_FAIL);
        }
        else
        {
            // 将数据库错误设置到返回包中
            handleFailedOper(keyOperMap, retCode);
        }
    }
    
    /**
     * 通过属性key，获得属性对应的operation
     * 
     * @param keyOperMap
     *            属性与operation的map对象
     * @param key
     *            属性key对象
     * @return operation xml事务对应的包信息
     */
    private static Operation getOperFromMap(Map<TEGeneralKeyValue, Operation> keyOperMap, TEGeneralKeyValue key)
    {
        // Walks the entries and compares with key.equals instead of calling map.get. It returns
        // the first matching operation or null, and its cost grows with the size of the map.
        Set<Map.Entry<TEGeneralKeyValue, Operation>> entrySet = keyOperMap.entrySet();
        Iterator<Map.Entry<TEGeneralKeyValue, Operation>> entryIter = entrySet.iterator();
        Map.Entry<TEGeneralKeyValue, Operation> entry = null;
        while (entryIter.hasNext())
        {
            entry = entryIter.next();
            if (key.equals(entry.getKey()))
            {
                return entry.getValue();
            }
        }
        return null;
    }
    
    /**
     * 构造列表
     * 
     * @param keyOperMap
     *            属性与operation的map对象
     * @return 属性元素列表
     */
    private static List<TEGnlValueElement> constructGnlElementList(Map<TEGeneralKeyValue, Operation> keyOperMap)
    {
        // Element order follows the map's key-set iteration order, and the list is presized to the
        // number of keys.
        Set<TEGeneralKeyValue> keySet = keyOperMap.keySet();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(keySet.size());
        TEGeneralKeyValue key = null;
        Iterator<TEGeneralKeyValue> iter = keySet.iterator();
        TEGnlValueElement element = null;
        while (iter.hasNext())
        {
            key = iter.next();
            
            // 属性ID与属性值的对象
            element = new TEGnlValueElement();
            element.setGnlKeyValue(key);
            
            elementList.add(element);
        }
        return elementList;
    }
    
    /**
     * 从数据库中获得属性数据信息
     * 
     * @param elementList
     *            原子属性与对应数据的list
     * @return 数据库返回的对象
     */
    public static TEDaoOperationResult getElementFromDB(List<TEGnlValueElement> elementList)
    {
        // Logs every request element, then queries with the locking findGnlValue and returns the
        // DAO result unchanged.
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        
        return result;
    }
    
    /**
     * 从CDM中获得数据
     * 
     * @param neID
     *            neid
     * @param elementList
     *            属性定义值
     * @return 数据库返回
     */
    public static TEDaoOperationResult getElementFromDB(int neID, List<TEGnlValueElement> elementList)
    {
        // Unlike the overload above, this one picks the lock mode from the NE's own state.
        TEDaoOperationResult result = null;
        
        // 获得网元对象
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // 当前网元为非法网元
        if (null == ne)
        {
            // An unknown NE ID returns a fresh result with a fixed error code and no data, and the
            // database is never queried.
            result = new TEDaoOperationResult();
            result.setResult(1090596385);
            return result;
        }
        
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        
        // NEs whose data-configuration status needs a lock use findGnlValue; all others use
        // findGnlValue_NoLock.
        if (ne.isDataCfgStausNeedLock())
        {
            result = TECommonDaoService.findGnlValue(elementList);
        }
        else
        {
            result = TECommonDaoService.findGnlValue_NoLock(elementList);
        }
        
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        
        return result;
    }
    
    /**
     * 子系统接口：从数据库中批量获取属性值
     *
     * <p> 本方法从数据库中批量获取属性值</p>
     *
     * @param attrKeyList 属性Key列表
     * @return 属性列表
     */
    public static Result<Map<TEGenKey, TEGenValue>> getElementsFromDB(List<TEGenKey> attrKeyList)
    {        
        // Logs the keys, then delegates to the singleton general-config service, which returns
        // values keyed by TEGenKey. Only the error code of that result is logged.
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGenKey ele : attrKeyList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        Result<Map<TEGenKey, TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getErrcode());
        return result;
    }
    
    /**
     * 从CDM中获得单个网元数据
     * 
     * @param key
     *            属性Key
     * @return 属性值
     */
    public static String getAttrValueFromDB_NoLock(TEGeneralKeyValue key)
    {
        // Stays null when the no-lock query returns no data, so callers must check for null before
        // parsing.
        String attrValue = null;
        
        // 构造数据
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        elementList.add(element);
        
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        // Always uses the no-lock query, whatever the NE's lock state.
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        List<Object> data = result.getData();
        
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        if (!data.isEmpty())
        {
            // 填入数据属性值
            TEGnlValueElement ele = null;
            
            Iterator<Object> dataIter = data.iterator();
            // Every returned element is read in turn, so if several come back, the last one sets
            // the result.
            while (dataIter.hasNext())
            {
                ele = (TEGnlValueElement)dataIter.next();
                
                // 将从数据库中取到的属性值放入返回包中，值类型0为整型
                int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(key.getAttrID());
                if (0 == valueType)
                {
                    attrValue = String.valueOf(ele.getGnlValue().getiValue());
                }
                else
                {
                    attrValue = ele.getGnlValue().getsValue();
                }
            }
        }
        return attrValue;
    }
    
    /**
     * 设置operation节点，将数据库的错误码放入包中
     * 
     * @param keyOperMap
     *            属性与operation的map对象
     * @param errorCode
     *            错误码
     */
    private static void handleFailedOper(Map<TEGeneralKeyValue, Operation> keyOperMap, int errorCode)
    {
        // Overwrites the code of fault 0 in Output 0 of every remaining operation, even when a
        // code is already set. This differs from the fill path in getOperFromDB, which keeps an
        // existing code.
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operListOperIter = operList.iterator();
        while (operListOperIter.hasNext())
        {
            Operation operertion = operListOperIter.next();
            Fault fault1 = operertion.getOutput(0).getFault(0);
            fault1.setCode(String.valueOf(errorCode));
        }
    }
    
    /**
     * 获得属性值
     * 
     * @param ele
     *            属性定义元素对象
     * @param attrID
     *            属性ID
     * @return 属性值
     */
    private static String getAttrValue(TEGnlValueElement ele, int attrID)
    {
        // Type 0 reads the integer field and turns it into decimal text; every other type returns
        // the string field directly.
        int valType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        String attrValue = null;
        int intValue = -1;
        String strValue = null;
        // 值类型0为整型
        if (0 == valType)
        {
            intValue = ele.getGnlValue().getiValue();
            attrValue = String.valueOf(intValue);
        }
        else
        {
            strValue = ele.getGnlValue().getsValue();
            attrValue = strValue;
        }
        return attrValue;
    }
    
    /**
     * 填充属性值
     * 
     * @param ele
     *            属性定义元素对象
     * @param output
     *            参数包
     */
    private static void fillAttrPartValue(TEGnlValueElement ele, Output output)
    {
        // 属性ID
        int attrID = ele.getGnlKeyValue().getAttrID();
        
        // 取得属性值
        String attrValue = getAttrValue(ele, attrID);
        
        // 获得ID与属性名称的map
        Set<String> attrNameSet = TEWDMInfStaticData.getAttrIDNameMap().get(attrID);
        // One attribute ID can map to several part names. Each name present as a Part in the
        // Output is filled through TEAttrHandler, and names with no Part are skipped. An ID with
        // no name set leaves the Output unchanged.
        if (null != attrNameSet)
        {
            String attrName = null;
            Part part = null;
            Iterator<String> attrNameIter = attrNameSet.iterator();
            while (attrNameIter.hasNext())
            {
                attrName = attrNameIter.next();
                
                part = output.getPart(attrName);
                if (null != part)
                {
                    // 设置属性值
                    TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue, attrName, output, part);
                }
            }
        }
    }
    
    /**
     * 填充对象ID信息
     */
    private static void fillObjIDPartValue(TEGnlValueElement ele, Output output)
    {
        // Layout of the object-ID array as read here: index 1 is the NE ID, 2 the slot, 3 the
        // absolute port and 4 the path; index 0 is not copied out. The length checks stop short
        // arrays from failing. For example, a 3-element board ID fills neid and slotid, leaves
        // port untouched and sets path to "1".
        int[] objID = ele.getGnlKeyValue().getTEOBJECTID();
        
        // 填入网元ID
        Part part = output.getPart("neid");
        if (null != part && objID.length >= 2)
        {
            part.setValue(String.valueOf(objID[1]));
        }
        
        int slotID;
        
        // 设置分槽位
        part = output.getPart("subCardId");
        if (null != part)
        {
            // subCardId is always reported as DEFAULT_SUB_CARD_ID when the part exists, whatever
            // the object ID holds.
            part.setValue(DEFAULT_SUB_CARD_ID);
        }
        
        // 设置槽位
        part = output.getPart("slotid");
        if (null != part && objID.length >= 3)
        {
            slotID = objID[2];
            part.setValue(String.valueOf(slotID));
        }
        
        // 设置端口号
        part = output.getPart("port");
        
        if (null != part && objID.length >= 4)
        {
            int portID = objID[3];
            
            // The stored port number is turned into the relative port ID before it reaches the
            // Output.
            portID = TEConfigurationDataMgr.getPortRelativeID(portID);
            part.setValue(String.valueOf(portID));
        }
        
        // 设置路径号
        part = output.getPart("path");
        if (null != part)
        {
            if (objID.length >= 5)
            {
                part.setValue(String.valueOf(objID[4]));
            }
            else
            {
                // A path part with no path index in the object ID gets DEFAULT_PATH_ID.
                part.setValue(DEFAULT_PATH_ID);
            }
        }
    }
    
    /**
     * 根据属性信息获得属性与operation对应的Map对象
     **/
    public static Map<TEGeneralKeyValue, Operation> getKeyOperMap(int neid, TEGenCfgFunCmd funCmd, String attrName,
        Operation oper)
    {
        // Builds a map with a single entry, as getOperFromDB expects, keyed by the attribute's key
        // and built from this operation's Input parts.
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        
        // 获得属性的key
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, new TEPartSource(oper.getInput()));
        
        keyOperMap.put(key, oper);
        
        return keyOperMap;
    }
    
    /**
     * 根据属性获得对象类型
     * 
     * @param funCmd
     *            属性访问
     * @param attrName
     *            属性名称
     * @return 对象类型字符串
     */
    public static String getObjTypeByAttr(TEGenCfgFunCmd funCmd, String attrName)
    {
        // 获得类型名称
        String objTypeStr = TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        
        // 获得属性配置对象
        if (null == objTypeStr)
        {
            // The static name-to-type table is checked first. Only when it has no entry is the
            // command's "query" attribute definition asked, and the result stays null if neither
            // knows the name.
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, "query");
            
            if (null != funAttr)
            {
                objTypeStr = funAttr.getObjectType();
                
            }
        }
        
        return objTypeStr;
        
    }
    
    /**
     * 获得属性ID
     * 
     * @param attrName
     *            属性名称
     * @param neid
     *            网元ID
     * @return 属性ID
     */
    public static int getAttrID(String attrName, int neid)
    {
        // 根据网元ID获得网元对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The NE must exist in TENEListMgr, because its type is read right away to choose the
        // name-to-ID table.
        int neType = neObj.getNEType();
        
        // 属性ID
        Integer attrID = TEWDMInfStaticData.getAttrNameIDMap(neType).get(attrName);
        
        if (null != attrID)
        {
            return attrID.intValue();
        }
        
        // 对象类型获得失败，获取属性ID失败
        TELogFactory.getNormalLogger().error("get objtype error->" + attrName);
        // Returns -1 when the name is not in the table for this NE type, and constructGnlKey
        // stores that -1 as the attribute ID.
        return -1;
    }
    
    /**
     * NM是否已经获取到了查询需要从MTOSI获取的属性,如果已经获取到了，直接根据缓存的属性赋值来回复NM
     * 
     * @param neid
     *            网元ID
     * @param oper
     *            参数包
     * @param isSaveDBFlag
     *            是否存库
     * @param isNeedConvert
     *            是否需要转成激活名称判断
     * @return 是否已经取到
     */
    protected static boolean isOutputContainNMQueryAttr(int neid, Operation oper, boolean isSaveDBFlag,
        boolean isNeedConvert)
    {
        Output output = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;
        
        // When one of these attributes is the one found, it counts as present only if isSaveDBFlag
        // is true.
        Set<String> queryFromNEMap = new HashSet<String>();
        queryFromNEMap.add("W32PORT_ATTR_ATTENUATION");
        queryFromNEMap.add("W32PORT_ATTR_ETHWORKMODE");
        queryFromNEMap.add("W32PORT_ATTR_MAXPKGSIZE");
        queryFromNEMap.add("W32PORT_ATTR_INSERTCODE");
        queryFromNEMap.add("W32PORT_ATTR_FIBERLENGTH");
        queryFromNEMap.add("W32PORT_ATTR_OAWORKVALUE");
        
        // Scans each Output against the static key set, with each name first mapped to its actual
        // name. The first name found as a Part decides the answer. It is false if that name is a
        // board or port band type and the NE lacks convert support. It is false if the name is in
        // the set above and isSaveDBFlag is false. Otherwise it is true. With no match the answer
        // is false.
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            // 获得参数包
            output = oper.getOutput(i);
            
            iter = TEWDMInfStaticData.getKeySets().iterator();
            
            while (iter.hasNext())
            {
                // 获得需要的属性名称
                attrName = convertActAttrName(neid, iter.next(), isNeedConvert);
                
                // 获得对应的包参数
                nmAttrPart = output.getPart(attrName);
                
                // Example: an NE without W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT whose Output
                // holds W32PORT_ATTR_WAVELENTYPE gives false here, before any later key is
                // examined.
                if (null != nmAttrPart
                    && (attrName.equals(TEWDMInfUtil.W32BRD_ATTR_WDMTYPE) || attrName
                        .equals(TEWDMInfUtil.W32PORT_ATTR_WAVELENTYPE))
                    && !TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT"))
                {
                    return false;
                }
                
                if (null != nmAttrPart && queryFromNEMap.contains(attrName) && !isSaveDBFlag)
                {
                    return false;
                }
                
                if (null != nmAttrPart)
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 判断入参包中是否有需要处理的属性(U2000下发的属性)
     * 
     * @param neid
     *            网元ID
     * @param oper
     *            参数包
     * @param isNeedConvertCfg
     *            是否需要转换单板、端口配置波长类型
     * @param isNeedConvertUpdown
     *            是否需要转换单板上下波波长类型
     * @return 是否已经取到
     */
    protected static boolean isInputContainNMQueryAttr(int neid, Operation oper, boolean isNeedConvertCfg,
        boolean isNeedConvertUpdown)
    {
        Input input = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;
        
        input = oper.getInput();
        
        // Only the Input is checked, and the first key name, after conversion by the two-flag
        // variant, that is present as a Part gives true.
        iter = TEWDMInfStaticData.getKeySets().iterator();
        
        while (iter.hasNext())
        {
            // 获得需要的属性名称
            attrName = convertActAttrName(neid, iter.next(), isNeedConvertCfg, isNeedConvertUpdown);
            
            // 获得对应的包参数
            nmAttrPart = input.getPart(attrName);
            
            if (null != nmAttrPart)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 将属性数据保存到数据库中
     * 
     * @param keyOperMap
     *            属性EY与operation的Map对象
     * @return 错误码
     */
    public static int saveAttrInfoToDB(Map<TEGnlValueElement, Operation> keyOperMap)
    {
        // The map's keys already hold both key and value, so they are saved as one batch with
        // logging turned on.
        Set<TEGnlValueElement> elementSet = keyOperMap.keySet();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(elementSet);
        TEDaoOperationResult result = saveAttrInfoToDB(elementList, true);
        int retCode = result.getResult();
        // On a nonzero code, a new Fault is added to Output 0 of every operation, not written over
        // an existing one. The same code is also returned to the caller.
        if (0 != retCode)
        {
            Operation oper = null;
            Fault fault = null;
            Collection<Operation> operList = keyOperMap.values();
            Iterator<Operation> operListIter = operList.iterator();
            while (operListIter.hasNext())
            {
                oper = operListIter.next();
                fault = new Fault();
                // 数据库错误
                fault.setCode(String.valueOf(retCode));
                oper.getOutput(0).addFault(fault);
            }
        }
        return retCode;
    }
    
    /**
     * 将属性数据保存到数据库中
     * 
     * @param elementList
     *            属性定义值list值
     * @return 操作数据库错误码
     */
    public static TEDaoOperationResult saveAttrInfoToDB(List<TEGnlValueElement> elementList, boolean isWriteLog)
    {
        TEDaoOperationResult result = null;
        // A null or empty list gives a result of 0 without touching the database, so "nothing to
        // save" reads as success.
        if (null != elementList && 0 != elementList.size())
        {
            if (isWriteLog)
            {
                StringBuffer buffer = new StringBuffer(50);
                buffer.append("save attr to database.\n");
                for (TEGnlValueElement element : elementList)
                {
                    buffer.append(element.toString()).append('\n');
                }
                TELogFactory.getNormalLogger().info(buffer.toString());
            }
            
            // Logging, when requested, happens before this call, so the request is recorded even
            // if the save fails.
            result = TECommonDaoService.saveGnlValueToDB(elementList);
        }
        else
        {// 没有需要存库数据
            result = new TEDaoOperationResult();
            result.setResult(0);
        }
        
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        
        return result;
    }
    
    /**
     * 子系统接口：批量写入属性值
     *
     * <p> 本方法用于批量写入属性值</p>
     *
     * @param elementList 属性Key-属性值列表
     * @return ErrInfoReturn 保存结果
     */
    public static ErrInfoReturn saveAttrInfoToDB(Map<TEGenKey, TEGenValue> elementList, boolean isWriteLog)
    {
        ErrInfoReturn result = null;
        // As in the list variant, a null or empty map gives an ErrInfoReturn with result 0 and no
        // call to the service.
        if (null != elementList && 0 != elementList.size())
        {
            if (isWriteLog)
            {
                StringBuffer buffer = new StringBuffer(50);
                buffer.append("save attr to database.\n");
                for (Map.Entry<TEGenKey, TEGenValue> entry : elementList.entrySet())
                {
                    // 输出buffer 0维数组无法输出
                    TEGenKey key = entry.getKey();
                    TEGenValue value = entry.getValue();
                    buffer.append("").append('\n');
                }
                TELogFactory.getNormalLogger().info(buffer.toString());
            }
            
            // The batch goes to the same singleton service that getElementsFromDB uses for
            // reading.
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            result = genCfgImpl.saveGnlAttrsToDB(elementList);
        }
        else
        {// 没有需要存库数据
            result = new ErrInfoReturn();
            result.setResult(0);
        }
        
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        
        return result;
    }
        
    /**
     * 构造属性list元素
     * 
     * @param neid
     *            网元ID
     * @param funCmd
     *            属性xml信息
     * @param partSource
     *            属性与value的来源
     * @param attrName
     *            属性名称
     * @param valueStr
     *            属性值（未使用）
     * @return 属性元素
     */
    public static TEGnlValueElement constructElement(int neid, TEGenCfgFunCmd funCmd, TEPartSource partSource,
        String attrName, String valueStr)
    {
        // The key and the value both come from the same partSource. The key holds the attribute ID
        // and object ID, and the value is set by TEAttrHandler.
        TEGnlValueElement element = new TEGnlValueElement();
        
        // 获得属性对应的xml信息
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        
        // 属性key
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, partSource);
        
        element.setGnlKeyValue(key);
        
        // 获得属性的valueKey
        TEGeneralValue value = constructGnlValue(neid, partSource, attrName);
        
        element.setGnlValue(value);
        
        return element;
    }
    
    /**
     * Builds a key with three lookups. The attribute ID comes from the NE type's name table and is
     * -1 if the name is unknown. The object type ID comes from the creator, using the attribute,
     * the type name and the parts. The full object-ID array is then built from that type ID and
     * the parts.
     */
    protected static TEGeneralKeyValue constructGnlKey(int neid, String attrName, String objTypeStr,
        TEPartSource partSource)
    {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        
        // 属性原子ID 
        key.setAttrID(TEWDMInfUtil.getAttrID(attrName, neid));
        
        // 对象类型ID 
        int objTpID = TEObjTypeIDCreator.getInstance().getObjTypeID(neid, attrName, objTypeStr, partSource);
        
        int[] objTypeID = TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        
        key.setTeObjectID(objTypeID);
        
        return key;
    }
    
    /**
     * 获得属性的GeneralValue对象
     * 
     * @param neid
     *            网元ID
     * @param partSource
     *            属性与元素Value的来源
     * @return TEGeneralValue对象
     */
    private static TEGeneralValue constructGnlValue(int neid, TEPartSource partSource, String attrName)
    {
        // The value's contents come entirely from TEAttrHandler, which reads them from the parts
        // for this attribute.
        TEGeneralValue value = new TEGeneralValue();
        
        // 设置属性值
        TEAttrHandler.getInstance().setElementValue(neid, partSource, attrName, value);
        
        return value;
    }
    
    /**
     * 查询单板各端口的端口模式
     * 
     * @param neid
     *            拟网元ID
     * @param slotid
     *            槽位号
     * @return portid与portmode的map
     */
    public static Map<Integer, Integer> getPortModeByBoard(int neid, int slotid)
    {
        // Three paths. A single-status system asks QueryWDMMode. A multi-status V8 system reads
        // each port's "cPortMode" through the general-config service. Any other multi-status
        // system reads the in-memory port list for the board type.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // 单网网元级
            
            return QueryWDMMode.queryPortMode(neid, slotid);
        }
        else
        {
            // 多网
            if (TESysManagerBean.getInstance().isV8Status())
            {
                // V8皮套
                Map<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
                // The combined slot value is split into subrack and slot through TEBoardUtil
                // before the board object is built.
                TETransBoard board =
                    new TETransBoard(neid, TEBoardUtil.getSubrackIDFromSlot(neid, slotid), TEBoardUtil
                        .getSlotIDFromSlot(neid, slotid));
                
                Result<List<TETransPort>> portListResult = TEServiceCenter.getTEMOService().getPortBySlot(board);
                
                // If the port query fails, an empty map is returned instead of an error.
                if (portListResult.isSucess())
                {
                    List<TETransPort> portList = portListResult.getResultObj();
                    
                    List<TEGenKey> attrKeyList = new ArrayList<TEGenKey>(portList.size());
                    
                    for (TETransPort port : portList)
                    {
                        TEGenKey genkey = new TEGenKey(port, "cPortMode");
                        
                        attrKeyList.add(genkey);
                    }
                    
                    Result<Map<TEGenKey, TEGenValue>> allGenValue =
                        TEServiceCenter.getGnlCfgService().getGnlAttrsFromDB(attrKeyList);
                    // Ports with no value, a different attribute name or a null value are left out
                    // of the map. A value that is not numeric makes Integer.valueOf throw
                    // NumberFormatException.
                    if (allGenValue.isSucess() && allGenValue.getResultObj() != null)
                    {
                        for (TEGenKey key : attrKeyList)
                        {
                            TEGenValue genValue = allGenValue.getResultObj().get(key);
                            if (genValue != null && genValue.getAttrName().equals("cPortMode")
                                && null != genValue.getValue())
                            {
                                // The cast assumes that each key's attribute object is the
                                // TETransPort it was built from.
                                portModeMap.put(((TETransPort)key.getGenAttrObject()).getPortid(),
                                    Integer.valueOf(genValue.getValue()));
                            }
                        }
                    }
                    
                }
                
                return portModeMap;
                
            }
            else
            {
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                
                return getPortModeByBoardInIntel(neid, slotid, boardtype);
            }
        }
    }
    
    /**
     * Maps each port number to its port mode, narrowed to int. If two ports share a number, the
     * later one in the list wins.
     */
    private static Map<Integer, Integer> getPortModeByBoardInIntel(int neid, int slotid, int boardType)
    {
        
        List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neid, slotid, boardType);
        
        Map<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            TEPort port = portList.get(i);
            // 需要获取的是整个端口盒盅的分盒盅模式 
            Integer portMode = Integer.valueOf((int) port.getPortMode());
            portModeMap.put(Integer.valueOf(port.getPortNo()), portMode);
        }
        
        return portModeMap;
    }
    
    /**
     * 获得需要配置值的属性名称
     * 
     * @param neid
     *            网元ID
     * @param attrName
     *            当前收到的属性名称
     * @param isNeedConvert
     *            是否需要转成配置值
     * @return 真正对外的属性名称
     */
    public static String convertCfgAttrName(int neid, String attrName, boolean isNeedConvert)
    {
        // Goes from actual names to configured names for three attributes, the reverse of
        // convertActAttrName. For example, W32BRD_ATTR_WDMTYPE becomes W32BRD_ATTR_CFGWDMTYPE.
        // Other names, and every name when the flag is false, come back unchanged.
        if (isNeedConvert)
        {
            // 获得单板配置波长类型
            if (attrName.equals(W32BRD_ATTR_WDMTYPE))
            {
                return W32BRD_ATTR_CFGWDMTYPE;
            }
            
            // 获得端口配置波长类型
            if (attrName.equals(W32PORT_ATTR_WAVELENTYPE))
            {
                return W32PORT_ATTR_CFGWAVELENTYPE;
            }
            
            // 获得单板上下波的波长类型
            if (attrName.equals(W32BRD_ATTR_UPDOWNWAVE))
            {
                return W32BRD_ATTR_CFGUPDOWNWAVE;
            }
        }
        
        return attrName;
    }
    
    /**
     * 根据配置的波长类型、上下波波长类型获得真正的配置属性值
     * 
     * @param neid
     *            网元ID
     * @param attrName
     * @param isNeedConvertCfgType
     *            是否需要转换单板、端口配置波长类型
     * @param isNeedConvertUpdownType
     *            是否需要转换单板上下波波长类型
     * @return 转换后的属性名称
     */
    public static String convertActAttrName(int neid, String attrName, boolean isNeedConvertCfgType,
        boolean isNeedConvertUpdownType)
    {
        // The two flags act independently. For example, W32BRD_ATTR_CFGUPDOWNWAVE with only the
        // first flag true comes back unchanged, and needs the up-down flag to become
        // W32BRD_ATTR_UPDOWNWAVE.
        if (isNeedConvertCfgType)
        {
            if (attrName.equals(W32BRD_ATTR_CFGWDMTYPE))
            {
                return W32BRD_ATTR_WDMTYPE;
            }
            
            if (attrName.equals(W32PORT_ATTR_CFGWAVELENTYPE))
            {
                return W32PORT_ATTR_WAVELENTYPE;
            }
        }
        
        if (isNeedConvertUpdownType)
        {
            if (attrName.equals(W32BRD_ATTR_CFGUPDOWNWAVE))
            {
                return W32BRD_ATTR_UPDOWNWAVE;
            }
            
            if (attrName.equals(W32BRD_ATTR_CFGUPDOWNWDMTYPE))
            {
                // This target name exists only as a literal, not as a constant of this class.
                return "W32BRD_ATTR_UPDOWNWDMTYPE";
            }
        }
        
        return attrName;
        
    }
    
    /**
     * 根据属性名称获得真正需要上账的属性名称
     * 
     * @param neid
     *            拟网元ID
     * @param attrName
     *            属性名称
     * @return 真正上账的属性名称
     */
    public static String convertActAttrName(int neid, String attrName, boolean isNeedConvertCfgType)
    {
        // A single flag here covers all four configured-to-actual mappings, so it matches the
        // two-flag variant called with both flags true.
        if (isNeedConvertCfgType)
        {
            // 需要考虑把配置属性名称转成实际属性名称的设置
            if (attrName.equals(W32BRD_ATTR_CFGWDMTYPE))
            {
                return W32BRD_ATTR_WDMTYPE;
            }
            
            if (attrName.equals(W32PORT_ATTR_CFGWAVELENTYPE))
            {
                return W32PORT_ATTR_WAVELENTYPE;
            }
            
            if (attrName.equals(W32BRD_ATTR_CFGUPDOWNWAVE))
            {
                return W32BRD_ATTR_UPDOWNWAVE;
            }
        
            if (attrName.equals(W32BRD_ATTR_CFGUPDOWNWDMTYPE))
            {
                return "W32BRD_ATTR_UPDOWNWDMTYPE";
            }
            
        }
        
        return attrName;
    }
    
    /**
     * 获取分槽位的CrossMode
     * 
     * @param neid
     * @param subrackID
     * @return 子架的CrossMode，未找到时为-1
     */
    @SuppressWarnings("unchecked")
    public static short getSubrackCrossMode(int neid, int subrackID)
    {
        // The NE must exist, because its subrack list is read directly.
        TESubrack subrack = null;
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector subRackList = ne.getSubrackList();
        // Searches from the end and compares subrack IDs as strings, so subrackID 3 matches "3"
        // but not "03". The first match from the end wins, and -1 is returned when nothing
        // matches.
        for (int i = subRackList.size() - 1; i >= 0; i--)
        {
            subrack = (TESubrack)subRackList.get(i);
            if (subrack.getSubrackID().equals(String.valueOf(subrackID)))
            {
                return subrack.getCrossMode();
            }
        }
        
        return -1;
    }
    
    /**
     * 从数据库中查询端口的业务类型
     * 
     * @param neid
     * @param slotid
     * @param portid
     * @param pathid
     * @return 业务类型，未查到时为-1
     */
    public static int getServiceType(int neid, int slotid, int portid, int pathid)
    {
        int servType = -1;
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        // The attribute ID and object-type ID are fixed numbers. The object ID uses the abstract
        // port ID, not the relative one, with the layout type, NE, slot, port and path.
        key.setAttrID(271534);
        int abstactPortid = TEQueryPortForDataMgr.getAbstractPortID(neid, portid);
        int[] tEOBJECTID = {61509, neid, slotid, abstactPortid, pathid};
        key.setTeObjectID(tEOBJECTID);
        String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        if (attrValue != null && !attrValue.isEmpty())
        {
            // Non-numeric stored text would throw NumberFormatException here, while null or empty
            // text leaves -1.
            servType = Integer.parseInt(attrValue);
        }
        return servType;
    }
    
    /**
     * 直接从数据库中查询单板是否为子盒盅及其所关联的母盒盅；
     * 
     * @param neid
     * @param slotid
     * @return 子单板类型，未查到时为-1
     */
    public static int getSubBDTypeFromDB(int neid, int slotid)
    {
        int subbdType = -1;
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        // A board-level key: the object ID has only type, NE and slot, with a fixed attribute ID,
        // and the value is read through the no-lock query.
        key.setAttrID(266282);
        int[] tEOBJECTID = {61442, neid, slotid};
        key.setTeObjectID(tEOBJECTID);
        String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        if (attrValue != null && !attrValue.isEmpty())
        {
            subbdType = Integer.parseInt(attrValue);
        }
        return subbdType;
    }
    
    /**
     * 获取无栅单板的波长显示
     * 
     * @param bandType
     * @return 波长显示字符串
     */
    public static String getGridLessShowWavelenth(int bandType, int waveFreq, int bandWidth, int waveNo)
    {
        StringBuffer sb = new StringBuffer();
        
        // Any waveNo other than -1 gives "C/<waveNo>/<frequency>THz", with the frequency text
        // taken from the static table for the band type and wave number.
        if (waveNo != -1)
        {
            sb.append("C");
            sb.append("/");
            sb.append(waveNo);
            sb.append("/");
            
            String freqStr = TEWaveLengthInfoStaticData.getInstance().getFrequency(bandType, waveNo);
            
            sb.append(freqStr);
            sb.append("THz");
        }
        else
        {
            // The L suffix keeps the product in long range. For example, waveFreq 1961 gives
            // 196100000.
            long freqLong = waveFreq * 100000L;
            
            String waveFreqStr = String.valueOf(freqLong);
            
            // Products under 8 digits, meaning waveFreq below 100, skip formatting and return
            // waveFreq as plain text with no band prefix.
            if (waveFreqStr.length() < 8)
            {
                return String.valueOf(waveFreq);
            }
            
            // Splits the digits as 3 + 5 and drops any beyond the eighth. For example, "196100000"
            // becomes "196" and "10000", which shows as "196.10000THz".
            String frontFreq = waveFreqStr.substring(0, 3);
            
            String behindFreq = waveFreqStr.substring(3, 8);
            
            String freqStr = frontFreq + "." + behindFreq;
            sb.append("C");
            sb.append("/");
            sb.append(freqStr);
            sb.append("THz");
            
            sb.append("+-");
            
            // Half the bandwidth, divided by 1000 more, is shown as the tolerance. For example,
            // bandWidth 50000 gives 25.0, which shows as "+-25.0GHz".
            float waveWidth = bandWidth / 2000f;
            sb.append(waveWidth);
            sb.append("GHz");
        }
        return sb.toString();
    }
}
