/*
 * Carries the outcome of one operation as a success flag, an optional integer code and optional
 * byte text, and converts it to and from an Encoder/Decoder stream and a text form. serialize
 * writes the flag first, then each non-null optional field under its own implicit tag. deserialize
 * reads them in the same order, so the two methods must stay in step. toString returns the output
 * of print.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSingleReturn implements FStruct {
    /**
     * The flag is always written and read, so it has no absent state; it starts false.
     */
    public boolean isSuccess;
    public Integer retCode = null;
    public byte[] reason = null;

    public QAsnSingleReturn() {
    }

    /**
     * retCode shares the immutable Integer, while reason gets its own copy of the bytes.
     */
    public QAsnSingleReturn(QAsnSingleReturn other) {
        isSuccess = other.isSuccess;
        if (null != other.retCode) {
            retCode = other.retCode;
        }
        if (null != other.reason) {
            reason = new byte[other.reason.length];
            System.arraycopy(other.reason, 0, reason, 0, other.reason.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeBoolean(this.isSuccess);
        // The second argument to buildTag, 0 here and 1 for reason, must equal the one checked in
        // deserialize, or the optional fields will not be matched.
        if (null != this.retCode) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.retCode));
        }
        if (null != this.reason) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.reason);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        seq_nr = dec.deserializeSequence();
        this.isSuccess = dec.deserializeBoolean();

        // retCode is preset to 0 so that a null from the decoder leaves 0; a missing element
        // leaves retCode as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.retCode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.retCode = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.reason = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For example, isSuccess true, retCode 5 and no reason at indent 0 print "{ -- SEQUENCE --", "
     * isSuccess = true,", "  retCode = 5," and then "}". The reason line, when present, ends
     * without a comma.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("isSuccess = ");
        os.print(this.isSuccess);
        os.println(',');
        if (null != this.retCode) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("retCode = ");
            os.print(this.retCode.toString());
            os.println(',');
        }
        if (null != this.reason) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("reason = ");
            os.print(FStruFormat.convertToString(this.reason));
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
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
