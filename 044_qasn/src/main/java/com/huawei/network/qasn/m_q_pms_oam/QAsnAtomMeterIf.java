/*
 * Holds one record of four byte strings (strFDN, strIP, strName, strDesc) followed by an optional
 * QAsnNVSList, and converts it to and from one encoded SEQUENCE. The optional list is written only
 * when poExAttrList is non-null, under an implicit tag built with Encoder.buildTag(2, 0).
 * deserialize checks for that same tag with isNextOptional before reading the list, and leaves the
 * field null when the tag is absent, so a null list survives a round trip. print and toString
 * render the record and skip the list line when there is no list.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtomMeterIf implements FStruct {
    public byte[] strFDN;

    public byte[] strIP;

    public byte[] strName;

    public byte[] strDesc;

    /**
     * Null means the optional list is absent. Both serialize and print check for null before using
     * it.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnAtomMeterIf() {
    }

    /**
     * All four byte arrays are deep-copied and must be non-null in orig. The list is copied by its
     * own constructor only when present, so a null list stays null in the copy.
     */
    public QAsnAtomMeterIf(QAsnAtomMeterIf orig) {
        this.strFDN = new byte[orig.strFDN.length];
        System.arraycopy(orig.strFDN, 0, this.strFDN, 0, orig.strFDN.length);

        this.strIP = new byte[orig.strIP.length];
        System.arraycopy(orig.strIP, 0, this.strIP, 0, orig.strIP.length);

        this.strName = new byte[orig.strName.length];
        System.arraycopy(orig.strName, 0, this.strName, 0, orig.strName.length);

        this.strDesc = new byte[orig.strDesc.length];
        System.arraycopy(orig.strDesc, 0, this.strDesc, 0, orig.strDesc.length);
        if (orig.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(orig.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(this.strFDN);
        enc.serializeOctetString(this.strIP);
        enc.serializeOctetString(this.strName);
        enc.serializeOctetString(this.strDesc);
        // Skipping the list when it is null is what makes the field optional on the wire.
        if (poExAttrList != null) {
            // setNextImplicit applies the tag to the next item encoded, so it must be called just
            // before poExAttrList.serialize. The tag values must match the ones checked in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The four byte strings are read in the same order serialize wrote them.
        int seq_nr = dec.deserializeSequence();

        this.strFDN = dec.deserializeOctetString();
        this.strIP = dec.deserializeOctetString();
        this.strName = dec.deserializeOctetString();
        this.strDesc = dec.deserializeOctetString();

        // isNextOptional with the same tag that serialize used decides whether the list is
        // present. When it returns true, poExAttrList keeps its existing value, which is null for
        // a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();

            // The implicit tag has to be set again before decoding, so that the list is read under
            // the tag it was written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strFDN = ");
        os.print(FStruFormat.convertToString(this.strFDN));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strIP = ");
        os.print(FStruFormat.convertToString(this.strIP));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(this.strName));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strDesc = ");
        os.print(FStruFormat.convertToString(this.strDesc));
        os.println(',');
        // The poExAttrList line is printed only when the list exists.
        if (this.poExAttrList != null) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // No newline after the brace, so the enclosing list printer controls what follows.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintStream pout = new PrintStream(bout);
        print(pout);
        pout.close();
        return bout.toString();
    }
}
