/*
 * Reads and writes OTN attribute values held in a local database and fills protocol operations
 * with them. getKeyOperMap and constructGnlKey turn an operation's input into a database key.
 * getOperFromDB looks those keys up, copies object-ID fields and attribute values into each
 * operation's first output, and records an error code in that output's first fault. It then sends
 * the operations that found no usable value to the NE in batches of 200. For saving,
 * constructElement and setElementValue build key/value elements from input parts, and
 * saveAttrInfoToDB writes them and attaches a fault to each operation on failure. The two TTI
 * attributes are stored as one spaced string and split back into three flag parts when read.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.objtypeid.TEOtnInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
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

public final class TEOtnInfUtil
{

    /**
     * Fault code that handleFailedOper stamps on every operation still left in keyOperMap after a
     * non-empty database lookup in getOperFromDB.
     */
    public static final int TE_ERR_WNEMGR_GET_FROM_DB_FAIL = 1090615127;

    /**
     * fillObjIDPartValue writes this value to any subCardId output part, whatever the object ID
     * holds.
     */
    public static final String DEFAULT_SUB_CARD_ID = "255";

    /**
     * Fallback for the path, grade and level output parts when the object ID array is too short to
     * hold them.
     */
    public static final String DEFAULT_PATH_ID = "1";

    /**
     * A stored value equal to this string counts as no value in fillAttrPartValue, so the
     * operation is queued for the NE instead.
     */
    public static final String VALUE_INVALID_STR = "/";

    /**
     * Holds the two attribute names that setElementValue builds from three flag parts each; the
     * static block below fills it once.
     */
    public static final List<String> attrNamesList = new ArrayList<>();

    public static final int QUERY_FROM_NE = 1;

    public static final int QUERY_FROM_NM = 0;

    static
    {
        attrNamesList.add("OTN_SM_ST_TTI");
        attrNamesList.add("OTN_SM_R_TTI");
    }

    private TEOtnInfUtil()
    {
        
    }

    /**
     * Resolves each key of keyOperMap from the database and fills its operation, changing the map
     * in place so that every key whose value was filled is removed. Each operation needs at least
     * one output with at least one fault, because the error code is written to
     * getOutput(0).getFault(0).
     */
    public static void getOperFromDB(Map<TEGeneralKeyValue, Operation> keyOperMap,
            int neid)
    {
        TEGnlValueElement element = null;
        TEGeneralKeyValue key = null;
        Set<TEGeneralKeyValue> keySet = keyOperMap.keySet();
        Iterator<TEGeneralKeyValue> iter = keySet.iterator();
        List<TEGnlValueElement> elementList = new ArrayList<>(keySet.size());
        while (iter.hasNext())
        {
            key = iter.next();
            element = new TEGnlValueElement();
            element.setGnlKeyValue(key);
            elementList.add(element);
        }
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        // One batched lookup covers all keys. The returned data holds TEGnlValueElement objects,
        // and an empty list sends every operation down the else branch with the lookup's own
        // result code.
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        int retCode = result.getResult();
        List<Object> data = result.getData();
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        Fault fault = null;
        List<Operation> neOperList = new ArrayList<>();
        if (!data.isEmpty())
        {
            TEGnlValueElement ele = null;
            Operation oper = null;
            int errCode = -1;
            int attrID = -1;
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext())
            {
                ele = (TEGnlValueElement) dataIter.next();
                key = ele.getGnlKeyValue();
                // The operation is found again through the key carried in the returned element, so
                // that key must match one that was put into the map.
                oper = keyOperMap.get(key);
                Output output = oper.getOutput(0);
                // Object-ID parts are filled even when the attribute value then turns out to be
                // missing.
                fillObjIDPartValue(ele, output);
                // fillAttrPartValue reads the attribute ID from the element's key, not from the
                // attrID argument passed here.
                boolean isFill = fillAttrPartValue(ele, attrID, output);
                errCode = ele.getGnlValue().getErrCode();
                fault = oper.getOutput(0).getFault(0);
                // The element's own error code overwrites the fault code whether or not a value
                // was found.
                fault.setCode(String.valueOf(errCode));
                if (!isFill)
                {
                    // Operations without a usable value stay in keyOperMap and are queried from
                    // the NE directly below.
                    neOperList.add(oper);
                    continue;
                }
                // 从数据库获取到值的，直接从缓存中删除
                keyOperMap.remove(key);
            }
            // 处理数据库中获取不到值的，错误码统一设置从数据库中获取失败
            handleFailedOper(keyOperMap, TE_ERR_WNEMGR_GET_FROM_DB_FAIL);
        }
        else
        {
            // 处理数据库中返回失败的，错误码统一和数据库的错误码一致
            handleFailedOper(keyOperMap, retCode);
        }
        // Every entry still in keyOperMap, including the operations queued here, has already had
        // its fault code set by handleFailedOper. The result of sending them is only logged.
        if (!neOperList.isEmpty())
        {
            OperationResult operResult = sendBatCommand(neid, neOperList);
            if (null != operResult)
            {
                if (0 != operResult.retCode)
                {
                    TELogFactory.getNormalLogger()
                            .debug("send command fail!The errorCode is :" + operResult.retCode);
                }
                else
                {
                    TELogFactory.getNormalLogger().debug("send command success!");
                }
            }
        }
    }

    /**
     * Sends operations in slices of 200, passing 120 to each sendCommand call and pausing 100 ms
     * after each successful slice. It stops at the first slice with a non-zero retCode and returns
     * that result; otherwise it returns the last slice's result, and an empty list returns null.
     * Example: 450 operations go out as 0-199, 200-399 and 400-449.
     */
    protected static OperationResult sendBatCommand(int neID, List<Operation> allOperList)
    {
        OperationResult result = null;
        ArrayList operList = null;
        int m = 200;
        int n = allOperList.size();
        for (int i = 0; i < n; i = i + m)
        {
            operList = new ArrayList<>();
            // The last slice is cut at n so that subList never runs past the end of the list.
            if (i + m > n)
            {
                operList.addAll(allOperList.subList(i, n));
            }
            else
            {
                operList.addAll(allOperList.subList(i, i + m));
            }
            result = TENECommMgr.getInstance().sendCommand(neID, operList, 120);
            if (0 != result.retCode)
            {
                break;
            }
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // An interrupt only cuts the pause short; it is logged and the next slice is still
                // sent.
                TELogFactory.getNormalLogger().error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * Looks up a single key with the no-lock DAO call and returns its value as text, or null when
     * nothing comes back. If several elements are returned, the last one's value wins. The
     * attribute's value type picks the field: type 0 reads the integer value, and any other type
     * reads the string value.
     */
    public static String getAttrValueFromDB_NoLock(TEGeneralKeyValue key)
    {
        String attrValue = null;
        List<TEGnlValueElement> elementList = new ArrayList<>();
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
        TEDaoOperationResult result = TECommonDaoService.findGnlValue_NoLock(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        List<Object> data = result.getData();
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        if (!data.isEmpty())
        {
            TEGnlValueElement ele = null;
            Iterator<Object> dataIter = data.iterator();
            while (dataIter.hasNext())
            {
                ele = (TEGnlValueElement) dataIter.next();
                int valueType =
                        TEGnlAttrMgr.getInstance().getAttrValueType(key.getAttrID());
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
     * Stamps the same error code on the first fault of the first output of every operation left in
     * the map.
     */
    private static void handleFailedOper(Map<TEGeneralKeyValue, Operation> keyOperMap,
            int errorCode)
    {
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operListOper = operList.iterator();
        while (operListOper.hasNext())
        {
            Operation oper = operListOper.next();
            Fault fault = oper.getOutput(0).getFault(0);
            fault.setCode(String.valueOf(errorCode));
        }
    }

    /**
     * Converts a stored value to text. Attribute type 0 means the integer field holds the value,
     * so 5 becomes "5"; any other type returns the string field, which may be null.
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

    /**
     * Copies a stored value into output parts. It returns false when there is nothing usable
     * (null, empty, VALUE_INVALID_STR or EMPTY_TTI), which makes the caller send the operation to
     * the NE. Otherwise it returns true, even if no part was set.
     */
    private static boolean fillAttrPartValue(TEGnlValueElement ele, int attrID, Output output)
    {
        attrID = ele.getGnlKeyValue().getAttrID();
        String attrValue = getAttrValue(ele, attrID);
        // 数据库中没有值的情况下直接返回
        if (attrValue == null || attrValue.isEmpty()
                || VALUE_INVALID_STR.equals(attrValue)||EMPTY_TTI.equals(attrValue))
        {
            return false;
        }
        // Each TTI attribute is one spaced string in the database. With spaces removed, characters
        // 0-30, 30-60 and 60-124 go to the source, sink and user flag parts, the widths addZero
        // pads to. A value shorter than 124 characters fills no part but still counts as found.
        if (attrID==272406)
        {
            attrValue = attrValue.replace(" ", "");
            if (attrValue.length()>=124)
            {
                Part part = output.getPart("ST_SRC_FLAG");
                part.setValue(attrValue.substring(0,30));
                part = output.getPart("ST_SINK_FLAG");
                part.setValue(attrValue.substring(30,60));
                part = output.getPart("ST_USER_FLAG");
                part.setValue(attrValue.substring(60,124));
            }
        }
        else if (attrID==272408)
        {
            // Same 30/30/64 split as above, applied to the R_ flag parts.
            attrValue = attrValue.replace(" ", "");
            if (attrValue.length()>=124)
            {
                Part part = output.getPart("R_SRC_FLAG");
                part.setValue(attrValue.substring(0,30));
                part = output.getPart("R_SINK_FLAG");
                part.setValue(attrValue.substring(30,60));
                part = output.getPart("R_USER_FLAG");
                part.setValue(attrValue.substring(60,124));
            }
        }
        else
        {
            // Any other attribute may map to several part names; the value is written to each of
            // those parts that the output actually has.
            Set<String> attrNameSet = TEOtnInfStaticData.getAttrIDNameMap().get(attrID);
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
                        part.setValue(attrValue);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Spreads the key's object ID over output parts by position: index 1 is neid, 2 slot, 3 port,
     * 4 path, 5 grade and 6 level. Each part is set only if the output has it. When trailing
     * indexes are absent, neid, slot and port are left untouched, while path, grade and level
     * default to DEFAULT_PATH_ID.
     */
    private static void fillObjIDPartValue(TEGnlValueElement ele, Output output)
    {
        int[] objID = ele.getGnlKeyValue().getTEOBJECTID();
        Part part = output.getPart("neid");
        if (null != part)
        {
            if (objID.length >= 2)
            {
                part.setValue(String.valueOf(objID[1]));
            }
        }
        part = output.getPart("subCardId");
        if (null != part)
        {
            part.setValue(DEFAULT_SUB_CARD_ID);
        }
        part = output.getPart("slotid");
        if (null != part)
        {
            if (objID.length >= 3)
            {
                int slotID = objID[2];
                part.setValue(String.valueOf(slotID));
            }
        }
        part = output.getPart("port");
        if (null != part)
        {
            if (objID.length >= 4)
            {
                // The stored port number is converted with getPortRelativeID before it is written
                // to the part.
                int portID = objID[3];
                // 做端口变换
                portID= TEConfigurationDataMgr.getPortRelativeID(portID);
                part.setValue(String.valueOf(portID));
            }
        }
        part = output.getPart("path");
        if (null != part)
        {
            if (objID.length >= 5)
            {
                part.setValue(String.valueOf(objID[4]));
            }
            else
            {
                part.setValue(DEFAULT_PATH_ID);
            }        
        }
        
        part = output.getPart("grade");
        if (null != part)
        {
            if (objID.length >= 6)
            {
                part.setValue(String.valueOf(objID[5]));
            }
            else
            {
                part.setValue(DEFAULT_PATH_ID);
            }        
        }
        part = output.getPart("level");
        if (null != part)
        {
            // Example: a stored level of 0 is output as "1".
            if (objID.length >= 7)
            {
                //数据库的层级从0级开始，北向从1级开始
                part.setValue(String.valueOf(objID[6]+1));
            }
            else
            {
                part.setValue(DEFAULT_PATH_ID);
            }        
        }
    }

    /**
     * Builds a one-entry map from the key derived from the operation's input to the operation
     * itself, in the shape getOperFromDB expects.
     */
    public static Map<TEGeneralKeyValue, Operation> getKeyOperMap(int neid,
            TEGenCfgFunCmd funCmd, String attrName, Operation oper)
    {
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<>();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key =
                constructGnlKey(neid, attrName, objTypeStr, new TEPartSource(oper.getInput()));
        keyOperMap.put(key, oper);
        return keyOperMap;
    }

    /**
     * The object type comes from the static table first, then from the command's query attribute
     * configuration; the result is null when neither knows the attribute.
     */
    public static String getObjTypeByAttr(TEGenCfgFunCmd funCmd, String attrName)
    {
        // 先从静态资源中获取对象类型名称
        String objTypeStr = TEOtnInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        if (null == objTypeStr)
        {
            // 静态资源中没有时，从属性配置资源获取
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, "query");
            if (null != funAttr)
            {
                objTypeStr = funAttr.getObjectType();
            }
        }
        return objTypeStr;
    }

    /**
     * Unknown names are logged and return -1, which constructGnlKey then stores as the attribute
     * ID.
     */
    public static int getAttrID(String attrName)
    {
        Integer attrID = TEOtnInfStaticData.getAttrNameIDMap().get(attrName);
        if (null != attrID)
        {
            return attrID.intValue();
        }
        TELogFactory.getNormalLogger().error("get objtype error->" + attrName);
        return -1;
    }

    /**
     * 判断输出是否含有网管查询字段
     */
    public static boolean isOutputContainNMQueryAttr(Operation oper)
    {
        Output output = null;

        // Returns true as soon as any output has an ST_SRC_FLAG or R_SRC_FLAG part, the parts
        // fillAttrPartValue splits TTI values into. An operation with no outputs gives false.
        int len = oper.getOutputCount();

        for (int i = 0; i < len; i++)
        {
            output = oper.getOutput(i);
            if (output.getPart("ST_SRC_FLAG") != null
                    || output.getPart("R_SRC_FLAG") != null)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断输入是否含有网管查询字段
     */
    protected static boolean isInputContainNMQueryAttr(Operation oper)
    {
        // Checks only the input, for the same two source-flag parts.
        Input input = oper.getInput();
        if (input.getPart("ST_SRC_FLAG") == null
                && input.getPart("R_SRC_FLAG") == null)
        {
            return false;
        }
        return true;
    }

    /**
     * Saves all elements in one call and returns the result code. On a non-zero result, every
     * operation in the map gets a new fault with that code added to its first output; on success
     * the operations are left unchanged.
     */
    public static int saveAttrInfoToDB(Map<TEGnlValueElement, Operation> keyOperMap)
    {
        Set<TEGnlValueElement> elementSet = keyOperMap.keySet();
        List<TEGnlValueElement> elementList = new ArrayList<>(elementSet);
        TEDaoOperationResult result = saveAttrInfoToDB(elementList);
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

    public static TEDaoOperationResult saveAttrInfoToDB(List<TEGnlValueElement> elementList)
    {
        TEDaoOperationResult result = null;
        // A null or empty list skips the database and reports success with a result of 0.
        if (null == elementList || 0 == elementList.size())
        {
            result = new TEDaoOperationResult();
            result.setResult(0);
        }
        else
        {
            StringBuffer buffer = new StringBuffer(50);
            buffer.append("save attr to database.\n");
            for (TEGnlValueElement element : elementList)
            {
                buffer.append(element.toString()).append('\n');
            }
            TELogFactory.getNormalLogger().info(buffer.toString());
            result = TECommonDaoService.saveGnlValueToDB(elementList);
        }
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        return result;
    }

    /**
     * Builds a complete element for saving: the key comes from the attribute's object type and the
     * input parts, and the value comes from the same parts through setElementValue.
     */
    public static TEGnlValueElement constructElement(int neid, TEGenCfgFunCmd funCmd,
            TEPartSource partSource, String attrName, final String valueStr)
    {
        TEGnlValueElement element = new TEGnlValueElement();
        String objTypeStr = getObjTypeByAttr(funCmd, attrName);
        TEGeneralKeyValue key = constructGnlKey(neid, attrName, objTypeStr, partSource);
        element.setGnlKeyValue(key);
        TEGeneralValue value = constructGnlValue(partSource, attrName);
        element.setGnlValue(value);
        return element;
    }

    public static TEGeneralKeyValue constructGnlKey(int neid, String attrName,
            String objTypeStr, TEPartSource partSource)
    {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(getAttrID(attrName));
        // The object type ID is resolved first, then expanded with the input parts into the object
        // ID array that fillObjIDPartValue later reads by index.
        int objTpID = TEObjTypeIDCreator.getInstance().getObjTypeID(neid,
                attrName, objTypeStr, partSource);
        int[] objTypeID =
                TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        key.setTeObjectID(objTypeID);
        return key;
    }

    private static TEGeneralValue constructGnlValue(TEPartSource partSource,
            String attrName)
    {
        TEGeneralValue value = new TEGeneralValue();
        setElementValue(partSource, attrName, value);
        return value;
    }
    /**
     * fillAttrPartValue treats a stored TTI equal to this string as having no value.
     */
    private static String EMPTY_TTI = "00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00";
    
    /**
     * Replaces "/" with "2F" and "-" with "2D", then inserts a space after every two characters.
     * For example, "0A1B2C" becomes "0A 1B 2C". With an odd length the last character stands alone.
     */
    public static String addSpace(String value)
    {
        String svalue = value.replaceAll("/", "2F").replaceAll("-", "2D");

        StringBuilder temp = new StringBuilder();
        for (int i = 0, len = svalue.length(); i < len;)
        {
            temp.append(svalue.substring(i, Math.min(i + 2, len)));
            // No space follows the last piece, so "ABCDE" gives "AB CD E" with no trailing blank.
            if (i < len - 1)
            {
                temp.append(" ");
            }
            i++;
            i++;
        }
        return temp.toString();
    }

    /**
     * Pads a flag value to the width fillAttrPartValue cuts out, appending "00" until it reaches
     * 30 characters for source and sink flags or 64 for user flags. Other names come back
     * unchanged, and null gives an empty string. Example: "0A" for ST_SRC_FLAG gets 14 pairs
     * appended to reach 30 characters, while a 3-character value ends at 31.
     */
    public static String addZero(String name, String value)
    {
        if (value == null)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder(value);
        if ("ST_SRC_FLAG".equals(name) || "R_SRC_FLAG".equals(name))
        {
            while (sb.length() < 30)
            {
                sb.append("00");
            }
        }
        else if ("ST_SINK_FLAG".equals(name) || "R_SINK_FLAG".equals(name))
        {
            while (sb.length() < 30)
            {
                sb.append("00");
            }
        }
        else if ("ST_USER_FLAG".equals(name) || "R_USER_FLAG".equals(name))
        {
            while (sb.length() < 64)
            {
                sb.append("00");
            }
        }
        return sb.toString();
    }

    public static String removeZero(String name, String value)
    {
        return value;
    }

    /**
     * Fills value from input parts according to the attribute. Each TTI name joins its source,
     * sink and user flag parts in that order and stores the spaced result, so all three parts must
     * be present. Otherwise, type 0 parses the part as an int, which throws NumberFormatException
     * on non-numeric text, and any other type stores the text as is.
     */
    public static void setElementValue(TEPartSource partSource, String attrName,
            TEGeneralValue value)
    {
        int valueType =
                TEGnlAttrMgr.getInstance().getAttrValueType(getAttrID(attrName));
        if ("OTN_SM_ST_TTI".equals(attrName))
        {
            String smtti =
                    partSource.getPart("ST_SRC_FLAG").getValue()
                            + partSource.getPart("ST_SINK_FLAG").getValue()
                            + partSource.getPart("ST_USER_FLAG").getValue();
            value.setsValue(addSpace(smtti));
        }
        else if ("OTN_SM_R_TTI".equals(attrName))
        {
            String smtti =
                    partSource.getPart("R_SRC_FLAG").getValue()
                            + partSource.getPart("R_SINK_FLAG").getValue()
                            + partSource.getPart("R_USER_FLAG").getValue();
            value.setsValue(addSpace(smtti));
        }
        else if (0 == valueType)
        {
            int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
            value.setiValue(iValue);
        }
        else
        {
            String sValue = partSource.getPart(attrName).getValue();
            value.setsValue(sValue);
        }
    }
}
