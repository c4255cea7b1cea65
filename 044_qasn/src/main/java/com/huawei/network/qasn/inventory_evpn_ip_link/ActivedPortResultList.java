/*
 * Holds an ordered list of ActivedPortResult elements and converts it to and from an encoded
 * SEQUENCE OF. Each FStruct method wraps the elements' own serialize, deserialize or print calls
 * between an opening call and a closing call on the coder. The element type is enforced only by
 * the casts made when the list is read.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public class ActivedPortResultList extends Vector implements FStruct
{

    // Constructor

    public ActivedPortResultList()
	{
		super();
	}

    /**
     * Copies references, not element contents, so both lists then hold the same ActivedPortResult
     * objects. Any element of another type makes the cast throw ClassCastException.
     */
    public ActivedPortResultList(ActivedPortResultList arg)
	{
		super();
		Enumeration e = arg.elements();

		while (e.hasMoreElements())
		{
			this.addElement((ActivedPortResult)(e.nextElement()));
		}
	}
    
    // FStruct interface methods
    
    public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements())
		{
			((ActivedPortResult)(e.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Loops until the decoder reports that the sequence opened above has ended. Decoded
		// elements are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr))
		{
			ActivedPortResult tmp = new ActivedPortResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
        boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((ActivedPortResult)(e.nextElement())).print(os,indent + 2);
			if (!e.hasMoreElements()) os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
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
