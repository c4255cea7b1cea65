/*
 * Carries two integer values, a byte string and an optional integer mask, and encodes or decodes
 * them as one sequence in that order. The mask is written under an implicit tag built from 2 and
 * 0, and only when it is non-null. print renders the fields as indented text, turning the bytes
 * into text with a formatting helper, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortSpendByteClass implements FStruct {

    public int iFlagMode;
    public int iFlagValue;
    /**
     * The default constructor leaves this null. deserialize replaces it with whatever the decoder
     * returns.
     */
    public byte[] strFlagTrace;
    public Integer poCompOperMask;

    /**
     * The int fields start at -1 and keep that value if the decoder yields null for them.
     */
    public QAsnPortSpendByteClass() {
        iFlagMode = -1;
        iFlagValue = -1;
        poCompOperMask = null;
    }

    /**
     * strFlagTrace is copied into a new array of the same length, so later changes to either array
     * do not reach the other. The Integer mask is immutable, so its reference can be shared.
     */
    public QAsnPortSpendByteClass(QAsnPortSpendByteClass val) {
        iFlagMode = val.iFlagMode;
        iFlagValue = val.iFlagValue;
        strFlagTrace = new byte[val.strFlagTrace.length];
        System.arraycopy(val.strFlagTrace, 0,
                strFlagTrace, 0, val.strFlagTrace.length);
        if (val.poCompOperMask != null) {
            poCompOperMask = val.poCompOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iFlagMode));
        enc.serializeInteger(BigInteger.valueOf(iFlagValue));
        // The byte string sits between the two integers and the optional mask, and deserialize
        // reads it at the same point.
        enc.serializeOctetString(strFlagTrace);
        if (poCompOperMask != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            0));
            enc.serializeInteger(
                    BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            iFlagMode = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            iFlagValue = val.intValue();
        }
        strFlagTrace = dec.deserializeOctetString();
        // If isNextOptional returns false for the tag built from 2 and 0, the mask is preset to 0
        // and then overwritten by the decoded value. A null integer therefore still yields 0
        // rather than null.
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        0))) {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            0));
            val = dec.deserializeInteger();
            if (null != val) {
                poCompOperMask = val.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are printed at prefix+2 and the closing brace at prefix. The mask line appears only
     * when the mask is non-null.
     */
    public void print(PrintStream os, int prefix) {
        os.println("{ -- SEQUENCE --");
        int n;
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("iFlagMode = ");
        os.print(iFlagMode);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("iFlagValue = ");
        os.print(iFlagValue);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("strFlagTrace = ");
        os.print(FStruFormat.convertToString(strFlagTrace));
        os.println(',');
        if (poCompOperMask != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print's output is buffered in memory and flushed when the stream is closed. The bytes are
     * then converted to a string using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
