/*
 * Builds a section-info query request from a list of NE and VR ID pairs, a user ID and an optional
 * bestEffort value. serialize writes the list, then the user ID, then bestEffort under implicit
 * tag index 0, but only when it is non-null. deserialize reads the fields back in that order,
 * probing the tag before reading bestEffort. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_section_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySectionInfoReq implements FStruct {
    public QAsnNeIDAndVrIDList lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
    /**
     * Stays -1 unless set or decoded.
     */
    public int iUserID = -1;
    /**
     * Null means absent: serialize omits it and print skips its line.
     */
    public Integer bestEffort = null;

    public QAsnQuerySectionInfoReq() {
    }

    public QAsnQuerySectionInfoReq(QAsnQuerySectionInfoReq arg) {
        // The list is copied through its own copy constructor. bestEffort is an immutable Integer,
        // so sharing the reference is enough.
        this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList(arg.lstNeIDAndVrID);
        this.iUserID = arg.iUserID;
        if (null != arg.bestEffort) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstNeIDAndVrID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        if (null != this.bestEffort) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));

        }
        enc.finishedBy(seq_nr);

        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        this.lstNeIDAndVrID.deserialize(dec);
        // If the decoder yields no integer, iUserID keeps its previous value, which is -1 for a
        // new object.
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.iUserID = bi.intValue();
        }

        // When isNextOptional reports false for tag index 0, bestEffort is read. Otherwise it
        // keeps its prior value, which is null for a new object.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // Preset to 0 so a present field stays non-null even when no integer comes back.
            this.bestEffort = (new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            bi = dec.deserializeInteger();
            if (null != bi) {
                this.bestEffort = (bi.intValue());
            }

        }
        dec.finishedBy(seq_nr);

        return;
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lstNeIDAndVrID = ");
        this.lstNeIDAndVrID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');

        if (null != this.bestEffort) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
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
