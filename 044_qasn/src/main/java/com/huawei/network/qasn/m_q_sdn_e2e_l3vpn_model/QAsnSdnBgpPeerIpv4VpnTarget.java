/*
 * Holds one record made of a required integer and an optional integer operation mask, and writes
 * it to or reads it from an encoded sequence through the Encoder or Decoder passed in. serialize
 * and deserialize must visit the fields in the same order and use the same tag for the mask, or a
 * round trip will not line up. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpPeerIpv4VpnTarget implements FStruct {
    /**
     * Required: serialize writes it and print calls its toString whether or not it is set, so it
     * must be non-null before either is called.
     */
    public BigInteger iPeerAddrEnable;
    /**
     * Null means absent: serialize leaves it out and print skips its line.
     */
    public BigInteger poOperMask = null;

    public QAsnSdnBgpPeerIpv4VpnTarget() {
    }

    /**
     * BigInteger is immutable, so copying the references is enough to give an independent record.
     */
    public QAsnSdnBgpPeerIpv4VpnTarget(final QAsnSdnBgpPeerIpv4VpnTarget arg) {
        this.iPeerAddrEnable = arg.iPeerAddrEnable;
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iPeerAddrEnable);
        if (this.poOperMask != null) {
            // The implicit tag applies only to the next value written, so it must be set right
            // before serializeInteger, and it must match the tag that deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.iPeerAddrEnable = dec.deserializeInteger();
        // The mask is read only when the decoder does not report it absent for this tag; otherwise
        // poOperMask keeps whatever value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        // With indent 0, iPeerAddrEnable 1 and poOperMask 5, the output is "{ -- SEQUENCE --", "
        // iPeerAddrEnable = 1,", "  poOperMask = 5", then "}" with no newline after it.
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iPeerAddrEnable = ");
        os.print(this.iPeerAddrEnable.toString());
        os.println(',');
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
