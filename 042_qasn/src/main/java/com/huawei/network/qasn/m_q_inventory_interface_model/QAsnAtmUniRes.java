/*
 * Carries three int values, vpi, vci and level. serialize writes them as a sequence of three
 * integers in that fixed order, and deserialize reads them back in the same order. Each field
 * starts at -1 and keeps its prior value when the Decoder yields null for it. print renders the
 * values as an indented block, and toString returns that block as a String. QAsnAtmUniResList
 * calls serialize, deserialize and print for each of its elements.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * : QAsnAtmUniRes
  */
public class QAsnAtmUniRes implements FStruct {

    /**  vpi */
    public int vpi = -1;

    /**  vci */
    public int vci = -1;

    /**  level */
    public int level = -1;

    public QAsnAtmUniRes() {

    }

    /**
     * Every field is a primitive, so the copy is fully independent of arg.
     */
    public QAsnAtmUniRes(QAsnAtmUniRes arg) {
        vpi = arg.vpi;
        vci = arg.vci;
        level = arg.level;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(vpi));
        enc.serializeInteger(BigInteger.valueOf(vci));
        enc.serializeInteger(BigInteger.valueOf(level));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // BigInteger.intValue keeps the low 32 bits, so an out-of-range value wraps instead of
            // failing; for example, 2^31 decodes as -2147483648.
            vpi = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            vci = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            level = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The list's print calls this with indent + 2. The closing brace has no newline after it,
     * leaving the caller to add a comma or line break.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vpi = ");
        os.print(vpi);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vci = ");
        os.print(vci);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
      * toString
      *
      * @return String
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
