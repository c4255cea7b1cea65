/*
 * Pairs a network-element ID with an octet-string label as one SEQUENCE and moves it to and from
 * the fstru Encoder and Decoder in that fixed field order. Neither field is optional, so serialize
 * always writes both. print lists the two fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_um_q_dev_character_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Public class definition for the SEQUENCE QAsnDeviceAdaptLabel.
 */
public class QAsnDeviceAdaptLabel implements FStruct {

    /**
     * Keeps -1 if deserialize receives a null integer.
     */
    public int neID = -1;
    public byte[] devAdaptLabel;

    public QAsnDeviceAdaptLabel() {

    }

    /**
     * Reads arg.devAdaptLabel.length, so the source label must not be null. The bytes are copied
     * into a new array.
     */
    public QAsnDeviceAdaptLabel(QAsnDeviceAdaptLabel arg) {
        neID = arg.neID;
        devAdaptLabel = new byte[arg.devAdaptLabel.length];
        System.arraycopy(arg.devAdaptLabel, 0,
                devAdaptLabel, 0, arg.devAdaptLabel.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(devAdaptLabel);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits of a value outside the int range.
            neID = bi.intValue();
        }

        devAdaptLabel = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("devAdaptLabel = ");
        os.print(net.quarania.util.FStruFormat.convertToString(devAdaptLabel));
        // The last field ends with a bare newline rather than a comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
            new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing the stream flushes it before the bytes are turned into a string using the
        // platform default charset.
        ps.close();
        return baos.toString();
    }
}
