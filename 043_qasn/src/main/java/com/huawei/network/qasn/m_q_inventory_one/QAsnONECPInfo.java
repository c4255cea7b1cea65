/*
 * Holds a numeric ID together with an optional shelf info list and encodes them as a SEQUENCE
 * whose second field is written only when the list is non-null. The optional list is encoded under
 * an implicit tag built from (2, 0), and the encoder and decoder must use the same tag, or the
 * field is not recognised on decode. The no-argument constructor leaves shelfCPList null, and
 * serialize, print and the copy constructor all check for null.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnONEShelfInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE: 子架下光板详细单板信息
 */
public class QAsnONECPInfo implements FStruct {
    /**
     * 子架ID
     */
    public int oneID = -1;

    /**
     * 子架下单板信息
     */
    public QAsnONEShelfInfoList shelfCPList;

    public QAsnONECPInfo() {

    }

    /**
     * A null shelfCPList on arg stays null on the copy. Otherwise the copy gets a new list
     * container built from arg's list.
     */
    public QAsnONECPInfo(QAsnONECPInfo arg) {
        oneID = arg.oneID;
        if (null != arg.shelfCPList) {
            shelfCPList = new QAsnONEShelfInfoList(arg.shelfCPList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(oneID));
        if (shelfCPList != null) {
            // The implicit tag is set immediately before the list writes itself, so it applies to
            // that list and not to anything written afterwards.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            shelfCPList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger oneIdValue = dec.deserializeInteger();
        if (null != oneIdValue) {
            oneID = oneIdValue.intValue();
        }
        // A list is created and decoded only when isNextOptional returns false for this tag.
        // Otherwise shelfCPList keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            shelfCPList = new QAsnONEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            shelfCPList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        // When shelfCPList is null, only the oneID line is printed before the closing brace.
        if (shelfCPList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("shelfCPList = ");
            shelfCPList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}

/*
 * QAsnONECPInfo ::= SEQUENCE {
 *   oneID -- 子架ID
 *     INTEGER,
 *   shelfCPList OPTIONAL -- 子架下单板信息
 *     IMPLICIT QAsnONEShelfInfoList }
 */
