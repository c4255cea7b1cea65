/*
 * Pairs one slot number with its list of port IDs and encodes both inside one sequence: the
 * integer first, then the list nested after it with no tag. deserialize fills the fields in that
 * same order, and print lays them out for toString.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSlotPorts implements FStruct {
    public int slotID = -1;
    /**
     * The list starts empty rather than null, so serialize, deserialize and print call it without
     * a null check.
     */
    public QAsnPortIDList portIDList = new QAsnPortIDList();

    public QAsnSlotPorts() {
    }

    /**
     * The port list goes through the QAsnPortIDList copy constructor instead of sharing other's
     * list.
     */
    public QAsnSlotPorts(QAsnSlotPorts other) {
        slotID = other.slotID;
        portIDList = new QAsnPortIDList(other.portIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.slotID));
        this.portIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.slotID = bi.intValue();
        }

        // The list is read into the existing portIDList rather than a new one, so on a reused
        // object the result depends on how that list treats entries it already holds.
        this.portIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The slotID line ends with a comma. The nested list is printed at indent + 2 and followed by
     * a newline before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portIDList = ");
        this.portIDList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
