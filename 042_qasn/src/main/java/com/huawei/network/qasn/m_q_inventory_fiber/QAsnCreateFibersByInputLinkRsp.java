/*
 * Carries a QAsnErrInfoReturn result followed by two optional lists, fiberIDList and exAttribList,
 * as one SEQUENCE. A list that is null is absent. serialize writes each list only when it is
 * non-null, under the implicit tag built from (2, 0) or (2, 1). deserialize builds a list only
 * when isNextOptional returns false for the matching tag. The copy constructor and print use the
 * same null checks, so an absent list stays absent in copies and printed text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateFibersByInputLinkRsp implements FStruct
{
    public QAsnErrInfoReturn result;
    public QAsnTinyIntList fiberIDList;
    public QAsnNVSList exAttribList;

    public QAsnCreateFibersByInputLinkRsp()
    {
        // Only result is created here. Both lists stay null, so a default instance encodes neither
        // optional field.
        this.fiberIDList = null;
        this.exAttribList = null;
        this.result = new QAsnErrInfoReturn();
    }

    public QAsnCreateFibersByInputLinkRsp(QAsnCreateFibersByInputLinkRsp arg)
    {
        this.fiberIDList = null;
        this.exAttribList = null;
        // New list objects are built from arg's lists instead of sharing arg's list references.
        this.result = new QAsnErrInfoReturn(arg.result);
        if (null != arg.fiberIDList) {
            this.fiberIDList = new QAsnTinyIntList(arg.fiberIDList);
        }

        if (null != arg.exAttribList)
            this.exAttribList = new QAsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // result is written first and with no tag, which matches deserialize reading it without
        // any presence check.
        this.result.serialize(enc);
        if (null != this.fiberIDList) {
            // The tags (2, 0) and (2, 1) tell the two optional lists apart. They must stay
            // distinct and must match the tags deserialize tests.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.fiberIDList.serialize(enc);
        }
        if (null != this.exAttribList)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // The (2, 0) test must come before the (2, 1) test, because serialize writes the fields in
        // that order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh list replaces any earlier one, so decoding into a reused object does not
            // merge old entries. When the tag reports the field absent, the field keeps its
            // previous value, which is null on a new object.
            this.fiberIDList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.fiberIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.exAttribList = new QAsnNVSList();
            // Setting the implicit tag just before decoding makes the list read under the same (2,
            // 1) tag that serialize used.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        // Each optional list gets a line only when it is present. The result line always ends with
        // a comma.
        if (null != this.fiberIDList) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("fiberIDList = ");
            this.fiberIDList.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.exAttribList) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
