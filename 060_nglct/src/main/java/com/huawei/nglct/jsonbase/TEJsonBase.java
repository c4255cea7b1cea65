package com.huawei.nglct.jsonbase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base for beans that convert to and from JSON through the shared JSONUtil mapper.
 */
abstract
public class TEJsonBase
{
    /**
     *convert object 2 json and get it.
     * @return the JSON text of this object
     * @throws Exception
     * */
    public String toJsonString() throws Exception{
        return JSONUtil.getInstance().toJSON(this);
    }

    /**
     * parse json String and copy the declared fields into this object
     * @param jsonString the JSON text to parse
     * @throws Exception
     * */
    public void parseJsonStringToBean(String jsonString) throws Exception{
        // Jackson needs to build the object, so the concrete class must be something it can
        // instantiate.
        TEJsonBase jb = JSONUtil.getInstance().fromJSON(jsonString, this.getClass());
        Class clz = this.getClass();
        if(jb != null){
            // Only fields declared on the concrete class are copied; inherited fields keep their
            // current values, non-final static fields are overwritten too, and static final
            // constants are skipped.
            for(Field field : clz.getDeclaredFields()){
                if(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())){
                    continue;
                }
                Field f = clz.getDeclaredField(field.getName());
                f.setAccessible(true);
                field.setAccessible(true);
                field.set(this, f.get(jb));
            }
        }

    }
}
