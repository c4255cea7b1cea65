/*
 * Holds an ordered list of QAsnDhcpVlan elements and converts it to and from an encoded SEQUENCE
 * OF through the FStruct encoder and decoder, plus a readable text dump. serialize opens the
 * sequence, has each element encode itself in list order, and closes it with the number the
 * encoder returned. deserialize mirrors this by decoding elements until the decoder reports that
 * sequence finished.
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

public class QAsnDhcpVlanList
    extends Vector
    implements FStruct
{
    public QAsnDhcpVlanList()
    {
    }

	/**
	 * Copies only the element references, so both lists share the same QAsnDhcpVlan objects.
	 */
	public QAsnDhcpVlanList( QAsnDhcpVlanList arg )
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnDhcpVlan) e.nextElement());
		}
	}

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnDhcpVlan)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any already in the list; on an empty sequence the
        // loop adds nothing.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            QAsnDhcpVlan tmp = new QAsnDhcpVlan();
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
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsnDhcpVlan)e.nextElement()).print(os, indent + 2);
            // Only the last element gets a plain newline; each earlier one ends with the comma
            // line printed on the next pass.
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
