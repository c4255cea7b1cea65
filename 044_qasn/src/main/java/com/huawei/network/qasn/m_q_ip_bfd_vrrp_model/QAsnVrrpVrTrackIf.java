/*
 * Holds one entry made of a QAsnUniResID, two mandatory ints and three optional fields, and
 * converts it to and from an FStruct sequence and to indented text. serialize writes the mandatory
 * fields in order, then each non-null optional field under the implicit tags (2, 0), (2, 1) and
 * (2, 2). deserialize reads the same order and uses isNextOptional to decide whether each tagged
 * field is present. A null optional field is absent from both the encoding and the printed output,
 * and print mirrors the same order.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrTrackIf implements FStruct {

    public QAsnUniResID strTrackIfName;
    public int iPriorityChangeType;
    public int iPriorityChangeValue;
    public Integer poOperMask;
    public Integer poOperType;
    public QAsnNVSList poExAttrList;

    public QAsnVrrpVrTrackIf() {
        strTrackIfName = new QAsnUniResID();
        // -1 stands for an unset int until deserialize or a caller assigns it.
        iPriorityChangeType = (-1);
        iPriorityChangeValue = (-1);
        poOperMask = null;
        poOperType = null;
        poExAttrList = null;
    }

    /** Copy constructor
     */
    public QAsnVrrpVrTrackIf(QAsnVrrpVrTrackIf arg) {
        strTrackIfName = new QAsnUniResID(arg.strTrackIfName);
        iPriorityChangeType = (arg.iPriorityChangeType);
        iPriorityChangeValue = (arg.iPriorityChangeValue);
        // The Integer references are shared, which is enough because Integer cannot change;
        // poExAttrList instead gets a new QAsnNVSList built from the source list.
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poOperType != null) {
            poOperType = arg.poOperType;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        strTrackIfName.serialize(enc);
        // The order of these writes is the wire order, and deserialize reads the fields back
        // strictly in this sequence.
        enc.serializeInteger(BigInteger.valueOf(iPriorityChangeType));
        enc.serializeInteger(BigInteger.valueOf(iPriorityChangeValue));
        if (poOperMask != null) {
            // Tag numbers 0, 1 and 2 identify the three optional fields; each must match the tag
            // tested in deserialize, or a present field would be read into the wrong member.
            enc.setNextImplicit((Encoder.buildTag(2, 0)));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperType != null) {
            enc.setNextImplicit((Encoder.buildTag(2, 1)));
            enc.serializeInteger(BigInteger.valueOf(poOperType.intValue()));
        }
        if (poExAttrList != null) {
            // The implicit tag is set immediately before poExAttrList.serialize so that it applies
            // to the list's outer element and not to anything written later.
            enc.setNextImplicit((Encoder.buildTag(2, 2)));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTrackIfName.deserialize(dec);
        // A null result leaves the field at its previous value, which is -1 for a new object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iPriorityChangeType = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iPriorityChangeValue = bi1.intValue();
        }
        // The presence checks must run in the same order as the encoder wrote the fields, because
        // each check looks only at the next element.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 first, so that it is non-null, and so counted as present, even
            // when the integer decodes as null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poOperMask = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOperType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poOperType = bi2.intValue();
            }
        }
        // The list object is created only when its tag is next, so an absent list leaves
        // poExAttrList unchanged, which is null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strTrackIfName = ");
        strTrackIfName.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iPriorityChangeType = ");
        os.print(iPriorityChangeType);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iPriorityChangeValue = ");
        os.print(iPriorityChangeValue);
        os.println(',');
        if (poOperMask != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poOperType != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperType = ");
            os.print(poOperType.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        // The closing brace is printed at the caller's indent with no newline, leaving the
        // separator to the enclosing printer.
        for(int ii=0; ii<indent; ii++) os.print(' ');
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

}
