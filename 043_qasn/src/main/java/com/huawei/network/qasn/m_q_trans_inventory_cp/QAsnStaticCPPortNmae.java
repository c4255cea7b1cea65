/*
 * Pairs an integer CP type with a list of default port names and moves the pair in and out of an
 * encoded SEQUENCE through the Encoder and Decoder. serialize writes cpType and then the list, and
 * deserialize reads them in that same order, so the two methods must stay in step. print and
 * toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticCPPortNmae implements FStruct {

    public int cpType;

    public QAsnDefaultPortNmaeList portNameList;

    /**
     * cpType starts at -1 and keeps that value if the Decoder returns null for it. The list is
     * created here so deserialize can fill it in place.
     */
    public QAsnStaticCPPortNmae() {
        this.cpType = -1;
        this.portNameList = new QAsnDefaultPortNmaeList();
    }

    public QAsnStaticCPPortNmae(final QAsnStaticCPPortNmae arg) {
        this.cpType = arg.cpType;
        this.portNameList = new QAsnDefaultPortNmaeList(arg.portNameList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.cpType));
        this.portNameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a decoded 2147483648 (2^31) comes back as
        // -2147483648.
        final BigInteger tmp_cpType = dec.deserializeInteger();
        if (null != tmp_cpType) {
            this.cpType = tmp_cpType.intValue();
        }
        this.portNameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(this.cpType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portNameList = ");
        // The list prints its own braces and entries at indent + 2. A bare line break follows
        // because this is the last field.
        this.portNameList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
