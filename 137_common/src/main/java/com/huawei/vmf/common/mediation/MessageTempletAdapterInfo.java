/*
 * Adapter key that narrows a device's AdapterInfo by a message templet file name. equals, hashCode
 * and match extend the base checks with that name, and match falls back to the base fields when
 * the other side is a plain AdapterInfo.
 */
package com.huawei.vmf.common.mediation;

import java.util.Objects;

/**
 * Message Templet Adapter Information: the adapter information of a device with the name of the
 * message templet file.
 */
public class MessageTempletAdapterInfo extends AdapterInfo {
    /**
     * File Name.
     */
    private String fileName;

    public MessageTempletAdapterInfo(final int devId, final String fileName) {
        super(devId);
        this.fileName = fileName;
    }

    /**
     * Device-type form, which passes null for the two further base fields.
     */
    public MessageTempletAdapterInfo(final String fileName, final String devTypeName, final String productVersion) {
        super(devTypeName, productVersion, null, null);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return Objects.equals(fileName, ((MessageTempletAdapterInfo) obj).fileName);
    }

    @Override
    public int hashCode() {
        // For example, base hash 2 and file-name hash 5 give 31*2+5 = 67, and a null name adds 0.
        return 31 * super.hashCode() + Objects.hashCode(fileName);
    }

    @Override
    public boolean match(final AdapterInfo adapterInfo) {
        // A plain AdapterInfo is compared on the base fields only.
        if (!(adapterInfo instanceof MessageTempletAdapterInfo)) {
            return super.match(adapterInfo);
        }
        // Two null file names count as equal here.
        return super.match(adapterInfo)
            && Objects.equals(fileName, ((MessageTempletAdapterInfo) adapterInfo).getFileName());
    }

    @Override
    public String toString() {
        return super.toString() + "MessageTempletAdapterInfo[" + fileName + "]";
    }
}
