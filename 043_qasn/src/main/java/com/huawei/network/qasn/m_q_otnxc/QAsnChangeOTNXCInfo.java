/*
 * Holds two optional QAsnOTNXCPair values, an old one and a new one, and converts them to and from
 * the FStruct encoding as a sequence in which either, both or neither may appear. Each present
 * field is written under its own implicit tag, and deserialize probes for each tag in the same
 * order to decide which field to read. print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnChangeOTNXCInfo implements FStruct {


    /**
     * null means absent: serialize and print then skip the field.
     */
    public QAsnOTNXCPair oldXC = null;
    public QAsnOTNXCPair newXC = null;

    public QAsnChangeOTNXCInfo() {
    }

    /**
     * Each non-null pair is copied through its copy constructor, so no pair object is shared with
     * arg; null fields stay null.
     */
    public QAsnChangeOTNXCInfo(QAsnChangeOTNXCInfo arg) {
        if (arg.oldXC != null) {
            this.oldXC = new QAsnOTNXCPair(arg.oldXC);
        }
        if (arg.newXC != null) {
            this.newXC = new QAsnOTNXCPair(arg.newXC);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        if (null != this.oldXC) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.oldXC.serialize(enc);
        }
        if (null != this.newXC) {
            // Distinct tags let the decoder tell a lone newXC from a lone oldXC; with one shared
            // tag, a newXC sent alone would be read into oldXC.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.newXC.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A new pair is created only when this tag is present. If it is absent, the field keeps
        // its current value, which is null on a freshly built object but can be stale on a reused
        // one.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.oldXC = new QAsnOTNXCPair();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.oldXC.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.newXC = new QAsnOTNXCPair();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.newXC.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields that are null are left out, so a record with neither field set prints only the header
     * line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");


        if (null != this.oldXC) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("oldXC = ");
            this.oldXC.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.newXC) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("newXC = ");
            this.newXC.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
