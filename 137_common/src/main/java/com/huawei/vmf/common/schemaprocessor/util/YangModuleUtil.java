/*
 * Holds a YANG module map and a relax-exists flag per thread in two static ThreadLocals. Each
 * thread sees only the values it set itself, and gets null before it sets them. The singleton
 * instance carries no state, because every accessor is static.
 */
package com.huawei.vmf.common.schemaprocessor.util;

import java.util.Map;

/**
 * yang model工具类<br/>
 */
public class YangModuleUtil {
  private static final YangModuleUtil SINGLETON = new YangModuleUtil();

  private static ThreadLocal<Boolean> relaxExists = new ThreadLocal<>();

  private static ThreadLocal<Map<String, Object>> localInto = new ThreadLocal<>();

  public static YangModuleUtil getInstance() {
    return SINGLETON;
  }

  public static Map<String, Object> getModuleMap() {
    return localInto.get();
  }

  public static void setModuleMap(Map<String, Object> moduleMap) {
    localInto.set(moduleMap);
  }

  public static void setRelaxExists(Boolean exists) {
    relaxExists.set(exists);
  }

  public static Boolean getRelaxExists() {
    return relaxExists.get();
  }
}
