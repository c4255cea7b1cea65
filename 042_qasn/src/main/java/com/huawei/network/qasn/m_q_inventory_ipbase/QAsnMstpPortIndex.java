/*
 * Carries six integer identifiers for a port and moves them through the Encoder and Decoder as one
 * sequence of integers, with an indented text dump besides. serialize and deserialize walk the
 * fields in the same fixed order: neID, slotID, subSlotID, portType, portID, vbID. The decoder has
 * no field names to go by, so reordering or inserting a field on only one side misaligns every
 * later value. print writes each field on its own line two spaces past the given indent, and
 * toString captures print(os, 0).
 */
package com.huawei.network.qasn.m_q_inventory_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMstpPortIndex implements FStruct {
    /**
     * Every field starts at -1, and that value stays in place whenever deserialize gets null for
     * the field.
     */
    public int neID = -1;
    public int slotID = -1;
    public int subSlotID = -1;
    public int portType = -1;
    public int portID = -1;
    public int vbID = -1;

    public QAsnMstpPortIndex() {
    }

    public QAsnMstpPortIndex(QAsnMstpPortIndex arg) {
        neID = arg.neID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        portType = arg.portType;
        portID = arg.portID;
        vbID = arg.vbID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int exactly, so negative values such as the -1 default are
        // encoded as negative integers.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(subSlotID));
        enc.serializeInteger(BigInteger.valueOf(portType));
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(vbID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger _tmpvalue_1 = dec.deserializeInteger();
        if (null != _tmpvalue_1) { // if optional and not set maintain current value
            // intValue keeps only the low 32 bits, so a decoded value outside int range wraps; for
            // example 2^32 + 5 becomes 5.
            neID = _tmpvalue_1.intValue();
        }
        BigInteger _tmpvalue_2 = dec.deserializeInteger();
        if (null != _tmpvalue_2) { // if optional and not set maintain current value
            slotID = _tmpvalue_2.intValue();
        }
        BigInteger _tmpvalue_3 = dec.deserializeInteger();
        if (null != _tmpvalue_3) { // if optional and not set maintain current value
            subSlotID = _tmpvalue_3.intValue();
        }
        BigInteger _tmpvalue_4 = dec.deserializeInteger();
        if (null != _tmpvalue_4) { // if optional and not set maintain current value
            portType = _tmpvalue_4.intValue();
        }
        BigInteger _tmpvalue_5 = dec.deserializeInteger();
        if (null != _tmpvalue_5) { // if optional and not set maintain current value
            portID = _tmpvalue_5.intValue();
        }
        BigInteger _tmpvalue_6 = dec.deserializeInteger();
        if (null != _tmpvalue_6) { // if optional and not set maintain current value
            vbID = _tmpvalue_6.intValue();
        }
        // Closes the sequence opened at the top of this method, using the number returned by
        // deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the output is '{ -- SEQUENCE --', then lines such as '  neID = 3,' with two
     * leading spaces, the last field without a comma, then '}'. No newline follows the brace,
     * which lets an enclosing list print its comma right after it.
     */
    public void print(PrintStream os, int indent) {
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
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("subSlotID = ");
        os.print(subSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vbID = ");
        os.print(vbID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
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
