package com.beldatra.base.framework.watchdog;

import com.beldatra.base.framework.exception.NoStackDSException;

import java.lang.management.MemoryPoolMXBean;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Monitors the free memory of the memory pool whose name contains the given name.
 * 
 */
class MXBeanCheck {
    private static final Log LOG = LogFactory.getLog(MXBeanCheck.class);
    private String name = null;
    private long memoryMinSize = 0;
    private int leakTimes = 0;
    private int needExitTimes = 2;
    private long usedPercent = 0;
    /**
     * Two reads of free memory below the minimum in a row are needed before checkError returns
     * true.
     */
    private IMXBeanCheckHelper helper = new MXBeanCheckHelper();

    private MemoryPoolMXBean memoryPoolMXBean;

    /**
     * @param name
     *            : part of the memory pool name to match, case-insensitive
     * @param minSize
     *            : the minimum free memory of the pool
     */
    public MXBeanCheck(String name, long minSize) {
        this.name = name;
        this.memoryMinSize = minSize;
    }

    /**
     * For testing the use only
     */
    void setHelper(IMXBeanCheckHelper helper) {
        this.helper = helper;
    }

    private IMXBeanCheckHelper getHelper() {
        if (helper == null) {
            helper = new MXBeanCheckHelper();
        }
        return helper;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the first pool whose name contains name, case-insensitive, and caches it. A pool whose
     * check throws is skipped. Returns null when nothing matches.
     */
    private MemoryPoolMXBean getMemoryPoolMXBean() {
        if (memoryPoolMXBean == null) {
            List<MemoryPoolMXBean> list = getHelper().getMXBeanList();
            Iterator<MemoryPoolMXBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                MemoryPoolMXBean memoryPoolMXBeanTemp = iterator.next();
                try {
                    if (checkMemoryPoolMXBean(memoryPoolMXBeanTemp)) {
                        memoryPoolMXBean = memoryPoolMXBeanTemp;
                        break;
                    }
                } catch (NoStackDSException e) {
                    // Check failed case;
                }
            }
        }
        return memoryPoolMXBean;
    }

    /**
     * Check whether the mxbean is matched with the name
     * 
     * @throws NoStackDSException
     */
    private boolean checkMemoryPoolMXBean(MemoryPoolMXBean memoryPoolMXBean) throws NoStackDSException {
        if (memoryPoolMXBean == null) {
            return false;
        }

        try {
            String beanName = memoryPoolMXBean.getName();
            if (beanName == null
                    || beanName.toLowerCase(Locale.US).indexOf(name.toLowerCase(Locale.US)) < 0) {
                return false;
            }

            return true;
        } catch (Exception e) {
            LOG.error("", e);
            throw NoStackDSException.SINGLE_EMPTY_EXCEPTION;
        }
    }

    /**
     * Returns true once the free memory has been too low for needExitTimes checks in a row
     */
    public boolean checkError() {
        // No matched pool, or a pool with undefined (-1) or zero max, reports no error.
        MemoryPoolMXBean mxBean = getMemoryPoolMXBean();
        if (mxBean == null) {
            return false;
        }
        long memoryMax = mxBean.getUsage().getMax();
        if (memoryMax <= 0) {
            return false;
        }
        long memoryUsed = mxBean.getUsage().getUsed();
        long memoryLeave = memoryMax - memoryUsed;
        // Integer percent, e.g. 750 used of 1000 max gives 75.
        usedPercent = memoryUsed * 100 / memoryMax;
        if (LOG.isInfoEnabled()) {
            LOG.info(String.format(Locale.ENGLISH, "DS memory(%s) memoryLeave %s memoryMax %s "
                    + "usedPercent %s", name, memoryLeave, memoryMax, usedPercent));
        }

        // Check the remaining memory against the minimum
        boolean isMemoryEnough = (memoryLeave >= memoryMinSize);
        if (!isMemoryEnough) {
            leakTimes++;
            LOG.error(String.format(Locale.ENGLISH, "DS memory(%s) is not enough, "
                    + "current size has less than %s, times = %s", name, memoryLeave, leakTimes));
        } else if (leakTimes != 0) {
            // One healthy reading resets the count, so only consecutive shortfalls lead to true.
            leakTimes = 0;
            LOG.error(String.format(Locale.ENGLISH, "DS memory(%s) restore enough.", name));
        }

        return (leakTimes >= needExitTimes);
    }

    public long getUsedPercent() {
        return usedPercent;
    }

}
