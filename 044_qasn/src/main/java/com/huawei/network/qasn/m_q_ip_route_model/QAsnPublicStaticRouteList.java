/*
 * Holds an ordered list of static route records in a Vector and encodes it as a SEQUENCE OF,
 * leaving each element to serialize and deserialize itself. print and toString show the elements
 * as comma-separated indented blocks inside one pair of braces.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnPublicStaticRoute.
 */
public class QAsnPublicStaticRouteList extends Vector implements FStruct
{
    /**
     * Constructor.
     */
    public QAsnPublicStaticRouteList()
    {
    }

    /**
     * Copy-Constructor. The elements are shared, not copied.
     */
    public QAsnPublicStaticRouteList(final QAsnPublicStaticRouteList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The cast throws ClassCastException if arg holds anything other than static route
            // records.
            addElement((QAsnPublicStaticRoute)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_of_nr;
        // The returned number closes the SEQUENCE OF in finishedBy once every element is written;
        // an empty list still produces an empty SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnPublicStaticRoute)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy doubles as the loop test here and the loop stops when it returns true, so no
        // separate closing call follows; decoded elements are appended after any already in the
        // list.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnPublicStaticRoute tmp = new QAsnPublicStaticRoute();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent)
    {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma and newline go before every element except the first, and a newline after
            // the last, so two elements print as the header, first block, comma, second block,
            // then the closing brace.
            if (nonePrinted)
            {
                nonePrinted = false;
            }
            else
            {
                os.println(',');
            }
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            ((QAsnPublicStaticRoute)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
