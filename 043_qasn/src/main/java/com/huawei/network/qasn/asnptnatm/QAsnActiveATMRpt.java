/*
 * Carries an optional byte-array taskFlag, a QAtmPwe3ServiceACList and an int activeState, encoded
 * as one SEQUENCE and decoded in the same order. taskFlag is written under an implicit tag only
 * when it is non-null. It is read only when isNextOptional returns false for that same tag. print
 * leaves out the taskFlag line when the field is null.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnActiveATMRpt implements FStruct {

    public byte[] taskFlag; 
    public QAtmPwe3ServiceACList serviceACList; 
    public int activeState;

    /**
     * taskFlag starts null, so serialize leaves it out unless a caller sets it. serviceACList is
     * created up front so it can decode and print in place.
     */
    public QAsnActiveATMRpt() {
        taskFlag = null;
        serviceACList = new QAtmPwe3ServiceACList();
        activeState = -1;
    }

    /**
     * A present taskFlag is copied into a new array, so later edits to arg's bytes do not reach
     * this object. A null taskFlag stays null.
     */
    public QAsnActiveATMRpt(QAsnActiveATMRpt arg) {
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        serviceACList = new QAtmPwe3ServiceACList(arg.serviceACList);
        activeState = arg.activeState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (taskFlag != null) {
            // The tag is set immediately before the octet string it belongs to. deserialize checks
            // for the same tag, so the two values must stay equal.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        serviceACList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(activeState));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional returns true, nothing is read and taskFlag keeps its current value,
        // which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        serviceACList.deserialize(dec);
        BigInteger bi;
        // A null result keeps activeState unchanged; larger values are cut to their low 32 bits by
        // intValue.
        if (null != (bi = dec.deserializeInteger()))
            activeState = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        // With no taskFlag there is no line for it, so serviceACList becomes the first printed
        // field.
        if (taskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("serviceACList = ");
        serviceACList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("activeState = ");
        os.print(activeState);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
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
