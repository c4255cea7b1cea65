/*
 * Adapter key that narrows a device's AdapterInfo by a feature name and an e2e resource type.
 * equals and hashCode add these two fields to the base ones. match compares them only when the
 * other side is also an E2eAdapterInfo, and otherwise falls back to the base fields.
 */
package com.huawei.vmf.common.mediation;

import java.util.Objects;

/**
 * E2e Adapter Information: the adapter information of a device with the feature and the type of
 * the e2e resource.
 */
public class E2eAdapterInfo extends AdapterInfo {
    /**
     * Feature name.
     */
    private String feature;

    /**
     * E2e Resource Type.
     */
    private E2eResType type;

    public E2eAdapterInfo(final int devId, final String feature, final E2eResType type) {
        super(devId);
        this.feature = feature;
        this.type = type;
    }

    /**
     * Device-type form, which passes null for the two further base fields.
     */
    public E2eAdapterInfo(final String feature, final String devTypeName, final String productVersion,
        final E2eResType type) {
        super(devTypeName, productVersion, null, null);
        this.feature = feature;
        this.type = type;
    }

    public String getFeature() {
        return feature;
    }

    public E2eResType getType() {
        return type;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        E2eAdapterInfo other = (E2eAdapterInfo) obj;
        return Objects.equals(feature, other.feature) && type == other.type;
    }

    @Override
    public int hashCode() {
        // Combines base hash h, feature hash f and type hash t as 31*(31*h+f)+t, so h=1, f=2, t=3
        // gives 31*33+3 = 1026. It uses the same fields as equals.
        return 31 * (31 * super.hashCode() + Objects.hashCode(feature)) + Objects.hashCode(type);
    }

    @Override
    public boolean match(final AdapterInfo adapterInfo) {
        // A plain AdapterInfo is compared on the base fields only.
        if (!(adapterInfo instanceof E2eAdapterInfo)) {
            return super.match(adapterInfo);
        }
        E2eAdapterInfo other = (E2eAdapterInfo) adapterInfo;
        // The base fields, the feature (two nulls count as equal) and the identical enum constant
        // must all agree.
        return super.match(adapterInfo) && Objects.equals(feature, other.getFeature()) && type == other.getType();
    }

    @Override
    public String toString() {
        return super.toString() + "E2eAdapterInfo[" + feature + "," + type + "]";
    }
}
