/*
 * Wraps TECommonDaoService calls for reading, creating, changing and deleting persisted objects of
 * any class. Exceptions and null results become error codes; any other outcome returns the DAO's
 * own result code. ID-based reads and deletes find the key column by reflection, taking the
 * class's first declared field whose name ends in "ID", and turn each id into a name/value pair
 * that feeds the criteria-based methods. Each operation has an overload taking a network-element
 * ID: ID_INVALID selects the plain DAO call, and any other value selects the variant that takes
 * that single ID as a one-element array. One shared instance is reached through getInstance.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * 提供了部分DB操作接口
 */
@SuppressWarnings("rawtypes")
public class TEASNDataMgr {
 // 日志对象
    public static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Volatile, so in the double-checked locking below a thread that sees a non-null reference
     * also sees the fully built object.
     */
    private static volatile TEASNDataMgr instance = null;

    /**
     * Id value meaning no id filter: getPOListByID turns it into an empty criteria list, which
     * reads every row.
     */
    public final static int ALL = 0;
    /**
     * Marks no network element, which selects the DAO calls that take no element array; it is also
     * the failure result of the ID-allocation methods.
     */
    public final static int ID_INVALID = -1;

    private TEASNDataMgr() {

    }

    public static TEASNDataMgr getInstance() {
        if (null == instance) {
            synchronized (TEASNDataMgr.class) {
                // Checked again under the lock so that two threads which both saw null on the
                // first check create only one instance.
                if (null == instance) {
                    instance = new TEASNDataMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 读取某个类所有的PO
     * 
     * @param clazz
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    @SuppressWarnings("unchecked")
    public <T> int getALLPOListByClass(Class<T> clazz, List<T> poList) {
        return getPOListByID(clazz, ALL, poList);
    }

    /**
     * 通过ID获取某个类相应的PO
     * 
     * @param clazz
     * @param id
     * @return po对象
     */
    public <T> T getPOByID(Class<T> clazz, int id) {
        List<T> poList = new ArrayList<T>();
        int ret = getPOListByID(clazz, id, poList);
        // Only an exact single match counts: zero rows, several rows or a nonzero code all give
        // null, so with id ALL this returns a row only when the table holds exactly one.
        if (0 == ret && poList != null && poList.size() == 1) {
            return poList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 通过ID获取某个类相应的PO
     * 
     * @param clazz  po的类型
     * @param id     id
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    public <T> int getPOListByID(Class<T> clazz, int id, List<T> poList) {
        List<Integer> idList = new ArrayList<Integer>();
        // ALL adds nothing, so idList stays empty and the criteria-based read falls through to
        // findAll.
        if (ALL != id) {
            idList.add(id);
        }
        return getPOListByID(clazz, idList, poList);
    }

    /**
     * 通过ID获取某个类相应的PO
     * 
     * @param clazz  po的类型
     * @param idList id列表
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    public <T> int getPOListByID(Class<T> clazz, Collection<Integer> idList, List<T> poList) {
        int retCode = 0;
        String idstr = getIDStrByClass(clazz);
        // An empty name means the class declares no field ending in "ID"; no query is made and the
        // lookup-failure code is returned.
        if (StringUtils.isEmpty(idstr)) {
            normalLogger.error("Can't find the field of " + clazz.getName());
            retCode = 1107427165;
            return retCode;
        }
        
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(idList.size());
        
        for (Integer id : idList) {
            // Each id becomes a pair of the key field name and the id as decimal text, e.g. field
            // "neID" and id 7 give ("neID", "7").
            TEDaoNameValuePair aPair = new TEDaoNameValuePair(idstr, String.valueOf(id));
            criteria.add(aPair);
        }
        return getPOListByCriteria(clazz, criteria, poList);
    }


    /**
     * 创建某个类相应的PO
     * 
     * @param poObj po对象 
     * @return 错误码
     */
    public int createPO(Object poObj) {
        return createPO(TEASNDataMgr.ID_INVALID, poObj);
    }
    
    /**
     * 创建某个类相应的PO
     * 
     * @param neID  网元id
     * @param poObj po对象 
     * @return 错误码
     */
    public int createPO(int neID, Object poObj) {
        TEDaoOperationResult dbResult = null;
        try {
            // The plain create takes no element array; a real element ID goes to create_NonLock as
            // a one-element array.
            if (TEASNDataMgr.ID_INVALID == neID) {
                dbResult = TECommonDaoService.create(poObj);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, poObj);
            }
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            // Exceptions and a null result share this code; any other outcome returns the DAO's
            // own code unchanged.
            return 1092743443;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            return 1092743443;
        }

        return dbResult.getResult();
    }

    /**
     * 获取某个类里上增长ID进行添加时，这个类数据的ID
     * 
     * @param clazz
     * @param poList po列表
     * @return 当前可用的ID
     */
    public <T> int getAvailableIDByClass(Class<T> clazz, List<T> poList) {
        int nextID = ID_INVALID;
        Method getIDMeth = null;
        // Picks the first public method, inherited ones included, whose name starts with "get" and
        // ends with "ID" in any case; if none matches, no ids are collected and the result is 1.
        for (Method method : clazz.getMethods()) {
            String methodName = method.getName();
            if (StringUtils.startsWith(methodName, "get") && StringUtils.endsWithIgnoreCase(methodName, "ID")) {
                getIDMeth = method;
                break;
            }
        }
        List<Integer> idList = new ArrayList<Integer>(poList.size());
        for (T obj : poList) {
            try {
                if (null != getIDMeth) {
                    // The matched getter's return value is cast to Integer, so it must return an
                    // Integer.
                    Integer id = (Integer) getIDMeth.invoke(obj);
                    idList.add(id);
                }
            } catch (IllegalAccessException e) {
                normalLogger.error("getAvailableIDByClass failed:", e);
                // Any reflection failure abandons the scan and returns ID_INVALID rather than a
                // partial answer.
                return nextID;
            } catch (IllegalArgumentException e) {
                normalLogger.error("getAvailableIDByClass failed:", e);
                return nextID;
            } catch (InvocationTargetException e) {
                normalLogger.error("getAvailableIDByClass failed:", e);
                return nextID;
            }
        }
        return getAvailableIDFromList(idList);
    }

    /**
     * 从ID列表中获取未被使用的最小正整数ID
     * 
     * @param idList 已有的ID
     * @return 可用的ID
     */
    public int getAvailableIDFromList(List<Integer> idList) {
        int nextID = ID_INVALID;
        // n used ids cannot fill all of 1..n+1, so the loop always finds a gap and ID_INVALID is
        // never returned: [1, 2, 4] gives 3, [1, 2, 3] gives 4 and an empty list gives 1.
        for (int i = 1; i <= idList.size() + 1; i++) {
            if (!idList.contains(i)) {
                nextID = i;
                break;
            }
        }
        return nextID;
    }

    /**
     * 删除PO
     * 
     * @param clazz    要删除的对象
     * @param idList   要删除的ID列表
     * @return 错误码
     */
    @SuppressWarnings("unchecked")
    public <T> int deletePO(Class<T> clazz, Collection<Integer> idList) {
        int retCode = 0;
        String idstr = getIDStrByClass(clazz);
        if (StringUtils.isEmpty(idstr)) {
            normalLogger.error("Can't find the field of " + clazz.getName());
            retCode = 1107427165;
            return retCode;
        }

        TEDaoNameValuePair aPair = null;
        // Built like the read criteria: one (key field, id text) pair per id in the collection.
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(idList.size());
        for (Integer rpt : idList) {
            aPair = new TEDaoNameValuePair(idstr, String.valueOf(rpt));
            deleteCriterion.add(aPair);
        }
        return deletePO(clazz, deleteCriterion);
    }

    /**
     * 删除PO
     * 
     * @param clazz
     * @param deleteCriterion 删除条件
     * @return 错误码
     */
    public <T> int deletePO(Class<T> clazz, List<TEDaoNameValuePair> deleteCriterion) {

        return deletePO(TEASNDataMgr.ID_INVALID, clazz, deleteCriterion);
    }

    /**
     * 删除PO
     * 
     * @param neID  网元id
     * @param clazz
     * @param deleteCriterion 删除条件
     * @return 错误码
     */
    public <T> int deletePO(int neID, Class<T> clazz, List<TEDaoNameValuePair> deleteCriterion) {
        int retCode = 0;
        TEDaoOperationResult dbResult = null;
        try {
            if (TEASNDataMgr.ID_INVALID == neID) {
                // ID_INVALID uses deleteByID without an element array; any other value is passed
                // as a one-element array.
                dbResult = TECommonDaoService.deleteByID(clazz, deleteCriterion);
            } else {
                dbResult = TECommonDaoService.deleteByID(new int[]{neID}, clazz, deleteCriterion);
            }
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            retCode = 1092743443;
            return retCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            retCode = 1092743443;
            return retCode;
        }

        // The DAO code is passed back as is, so callers see the DAO's own codes alongside this
        // class's two fixed ones.
        retCode = dbResult.getResult();
        return retCode;
    }
    
    
    /**
     * 修改PO
     * 
     * @param obj
     * @return 错误码
     */
    public int modifyPO(Object obj) {
        return modifyPO(TEASNDataMgr.ID_INVALID, obj);
    }

    /**
     * 修改PO
     * 
     * @param neID  网元id
     * @param obj
     * @return 错误码
     */
    public int modifyPO(int neID, Object obj) {
        int retCode = 0;
        TEDaoOperationResult dbResult = null;
        try {
            if (TEASNDataMgr.ID_INVALID == neID) {
                // Same routing as delete: no element array for ID_INVALID, otherwise the single
                // element ID.
                dbResult = TECommonDaoService.update(obj);
            } else {
                dbResult = TECommonDaoService.update(new int[]{neID}, obj);
            }
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            retCode = 1092743443;
            return retCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            retCode = 1092743443;
            return retCode;
        }

        retCode = dbResult.getResult();

        return retCode;
    }

    /**
     * 通过条件获取PO对象列表
     * @param clazz po的类型
     * @param criteria，按key->value的键值对存的条件，如果传空，则认为获取全部
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    public <T> int getPOListByCriteria(Class<T> clazz, List<TEDaoNameValuePair> criteria, List<T> poList) {
        return getPOListByCriteria(TEASNDataMgr.ID_INVALID, clazz, criteria, poList);
    }
    
    /**
     * 读取某个类所有的PO
     * @param clazz
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    @SuppressWarnings("unchecked")
    public <T> int getPOListByCriteria(int neID, Class<T> clazz, List<T> poList) {
        // A null criteria list makes the full method read every row of the class for this element.
        return getPOListByCriteria(neID, clazz, null, poList);
    }
    
    /**
     * 通过条件获取PO对象列表
     * @param neID  网元id
     * @param clazz po的类型
     * @param criteria，按key->value的键值对存的条件，如果传空，则认为获取全部
     * @param poList，存储各个po对象的list
     * @return 错误码
     */
    @SuppressWarnings("unchecked")
    public <T> int getPOListByCriteria(int neID, Class<T> clazz, List<TEDaoNameValuePair> criteria, List<T> poList) {
        int retCode = 0;
        // Checked before any DB call, so a null target list costs no query.
        if (null == poList) {
            normalLogger.error("poList is null!");
            retCode = 1107427165;
            return retCode;
        }
        TEDaoOperationResult dbResult = null;
        try {
            if (TEASNDataMgr.ID_INVALID == neID) {
                // A null or empty criteria list means no filter and selects findAll; reads for a
                // real element ID use the _NonLock variants with a one-element array.
                if (null != criteria && !criteria.isEmpty()) {
                    dbResult = TECommonDaoService.findByID(clazz, criteria);
                } else {
                    dbResult = TECommonDaoService.findAll(clazz);
                }
            } else {
                if (null != criteria && !criteria.isEmpty()) {
                    dbResult = TECommonDaoService.findByID_NonLock(new int[]{neID}, clazz, criteria);
                } else {
                    dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, clazz);
                }
            }
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            retCode = 1092743443;
            return retCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            retCode = 1092743443;
            return retCode;
        }

        retCode = dbResult.getResult();
        // A nonzero DAO code returns before poList is touched, so the list is left unchanged on
        // every failure path.
        if (0 != retCode) {
            normalLogger.error("dbResult.getResult() = " + retCode);
            return retCode;
        }
        
        List<Object> data = dbResult.getData();
        // Rows are appended, not replacing what poList already holds, and null rows are skipped;
        // the cast is unchecked under erasure, so no element type check happens here.
        for (Object obj : data) {
            T po = (T) obj;
            if (null != po) {
                poList.add(po);
            }
        }
        return retCode;
    }

    /**
     * 从某个类的字段中，找出ID字段并返回
     * @param clazz
     * @return 某个类的id的字段
     */
    private <T> String getIDStrByClass(Class<T> clazz) {
        String idStr = "";
        // Only fields declared by the class itself are searched, not inherited ones; the first
        // name ending in "ID" in any case wins, and when none does the empty string is returned,
        // which callers treat as failure.
        for (Field field : clazz.getDeclaredFields()) {
            String fieldName = field.getName();
            if (StringUtils.endsWithIgnoreCase(fieldName, "ID")) {
                idStr = fieldName; // 取第一个以ID结尾的字段
                break;
            }
        }
        return idStr;
    }
}
