/*
 * Holds a port ID and a port type as two integers. It encodes, decodes, copies and prints them as
 * one two-field sequence.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanForwardPort implements FStruct {
    public BigInteger portID;
    public BigInteger portType;

    public QAsnVLanForwardPort() {
    }

    /**
     * Both BigIntegers are shared with arg, which is enough for a copy because BigInteger is
     * immutable.
     */
    public QAsnVLanForwardPort(QAsnVLanForwardPort arg) {
        portID = arg.portID;
        portType = arg.portType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // portID goes out before portType, and deserialize reads them back in that same order.
        enc.serializeInteger(portID);
        enc.serializeInteger(portType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portID = dec.deserializeInteger();
        portType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * portID is printed with a trailing comma and portType without one. With ind 4, the fields sit
     * six spaces in and the closing brace four. Both fields must be non-null.
     */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("portType = ");
        os.print(portType.toString());
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanForwardPort
