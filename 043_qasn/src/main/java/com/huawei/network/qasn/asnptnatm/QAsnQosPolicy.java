/*
 * Pairs an integer ID with a name held as raw bytes. It converts both to and from an Encoder or
 * Decoder as one sequence, ID first, and renders them as indented text through print and toString.
 */
package com.huawei.network.qasn.asnptnatm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosPolicy implements FStruct {

    public int id = -1;
    /**
     * name has no default and stays null until it is set or decoded.
     */
    public byte[] name;

    public QAsnQosPolicy() {
    }

    public QAsnQosPolicy(QAsnQosPolicy arg) {
        id = arg.id;
        // arg.name must be non-null, otherwise this line throws NullPointerException. The bytes
        // are copied so the two objects do not share the array.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(id));
        enc.serializeOctetString(name);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // A null integer from the decoder leaves id at its current value, which is -1 for
                // a new object. A value beyond the int range keeps only its low 32 bits.
                id = bi.intValue();
            }
        }
        name = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("id = ");
        os.print(this.id);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("name = ");
        os.print((net.quarania.util.FStruFormat.convertToString(name)));
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
