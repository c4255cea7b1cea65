/*
 * Holds one record with two required integers, an optional integer and an optional byte string,
 * encoded as a sequence in that order. The optional members use implicit tags (2, 0) and (2, 1).
 * Absent optional members are null and are neither written nor printed. deserialize must read in
 * the same order serialize writes, and the copy constructor gives the copy its own byte array.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPHBDisable implements FStruct {
    /**
     * Required members default to -1. That value is encoded if they are never set, and it survives
     * decoding when the decoder returns no integer.
     */
    public int phbType = -1;
    public int qosPHBDisable = -1;
    public Integer poOperMask = null;
    public byte[] postrDsName = null;

    public QAsnPHBDisable() {
    }

    /**
     * The byte array is copied, so later changes to either object's array do not reach the other;
     * the Integer is immutable and can be shared.
     */
    public QAsnPHBDisable(QAsnPHBDisable arg) {
        this.phbType = arg.phbType;
        this.qosPHBDisable = arg.qosPHBDisable;
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.postrDsName != null) {
            this.postrDsName = new byte[arg.postrDsName.length];
            System.arraycopy(arg.postrDsName, 0, this.postrDsName, 0, arg.postrDsName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        {
            // Required integers are written with no tag override, unlike the optional members
            // below.
            enc.serializeInteger(BigInteger.valueOf(this.phbType));
        }
        {
            enc.serializeInteger(BigInteger.valueOf(this.qosPHBDisable));
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.postrDsName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.postrDsName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded value outside the int range
                // wraps; for example, 2147483648 becomes -2147483648.
                this.phbType = bi.intValue();
            }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.qosPHBDisable = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 marks the member as present even if deserializeInteger returns
            // null.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperMask = bi.intValue();
            }
        }
        // Read only when isNextOptional returns false for tag (2, 1); otherwise the field keeps
        // its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.postrDsName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phbType = ");
        os.print(this.phbType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("qosPHBDisable = ");
        os.print(this.qosPHBDisable);
        os.println(',');
        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.postrDsName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrDsName = ");
            os.print(FStruFormat.convertToString(this.postrDsName));
            // postrDsName is the last member, so it has no trailing comma. If it is absent, the
            // poOperMask line keeps its comma before the closing brace.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
