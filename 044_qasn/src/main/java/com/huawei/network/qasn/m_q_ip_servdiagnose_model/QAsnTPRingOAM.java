/*
 * Carries six integer settings plus an optional extension attribute list, and encodes them as one
 * SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize walk the fields in the
 * same fixed order: enable, frequency, mode, sf, sd, exp, then the extension list. Because of that
 * shared order, the two methods must change together. The extension list is written only when
 * non-null and read only when the decoder finds it, under the tag built from (2, 0). print renders
 * a nested text form, and toString returns it at indent zero.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPRingOAM implements FStruct {
    public BigInteger enable;
    public BigInteger frequency;
    public BigInteger mode;
    public BigInteger sf;
    public BigInteger sd;
    public BigInteger exp;
    /**
     * Optional: null means no extension list is encoded and none is printed.
     */
    public QAsnNVSList poExAttrList = null;//扩展字段

    public QAsnTPRingOAM() {
    }

    /**
     * The integer fields share the same BigInteger objects as arg. A present extension list is
     * rebuilt through the QAsnNVSList copy constructor, so the two objects hold different list
     * instances.
     */
    public QAsnTPRingOAM(QAsnTPRingOAM arg) {
        enable = arg.enable;
        frequency = arg.frequency;
        mode = arg.mode;
        sf = arg.sf;
        sd = arg.sd;
        exp = arg.exp;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(enable);
        enc.serializeInteger(frequency);
        enc.serializeInteger(mode);
        enc.serializeInteger(sf);
        enc.serializeInteger(sd);
        enc.serializeInteger(exp);
        // The implicit tag is set right before the list serializes so the list goes out under that
        // tag, which is the one deserialize checks for.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        enable = dec.deserializeInteger();
        frequency = dec.deserializeInteger();
        mode = dec.deserializeInteger();
        sf = dec.deserializeInteger();
        sd = dec.deserializeInteger();
        exp = dec.deserializeInteger();

        // When isNextOptional reports false for that tag, the list is read. Otherwise poExAttrList
        // keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each integer field must be non-null here because toString is called on it directly. The exp
     * line ends with a comma even when no extension list follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(enable.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("frequency = ");
        os.print(frequency.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mode = ");
        os.print(mode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sf = ");
        os.print(sf.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sd = ");
        os.print(sd.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("exp = ");
        os.print(exp.toString());
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
