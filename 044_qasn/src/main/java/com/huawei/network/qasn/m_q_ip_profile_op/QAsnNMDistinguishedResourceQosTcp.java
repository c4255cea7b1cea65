/*
 * Identifies a resource by a required integer-list resID plus six optional fields: two byte
 * strings, three big integers and a relation list. serialize writes resID untagged and then each
 * non-null optional field with its own implicit tag, numbered 0 to 5 in declaration order.
 * deserialize reads the fields back in that order and fills only the ones that are present. print
 * shows resID first and then each non-null field.
 */
package com.huawei.network.qasn.m_q_ip_profile_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNMDistinguishedResourceQosTcp  implements FStruct {
    /**
     * resID is always copied through its copy constructor, so obj.resID must be non-null. Byte
     * arrays get new copies, and aResRelation is copied through its copy constructor. The
     * BigInteger fields are immutable and are shared.
     */
    public QAsnNMDistinguishedResourceQosTcp(final QAsnNMDistinguishedResourceQosTcp obj) {
        resID = new QAsnIntList(obj.resID);
        if (obj.label != null) {
            label = new byte[obj.label.length];
            System.arraycopy(obj.label, 0, label, 0, obj.label.length);
        }
        if (obj.maintype != null) {
            maintype = obj.maintype;
        }
        if (obj.subtype != null) {
            subtype = obj.subtype;
        }
        if (obj.iResNumber != null) {
            iResNumber = obj.iResNumber;
        }
        if (obj.wholeLabel != null) {
            wholeLabel = new byte[obj.wholeLabel.length];
            System.arraycopy(obj.wholeLabel, 0, wholeLabel, 0, obj.wholeLabel.length);
        }
        if (obj.aResRelation != null) {
            aResRelation = new QAsnNMaResRelationList(obj.aResRelation);
        }

    }

    public void serialize(final Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // resID is required and carries no implicit tag, so it must come first for deserialize to
        // read it unconditionally.
        resID.serialize(enc);
        // Each optional element gets a tag equal to its position. label is 0 and aResRelation is
        // 5. deserialize tests the same numbers.
        if (label != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(label);
        }
        if (maintype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(maintype);
        }
        if (subtype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(subtype);
        }
        if (iResNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iResNumber);
        }
        if (wholeLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(wholeLabel);
        }
        if (aResRelation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            aResRelation.serialize(enc);
        }

        enc.finishedBy(seq_nr);    
    }

    public void deserialize(final Decoder dec) throws FStruException {

        // resID is filled in place from the decoder into the list this object already holds.
        int seq_nr = dec.deserializeSequence();

        /** resID */
        resID.deserialize(dec);
        // An absent optional element leaves its field unchanged, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            label = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // The value is stored as the decoder's BigInteger, with no narrowing to int, unlike
            // the PRBS parameters.
            maintype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            subtype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iResNumber = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            wholeLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // A new relation list is created each time the element is present.
            aResRelation = new QAsnNMaResRelationList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            aResRelation.deserialize(dec);
        }

        dec.finishedBy(seq_nr);    
    }

    public void print(final PrintStream os,
                      final int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("resID = ");
        // The nested list prints with deeper indentation and closes with its own brace.
        resID.print(os, indent + 2);
        os.println(',');
        if (label != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("label = ");
            // The bytes are rendered as text through FStruFormat.
            os.print(FStruFormat.convertToString(label));
            os.println(',');
        }
        if (maintype != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("maintype = ");
            os.print(maintype.toString());
            os.println(',');
        }
        if (subtype != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("subtype = ");
            os.print(subtype.toString());
            os.println(',');
        }
        if (iResNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iResNumber = ");
            os.print(iResNumber.toString());
            os.println(',');
        }
        if (wholeLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("wholeLabel = ");
            os.print(FStruFormat.convertToString(wholeLabel));
            os.println(',');
        }
        if (aResRelation != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("aResRelation = ");
            aResRelation.print(os, indent + 2);
            // Only the last optional field ends without a comma. If it is absent, the preceding
            // line keeps its comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
    public QAsnNMDistinguishedResourceQosTcp() { }
    /**
     * Starts as an empty list, not null, so serialize and print can call it on a freshly built
     * object.
     */
    public QAsnIntList resID = new QAsnIntList();
    public byte[] label = null;
    public BigInteger maintype = null;
    public BigInteger subtype = null;
    public BigInteger iResNumber = null;
    public byte[] wholeLabel = null;
    public QAsnNMaResRelationList aResRelation = null;
}
