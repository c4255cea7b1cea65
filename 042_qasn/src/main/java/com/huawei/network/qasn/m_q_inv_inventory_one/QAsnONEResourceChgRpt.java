/*
 * Wraps a user ID, a required list of change records and optional extensible attributes into one
 * sequence, encoding and decoding them in that order. Only exAttribList is optional, under tag (2,
 * 0). oneCPInfoList starts as an empty list rather than null, so serialize and print can always
 * use it.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ONE and SCC resource change report.<br>
 */
public class QAsnONEResourceChgRpt implements FStruct {

    /** User ID */
    public int userID = -1;

    /** Changed ONE information list */
    public QAsnONEResourceChgInfoList oneCPInfoList = new QAsnONEResourceChgInfoList();

    /** extensible attributes */
    public QAsnNVSList exAttribList = null;

    public QAsnONEResourceChgRpt() {
    }

    /**
     * Builds a new list through the list's copy constructor, whose elements are the source's own
     * record objects. It also builds a new QAsnNVSList when the source has one.
     */
    public QAsnONEResourceChgRpt(QAsnONEResourceChgRpt _orcr) {
        this.userID = _orcr.userID;
        this.oneCPInfoList = new QAsnONEResourceChgInfoList(_orcr.oneCPInfoList);

        if (_orcr.exAttribList != null) {
            this.exAttribList = new QAsnNVSList(_orcr.exAttribList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        this.oneCPInfoList.serialize(enc);

        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing oneCPInfoList, which appends, so decoding into an instance that
     * already holds records keeps them ahead of the decoded ones. A null userID leaves the field
     * at -1 on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        BigInteger tmpint;

        seq_nr = dec.deserializeSequence();

        tmpint = dec.deserializeInteger();

        if (null != tmpint) {
            this.userID = tmpint.intValue();
        }

        this.oneCPInfoList.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oneCPInfoList = ");
        this.oneCPInfoList.print(os, indent + 2);
        // The list line always gets a comma, even when exAttribList is absent and nothing follows.
        os.println(',');

        if (this.exAttribList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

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
