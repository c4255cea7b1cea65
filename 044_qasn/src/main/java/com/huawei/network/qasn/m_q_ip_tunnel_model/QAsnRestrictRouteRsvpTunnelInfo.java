/*
 * Holds a tunnel key, a hop list and an optional integer mask, and converts them to and from an
 * fstru sequence and an indented text form. serialize writes the two required members and then the
 * mask under tag (2, 0), but only when the mask is non-null. deserialize reads them back in that
 * same order, so the two methods must change together. print hands indent+2 to each member's own
 * print, and toString captures that output in memory.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * the fstru class QAsnRestrictRouteRsvpTunnelInfo implementation.
 *
 */
public class QAsnRestrictRouteRsvpTunnelInfo implements FStruct {

    /**
     * Both required members are created here so that deserialize can fill them in place and
     * serialize never meets a null member on a fresh object.
     */
    public QAsnRestrictRouteRsvpTunnelInfo() {
        tunnelKey         = new QAsnUniResID();
        lstRouteRestrict  = new QAsnExpathHopList();
    }

    /**
     * Construct from another QAsnRestrictRouteRsvpTunnelInfo
     */
    public QAsnRestrictRouteRsvpTunnelInfo (QAsnRestrictRouteRsvpTunnelInfo source) {
        // copy all fields from source to this
        tunnelKey = new QAsnUniResID(source.tunnelKey);
        // The key and the hop list are copied through their own copy constructors, while the
        // immutable Integer mask is shared by reference.
        lstRouteRestrict = new QAsnExpathHopList(source.lstRouteRestrict);
        if (source.poOperMask != null)
            poOperMask = source.poOperMask;
    }

    /**
     * Serializes the class QAsnRestrictRouteRsvpTunnelInfo
     *
     * @param enc  the encoder to use for the serialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void serialize (Encoder enc) throws FStruException {
        int    seq_nr;

        seq_nr = enc.serializeSequence();
        tunnelKey.serialize(enc);
        lstRouteRestrict.serialize(enc);
        if (poOperMask != null) {
            // The implicit tag (2, 0) marks the optional mask, and deserialize checks for the same
            // tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // !!! poOperMask - serialize like INTEGER
            enc.serializeInteger(BigInteger.valueOf(((Integer)poOperMask).intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class QAsnRestrictRouteRsvpTunnelInfo
     *
     * @param dec  the decoder use for the deserialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void deserialize (Decoder dec) throws FStruException {
        int    seq_nr;
       
        seq_nr = dec.deserializeSequence();
        tunnelKey.deserialize(dec);
        lstRouteRestrict.deserialize(dec);
        // The mask is read only when isNextOptional reports false for tag (2, 0). Otherwise the
        // field keeps its earlier value, so decoding into a reused instance does not reset it to
        // null.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is preset to 0, so a present mask that decodes to null ends up as 0 rather
            // than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // !!! poOperMask - deserialize like INTEGER
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue)
            {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                poOperMask = operMaskValue.intValue();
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
        os.print("tunnelKey = ");
        tunnelKey.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstRouteRestrict = ");
        lstRouteRestrict.print(os, indent+2);
        os.println(',');
        if (poOperMask != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(((Integer)poOperMask).toString());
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID  tunnelKey;
    public QAsnExpathHopList  lstRouteRestrict;
    public Integer poOperMask = null;
}
