/*
 * Holds a request with a list of test entries and two integer settings, and converts it to and
 * from an encoded sequence or indented text. Every field is mandatory. serialize writes
 * lstSmartTest, isDelete and poBestEffort in that order and deserialize reads them back
 * identically. The list is created in the constructor and decoded in place, while the two integers
 * default to -1 until set or decoded.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnSmartTestInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySmartTestDetailResultReq implements FStruct {
    public QAsnSmartTestInfoList lstSmartTest;
    public int isDelete;
    public int poBestEffort;

    public QAsnQuerySmartTestDetailResultReq() {
        // The list is built eagerly because serialize, deserialize, print and the copy constructor
        // use it without null checks.
        this.lstSmartTest = new QAsnSmartTestInfoList();
        this.isDelete = -1;
        this.poBestEffort = -1;
    }

    public QAsnQuerySmartTestDetailResultReq(
            QAsnQuerySmartTestDetailResultReq init) {
        // The list is copied through its own copy constructor rather than shared, so
        // init.lstSmartTest must be non-null.
        this.lstSmartTest = new QAsnSmartTestInfoList(init.lstSmartTest);
        this.isDelete = init.isDelete;
        this.poBestEffort = init.poBestEffort;
    }

    @Override
    public void serialize(Encoder enc) throws
            FStruException {
        int seq_nr = enc.serializeSequence();

        // The list's own encoding is nested inside this sequence before the two integers; the
        // order must match deserialize.
        this.lstSmartTest.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.isDelete));
        enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));

        enc.finishedBy(seq_nr);
    }//end_of_method_serialize

    @Override
    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();

        this.lstSmartTest.deserialize(dec);
        // The same BigInteger variable is reused for both integers. A null read leaves the
        // corresponding field at its prior value, e.g. -1.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) this.isDelete = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) this.poBestEffort = bi.intValue();

        dec.finishedBy(seq_nr);
    }//end_of_method_deserialize

    @Override
    public void print(PrintStream os, int ind) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("lstSmartTest = ");
            this.lstSmartTest.print(os, ind + 2);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("isDelete = ");
            os.print(this.isDelete);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print(this.poBestEffort);
            // poBestEffort is the last member and ends with a newline instead of a comma.
            os.println();
        }
        {
            int ii;
            for (ii = 0; ii < ind; ii++) os.print(' ');
            os.print('}');
        }
    }//end_of_method_print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory; close flushes the stream before the buffer is
     * converted to a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new
                ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
