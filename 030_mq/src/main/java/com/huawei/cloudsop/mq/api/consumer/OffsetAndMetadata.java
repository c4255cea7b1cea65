package com.huawei.cloudsop.mq.api.consumer;

import java.io.Serializable;

/**
 * offset, metadata
 */
public class OffsetAndMetadata implements Serializable {

    /**
     * Per the constructor note, this is the next offset to consume: after processing offset 41,
     * pass 42.
     */
    private final long offsetNum;

    private final String metadataStr;

    /**
     * Construct a new OffsetAndMetadata object for committing through {@link IConsumer}.
     *
     * @param offsetNum The offset to be committed
     * @param metadata  a string
     */
    private OffsetAndMetadata(long offsetNum, String metadata) {
        this.offsetNum = offsetNum;
        this.metadataStr = metadata;
    }

    /**
     * Construct a new OffsetAndMetadata object for committing through {@link IConsumer}. The committed offset
     * should be the next message your application will consume, i.e. lastProcessedMessageOffset + 1.
     *
     * @param offsetNum The offset to be committed
     */
    public OffsetAndMetadata(long offsetNum) {
        // The public constructor always stores an empty string as metadata, so metadataStr is
        // never null through it.
        this(offsetNum, "");
    }

    /**
     * offset
     *
     * @return
     */
    public long offset() {
        return offsetNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OffsetAndMetadata that = (OffsetAndMetadata) o;

            if (offsetNum != that.offsetNum) {
                return false;
            } else {
                // Null metadata is handled so that equals stays consistent with hashCode, which
                // maps null to 0.
                if (metadataStr == null) {
                    return that.metadataStr == null;
                } else {
                    return metadataStr.equals(that.metadataStr);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit offset into an int by XOR of its high and low halves, the same way
        // Long.hashCode does.
        int result = (int) (offsetNum ^ (offsetNum >>> 32));
        result = 31 * result + (metadataStr != null ? metadataStr.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "offset and metadata: "
            + "[offsetNum=" + offsetNum + ", metadataStr='" + metadataStr + '\'' + ']';
    }

}
