/*
 * Pairs one peer record, peerPgIpv4Unicast, with three optional members, and converts them to and
 * from a SEQUENCE. The peer record always comes first in the encoding. poOperMask, poExAttrList
 * and poOperResult are written only when non-null, each under a distinct implicit tag built from
 * (2, 0), (2, 1) and (2, 2), and deserialize checks for those tags in the same order. The nullness
 * of each optional field therefore mirrors its presence in the encoding, and print lists only the
 * members that are set.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPeerIpv4Unicast
        implements FStruct {

    public QAsnBgpPeerPgIpv4Unicast peerPgIpv4Unicast
            = new QAsnBgpPeerPgIpv4Unicast();
    /**
     * Null marks the member as absent; a boxed Integer is used so that no int value has to be
     * reserved for this.
     */
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnSingleReturn poOperResult = null;

    public QAsnBgpPeerIpv4Unicast() {
    }

    /**
     * The Integer mask is immutable, so sharing it is enough; the other members are rebuilt with
     * their copy constructors. arg.peerPgIpv4Unicast must be non-null because it is copied without
     * a check.
     */
    public QAsnBgpPeerIpv4Unicast(QAsnBgpPeerIpv4Unicast arg) {
        this.peerPgIpv4Unicast =
                new QAsnBgpPeerPgIpv4Unicast(arg.peerPgIpv4Unicast);
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        peerPgIpv4Unicast.serialize(enc);
        // Tag numbers 0, 1 and 2 stay distinct, so any subset of the three optional members can be
        // written and still be told apart on decode.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            poExAttrList.serialize(enc);
        }
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    2));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        peerPgIpv4Unicast.deserialize(dec);

        // The mask is set to 0 before decoding, so a present tag whose integer comes back null
        // leaves 0, not null; a decoded value such as 3 overwrites the 0.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,
                1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                    1));
            poExAttrList.deserialize(dec);
        }
        // Absent tags leave their fields untouched, so a fresh object keeps null for each one.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                2))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,
                    2));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Output layout: the header, then peerPgIpv4Unicast with a trailing comma at indent + 2, then
     * each set optional member at the same indent, and the closing brace at indent with no newline
     * after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("peerPgIpv4Unicast = ");
        peerPgIpv4Unicast.print(os, indent + 2);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Returns the indent-0 print output, collected in a byte buffer that close flushes before it
     * is converted with the default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
