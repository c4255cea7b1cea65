/*
 * Carries a peer identifier as raw bytes, a tunnel number and three optional values, and encodes
 * them as one fstru sequence, decodes them, and prints them as indented text. The two required
 * fields go first, followed by the optional ones under tags (2, 0), (2, 1) and (2, 2) in that
 * order, and deserialize expects exactly this order. A null optional field is left out of both the
 * encoding and the printed text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * the fstru class QAsnReverseLspAttr implementation.
 *
 */
public class QAsnReverseLspAttr implements FStruct {

    /**
     * -1 is also the value iTunnelID keeps if deserialize gets null for it.
     */
    public QAsnReverseLspAttr() {
        // fields of primitive types get initialized automatically
        iTunnelID = -1;
    }

    /**
     * Construct from another QAsnReverseLspAttr
     */
    public QAsnReverseLspAttr (QAsnReverseLspAttr source) {
        // copy all fields from source to this
        strPeerLsrID = new byte[source.strPeerLsrID.length];
        // The peer id bytes are copied into a fresh array, so the two objects do not share a
        // buffer. source.strPeerLsrID must be non-null, because its length is read.
        System.arraycopy(source.strPeerLsrID, 0, strPeerLsrID, 0, source.strPeerLsrID.length);
        iTunnelID = source.iTunnelID;
        // The two Integer fields are shared by reference, while the IPv6 bytes, when present, get
        // their own copy below.
        if (source.poCompOperMask != null)
            poCompOperMask = source.poCompOperMask;
        if (source.strIPv6PeerLsrID != null) {
            strIPv6PeerLsrID = new byte[source.strIPv6PeerLsrID.length];
            System.arraycopy(source.strIPv6PeerLsrID, 0, strIPv6PeerLsrID, 0,
                             source.strIPv6PeerLsrID.length);
        }
        if (source.poAddressType != null)
            poAddressType = source.poAddressType;
    }

    /**
     * Serializes the class QAsnReverseLspAttr
     *
     * @param enc  the encoder to use for the serialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void serialize (Encoder enc) throws FStruException {
        int    seq_nr;

        seq_nr = enc.serializeSequence();
        // !!! strPeerLsrID - serialize like OCTET STRING
        enc.serializeOctetString(strPeerLsrID);
        // !!! iTunnelID - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iTunnelID));
        // Each optional field is written only when non-null, and setNextImplicit first gives it
        // its own tag. deserialize checks that same tag with isNextOptional.
        if (poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // !!! poCompOperMask - serialize like INTEGER
            enc.serializeInteger(BigInteger.valueOf(((Integer)poCompOperMask).intValue()));
        }
        if (strIPv6PeerLsrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // !!! strIPv6PeerLsrID - serialize like OCTET STRING
            enc.serializeOctetString(strIPv6PeerLsrID);
        }
        if (poAddressType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // !!! poAddressType - serialize like INTEGER
            enc.serializeInteger(BigInteger.valueOf(((Integer)poAddressType).intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class QAsnReverseLspAttr
     *
     * @param dec  the decoder use for the deserialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void deserialize (Decoder dec) throws FStruException {
        int    seq_nr;
       
        seq_nr = dec.deserializeSequence();
        // !!! strPeerLsrID - deserialize like OCTET STRING
        strPeerLsrID = dec.deserializeOctetString();
        // !!! iTunnelID - deserialize like INTEGER
        BigInteger iTunnelIDValue = dec.deserializeInteger();
        // When the decoded value is null, iTunnelID keeps its previous value, which is -1 on a
        // fresh instance. A value outside int range is cut to its low 32 bits by intValue.
        if (null != iTunnelIDValue)
        {
            iTunnelID = iTunnelIDValue.intValue();
        }
        // An absent optional field is left untouched, so decoding into a reused object can keep an
        // old value instead of null.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is preset to 0, so a present value that decodes to null reads as 0.
            // poAddressType follows the same rule, but the IPv6 bytes get no such default.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // !!! poCompOperMask - deserialize like INTEGER
            BigInteger compOperMaskValue = dec.deserializeInteger();
            if (null != compOperMaskValue)
            {
                poCompOperMask = compOperMaskValue.intValue();
            }
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // !!! strIPv6PeerLsrID - deserialize like OCTET STRING
            strIPv6PeerLsrID = dec.deserializeOctetString();
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poAddressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            // !!! poAddressType - deserialize like INTEGER
            BigInteger addressTypeValue = dec.deserializeInteger();
            if (null != addressTypeValue)
            {
                poAddressType = addressTypeValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print to the given stream with the specified indentation.
     */
    public void print (PrintStream os, int indent) {
        int      ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strPeerLsrID = ");
        os.print(FStruFormat.convertToString(strPeerLsrID));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');
        // Each optional line is printed only for a non-null field. poAddressType, printed last,
        // ends without a comma.
        if (poCompOperMask != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(((Integer)poCompOperMask).toString());
            os.println(',');
        }
        if (strIPv6PeerLsrID != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strIPv6PeerLsrID = ");
            os.print(FStruFormat.convertToString(strIPv6PeerLsrID));
            os.println(',');
        }
        if (poAddressType != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poAddressType = ");
            os.print(((Integer)poAddressType).toString());
            os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Print to the given stream.
     */
    public void print (PrintStream os) {
        print(os, 0);
    }

    /**
     * To string
     */
    public String toString () {
        // print runs with indent 0 into an in-memory buffer, and the buffer is turned into a
        // String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public byte[]  strPeerLsrID;
    public int  iTunnelID = -1;
    public Integer poCompOperMask = null;
    public byte[]  strIPv6PeerLsrID = null;
    public Integer poAddressType = null;
}
