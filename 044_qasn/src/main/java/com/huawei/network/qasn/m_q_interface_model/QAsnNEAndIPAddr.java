/*
 * Pairs an integer id with an address byte array and encodes them as a two-field sequence in that
 * fixed order, with no optional fields. print and toString render the pair as indented text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEAndIPAddr implements FStruct {
    /**
     * -1 means the id is not yet set. deserialize keeps it if the decoder yields null for the
     * integer.
     */
    public int neID = -1;
    public byte[] ipAddress;

    public QAsnNEAndIPAddr() {
    }

    /**
     * Copies the id and makes a separate copy of the address bytes. arg.ipAddress must be non-null
     * here.
     */
    public QAsnNEAndIPAddr(QAsnNEAndIPAddr arg) {
        neID = arg.neID;
        ipAddress = new byte[arg.ipAddress.length];
        System.arraycopy(arg.ipAddress, 0, ipAddress, 0, arg.ipAddress.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        // ipAddress is written unconditionally, with no presence check or tag, so it should be set
        // before encoding.
        enc.serializeOctetString(ipAddress);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmpValue;
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits of the decoded number.
        if (null != (tmpValue = dec.deserializeInteger())) {
            neID = tmpValue.intValue();
        }
        ipAddress = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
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
        os.print("ipAddress = ");
        os.print(FStruFormat.convertToString(ipAddress));
        // The last field ends with a plain newline, so no comma precedes the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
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
