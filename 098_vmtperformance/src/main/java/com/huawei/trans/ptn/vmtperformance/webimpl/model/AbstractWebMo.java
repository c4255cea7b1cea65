/*
 * Base class for web records whose properties are read and written by name through reflection.
 * Converters fill records with setPara and then call revert, which subclasses implement to finish
 * or reject a record.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.model;

import com.huawei.trans.ptn.vmtperformance.inf.ISerializer;

import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractWebMo implements ISerializer {

    public static final Logger logger = LoggerFactory.getLogger(AbstractWebMo.class);

    /**
     * Defaults to "||".
     */
    private String split = "||";

    /**
     * 根据参数名称, 从实体中获得参数.
     */
    public String getPara(final String key) {
        // Returns the result of the last public getter named "get"+key, ignoring case, that
        // returns String. It returns "" when no such getter exists or when invoking it fails.
        String rst = "";
        try {
            final Method[] methods = this.getClass().getMethods();
            for (Method method : methods) {
                if (method.getName().equalsIgnoreCase("get" + key)) {
                    String setType = method.getReturnType().getName();

                    if ("java.lang.String".equals(setType)) {
                        rst = (String) method.invoke(this);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex.toString());
        }

        return rst;
    }

    /**
     * 根据参数名称, 向实体中写入参数.
     */
    public void setPara(final String key, final String value) {
        try {
            final Method[] methods = this.getClass().getMethods();
            for (Method method : methods) {
                // Only String, int, Integer and Long setters are called; for int and Integer the
                // text goes through Integer.valueOf. Setters with any other parameter type are
                // skipped without notice.
                if (method.getName().equalsIgnoreCase("set" + key)) {
                    String setType = method.getParameterTypes()[0].getName();
                    if ("java.lang.String".equals(setType)) {
                        method.invoke(this, value);
                    } else if (setType.equals("int")) {
                        method.invoke(this, Integer.valueOf(value));
                    } else if (setType.equals("java.lang.Integer")) {
                        method.invoke(this, Integer.valueOf(value));
                    } else if (setType.equals("java.lang.Long")) {
                        method.invoke(this, Long.valueOf(value));
                    }
                }
            }
        } catch (Exception ex) {
            // A value that does not parse, such as "abc" for an int setter, throws inside the
            // loop; the exception is only logged and the field keeps its old value.
            logger.error(ex.toString());
        }

    }

    /**
     * 根据参数名称,对实体中的参数赋值.
     */
    public void setParas(final Map<String, String> ex) {
        // Applies each map entry through setPara, in the map's iteration order.
        for (String key : ex.keySet()) {
            setPara(key, ex.get(key));
        }
    }

    /**
     * 数据回流. 对于从网管取回的数据进行重新组织.
     */
    public abstract int revert(final int neID);

    public String getSplit() {
        return split;
    }

    public void setSplit(final String split) {
        this.split = split;
    }

}
