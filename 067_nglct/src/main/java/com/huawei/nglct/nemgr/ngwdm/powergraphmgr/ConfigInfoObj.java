/*
 * Describes one power connection between a source slot and a sink slot, with its current,
 * connection flag and the power used overall and at each end. Equality and hashing look only at
 * the two slot IDs, so objects with the same pair are the same key whatever their power values.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

class ConfigInfoObj {
    private static final int HASHCODE_INITVALUE = 17;

    private static final int HASHCODE_MULTIPLIED = 37;

    int currentValue;

    int srcSlotID;

    int snkSlotID;

    boolean hasConnect;

    int usedPower;

    // 当前连接关系中，本槽位作为源端所使用的功耗
    int srcUsedPower;

    // 当前连接关系中，本槽位作为宿端所使用的功耗
    int snkUsedPower;

    @Override
    public int hashCode() {
        int result = HASHCODE_INITVALUE;
        // Example: source 1 and sink 2 give (17*37+1)*37+2 = 23312, while source 2 and sink 1 give
        // 23348, so direction counts.
        result = HASHCODE_MULTIPLIED * result + srcSlotID;
        result = HASHCODE_MULTIPLIED * result + snkSlotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (null != obj && obj instanceof ConfigInfoObj) {
            ConfigInfoObj infoObj = (ConfigInfoObj) obj;
            if (srcSlotID != infoObj.srcSlotID) {
                return false;
            }

            if (snkSlotID != infoObj.snkSlotID) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("currentValue:").append(currentValue).append(" srcSlotID:").append(srcSlotID).append(" snkSlotID:")
                .append(snkSlotID).append(" hasConnect:").append(hasConnect).append(" usedPower:").append(usedPower)
                .append(" srcUsedPower:").append(srcUsedPower).append(" snkUsedPower").append(snkUsedPower);

        return sb.toString();
    }
}
