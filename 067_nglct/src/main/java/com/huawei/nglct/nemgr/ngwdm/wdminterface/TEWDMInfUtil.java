/*
 * Static helpers that move general-configuration attribute values between the database and
 * protocol operations. On the read path, getOperFromDB turns each key of a key-to-operation map
 * into a query element, runs one DAO query, and fills each returned element's object-ID and
 * attribute values into the first output of the matching operation. Every operation left
 * unanswered gets a fault code. The map passed in is changed: answered keys are removed. Other
 * helpers save elements, build keys and object IDs, convert between planned ("CFG") and actual
 * attribute names, read port modes per system status, and format gridless wavelength labels and
 * rate-to-count values.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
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
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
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

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

/** WDMInterface共用方法类
 */
public final class TEWDMInfUtil {

    /**
     * TE_ERR_WNEMGR_GET_FROM_DB_FAIL
     */
    public static final int TE_ERR_WNEMGR_GET_FROM_DB_FAIL = 1090615127;

    /**
     * Written into every output's subCardId part by fillObjIDPartValue, whatever the object ID
     * holds.
     */
    public static final String DEFAULT_SUB_CARD_ID = "255";

    /**
     * Path value fillObjIDPartValue writes when the object ID has fewer than five elements.
     */
    public static final String DEFAULT_PATH_ID = "1";

    /**
     * Used by getGridLessShowWavelenth as the field separator of its labels, for example between
     * "C", the wave number and the frequency.
     */
    public static final String VALUE_INVALID_STR = "/";

    /** ID_OBJECT_TYPE_NE_BOARD_PORT  61443 **/
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;

    /**单板波分业务模式**/
    public static final String W32BRD_ATTR_CFGWDMTYPE = "W32BRD_ATTR_CFGWDMTYPE";
    
    
    /**
     * Planned counterpart of W32PORT_ATTR_WAVELENTYPE; the convertCfgAttrName and
     * convertActAttrName methods map between the two names.
     */
    public static final String W32PORT_ATTR_CFGWAVELENTYPE = "W32PORT_ATTR_CFGWAVELENTYPE";

    /**
     * When this part or W32BRD_ATTR_WDMTYPE is found in an output and neither conversion flag is
     * set, isOutputContainNMQueryAttr returns false.
     */
    public static final String W32PORT_ATTR_WAVELENTYPE ="W32PORT_ATTR_WAVELENTYPE";
    
    /**单板波分业务模式**/
    public static final String W32BRD_ATTR_WDMTYPE = "W32BRD_ATTR_WDMTYPE";
    
    /**
     * 光口波长类型，只为了区分光口是四个波接收板还是两个波接收板
     */
    public static final String W32PORT_ATTR_REC_WAVELENTYPE = "W32PORT_ATTR_REC_WAVELENTYPE";
    
    /**业务模式*/
    public static final String W32BRD_ATTR_REC_WDMTYPE ="W32BRD_ATTR_REC_WDMTYPE";
    
    /**上下波波道模式160到接口  两波to 40 或 八波to 80*/
    public static final String W32BRD_ATTR_CFGUPDOWNWDMTYPE = "W32BRD_ATTR_CFGUPDOWNWDMTYPE";
    
    /**
     * Planned counterpart of W32BRD_ATTR_UPDOWNWAVE, produced by convertCfgAttrName and mapped
     * back by convertActAttrName.
     */
    public static final String W32BRD_ATTR_CFGUPDOWNWAVE = "W32BRD_ATTR_CFGUPDOWNWAVE";
    
    /**接收上下波配置**/
    public static final String W32BRD_ATTR_UPDOWNWAVE = "W32BRD_ATTR_UPDOWNWAVE";

    /** 两个GE客户侧合为OTU2/波分侧配置 *SDH客户侧业务类型 **/
    public static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";
    
    /**
     * Also listed in the query-from-NE set of isOutputContainNMQueryAttr, so finding it there
     * without the save-to-DB flag yields false.
     */
    public static final String W32PORT_ATTR_OTN_SPEEDMODE = "W32PORT_ATTR_OTN_SPEEDMODE";
    
    public static final String W32PORT_ATTR_ST_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";
    
    public static final String W32PORT_ATTR_OTN_OHTRANS = "W32PORT_ATTR_OTN_OHTRANS";
    
    /**W32PORT_ATTR_COMPENSATION_POWER*/
    public static final String W32PORT_ATTR_COMPENSATION_POWER = "W32PORT_ATTR_COMPENSATION_POWER";
    
    /** 华为设备无效波长 */
    public static final int NE_INVALID_WAVELEN = 255;
    
    /** 华为设备无效波长类型 */
    public static final int NE_INVALID_WAVETYPE = 255;
    
    /** 网管无效波长 */
    public static final int CNEMGR_INVALID_WAVELEN = 65536;
    
    /**华为设备接收波长以及波长类型*/
    public static final String W32PORT_ATTR_RECWAVELEN = "W32PORT_ATTR_RECWAVELEN";
    public static final String W32PORT_ATTR_RECWAVETYPE = "W32PORT_ATTR_RECWAVETYPE";
    /**
     * 性能类型（老板型）
     */
    public static final String OLDBOARD = "1";
    /**
     * 频率值
     */
    public static final int WAVEFREQ_50 = 196100;
    /**
     * Only meaningful together with BANDWIDTH_75: dealWithValidWave tests for this exact pair.
     */
    public static final int WAVEFREQ_75 = 1961125;
    /**
     * 频率宽度
     */
    public static final int BANDWIDTH_50 = 50000;
    /**
     * Paired with WAVEFREQ_75 in dealWithValidWave; a frequency match with any other width does
     * not count.
     */
    public static final int BANDWIDTH_75 = 75000;

    /**
     * Shared by the read helpers to log each request at debug level on success and at error level
     * on failure.
     */
    private static Logger TEWDMInfUtillog = TELogFactory.getembededWnemgrLogger();

    /**
     * All members are static, so the class is never instantiated.
     */
    private TEWDMInfUtil() {
    }

    /**
     * 从数据库一次性查询多个属性值，并将数据库返回的属性数据填充到对应operation的output中
     */

    public static void getOperFromDB(Map<TEGeneralKeyValue, Operation> keyOperMap) {
        // One element per map key, with only the key set; the DAO fills the values.
        List<TEGnlValueElement> elementList = constructGnlElementList(keyOperMap);
        
        // Goes through getElementFromDB(List), which calls findGnlValue, not the _NoLock variant.
        TEDaoOperationResult result = getElementFromDB(elementList);
        // Kept for the branch where nothing comes back, so those operations report the DAO's own
        // code.
        int retCode = result.getResult();
        List<Object> data = result.getData();
        // data.size() is called on both branches, so this relies on the result always carrying a
        // data list.
        if (result.getResult() == 0) {
            TEWDMInfUtillog.debug("find gnl value. data.size->" + data.size());
            TEWDMInfUtillog.debug("find gnl value. result->" + result.toString());
        } else {
            TEWDMInfUtillog.error("find gnl value error. data.size->" + data.size());
            TEWDMInfUtillog.error("find gnl value error. result->" + result.toString());
        }

        Fault fault = null;
        TEGeneralKeyValue key = null;
        // With no returned elements, every operation gets retCode. A query that succeeds but
        // returns nothing therefore leaves each fault code as "0".
        if (!data.isEmpty()) {
            TEGnlValueElement ele = null;
            Operation oper = null;
            int errCode = -1;
            for (Iterator<Object> dataIter = data.iterator(); dataIter.hasNext();) {
                // ele->key,oper dataIter->oper的key
                ele = (TEGnlValueElement) dataIter.next();
                key = ele.getGnlKeyValue();
                // The element's key comes back from the DAO and is matched against the map by
                // equals; elements whose key matches no entry are skipped.
                oper = getOperFromMap(keyOperMap, key);
                if (null == oper) {
                    continue;
                }
                // Every matched operation must already have output 0 containing fault 0; both are
                // read without a null check.
                Output output = oper.getOutput(0);

                // Object-ID parts (neid, slot, port, path) are filled before the attribute parts,
                // so both come from the same element.
                fillObjIDPartValue(ele, output);
                fillAttrPartValue(ele, output);
                errCode = ele.getGnlValue().getErrCode();
                fault = oper.getOutput(0).getFault(0);
                // A code already present on the fault is kept; only a null or empty code is
                // replaced by the element's own error code.
                if (fault.getCode() == null || fault.getCode().isEmpty()) {
                    fault.setCode(String.valueOf(errCode));
                }

                // Removing the key marks the operation as answered. The map is not being iterated
                // here, so removal is safe, and after the loop it holds only keys the DB did not
                // return.
                keyOperMap.remove(key);
            }

            // Leftover operations get the fixed DB-fail code. For example, with three keys and two
            // returned elements, the one operation left gets TE_ERR_WNEMGR_GET_FROM_DB_FAIL,
            // overwriting any code it had.
            handleFailedOper(keyOperMap, TE_ERR_WNEMGR_GET_FROM_DB_FAIL);
        } else {
            handleFailedOper(keyOperMap, retCode);
        }
    }

    /**
     * Linear scan using the returned key's equals, instead of a hash lookup; returns null when no
     * entry matches.
     */
    private static Operation getOperFromMap(Map<TEGeneralKeyValue, Operation> keyOperMap, TEGeneralKeyValue key) {
        Set<Entry<TEGeneralKeyValue, Operation>> entrySet = keyOperMap.entrySet();
        for (Iterator<Entry<TEGeneralKeyValue, Operation>> entryIter = entrySet.iterator(); entryIter.hasNext();) {
            Entry<TEGeneralKeyValue, Operation> entry = entryIter.next();
            if (key.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * The list is sized to the key count, and its order follows the map's iteration order.
     */
    private static List<TEGnlValueElement> constructGnlElementList(Map<TEGeneralKeyValue, Operation> keyOperMap) {
        final Set<TEGeneralKeyValue> keySet = keyOperMap.keySet();
        Iterator<TEGeneralKeyValue> iter = keySet.iterator();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(keySet.size());
        while (iter.hasNext()) {
            TEGeneralKeyValue key = iter.next();
            TEGnlValueElement element = new TEGnlValueElement();
            element.setGnlKeyValue(key);
            elementList.add(element);
        }
        return elementList;
    }

    /**
     * Builds the request text before querying so the log always shows what was asked, at debug
     * level on result 0 and at error level, with the result code, otherwise.
     */
    public static TEDaoOperationResult getElementFromDB(List<TEGnlValueElement> elementList) {

        // 写日志
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }

        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        if (result.getResult() == 0) {
            TEWDMInfUtillog.debug("find gnl value. req->" + buffer.toString());
        } else {
            TEWDMInfUtillog.error("find gnl value error. req->" + buffer.toString());
            TEWDMInfUtillog.error("find gnl value error. rsp->" + result.getResult());
        }
        return result;
    }

    /**
     * 基于数据配置模式的网元，查询需要加锁，给初始化使用，主要是告警需要加锁才能查询到。
     * @param neID 网元ID
     * @param elementList 查询关系列表
     * @return 数据库事务执行结构
     */
    public static TEDaoOperationResult getElementFromDB(int neID, List<TEGnlValueElement> elementList) {
        // An unknown NE id returns at once with a fixed error code and no data, without touching
        // the DB.
        TEDaoOperationResult result = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            result = new TEDaoOperationResult();
            result.setResult(1090596385);
            return result;
        }

        // 写日志
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }
        // The NE decides the variant: findGnlValue when its data-config status needs a lock,
        // findGnlValue_NoLock otherwise.
        if (ne.isDataCfgStausNeedLock()) {
            result = TECommonDaoService.findGnlValue(elementList);
        } else {
            result = TECommonDaoService.findGnlValue_NoLock(elementList);
        }
        if (result.getResult() == 0) {
            TEWDMInfUtillog.debug("find gnl value. req->" + buffer.toString());
        } else {
            TEWDMInfUtillog.error("find gnl value error. req->" + buffer.toString());
            TEWDMInfUtillog.error("find gnl value error. rsp->" + result.getResult());
        }
        return result;
    }

    /**
     * Reads typed keys through the general-config common service instead of the DAO and reports
     * failure through the Result's errcode, not a result field.
     */
    @SuppressWarnings("unchecked")
    public static Result<Map<TEGenKey, TEGenValue>> getElementsFromDB(List<TEGenKey> attrKeyList) {
        // 写日志
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGenKey ele : attrKeyList) {
            buffer.append(ele.toString()).append('\n');
        }
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        Result<Map<TEGenKey, TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);

        if (result.getErrcode() == 0) {
            TEWDMInfUtillog.debug("find gnl value. req->" + buffer.toString());
        } else {
            TEWDMInfUtillog.error("find gnl value error. req->" + buffer.toString());
            TEWDMInfUtillog.error("find gnl value error. rsp->" + result.getErrcode());
        }
        return result;
    }

    /**
     * Reads one attribute without the lock and returns it as a string, or null when the DB returns
     * no element.
     */
    public static String getAttrValueFromDB_NoLock(TEGeneralKeyValue key) {
        String attrValue = null;
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        elementList.add(element);

        // 写日志
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }

        // data.size() is logged on the error branch as well, so a data list is expected even on
        // failure.
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        List<Object> data = result.getData();
        if (result.getResult() == 0) {
            TEWDMInfUtillog.debug("find gnl value. req->" + buffer.toString());
            TEWDMInfUtillog.debug("find gnl value. data.size->" + data.size());
        } else {
            TEWDMInfUtillog.error("find gnl value error. data.size->" + data.size());
            TEWDMInfUtillog.error("find gnl value error. req->" + buffer.toString());
            TEWDMInfUtillog.error("find gnl value error. result->" + result.toString());
        }

        if (!data.isEmpty()) {
            TEGnlValueElement ele = null;
            // If several elements come back, the last one's value wins.
            for (Iterator<Object> dataIter = data.iterator(); dataIter.hasNext();) {
                ele = (TEGnlValueElement) dataIter.next();
                // The value type comes from the request key's attribute ID. Type 0 means the
                // integer field is used (as its decimal string); any other type uses the string
                // field.
                int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(key.getAttrID());
                if (0 == valueType) {
                    attrValue = String.valueOf(ele.getGnlValue().getiValue());
                } else {
                    attrValue = ele.getGnlValue().getsValue();
                }
            }
        }
        return attrValue;
    }

    /**
     * Sets the code on fault 0 of output 0 of every remaining operation, replacing any existing
     * code, unlike the per-element branch in getOperFromDB.
     */
    private static void handleFailedOper(Map<TEGeneralKeyValue, Operation> keyOperMap, int errorCode) {
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operListOperIter = operList.iterator();
        while (operListOperIter.hasNext()) {
            Operation operertion = operListOperIter.next();
            Fault fault = operertion.getOutput(0).getFault(0);
            fault.setCode(String.valueOf(errorCode));
        }
    }

    /**
     * Same type rule as getAttrValueFromDB_NoLock: type 0 gives String.valueOf of the integer
     * field, anything else returns the string field as is, which may be null.
     */
    private static String getAttrValue(TEGnlValueElement ele, int attrID) {
        int valType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        String attrValue = null;
        int intValue = -1;
        String strValue = null;
        if (0 == valType) {
            intValue = ele.getGnlValue().getiValue();
            attrValue = String.valueOf(intValue);
        } else {
            strValue = ele.getGnlValue().getsValue();
            attrValue = strValue;
        }
        return attrValue;
    }

    /**
     * One attribute ID can map to several output part names. Each name present in the output is
     * set through TEAttrHandler, and absent names are ignored.
     */
    private static void fillAttrPartValue(TEGnlValueElement ele, Output output) {
        // 根据属性ID拿到属性名称，找到output中对应的属性，非空时方可赋值
        int attrID = ele.getGnlKeyValue().getAttrID();
        String attrValue = getAttrValue(ele, attrID);

        Set<String> attrNameSet = TEWDMInfStaticData.getAttrIDNameMap().get(attrID);
        if (null != attrNameSet) {
            String attrName = null;
            Part part = null;

            for (Iterator<String> attrNameIter = attrNameSet.iterator(); attrNameIter.hasNext();) {
                attrName = attrNameIter.next();
                part = output.getPart(attrName);
                if (null != part) {
                    TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue, attrName, output, part);
                }
            }
        }
    }

    /**
     * Reads the object ID positionally: index 1 is the NE, 2 the slot, 3 the port and 4 the path.
     * Each part is written only if the output has it and the array is long enough.
     */
    private static void fillObjIDPartValue(TEGnlValueElement ele, Output output) {

        int[] objID = ele.getGnlKeyValue().getTEOBJECTID();
        Part part = output.getPart("neid");
        int slotID = -1;
        int portID = -1;
        // Example: {61443, 5, 3, 17} sets neid "5" and slotid "3", the port from
        // getPortRelativeID(17), and path "1" because there is no fifth element.
        if (null != part && objID.length >= 2) {
            part.setValue(String.valueOf(objID[1]));
        }

        part = output.getPart("subCardId");
        if (null != part) {
            part.setValue(DEFAULT_SUB_CARD_ID);

        }
        part = output.getPart("slotid");
        if (null != part && objID.length >= 3) {
            slotID = objID[2];
            part.setValue(String.valueOf(slotID));
        }

        part = output.getPart("port");
        if (null != part && objID.length >= 4) {
            portID = objID[3];
            // Stored port numbers are converted to relative port IDs before being shown.
            portID = TEConfigurationDataMgr.getPortRelativeID(portID);
            part.setValue(String.valueOf(portID));
        }

        part = output.getPart("path");
        if (null != part) {
            if (objID.length >= 5) {
                part.setValue(String.valueOf(objID[4]));
            } else {
                part.setValue(DEFAULT_PATH_ID);
            }
        }

    }

    /**
     * Wraps a single operation in a one-entry map keyed by the general key built from its input,
     * ready for getOperFromDB.
     */
    public static Map<TEGeneralKeyValue, Operation> getKeyOperMap(int neid, TEGenCfgFunCmd funCmd, String attrName,
                                                                  Operation oper) {
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, new TEPartSource(oper.getInput()));
        keyOperMap.put(key, oper);
        return keyOperMap;
    }

    /**
     * The static name-to-object-type map is tried first. Otherwise the function command's "query"
     * attribute supplies the type, and if neither knows the name the result is null.
     */
    public static String getObjTypeByAttr(TEGenCfgFunCmd funCmd, String attrName) {
        String objTypeStr = TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        if (null == objTypeStr) {
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, "query");
            if (funAttr != null) {
                objTypeStr = funAttr.getObjectType();
            }
        }
        return objTypeStr;
    }

    /**
     * 获取网管属性的id号
     * @param attrName
     *            String - 云网管属性名称
     * @param neid
     *            int - 网元ID
     * @return int - 云网管属性ID，默认值为 -1，当找不到时或者出错时。
     */
    public static int getAttrID(String attrName, int neid) {
        // The NE must exist in the NE list; its type picks the name-to-ID map.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int neType = neObj.getNEType();
        Integer attrID = TEWDMInfStaticData.getAttrNameIDMap(neType).get(attrName);
        if (null != attrID) {
            return attrID;
        }
        // A name missing from that map is logged and yields -1, which callers such as
        // constructGnlKey store as the key's attribute ID.
        TELogFactory.getNormalLogger().error("get objtype error->" + attrName);
        return -1;
    }

    /**
     * 读操作只查询output，是否只有网管定义的属性（云网管定义为非所有华为设备共有属性）。
     * @param neid int 网元ID
     * @param oper Operation 
     * @param isSaveDBFlag boolean 查询输出的属性时候是否包含配置与激活属性
     * @param isNeedConvertCfg boolean
     * @param isNeedConvertUpdown boolean
     * @return boolean 是网管属性时，返回true,否则返回false
     */
    public static boolean isOutputContainNMQueryAttr(int neid, Operation oper,boolean isSaveDBFlag, boolean isNeedConvertCfg, boolean isNeedConvertUpdown) {
        Output output = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;

        // Attribute names that, when found in an output while isSaveDBFlag is false, make the
        // method answer false.
        Set<String> queryFromNEMap = new HashSet<String>();
        queryFromNEMap.add("W32PORT_ATTR_ATTENUATION");
        queryFromNEMap.add("W32PORT_ATTR_GRIDLESS_ATTENUATION");
        queryFromNEMap.add("W32PORT_ATTR_GRIDLESS_CNTRFREQ");
        queryFromNEMap.add("W32PORT_ATTR_ETHWORKMODE");
        queryFromNEMap.add("W32PORT_ATTR_MAXPKGSIZE");
        queryFromNEMap.add("W32PORT_ATTR_INSERTCODE");
        queryFromNEMap.add("W32PORT_ATTR_FIBERLENGTH");
        queryFromNEMap.add("W32WAVE_ATTR_MONWAVETYPE");
        queryFromNEMap.add("W32WAVE_ATTR_MONWAVELEN");
        queryFromNEMap.add("W32WAVE_ATTR_CENTERFRE");
        queryFromNEMap.add("W32WAVE_ATTR_OSNRTHRVALUE");
        queryFromNEMap.add("W32PORT_ATTR_PORT_STATE_STATUS");
        queryFromNEMap.add("W32PORT_ATTR_MACPORTEN");
        queryFromNEMap.add("W32PORT_ATTR_PATHLOOPBACK");
        queryFromNEMap.add("W32BRD_ATTR_WDMTYPE");
        queryFromNEMap.add("W32PORT_ATTR_WAVELENTYPE");
        queryFromNEMap.add("W32BRD_ATTR_BOARD_LPTENABLE");
        queryFromNEMap.add("W32PORT_ATTR_MODULEMODE");
        queryFromNEMap.add("W32PORT_ATTR_OTN_SPEEDMODE");
        queryFromNEMap.add("W32BRD_ATTR_PORTMAPPING");
        queryFromNEMap.add("W32PORT_ATTR_PATHUSE");
        queryFromNEMap.add("W32PORT_ATTR_FECTYPE");
        queryFromNEMap.add("W32PORT_ATTR_FECENABLE");
        queryFromNEMap.add("W32PORT_ATTR_TRANS_DISTANCE_GRADE");
        // The first static key (after conversion) whose part exists in an output decides the
        // answer, so the order of TEWDMInfStaticData.getKeySets() matters.
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            iter = TEWDMInfStaticData.getKeySets().iterator();
            while (iter.hasNext()) {
                // Static key names are mapped from planned to actual names according to the flags
                // before the output is searched.
                attrName = convertActAttrName(neid, iter.next(), isNeedConvertCfg, isNeedConvertUpdown);
                nmAttrPart = output.getPart(attrName);
                // Board WDM type or port wavelength type found with neither conversion flag set
                // returns false, even when saving to DB.
                if (!isNeedConvertUpdown && (null != nmAttrPart) 
                        && (attrName.equals(W32BRD_ATTR_WDMTYPE) 
                                || attrName.equals(W32PORT_ATTR_WAVELENTYPE))
                        && !isNeedConvertCfg) {
                    return false;
                }
                // Example: an output with W32PORT_ATTR_FECTYPE returns false when isSaveDBFlag is
                // false and true when it is true, provided no earlier key matched.
                if (null != nmAttrPart && queryFromNEMap.contains(attrName) && !isSaveDBFlag) {
                    return false;
                }
                if (null != nmAttrPart) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 输入查询属性，属性是否在WDM领域内。
     * @param neid int 网元ID
     * @param oper Operation
     * @param isNeedConvertCfg boolean
     * @param isNeedConvertUpdown boolean
     * @return boolean 输入中包含网管属性时返回true,否则返回false
     */
    protected static boolean isInputContainNMQueryAttr(int neid, Operation oper, boolean isNeedConvertCfg, boolean isNeedConvertUpdown) {
        // Same name conversion as the output check, but any matching input part returns true;
        // there are no exclusion rules.
        Input input = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;
        input = oper.getInput();
        iter = TEWDMInfStaticData.getKeySets().iterator();
        while (iter.hasNext()) {
            attrName = convertActAttrName(neid, iter.next(), isNeedConvertCfg, isNeedConvertUpdown);
            nmAttrPart = input.getPart(attrName);
            if (null != nmAttrPart) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存属性到数据库
     */
    public static int saveAttrInfoToDB(Map<TEGnlValueElement, Operation> keyOperMap) {
        // The map's keys become the list to save, with logging on; the operations are used only to
        // report failure.
        Set<TEGnlValueElement> elementSet = keyOperMap.keySet();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(elementSet);
        TEDaoOperationResult result = saveAttrInfoToDB(elementList, true);
        int retCode = result.getResult();
        // On failure, each operation gets a new fault carrying the code appended to output 0,
        // instead of an existing fault being updated as on the read path.
        if (0 != retCode) {
            Operation oper = null;
            Fault fault = null;
            Collection<Operation> operList = keyOperMap.values();
            Iterator<Operation> operListIter = operList.iterator();
            while (operListIter.hasNext()) {
                oper = operListIter.next();
                fault = new Fault();
                fault.setCode(String.valueOf(retCode));
                oper.getOutput(0).addFault(fault);
            }
        }

        return retCode;
    }

    /**
     * A null or empty list counts as success with result 0 and makes no DAO call.
     */
    public static TEDaoOperationResult saveAttrInfoToDB(List<TEGnlValueElement> elementList, boolean isWriteLog) {
        TEDaoOperationResult result = null;
        if (null == elementList || 0 == elementList.size()) {
            result = new TEDaoOperationResult();
            result.setResult(0);
        } else {
            // Logs each element at info level before the save when isWriteLog is true.
            if (isWriteLog) {
                StringBuffer buffer = new StringBuffer(50);
                buffer.append("save attr to database.\n");
                for (TEGnlValueElement element : elementList) {
                    buffer.append(element.toString()).append('\n');
                }
                TELogFactory.getNormalLogger().info(buffer.toString());
            }
            result = TECommonDaoService.saveGnlValueToDB(elementList);
        }

        // Any nonzero result is logged at error level, whether or not isWriteLog was set.
        if (result.getResult() != 0) {
            // 打日志
            TELogFactory.getNormalLogger().error("save gnl value error. result->" + result.getResult());
        }

        return result;
    }

    /**
     * Typed-key variant saving through the general-config common service. A null or empty map is
     * reported as success without calling the service.
     */
    public static ErrInfoReturn saveAttrInfoToDB(Map<TEGenKey, TEGenValue> elementList, boolean isWriteLog) {
        ErrInfoReturn result = null;
        if (null == elementList || 0 == elementList.size()) {
            result = new ErrInfoReturn();
            result.setResult(0);
        } else {
            if (isWriteLog) {
                StringBuffer buffer = new StringBuffer(50);
                buffer.append("save attr to database.\n");
                for (Entry<TEGenKey, TEGenValue> entry : elementList.entrySet()) {
                    entry.getKey();
                    entry.getValue();
                    buffer.append("").append('\n');
                }
                TELogFactory.getNormalLogger().info(buffer.toString());
            }
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            result = genCfgImpl.saveGnlAttrsToDB(elementList);
        }

        if (result.getResult() != 0) {
            // 打日志
            TELogFactory.getNormalLogger().error("save gnl value error. result->" + result.getResult());
        }

        return result;
    }

    /**
     * partSource
     * @param neid int
     * @param funCmd TEGenCfgFunCmd
     * @param partSource TEPartSource 部件资源
     * @param attrName String 云网管内部属性名称
     * @param valueStr String 属性值
     * @return TEGnlValueElement
     */
    public static TEGnlValueElement constructElement(int neid, TEGenCfgFunCmd funCmd, TEPartSource partSource,String attrName, String valueStr) {
        // The key needs the object type resolved from the attribute name; the value is filled from
        // the part source by TEAttrHandler.
        TEGnlValueElement element = new TEGnlValueElement();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, partSource);
        element.setGnlKeyValue(key);
        TEGeneralValue value = constructGnlValue(neid, partSource, attrName);
        element.setGnlValue(value);

        return element;

    }

    /**
     * The attribute ID may be -1 when the name is unknown for the NE type. The object type ID is
     * worked out first because createObjectID builds the object ID array from it.
     */
    protected static TEGeneralKeyValue constructGnlKey(int neid, String attrName, String objTypeStr, TEPartSource partSource) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(getAttrID(attrName, neid));

        // 此处用来获取OBJECTTYPEID后，给下面createObjectID使用
        int objTpID = TEObjTypeIDCreator.getInstance().getObjTypeID(neid, attrName, objTypeStr, partSource);
        int[] objTypeID = TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        key.setTeObjectID(objTypeID);

        return key;
    }

    /**
     * 向数据库设属性用。
     * @param neid int 网元ID
     * @param attrName String 云网管内部属性名称
     * @param objTypeStr String 对象类型名称
     * @param partSource TEPartSource 部件资源
     * @param boardType int 单板类型
     * @param port TEPort 端口对象
     * @return TEGeneralKeyValue
     */
    public static TEGeneralKeyValue constructGnlKey(int neid, String attrName, String objTypeStr,TEPartSource partSource, int boardType, TEPort port) {
        // Same as the four-argument form, but board type and port are passed to the object-ID
        // creator instead of being derived from the part source.
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(getAttrID(attrName, neid));
        final int objTpID = TEObjTypeIDCreator.getInstance().getObjTypeID(neid, attrName, objTypeStr, partSource, boardType);
        int[] objTypeID = TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource, boardType, port);
        key.setTeObjectID(objTypeID);
        return key;
    }

    /***
     * @param neid int
     * @param partSource TEPartSource
     * @param attrName String
     * @return TEGeneralValue
     */
    private static TEGeneralValue constructGnlValue(int neid, TEPartSource partSource, String attrName) {

        // Starts empty; TEAttrHandler sets its fields for the given attribute.
        TEGeneralValue value = new TEGeneralValue();

        TEAttrHandler.getInstance().setElementValue(neid, partSource, attrName, value);
        return value;
    }

    /**
     * 获取指定单板所有端口的端口模式
     * @param neid int
     * @param slotid int
     * @return Map<Integer, Integer> 端口模式列表
     */
    public static Map<Integer, Integer> getPortModeByBoard(int neid, int slotid) {
        // Three sources, by system state: single status asks QueryWDMMode; V8 status reads each
        // port's cPortMode attribute; any other status takes port modes from configuration data by
        // board type.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            return QueryWDMMode.queryPortMode(neid, slotid);
        } else {
            if (TESysManagerBean.getInstance().isV8Status()) {
                HashMap<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
                // The combined slot number is split into subrack and slot IDs before the board
                // object is built.
                TETransBoard board = new TETransBoard(neid, TEBoardUtil.getSubrackIDFromSlot(neid, slotid),
                    TEBoardUtil.getSlotIDFromSlot(neid, slotid));
                // 获取当前单板上所有的端口信息
                Result<List<TETransPort>> portListResult = TEServiceCenter.getTEMOService().getPortBySlot(board);
                // A failed port query leaves the map empty, and so does a failed or null attribute
                // read.
                if(portListResult.isSucess()){
                    List<TETransPort> portList = portListResult.getResultObj();
                    List<TEGenKey> attrKeyList = new ArrayList<>(portList.size());
                    for (TETransPort port : portList) {
                        TEGenKey genkey = new TEGenKey(port, "cPortMode");
                        attrKeyList.add(genkey);
                    }
                    // 获取传输端口的cportmode模式
                    Result<Map<TEGenKey, TEGenValue>> allGenValue = TEServiceCenter.getGnlCfgService().getGnlAttrsFromDB(attrKeyList);
                    // 将传输端口号的cportmode放入到portModeMap中
                    if(allGenValue.isSucess()&&allGenValue.getResultObj()!=null){
                        // Looks up each requested key in the result. Ports with no value, a
                        // different attribute name or a null value are left out of the map.
                        for (TEGenKey key : attrKeyList) {
                            TEGenValue genValue = allGenValue.getResultObj().get(key);
                            if (genValue != null && genValue.getAttrName().equals("cPortMode")&&null != genValue.getValue()) {
                               portModeMap.put(((TETransPort)key.getGenAttrObject()).getPortid(), Integer.valueOf(genValue.getValue()));
                            }
                        }
                    }
                }
                return portModeMap;    
            } else {
                // 按单板类型从端口数据中获取端口模式
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                return getPortModeByBoardInIntel(neid, slotid, boardtype);
            }
        }
    }

    /**
     * 获取智能单板端口模式
     * @param neid int
     * @param slotid int
     * @param boardType int
     * @return Map<Integer, Integer> 端口模式列表
     */
    private static Map<Integer, Integer> getPortModeByBoardInIntel(int neid, int slotid, int boardType) {
        // Maps each port number to its mode; when a port number repeats, the later entry replaces
        // the earlier one.
        final List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neid, slotid, boardType);
        final Map<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            TEPort port = portList.get(i);
            Integer portMode = (int) port.getPortMode();
            portModeMap.put(port.getPortNo(), portMode);
        }
        return portModeMap;
    }

    /**
     * 云网管属性网管对内属性转换，实际属性转为规划配置属性，识别并转换上下波长属性
     * @param neid int 网元ID
     * @param attrName String 属性名称
     * @param isNeedConvertCfgType boolean 是否需要转换成规划类型
     * @param isNeedConvertUpdownType boolean 是否需要转换成上下波长类型
     * @return String 云网管属性名称
     */
    public static String convertCfgAttrName(int neid, String attrName, boolean isNeedConvertCfgType, boolean isNeedConvertUpdownType) {
        // Maps actual names to planned ones. The cfg flag covers board WDM type and port
        // wavelength type; the updown flag covers only up/down wave. Example:
        // ("W32BRD_ATTR_UPDOWNWAVE", true, false) returns the name unchanged.
        if (isNeedConvertCfgType) {
            if (attrName.equals("W32BRD_ATTR_WDMTYPE")) {
                return "W32BRD_ATTR_CFGWDMTYPE";
            } else if (attrName.equals("W32PORT_ATTR_WAVELENTYPE")) {
                return "W32PORT_ATTR_CFGWAVELENTYPE";
            }
        }
        if (isNeedConvertUpdownType) {
            if (attrName.equals("W32BRD_ATTR_UPDOWNWAVE")) {
                return "W32BRD_ATTR_CFGUPDOWNWAVE";
            }
        }
        return attrName;
    }

    /**
     * 云网管属性网管对内属性转换，实际属性转为规划配置属性，上下波长属性随同转换
     * @param neid int 网元ID
     * @param attrName String 云网管属性名称
     * @param isNeedConvertCfgType boolean 是否需要转换成规划类型
     * @return String 云网管属性名称
     */
    public static String convertCfgAttrName(int neid, String attrName, boolean isNeedConvertCfgType) {
        // A single flag covers all three actual-to-planned mappings; any other name is returned as
        // given.
        if (isNeedConvertCfgType) {
            if (attrName.equals("W32BRD_ATTR_WDMTYPE")) {
                return "W32BRD_ATTR_CFGWDMTYPE";
            } else if (attrName.equals("W32PORT_ATTR_WAVELENTYPE")) {
                return "W32PORT_ATTR_CFGWAVELENTYPE";
            } else if (attrName.equals("W32BRD_ATTR_UPDOWNWAVE")) {
                return "W32BRD_ATTR_CFGUPDOWNWAVE";
            }
        }

        return attrName;
    }

    /**
     * 云网管属性网管对内属性转换，规划属性转为实际属性，识别并转换上下波长
     * @param neid int 网元ID
     * @param attrName String 属性名称
     * @param isNeedConvertCfgType boolean 是否需要转换规划属性
     * @param isNeedConvertUpdownType boolean 是否需要转换上下波长属性
     * @return String 云网管属性名称
     */
    public static String convertActAttrName(int neid, String attrName, boolean isNeedConvertCfgType, boolean isNeedConvertUpdownType) {
        // Inverse direction. The updown flag also maps W32BRD_ATTR_CFGUPDOWNWDMTYPE to
        // W32BRD_ATTR_UPDOWNWDMTYPE, a pair that convertCfgAttrName never produces.
        if (isNeedConvertCfgType) {
            if (attrName.equals("W32BRD_ATTR_CFGWDMTYPE")) {
                return "W32BRD_ATTR_WDMTYPE";
            } else if (attrName.equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
                return "W32PORT_ATTR_WAVELENTYPE";
            }
        }
        if (isNeedConvertUpdownType) {
            if (attrName.equals("W32BRD_ATTR_CFGUPDOWNWAVE")) {
                return "W32BRD_ATTR_UPDOWNWAVE";
            } else if (attrName.equals("W32BRD_ATTR_CFGUPDOWNWDMTYPE")) {
                return "W32BRD_ATTR_UPDOWNWDMTYPE";
            }
        }
        return attrName;
    }

    /**
     * 规划属性转为实际属性
     * @param neid int 网元ID
     * @param attrName String 属性名称
     * @param isNeedConvertCfgType boolean 是否转换属性
     * @return String
     */
    public static String convertActAttrName(int neid, String attrName, boolean isNeedConvertCfgType) {
        // One flag covers all four planned-to-actual mappings; unmatched names pass through.
        if (isNeedConvertCfgType) {
            if (attrName.equals("W32BRD_ATTR_CFGWDMTYPE")) {
                return "W32BRD_ATTR_WDMTYPE";
            } else if (attrName.equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
                return "W32PORT_ATTR_WAVELENTYPE";
            } else if (attrName.equals("W32BRD_ATTR_CFGUPDOWNWAVE")) {
                return "W32BRD_ATTR_UPDOWNWAVE";
            } else if (attrName.equals("W32BRD_ATTR_CFGUPDOWNWDMTYPE")) {
                return "W32BRD_ATTR_UPDOWNWDMTYPE";
            }
        }
        return attrName;
    }

    /**
     * 获取子架交叉模式
     * @param neid 网元id
     * @param subrackID 子架id
     * @return 交叉模式，找不到子架时返回-1
     */

    public static short getSubrackCrossMode(int neid, int subrackID) {

        TESubrack subrack = null;
        // The NE must exist. Subracks are searched from the end, and IDs are compared as strings,
        // so the subrack ID must match its decimal text exactly.
        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        final Vector subRackList = ne.getSubrackList();
        for (int i = subRackList.size() - 1; i >= 0; i--) {
            subrack = (TESubrack) subRackList.get(i);
            if (subrack.getSubrackID().equals(String.valueOf(subrackID))) {
                return subrack.getCrossMode();
            }
        }
        // -1 when no subrack with that ID is found.
        return -1;
    }

    /**
     *getServiceType:获取业务类型 <br>
     * 仅集成模式下支持,获取失败从返回-1
     * <br>传入参数:
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portid 端口id
     * @param pathid 路径id
     * @return
     *
     * <br>返回值:int
    
     * <br>业务类型
     */

    public static int getServiceType(int neid, int slotid, int portid, int pathid) {
        // -1 is returned outside integrated status and also when the DB has no value.
        int servType = -1;
        String attrValue = "";
        // 如果版本不是集成模式，返回-1
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return servType;// 波分单盘返回-1
        }
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(271534);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // objId,neid
        int abstactPortid = TEQueryPortForDataMgr.getBoardAbstractPortID(neid, boardType, portid);
        // Port-level object ID with the path as a fifth element; the fixed type and attribute IDs
        // must match what the DB stores.
        int[] tEOBJECTID = { 61509, neid, slotid, abstactPortid, pathid };
        key.setTeObjectID(tEOBJECTID);
        attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        // A null or empty value keeps -1; a non-empty value is parsed as a decimal integer.
        if (null != attrValue && !attrValue.isEmpty()) {
            servType = Integer.parseInt(attrValue);
        }
        return servType;

    }

    /**
     *getPortRoute:获取端口映射路由<br>
     * 获取失败从返回-1
     * <br>传入参数:
     * @param neid 网元id
     * @param slotid 槽位id
     * @param portid 端口id
     * @param pathid 路径id
     * @return
     *
     * <br>返回值:int
     * <br>端口映射路由
     */

    public static int getPortRoute(int neid, int slotid, int portid, int pathid) {
        // Same key shape as getServiceType, with a different attribute ID and no system-status
        // check.
        int portMapping = -1;
        String attrValue = "";
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(10001011);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        int abstactPortid = TEQueryPortForDataMgr.getBoardAbstractPortID(neid, boardType, portid);
        int[] tEOBJECTID = { 61509, neid, slotid, abstactPortid, pathid };
        key.setTeObjectID(tEOBJECTID);
        attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        if (null != attrValue && !attrValue.isEmpty()) {
            portMapping = Integer.parseInt(attrValue);
        }
        return portMapping;
    }

    /**
     *获取子背板类型
     * <br>传入参数:
     * @param neid 网元id
     * @param slotid 槽位id
     * @return
     *
     * <br>返回值:int
     * <br>子背板类型，获取失败返回-1
     */

    public static int getSubBDTypeFromDB(int neid, int slotid) {
        int subbdType = -1;
        String attrValue = "";
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(266282);
        // objId
        int[] tEOBJECTID = { 61442, neid, slotid };
        key.setTeObjectID(tEOBJECTID);
        attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
        if (null != attrValue && !attrValue.isEmpty()) {
            subbdType = Integer.parseInt(attrValue);
        }
        return subbdType;
    }

    /**
     * Builds a display label for a wavelength. With a usable wave number, or one of the special
     * frequency and width pairs, the label is C/waveNo/frequency from static data followed by THz.
     * Otherwise it is built from the raw frequency and width.
     */
    public static String getGridLessShowWavelenth(int bandType, int waveFreq, int bandWidth, int waveNo) {
        final StringBuffer sb = new StringBuffer();
        long freqLong = 0;
        String waveFreqStr = "";
        String frontFreq = "";
        String behindFreq = "";
        String freqStr = "";
        float waveWidth = 0;
        final boolean isValidWave = dealWithValidWave(waveFreq, bandWidth);
        // && binds tighter than ||, so a special pair takes this branch even when waveNo is -1 or
        // Integer.MAX_VALUE, and that waveNo is then passed to getFrequency.
        if (waveNo != Integer.MAX_VALUE && waveNo != -1 || isValidWave) {
            sb.append("C");
            sb.append(TEWDMInfUtil.VALUE_INVALID_STR);
            sb.append(waveNo);
            sb.append(TEWDMInfUtil.VALUE_INVALID_STR);
            final String freqStr1 = TEWaveLengthInfoStaticData.getInstance().getFrequency(bandType, waveNo);
            sb.append(freqStr1);
            sb.append("THz");
        } else {
            // The long multiply avoids int overflow. Example: 193500 gives 19350000000, so front
            // "193" and behind "50000" make "193.50000", and a width of 50000 adds "+-25.0GHz".
            freqLong = waveFreq * 100000L;
            waveFreqStr = String.valueOf(freqLong);
            // Fewer than 8 digits cannot be split 3+5, so the raw frequency is returned as a plain
            // number; for example 10 returns "10".
            if (waveFreqStr.length() < 8) {
                return String.valueOf(waveFreq);
            }
            frontFreq = waveFreqStr.substring(0, 3);
            behindFreq = waveFreqStr.substring(3, 8);
            freqStr = frontFreq + "." + behindFreq;
            sb.append("C");
            sb.append(TEWDMInfUtil.VALUE_INVALID_STR);
            sb.append(freqStr);
            sb.append("THz");
            sb.append("+-");
            // Half the width divided by 1000, as a float, so it prints with a decimal point, for
            // example 25.0.
            waveWidth = bandWidth / 2000.0f;
            sb.append(waveWidth);
            sb.append("GHz");

        }
        return sb.toString();
    }

    /**
     * 系统为集成状态，设备支持补偿功率属性，并且下发配置带补偿功率属性时，返回true
     * @param neid int
     * @param slotid int
     * @param inputData Datainterface
     * @return boolean
     */
    public static boolean checkSavaDBConCompPower(int neid, int slotid, Datainterface inputData) {
        // Checks run in order: null input, integrated status, then device support, and the last
        // check looks at the sent parameters.
        if (inputData == null) {
            return false;
        }
        // 仅集成模式存属性
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return false;
        }
        final TEGenCfgDataMgr cfgDataMgr = TEGenCfgDataMgr.getInstance();
        // 设备支持补偿功率属性
        if (!cfgDataMgr.isSupportAttr(neid, slotid, W32PORT_ATTR_COMPENSATION_POWER)) {
            return false;
        }
        // 下发配置是否带补偿功率属性
        return isSendCompenPowerAttr(inputData);
    }

    /**
     * 系统为集成状态，且设备支持补偿功率属性
     * @param neid int
     * @param slotid int
     * @return boolean
     */
    public static boolean checkSavaDBConCompPower(int neid, int slotid) {
        // 仅集成模式存属性
        if (TESysManagerBean.getInstance().isIntegratedStatus()
                && TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, W32PORT_ATTR_COMPENSATION_POWER)) {
            return true;
        }
        return false;
    }

    /**
     * 下发配置是否带补偿功率属性
     * @param inputData Datainterface
     * @return boolean
     */
    public static boolean isSendCompenPowerAttr(Datainterface inputData) {
        // 下发配置是否带光补偿功率属性
        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams().getRowParamsCount(); rowIndex++) {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(rowIndex);
            for (int i = rowparams.getParamCount() - 1; i >= 0; i--) {
                String paramName = rowparams.getParam(i).getName();
                if ("attrId".equalsIgnoreCase(paramName)) {
                    if (W32PORT_ATTR_COMPENSATION_POWER.equals(rowparams.getParam(i).getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 构建光属性关键字列表
     * @param neid int
     * @param slotid int
     * @param attrID String
     * @return ArrayList<TEGnlValueElement>
     */
    public static ArrayList<TEGnlValueElement> constructAttrEle(int neid, int slotid, String attrID) {
        // Builds key-only elements, one per port the board type's config model lists for the
        // attribute, ready for a DB read. An unknown attribute or a missing port list gives an
        // empty list.
        final ArrayList<TEGnlValueElement> gnlElmentList = new ArrayList<TEGnlValueElement>();
        final int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // 获取定义属性配置模型
        final TEGenCfgModel cfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        final TEGenCfgAttribute cfgAttr = cfgModel.getAttrFromId(attrID);
        if (null == cfgAttr || null == cfgAttr.getPortList()) {
            return gnlElmentList;
        } else {
            ArrayList portList = cfgAttr.getPortList();
            int len = portList.size();
            for (int i = 0; i < len; i++) {
                TEGnlValueElement element = new TEGnlValueElement();
                TEGenCfgPortAttribute cfgPort = (TEGenCfgPortAttribute)portList.get(i);
                // 设置Key参数
                TEGeneralKeyValue tempKey = getGeneralKey(neid, slotid,cfgPort.getPort() + "", attrID);
                element.setGnlKeyValue(tempKey);
                gnlElmentList.add(element);
            }
            return gnlElmentList;
        }
    }

    /**
     * 构建GeneralKey，用于获取数据库属性值。
     * @param neid int 网元ID
     * @param slotID int 槽位号
     * @param port String 端口号
     * @param attrID String 云网管属性ID
     * @return TEGeneralKeyValue 对象
     */
    public static TEGeneralKeyValue getGeneralKey(int neid, int slotID, String port, String attrID) {
        // Object ID layout: port object type, NE, slot, then the abstract port. The attribute ID
        // may be -1 if the name is unknown.
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(TEWDMInfUtil.getAttrID(attrID, neid));
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(TEWDMInfUtil.ID_OBJECT_TYPE_NE_BOARD_PORT);
        objIDList.add(neid);
        objIDList.add(slotID);
        // port must be a decimal integer string, otherwise parsing throws.
        int portID = Integer.valueOf(port);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // 根据相对端口获取绝对端口
        int portType = TEConfigurationDataMgr.getInstance().getPortType(neid, boardType, Integer.valueOf(port));
        // The port type picks how the relative port becomes an abstract one: types 256 and 259 use
        // getAbstractPortID with 1, 1025 uses it with 4, and other types use the board-based
        // lookup.
        switch (portType) {
            case 256:
            case 259:
                portID = TEQueryPortForDataMgr.getAbstractPortID(neid, portID, 1);
                break;
            case 1025:
                portID = TEQueryPortForDataMgr.getAbstractPortID(neid, portID, 4);
                break;
            default:
                portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neid, boardType, portID);
        }
        objIDList.add(portID);
        key.setTeObjectID(objIDList.toArray());
        return key;
        
    }

    /**
     * Description: 新设备窄带新加特殊频率 <br>
     * @param waveFreq int:波长频率
     * @param bandWidth int:波长带宽
     * @return 如果为特殊波长返回true,否则返回false
     */
    public static boolean dealWithValidWave(int waveFreq, int bandWidth) {
        // True only for the two exact frequency and width pairs; a frequency with the other pair's
        // width does not match.
        boolean flag = false;
        // 50频率
        if (WAVEFREQ_50 == waveFreq && bandWidth == BANDWIDTH_50) {
            flag = true;
        }
        // 75频率
        if (WAVEFREQ_75 == waveFreq && bandWidth == BANDWIDTH_75) {
            flag = true;
        }
        return flag;
    }
    
    /**
     * 将Rate转换为oxucn数量
     * @param rate int 速率
     * @return int 数量
     */
    public static int rate2oxucn(int rate) {
        // Fixed lookup from rate code to count; codes not listed, including 0 and negatives, give
        // 0. Example: rate 10 gives 6, rate 24 gives 5, rate 8 gives 0.
        int oxucn = 0;
        switch (rate) {
            case 1:
            case 21:
                oxucn = 1;
                break;
            case 2:
            case 3:
            case 6:
            case 9:
            case 11:
            case 12:
            case 16:
            case 17:
            case 25:
            case 28:
            case 29:
                oxucn = 2;
                break;
            case 4:
            case 5:
            case 7:
            case 13:
            case 14:
            case 15:
            case 18:
            case 23:
            case 27:
            case 31:
                oxucn = 4;
                break;
            case 10:
            case 20:
                oxucn = 6;
                break;
            case 19:
            case 22:
                oxucn = 3;
                break;
            case 24:
                oxucn = 5;
                break;
            default:
                oxucn = 0;
        }
        return oxucn;
    }
    
}
