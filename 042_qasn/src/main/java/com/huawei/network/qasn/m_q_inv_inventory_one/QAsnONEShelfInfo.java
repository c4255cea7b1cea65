/*
 * Holds one shelf record, an integer neID plus a circuit-pack list, and turns it into or out of
 * the fstru encoder and decoder as a single sequence. serialize opens a sequence, writes neID,
 * hands the list to its own serialize, and closes the sequence with finishedBy. deserialize reads
 * the fields in that same order, so the two methods must stay in step if a field is added or
 * moved. print and toString show the same two fields as indented text.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnONEShelfInfo implements FStruct {
    public int neID;

    public QAsnCPSlotInfoList circuitPackList;

    public QAsnONEShelfInfo() {
        // -1 marks an neID that was never set, and deserialize keeps it when the decoder yields no
        // integer.
        neID = -1;

        circuitPackList = new QAsnCPSlotInfoList();
    }

    public QAsnONEShelfInfo(QAsnONEShelfInfo arg) {
        neID = arg.neID;

        circuitPackList = new QAsnCPSlotInfoList(arg.circuitPackList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // neID
        enc.serializeInteger(BigInteger.valueOf(neID));

        // circuitPackList
        circuitPackList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // neID
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
            neID = bi.intValue();

        }

        // circuitPackList
        circuitPackList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // neID
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        // circuitPackList
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("circuitPackList = ");
        circuitPackList.print(os, indent + 2);
        os.println();

        for (int ii = 0;ii < indent;ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so the caller adds the separator or line break, as
        // the list printer does.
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
