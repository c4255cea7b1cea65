/*
 * Holds a request for one network element ID, iNeID, with an optional filter list, poFilterList,
 * where null means no filter is sent. serialize writes iNeID and then the list under an implicit
 * tag only when it is set, inside one sequence. deserialize reads iNeID, then builds the list only
 * if its tag comes next. print omits the list when it is absent.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetResourceCountByNeIDReq implements FStruct
{
    public int iNeID;
    public QAsnNVSList poFilterList;

    public QAsnGetResourceCountByNeIDReq()
    {
        this.iNeID = -1;
        // Unlike the required fields, the filter list starts absent, so deserialize has to create
        // it when the field is present.
        this.poFilterList = null;
    }

    public QAsnGetResourceCountByNeIDReq(QAsnGetResourceCountByNeIDReq that)
    {
        this.iNeID = that.iNeID;
        if (that.poFilterList != null) {
            // The copy gets its own list through the copy constructor, and stays null when the
            // source has none.
            this.poFilterList = new QAsnNVSList(that.poFilterList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.iNeID));

        if (this.poFilterList != null) {
            // The implicit tag applies to the list's encoding and must match the tag (2, 0) that
            // deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poFilterList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi_iNeID = dec.deserializeInteger();
        if (null != bi_iNeID) {
            // A value outside the int range keeps only its low 32 bits; -1 remains when the
            // decoder returns null.
            this.iNeID = bi_iNeID.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is built only when the tagged field is present; otherwise poFilterList
            // keeps its prior value, null after the default constructor.
            this.poFilterList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poFilterList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');

        if (this.poFilterList != null) {
            for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
            os.print("poFilterList = ");
            this.poFilterList.print(os, indent_level + 2);
            os.println();
        }

        for (ii = 0; ii < indent_level; ii++) os.print(' ');
        // No newline follows the brace, so an enclosing print can add its own comma.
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
