/*
 * Holds a request made of a node ID list and two optional integers, poiUserID and poBestEffort,
 * where null means the field is absent. serialize writes the list and then each present integer
 * under its own implicit tag, all inside one sequence. deserialize reads them back in the same
 * order and checks each tag to decide whether that optional integer is there. print and toString
 * produce an indented text form that leaves absent fields out.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLdpSessionReq implements FStruct
{
    public QAsnNEIDList lstNodeID;
    public Integer poiUserID;
    public Integer poBestEffort;

    public QAsnGetLdpSessionReq()
    {
        // The list always starts non-null, because deserialize fills it in place, while both
        // optional fields start absent.
        this.lstNodeID = new QAsnNEIDList();
        this.poiUserID = null;
        this.poBestEffort = null;
    }

    public QAsnGetLdpSessionReq(QAsnGetLdpSessionReq that)
    {
        // The list is duplicated through its copy constructor; the Integer values are immutable,
        // so sharing them is enough, and any field absent in the source stays null here.
        this.lstNodeID = new QAsnNEIDList(that.lstNodeID);
        if (that.poiUserID != null) {
            this.poiUserID = that.poiUserID;
        }
        if (that.poBestEffort != null) {
            this.poBestEffort = that.poBestEffort;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.lstNodeID.serialize(enc);
        if (this.poiUserID != null) {
            // The implicit tag set here applies only to the next encoded item, and it must match
            // the tag (2, 0) that deserialize checks for this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poiUserID.intValue()));
        }

        if (this.poBestEffort != null) {
            // This field uses the tag (2, 1), kept distinct from poiUserID's tag, so the decoder
            // can tell which optional integer it has reached.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.lstNodeID.deserialize(dec);
        // When isNextOptional returns false for this tag, the field is read; otherwise it keeps
        // its prior value, which is null after the default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder makes the field present even if the decoder then returns null, so
            // that case ends as 0 rather than absent.
            this.poiUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi_poiUserID = dec.deserializeInteger();
            if (null != bi_poiUserID) {
                // Autoboxing wraps the truncated int; a value beyond the int range keeps only its
                // low 32 bits.
                this.poiUserID = bi_poiUserID.intValue();
            }

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi_poBestEffort = dec.deserializeInteger();
            if (null != bi_poBestEffort) {
                this.poBestEffort = bi_poBestEffort.intValue();
            }

        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("lstNodeID = ");
        this.lstNodeID.print(os, indent_level + 2);
        os.println(',');

        // An absent optional field produces no output line at all.
        if (this.poiUserID != null) {
            for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
            os.print("poiUserID = ");
            os.print(this.poiUserID.toString());
            os.println(',');
        }

        if (this.poBestEffort != null) {
            for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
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
