/*
 * Holds one test case's admin and test names plus optional throughput, packet-loss and latency
 * results. The constructors and setters store the references as given. A result left at null means
 * none of that kind is recorded.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

public class TEL3AutoTestData {
    public TEL3AutoTestData() {
    }
    
    /**
     * The three result fields stay null until a setter fills them.
     */
    public TEL3AutoTestData(String adminName,String testName) {
        this.adminName = adminName;
        this.testName = testName;
    }
    
    public TEL3AutoTestData(String adminName,String testName,TEL3ThroughPutData throughputdata,TEL3PacketLossData packetlossdata,TEL3LatencyData latencydata) {
        this.adminName = adminName;
        this.testName = testName;
        this.throughputdata = throughputdata;
        this.packetlossdata = packetlossdata;
        this.latencydata = latencydata;
    }
    
    /**
     * Package-private, so code in the same package can read and write these directly as well as
     * through the accessors.
     */
    String adminName;
    String testName;
    TEL3ThroughPutData throughputdata = null;
    TEL3PacketLossData packetlossdata = null;
    TEL3LatencyData latencydata = null;
    
    public String getAdminName() {
        return adminName;
    }
    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }
    public String getTestName() {
        return testName;
    }
    public void setTestName(String testName) {
        this.testName = testName;
    }
    public TEL3ThroughPutData getThroughputdata() {
        return throughputdata;
    }
    public void setThroughputdata(TEL3ThroughPutData throughputdata) {
        this.throughputdata = throughputdata;
    }
    public TEL3PacketLossData getPacketlossdata() {
        return packetlossdata;
    }
    public void setPacketlossdata(TEL3PacketLossData packetlossdata) {
        this.packetlossdata = packetlossdata;
    }
    public TEL3LatencyData getLatencydata() {
        return latencydata;
    }
    public void setLatencydata(TEL3LatencyData latencydata) {
        this.latencydata = latencydata;
    }
    
    
}
