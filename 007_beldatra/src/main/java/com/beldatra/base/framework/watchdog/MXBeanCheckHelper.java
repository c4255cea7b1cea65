/*
 * Supplies the JVM's memory pool beans through an interface, so that MXBeanCheck can be given
 * another list in tests.
 */
package com.beldatra.base.framework.watchdog;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.util.List;

/**
 * java.lang.management.MemoryPoolMXBean encapsulation
 * 
 */
public class MXBeanCheckHelper implements IMXBeanCheckHelper {
    /**
     * Encapsulation ManagementFactory.getMemoryPoolMXBeans()
     */
    @Override
    public List<MemoryPoolMXBean> getMXBeanList() {
        // Each call asks ManagementFactory for the current pool list.
        return ManagementFactory.getMemoryPoolMXBeans();
    }

}
