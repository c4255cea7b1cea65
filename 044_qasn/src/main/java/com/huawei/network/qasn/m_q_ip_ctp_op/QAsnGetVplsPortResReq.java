/*
 * Carries a request with two mandatory integers and two optional ones, encoding them as one
 * sequence in which an optional member appears only when its field is non-null. serialize writes
 * userID and neID, then each present optional value under its own implicit tag. deserialize
 * mirrors that order, asking the decoder per tag whether the element is there before reading it. A
 * null selectType or tagLabel therefore means absent on the wire, and print leaves such fields out
 * of the text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPortResReq
implements FStruct {
    public int userID = -1;
    public int neID = -1;
    /**
     * Null means the optional element is left out of the encoding; the value is kept as a
     * BigInteger, so an integer of any size survives a round trip.
     */
    public BigInteger selectType = null;
    public Integer tagLabel = null;

    public QAsnGetVplsPortResReq() {
    }

    /**
     * BigInteger and Integer are immutable, so sharing the argument's references is enough for an
     * independent copy.
     */
    public QAsnGetVplsPortResReq(QAsnGetVplsPortResReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        if (arg.selectType != null) {
            this.selectType = arg.selectType;
        }
        if (arg.tagLabel != null) {
            this.tagLabel = arg.tagLabel;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (this.selectType != null) {
            // setNextImplicit must come directly before the write it applies to, so the integer
            // goes out under tag (2, 0) and the decoder can tell it from the element under tag (2,
            // 1).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.selectType);
        }
        if (this.tagLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.tagLabel));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.neID = bi1.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.selectType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that, when the element is present but the decoder yields no integer,
            // tagLabel ends as 0 rather than null and print still shows it.
            this.tagLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.tagLabel = bi2.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if (this.selectType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("selectType = ");
            os.print(this.selectType.toString());
            os.println(',');
        }
        if (this.tagLabel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("tagLabel = ");
            os.print(this.tagLabel.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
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
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
