/*
 * Holds one section record: two resource keys, a next-hop byte string, and three optional fields
 * that stay null when absent. serialize writes the three required fields in order, then each
 * non-null optional field under its own implicit tag (index 0, 1 or 2). deserialize reads in
 * exactly the same order and probes each tag before reading an optional field. print and toString
 * render the record as indented text, listing optional fields only when they are non-null.
 */
package com.huawei.network.qasn.m_q_ip_section_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSectionInfo implements FStruct {
    /**
     * Both keys start as fresh objects, so deserialize can fill them in place.
     */
    public QAsnUniResID sectionKey = new QAsnUniResID();
    public QAsnUniResID ifKey = new QAsnUniResID();
    public byte[] strNextHop;

    /**
     * A null optional field is skipped by serialize and by print.
     */
    public Integer poSectionID = null;
    public byte[] poSinkNode = null;
    public QAsnSingleReturn poResult = null;

    public QAsnSectionInfo() {
    }

    /**
     * Requires arg.strNextHop to be non-null, or reading its length throws NullPointerException.
     * Optional fields are copied only when set, so null stays null in the copy.
     */
    public QAsnSectionInfo(QAsnSectionInfo arg) {
        this.sectionKey = new QAsnUniResID(arg.sectionKey);

        this.ifKey = new QAsnUniResID(arg.ifKey);

        this.strNextHop = new byte[arg.strNextHop.length];
        System.arraycopy(arg.strNextHop, 0, this.strNextHop, 0, arg.strNextHop.length);

        if (null != arg.poSectionID) {
            this.poSectionID = arg.poSectionID;
        }

        if (null != arg.poSinkNode) {
            this.poSinkNode = new byte[arg.poSinkNode.length];
            System.arraycopy(arg.poSinkNode, 0, this.poSinkNode, 0, arg.poSinkNode.length);
        }

        if (null != arg.poResult) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.sectionKey.serialize(enc);
        this.ifKey.serialize(enc);
        enc.serializeOctetString(this.strNextHop);
        if (null != this.poSectionID) {
            // Each setNextImplicit call sits directly before the write it applies to, and
            // deserialize repeats the same pairing for each tag index.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poSectionID.intValue()));

        }
        if (null != this.poSinkNode) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poSinkNode);

        }
        if (null != this.poResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poResult.serialize(enc);

        }
        // Closes the sequence using the number returned when it was opened.
        enc.finishedBy(seq_nr);

        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        this.sectionKey.deserialize(dec);
        this.ifKey.deserialize(dec);
        this.strNextHop = dec.deserializeOctetString();
        // When isNextOptional reports false for tag index 0, the section ID is treated as present
        // and read. Otherwise poSectionID keeps its prior value, which is null for a new object.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // Preset to 0 so the field is non-null even if the decoder returns no integer.
            this.poSectionID = (new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poSectionID = (bi.intValue());
            }

        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poSinkNode = dec.deserializeOctetString();

        }
        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
            // A fresh QAsnSingleReturn is created first, because deserialize fills an existing
            // object.
            this.poResult = (new QAsnSingleReturn());
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poResult.deserialize(dec);

        }
        dec.finishedBy(seq_nr);

        return;
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("sectionKey = ");
        this.sectionKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("ifKey = ");
        this.ifKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strNextHop = ");
        os.print(FStruFormat.convertToString(this.strNextHop));
        os.println(',');

        // Only set optional fields get a line. For example, with only poSectionID = 7 at indent 0,
        // the block holds the three required lines and then "  poSectionID = 7,".
        if (null != this.poSectionID) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poSectionID = ");
            os.print(this.poSectionID.toString());
            os.println(',');
        }

        if (null != this.poSinkNode) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poSinkNode = ");
            os.print(FStruFormat.convertToString(this.poSinkNode));
            os.println(',');
        }

        if (null != this.poResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

        return;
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
