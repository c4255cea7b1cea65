/*
 * Integer list of path IDs that writes itself as one sequence-of frame holding one integer per
 * element, reads the same shape back, and prints a bracketed text form.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.common.TEAsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPathIDList  extends TEAsnIntList implements FStruct {

	 private static final long serialVersionUID = -8441119383105087284L;

	/**
	 *  Default constructor
	 */
	public AsnPathIDList()
	{
		super();
	}

	/**
	 * Copy constructor
	 * @param source_list Structure to copy from
	 */
	public AsnPathIDList(AsnPathIDList source_list)
	{
		super();
		// A null source gives an empty list instead of throwing.
		final int j = source_list == null ? 0 : source_list.size();
		for (int i = 0; i < j; ++i) {
			this.add(source_list.get(i));
		}
	}

	/* (non-Javadoc)
 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
 */
@Override
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be passed to finishedBy to close this same frame.
		int seq_of_nr = enc.serializeSequenceOf();

		int j = this.size();
		for (int i = 0; i < j; ++i) {
			enc.serializeInteger(this.get(i));
		}
		
		enc.finishedBy(seq_of_nr);
	}

	/* (non-Javadoc)
 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
 */
@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		// Sequence of
		int seq_of_nr = dec.deserializeSequenceOf();
		int tmp;
		// Loops until the decoder reports that the frame is done. Values are appended to the
		// list's current contents.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = dec.deserializeIntegerAsInt();
			this.add(tmp);
		}

	}

	/* (non-Javadoc)
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
 */
@Override
	public void print(PrintStream os, int indent)
	{
		int nr_elem_printed = 0;
		os.println("-- asn file name: AsnPathIDList --");
		os.println("{ -- SEQUENCE OF --");
		
		
		int j = this.size();
		for (int i = 0; i < j; ++i) {		
			// For [5, 7] at indent 0, the body prints as "  5," and then "  7", each on its own
			// line, followed by "}".
			if (!(nr_elem_printed == 0)) os.println(',');
			++nr_elem_printed;
			
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print(this.get(i));
			
			// Only the last element ends its own line. An empty list skips the loop, so "}"
			// follows the header directly.
			if(i==this.size()-1)
			{
				os.println("");
			}
		}

		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	
	}

	/* (non-Javadoc)
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
 */
@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

}
