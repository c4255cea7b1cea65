/*
 * Holds two byte-array names, a test suite and a test case, and moves them to and from an encoded
 * sequence through the FStruct encoder and decoder. serialize and deserialize handle the two octet
 * strings in the same order, suite name first, because the decoder reads them back by position.
 * print renders the pair as an indented text block, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** An ASN.1 sequence-type. */
public class QAsnDiagTestCaseIndex implements FStruct {

    public byte[] strTestSuiteName;
    public byte[] strTestCaseName;

    public QAsnDiagTestCaseIndex() {}

    public QAsnDiagTestCaseIndex(QAsnDiagTestCaseIndex arg) {
        // Each array is newly allocated and filled, so later changes to arg's bytes do not show
        // here; a null array in arg throws NullPointerException.
        strTestSuiteName = new byte[arg.strTestSuiteName.length];
        System.arraycopy(arg.strTestSuiteName, 0, strTestSuiteName, 0, arg.strTestSuiteName.length);
        strTestCaseName = new byte[arg.strTestCaseName.length];
        System.arraycopy(arg.strTestCaseName, 0, strTestCaseName, 0, arg.strTestCaseName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is passed to finishedBy to close that
        // same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestSuiteName);
        enc.serializeOctetString(strTestCaseName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTestSuiteName = dec.deserializeOctetString();
        strTestCaseName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // SEQUENCE

        os.println("{ -- SEQUENCE --");

        // strTestSuiteName
        int ii;
        // Fields sit two spaces deeper than the given indent, so with indent 4 each field line
        // starts with six spaces. The closing brace gets four spaces and no newline, which leaves
        // the caller to end the line.
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strTestSuiteName = ");
        os.print(FStruFormat.convertToString(strTestSuiteName));
        os.println(',');
        // strTestCaseName
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strTestCaseName = ");
        os.print(FStruFormat.convertToString(strTestCaseName));
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
