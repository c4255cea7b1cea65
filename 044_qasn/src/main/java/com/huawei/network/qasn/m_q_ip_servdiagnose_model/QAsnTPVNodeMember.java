/*
 * Carries three integers, peerVnodeid, member1 and member2, and writes them as one encoded
 * SEQUENCE in that fixed order. deserialize must read them back in the same order, so adding or
 * moving a field means changing both methods together. Each field starts at -1, and print puts the
 * fields one per line, indented two spaces past the caller's indent.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPVNodeMember implements FStruct {
    public QAsnTPVNodeMember() {}

    /**
     * All three fields are plain ints, so the new object shares nothing with arg.
     */
    public QAsnTPVNodeMember(QAsnTPVNodeMember arg) {
        peerVnodeid = arg.peerVnodeid;
        member1 = arg.member1;
        member2 = arg.member2;
    }

    /** public attributes */
    public int peerVnodeid = -1;
    public int member1 = -1;
    public int member2 = -1;

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign of the int, so a field still at -1 is encoded as the
        // signed integer -1.
        enc.serializeInteger(BigInteger.valueOf(peerVnodeid));
        enc.serializeInteger(BigInteger.valueOf(member1));
        enc.serializeInteger(BigInteger.valueOf(member2));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger peerVnodeidValue = dec.deserializeInteger();
        // A null result leaves the field at its current value, which is -1 on a freshly built
        // object; a decoded value outside int range is cut to its low 32 bits by intValue.
        if( null != peerVnodeidValue ) {
            peerVnodeid = peerVnodeidValue.intValue();
        }
        final BigInteger member1Value = dec.deserializeInteger();
        if( null != member1Value) {
            member1 = member1Value.intValue();
        }
        final BigInteger member2Value = dec.deserializeInteger();
        if( null != member2Value ) {
            member2 = member2Value.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("peerVnodeid = ");
        os.print(peerVnodeid);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("member1 = ");
        os.print(member1);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ++ii ) {
            os.print(' ');
        }
        os.print("member2 = ");
        os.print(member2);
        os.println();
        for ( int ii = 0; ii < indent; ++ii ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
