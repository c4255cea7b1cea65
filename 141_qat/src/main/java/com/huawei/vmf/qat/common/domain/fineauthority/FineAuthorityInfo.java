/*
 * Describes one fine-grained authority entry: an xpath, a numeric command code and an operation
 * type. equals and hashCode rest only on xpath and operation type, so entries collapse in hash
 * collections regardless of command code, while clone gives a separate object that can be changed
 * without touching the source.
 */
package com.huawei.vmf.qat.common.domain.fineauthority;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FineAuthorityInfo implements Cloneable {
    private static final Logger LOGGER = LoggerFactory.getLogger(FineAuthorityInfo.class);

    private String xpath;

    private long cmdCode;

    private FineAuthorityOperationType operationType;


    /**
     * Fields are copied shallowly; xpath is an immutable String and operationType an enum
     * constant, so the copy shares no mutable state. If CloneNotSupportedException is thrown, the
     * message is logged and null is returned instead of an exception.
     */
    @Override
    public FineAuthorityInfo clone() {
        FineAuthorityInfo fineAuthorityInfo = null;
        try {
            fineAuthorityInfo = (FineAuthorityInfo) super.clone();
            fineAuthorityInfo.xpath = xpath;
            fineAuthorityInfo.operationType = operationType;
            fineAuthorityInfo.cmdCode = cmdCode;
        } catch (CloneNotSupportedException e) {
            LOGGER.error(e.getMessage());
        }

        return fineAuthorityInfo;

    }

    /**
     * Uses the same two fields as equals and leaves cmdCode out, so equal objects always hash
     * alike; two entries with the same xpath and operation but codes 1 and 2 count as one set
     * element.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((operationType == null) ? 0 : operationType.hashCode());
        result = prime * result + ((xpath == null) ? 0 : xpath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FineAuthorityInfo other = (FineAuthorityInfo) obj;
        // StringUtils.equals and Objects.equals treat two nulls as equal, so two entries whose
        // xpath and operation type are both null compare equal.
        return StringUtils.equals(xpath, other.xpath)
                && Objects.equals(operationType, other.operationType);
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        temp.append("FineAuthorityInfo [xpath=");
        temp.append(xpath);
        temp.append(", cmdCode=");
        temp.append(cmdCode);
        temp.append(", operationType=");
        temp.append(operationType);
        temp.append("]");
        return temp.toString();
    }

    public FineAuthorityInfo(String xpath, long cmdCode, FineAuthorityOperationType operationType) {
        this.xpath = xpath;
        this.cmdCode = cmdCode;
        this.operationType = operationType;
    }

    public String getXpath() {
        return xpath;
    }

    public long getCmdCode() {
        return cmdCode;
    }

    public FineAuthorityOperationType getOperationType() {
        return operationType;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public void setCmdCode(long cmdCode) {
        this.cmdCode = cmdCode;
    }

    public void setOperationType(FineAuthorityOperationType operationType) {
        this.operationType = operationType;
    }

}
