/*
 * Replaces marker values in a list of loaded MO objects with null. It takes the property names for
 * the class of the first element and fetches each property's invalid value from
 * MOAdditionalInfoMgr. For every object whose property equals that value, it calls the setter with
 * null, changing the objects in place.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Map;

import net.sf.cglib.reflect.FastMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *
 * MO属性无效值修正
 */
public class MOInvalidPropertyReviser {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOInvalidPropertyReviser.class);

    public void reviseInvalidValues(Collection<?> mos, MOPropertyGetterIf propertyGetter) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        // Every element is assumed to share the first element's class, since getters and setters
        // are looked up for that class only.
        Class<?> moClass = mos.iterator().next().getClass();
        Collection<String> propertyNames = propertyGetter.getPropertyNames(moClass);
        if (CollectionUtils.isEmpty(propertyNames)) {
            return;
        }

        Map<String, Object> invalidValues = MOAdditionalInfoMgr.getInstance().getMoAllInvalidValue(moClass,
                propertyNames);

        FastMethod getter = null;
        FastMethod setter = null;
        long curTime = System.currentTimeMillis();

        // Properties form the outer loop, so each getter and setter is looked up once and then
        // applied to all objects.
        for (String propertyName : propertyNames) {
            getter = ReflectHelper.getInstance().getPropertyFastGetMethod(moClass, propertyName);
            setter = ReflectHelper.getInstance().getPropertyFastSetMethod(moClass, propertyName, getter);
            if (null == getter || null == setter) {
                LOGGER.error("getter or setter is null, propertyName = {}", propertyName);
                continue;
            }
            for (Object mo : mos) {
                Object value = null;
                try {
                    value = getter.invoke(mo, ReflectHelper.NO_PARAMS);
                } catch (InvocationTargetException e) {
                    LOGGER.error("fm.invoke get error.", e);
                    continue;
                }

                // A property with no entry in invalidValues is left alone, because a non-null
                // value never equals null. With a marker of -1, a value of -1 becomes null and a
                // value of 5 stays.
                if (value != null && value.equals(invalidValues.get(propertyName))) {
                    try {
                        setter.invoke(mo, new Object[] { null });
                    } catch (InvocationTargetException e) {
                        LOGGER.error("fm.invoke set error.", e);
                    }
                }
            }
        }

        long useTime = System.currentTimeMillis() - curTime;
        // Timing is logged only for batches of more than 1000 objects.
        if (mos.size() > 1000) {
            LOGGER.info("reviseInvalidValues used time:{}(ms), mo size is {}", useTime, mos.size());
        }
    }

}
