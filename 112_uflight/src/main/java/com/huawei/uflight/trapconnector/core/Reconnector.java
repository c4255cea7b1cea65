package com.huawei.uflight.trapconnector.core;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class that acts as reconnection manager in the communication layer.<p>
 * <b>Note:</b>this tool will run in the realization. The default reconnecting
 * interval is {@link #DEFAULT_INTERVAL} seconds,The maximum waiting interval is
 * {@link #MAX_INTERVAL} seconds. For any invalid value set by user, it will be
 * replaced by the default value automatically
 * 
 */
public class Reconnector {

    private static Logger logger = LoggerFactory.getLogger(Reconnector.class);

    /** The parameter definition of reconnection */
    private static final String PARA_RECCONECT_PROPERTIES_INTERVAL = "interval";
    private static final String PARA_RECCONECT_PROPERTIES_MAXTIMES = "maxtimes";

    /**
     * The maximum value set for {@link #curInterval}.Unit:second
     */
    public static final int MAX_INTERVAL = 120;

    /**
     * The maximum value set for {@link #maxtimes}.
     */
    public static final int MAX_TIMES = 100000;

    /**
     * The default reconnecting interval when initialize
     * {@link #curInterval}.This will be applied if the value set by user is
     * invalid. Unit:second
     */
    public static final int DEFAULT_INTERVAL = 1;

    /**
     * The default maximum reconnecting number.This will be applied if the value
     * set by user is invalid.
     */
    public static final int DEFAULT_TIMES = 5;

    /**
     * The base reconnection interval. On the n-th retry the waiting interval
     * is n * {@link #curInterval}. The maximum value is {@link #MAX_INTERVAL}.
     */
    protected int curInterval = DEFAULT_INTERVAL;

    /**
     * The maximum number of attempts for reconnection.Default value is
     * {@link #DEFAULT_TIMES}. Values outside 1..{@link #MAX_TIMES} are
     * invalid and will be reset to default value.
     */
    private int maxtimes = DEFAULT_TIMES;

    private static final long ONE_SECOND = 1000L;

    /**
     * Constructor with parameter, the object information of
     * {@link Properties} is the configuration file information.
     *
     * @param props
     *            Object information of the configuration file
     */
    public Reconnector(Properties props) {
        String sInter = props.getProperty(PARA_RECCONECT_PROPERTIES_INTERVAL);
        if (sInter != null) {
            try {
                curInterval = Integer.parseInt(sInter);
                // Values outside 1..120 seconds fall back to 1.
                curInterval = curInterval <= MAX_INTERVAL
                        && curInterval >= DEFAULT_INTERVAL ? curInterval
                        : DEFAULT_INTERVAL;
            } catch (NumberFormatException e) {
                curInterval = DEFAULT_INTERVAL;
                logger.warn("Reconnector()", e);
            }
        }
        String sMaxtimes = props
                .getProperty(PARA_RECCONECT_PROPERTIES_MAXTIMES);
        if (sMaxtimes != null) {
            try {
                maxtimes = Integer.parseInt(sMaxtimes);
                // The lower bound here is DEFAULT_INTERVAL, i.e. 1, so accepted values are
                // 1..100000; anything else becomes 5.
                maxtimes = maxtimes <= MAX_TIMES && maxtimes >= DEFAULT_INTERVAL ? maxtimes
                        : DEFAULT_TIMES;
            } catch (NumberFormatException e) {
                maxtimes = DEFAULT_TIMES;
                logger.warn("Reconnector()", e);
            }
        }
    }

    /**
     * Reconnect to the server
     *
     * @return <code>true</code>: reconnect successfully <code>false</code>:
     *         fail to reconnect
     */
    protected boolean reconnect(TrapCommHandle consumer) {
        int retry = 0;
        try {
            // Per attempt the events are RECONNECT_RUN, then RECONNECT_SUCCESS, or
            // RECONNECT_FAILED followed by RECONNECT_ABORT or RECONNECT_WAIT.
            while (!consumer.isClosed()) {
                consumer.stateChanged(CommStateEvent.RECONNECT_RUN);
                retry++;
                if (consumer.reconnect()) {
                    consumer.stateChanged(CommStateEvent.RECONNECT_SUCCESS);
                    return true;
                }
                consumer.stateChanged(CommStateEvent.RECONNECT_FAILED);
                if (!isContinue(retry)) {
                    consumer.stateChanged(CommStateEvent.RECONNECT_ABORT);
                    return false;
                }

                // The wait grows with each retry and is capped at 120 s, e.g. with curInterval 30
                // it is 30, 60, 90, 120, 120 seconds.
                int interval = retry * curInterval;
                if (interval > MAX_INTERVAL) {
                    interval = MAX_INTERVAL;
                }
                consumer.stateChanged(CommStateEvent.RECONNECT_WAIT);
                Thread.sleep(interval * ONE_SECOND);
            }
        } catch (InterruptedException e) {
            logger.warn("reconnect()", e);
        }
        // Reached when the consumer is closed or the sleep is interrupted; both return false.
        consumer.stateChanged(CommStateEvent.RECONNECT_EXIT);

        return false;
    }

    /**
     * Determine whether to continue in the reconnection operation after the
     * given number of retries. This implementation always continues.
     *
     * @param retrys
     *            the number of retries made so far
     * @return <code>true</code> to continue the operation <code>false</code>
     *         to stop the operation
     */
    protected boolean isContinue(int retrys) {      
        return true;
    }
}
