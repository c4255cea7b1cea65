/*
 * Holds an instance id, a begin and end value and an optional attribute list, and encodes them as
 * a sequence. The three ints go untagged in that order, then the list under tag (2, 0) only when
 * it is non-null. deserialize reads in the same order, and print and toString render the indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * All three ints start at -1 and are always encoded.
 */
public class QAsnIsisSrgb implements FStruct {
    public int instanceId;
    public int srgbBegin;
    public int srgbEnd;
    public QAsnNVSList poExAttrList;

    
    public QAsnIsisSrgb() {
        this.instanceId = -1;
        this.srgbBegin = -1;
        this.srgbEnd = -1;
        this.poExAttrList = null;
    }

    
    /**
     * Copies the three ints and builds a new attribute list from arg's when present. The -1 and
     * null assignments are overwritten at once, except poExAttrList when arg's is null.
     */
    public QAsnIsisSrgb(QAsnIsisSrgb arg) {
        this.instanceId = -1;
        this.srgbBegin = -1;
        this.srgbEnd = -1;
        this.poExAttrList = null;
        this.instanceId = arg.instanceId;
        this.srgbBegin = arg.srgbBegin;
        this.srgbEnd = arg.srgbEnd;
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order here must match deserialize: instanceId, srgbBegin, srgbEnd, then the optional
        // list.
        enc.serializeInteger(BigInteger.valueOf(this.instanceId));
        enc.serializeInteger(BigInteger.valueOf(this.srgbBegin));
        enc.serializeInteger(BigInteger.valueOf(this.srgbEnd));
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Each int keeps its current value when the decoder returns null, and intValue keeps only
        // the low 32 bits. An absent list leaves poExAttrList unchanged, so a reused object keeps
        // its old list.
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (bi != null) {
            this.instanceId = bi.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (bi2 != null) {
            this.srgbBegin = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (bi3 != null) {
            this.srgbEnd = bi3.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Prints the three ints, each followed by a comma, then the list if present, ending in a
     * newline. The closing brace comes last at indent. With indent 4, the field lines start with
     * six spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("instanceId = ");
        os.print(this.instanceId);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("srgbBegin = ");
        os.print(this.srgbBegin);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("srgbEnd = ");
        os.print(this.srgbEnd);
        os.println(',');
        if (this.poExAttrList != null) {
            for (int ii4 = 0; ii4 < indent + 2; ii4++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii5 = 0; ii5 < indent; ii5++) {
            os.print(' ');
        }
        os.print('}');
    }

    
    public void print(PrintStream os) {
        print(os, 0);
    }

    
    /**
     * Captures print output in memory, then returns it as a String in the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
