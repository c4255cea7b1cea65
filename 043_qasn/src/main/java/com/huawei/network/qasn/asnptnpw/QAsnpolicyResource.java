/*
 * Holds one policy record of five int fields and a byte-array name, and converts it to and from
 * the encoder and decoder as one sequence. The sequence is five integers followed by one octet
 * string. deserialize reads the fields in the order serialize writes them, so the two must change
 * together. print renders a brace-delimited text form that toString captures into a String.
 * QAsnpolicyResourceList calls serialize, deserialize and print on each of its elements.
 */
package com.huawei.network.qasn.asnptnpw;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnpolicyResource implements FStruct {
    public int neID;
    public int policyType;
    public int policyID;
    public int labelsign;
    public int wfqID;
    public byte [] policyname;

    /**
     * Every int field starts at -1, and deserialize keeps that value for any integer the decoder
     * returns as null. policyname stays null until it is assigned or decoded.
     */
    public QAsnpolicyResource() {
        neID = -1;
        policyType = -1;
        policyID = -1;
        labelsign = -1;
        wfqID = -1;
    }

    /**
     * Copies the ints and gives this instance its own copy of the name bytes, so later writes into
     * arg.policyname do not show here. arg.policyname must be non-null, which a
     * default-constructed arg does not satisfy until its name is set.
     */
    public QAsnpolicyResource(QAsnpolicyResource arg) {
        neID = arg.neID;
        policyType = arg.policyType;
        policyID = arg.policyID;
        labelsign = arg.labelsign;
        wfqID = arg.wfqID;
        policyname = new byte[arg.policyname.length];
        System.arraycopy(arg.policyname, 0, policyname, 0, arg.policyname.length);
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        // The number returned here is passed back to finishedBy at the end, pairing the start and
        // end of this sequence.
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int exactly, so the default -1 is written as the integer
        // -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        enc.serializeInteger(java.math.BigInteger.valueOf(policyType));
        enc.serializeInteger(java.math.BigInteger.valueOf(policyID));
        enc.serializeInteger(java.math.BigInteger.valueOf(labelsign));
        enc.serializeInteger(java.math.BigInteger.valueOf(wfqID));
        enc.serializeOctetString(policyname);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger neIDValue = dec.deserializeInteger();
        // A null result leaves the field at its current value, which is -1 on a fresh instance.
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        }
        java.math.BigInteger policyTypeValue = dec.deserializeInteger();
        if (null != policyTypeValue) {
            policyType = policyTypeValue.intValue();
        }
        java.math.BigInteger policyIDValue = dec.deserializeInteger();
        if (null != policyIDValue) {
            policyID = policyIDValue.intValue();
        }
        java.math.BigInteger labelsignValue = dec.deserializeInteger();
        if (null != labelsignValue) {
            labelsign = labelsignValue.intValue();
        }
        java.math.BigInteger wfqIDValue = dec.deserializeInteger();
        if (null != wfqIDValue) {
            wfqID = wfqIDValue.intValue();
        }
        // Unlike the integers, the name is assigned without a null check, so whatever the decoder
        // returns replaces the old array.
        policyname = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening header on the caller's current line, then one line per field indented by
     * indent+2 spaces, with a comma after every field except the last. It then writes the closing
     * brace at indent spaces with no trailing newline, so a caller can append a comma. With indent
     * 0 on a fresh instance, the first field line is '  neID = -1,'.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("policyType = ");
        os.print(policyType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("policyID = ");
        os.print(policyID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("labelsign = ");
        os.print(labelsign);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wfqID = ");
        os.print(wfqID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("policyname = ");
        os.print(FStruFormat.convertToString(policyname));
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Collects print output through a PrintStream on a byte buffer. The bytes are turned back into
     * text with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
