package com.huawei.communicate.util.asn;

import com.huawei.communicate.core.MSGPacketExt;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ASN.1 (BER) coding of message bodies.
 */
public final class AsnCoder {
    private static final Logger LOG = LoggerFactory.getLogger(AsnCoder.class);

    private AsnCoder() {
    }

    /**
     * @param asn the struct to encode
     * @return its BER encoding
     * @throws FStruException when the struct cannot be encoded
     */
    public static byte[] serialize(FStruct asn) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        asn.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * Fills asn from a BER encoding.
     *
     * @return false when data is missing or cannot be decoded into asn
     */
    public static boolean deserialize(byte[] data, FStruct asn) {
        if (data == null || asn == null) {
            return false;
        }
        try {
            // asn is filled in place. A list type such as AsnMoniAllProcInfo appends to what it
            // already holds, so pass a fresh instance.
            asn.deserialize(new FStruDecoder(data));
            return true;
        } catch (FStruException | RuntimeException e) {
            LOG.error("decode {} fail: {}", asn.getClass().getName(), e.toString());
            return false;
        }
    }

    /**
     * Fills asn from the body of a message.
     */
    public static boolean deserialize(MSGPacketExt msg, FStruct asn) {
        // A null message gives false, the same as missing data.
        return msg != null && deserialize(msg.getData(), asn);
    }

    /**
     * Copies asn through its BER encoding into a new instance of its class (which needs a public
     * no-argument constructor).
     *
     * @return the copy, or null when asn is null or cannot be copied
     */
    public static FStruct asnClone(FStruct asn) {
        if (asn == null) {
            return null;
        }
        try {
            // A fresh instance is needed because deserialize fills in place. If construction
            // fails, the result is null.
            FStruct copy = asn.getClass().getDeclaredConstructor().newInstance();
            // A copy that fails to decode is dropped, and null is returned.
            return deserialize(serialize(asn), copy) ? copy : null;
        } catch (FStruException | ReflectiveOperationException | RuntimeException e) {
            LOG.error("clone {} fail: {}", asn.getClass().getName(), e.toString());
            return null;
        }
    }
}
