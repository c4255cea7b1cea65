/*
 * Keeps one shared map from function ID to the class and Method that build the URL for that ID.
 * load fills the map from the given classes and must run before getURL. getURL looks up the ID,
 * creates a new instance of the mapped class and invokes the method with the resource ID and
 * parameters.
 */
package com.huawei.trans.devicemgr.u2100;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.devicemgr.u2100.inf.IUrlGetter;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLGetterHolder {

  private static final URLGetterHolder INSTANCE = new URLGetterHolder();

  /**
   * Filled only by load; putAll lets a later class replace an entry that has the same ID.
   */
  private Map<Integer, Map.Entry<Class<?>, Method>> funcId2Method = new HashMap<Integer, Map.Entry<Class<?>, Method>>();

  private Logger logger = LoggerFactory.getLogger(URLGetterHolder.class);

  private URLGetterHolder() {
    super();
  }

  public static URLGetterHolder getInstance() {
    return INSTANCE;
  }

  public String getURL(int functionId, QAsnUniResID fdn, Map<String, String> parameters)
      throws VMFException {
    // An ID that was never loaded gives null after an error log.
    Map.Entry<Class<?>, Method> method = funcId2Method.get(functionId);
    if (method == null) {
      logger.error("no UTLGetter map to U2100-functionId " + functionId);
      return null;
    }
    try {
      // A new instance is made on each call, through the class's no-argument constructor.
      IUrlGetter urlGetter = (IUrlGetter) method.getKey().newInstance();
      return (String) method.getValue().invoke(urlGetter, new Object[] { fdn, parameters });
    } catch (InvocationTargetException e) {
      // A VMFException thrown inside the getter reaches the caller unwrapped; every other failure
      // is logged and ends in null.
      if (e.getCause() instanceof VMFException) {
        throw (VMFException) e.getCause();
      } else {
        logger.error("getURL exception " + functionId, e);
      }
    } catch (Exception e) {
      logger.error("getURL exception " + functionId, e);
    }
    return null;
  }

  public void load(Collection<Class<?>> classes) {
    for (Class<?> clazz : classes) {
      // Classes that don't implement IUrlGetter are skipped without a log.
      if (!IUrlGetter.class.isAssignableFrom(clazz)) {
        continue;
      }
      load(clazz);
    }
  }

  private void load(Class<?> clazz) {

    try {
      // If instantiation fails, the error is logged and the class adds no entries.
      URLGetter urlGetter = (URLGetter) clazz.newInstance();
      funcId2Method.putAll(urlGetter.getFunctionID2Method());
    } catch (InstantiationException e) {
      logger.error("inition exception!", e);
    } catch (IllegalAccessException e) {
      logger.error("inition exception!", e);
    }

  }
}
