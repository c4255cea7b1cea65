/*
 * Holds a request made of a list of resource IDs, a required int iUserID and an optional Integer
 * bestEffort, where null means absent. serialize writes the list, then iUserID, then bestEffort
 * under an implicit tag only when it is set, all inside one sequence. deserialize reads them in
 * the same order and checks for that tag to decide whether bestEffort is present. print leaves
 * bestEffort out when it is null.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetObjAlarmSuppressStatusReq implements FStruct
{
    public QAsnUniResIDList lstObjFdn;
    public int iUserID;
    public Integer bestEffort;

    public QAsnGetObjAlarmSuppressStatusReq()
    {
        // The list always starts non-null because deserialize fills it in place; bestEffort starts
        // absent.
        this.lstObjFdn = new QAsnUniResIDList();
        this.iUserID = -1;
        this.bestEffort = null;
    }

    public QAsnGetObjAlarmSuppressStatusReq(QAsnGetObjAlarmSuppressStatusReq that)
    {
        // The list is copied through its copy constructor; bestEffort is an immutable Integer, so
        // sharing it is enough, and it stays null when the source has none.
        this.lstObjFdn = new QAsnUniResIDList(that.lstObjFdn);
        this.iUserID = that.iUserID;
        if (that.bestEffort != null) {
            this.bestEffort = that.bestEffort;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.lstObjFdn.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iUserID));

        if (this.bestEffort != null) {
            // The tag applies only to the next encoded item and must match the tag (2, 0) that
            // deserialize tests for bestEffort.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.lstObjFdn.deserialize(dec);

        BigInteger bi_iUserID = dec.deserializeInteger();
        if (null != bi_iUserID) {
            this.iUserID = bi_iUserID.intValue();
        }

        // When isNextOptional returns false for this tag, bestEffort is read; otherwise it keeps
        // its prior value, null after the default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder keeps bestEffort present even if the decoder returns null, so that
            // case yields 0 rather than absent.
            this.bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi_bestEffort = dec.deserializeInteger();
            if (null != bi_bestEffort) {
                // A value outside the int range keeps only its low 32 bits before autoboxing.
                this.bestEffort = bi_bestEffort.intValue();
            }

        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("lstObjFdn = ");
        this.lstObjFdn.print(os, indent_level + 2);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        // This comma is written whether or not bestEffort follows.
        os.println(',');

        if (this.bestEffort != null) {
            for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
            os.println();
        }

        for (ii = 0; ii < indent_level; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
