/*
 * Holds a list of cross-connection pairs, two integers and an optional byte string, and converts
 * them to and from the FStruct encoding and to indented text. serialize opens a sequence and
 * writes xcList, flag and procID, then taskFlag under an implicit tag only when it is non-null,
 * and closes the sequence. deserialize reads the same fields in the same order, so the two methods
 * must change together. print renders the fields as a nested block, and toString captures that
 * output as a string.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnActiveOTNXCNtf implements FStruct {


    public QAsnOTNXCPairList xcList =  new  QAsnOTNXCPairList();
    /**
     * Stays -1 when the decoder yields no integer, and serialize writes -1 if the field was never
     * assigned.
     */
    public int flag = -1;
    public int procID = -1;
    /**
     * Optional field: null leaves it out of both the encoding and the printed text.
     */
    public byte[] taskFlag = null;

    public QAsnActiveOTNXCNtf() {
    }

    /**
     * Gives this object its own list and byte array, so later edits to arg's list or bytes do not
     * reach it; a null taskFlag stays null.
     */
    public QAsnActiveOTNXCNtf(QAsnActiveOTNXCNtf arg) {
        // deep copy for xcList
        this.xcList = new QAsnOTNXCPairList(arg.xcList);
        this.flag = arg.flag;
        this.procID = arg.procID;
        if (arg.taskFlag != null) {
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.xcList.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf(this.flag) );
        enc.serializeInteger( BigInteger.valueOf(this.procID) );

        // Only a present taskFlag is written, and the implicit tag set just before it lets
        // deserialize detect whether the field was sent.
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.xcList.deserialize(dec);
        {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // intValue keeps only the low 32 bits, so a decoded value outside int range
                    // wraps; a null result leaves the field's current value.
                    this.flag = (int)bi.intValue();
                }
            }
        {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    this.procID = (int)bi.intValue();
                }
            }
        // taskFlag is read only when isNextOptional returns false for the same tag serialize used.
        // Otherwise the field keeps its current value, so decoding into a reused object can keep
        // an earlier taskFlag.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("xcList = ");
        this.xcList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("flag = ");
            os.print(this.flag);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("procID = ");
            os.print(this.procID);
        os.println(',');


        // An absent taskFlag is skipped entirely, and the block then closes right after the procID
        // line.
        if (null != this.taskFlag) {
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("taskFlag = ");
        os.print(FStruFormat.convertToString(this.taskFlag));
        os.println();
        }

        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer, closes the stream, and converts the bytes using the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
