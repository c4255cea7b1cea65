/*
 * Keeps a list of listeners and asks them one by one, in registration order, to run a method
 * picked by name through reflection, stopping at the first non-zero answer. The list and every
 * inquire pass share thread_Mutex, so registration from another thread waits while a pass runs. A
 * missing method, access failure, bad argument or listener exception is logged and counted as 0,
 * which inquire treats as approval.
 */
package com.huawei.nglct.bscfg.audience;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * <p>Description: 管理对象转托管类. </p>
 */
public class TEObjMgrTransSponsor {

    private static Logger log = TELogFactory.getNormalLogger();
    protected List<TEObjMgrTransListener> m_Listeners = new ArrayList<TEObjMgrTransListener>();
    protected Object thread_Mutex = new Object();

    /**
     * 增加监听. <br>
     * @param listener
     */
    public void addListener(TEObjMgrTransListener listener) {
        synchronized (thread_Mutex) {
            // Null listeners are ignored, and duplicates judged by equals are kept out, so a
            // listener is called at most once per pass.
            if (listener != null) {
                if (!m_Listeners.contains(listener)) {
                    m_Listeners.add(listener);
                }
            }
        }
    }

    /**
     * 移除监听. <br>
     * @param listener
     */
    public void removeListener(TEObjMgrTransListener listener) {
        synchronized (thread_Mutex) {
            m_Listeners.remove(listener);
        }
    }

    /**
     * 能否执行某项操作
     * @param methodName
     * @param paramList
     * @return
     * 若为0，说明所有的监听者都不反对执行该操作，则可进一步执行。</br>
     * 若不为0，说明至少有一个监听者反对执行该操作。</br>
     */
    public int inquire(String methodName, List<?> paramList) {
        int ret = 0;

        synchronized (thread_Mutex) {
            int len = m_Listeners.size();
            // With listeners A, B and C where B returns 4, C is never called and 4 is returned;
            // with no listeners the result is 0.
            for (int i = 0; i < len; i++) {
                TEObjMgrTransListener listener = m_Listeners.get(i);

                ret = invokeListenerMethod(listener, methodName, paramList);
                if (ret != 0) {
                    log.info("不能执行操作:ret-->" + ret);
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 通过反射调用监听者的指定方法，调用失败时返回 0。
     * @param listener
     * @param methodName
     * @param paramList
     * @return 监听者方法的返回值
     */
    private int invokeListenerMethod(TEObjMgrTransListener listener, String methodName, List<?> paramList) {
        int result = 0;

        try {
            Class<?>[] paramTypes = getParamTypes(paramList);

            // getMethod finds only public methods whose parameter types equal the argument classes
            // exactly, so a subclass argument, or a boxed Integer against an int parameter, does
            // not match.
            Method method = listener.getClass().getMethod(methodName, paramTypes);

            Object[] arglist = paramList.toArray();

            // An exception thrown by the listener arrives as InvocationTargetException and is
            // logged, leaving result at 0.
            result = (Integer)(method.invoke(listener, arglist));
        } catch (NoSuchMethodException e) {
            log.error("", e);
        } catch (IllegalArgumentException e) {
            log.error("", e);
        } catch (IllegalAccessException e) {
            log.error("", e);
        } catch (InvocationTargetException e) {
            log.error("", e);
        }

        return result;
    }
    
    /**
     * 取得参数列表中各参数的类型，null 参数对应的类型为 null。
     * @param paramList
     * @return 参数类型数组
     */
    private Class<?>[] getParamTypes(List<?> paramList) {
        Class<?>[] paramTypes = new Class<?>[paramList.size()];
        int len = paramList.size();
        for (int i = 0; i < len; i++) {
            Object param = paramList.get(i);
            if (null != param) {
                paramTypes[i] = param.getClass();
            }
        }
        return paramTypes;
    }
}
