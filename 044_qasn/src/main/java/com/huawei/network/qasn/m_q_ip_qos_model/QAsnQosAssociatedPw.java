/*
 * Holds a four-integer associated-pseudowire record, encodes and decodes it as one fstru sequence,
 * and prints it as indented text. serialize and deserialize handle iSignalType, iPWType,
 * iDirection and iActDirection in the same fixed order, so reordering one side without the other
 * breaks decoding. All fields are mandatory and start at -1.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAssociatedPw implements FStruct {

    public int iSignalType = -1;

    public int iPWType = -1;

    public int iDirection = -1;

    public int iActDirection = -1;

    public QAsnQosAssociatedPw() {
    }

    /**
     * Copies field by field; every field is a primitive, so the two objects share nothing.
     */
    public QAsnQosAssociatedPw(QAsnQosAssociatedPw arg) {
        this.iSignalType = arg.iSignalType;
        this.iPWType = arg.iPWType;
        this.iDirection = arg.iDirection;
        this.iActDirection = arg.iActDirection;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iSignalType));
        enc.serializeInteger(BigInteger.valueOf(this.iPWType));
        enc.serializeInteger(BigInteger.valueOf(this.iDirection));
        enc.serializeInteger(BigInteger.valueOf(this.iActDirection));
        enc.finishedBy(seq_nr);
    }

    /**
     * Each value is taken only when the decoder returns a non-null integer; otherwise the field
     * keeps its previous value, -1 on a fresh object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iSignalType = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.iPWType = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.iDirection = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.iActDirection = bi3.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and default fields, the output is the line '{ -- SEQUENCE --', then '
     * iSignalType = -1,' and so on, ending with '  iActDirection = -1' and '}' with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSignalType = ");
        os.print(this.iSignalType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPWType = ");
        os.print(this.iPWType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(this.iDirection);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iActDirection = ");
        os.print(this.iActDirection);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print into an in-memory buffer; both the PrintStream and baos.toString use
     * the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
