/*
 * Holds an ordered list of QAsnDhcpv6Address entries and maps it to and from an encoded SEQUENCE
 * OF, plus indented text output. serialize has each entry encode itself in list order between
 * serializeSequenceOf and finishedBy. deserialize creates and decodes fresh entries until the
 * decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDhcpv6AddressList
    extends Vector
    implements FStruct
{

	public QAsnDhcpv6AddressList()
	{
	}

	/**
	 * Only element references are copied, so the copy and arg share the same QAsnDhcpv6Address
	 * objects.
	 */
	public QAsnDhcpv6AddressList( QAsnDhcpv6AddressList arg )
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnDhcpv6Address) e.nextElement());
		}
	}

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnDhcpv6Address)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New entries are appended to whatever the list already holds, so decoding into a
        // non-empty list keeps the old entries in front.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnDhcpv6Address tmp = new QAsnDhcpv6Address();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            // A comma line separates entries, and only the last is followed by a plain newline; an
            // empty list prints the header line and then the closing brace at indent.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnDhcpv6Address)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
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
