/*
 * Builds a request carrying two integer IDs, a list of QAsnCreateMPInfo entries and an optional
 * byte flag, encoded as one fstru SEQUENCE in that field order. neID, slotID and mpList are always
 * written. taskFlag is written only when non-null, under an implicit tag, and is read back only
 * when isNextOptional for that same tag returns false.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateMPReq implements FStruct {

    public int neID = -1;
    public int slotID = -1;
    /**
     * Starts as an empty list so deserialize can append into it directly. A null here would make
     * serialize and print throw a NullPointerException.
     */
    public QAsnCreateMPInfoList mpList = new QAsnCreateMPInfoList();
    /**
     * Null means the optional element is absent: serialize skips it and print omits its line.
     */
    public byte[] taskFlag = null;

    // Default Constructor
    public QAsnCreateMPReq() {
    }

    // Copy Constructor
    public QAsnCreateMPReq(QAsnCreateMPReq values) {
        this.neID = values.neID;

        this.slotID = values.slotID;

        // mpList gets a new list object that shares its entries with the source. taskFlag below is
        // copied into a new array, so the two requests never share bytes.
        this.mpList = new QAsnCreateMPInfoList(values.mpList);

        if (values.taskFlag != null) {
            this.taskFlag = new byte[values.taskFlag.length];
            System.arraycopy(values.taskFlag, 0, this.taskFlag, 0,
                    values.taskFlag.length);
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int intX = encoder.serializeSequence();
        encoder.serializeInteger(BigInteger.valueOf(this.neID));
        encoder.serializeInteger(BigInteger.valueOf(this.slotID));
        this.mpList.serialize(encoder);
        if (this.taskFlag != null) {
            // The implicit tag must be set immediately before the octet string write so that it
            // applies to that element. deserialize builds the same tag with buildTag(2, 0), and
            // the two must change together.
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeOctetString(this.taskFlag);
        }
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int intX = decoder.deserializeSequence();
        BigInteger bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.neID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.slotID = bigTmp.intValue();
        }
        this.mpList.deserialize(decoder);
        // When isNextOptional returns true, the flag is not read and taskFlag keeps its current
        // value, which is null on a freshly built request.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = decoder.deserializeOctetString();
        }
        decoder.finishedBy(intX);
    }

    public void print(PrintStream mypstream, int deep) {
        mypstream.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("neID");
        mypstream.print(" = ");
        mypstream.print(this.neID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("slotID");
        mypstream.print(" = ");
        mypstream.print(this.slotID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mpList");
        mypstream.print(" = ");
        this.mpList.print(mypstream, deep + 2);
        mypstream.println(',');
        if (this.taskFlag != null) {
            for (int ii = 0; ii < deep + 2; ii++) {
                mypstream.print(' ');
            }
            mypstream.print("taskFlag");
            mypstream.print(" = ");
            mypstream.print(FStruFormat.convertToString(this.taskFlag));
            mypstream.println();
        }
        for (int ii = 0; ii < deep; ii++) {
            mypstream.print(' ');
        }
        mypstream.print('}');
    }

    public void print(PrintStream mypstream) {
        print(mypstream, 0);
    }

    public String toString() {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bas);
        this.print(ps);
        ps.close();
        return bas.toString();
    }
}
;
