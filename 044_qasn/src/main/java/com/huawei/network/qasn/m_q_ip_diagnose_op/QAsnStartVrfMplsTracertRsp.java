/*
 * Carries a test case ID and a QAsnSingleReturn result as an ASN.1 SEQUENCE. serialize and
 * deserialize handle the two fields in the same order through the fstru Encoder and Decoder, with
 * result encoding and decoding its own elements inside the outer sequence. print renders an
 * indented text form, and toString captures that form into a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnStartVrfMplsTracertRsp ASN.1 SEQUENCE.
 */
public class QAsnStartVrfMplsTracertRsp implements FStruct {
    public int testCaseID = -1;

    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnStartVrfMplsTracertRsp() {
    }

    /**
     * testCaseID is copied by value and result through QAsnSingleReturn's copy constructor, so the
     * two objects do not share result.
     */
    public QAsnStartVrfMplsTracertRsp(QAsnStartVrfMplsTracertRsp arg) {
        testCaseID = arg.testCaseID;
        result = new QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null integer leaves testCaseID at its previous value, which is -1 on a fresh object.
        // intValue wraps values outside int range.
        bi = dec.deserializeInteger();
        if (null != bi) {
            testCaseID = bi.intValue();
        }
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The result line ends with a newline but no comma because it is the last field. The closing
     * brace is indented by indent spaces, with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');
        {
            final int ii_max = indent + 2;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        {
            final int ii_max = indent;
            for (int ii = 0; ii < ii_max; ii++) {
                os.print(' ');
            }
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
