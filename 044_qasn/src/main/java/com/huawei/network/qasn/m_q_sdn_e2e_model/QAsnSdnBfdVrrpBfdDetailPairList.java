/*
 * Holds an ordered list of BFD detail pair records, extending Vector, and encodes it as a
 * sequence-of in which each pair serializes itself in turn. deserialize builds a new pair per
 * encoded element until the decoder reports the end. print shows the elements one after another
 * with commas between them, and toString returns that text.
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
public class QAsnSdnBfdVrrpBfdDetailPairList
    extends Vector
    implements FStruct
{
    public QAsnSdnBfdVrrpBfdDetailPairList()
    {
        //Empty by default
    }

    public QAsnSdnBfdVrrpBfdDetailPairList(QAsnSdnBfdVrrpBfdDetailPairList arg)//copy constructor
    {
        // Elements are shared with the source list, not copied
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Element references are added as they are; the cast throws ClassCastException if arg
            // holds anything other than a pair record.
            addElement((QAsnSdnBfdVrrpBfdDetailPair)e.nextElement());

        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        // Writes the pairs in index order inside one sequence-of, closed by finishedBy with the
        // same handle.
        while (e.hasMoreElements())
        {
            ((QAsnSdnBfdVrrpBfdDetailPair)e.nextElement()).serialize(enc);

        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops once finishedBy reports the sequence-of is exhausted, so zero elements
        // add nothing. New pairs are appended to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnBfdVrrpBfdDetailPair tmp = new QAsnSdnBfdVrrpBfdDetailPair();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are indented by indent + 2, and a comma line separates consecutive ones. The last
     * is followed by a newline, then the closing brace at indent with no newline after it.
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
            ((QAsnSdnBfdVrrpBfdDetailPair)e.nextElement()).print(os, indent + 2);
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
