/*
 * Identifies a VLAN by five integers: neID, slotID, subSlotID, vbID and vlanID. It encodes,
 * decodes, copies and prints them as one sequence in that fixed order. serialize, deserialize and
 * print all share this order, so adding or moving a field means changing all three.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanIndex implements FStruct {
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger subSlotID;
    public BigInteger vbID;
    public BigInteger vlanID;

    public QAsnVLanIndex() {
    }

    /**
     * All five values are immutable BigIntegers, so sharing the references gives an independent
     * copy.
     */
    public QAsnVLanIndex(QAsnVLanIndex arg) {
        neID = arg.neID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        vbID = arg.vbID;
        vlanID = arg.vlanID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The five integers are written in declaration order inside one sequence. Nothing in the
        // encoding names them, so deserialize must read them back by position in the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(subSlotID);
        enc.serializeInteger(vbID);
        enc.serializeInteger(vlanID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        subSlotID = dec.deserializeInteger();
        vbID = dec.deserializeInteger();
        vlanID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field except vlanID ends with a comma. All five fields must be non-null, because
     * toString is called on each. For ind 2, field lines start with four spaces and the closing
     * brace with two.
     */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("subSlotID = ");
        os.print(subSlotID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vbID = ");
        os.print(vbID.toString());
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanID = ");
        os.print(vlanID.toString());
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanIndex
