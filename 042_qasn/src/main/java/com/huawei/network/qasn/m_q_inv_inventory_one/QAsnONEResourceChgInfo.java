/*
 * Describes one change record made of two integers and a boolean that are always encoded. These
 * are followed by six optional lists under tags (2, 0) to (2, 5). serialize and deserialize handle
 * the members in the same fixed order, and the three required values are written without any
 * tag-setting call, so the decoder depends on that order to tell them apart. print shows the three
 * required values unconditionally and the lists only when present; toString returns that text.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ONE changed information.<br>
 */
public class QAsnONEResourceChgInfo implements FStruct {

    /** ONE ID */
    public int oneID = -1;

    /** ONE type */
    public int oneType = -1;

    /**
     * Always encoded as a boolean right after oneType; defaults to false.
     */
    public boolean moveWithOther;

    /**
     * This field and the five lists below are optional: null means absent from the encoding. They
     * take tags (2, 0) through (2, 5) in declaration order.
     */
    public QAsnNEIDList addShelfList = null;

    public QAsnNEIDList delShelfList = null;

    public QAsnNEIDList addSCCShelfList = null;

    public QAsnNEIDList delSCCShelfList = null;

    public QAsnONEShelfInfoList addCPList = null;

    public QAsnONEShelfInfoList delCPList = null;

    /**
     * Starts with oneID and oneType at -1, moveWithOther false and all lists null.
     */
    public QAsnONEResourceChgInfo() {
    }

    /**
     * Copies the three scalars directly and builds each non-null list through its type's copy
     * constructor; null lists stay null.
     */
    public QAsnONEResourceChgInfo(QAsnONEResourceChgInfo _orci) {
        oneID = _orci.oneID;
        oneType = _orci.oneType;
        moveWithOther = _orci.moveWithOther;

        if (_orci.addShelfList != null)
            addShelfList = new QAsnNEIDList(_orci.addShelfList);

        if (_orci.delShelfList != null)
            delShelfList = new QAsnNEIDList(_orci.delShelfList);

        if (_orci.addSCCShelfList != null)
            addSCCShelfList = new QAsnNEIDList(_orci.addSCCShelfList);

        if (_orci.delSCCShelfList != null)
            delSCCShelfList = new QAsnNEIDList(_orci.delSCCShelfList);

        if (_orci.addCPList != null)
            addCPList = new QAsnONEShelfInfoList(_orci.addCPList);

        if (_orci.delCPList != null)
            delCPList = new QAsnONEShelfInfoList(_orci.delCPList);
    }

    /**
     * Writes oneID, oneType and moveWithOther with no tag set, then each non-null list with its
     * tag. BigInteger.valueOf keeps the sign, so the default -1 is encoded as the integer -1
     * rather than being left out.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(oneType));
        enc.serializeBoolean(moveWithOther);

        if (this.addShelfList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            addShelfList.serialize(enc);
        }

        if (this.delShelfList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            delShelfList.serialize(enc);
        }

        if (this.addSCCShelfList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            addSCCShelfList.serialize(enc);
        }

        if (this.delSCCShelfList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            delSCCShelfList.serialize(enc);
        }

        if (this.addCPList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            addCPList.serialize(enc);
        }

        if (this.delCPList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            delCPList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the two integers and the boolean first, in the order serialize wrote them, then probes
     * tags 0 to 5 for the optional lists. A null from deserializeInteger leaves the field at its
     * current value, which is -1 on a fresh instance. intValue keeps only the low 32 bits, so an
     * encoded value beyond int range, such as 2^32 + 5, arrives as 5.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        BigInteger tmpint;

        seq_nr = dec.deserializeSequence();

        tmpint = dec.deserializeInteger();

        if (null != tmpint) {
            this.oneID = tmpint.intValue();
        }

        tmpint = dec.deserializeInteger();

        if (null != tmpint) {
            this.oneType = tmpint.intValue();
        }

        // Read only after both integers; decoding in any other order would pair values with the
        // wrong fields.
        moveWithOther = dec.deserializeBoolean();

        // Tag numbering restarts at 0 inside this sequence, independent of the tags used in
        // QAsnONEInfoTemplate; a skipped list keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.addShelfList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.addShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.delShelfList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.delShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.addSCCShelfList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.addSCCShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.delSCCShelfList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.delSCCShelfList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.addCPList = new QAsnONEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.addCPList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.delCPList = new QAsnONEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.delCPList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Always prints oneID, oneType and moveWithOther, each followed by a comma, then each non-null
     * list; only delCPList ends without a comma. Example at indent 0 with oneID 7, oneType 3 and
     * no lists: "{ -- SEQUENCE --", "  oneID = 7,", "  oneType = 3,", "  moveWithOther = false,",
     * "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oneType = ");
        os.print(this.oneType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("moveWithOther = ");
        os.print(this.moveWithOther);
        os.println(',');

        if (this.addShelfList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("addShelfList = ");
            this.addShelfList.print(os, indent + 2);
            os.println(',');
        }

        if (this.delShelfList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("delShelfList = ");
            this.delShelfList.print(os, indent + 2);
            os.println(',');
        }

        if (this.addSCCShelfList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("addSCCShelfList = ");
            this.addSCCShelfList.print(os, indent + 2);
            os.println(',');
        }

        if (this.delSCCShelfList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("delSCCShelfList = ");
            this.delSCCShelfList.print(os, indent + 2);
            os.println(',');
        }

        if (this.addCPList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("addCPList = ");
            this.addCPList.print(os, indent + 2);
            os.println(',');
        }

        if (this.delCPList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("delCPList = ");
            this.delCPList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Top-level form of print with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os) in a byte buffer using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
