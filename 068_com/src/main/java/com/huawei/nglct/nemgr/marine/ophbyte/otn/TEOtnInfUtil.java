/*
 * Bridges OTN overhead attribute queries between the management-side general-value database and
 * network-element commands. getOperFromDB turns each key of a key-to-Operation map into a lookup
 * element and reads the stored values. It copies object-ID fields and attribute values into each
 * Operation's first Output, and sends operations whose stored value is empty or invalid to the
 * network element in batches of 200. The map is shared state: filled entries are removed and
 * whatever remains gets an error code. On the write side, constructElement and constructGnlKey
 * build keys and values from command parameters, and saveAttrInfoToDB stores them, recording
 * failures as faults.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.ophbyte.otn.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.marine.ophbyte.otn.specialprocess.TEAttrHandler;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * OTN接入工具类
 * 
 */
public final class TEOtnInfUtil {
    /** 默认子卡号 */
    public static final String DEFAULT_SUB_CARD_ID = "255";

    /** 缺省值 */
    public static final String DEFAULT_PATH_ID = "1";

    /** 通道无效的值 */
    public static final String VALUE_INVALID_STR = "/";

    /** 数据库错误 */
    public static final int TE_ERR_WNEMGR_GET_FROM_DB_FAIL = 1090615127;

    /** ATTRNAME名称 */
    public static final List<String> attrNamesList = new ArrayList<String>();

    static {
        // Filled once when the class loads; the final modifier fixes only the reference, so the
        // list itself can still be changed.
        attrNamesList.add("OTN_SM_ST_TTI");
        attrNamesList.add("OTN_SM_R_TTI");
    }

    /** 从网元读取属性 */
    public static final int QUERY_FROM_NE = 1;

    /** 从网管读取属性 */
    public static final int QUERY_FROM_NM = 0;

    /** 空的TTI属性值 */
    private static String EMPTY_TTI =
            "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00";

    /**
     * Every member is static, so the class is never instantiated.
     */
    private TEOtnInfUtil() {
    }

    /**
     * 根据键取信息
     * 
     * @param keyOperMap 键Key的映射信息
     * @param neid 网元ID
     */
    public static void getOperFromDB(Map<TEGeneralKeyValue, Operation> keyOperMap, int neid) {
        // 构造Key信息列表
        Set<TEGeneralKeyValue> keySet = keyOperMap.keySet();
        // Each map key becomes a lookup element carrying only its key; the DAO fills in the value
        // part on the way back.
        Iterator<TEGeneralKeyValue> iter = keySet.iterator();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(keySet.size());
        while (iter.hasNext()) {
            TEGeneralKeyValue key = iter.next();
            TEGnlValueElement element = new TEGnlValueElement();
            element.setGnlKeyValue(key);
            elementList.add(element);
        }

        // 读取属性
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        // One DAO call reads all elements together; the result carries a return code and a list of
        // returned elements.
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());

        // 处理数据库查询返回结果
        int retCode = result.getResult();
        List<Object> data = result.getData();
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        List<Operation> neOperList = new ArrayList<Operation>();
        // An empty data list is treated as a failed read, and every operation in the map gets the
        // DAO return code in the else branch.
        if (!data.isEmpty()) {
            // This initial value is never used, because fillAttrPartValue replaces it with the
            // element's own attribute ID.
            int attrID = -1;
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext()) {
                TEGnlValueElement ele = (TEGnlValueElement) dataIter.next();

                // 根据Key，获取Operation类的指针
                TEGeneralKeyValue key = ele.getGnlKeyValue();
                // Precondition: each returned key must equal a key in the map, by
                // TEGeneralKeyValue equality; otherwise oper is null.
                Operation oper = keyOperMap.get(key);
                // Only the first Output is filled, so each operation needs at least one Output,
                // and that Output needs a fault at index 0 (read below).
                Output output = oper.getOutput(0);

                // 填写可填充的参数
                fillObjIDPartValue(ele, output);

                // 填写属性值
                boolean isFill = fillAttrPartValue(ele, attrID, output);
                // The stored error code is copied into the first fault whether or not the value
                // could be used.
                int errCode = ele.getGnlValue().getErrCode();
                Fault fault = oper.getOutput(0).getFault(0);
                fault.setCode(String.valueOf(errCode));
                // Unfilled operations stay in the map as well as being queued for the
                // network-element query.
                if (!isFill) {
                    // 未填充，需要从网元实时获取数据
                    neOperList.add(oper);
                } else {
                    // 数据已经填充，将此对象从列表中删除
                    keyOperMap.remove(key);
                }
            }

            // 将数据库中没有查询到的项，填写为错误
            handleFailedOper(keyOperMap, TE_ERR_WNEMGR_GET_FROM_DB_FAIL);
        } else {
            // 数据库查询错误，则将操作返回，填写错误码
            handleFailedOper(keyOperMap, retCode);
        }

        // 需要从网元查询数据
        if (!neOperList.isEmpty()) {
            // The send result is only logged; this method returns nothing in either case.
            OperationResult operResult = sendBatCommand(neid, neOperList);
            if (0 != operResult.retCode) {
                // send command fail
                TELogFactory.getNormalLogger().debug("send command fail!The errorCode is :" + operResult.retCode);
            } else {
                // send command success
                TELogFactory.getNormalLogger().debug("send command success!");
            }
        }
    }

    /**
     * 分批向网元发送命令
     * 
     * @param neID 网元ID
     * @param allOperList 全部命令
     * @return 操作返回结果
     */
    protected static OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        // Stays null if the list is empty; getOperFromDB calls this only with a non-empty list.
        OperationResult result = null;
        ArrayList operList = null;
        // Example: 450 operations are sent as [0,200), [200,400) and [400,450); the loop stops at
        // the first non-zero retCode, and later batches are not sent.
        int batchSize = 200;
        int total = allOperList.size();
        for (int i = 0; i < total; i += batchSize) {
            operList = new ArrayList<Operation>();
            // The last batch is cut at total so subList never runs past the end; each batch is
            // copied into a new list.
            if (i + batchSize > total) {
                operList.addAll(allOperList.subList(i, total));
            } else {
                operList.addAll(allOperList.subList(i, i + batchSize));
            }

            result = TENECommMgr.getInstance().sendCommand(neID, operList, 120);
            if (0 != result.retCode) {
                break;
            }

            // A 100 ms pause follows each successful batch, the last one included; an interruption
            // is only logged and the loop goes on.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        // This is the result of the last batch sent, so a failure shows its own retCode.
        return result;
    }

    /** 从数据库获取属性值（不加锁） */
    public static String getAttrValueFromDB_NoLock(TEGeneralKeyValue key) {
        // Stays null when the DAO returns no element.
        String attrValue = null;
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        elementList.add(element);

        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        // Same request as getOperFromDB makes, but through the DAO's non-locking read.
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());

        // 处理数据库查询返回结果
        List<Object> data = result.getData();
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        if (!data.isEmpty()) {
            TEGnlValueElement ele = null;
            Iterator<Object> dataIter = data.iterator();
            // If several elements come back, the last one gives the value.
            while (dataIter.hasNext()) {
                ele = (TEGnlValueElement) dataIter.next();
                // The value type is looked up by the key's attribute ID; type 0 reads the integer
                // field and turns it into text, and any other type reads the string field.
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
     * 处理查询失败的命令，填写错误码
     * 
     * @param keyOperMap 键-T命令数据
     * @param errorCode 错误码
     */
    private static void handleFailedOper(Map<TEGeneralKeyValue, Operation> keyOperMap, int errorCode) {
        // Covers every operation still in the map and overwrites the code in the first fault of
        // its first Output.
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operListOper = operList.iterator();
        while (operListOper.hasNext()) {
            Operation oper = operListOper.next();
            Fault fault = oper.getOutput(0).getFault(0);
            fault.setCode(String.valueOf(errorCode));
        }
    }

    /** 获取属性值 */
    private static String getAttrValue(TEGnlValueElement ele, int attrID) {
        // Example: for type 0 with an integer value of 5 the result is "5"; for other types the
        // string field is returned as is, possibly null.
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        String attrValue = null;
        int iValue = -1;
        String sValue = null;
        if (0 == valueType) {
            iValue = ele.getGnlValue().getiValue();
            attrValue = String.valueOf(iValue);
        } else {
            sValue = ele.getGnlValue().getsValue();
            attrValue = sValue;
        }
        return attrValue;
    }

    /**
     * 填充属性值
     * 
     * @param ele 键ID-值ID
     * @param attrID 属性值
     * @param output 出参
     * @return 是否成功填充
     */
    private static boolean fillAttrPartValue(TEGnlValueElement ele, int attrID, Output output) {
        // The passed-in attrID is ignored; the element's own attribute ID decides which branch
        // runs.
        attrID = ele.getGnlKeyValue().getAttrID();

        // 获取属性值
        String attrValue = getAttrValue(ele, attrID);
        // Null, empty, "/" or the EMPTY_TTI constant mean nothing usable is stored; returning
        // false sends the operation to the network element.
        if (attrValue == null || attrValue.isEmpty() || VALUE_INVALID_STR.equals(attrValue)
                || EMPTY_TTI.equals(attrValue)) {
            return false;
        }

        // For this attribute, spaces are removed and the text is split by fixed offsets:
        // characters 0–30 go to ST_SRC_FLAG, 30–60 to ST_SINK_FLAG and 60–124 to ST_USER_FLAG. A
        // text shorter than 124 after removing spaces fills nothing, yet the method still returns
        // true.
        if (attrID == 272406) {
            attrValue = attrValue.replace(" ", "");
            Part part = output.getPart("ST_SRC_FLAG");
            if (attrValue.length() >= 124) {
                TEAttrHandler.getInstance().setAttrPartValue(ele,
                        attrValue.substring(0, 30),
                        "ST_SRC_FLAG",
                        output,
                        part);
                part = output.getPart("ST_SINK_FLAG");
                TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue.substring(30, 60),
                        "ST_SINK_FLAG", output, part);
                part = output.getPart("ST_USER_FLAG");
                TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue.substring(60, 124),
                        "ST_USER_FLAG", output, part);
            }

        } else if (attrID == 272408) {
            // Same offsets as the branch above, written to the R_ parts instead of the ST_ parts.
            attrValue = attrValue.replace(" ", "");
            if (attrValue.length() >= 124) {
                Part part = output.getPart("R_SRC_FLAG");
                TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue.substring(0, 30),
                        "R_SRC_FLAG", output, part);
                part = output.getPart("R_SINK_FLAG");
                TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue.substring(30, 60),
                        "R_SINK_FLAG", output, part);
                part = output.getPart("R_USER_FLAG");
                TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue.substring(60, 124),
                        "R_USER_FLAG", output, part);
            }
        } else {
            // 获取属性对应的所有参数的名字列表
            Set<String> attrNameSet =
                    TEOtnInfStaticData.getAttrIDNameMap().get(attrID);
            // Every parameter name mapped to this attribute ID that is present in the Output
            // receives the whole value; an attribute ID with no mapping fills nothing but still
            // counts as filled.
            if (null != attrNameSet) {
                String attrName = null;
                Part part = null;
                Iterator<String> attrNameIter = attrNameSet.iterator();
                while (attrNameIter.hasNext()) {
                    attrName = attrNameIter.next();

                    part = output.getPart(attrName);
                    if (null != part) {
                        TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue, attrName, output,
                                part);
                    }
                }
            }
        }
        // True means a usable value was stored, even when no part was written.
        return true;
    }

    /**
     * 填写出参的部分参数值
     * 
     * @param ele 键ID-值ID
     * @param output 出参
     */
    private static void fillObjIDPartValue(TEGnlValueElement ele, Output output) {
        // The object ID array is read by position: index 1 neid, 2 slot, 3 port, 4 path, 5 grade
        // and 6 level; index 0 is not used here.
        int[] objID = ele.getGnlKeyValue().getTEOBJECTID();

        // 更新出参网元号
        Part part = output.getPart("neid");
        // Each part is written only when the Output has it, so outputs may carry any subset of
        // these fields.
        if (null != part) {
            // objID的第2号位置，存储着NEID
            if (objID.length >= 2) {
                part.setValue(String.valueOf(objID[1]));
            }
        }

        // 填写SUBCARDID
        part = output.getPart("subCardId");
        if (null != part) {
            // 缺省设置为255
            part.setValue(DEFAULT_SUB_CARD_ID);
        }

        // 更新出参slot号
        part = output.getPart("slotid");
        if (null != part) {
            if (objID.length >= 3) {
                int slotID = objID[2];
                part.setValue(String.valueOf(slotID));
            }
        }

        // 更新端口参数
        part = output.getPart("port");
        if (null != part) {
            if (objID.length >= 4) {
                // objID的第4号位置，存储着port
                int portID = objID[3];

                // 根据端口ID查找相对槽位上的相对端口号
                portID = TEConfigurationDataMgr.getPortRelativeID(portID);
                part.setValue(String.valueOf(portID));
            }
        }

        // 通道参数
        part = output.getPart("path");
        // When the array is too short, path, grade and level fall back to "1"; neid, slot and port
        // are left unchanged instead.
        if (null != part) {
            if (objID.length >= 5) {
                int pathID = objID[4];
                part.setValue(String.valueOf(pathID));
            } else {
                // 通道参数缺省为1
                part.setValue(DEFAULT_PATH_ID);
            }
        }

        // 属性的等级
        part = output.getPart("grade");
        if (null != part) {
            if (objID.length >= 6) {
                int grade = objID[5];
                part.setValue(String.valueOf(grade));
            } else {
                part.setValue(DEFAULT_PATH_ID);
            }
        }

        // 属性的级别
        part = output.getPart("level");
        if (null != part) {
            if (objID.length >= 7) {
                // The level is written as objID[6] + 1, so a stored 0 comes out as "1", the same
                // as the default.
                int level = objID[6] + 1;
                part.setValue(String.valueOf(level));
            } else {
                part.setValue(DEFAULT_PATH_ID);
            }
        }
    }

    /**
     * 获取键Key的映射信息
     * 
     * @param neid 网元ID
     * @param funCmd 功能命令
     * @param attrName 属性名称
     * @param oper 命令
     * @return 键Key的映射信息
     */
    public static Map<TEGeneralKeyValue, Operation> getKeyOperMap(int neid, TEGenCfgFunCmd funCmd,
            String attrName, Operation oper) {
        // Builds a one-entry map in the form getOperFromDB expects, with the key built from the
        // operation's own input parts.
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key =
                constructGnlKey(neid, attrName, objTypeStr, new TEPartSource(oper.getInput()));
        keyOperMap.put(key, oper);
        return keyOperMap;
    }

    /**
     * 根据属性名字获取对应的对象类型
     * 
     * @param funCmd 功能命令
     * @param attrName 属性名称
     * @return 属性值的对象类型
     */
    public static String getObjTypeByAttr(TEGenCfgFunCmd funCmd, String attrName) {
        // The static attribute-to-object-type map wins; only then is the command's "query"
        // attribute used. The result is null when neither knows the name.
        String objTypeStr = TEOtnInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        if (null == objTypeStr) {
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, "query");
            if (null != funAttr) {
                objTypeStr = funAttr.getObjectType();
            }
        }
        return objTypeStr;
    }

    /**
     * 获取属性ID
     * 
     * @param attrName 属性名字
     * @return 属性ID
     */
    public static int getAttrID(String attrName) {
        // Unknown names are logged and give -1, which then becomes the key's attribute ID.
        Integer attrID = TEOtnInfStaticData.getAttrNameIDMap().get(attrName);
        if (null != attrID) {
            return attrID.intValue();
        }

        TELogFactory.getNormalLogger().error("get objtype error->" + attrName);
        return -1;
    }

    /**
     * 判断请求命令中是否含有属性
     * 
     * @param oper 命令
     * @return 是否含有“属性查询”的参数
     */
    public static boolean isOutputContainNMQueryAttr(Operation oper) {
        Output output = null;
        // True if any Output has an ST_SRC_FLAG or R_SRC_FLAG part; only the source flags are
        // checked.
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            if (  (null != output.getPart("ST_SRC_FLAG")) 
               || (null != output.getPart("R_SRC_FLAG"))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 判断请求命令中是否含有属性
     * 
     * @param oper 命令
     * @return 是否含有“属性查询”的参数
     */
    protected static boolean isInputContainNMQueryAttr(Operation oper) {
        // Same test as isOutputContainNMQueryAttr, applied to the single Input.
        Input input = oper.getInput();
        if (  (null != input.getPart("ST_SRC_FLAG")) 
           || (null != input.getPart("R_SRC_FLAG"))) {
            return true;
        }
        return false;
    }

    /**
     * 数据存入NM
     * 
     * @param keyOperMap 键Key的映射信息
     * @return 错误码，0码表示成功
     */
    public static int saveAttrInfoToDB(Map<TEGnlValueElement, Operation> keyOperMap) {
        // The map keys are the elements to store; the operations are needed only for reporting an
        // error.
        Set<TEGnlValueElement> elementSet = keyOperMap.keySet();
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(elementSet);
        TEDaoOperationResult result = saveAttrInfoToDB(elementList);
        int retCode = result.getResult();
        // On failure, a new Fault with the DAO code is added to the first Output of every
        // operation, next to any faults already there.
        if (0 != retCode) {
            Operation oper = null;
            Fault fault = null;
            Collection<Operation> operList = keyOperMap.values();
            Iterator<Operation> operListIter = operList.iterator();
            while (operListIter.hasNext()) {
                oper = operListIter.next();
                // 设置错误码
                fault = new Fault();
                fault.setCode(String.valueOf(retCode));
                oper.getOutput(0).addFault(fault);
            }
        }
        return retCode;
    }

    /**
     * 写属性命令向DB进行写操作
     * 
     * @param elementList 属性项
     * @return 结果
     */
    public static TEDaoOperationResult saveAttrInfoToDB(List<TEGnlValueElement> elementList) {
        TEDaoOperationResult result = null;
        // A null or empty list skips the DAO and yields a success result with code 0.
        if (null == elementList || 0 == elementList.size()) {
            result = new TEDaoOperationResult();
            result.setResult(0);
        } else {
            StringBuffer buffer = new StringBuffer(50);
            buffer.append("save attr to database.\n");
            for (TEGnlValueElement element : elementList) {
                buffer.append(element.toString()).append('\n');
            }
            TELogFactory.getNormalLogger().info(buffer.toString());
            result = TECommonDaoService.saveGnlValueToDB(elementList);
        }
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        return result;
    }

    /**
     * 构建ELEMENT键-值元素
     * 
     * @param neid 网元ID
     * @param funCmd 功能细则
     * @param partSource 参数
     * @param attrName 属性名称
     * @param valueStr 参数值
     * @return 键-值元素
     */
    public static TEGnlValueElement constructElement(int neid, TEGenCfgFunCmd funCmd,
            TEPartSource partSource, String attrName, String valueStr) {
        // Key and value are both built from the same partSource, so they describe the same object.
        TEGnlValueElement element = new TEGnlValueElement();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, partSource);
        element.setGnlKeyValue(key);
        TEGeneralValue value = constructGnlValue(partSource, attrName);
        element.setGnlValue(value);
        return element;
    }

    /**
     * 构建属性键
     * 
     * @param neid 网元ID
     * @param attrName 属性名称
     * @param objTypeStr 对象类型
     * @param partSource 参数
     * @return 通用属性-键
     */
    public static TEGeneralKeyValue constructGnlKey(int neid, String attrName, String objTypeStr,
            TEPartSource partSource) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        // An unknown attribute name gives ID -1 here; the object type ID is worked out first and
        // is needed to build the object ID array.
        key.setAttrID(getAttrID(attrName));
        int objTpID =
                TEObjTypeIDCreator.getInstance().getObjTypeID(neid, attrName, objTypeStr,
                        partSource);
        int[] objTypeID =
                TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        // This array is the object ID that fillObjIDPartValue later reads by position.
        key.setTeObjectID(objTypeID);
        return key;
    }

    /**
     * 构建属性值
     * 
     * @param partSource 参数
     * @param attrName 属性名称
     * @return 属性值
     */
    private static TEGeneralValue constructGnlValue(TEPartSource partSource, String attrName) {
        TEGeneralValue value = new TEGeneralValue();
        // TEAttrHandler writes the parameter value for attrName into the new value object.
        TEAttrHandler.getInstance().setElementValue(partSource, attrName, value);
        return value;
    }

    /**
     * 给字符串的两个字符加一个空格
     * 
     * @param value 参数值
     * @return 带空格参数
     */
    public static String addSpace(String value) {
        // "/" and "-" become the two-character strings "2F" and "2D" before pairing. With an odd
        // length the last character stands alone. For example, "AB/C" becomes
        // "AB2FC", which is odd.
        String svalue = value.replaceAll("/", "2F").replaceAll("-", "2D");
        StringBuilder temp = new StringBuilder();
        int len = svalue.length();
        // The index steps by two. Example: "AB2FC" (length 5) gives "AB 2F C". With even length a
        // space also follows the last pair, so "ABCD" gives "AB CD ".
        for (int i = 0; i < len; i++, i++) {
            temp.append(svalue.substring(i, Math.min(i + 2, len)));
            if (i < len - 1) {
                temp.append(" ");
            }
        }
        return temp.toString();
    }

    /**
     * 补零操作 如果字符串的长度不对补零
     * 
     * @param name 属性名称
     * @param value 参数值
     * @return 字段属性
     */
    public static String addZero(String name, String value) {
        // Null gives an empty string rather than null.
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value);
        // Pads with "00" until the length reaches 30 (SRC and SINK flags) or 64 (USER flags).
        // Example: "0102" gets 13 pairs and reaches 30. An odd length overshoots by one (29
        // becomes 31). Longer values and other names are left as they are.
        if ("ST_SRC_FLAG".equals(name)) {
            while (sb.length() < 30) {
                sb.append("00");
            }
        } else if ("ST_SINK_FLAG".equals(name)) {
            while (sb.length() < 30) {
                sb.append("00");
            }
        } else if ("ST_USER_FLAG".equals(name)) {
            while (sb.length() < 64) {
                sb.append("00");
            }
        } else if ("R_SRC_FLAG".equals(name)) {
            while (sb.length() < 30) {
                sb.append("00");
            }
        } else if ("R_SINK_FLAG".equals(name)) {
            while (sb.length() < 30) {
                sb.append("00");
            }
        } else if ("R_USER_FLAG".equals(name)) {
            while (sb.length() < 64) {
                sb.append("00");
            }
        }
        return sb.toString();
    }

    /**
     * 去掉补零操作，当前直接返回原值
     * 
     * @param name 属性名称
     * @param value 参数值
     * @return 字段属性
     */
    public static String removeZero(String name, String value) {
        // Returns the value unchanged, null included.
        return value;
    }
}
