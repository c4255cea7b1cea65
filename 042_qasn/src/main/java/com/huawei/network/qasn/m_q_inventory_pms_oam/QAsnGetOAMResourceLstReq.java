/*
 * Carries a resource request with a required userID and resType and two optional filters: a list
 * of element IDs and a list of attribute key-value items. serialize writes the required fields
 * untagged, then each present filter under its own implicit tag, (2, 0) for the element list and
 * (2, 1) for the attribute list. deserialize reads in that same order and creates each filter only
 * when the decoder finds its tag, so the order of the tag checks must match the write order. print
 * lists every present field at two extra spaces of indent.
 */
package com.huawei.network.qasn.m_q_inventory_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询OAM资源请求,必填项:userID ,resType
 */
public class QAsnGetOAMResourceLstReq implements FStruct
{

    public int userID = -1;


    /**
     * Both constructors set this to an object, and serialize, deserialize and print rely on that,
     * since they call it without a null check.
     */
    public QAsnOAMResourceType resType = null;


    /**
     * Optional: null means the element filter is left out of the encoding and of the printed
     * output.
     */
    public QAsnNEIDList filterNELst = null;


    /**
     * Optional in the same way; it is written after the element filter and uses its own tag.
     */
    public QAsnOAMAttributeItemLst filterAtrrLst = null;




    public QAsnGetOAMResourceLstReq()
    {
        this.resType = new QAsnOAMResourceType();
    }


    public QAsnGetOAMResourceLstReq(QAsnGetOAMResourceLstReq arg)
    {
        this.userID = arg.userID;


        // Requires arg.resType to be non-null; each filter is rebuilt only when the source has
        // one, so a null filter stays null.
        this.resType = new QAsnOAMResourceType(arg.resType);


        if (null != arg.filterNELst)
        {
            this.filterNELst = new QAsnNEIDList(arg.filterNELst);
        }


        if (null != arg.filterAtrrLst)
        {
            this.filterAtrrLst = new QAsnOAMAttributeItemLst(arg.filterAtrrLst);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));


        resType.serialize(enc);


        // The two filters carry distinct tags, so either one can be sent without the other and the
        // decoder still knows which one follows.
        if (null != this.filterNELst)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            filterNELst.serialize(enc);
        }


        if (null != this.filterAtrrLst)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            filterAtrrLst.serialize(enc);
        }


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }


        resType.deserialize(dec);


        // isNextOptional answering false means the element list is present. A filter already set
        // on this object is replaced only when its tag appears in the input; the attribute list
        // below follows the same rule with its own tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.filterNELst = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            filterNELst.deserialize(dec);
        }


        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.filterAtrrLst = new QAsnOAMAttributeItemLst();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            filterAtrrLst.deserialize(dec);
        }


        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");

        os.print(this.userID);
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("resType = ");

        // Each nested member prints from the label's line with indent + 2, so its fields sit two
        // spaces deeper than this structure's.
        resType.print(os, indent + 2);
        os.println(',');


        if (null != this.filterNELst)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("filterNELst = ");

            this.filterNELst.print(os, indent + 2);
            os.println(',');
        }


        if (null != this.filterAtrrLst)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("filterAtrrLst = ");

            this.filterAtrrLst.print(os, indent + 2);
            os.println();
        }



        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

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
