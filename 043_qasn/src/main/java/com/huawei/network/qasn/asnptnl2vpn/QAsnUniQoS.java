/*
 * Holds eight integer settings and encodes them as one sequence in which every field is mandatory,
 * so all eight are written even while still at their -1 start value. deserialize reads them in the
 * order serialize writes them, leaving a field unchanged when the decoder returns no value. print
 * lists the fields one per line in that same order. Changing the field set means editing the copy
 * constructor, both coding methods and print together.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUniQoS implements FStruct {

    public int enable = -1;

    public int cir = -1;

    public int cbs = -1;

    public int pir = -1;

    public int pbs = -1;

    public int dftCos = -1;

    public int policyID = -1;

    public int dftColor = -1;

    public QAsnUniQoS() {
    }

    /**
     * Copies field by field; since every field is an int, the copy shares nothing with arg.
     */
    public QAsnUniQoS(QAsnUniQoS arg) {

        enable = arg.enable;
        cir = arg.cir;
        cbs = arg.cbs;
        pir = arg.pir;
        pbs = arg.pbs;
        dftCos = arg.dftCos;
        policyID = arg.policyID;
        dftColor = arg.dftColor;
    }

    public void serialize(Encoder enc) throws FStruException {

        // The handle from serializeSequence is handed back to finishedBy after dftColor, and all
        // eight fields must be written between those two calls.
        int seq_nr = enc.serializeSequence();
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(enable));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(cir));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(cbs));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(pir));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(pbs));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(dftCos));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(policyID));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(dftColor));

        enc.finishedBy(seq_nr);
    }

    /**
     * Position alone identifies each integer, since no tags are checked here. Swapping two reads
     * without the same swap in serialize would put, for example, the cbs value into cir.
     */
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmpBigInt;
        int seq_nr = dec.deserializeSequence();
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            // intValue keeps only the low 32 bits, so an encoded 2^32 + 5 arrives as 5; a null
            // result keeps the current value.
            enable = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            cir = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            cbs = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            pir = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            pbs = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            dftCos = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            policyID = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            dftColor = tmpBigInt.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every line but dftColor ends with a comma, and the closing brace gets no newline, so an
     * enclosing print can add its own separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(enable);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cir = ");
        os.print(cir);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cbs = ");
        os.print(cbs);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pir = ");
        os.print(pir);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pbs = ");
        os.print(pbs);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dftCos = ");
        os.print(dftCos);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("policyID = ");
        os.print(policyID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dftColor = ");
        os.print(dftColor);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Rendition of the type in string format.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
