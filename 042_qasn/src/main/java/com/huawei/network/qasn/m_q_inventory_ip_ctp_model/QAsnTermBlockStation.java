/*
 * Pairs a list of term blocks with one optional integer and encodes, decodes and prints the pair
 * through fstru. serialize opens a sequence, writes the whole list, then the integer under
 * implicit tag 0 only when it is non-null, and closes with the number the open returned.
 * deserialize reads in that same order, and print writes the list, then the integer if present.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTermBlockStation implements FStruct {
    public QAsnTermBlockList termBlockList;
    public Integer poCompOperMask;


    public QAsnTermBlockStation() {
        super();
        // Set by both constructors; serialize, deserialize and print use it without a null check.
        termBlockList = new QAsnTermBlockList();
        poCompOperMask = null;

    }

    public QAsnTermBlockStation(QAsnTermBlockStation arg) {
        super();
        // The list copy holds the same QAsnTermBlock objects as arg's list, because the list copy
        // constructor shares element references; a null arg throws NullPointerException.
        termBlockList = new QAsnTermBlockList(arg.termBlockList);
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws
            FStruException {
        int seq_nr = enc.serializeSequence();
        termBlockList.serialize(enc);
        if (poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoded blocks are appended to the list already held, so any blocks it had before stay
        // in front.
        termBlockList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so a present tag whose integer comes back null still marks the field
            // present, with value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poCompOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        } // for i
        os.print("termBlockList = ");
        termBlockList.print(os, indent + 2);
        // The list print ends on its brace without a newline, so this adds the comma and line
        // break.
        os.println(',');
        if (poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        } // !null
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        } // for i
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
