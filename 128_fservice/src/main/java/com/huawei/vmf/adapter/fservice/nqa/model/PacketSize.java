/*
 * Holds the packet size value set for one NQA test, keyed by admin name and test name, with string
 * constants that hold the exact field names. Identity comes from the superclass VmfMO comparison
 * together with the two names, so the size value does not affect equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PacketSize extends VmfMO {

    private static final long serialVersionUID = -5723730334172452748L;

    public static final String ADMIN_NAME      = "adminName";

    public static final String TEST_NAME       = "testName";

    public static final String PACKET_SIZE_VALUE       = "packetSizeValue";

    // 名称。
    private String             testName;

    private String             adminName;

    private Long             packetSizeValue;

    @Override
	public FeatureName getFeatureName() {
		return FeatureName.NQA;
	}

	/**
	 * Only the two names count after the superclass and exact-class checks; two objects with
	 * different packetSizeValue are equal, so replacing one in a set keyed this way keeps the old
	 * value.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        PacketSize other = (PacketSize) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(adminName, other.adminName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Mixes adminName and then testName into the superclass hash, with a null name adding 0,
        // matching the fields that equals compares.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((adminName == null) ? 0 : adminName.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    public String getTestName() {
        return testName;
    }

    public String getAdminName() {
        return adminName;
    }

    public Long getPacketSizeValue() {
        return packetSizeValue;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setPacketSizeValue(Long packetSizeValue) {
        this.packetSizeValue = packetSizeValue;
    }

}
