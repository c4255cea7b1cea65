/*
 * Mutable holder for one service's auto-test state: progress, test type and four result lists that
 * the cache's notice handlers and the report parser append to. Identity rests on the service index
 * alone.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import java.util.ArrayList;
import java.util.List;

public class TEAutoTestData {

    /**
     * Starts at -1 until a result or report supplies progress.
     */
    private int process = -1;

    private String serviceIndex = "-1";

    private List<TEThroughPutData> throughputdata = new ArrayList<TEThroughPutData>();

    private List<TELatencyData> latencydata = new ArrayList<TELatencyData>();

    private List<TEPacketLossData> packetlossdata = new ArrayList<TEPacketLossData>();

    private List<TELongPacketLossData> longpacketlossdata = new ArrayList<TELongPacketLossData>();

    /**
     * Starts at -1, which equals TEST_TYPE_INVALID, meaning no type has been set yet.
     */
    private int testtype = -1;
    
    public static final int TEST_TYPE_INVALID = -1;

    public TEAutoTestData() {
    }

    public TEAutoTestData(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    /**
     * Progress and test type use synchronized accessors because notice handlers read and update
     * them from the notice path.
     */
    public synchronized int getProcess() {
        return process;
    }

    public synchronized void setProcess(int process) {
        this.process = process;
    }

    public String getServiceIndex() {
        return serviceIndex;
    }

    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    /**
     * Returns the live list; handlers add to it directly rather than through the setter.
     */
    public List<TELatencyData> getLatencyData() {
        return latencydata;
    }

    public void setLatencyData(List<TELatencyData> latencydata) {
        this.latencydata = latencydata;
    }

    public List<TEThroughPutData> getThroughPutData() {
        return throughputdata;
    }

    public void setThroughPutData(List<TEThroughPutData> throughputdata) {
        this.throughputdata = throughputdata;
    }

    public List<TEPacketLossData> getPacketLossData() {
        return packetlossdata;
    }

    public void setPacketLossData(List<TEPacketLossData> packetlossdata) {
        this.packetlossdata = packetlossdata;
    }

    public synchronized int getTestType() {
        return testtype;
    }

    public synchronized void setTestType(int testtype) {
        this.testtype = testtype;
    }

    public List<TELongPacketLossData> getLongPacketLossData() {
        return longpacketlossdata;
    }

    public void setLongPacketLossData(List<TELongPacketLossData> longpacketlossdata) {
        this.longpacketlossdata = longpacketlossdata;
    }

    /**
     * Hashes only serviceIndex, matching equals, so data objects for the same service collide
     * whatever their results.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((serviceIndex == null) ? 0 : serviceIndex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEAutoTestData))
            return false;
        TEAutoTestData other = (TEAutoTestData) obj;
        if (serviceIndex == null) {
            if (other.serviceIndex != null)
                return false;
        } else if (!serviceIndex.equals(other.serviceIndex))
            return false;
        return true;
    }

}
