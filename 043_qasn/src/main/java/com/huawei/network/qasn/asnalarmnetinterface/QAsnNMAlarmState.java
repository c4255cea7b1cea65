/*
 * Carries one alarm's serial number and state as a two-field ASN.1 SEQUENCE, with encoding and
 * decoding through the Encoder/Decoder pair and an indented text dump. serialize and deserialize
 * handle the fields in the same order, serialID then alarmState, and each brackets them with the
 * number returned when the sequence was opened.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE implementation
 */

public class QAsnNMAlarmState implements FStruct {

    public BigInteger serialID;

    public int alarmState;

    public QAsnNMAlarmState() {
        // -1 marks a state not yet set; serialID gets no default and stays null.
        alarmState = -1;
    }

    public QAsnNMAlarmState(QAsnNMAlarmState arg) {
        // Sharing the reference is harmless because BigInteger is immutable.
        serialID = arg.serialID;
        alarmState = arg.alarmState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(serialID); // mandatory
        enc.serializeInteger(BigInteger.valueOf(alarmState)); // mandatory

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        serialID = dec.deserializeInteger(); // mandatory

        // A null result leaves alarmState unchanged; otherwise intValue keeps only the low 32
        // bits, so 2^32 + 5 becomes 5.
        BigInteger alarmStateValue = dec.deserializeInteger();
        if (null != alarmStateValue) {
            alarmState = alarmStateValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("serialID = ");
        // String.valueOf prints "null" when serialID was never set.
        os.print(String.valueOf(serialID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("alarmState = ");
        os.print(alarmState);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
