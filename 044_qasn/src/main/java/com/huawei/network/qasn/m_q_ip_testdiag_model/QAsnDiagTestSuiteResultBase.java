/*
 * Holds one test suite's execution record (begin time, suite name, end time and result code) and
 * encodes it as a sequence of three integers around one octet string. The integers go out as
 * BigInteger values and come back narrowed to int. The four fields are written and read in one
 * fixed order that both methods keep in step. print lays the fields out as an indented block, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** An ASN.1 sequence-type. */
public class QAsnDiagTestSuiteResultBase implements FStruct {

    /**
     * Each int field starts at -1 and keeps that value when deserialize gets no integer back for
     * it.
     */
    public int iExecBeginTime = -1;
    public byte[] strTestSuiteName;
    public int iExecEndTime = -1;
    public int iExecutedResult = -1;

    public QAsnDiagTestSuiteResultBase() {}

    /**
     * Integers are copied by value and the name array is freshly allocated; a null name in arg
     * throws NullPointerException.
     */
    public QAsnDiagTestSuiteResultBase(QAsnDiagTestSuiteResultBase arg) {
        iExecBeginTime = arg.iExecBeginTime;
        strTestSuiteName = new byte[arg.strTestSuiteName.length];
        System.arraycopy(arg.strTestSuiteName, 0, strTestSuiteName, 0, arg.strTestSuiteName.length);
        iExecEndTime = arg.iExecEndTime;
        iExecutedResult = arg.iExecutedResult;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order here (begin time, name, end time, result) has to match deserialize field for
        // field.
        enc.serializeInteger(BigInteger.valueOf(iExecBeginTime));
        enc.serializeOctetString(strTestSuiteName);
        enc.serializeInteger(BigInteger.valueOf(iExecEndTime));
        enc.serializeInteger(BigInteger.valueOf(iExecutedResult));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
            if (null != bi) iExecBeginTime = bi.intValue();
        }
        strTestSuiteName = dec.deserializeOctetString();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) iExecEndTime = bi.intValue();
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) iExecutedResult = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // SEQUENCE

        os.println("{ -- SEQUENCE --");

        // iExecBeginTime
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iExecBeginTime = ");
        os.print(iExecBeginTime);
        os.println(',');
        // strTestSuiteName
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strTestSuiteName = ");
        os.print(FStruFormat.convertToString(strTestSuiteName));
        os.println(',');
        // iExecEndTime
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iExecEndTime = ");
        os.print(iExecEndTime);
        os.println(',');
        // iExecutedResult
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iExecutedResult = ");
        os.print(iExecutedResult);
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The print output is captured in memory. Closing the stream flushes it before the bytes are
     * turned into a string with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
