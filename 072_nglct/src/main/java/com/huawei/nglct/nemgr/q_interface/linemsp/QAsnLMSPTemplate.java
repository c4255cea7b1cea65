/*
 * Bundles four optional parts, a QAsnLMSPParaTemplate and three QAsnColumn values, and encodes
 * them as a SEQUENCE in which each present part carries an implicit tag numbered 0 to 3, as the
 * field comments show. Every part defaults to null, so a new object encodes an empty sequence.
 * deserialize creates a part object only for tags found in the input. print shows each present
 * part through that part's own print method.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnLMSPTemplate
 */
@Deprecated
public class QAsnLMSPTemplate
    implements FStruct
{
    // [0]
    public QAsnLMSPParaTemplate pgPara = null;

    // [1]
    public QAsnColumn owner = null;

    // [2]
    public QAsnColumn userLabel = null;

    // [3]
    public QAsnColumn exAttribList = null;


    public QAsnLMSPTemplate() {}

    public QAsnLMSPTemplate(final QAsnLMSPTemplate arg) {
        // Each non-null field of arg is copied with its copy constructor. A null field stays
        // null in the copy.
        pgPara = arg.pgPara != null ? new QAsnLMSPParaTemplate(arg.pgPara) : null;
        owner = arg.owner != null ? new QAsnColumn(arg.owner) : null;
        userLabel = arg.userLabel != null ? new QAsnColumn(arg.userLabel) : null;
        exAttribList = arg.exAttribList != null ? new QAsnColumn(arg.exAttribList) : null;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The four parts must be written in tag order 0 to 3, the same order deserialize probes
        // them; a null part is left out.
        int seq_nr = enc.serializeSequence();
        if (pgPara != null) {
            // [0]
            enc.setNextImplicit(Encoder.buildTag(2, (byte)0));
            pgPara.serialize(enc);
        }
        if (owner != null) {
            // [1]
            enc.setNextImplicit(Encoder.buildTag(2, (byte)1));
            owner.serialize(enc);
        }
        if (userLabel != null) {
            // [2]
            enc.setNextImplicit(Encoder.buildTag(2, (byte)2));
            userLabel.serialize(enc);
        }
        if (exAttribList != null) {
            // [3]
            enc.setNextImplicit(Encoder.buildTag(2, (byte)3));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional returns false the part is present: a fresh object is created, given
        // the same implicit tag serialize used, and decoded in place. An absent part keeps its
        // current value, which is null on a new object but stays set on an object that is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0))) {
            pgPara = new QAsnLMSPParaTemplate();
            // [0]
            dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
            pgPara.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)1))) {
            owner = new QAsnColumn();
            // [1]
            dec.setNextImplicit(Decoder.buildTag(2, (byte)1));
            owner.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)2))) {
            userLabel = new QAsnColumn();
            // [2]
            dec.setNextImplicit(Decoder.buildTag(2, (byte)2));
            userLabel.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)3))) {
            exAttribList = new QAsnColumn();
            // [3]
            dec.setNextImplicit(Decoder.buildTag(2, (byte)3));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGTemplate --");

        // firstElement is cleared right after the header, so each of the three checks below prints
        // a comma line, even after a part that was null and printed nothing.
        boolean firstElement = true;

        os.println("{ -- SEQUENCE --");
        firstElement = false;

        if (pgPara != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("pgPara = ");
            // Nested parts print at indent + 2, so the nested closing brace is indented to the
            // same column as this field's name.
            pgPara.print(os, indent + 2);
        }
        if (!firstElement) {
            os.println(',');
        }
        firstElement = false;

        if (owner != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("owner = ");
            owner.print(os, indent + 2);
        }
        if (!firstElement) {
            os.println(',');
        }
        firstElement = false;

        if (userLabel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("userLabel = ");
            userLabel.print(os, indent + 2);
        }
        if (!firstElement) {
            os.println(',');
        }
        firstElement = false;

        if (exAttribList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
        }
        // The last part has no comma; the newline ends its line before the brace is indented back
        // to the caller's level.
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
