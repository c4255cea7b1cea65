/*
 * Describes one Ethernet service NQA test: names, a forwarding interface, durations, packet sizes,
 * test flow ids and a start policy. The two add methods append to the collections, creating them
 * on first use. Equality uses the base state plus testName and adminName, while hashCode uses only
 * testName; objects that differ only in adminName share a hash but stay unequal, which the hashing
 * contract permits.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.springframework.util.CollectionUtils;

/**
 * NqaEthSvc
 *
 */
@Getter
@Setter
public class NqaEthSvc extends VmfMO{

     public static final String TEST_NAME = "testName";

     public static final String ADMIN_NAME = "adminName";

     public static final String FWD_SIMU_IF_NAME = "fwdSimuIfName";

     public static final String CONFIG_DURATION = "configDuration";

     public static final String PERF_DURATION = "perfDuration";

     public static final String PACKET_SIZES = "packetSizes";

     public static final String TEST_FLOW_IDS = "testFlowIds";

     public static final String START_POLICY = "startPolicy";

    private static final long serialVersionUID = -506148410919301790L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    private String testName;

    private String adminName;

    private String fwdSimuIfName;

    private Long configDuration;

    private Long perfDuration;

    /**
     * Null until a setter or an add method fills it; the Lombok setter stores the caller's
     * collection itself, so later add calls append into that same collection.
     */
    private Collection<PacketSize> packetSizes;

    private Collection<TestFlowId> testFlowIds;

    private StartPolicy startPolicy;
    
    public void addPacketSizes(Collection<PacketSize> packetSizes) {
        // Spring's isEmpty is true for null or empty input, so such a call leaves the field
        // untouched, null if it was never set.
        if (CollectionUtils.isEmpty(packetSizes)) {
            return;
        }
        // Creates the list lazily; ArrayList keeps duplicates and insertion order, so adding the
        // same sizes twice stores them twice.
        if (null == this.packetSizes) {
            this.packetSizes = new ArrayList<PacketSize>();
        }
        this.packetSizes.addAll(packetSizes);
    }
    
    public void addTestFlowIds(Collection<TestFlowId> testFlowIds) {
        // Same rule as addPacketSizes: null or empty input is ignored and the list is created only
        // when there is something to add.
        if (CollectionUtils.isEmpty(testFlowIds)) {
            return;
        }
        if (null == this.testFlowIds) {
            this.testFlowIds = new ArrayList<TestFlowId>();
        }
        this.testFlowIds.addAll(testFlowIds);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only testName feeds the hash; adminName is left out even though equals checks it.
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        NqaEthSvc other = (NqaEthSvc) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(adminName, other.adminName);
    }
    
}
