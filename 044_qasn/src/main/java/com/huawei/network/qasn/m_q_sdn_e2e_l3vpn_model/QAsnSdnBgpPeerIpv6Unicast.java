/*
 * Wraps a nested QAsnSdnBgpPeerPgIpv6Unicast record and an optional integer operation mask as one
 * encoded sequence. serialize lets the nested record write itself first and then adds the mask
 * only when it is set; deserialize reads them back in that same order, so both methods must change
 * together. print writes the inner record's text one indent level deeper, and toString collects
 * that text into a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpPeerIpv6Unicast implements FStruct {
    public QAsnSdnBgpPeerPgIpv6Unicast oPeerPgIpv6Unicast;
    public BigInteger poOperMask = null;

    public QAsnSdnBgpPeerIpv6Unicast() {
        // Created here so that serialize, deserialize and print can call into it without a null
        // check; deserialize fills this instance in place.
        this.oPeerPgIpv6Unicast = new QAsnSdnBgpPeerPgIpv6Unicast();
    }

    public QAsnSdnBgpPeerIpv6Unicast(final QAsnSdnBgpPeerIpv6Unicast arg) {
        // Builds a new inner record through its copy constructor rather than pointing at the one
        // held by arg.
        this.oPeerPgIpv6Unicast = new QAsnSdnBgpPeerPgIpv6Unicast(arg.oPeerPgIpv6Unicast);
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
    }

    public void serialize(final Encoder enc)
            throws FStruException {
        final int seq_nr = enc.serializeSequence();
        // The nested record goes before the optional mask, and deserialize reads it in the same
        // position.
        this.oPeerPgIpv6Unicast.serialize(enc);
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.oPeerPgIpv6Unicast.deserialize(dec);
        // When the decoder reports the mask absent, poOperMask is left as it was, not reset to
        // null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oPeerPgIpv6Unicast = ");
        // The inner print starts on the same line as the label and indents its closing brace by
        // indent + 2; the comma and newline that follow belong to this record.
        this.oPeerPgIpv6Unicast.print(os, indent + 2);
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
