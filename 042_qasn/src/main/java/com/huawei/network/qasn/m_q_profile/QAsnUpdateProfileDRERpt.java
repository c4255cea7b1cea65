/*
 * Report message carrying two optional lists of the same element type, addlist and dellist, either
 * of which may be absent. Each present list is written with its own implicit tag, (2, 0) for
 * addlist and (2, 1) for dellist. This lets the decoder tell which lists are there, even when only
 * dellist is sent. deserialize checks the tags in the order the encoder writes them, and print
 * shows only the non-null lists.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUpdateProfileDRERpt
implements FStruct {
    /**
     * Null means absent; an empty but non-null list is still written, so the decoder sees it as
     * present.
     */
    public QAsnProfileDREInfolist addlist = null;
    public QAsnProfileDREInfolist dellist = null;

    public QAsnUpdateProfileDRERpt() {
    }

    public QAsnUpdateProfileDRERpt(QAsnUpdateProfileDRERpt arg) {
        if (arg.addlist != null) {
            this.addlist = new QAsnProfileDREInfolist(arg.addlist);
        }
        if (arg.dellist != null) {
            this.dellist = new QAsnProfileDREInfolist(arg.dellist);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.addlist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.addlist.serialize(enc);
        }
        if (this.dellist != null) {
            // The distinct tag keeps dellist from being read as addlist when addlist was left out.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.dellist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.addlist = new QAsnProfileDREInfolist();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.addlist.deserialize(dec);
        }
        // Checked after addlist so the read order matches serialize. An absent element leaves the
        // field as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.dellist = new QAsnProfileDREInfolist();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.dellist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With both lists null, only the header line and the closing brace are printed.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.addlist != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("addlist = ");
            this.addlist.print(os, indent + 2);
            os.println(',');
        }
        if (this.dellist != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("dellist = ");
            this.dellist.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
