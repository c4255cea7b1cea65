/*
 * Holds one term block of two mandatory integer VLAN IDs and two optional integers, and converts
 * it to and from the fstru encoding and to text. serialize opens a sequence, writes both mandatory
 * values untagged in fixed order, then each optional one under its own implicit tag only when
 * non-null, and closes with the number from the open. deserialize reads in the same order and
 * fills an optional field only when the decoder finds its tag next.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTermBlock implements FStruct {
    /**
     * Starts at -1 in the default constructor and stays -1 if the decoder returns no integer for
     * it.
     */
    public int sVlanID;
    public int cVlanID;
    public Integer cToVlanID;
    public Integer poOperMask;

    public QAsnTermBlock() {
        super();
        sVlanID = -1;
        cVlanID = -1;
        cToVlanID = null;
        poOperMask = null;

    }

    /**
     * Field-by-field copy in which optional fields left null in arg stay null; a null arg throws
     * NullPointerException.
     */
    public QAsnTermBlock(QAsnTermBlock arg) {
        super();
        sVlanID = arg.sVlanID;
        cVlanID = arg.cVlanID;
        if (arg.cToVlanID != null) {
            cToVlanID = arg.cToVlanID;
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws
            FStruException {
        int seq_nr = enc.serializeSequence();
        // sVlanID must come before cVlanID because neither carries a tag, so position alone tells
        // them apart on decode.
        enc.serializeInteger(BigInteger.valueOf(sVlanID));
        enc.serializeInteger(BigInteger.valueOf(cVlanID));
        if (cToVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(cToVlanID.intValue()));
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the prior value, so a fresh block keeps -1 here.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi) {
            // intValue keeps only the low 32 bits, so an encoded 4294967297 (2^32 + 1) decodes as
            // 1.
            sVlanID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1) {
            cVlanID = bi1.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a present tag yielding a null integer still marks the field
            // present, with value 0.
            cToVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi2 = dec.deserializeInteger();
            if(null != bi2) {
                cToVlanID = bi2.intValue();
            }
        }
        // A tag that is not found leaves the field as it was, so decoding into a reused object
        // keeps old optional values rather than clearing them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if(null != bi2) {
                poOperMask = bi2.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        } // for i
        os.print("sVlanID = ");
        os.print(sVlanID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        } // for i
        os.print("cVlanID = ");
        os.print(cVlanID);
        os.println(',');
        if (cToVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("cToVlanID = ");
            os.print(cToVlanID.toString());
            os.println(',');
        } // !null
        // poOperMask is the last member, so its line ends without a comma; when it is absent, the
        // cToVlanID or cVlanID line keeps its trailing comma.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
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
