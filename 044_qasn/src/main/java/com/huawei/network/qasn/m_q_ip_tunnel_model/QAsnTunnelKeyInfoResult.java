/*
 * Pairs a mandatory QAsnTunnelKeyInfo with an optional QAsnSingleReturn and converts the pair to
 * and from an encoded SEQUENCE. serialize always writes oTunnelKeyInfo first. It writes
 * poOperResult only when that field is non-null, under an implicit tag built from (2,0).
 * deserialize reads in the same order and uses that tag to decide whether poOperResult is present.
 * Both methods must keep that order and tag in step.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelKeyInfoResult implements FStruct {
    /**
     * oTunnelKeyInfo starts as an empty instance, so it is never null unless someone assigns null
     * to it. For poOperResult, null means absent.
     */
    public QAsnTunnelKeyInfo oTunnelKeyInfo = new QAsnTunnelKeyInfo();
    public QAsnSingleReturn  poOperResult = null;

    public QAsnTunnelKeyInfoResult() {
    }

    /**
     * The copy constructor rebuilds oTunnelKeyInfo through its own copy constructor. It creates
     * poOperResult only when the source has one, so an absent result stays null.
     */
    public QAsnTunnelKeyInfoResult(QAsnTunnelKeyInfoResult arg) {
        oTunnelKeyInfo = new QAsnTunnelKeyInfo(arg.oTunnelKeyInfo);
        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        oTunnelKeyInfo.serialize(enc);
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        oTunnelKeyInfo.deserialize(dec);
        // When isNextOptional reports false for tag (2,0), the result is treated as present: a
        // fresh QAsnSingleReturn is created and decoded under that implicit tag.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent + 2 ; ii++) {
            os.print(' ');
        }
        os.print("oTunnelKeyInfo = ");
        oTunnelKeyInfo.print(os, indent + 2);
        // The oTunnelKeyInfo line always ends with a comma, even when poOperResult is absent and
        // nothing follows it.
        os.println(',');
        if (poOperResult != null) {
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0 ; ii < indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
