/*
 * Encodes and decodes a request made of a list of smart test entries and an optional best-effort
 * integer, inside one sequence. The list comes first in both serialize and deserialize. The
 * optional integer follows under an implicit tag built from (2, 0), written only when it is
 * non-null and read only when the decoder does not report that tag as optional. print writes an
 * indented text form, and toString returns it as a string.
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

public class QAsnStartSmartTestReq implements FStruct {

    /**
     * Created empty so that deserialize fills it in place.
     */
    public QAsnSmartTestInfoList lstSmartTest = new QAsnSmartTestInfoList();
    /**
     * Null leaves the member out of the encoding and out of the printed form.
     */
    public Integer poBestEffort = null;

    public QAsnStartSmartTestReq() {
    }


    /**
     * The list is copied through its own copy constructor; the Integer reference can be shared
     * because Integer is immutable.
     */
    public QAsnStartSmartTestReq(QAsnStartSmartTestReq arg) {
        lstSmartTest = new QAsnSmartTestInfoList(arg.lstSmartTest);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSmartTest.serialize(enc);
        if (poBestEffort != null) {
            // Uses the same tag that deserialize expects, so both must be changed together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSmartTest.deserialize(dec);
        // If the member is absent, poBestEffort is not reset and keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first so the field is non-null even when the decoder returns no integer; a
            // decoded value such as 2^32 + 3 is cut to its low 32 bits, giving 3.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poBestEffort = bi.intValue();
                }
            }
        }

        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lstSmartTest = ");
        lstSmartTest.print(os, indent + 2);
        os.println(',');

        // The indentation before the closing brace is printed whether or not this member is
        // present.
        if (poBestEffort != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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


};
