/*
 * Bundles an overall integer result, an optional QAsnErrInfoList and a QAsonOtnBulkErrList, and
 * encodes them as one sequence in that order. errList appears in the encoding only when non-null
 * and is identified by implicit tag (2, 0), which deserialize checks before reading it. cmdResult
 * is always written and is decoded into the list created by the constructor.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnBulkErrReturn implements FStruct {

    public int result;

    public QAsnErrInfoList errList;

    public QAsonOtnBulkErrList cmdResult;

    /**
     * cmdResult starts as an empty list because serialize, deserialize and print use it without a
     * null check.
     */
    public QAsonOtnBulkErrReturn() {
        result = -1;
        errList = null;
        cmdResult = new QAsonOtnBulkErrList();
    }

    public QAsonOtnBulkErrReturn(QAsonOtnBulkErrReturn arg) {
        result = arg.result;
        if (arg.errList != null) {
            errList = new QAsnErrInfoList(arg.errList);
        }
        // The copied cmdResult is a new list that shares arg's QAsonOtnBulkErr entries.
        cmdResult = new QAsonOtnBulkErrList(arg.cmdResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(result));
        if (errList != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 0)); /* implicit */
            errList.serialize(enc);
        }
        cmdResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            result = bi.intValue();
        }
        // Reads errList only when isNextOptional returns false for tag (2, 0); otherwise errList
        // keeps its value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 0))) {
            errList = new QAsnErrInfoList();
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 0)); /* implicit */
            errList.deserialize(dec);
        }
        // Appends to the existing cmdResult, so reusing one object for a second decode accumulates
        // entries.
        cmdResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        // errList is printed only when present, so a missing list leaves no line in the output.
        if (errList != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("errList = ");
            errList.print(os, indent + 2);
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("cmdResult = ");
        cmdResult.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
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
