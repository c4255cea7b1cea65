/*
 * Maps one row of request parameters onto a new instance of a mapped object class, using a table
 * of attribute mappings that subclasses register. A subclass's fillAttributeInfo registers entries
 * through addAttribute and setKeyAttribute. parseMOFromOutputRow then gathers a value for every
 * registered attribute and rejects the row when a key attribute still holds its error value. It
 * sets each gathered value on the object through TEMODBMgr.setMOAttrValue. All mapping state lives
 * in the shared data field, and the two protected hooks return values unchanged unless overridden.
 */
package com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 基类。对请求数据自动按名称到mo对象与属性的映射进行插件处理。
 *
 */
public abstract class TEWnemgrBeanPlugin<MOCLASS> implements TEWNEMgrBusinessInterface {
    /**
     * All six collections start empty and keep growing for the life of the instance: registering a
     * name again appends it again to the name lists, while the maps keep only the latest values.
     */
    protected TEWnemgrBeanPluginData data = new TEWnemgrBeanPluginData(new ArrayList<String>(),
            new ArrayList<String>(), new Hashtable<String, String>(), new Hashtable<String, String>(),
            new Hashtable<String, String>(), new Hashtable<String, String>());

    /**
     * Only names also registered through addAttribute are ever checked, because
     * fillAttrNameValueMap walks the attribute list, not the key list.
     */
    public void setKeyAttribute(String attrName) {
        data.getKeyAttrNameList().add(attrName);
    }

    /**
     * 添加需要进行映射的属性。
     * 
     * 
     */
    public void addAttribute(String attrName, String attrType, String moAttrName, String moAttrType,
            String errorValue) {
        // The order of registration here is the order in which values are read from the row and
        // later written to the object.
        data.getAttrNameList().add(attrName);
        data.getAttrNameTypeMap().put(attrName, attrType);
        data.getAttrNameMOAttrNameMap().put(attrName, moAttrName);
        data.getAttrNameMOAttrTypeMap().put(attrName, moAttrType);
        // The error value is both the default returned when the row lacks the parameter and, for
        // key attributes, the value that rejects the row.
        data.getAttrNameErrValueMap().put(attrName, errorValue);
    }

    /**
     * 子类必须实现此方法，将需要进行映射的属性添加入映射列表中，以支持自动Filter。
     * 
     * 
     */
    public abstract void fillAttributeInfo();

    /**
     * 将请求传入的属性值按名称、类型等信息填入针对mo的map中。
     */
    protected TEErrInfoReturn fillAttrNameValueMap(RowParams rowparams, Map<String, String> attrNameValueMap) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        for (String attrName : data.getAttrNameList()) {
            // The default passed is the text of the stored error value, so an attribute missing
            // from the row still gets an entry in the map.
            String attrValue = TEBeanPluginUtil.getStringParam(rowparams, attrName,
                    String.valueOf(data.getAttrNameErrValueMap().get(attrName)));
            if (data.getKeyAttrNameList().contains(attrName)) {
                // Example: key "index" registered with error value "-1" and absent from the row
                // yields "-1", so the fill stops at once with result 2; entries already put stay
                // in the map.
                if (attrValue.equals(data.getAttrNameErrValueMap().get(attrName))) {
                    TEErrInfoReturn temmErrRet = new TEErrInfoReturn();
                    temmErrRet.setResult(2);
                    return temmErrRet;
                }
            }
            // Conversion runs after the key check, so the check compares the raw request value.
            attrValue = convertValueBeforeSaveDB(attrName, attrValue);
            attrNameValueMap.put(attrName, attrValue);
        }
        // An untouched TEErrInfoReturn stands for success; callers test only for result 2.
        return errRet;
    }

    protected String convertValueBeforeSaveDB(String attrName, String attrValue) {
        return attrValue;
    }

    /**
     * 子类必须实现此方法，提供所映射的MO类的java class的实例。
     */
    protected abstract Class<MOCLASS> getMOClass();

    /**
     * 
     * 根据请求传入的数据，按id与属性名称映射表设置到MO对象中。 
     */
    public MOCLASS parseMOFromOutputRow(RowParams rowparam, Class<MOCLASS> classOfMO) {
        MOCLASS mopo = null;
        // A row that already carries errors skips all mapping and returns null.
        if (rowparam.getRowErrorsCount() == 0) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; a failure is only
                // logged and mopo stays null.
                mopo = classOfMO.newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("", e);
            }
            Map<String, String> attrNameValueMap = new HashMap<String, String>();
            // A rejected key yields null, which callers skip.
            TEErrInfoReturn fillRet = fillAttrNameValueMap(rowparam, attrNameValueMap);
            if (fillRet.getResult() == 2) {
                return null;
            }

            for (String attrName : data.getAttrNameList()) {
                String attrValue = attrNameValueMap.get(attrName);
                if (null != attrValue) {
                    String moAttrName = (String) data.getAttrNameMOAttrNameMap().get(attrName);
                    String moAttrType = (String) data.getAttrNameMOAttrTypeMap().get(attrName);
                    // Each value passes through resetMOMappingAttrValue before it is written under
                    // its registered object attribute name and type.
                    attrValue = resetMOMappingAttrValue(attrName, attrValue);
                    TEMODBMgr.setMOAttrValue(mopo, moAttrName, moAttrType, attrValue);
                }
            }
        }
        return mopo;
    }

    /**
     * 在值写入数据库前，可能需要对值进行重新处理，如将long型时间值转换为date时间值。
     * 
     * 
     */
    protected String resetMOMappingAttrValue(String attrName, String attrValue) {
        // Default hook keeps the value as given; subclasses override it to reshape a value for the
        // object.
        String newValue = attrValue;

        return newValue;
    }

}
