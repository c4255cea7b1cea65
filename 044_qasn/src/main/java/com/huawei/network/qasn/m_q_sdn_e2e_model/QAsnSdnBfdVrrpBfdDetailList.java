/*
 * Keeps an ordered list of BFD detail records in a Vector and encodes it as a sequence-of, with
 * each element encoding itself through its own serialize. deserialize decodes elements until the
 * decoder says the sequence-of is finished, and print lists them separated by commas.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 *           BfdVrrpBfd列表信息
 *       
 * 
 */
public class QAsnSdnBfdVrrpBfdDetailList
    extends Vector
    implements FStruct
{
    public QAsnSdnBfdVrrpBfdDetailList()
    {
        //Empty by default
    }

    public QAsnSdnBfdVrrpBfdDetailList(QAsnSdnBfdVrrpBfdDetailList arg)//copy constructor
    {
        // Elements are shared with the source list, not copied
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The cast means any element of arg that is not a detail record throws
            // ClassCastException partway through the copy.
            addElement((QAsnSdnBfdVrrpBfdDetail)e.nextElement());

        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        // Elements go out in Vector index order, with no count written beforehand.
        while (e.hasMoreElements())
        {
            ((QAsnSdnBfdVrrpBfdDetail)e.nextElement()).serialize(enc);

        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
        // records are appended after any existing elements rather than replacing them.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnBfdVrrpBfdDetail tmp = new QAsnSdnBfdVrrpBfdDetail();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * A comma and newline go before every element after the first, and a newline follows the last.
     * An empty list prints only the opening line and the closing brace at the given indent.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnSdnBfdVrrpBfdDetail)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii)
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
