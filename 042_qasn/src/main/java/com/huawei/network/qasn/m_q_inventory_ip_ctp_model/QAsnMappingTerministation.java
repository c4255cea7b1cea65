/*
 * Pairs a required list of mapping sections with one optional integer and encodes them as a
 * sequence. The list comes first, then the integer under implicit tag (2, 0). deserialize reads
 * them back in that same order, and print and toString give an indented text dump.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMappingTerministation implements FStruct {
    /**
     * Starts as an empty list, so a new object always has a list to serialize; deserialize appends
     * into this list rather than replacing it.
     */
    public QAsnMappingSectionList mappingList = new QAsnMappingSectionList();
    public Integer poCompOperMask = null;

    public QAsnMappingTerministation() {
    }

    /**
     * mappingList becomes a new list object, but the list's copy constructor makes it share its
     * section objects with arg.
     */
    public QAsnMappingTerministation(QAsnMappingTerministation arg) {
        this.mappingList = new QAsnMappingSectionList(arg.mappingList);
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        {
            // The list writes its own sequence-of framing, nested inside this sequence and before
            // the optional integer.
            this.mappingList.serialize(enc);
        }
        if (this.poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            this.mappingList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 keeps the member non-null once its tag was seen, even when
            // deserializeInteger returns no integer.
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poCompOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mappingList = ");
        this.mappingList.print(os, indent + 2);
        // The list line always ends in a comma, even when poCompOperMask is absent and only the
        // closing brace follows.
        os.println(',');
        if (this.poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
