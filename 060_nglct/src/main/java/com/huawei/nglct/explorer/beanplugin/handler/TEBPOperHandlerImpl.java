/*
 * Provides the shared steps for handlers that apply a protocol operation to stored managed
 * objects. A subclass's fillAttributeInfo calls addAttribute and setKeyAttribute to register
 * request attribute names with their object field names, types and error values. The lists and
 * maps built this way drive every later step. Request values are gathered into a name-value map,
 * and key attributes become database criteria. Through TEMODBMgr, map values are set onto objects
 * and objects are read, deleted, created or updated. moRootType picks one of two storage paths;
 * the circuit-pack path also passes a slot ID parsed from the map.
 */
package com.huawei.nglct.explorer.beanplugin.handler;

import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Description:<br>
 *      Moi设备对象填充Handler基类，供子类扩展实现具体的Operation请求（create，modify，del）
 */
public abstract class TEBPOperHandlerImpl<MOCLASS> {
    /** TE层MO类型：TENE */
    public static final int MO_TYPE_TENE = 0;
    
    /** TE层MO类型：TECircuitPack */
    public static final int MO_TYPE_TECIRCUITPACK = 1;
    
    /** 网元ID */
    protected int neID;
    
    /** 网元操作对象 */
    protected Operation operation;
    
    /** MO类型：默认是MO_TYPE_TENE */
    protected int moRootType = 0;
    
    /** 槽位属性名称 */
    protected String slotIDAttrName = "slotid";
    
    /** 主键属性名称List */
    protected List<String> keyAttrNameList = new ArrayList<String>();
    
    /** 普通属性名称List */
    protected List<String> attrNameList = new ArrayList<String>();
    
    /** 属性名称-类型MAP */
    protected Map<String, String> attrNameTypeMap = new Hashtable<String, String>();
    
    /** 属性名称-MO属性名称映射MAP */
    protected Map<String, String> attrNameMOAttrNameMap = new Hashtable<String, String>();
    
    /** 属性名称-MO属性类型映射MAP */
    protected Map<String, String> attrNameMOAttrTypeMap = new Hashtable<String, String>();
    
    /** 属性名称-错误值Map */
    protected Map<String, String> attrNameErrValueMap = new Hashtable<String, String>();
    
    /**
     * moRootType chooses the storage path for every database call. Only MO_TYPE_TECIRCUITPACK (1)
     * adds the slot ID; any other value, including the default 0, takes the network element path.
     */
    public TEBPOperHandlerImpl(int neID, Operation operation, int moRootType) {
        this.neID = neID;
        this.operation = operation;
        this.moRootType = moRootType;
    }
    
    /** 填充基本类型信息 */
    public abstract void fillAttributeInfo();
    
    /**
     * 设置槽位ID的属性名称
     * @param slotidName 槽位属性名称
     */
    public void setSlotIDName(String slotidName) {
        // Later slot lookups read the map under this name instead of the default "slotid".
        slotIDAttrName = slotidName;
    }
    
    /**
     * 在数据库操作中，设置关键属性名称
     * @param attrName 属性名称
     */
    public void setKeyAttribute(String attrName) {
        // Keys are kept in a list, so registering a name twice adds a duplicate criterion and a
        // duplicate comparison. getMOFromDB reads the key's object field name and request value
        // under this same name, so the key should also be registered through addAttribute.
        keyAttrNameList.add(attrName);
    }
    
    /**
     * 添加属性信息
     * @param attrName 网络传过来的属性名称（驼峰式命名）
     * @param attrType 网络传过来的属性类型
     * @param moAttrName MO中变量名
     * @param moAttrType MO中变量类型
     * @param errorValue 错误值（处理getPartString是，发生异常时，通过其判断异常类型）
     */
    public void addAttribute(String attrName, String attrType, String moAttrName, String moAttrType, String errorValue) {
        // The four maps are keyed by the request attribute name and read together later. All
        // arguments must be non-null because Hashtable rejects null keys and values. Registering a
        // name again overwrites its map entries but appends a second list entry, so that attribute
        // is then fetched and set twice.
        attrNameList.add(attrName);
        attrNameTypeMap.put(attrName, attrType);
        attrNameMOAttrNameMap.put(attrName, moAttrName);
        attrNameMOAttrTypeMap.put(attrName, moAttrType);
        attrNameErrValueMap.put(attrName, errorValue);
    }
    /**
     * 处理Operation请求，填充MO信息
     * @return 返回结果
     */
    abstract TEErrInfoReturn handle(Class<MOCLASS> classOfMO);
    
    /** 从数据中获取MO对象：依据关键属性值查询 */
    protected TECommonResult<List<MOCLASS>> getMOFromDB(TEMODBMgr<MOCLASS> dbmgr,
            Map<String,String> attrNameValueMap, Class<MOCLASS> classOfMO) {
        // Criteria follow key registration order, each pairing the object field name with the
        // request value; for example, key "k" mapped to field "f" with request value "A" gives the
        // pair (f, A).
        TECommonResult<List<MOCLASS>> retResult = new TECommonResult<List<MOCLASS>>();
        
        // 构造DB搜索条件：关键属性名称-值LIST
        List<TEDaoNameValuePair> criteria = 
                new ArrayList<TEDaoNameValuePair>(keyAttrNameList.size());
        for ( String keyAttrName : keyAttrNameList ) {
            String moAttrName = attrNameMOAttrNameMap.get(keyAttrName);
            String keyAtrrValue = attrNameValueMap.get(keyAttrName);
            criteria.add(
                    new TEDaoNameValuePair(moAttrName, keyAtrrValue));
        }
        
        // 跟数据查询MO对象
        if ( moRootType == MO_TYPE_TECIRCUITPACK ) {
            // The circuit-pack query is narrowed by the slot ID from the map, which is -1 when
            // that value is not numeric.
            retResult = getMOFromDBOnTECircuitPack(dbmgr, attrNameValueMap, classOfMO, criteria);
        } else {
            retResult = getMOFromDBOnTENE(dbmgr, attrNameValueMap, classOfMO, criteria);
        }
        
        return retResult;
    }

    private TECommonResult<List<MOCLASS>> getMOFromDBOnTECircuitPack(
            TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap,
            Class<MOCLASS> classOfMO, List<TEDaoNameValuePair> criteria) {
        // 获取槽位号
        int slotid = getSlotIDValue(attrNameValueMap);
                
        return dbmgr.getMOFromDB(neID, slotid, classOfMO, criteria);
    }

    /** 获取当前的MO */
    protected TECommonResult<MOCLASS> getCurrentMO(Map<String, String> attrNameValueMap,
            TECommonResult<List<MOCLASS>> dbResult) {
        // Only the object is set here; the error part keeps whatever a new TECommonResult starts
        // with, and the handlers check exactly that.
        TECommonResult<MOCLASS> ret = new TECommonResult<MOCLASS>();
        // 获取查询到的MO
        MOCLASS mo = getMOFromDBResult(attrNameValueMap, dbResult);
        
        ret.setResultObject(mo);
        
        return ret;
    }

    private TECommonResult<List<MOCLASS>> getMOFromDBOnTENE(
            TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap,
            Class<MOCLASS> classOfMO, List<TEDaoNameValuePair> criteria) {
        return dbmgr.getMOFromDB(neID, classOfMO, criteria);
    }

    /** 获取对象：用于操作后填充数值 */
    private MOCLASS getMOFromDBResult(Map<String, String> attrNameValueMap,
            TECommonResult<List<MOCLASS>> dbResult) {
        // TODO(x) 因为无法确认具体的属性值，没法从moList中获取指定属性值的MO
        // 所以当前采用第1个
        List<MOCLASS> moList = dbResult.getReturnObject();
        // No key matching happens here: a null or empty list yields null, and otherwise the first
        // element is returned whatever its key values.
        if ( null != moList && !moList.isEmpty() ) {
            return moList.get(0);
        }
        
        return null;
    }

    /** 从数据库删除MO */
    protected TEErrInfoReturn delMOFromDB(TEMODBMgr<MOCLASS> dbmgr,
            Map<String,String> attrNameValueMap, MOCLASS mo) {
        TEErrInfoReturn tempErrRet;
        // Circuit-pack objects are removed using the slot ID from the map; all other root types
        // delete by network element ID and the object alone.
        if ( moRootType == MO_TYPE_TECIRCUITPACK ) {
            tempErrRet = delMOFromDBOnTECircuitPack(dbmgr, attrNameValueMap, mo);
             
        } else {
            tempErrRet = delMOFromDBOnTENE(dbmgr, mo);
        }
        
        return tempErrRet;
    }

    private TEErrInfoReturn delMOFromDBOnTENE(TEMODBMgr<MOCLASS> dbmgr, MOCLASS mo) {
        TEErrInfoReturn tempErrRet = dbmgr.delMOFromDB(neID, mo);
        return tempErrRet;
    }

    /** 从数据库删除MO:TECircuitPack */
    private TEErrInfoReturn delMOFromDBOnTECircuitPack(
            TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap,
            MOCLASS mo) {
        // 获取槽位号
        int slotID = getSlotIDValue(attrNameValueMap);

        // TODO：TECircuitPack下是否有必要分HW/UFLS扩账处理？
        TEErrInfoReturn tempErrRet = dbmgr.delMOFromDB(neID, slotID, mo);
        
        return tempErrRet;
    }

    /** 将MO数据写入数据库 */
    protected TEErrInfoReturn createMOToDB(TEMODBMgr<MOCLASS> dbmgr,
            Map<String,String> attrNameValueMap, MOCLASS mo) {
        // Routing matches lookup and delete: the circuit-pack path adds the slot ID, and other
        // types pass only the network element ID.
        TEErrInfoReturn ret;
        // 判断MO依附于哪一层
        if ( moRootType == MO_TYPE_TECIRCUITPACK ) {
            ret = createMOToDBOnTECircuitPack(dbmgr, attrNameValueMap, mo);
        } else {
            ret = createMOToDBOnTENE(dbmgr, mo);
        }
        
        return ret;
    }
    
    /**
     * 构造错误信息的对象ID
     * @param attrNameValueMap 属性名称-值映射Map
     * @return 对象ID（网元ID，TECircuitPack下另含槽位ID）
     */
    public int[] createErrInfoObjID(Map<String,String> attrNameValueMap) {
        // For example, network element 7 with slot value "2" gives {7, 2} on the circuit-pack path
        // and {7} otherwise; a non-numeric slot gives {7, -1}.
        int[] errInfoObjID;
        // 找到对应的方法进行处理
        if ( moRootType == MO_TYPE_TECIRCUITPACK ) {
            errInfoObjID = createErrInfoObjIDOnTECircuitPack(attrNameValueMap);
        } else {
            errInfoObjID = createErrInfoObjIDOnTENE();
        }
        
        return errInfoObjID;
    }

    private int[] createErrInfoObjIDOnTECircuitPack(
            Map<String, String> attrNameValueMap) {
        int slotID = getSlotIDValue(attrNameValueMap);
        
        return new int[]{neID, slotID};
    }

    private int[] createErrInfoObjIDOnTENE() {
        return new int[]{neID};
    }

    /** 将MO数据更新到数据库 */
    protected TEErrInfoReturn updateMOToDB(TEMODBMgr<MOCLASS> dbmgr,
            Map<String,String> attrNameValueMap, MOCLASS mo) {
        // Used by the modify handler. It routes like createMOToDB but calls the update methods of
        // TEMODBMgr instead of create.
        TEErrInfoReturn ret;
        // 判断MO依附于哪一层
        if ( moRootType == MO_TYPE_TECIRCUITPACK ) {
            ret = updateMOToDBOnTECircuitPack(dbmgr, attrNameValueMap, mo);
        } else {
            ret = updateMOToDBOnTENE(dbmgr, mo);
        }
        
        return ret;
    }

    private TEErrInfoReturn createMOToDBOnTENE(
            TEMODBMgr<MOCLASS> dbmgr, MOCLASS mo) {
        return dbmgr.createMOToDB(neID, mo);
    }

    /** 写入MO数据：TECircuitPack */
    private TEErrInfoReturn createMOToDBOnTECircuitPack(
            TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap,
            MOCLASS mo) {
        int slotid = getSlotIDValue(attrNameValueMap);
        // TODO：TECircuitPack下是否有必要分HW/UFLS扩账处理？
        return dbmgr.createMOToDB(neID, slotid, mo);
    }

    private TEErrInfoReturn updateMOToDBOnTENE(
            TEMODBMgr<MOCLASS> dbmgr, MOCLASS mo) {
        return dbmgr.updateMOToDB(neID, mo);
    }

    // 更新MO数据：TECircuitPack
    private TEErrInfoReturn updateMOToDBOnTECircuitPack(
            TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap,
            MOCLASS mo) {
        int slotid = getSlotIDValue(attrNameValueMap);
        
        return dbmgr.updateMOToDB(neID, slotid, mo);
    }

    /** 从MO对象List中，找到与属性-值相同的MO对象：主要依据keyAttrNameList属性中存在内容对比 */
    protected MOCLASS getMOFromMOListWithKeyAttr(
            Map<String,String> attrNameValueMap, List<MOCLASS> moList) {
        // Returns the first object whose mapped field value equals the request value for every
        // registered key, compared with String.equals. For example, with keys a and b and a
        // request of a=1, b=2, an object holding a=1, b=3 is skipped at b. With no keys
        // registered, the first object matches; with no match at all, null is returned.
        for( MOCLASS tempMO : moList) {
            boolean isFound = true;
            for ( String keyAttrName : keyAttrNameList ) {
                String keyAtrrValue = attrNameValueMap.get(keyAttrName);
                if ( !keyAtrrValue.equals(getMOMappingAttrValue(keyAttrName, tempMO)) ) {
                    isFound = false;
                    break;
                }
            }
            
            if ( isFound ) {
                return tempMO;
            }
        }
        
        return null;
    }
    
    /** 构造属性名称-值Map：从Output中取值 */
    protected TEErrInfoReturn fillAttrNameValueMap(Output output,
            Map<String,String> attrNameValueMap) {
        // Unlike the Input variant, this one rejects key attributes that come back as their error
        // value, and it runs convertValueBeforeSaveDB on every value.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        for( String attrName: attrNameList ) {
            String attrValue = TEBeanPluginUtil.getOutputPartValueStr(
                    output, attrName, String.valueOf(attrNameErrValueMap.get(attrName)));
            // 对于Key属性，若取到的是错误值，则填充不了
            if ( keyAttrNameList.contains(attrName)
                    && attrValue.equals(attrNameErrValueMap.get(attrName)) ) {
                // The loop stops at once with result 2 and an empty error list; entries already
                // put into the map stay there.
                TEErrInfoReturn temmErrRet = new TEErrInfoReturn();
                temmErrRet.setResult(2);
                return temmErrRet;
            }
            
            // 将属性值做一个预处理
            attrValue = convertValueBeforeSaveDB(attrName, attrValue);
            
            // 存储属性值
            attrNameValueMap.put(attrName, attrValue);
        }
        
        return errRet;
    }
    
    /**
     * 写入数据库之前，对属性值做一个预处理
     * @param attrName 属性名称
     * @param attrValue 属性值
     * @return 预处理后的属性值
     */
    protected String convertValueBeforeSaveDB(String attrName, String attrValue) {
        
        // TODO(x) 对于某些特殊属性，需要单独处理
        return attrValue;
    }
    
    /** 构造属性名称-值Map：从Input中取值 */
    protected TEErrInfoReturn fillAttrNameValueMap(Input input,
            Map<String, String> attrNameValueMap) {
        // Every registered attribute gets an entry, and the registered error value is passed to
        // the utility as its third argument. No key check or conversion is applied, so the
        // returned result is the freshly created one in every case.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        for( String attrName: attrNameList ) {
            String attrValue = TEBeanPluginUtil.getInputPartValueStr(
                    input, attrName, String.valueOf(attrNameErrValueMap.get(attrName)));
            
            // 存储属性值
            attrNameValueMap.put(attrName, attrValue);
        }
        
        return errRet;
    }
    
    /**
     * 获取属性值对应的整型值
     * @param attrNameValueMap 属性名称值Map
     * @param attrName 属性名称
     * @return 对应的整型值，当值有误者，返回-1
     */
    protected int getAttrValueInt(Map<String,String> attrNameValueMap, String attrName) {
        // A non-numeric string leaves the -1 default; for example, "12" gives 12 and "x" gives -1,
        // which is also how a bad slot value surfaces.
        int intValue = -1;
        String str = attrNameValueMap.get(attrName);
        if ( TEStringUtils.isNumber(str) ) {
            intValue = Integer.parseInt(str);
        }
        
        return intValue;
    }
    
    /**
     * 获取Map中对应的槽位值
     * @return 槽位值，-1标识属性值有问题
     */
    protected int getSlotIDValue(Map<String,String> attrNameValueMap) {
        return getAttrValueInt(attrNameValueMap, slotIDAttrName);
    }
    
    /** 将属性名称-值Map值填充到MO中，供write到数据库操作 */
    protected TEErrInfoReturn setMOMappingAttrValue(Map<String,String> attrNameValueMap, MOCLASS mo) {
        // Every registered attribute, keys included, is written using the value found in the map;
        // the loop never changes the returned result.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        for( String attrName : attrNameList ) {
            setMOMappingAttrValue(attrName, attrNameValueMap.get(attrName), mo);
        }
        
        return errRet;
    }
    
    /** 设置MO属性值 */
    private void setMOMappingAttrValue(String attrName, String attrValue, MOCLASS tempMO) {
        // Both the field name and the type come from addAttribute, so the object field is set with
        // the type registered for it.
        String moAttrName = attrNameMOAttrNameMap.get(attrName);
        String moAttrType = attrNameMOAttrTypeMap.get(attrName);
        
        TEMODBMgr.setMOAttrValue(tempMO, moAttrName, moAttrType, attrValue);
    }
    
    /** 获取MO对应属性值 */
    protected String getMOMappingAttrValue(String attrName, MOCLASS tempMO) {
        // Serves the key comparison in getMOFromMOListWithKeyAttr; the registered type is not
        // consulted when reading.
        String moAttrName = attrNameMOAttrNameMap.get(attrName);
        
        return TEMODBMgr.getMOAttrValue(tempMO, moAttrName);
    }
}
