/*
 * Pairs a QAsnTTPIndex with a direction value as a two-field ASN.1 SEQUENCE, which is encoded,
 * decoded and printed through the FStruct methods. serialize writes tpInfo then almDir between a
 * serializeSequence call and finishedBy with its returned number. deserialize reads in the same
 * order, so the two methods must change together.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE implementation
 */

public class QAsnTPFault implements FStruct {

    public QAsnTTPIndex tpInfo;

    public int almDir;

    public QAsnTPFault() {
        tpInfo = new QAsnTTPIndex();
        // -1 marks an unset direction and is what gets encoded if nothing assigns almDir.
        almDir = -1;
    }

    public QAsnTPFault(QAsnTPFault arg) {
        // tpInfo is rebuilt through QAsnTTPIndex's copy constructor, so the new fault holds its
        // own QAsnTTPIndex object.
        tpInfo = new QAsnTTPIndex(arg.tpInfo);
        almDir = arg.almDir;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        tpInfo.serialize(enc); // mandatory
        enc.serializeInteger(BigInteger.valueOf(almDir)); // mandatory

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decodes into the index made by the constructor, so tpInfo must not be null here.
        tpInfo.deserialize(dec); // mandatory

        BigInteger almDirValue = dec.deserializeInteger();
        // A missing integer leaves almDir at its prior value; intValue drops any bits above the
        // low 32.
        if (null != almDirValue) {
            almDir = almDirValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tpInfo = ");
        tpInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("almDir = ");
        os.print(almDir);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
