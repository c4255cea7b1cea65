/*
 * Holds the clockObjFDN bytes and the priority of one clock object, and converts them to and from
 * an encoded SEQUENCE through the fstru Encoder and Decoder. serialize writes the octet string and
 * then the integer, and deserialize must read them back in that same order. print renders a text
 * form, and toString sends print into an in-memory buffer and returns the result.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 时钟实体优先级
 * 
 */
public class ClockPriorityObj implements FStruct {
    // 时钟对象FDN
    public byte[] clockObjFDN;
    // 优先级
    public int priority = -1;

    public ClockPriorityObj() {}

    /**
     * Copies the bytes into a new array, so later changes to arg's array do not reach this object.
     */
    public ClockPriorityObj(ClockPriorityObj arg) {
        clockObjFDN = new byte[arg.clockObjFDN.length];
        System.arraycopy(arg.clockObjFDN, 0, this.clockObjFDN, 0,
                arg.clockObjFDN.length);
        priority = arg.priority;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy once every field is written, which
        // closes the SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(clockObjFDN);
        enc.serializeInteger(BigInteger.valueOf(priority));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        clockObjFDN = dec.deserializeOctetString();
        // A null result leaves priority unchanged, which is -1 on a new object. intValue keeps
        // only the low 32 bits, so 2^32 + 7 becomes 7.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            priority = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and priority 3, the output is a header line, then two field lines indented by
     * two spaces, then a closing brace with no line end after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockObjFDN = ");
        os.print(FStruFormat.convertToString(clockObjFDN));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("priority = ");
        os.print(priority);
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
