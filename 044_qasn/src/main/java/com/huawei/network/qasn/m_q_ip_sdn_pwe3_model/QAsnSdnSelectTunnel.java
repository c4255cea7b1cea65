/*
 * Carries a tunnel priority and a type octet string, encoded as a two-field FStruct sequence in
 * the fixed order priority, then type. deserialize reads them back in that same order. print
 * renders both fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnSelectTunnel implements FStruct {

    /**
     * 隧道的优先级
     */
    public int priority = -1;
    /**
     * 隧道类型
     */
    public byte[] type;

    /* Default-constructor */
    public QAsnSdnSelectTunnel() {
    }


    /* Copy-constructor */
    public QAsnSdnSelectTunnel(QAsnSdnSelectTunnel arg) {
        this.priority = arg.priority;
        // arg.type must be non-null, because its length is read. The bytes are copied, so the two
        // objects do not share an array.
        this.type = new byte[arg.type.length];
        System.arraycopy(arg.type, 0,
                this.type, 0, arg.type.length);
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.priority));
        enc.serializeOctetString(this.type);
        enc.finishedBy(seq_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // BigInteger.intValue keeps only the low 32 bits, so a decoded priority outside int range
        // wraps instead of failing. A null result leaves the earlier value, which is -1 on a fresh
        // object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.priority = bi.intValue();
        }
        this.type = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }


    /* print */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("priority = ");
        os.print(this.priority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(FStruFormat.convertToString(this.type));
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    /* print */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /* toString */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
