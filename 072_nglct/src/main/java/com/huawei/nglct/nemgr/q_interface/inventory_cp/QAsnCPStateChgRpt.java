/*
 * Holds a CP state change report: a user ID, an optional state template and a list of CP states.
 * It converts the report to and from an encoded SEQUENCE through the Encoder and Decoder.
 * serialize and deserialize walk the fields in the same order: userID, then the template under its
 * implicit tag, then the list. Because of that, any field change must be made in both. print
 * writes a readable nested form and hands each child the current indent plus two.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CP状态发生变化上报
 */
@Deprecated
public class QAsnCPStateChgRpt implements FStruct {
    public int userID;

    /**
     * Null means the optional template is absent, and serialize then writes nothing for it.
     */
    public QAsnCPStateTemplate attrTemplate = null;

    /**
     * Created eagerly, so serialize and print use it without a null check. deserialize appends to
     * this list and does not clear it first, so decoding into a used object keeps the entries it
     * already had.
     */
    public QAsnCPStateList cpStateList = new QAsnCPStateList();

    public QAsnCPStateChgRpt() {
    }

    /**
     * The copy constructor passes a non-null attrTemplate to the QAsnCPStateTemplate copy
     * constructor, so a null source template is kept as null.
     */
    public QAsnCPStateChgRpt(QAsnCPStateChgRpt arg) {
        userID = (int)arg.userID;
        attrTemplate = arg.attrTemplate == null ? null : new QAsnCPStateTemplate(arg.attrTemplate);
        cpStateList = new QAsnCPStateList(arg.cpStateList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open SEQUENCE, and finishedBy closes it at the end, so
        // every field must be written between these two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (attrTemplate != null) {
            // The implicit tag is set immediately before the nested serialize so it applies to the
            // template element. deserialize checks for the same (2, 0) tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        cpStateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A false result means the (2, 0)-tagged template is next. If it is not, attrTemplate
        // keeps whatever value it had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            attrTemplate = new QAsnCPStateTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }

        cpStateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStateChgRpt --");
        int i;
        os.println("{ -- SEQUENCE --");
        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        if (attrTemplate != null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent+2);
        }

        // This comma is printed whether or not attrTemplate was.
        os.println(',');

        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("cpStateList = ");
        cpStateList.print(os, indent+2);
        os.println();

        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
