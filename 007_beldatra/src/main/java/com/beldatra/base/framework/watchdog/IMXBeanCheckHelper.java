package com.beldatra.base.framework.watchdog;

import java.lang.management.MemoryPoolMXBean;
import java.util.List;

/**
 * Provides the memory pool mxbeans to check
 * 
 */
public interface IMXBeanCheckHelper {
    /**
     * Implementations may be replaced in tests through MXBeanCheck.setHelper.
     */
    List<MemoryPoolMXBean> getMXBeanList();
}
