/*
 * Static helpers that move Ethernet interface attributes between request Operations and the
 * generic key/value attribute store. Keys are built from an NE id, an attribute name and the
 * request's input parts. Reads fill each Operation's first Output with object-ID parts and
 * attribute parts, and write an error code into that Output's first Fault. Writes save a batch of
 * elements, and a nonzero batch result adds a Fault to every Operation. In getOperFromDB the
 * key-to-Operation map is shared state: answered keys are removed from it, so the failure pass
 * only reaches Operations that got no value.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.specialprocess.TEAttrHandler;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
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

public final class TEEthInfUtil
{
    /**
     * Fault code given to Operations whose key got no element back when the read did return data
     * for other keys.
     */
    public static final int TE_ERR_WNEMGR_GET_FROM_DB_FAIL = 0x41017757;
    
    /**
     * Value always written into the subCardId output part.
     */
    public static final String DEFAULT_SUB_CARD_ID = "255";
    
    /**
     * Path value used when the object ID has no path entry.
     */
    public static final String DEFAULT_PATH_ID = "1";
    
    public static final String VALUE_INVALID_STR = "/";
    
    public static final int NE_INVALID_WAVELEN = 0xff;
    
    public static final int NE_INVALID_WAVETYPE = 0xff;
    
    public static final int CNEMGR_INVALID_WAVELEN = 0x10000;
    
    private TEEthInfUtil()
    {
    }
    
    /**
     * Reads every key in keyOperMap in one DB call and fills the matching Operation's Output 0.
     * The map is changed in place: on return it holds only the Operations that got no element
     * back, and those have been given a fault code. Each Operation must have an Output 0 that
     * already holds a Fault 0.
     */
    public static void getOperFromDB(Map<TEGeneralKeyValue, Operation> keyOperMap)
    {
        // Each request element carries only its key; the DB call fills the value part.
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(keyOperMap.size());
        TEGnlValueElement element = null;
        TEGeneralKeyValue key = null;
        
        // 拼装入参
        Set<TEGeneralKeyValue> keySet = keyOperMap.keySet();
        Iterator<TEGeneralKeyValue> iter = keySet.iterator();
        while (iter.hasNext())
        {
            key = iter.next();
            element = new TEGnlValueElement();
            element.setGnlKeyValue(key);
            elementList.add(element);
        }
        
        // 打印入参
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->\n");
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        
        // 从DB读数据
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        
        // 拆解返回结果
        int retCode = result.getResult();
        List<Object> data = result.getData();
        
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        
        Fault fault = null;
        // Non-empty data can still be a partial answer, so unanswered keys are handled after the
        // loop.
        if (!data.isEmpty())
        {
            TEGnlValueElement ele = null;
            Operation oper = null;
            int errCode = -1;
            int attrID = -1;
            
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext())
            {
                ele = (TEGnlValueElement)dataIter.next();
                key = ele.getGnlKeyValue();
                // The lookup uses the key returned by the DB, so it finds the Operation only when
                // that key is equal, by equals and hashCode, to the request key.
                oper = keyOperMap.get(key);
                
                // 获取字段值
                Output output = oper.getOutput(0);
                
                // neid, subCardId, slotid, port, path
                fillObjIDPartValue(ele, output);
                
                // 对象id(intf, neid, slotid, port, path)之外的字段值
                fillAttrPartValue(ele, attrID, output);
                
                // 获取错误码
                errCode = ele.getGnlValue().getErrCode();
                fault = oper.getOutput(0).getFault(0);
                // The element's own error code is written as text, e.g. 0 becomes "0", overwriting
                // the code of the existing Fault.
                fault.setCode(String.valueOf(errCode));
                // Removing the key marks this Operation as answered, so handleFailedOper below
                // skips it.
                keyOperMap.remove(key);
            }
            
            // Only Operations left in the map reach this call; they get the fixed read-failure
            // code.
            handleFailedOper(keyOperMap, TE_ERR_WNEMGR_GET_FROM_DB_FAIL);
        }
        else
        {
            // 整体处理失败
            handleFailedOper(keyOperMap, retCode);
        }
    }
    
    /**
     * Reads a single attribute through the lock-free DB call and returns it as a string. Returns
     * null when no data comes back. If several elements come back, the last one read decides the
     * value.
     */
    public static String getAttrValueFromDB_NoLock(TEGeneralKeyValue key)
    {
        String attrValue = null;
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(key);
        elementList.add(element);
        
        // 打印入参
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->\n");
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        
        // 从DB读数据
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        
        // 拆解返回结果
        List<Object> data = result.getData();
        
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        if (!data.isEmpty())
        {
            TEGnlValueElement ele = null;
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext())
            {
                ele = (TEGnlValueElement)dataIter.next();
                
                // 0表示整型属性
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
    
    // 若DB查询整体失败或部分处理失败，则针对失败的Operation设为错误码errorCode
    private static void handleFailedOper(Map<TEGeneralKeyValue, Operation> keyOperMap, int errorCode)
    {
        // Overwrites the code of the existing Fault 0 in Output 0 rather than adding a new Fault,
        // so each Operation must already carry one.
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operListOper = operList.iterator();
        while (operListOper.hasNext())
        {
            Operation oper = operListOper.next();
            
            // 获取错误码
            Fault fault = oper.getOutput(0).getFault(0);
            fault.setCode(String.valueOf(errorCode));
        }
    }
    
    /**
     * Picks the value field by the attribute's value type: 0 means integer and is turned into a
     * decimal string, and any other type returns the string value as stored, which may be null.
     */
    private static String getAttrValue(TEGnlValueElement ele, int attrID)
    {
        int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        String attrValue = null;
        int iValue = -1;
        String sValue = null;

        if (0 == valueType)
        {
            iValue = ele.getGnlValue().getiValue();
            attrValue = String.valueOf(iValue);
        }
        else
        {
            sValue = ele.getGnlValue().getsValue();
            attrValue = sValue;
        }
        
        return attrValue;
    }
    
    // 对象id(intf, neid, slotid, port, path)之外的字段值
    private static void fillAttrPartValue(TEGnlValueElement ele, int attrID, Output output)
    {
        // 获取属性值
        int attrIdOfKey = ele.getGnlKeyValue().getAttrID();
        // The value is read using the attribute ID in the returned key.
        String attrValue = getAttrValue(ele, attrIdOfKey);
        
        // 获取属性名称
        Set<String> attrNameSet = TEEthInfStaticData.getAttrIDNameMap().get(attrIdOfKey);
        if (null != attrNameSet)
        {
            String attrName = null;
            Part part = null;

            // 给字段设值
            Iterator<String> attrNameIter = attrNameSet.iterator();
            while (attrNameIter.hasNext())
            {
                attrName = attrNameIter.next();
                part = output.getPart(attrName);

                if (null != part)
                {
                    // The handler gets the whole element and output, not just the string value, so
                    // it can set parts in its own way.
                    TEAttrHandler.getInstance().setAttrPartValue(ele, attrValue, attrName, output, part);
                }
            }
        }
    }
    
    /**
     * Copies location fields out of the object ID array: index 1 is the NE id, 2 the slot, 3 the
     * port and 4 the path; index 0 is not read here. Each part is set only if the output has it
     * and the array is long enough, so a short array leaves those parts untouched, except
     * subCardId and path, which get defaults.
     */
    private static void fillObjIDPartValue(TEGnlValueElement ele, Output output)
    {
        // 从对象ID中获取neid, slotid, port, path字段值

        // 获取对象ID
        int[] objID = ele.getGnlKeyValue().getTEOBJECTID();

        // part, neid, ne id
        Part part = output.getPart("neid");
        if (null != part && objID.length >= 2)
        {
            part.setValue(String.valueOf(objID[1]));
        }
        
        // inf, subCardId, 默认值255
        part = output.getPart("subCardId");
        if (null != part)
        {
            part.setValue(TEEthInfUtil.DEFAULT_SUB_CARD_ID);
        }
        
        // inf, slotid, 槽位号
        part = output.getPart("slotid");
        if (null != part && objID.length >= 3)
        {
            int slotID = objID[2];
            part.setValue(String.valueOf(slotID));
        }
        
        // inf, port, 物理端口id
        part = output.getPart("port");
        if (null != part && objID.length >= 4)
        {
            int portID = objID[3];
            // The stored port number is converted to a relative port ID before it is shown.
            portID = TEConfigurationDataMgr.getPortRelativeID(portID);
            part.setValue(String.valueOf(portID));
        }
        
        // inf, path, 默认值1
        part = output.getPart("path");
        if (null != part)
        {
            // With an ID of only 4 entries, such as {t, n, s, p}, path falls back to "1".
            if (objID.length >= 5)
            {
                part.setValue(String.valueOf(objID[4]));
            }
            else
            {
                part.setValue(TEEthInfUtil.DEFAULT_PATH_ID);
            }
        }
    }
    
    /**
     * Builds a one-entry key-to-Operation map for getOperFromDB; the key's object ID is taken from
     * the Operation's input parts.
     */
    public static Map<TEGeneralKeyValue, Operation> getKeyOperMap(int neid, TEGenCfgFunCmd funCmd, String attrName, Operation oper)
    {
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        
        // 构造单个数据库查询关键字
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, new TEPartSource(oper.getInput()));
        keyOperMap.put(key, oper);
        
        return keyOperMap;
    }
    
    // 根据属性获取对象类型
    public static String getObjTypeByAttr(TEGenCfgFunCmd funCmd, String attrName)
    {
        // 直接从内存中获取
        String objTypeStr = TEEthInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        
        if (null == objTypeStr)
        {
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, "query");
            if (null != funAttr)
            {
                objTypeStr = funAttr.getObjectType();
            }
        }
        
        return objTypeStr;
    }
    
    /**
     * Returns -1 for names missing from the static map and logs the name, so keys built from such
     * names carry attribute ID -1.
     */
    public static int getAttrID(String attrName)
    {
        Integer attrID = TEEthInfStaticData.getAttrNameIDMap().get(attrName);
        if (null != attrID)
        {
            return attrID;
        }
        else
        {
            TELogFactory.getNormalLogger().error("get objtype error->" + attrName);
            return -1;
        }
    }
    
    /**
     * Returns true as soon as any Output of the Operation has a part named by a key in
     * TEEthInfStaticData's key set. Returns false when there are no Outputs or no such part.
     */
    public static boolean isOutputContainNMQueryAttr(Operation oper)
    {
        Output output = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;
        
        int len = oper.getOutputCount();
        // 处理单个Operation
        for (int i = 0; i < len; i++)
        {
            output = oper.getOutput(i);
            iter = TEEthInfStaticData.getKeySets().iterator();
            
            while (iter.hasNext())
            {
                attrName = iter.next();
                nmAttrPart = output.getPart(attrName);
                if (null != nmAttrPart)
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Same check as the output version, but on the single Input of the Operation.
     */
    protected static boolean isInputContainNMQueryAttr(Operation oper)
    {
        Input input = null;
        Part nmAttrPart = null;
        Iterator<String> iter = null;
        String attrName = null;
        
        // 处理单个Operation
        input = oper.getInput();
        iter = TEEthInfStaticData.getKeySets().iterator();
        
        while (iter.hasNext())
        {
            attrName = iter.next();
            nmAttrPart = input.getPart(attrName);
            if (null != nmAttrPart)
            {
                return true;
            }
        }
        
        return false;
    }
    
    // 批量保存多个数据
    // 只要有一个数据库操作失败，即认为批量操作失败
    public static int saveAttrInfoToDB(Map<TEGnlValueElement, Operation> keyOperMap)
    {
        Set<TEGnlValueElement> elementSet = keyOperMap.keySet();
        // The save order follows the map's key-set iteration order.
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(elementSet);
        
        // 保存到数据库
        TEDaoOperationResult result = saveAttrInfoToDB(elementList);
        
        // 批量数据库操作失败
        int retCode = result.getResult();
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
                fault.setCode(String.valueOf(retCode));
                oper.getOutput(0).addFault(fault);
            }
        }
        
        return retCode;
    }
    
    /**
     * A null or empty list skips the DB and returns a result of 0, so callers see success.
     */
    public static TEDaoOperationResult saveAttrInfoToDB(List<TEGnlValueElement> elementList)
    {
        TEDaoOperationResult result = null;
        if (null == elementList || 0 == elementList.size())
        {
            result = new TEDaoOperationResult();
            result.setResult(0);
        }
        else
        {
            // 打印入参
            StringBuffer buffer = new StringBuffer(50);
            buffer.append("save attr to database.\n");
            for (TEGnlValueElement element : elementList)
            {
                buffer.append(element.toString()).append('\n');
            }
            TELogFactory.getNormalLogger().info(buffer.toString());
            
            // 数据保存到DB
            result = TECommonDaoService.saveGnlValueToDB(elementList);
        }
        
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        return result;
    }
    
    /**
     * Builds one savable element. The key is built the same way as for reads, so a later read with
     * the same inputs produces an equal key. The value is filled from the part source by
     * TEAttrHandler.
     */
    public static TEGnlValueElement constructElement(int neid, TEGenCfgFunCmd funCmd, TEPartSource partSource, String attrName, String valueStr)
    {
        TEGnlValueElement element = new TEGnlValueElement();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, partSource);
        element.setGnlKeyValue(key);
        
        TEGeneralValue value = constructGnlValue(partSource, attrName);
        element.setGnlValue(value);
        
        return element;
    }
    
    /**
     * The attribute ID comes from the static name map and may be -1. The object type ID comes from
     * the attribute, its object type and the parts, and createObjectID turns it, together with the
     * NE id, into the int array the store keys on.
     */
    public static TEGeneralKeyValue constructGnlKey(int neid, String attrName, String objTypeStr, TEPartSource partSource)
    {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(getAttrID(attrName));
        int objTpID = TEObjTypeIDCreator.getObjTypeID(attrName, objTypeStr, partSource);
        int[] objTypeID = TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        key.setTeObjectID(objTypeID);
        
        return key;
    }
    
    private static TEGeneralValue constructGnlValue(TEPartSource partSource, String attrName)
    {
        TEGeneralValue value = new TEGeneralValue();
        
        // TEAttrHandler decides which value field is filled from the parts for this attribute.
        TEAttrHandler.getInstance().setElementValue(partSource, attrName, value);
        
        return value;
    }
}
