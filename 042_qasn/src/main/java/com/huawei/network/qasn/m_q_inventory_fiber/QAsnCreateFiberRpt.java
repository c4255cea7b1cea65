/*
 * Carries userID, a fiber info list and an optional taskFlag byte string as one SEQUENCE. The
 * first two fields are always written. taskFlag is written only when it is non-null, under the
 * implicit tag built from (2, 0). On reading, taskFlag is taken only when isNextOptional returns
 * false for that same tag. print leaves out an absent taskFlag, and toString returns the printed
 * text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateFiberRpt implements FStruct {
    public int userID = -1;
    public QAsnFiberInfoList fiberInfoList;
    /**
     * null marks the field as absent, so it is then neither encoded nor printed.
     */
    public byte[] taskFlag = null;

    public QAsnCreateFiberRpt() {
        this.fiberInfoList = new QAsnFiberInfoList();
    }

    public QAsnCreateFiberRpt(QAsnCreateFiberRpt arg) {
        this.userID = arg.userID;
        this.fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
        // The bytes go into a fresh array, so later writes to arg's array do not show up in the
        // copy.
        if (null != arg.taskFlag) {
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.fiberInfoList.serialize(enc);
        if (null != this.taskFlag) {
            // This tag must equal the one deserialize tests with isNextOptional and
            // setNextImplicit; otherwise the two sides disagree on whether taskFlag is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.fiberInfoList.deserialize(dec);
        // When isNextOptional returns true, taskFlag keeps its earlier value, which is null on a
        // new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * An absent taskFlag prints no line for it. The fields then close with the fiberInfoList line,
     * which ends in a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("fiberInfoList = ");
        this.fiberInfoList.print(os, indent + 2);
        os.println(',');

        if (null != this.taskFlag) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
