/*
 * Bundles a QAsnTTPIndex with three integers, level, role and type, and converts them to and from
 * an encoded SEQUENCE in that fixed order, with the index coding itself first. No tags mark the
 * fields, so the decoder reads them by position and serialize and deserialize have to keep the
 * same order. print writes one indented line per field, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetTTPRoundTripDelayReq implements FStruct {

    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    /**
     * level, role and type start at -1 and are always encoded, so -1 goes out for any field a
     * caller leaves unset.
     */
    public int level = -1;


    public int role = -1;
    public int type = -1;

    public QAsnSetTTPRoundTripDelayReq() {
    }

    public QAsnSetTTPRoundTripDelayReq(QAsnSetTTPRoundTripDelayReq arg) {
        // The index is rebuilt through its copy constructor; the three ints are copied by value.
        ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
        level = arg.level;
        role = arg.role;
        type = arg.type;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
                ttpIndex.serialize(enc);
                 enc.serializeInteger(BigInteger.valueOf(level));
                 enc.serializeInteger(BigInteger.valueOf(role));
                 enc.serializeInteger(BigInteger.valueOf(type));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
                ttpIndex.deserialize(dec);
                 BigInteger bi;
         // One bi variable is reused for all three integers; a null result leaves that field at
         // its current value, and intValue keeps only the low 32 bits of a larger number.
         bi = dec.deserializeInteger();
        if (null != bi) {
            level = bi.intValue();
        }
                 bi = dec.deserializeInteger();
        if (null != bi) {
            role = bi.intValue();
        }
                 bi = dec.deserializeInteger();
        if (null != bi) {
            type = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        // With indent 0, each field line starts with two spaces and every line except type's ends
        // with a comma, for example '  level = 3,'; the closing brace follows type's newline.
        os.println("{ -- SEQUENCE --");
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("ttpIndex = ");
                ttpIndex.print(os, indent + 2);
                os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("level = ");
                 os.print(level);
                 os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("role = ");
                 os.print(role);
                 os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("type = ");
                 os.print(type);
                 os.println();
                for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
