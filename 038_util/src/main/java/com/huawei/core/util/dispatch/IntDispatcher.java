/*
 * Routes an integer key to a public method of the running object whose IntDispatchDes annotation
 * carries that key. On the first dispatch it scans the class's public methods, inherited ones
 * included, into a key-to-method map. Each call then looks up the key and invokes that method on
 * this object with the given arguments.
 */
package com.huawei.core.util.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: IntDispatcher
 * @description: dispatch integer object to anonation method
 */
public class IntDispatcher {

    final public static Logger logger = LoggerFactory.getLogger(IntDispatcher.class);

    class HandleInfo {

        Integer dispatchID;

        Method method;

    }

    private Map<Integer, Method> dispatchMap;

    /**
     * A missing key or any reflective failure, including an exception thrown by the handler
     * itself, is only logged; nothing is returned or rethrown to the caller.
     */
    public void dispatch(Integer key, Object... args) {
        Map<Integer, Method> dispatchMap = getHandleMap();
        Method item = dispatchMap.get(key);
        if (item != null) {
            try {
                logger.debug("begin dispatch " + key + " to " + item);
                item.invoke(this, args);
            } catch (IllegalAccessException e) {
                logger.error("dispatch failed:", e);
            } catch (IllegalArgumentException e) {
                logger.error("dispatch failed:", e);
            } catch (InvocationTargetException e) {
                logger.error("dispatch failed:", e);
            } finally {
                logger.debug("end dispatch " + key + " to " + item);
            }
        } else {
            logger.error("not found process method for : " + key.toString());
        }
    }

    /**
     * Synchronized so the map is built only once even when threads dispatch concurrently.
     */
    private synchronized Map<Integer, Method> getHandleMap() {
        if (dispatchMap == null) {
            dispatchMap = new HashMap<Integer, Method>();
            loadDispatchInfo();
        }
        return dispatchMap;
    }

    private void loadDispatchInfo() {
        Method[] methods = this.getClass().getMethods();
        for (Method method : methods) {
            boolean isDoTaskMethod = method.isAnnotationPresent(IntDispatchDes.class);
            if (isDoTaskMethod) {
                IntDispatchDes taskDes = method.getAnnotation(IntDispatchDes.class);
                Integer key = taskDes.dispatchKey();
                // When two methods share a key, the first one found by getMethods wins and later
                // ones are logged and ignored; getMethods returns methods in no fixed order.
                if (dispatchMap.containsKey(key)) {
                    logger.error("found duplicate register :" + key + ":" + method);
                } else {
                    dispatchMap.put(key, method);
                }
            }
        }
    }

}
