/*
 * Abstract base for managed objects. It adds reflective reads of annotated fields,
 * modify-notification building and dynamic name/value attributes stored as rows of a separate
 * class. The subclass's MappingDynamicAttrMO annotation names that class. Each dynamic-attribute
 * method builds template instances of it, copies this MO's identifier values onto them and sets
 * the attribute name. It then either writes the templates through a transaction (set, delete) or
 * uses them as query keys (get). Instantiation and DAO failures are logged and reported through
 * the Result error code rather than thrown. Subclasses supply save().
 */
package com.huawei.core.basemo.model;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.reflect.ReflectionUtils;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类描述的是: 所有的MO, 都必须从这个MO继承。
 * <P>This class implements all the mo interface for CORE.
 * 
 */
public abstract class BaseMO extends MO {

    private static final long serialVersionUID = 5289720054925949789L;

    private static final Logger logger = LoggerFactory.getLogger(BaseMO.class);
    
    /**
     * Property names that addModifyNotify turns into modify items; startModify empties it, and
     * nothing in this class adds entries.
     */
    protected List<String> modPropList = new ArrayList<String>();
    
    /**
     * Per-instance holder exposed only through its getter and setter; this class never reads it.
     */
    private Object moTempBuffer;
    
    /**
     * Name/value pairs collected by addNeedSaveNV; it starts with capacity 1 and is handed out
     * directly by getNeedSaveNVList.
     */
    private Map<String, String> needSaveNVList = new HashMap<String, String>(1);
    
    /**
     * 说明: 提供此方法,根据字段名获取MO此字段的具体值
     * @param name name of the field in the MO, like "neName","netCard", etc.
     * @return Object
     * @throws NoSuchFieldException
     */
    public Object getFieldByName(String name) throws NoSuchFieldException {
        // Delegates with a one-element list and picks that key, so an unknown name gives null
        // rather than NoSuchFieldException, while "devID" and "fdn" always resolve because
        // getFields adds them.
        List<String> moFileds =  new ArrayList<String>();
        moFileds.add(name);
        return getFields(moFileds).get(name);
    }
    
    /**
     * 说明: 根据MO的文件列表获取对应的值
     * @param name List<String> filed List
     * @return Map<String, Object> file value
     * @throws NoSuchFieldException
     */
    public Map<String, Object> getFields(List<String> name) throws NoSuchFieldException {
        Map<String, Object> fieldVlaue = new HashMap<String, Object>();
        // The map always starts with devID and fdn from the MO base, whether or not they were
        // requested.
        fieldVlaue.put("devID", super.getDevID());
        fieldVlaue.put("fdn", super.getFdn());
        // Only fields carrying VisitAttribute whose name() is in the request are read, and the
        // value comes from invoking the public no-argument method named by getMethodName(), not
        // from the field. For example, request ["neName"] with a field annotated name "neName" and
        // method "getNeName" gives {devID, fdn, neName: getNeName()}.
        for(Field field : ReflectionUtils.getDeclaredField(this)) {
            VisitAttribute vAttribute =  field.getAnnotation(VisitAttribute.class);
            if ((null != vAttribute) && (name.contains(vAttribute.name()))) {
                try {
                    Method method=this.getClass().getMethod(vAttribute.getMethodName());
                    fieldVlaue.put(vAttribute.name(), method.invoke(this));
                } catch (IllegalArgumentException e) {
                    // A reflection failure is logged with the whole requested list and that key is
                    // left out; the other values are still returned.
                    logger.error("File:" + name, e);
                } catch (SecurityException e) {
                    logger.error("File:" + name, e);
                } catch (IllegalAccessException e) {
                    logger.error("File:" + name, e);
                } catch (InvocationTargetException e) {
                    logger.error("File:" + name, e);
                } catch (NoSuchMethodException e) {
                    logger.error("File:" + name, e);
                }
            }
        }
        return fieldVlaue;
    }
    
    /**
     * 说明: 由子类实现此方法, 负责完成MO的入库保存/更新操作
     * <p>The realization class must implements this method, for database save or merge
     * operation.
     * @return Result
     */
    public abstract Result<?> save();
    
    /**
     * 说明: 描述对MO对象添加动态属性的方法。
     * @param attr 动态属性
     * @param value 动态属性值
     * @return Result
     */
    public synchronized Result<?> setDynamicAttr(String attr, String value) {
        // Wraps the single pair in a map and delegates, so it shares that method's transaction and
        // result.
        Map<String, String> dynAttrMap =  new HashMap<String, String>();
        dynAttrMap.put(attr, value);
        return setDynamicAttr(dynAttrMap);
    }

    /**
     * 说明: 描述对MO对象添加动态属性的方法。
     * @param dynAttrMap 动态属性Map
     * @return Result
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized Result<?> setDynamicAttr(Map<String, String> dynAttrMap) {
        // The result is changed in place; each early return only sets an error code on it.
        Result<Object> iret = Result.SUCESS();
        
        //动态属性Map中所有的动态对象
        MappingDynamicAttrMO dynAttrAno = this.getClass().getAnnotation(MappingDynamicAttrMO.class);
        if (dynAttrAno != null) {
            Class<DynamicMOIF> dynamicAttrMoClass = (Class<DynamicMOIF>) dynAttrAno.dynamicMOType();
            try {
                List<DynamicMOIF> dynamicAttrMOOjectList =  new ArrayList<DynamicMOIF>();  //创建集合存储MO
                
                Set<String> allKeys = dynAttrMap.keySet();
                // The dynamic class's identifier property names drive the copy: each one except
                // "name" must be readable on this MO by reflection, because its value is copied
                // onto every new row.
                String[] idPropertyName = DaoFactory.getInstance().getIdentifierPropertyName(dynamicAttrMoClass);  //动态属性MINFO类的主键
                logIDPropertyName(dynamicAttrMoClass, idPropertyName);
                // One instance per key. For {"a":"1","b":"2"} with identifiers [devID, name], two
                // rows are built, each with this MO's devID, named a and b with values 1 and 2.
                for (String attr : allKeys) {
                    Object attrObj = dynamicAttrMoClass.newInstance();  //创建多个动态属性MO对象

                    //复制主健中属性(MO基类, 动态属性MO外键IP等固有属性)的值到MO
                    if (attrObj instanceof DynamicMOIF) {
                        DynamicMOIF dynmoObj = (DynamicMOIF) attrObj;
                        for (String property : idPropertyName) {
                            if (!"name".equals(property)) {
                                Object value = ReflectionUtils.getFieldValue(this, property);
                                ReflectionUtils.setFieldValue(dynmoObj, property, value);
                            }
                        }
                        //设置动态属性Mo的attr和attrValue
                        ((DynamicMOIF) attrObj).setName(attr);
                        ((DynamicMOIF) attrObj).setValue(dynAttrMap.get(attr));
                        dynamicAttrMOOjectList.add((DynamicMOIF) attrObj);
                    } else {
                        iret.setErrcode(1090615262);  //动态属性MO没有实现DynamicMOIF接口
                        return iret;
                    }
                }

                logger.debug("Set dynamic attr mo " + dynamicAttrMOOjectList.toString());
                //构造事务
                Context ctx = new Context(true);
                IMOChangeRecord record = ctx.addChangeRecord(dynamicAttrMoClass);
                // Deleting and then creating the same list in one change record is what lets an
                // existing name be written again with the new value.
                record.addDelete(dynamicAttrMOOjectList);  //存在则删除
                record.addCreate(dynamicAttrMOOjectList);
                //记录特性结束
                IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
                try {
                    // A VMFException rolls back and its own code becomes the result code;
                    // endTransaction runs on every path.
                    dao.merge(true, dynamicAttrMoClass);
                    ctx.commit();  //事务提交
                } catch (VMFException e) {
                    ctx.rollback();  //回退
                    logger.error("Set dynamic atrr " + this.toString() + " fail", e);
                    iret.setErrcode(e.getErrorCode());
                    return iret;
                } finally {
                    ctx.endTransaction();  //关闭事务
                }
                //返回Context
                iret.setResultObj(ctx);
                return iret;
            } catch (InstantiationException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (IllegalAccessException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            }
        } else {
            iret.setErrcode(1090615261);  //动态属性MO没有添加动态扩展注解
            return iret;
        }
    }

    /**
     * DESC: 预留的主键属性名调试输出, 当前不输出任何内容
     * @param dynamicAttrMoClass
     * @param idPropertyName
     */
    private void logIDPropertyName(Class<? extends DynamicMOIF> dynamicAttrMoClass, String[] idPropertyName) {
    }

    /**
     * 说明: 描述删除单个MO对象动态属性的方法。
     * @param dynAttrField 动态属性名称
     * @return Result
     */
    public synchronized Result<Map<String, Result<?>>> delDynamicAttr(String dynAttrField) {
        // Wraps one name in a list for delDynamicAtrr, which sets only an error code and never a
        // result object.
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add(dynAttrField);
        
        return delDynamicAtrr(attrNameList);
    }
    
    /**
     * 说明: 描述删除单个MO对象动态属性的方法。
     * @param attrNameList 动态属性名称集合
     * @return Result
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized Result<Map<String, Result<?>>> delDynamicAtrr(List<String> attrNameList) {
        Result<Map<String, Result<?>>> iret = Result.SUCESS();

        //动态属性Map中所有的动态对象
        MappingDynamicAttrMO dynAttrAno = this.getClass().getAnnotation(MappingDynamicAttrMO.class);
        if (dynAttrAno != null) {
            Class<DynamicMOIF> dynamicAttrMoClass = (Class<DynamicMOIF>) dynAttrAno.dynamicMOType();
            try {
                List<DynamicMOIF> dynamicAttrMOOjectList =  new ArrayList<DynamicMOIF>();  //创建集合存储MO
                
                String[] idPropertyName = DaoFactory.getInstance().getIdentifierPropertyName(dynamicAttrMoClass);  //动态属性MINFO类的主键
                logIDPropertyName(dynamicAttrMoClass, idPropertyName);
                // Templates carry identifiers and name only, with no value; a name listed twice
                // gives two delete entries.
                for (String attr : attrNameList) {
                    Object attrObj = dynamicAttrMoClass.newInstance();  //创建多个动态属性MO对象

                    //复制主键中属性(MO基类, 动态属性MO外键IP等固有属性)的值到MO
                    if (attrObj instanceof DynamicMOIF) {
                        DynamicMOIF dynmoObj = (DynamicMOIF) attrObj;
                        for (String property : idPropertyName) {
                            if (!"name".equals(property)) {
                                Object value = ReflectionUtils.getFieldValue(this, property);
                                ReflectionUtils.setFieldValue(dynmoObj, property, value);
                            }
                        }
                        //设置动态属性Mo的attr
                        ((DynamicMOIF) attrObj).setName(attr);
                        dynamicAttrMOOjectList.add((DynamicMOIF) attrObj);
                    } else {
                        iret.setErrcode(1090615262);  //动态属性MO没有实现DynamicMOIF接口
                        return iret;
                    }
                }

                logger.debug("Del dynamic attr mo " + dynamicAttrMOOjectList.toString());
                //构造事务
                Context ctx = new Context(true);
                IMOChangeRecord record = ctx.addChangeRecord(dynamicAttrMoClass);
                record.addDelete(dynamicAttrMOOjectList);  //存在则删除
                //记录特性结束
                IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
                try {
                    // Same commit and rollback handling as setDynamicAttr; on success control
                    // falls out of the try to the final return.
                    dao.merge(true, dynamicAttrMoClass);
                    ctx.commit();  //事务提交
                } catch (VMFException e) {
                    ctx.rollback();  //回退
                    logger.error("Del dynamic atrr " + this.toString() + " fail", e);
                    iret.setErrcode(e.getErrorCode());
                    return iret;
                } finally {
                    ctx.endTransaction();  //关闭事务
                }
            } catch (InstantiationException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (IllegalAccessException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (Exception e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            }
        } else {
            iret.setErrcode(1090615261);  //动态属性MO没有添加动态扩展注解
            return iret;
        }

        // Reached only after a successful commit, with the success code and no result object.
        return iret;
    }
    
    /**
     * DESC: 获取动态属性值
     * @param dynAttrField 动态属性名称
     * @return 动态属性值
     */
    public Result<String> getDynamicAttr(String dynAttrField) {
        // Delegates to the list form and unpacks one value: success with the key present gives the
        // value and the same code; success without the key gives Result.FAILED(); a failure passes
        // its code on.
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add(dynAttrField);
        
        Result<Map<String, String>> iret = getDynamicAttr(attrNameList);
        // A successful result with a null map also takes the else branch, so it returns the
        // success code with no value.
        if (iret.isSucess() && (iret.getResultObj() != null)) {
            if (iret.getResultObj().containsKey(dynAttrField)) {
                Result<String> result = new Result<String>(iret.getErrcode(), iret.getResultObj().get(dynAttrField));
                return result;
            } else {
                return Result.FAILED();
            }
        } else {
            return new Result<String>(iret.getErrcode());
        }
    }
    
    /**
     * DESC: 获取动态属性MAP
     * @param attrNameList 动态属性名称集合
     * @return 动态属性MAP
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Result<Map<String, String>> getDynamicAttr(List<String> attrNameList) {
        // Unlike the setters, this lookup is not synchronized.
        Result<Map<String, String>> iret = Result.SUCESS();

        //动态属性Map中所有的动态对象
        MappingDynamicAttrMO dynAttrAno = this.getClass().getAnnotation(MappingDynamicAttrMO.class);
        if (dynAttrAno != null) {
            Class<DynamicMOIF> dynamicAttrMoClass = (Class<DynamicMOIF>) dynAttrAno.dynamicMOType();
            try {
                List<DynamicMOIF> dynamicAttrMOOjectList =  new ArrayList<DynamicMOIF>();  //创建集合存储MO
                
                String[] idPropertyName = DaoFactory.getInstance().getIdentifierPropertyName(dynamicAttrMoClass);  //动态属性MINFO类的主键
                logIDPropertyName(dynamicAttrMoClass, idPropertyName);
                // Each template carries this MO's identifiers and one name, making it the key for
                // one stored row.
                for (String attr : attrNameList) {
                    Object attrObj = dynamicAttrMoClass.newInstance();  //创建多个动态属性MO对象

                    //复制主健中属性(MO基类, 动态属性MO外键IP等固有属性)的值到MO
                    if (attrObj instanceof DynamicMOIF) {
                        DynamicMOIF dynmoObj = (DynamicMOIF) attrObj;
                        for (String property : idPropertyName) {
                            if (!"name".equals(property)) {
                                Object value = ReflectionUtils.getFieldValue(this, property);
                                ReflectionUtils.setFieldValue(dynmoObj, property, value);
                            }
                        }
                        //设置动态属性Mo的attr
                        ((DynamicMOIF) attrObj).setName(attr);
                        dynamicAttrMOOjectList.add((DynamicMOIF) attrObj);
                    } else {
                        iret.setErrcode(1090615262);  //动态属性MO没有实现DynamicMOIF接口
                        return iret;
                    }
                }

                logger.debug("Get dynamic attr mo " + dynamicAttrMOOjectList.toString());
                try {
                    //根据属性名字查询DB对应动态属性
                    IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                    // All identifier property names are the match fields for every template; the
                    // false flag differs from getBatchDynamicAttrForAll, which passes true.
                    Collection<DynamicMOIF> neAttrCollection = dao.queryByFields(dynamicAttrMoClass, idPropertyName, dynamicAttrMOOjectList, false);
                    Map<String, String> dynAttrMap = new HashMap<String, String>();
                    Iterator<DynamicMOIF> it = neAttrCollection.iterator();
                    // Rows are folded into name to value, so when several rows share a name only
                    // the last one iterated survives; names with no row are simply absent.
                    while (it.hasNext()) {
                        DynamicMOIF attr = it.next();
                        dynAttrMap.put(attr.getName(), attr.getValue());
                    }
                    iret.setResultObj(dynAttrMap);
                    return iret;
                } catch (VMFException e) {
                    logger.error("Get dynamic atrr " + this.toString() + " fail", e);
                    iret.setErrcode(e.getErrorCode());
                    return iret;
                }
            } catch (InstantiationException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (IllegalAccessException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (Exception e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            }
        } else {
            iret.setErrcode(1090615261);  //动态属性MO没有添加动态扩展注解
            return iret;
        }
    }

    /**
     * 说明: 开始修改, 清空已修改属性列表
     */
    public void startModify() {
        // Call this before recording a new set of changes so that addModifyNotify reports only
        // those.
        modPropList.clear();
    }
    
    /**
     * DESC: 添加动态属性
     * @param name 名称
     * @param value 值
     * @return 返回之前的值
     */
    public String addNeedSaveNV(String name, String value) {
        // Plain map put: a repeated name overwrites, and the earlier value is returned, or null if
        // there was none.
        return needSaveNVList.put(name, value);
    }
    
    /**
     * 说明: 批量获取动态属性
     * @param attrNameList
     * @return Result<List<DynamicMOIF>>
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Result<Collection<DynamicMOIF>> getBatchDynamicAttr(List<String> attrNameList) {
        Result<Collection<DynamicMOIF>> iret = Result.SUCESS();
        
        //动态属性Map中所有的动态对象
        MappingDynamicAttrMO dynAttrAno = this.getClass().getAnnotation(MappingDynamicAttrMO.class);
        if (dynAttrAno != null) {
            Class<DynamicMOIF> dynamicAttrMoClass = (Class<DynamicMOIF>) dynAttrAno.dynamicMOType();
            try {
                List<DynamicMOIF> dynamicAttrMOOjectList =  new ArrayList<DynamicMOIF>();  //创建集合存储MO
                
                String[] idPropertyName = DaoFactory.getInstance().getIdentifierPropertyName(dynamicAttrMoClass);  //动态属性MINFO类的主键
                // Collects the match fields actually set on the templates, unlike getDynamicAttr,
                // which always matches on every identifier.
                List<String> conditionIDProName = new ArrayList<String>();
                logIDPropertyName(dynamicAttrMoClass, idPropertyName);
                for (String attr : attrNameList) {
                    // Cleared per attribute, so after the loop it holds the last template's list;
                    // that list is the same for every template as long as this MO's identifier
                    // values do not change during the loop.
                    conditionIDProName.clear();
                    Object attrObj = dynamicAttrMoClass.newInstance();  //创建多个动态属性MO对象
                    
                    //复制主键中属性(MO基类, 动态属性MO外键IP等固有属性)的值到MO
                    if (attrObj instanceof DynamicMOIF) {
                        DynamicMOIF dynmoObj = (DynamicMOIF) attrObj;
                        for (String property : idPropertyName) {
                            if (!"name".equals(property)) {
                                Object value = ReflectionUtils.getFieldValue(this, property);
                                // Null identifier values are neither copied nor used as match
                                // fields. With identifiers [devID, name] and a null devID, the
                                // query matches on name alone.
                                if (null != value) {
                                    ReflectionUtils.setFieldValue(dynmoObj, property, value);
                                    conditionIDProName.add(property);
                                }
                            }
                        }
                        //设置动态属性Mo的attr
                        ((DynamicMOIF) attrObj).setName(attr);
                        // With an empty name list no template is built and the query runs with no
                        // match fields.
                        conditionIDProName.add("name");
                        dynamicAttrMOOjectList.add((DynamicMOIF) attrObj);
                    } else {
                        iret.setErrcode(1090615262);  //动态属性MO没有实现DynamicMOIF接口
                        return iret;
                    }
                }

                logger.debug("Get dynamic attr mo " + dynamicAttrMOOjectList.toString());
                try {
                    String[] idName = new String[conditionIDProName.size()];
                    //根据属性名字查询DB对应动态属性
                    IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                    Collection<DynamicMOIF> dynObjCollection = dao.queryByFields(dynamicAttrMoClass, 
                            conditionIDProName.toArray(idName), dynamicAttrMOOjectList, false);
                    // A null collection leaves the result object unset while the code stays
                    // successful.
                    if (dynObjCollection != null) {
                        iret.setResultObj(dynObjCollection);
                    }
                    return iret;
                } catch (VMFException e) {
                    logger.error("Get dynamic atrr " + this.toString() + " fail", e);
                    iret.setErrcode(e.getErrorCode());
                    return iret;
                }
            } catch (InstantiationException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (IllegalAccessException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (Exception e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            }
        } else {
            iret.setErrcode(1090615261);  //动态属性MO没有添加动态扩展注解
            return iret;
        }
    }
    
    /**
     * DESC: 只获取所有的动态属性，不带主键信息
     * @param attrNameList 动态属性名字列表
     * @return Result<Collection<DynamicMOIF>>
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized Result<Collection<DynamicMOIF>> getBatchDynamicAttrForAll(List<String> attrNameList) {
        Result<Collection<DynamicMOIF>> iret = Result.SUCESS();

        //动态属性Map中所有的动态对象
        MappingDynamicAttrMO dynAttrAno = this.getClass().getAnnotation(MappingDynamicAttrMO.class);
        if (dynAttrAno != null) {
            Class<DynamicMOIF> dynamicAttrMoClass = (Class<DynamicMOIF>) dynAttrAno.dynamicMOType();
            try {
                List<DynamicMOIF> dynamicAttrMOOjectList =  new ArrayList<DynamicMOIF>();  //创建集合存储MO
                
                String[] idPropertyName = DaoFactory.getInstance().getIdentifierPropertyName(dynamicAttrMoClass);  //动态属性MINFO类的主键
                List<String> conditionIDProName = new ArrayList<String>();
                logIDPropertyName(dynamicAttrMoClass, idPropertyName);
                // Templates carry only the name, so the query matches that attribute whatever MO
                // owns it. For example, ["ip"] returns every stored row named ip.
                for (String attr : attrNameList) {
                    conditionIDProName.clear();
                    Object attrObj = dynamicAttrMoClass.newInstance();  //创建多个动态属性MO对象

                    //设置动态属性Mo的attr
                    if (attrObj instanceof DynamicMOIF) {
                        ((DynamicMOIF) attrObj).setName(attr);
                        conditionIDProName.add("name");
                        dynamicAttrMOOjectList.add((DynamicMOIF) attrObj);
                    } else {
                        iret.setErrcode(1090615262);  //动态属性MO没有实现DynamicMOIF接口
                        return iret;
                    }
                }

                logger.debug("Get dynamic attr mo " + dynamicAttrMOOjectList.toString());
                try {
                    String[] idName = new String[conditionIDProName.size()];
                    //根据属性名字查询DB对应动态属性
                    IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                    // Passes true where the other lookups pass false; the result object is set
                    // even if the DAO returns null.
                    Collection<DynamicMOIF> dynObjCollection = dao.queryByFields(dynamicAttrMoClass, 
                            conditionIDProName.toArray(idName), dynamicAttrMOOjectList, true);
                    iret.setResultObj(dynObjCollection);
                    return iret;
                } catch (VMFException e) {
                    logger.error("Get dynamic atrr " + this.toString() + " fail", e);
                    iret.setErrcode(e.getErrorCode());
                    return iret;
                }
            } catch (InstantiationException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (IllegalAccessException e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            } catch (Exception e) {
                logger.error("Instance dynamic attr class failed:" + dynamicAttrMoClass.getName(), e);
                iret.setErrcode(1090615263);
                return iret;
            }
        } else {
            iret.setErrcode(1090615261);  //动态属性MO没有添加动态扩展注解
            return iret;
        }
    }
    
    /**
     * For each recorded name, reads obj's current field value and adds a modify item holding it as
     * the new value. No old value is set, and a name recorded twice yields two items.
     */
    protected void addModifyNotify(Object obj, IMOChangeRecord<Object> changeRecord) {
        for (String itemName : modPropList) {
            PropertyChangeItem changedItem = new PropertyChangeItem(itemName);
            Object value = ReflectionUtils.getFieldValue(obj, itemName);
            changedItem.setNewValue(value);
            changeRecord.addModify(obj, changedItem);
        }
    }

    /**
     * @return the moTempBuffer
     */
    public Object getMoTempBuffer() {
        return moTempBuffer;
    }

    /**
     * @param moTempBuffer the moTempBuffer to set
     */
    public void setMoTempBuffer(Object moTempBuffer) {
        this.moTempBuffer = moTempBuffer;
    }

    /**
     * @return the needSaveNVList
     */
    public Map<String, String> getNeedSaveNVList() {
        // Returns the live map, so changes made by the caller show up in this MO.
        return needSaveNVList;
    }
}
