/*
 * Holds a list of BigInteger values and encodes it as a SEQUENCE OF integers. It decodes the list
 * back one value at a time and prints each number on its own indented line.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfIndexList extends Vector implements FStruct { 

	public AsnEmlNeIfIndexList() { 
	}

	/**
	 * Copies references to the same BigInteger objects, which cannot change, into this list; an
	 * element that is not a BigInteger throws ClassCastException.
	 */
	public AsnEmlNeIfIndexList(AsnEmlNeIfIndexList arg) { 
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
			this.addElement((BigInteger) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException { 
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = this.elements(); e.hasMoreElements(); ) { 
			enc.serializeInteger((BigInteger) e.nextElement());
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops when finishedBy signals the end of the sequence. Each value is added after any
		// existing contents, and an empty encoding leaves the list as it was.
		while( !dec.finishedBy(seq_of_nr) ) { 
			BigInteger tmp;
			tmp = dec.deserializeInteger();
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) { 
		int ii;
		boolean nonePrinted = true;
		Enumeration e;
		os.println("{ -- SEQUENCE OF --");
		for(e = this.elements(); e.hasMoreElements(); ) { 
			if( !nonePrinted ) { 
				os.println(",");
			}
			nonePrinted = false;
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			// Example at indent 0 with values 5 and 7: the header line, then "  5,", then "  7",
			// then "}" with no final newline.
			os.print(((BigInteger) e.nextElement()).toString());
			if( !e.hasMoreElements() ) { 
				os.println();
			}
		}
		for(ii = 0; ii < indent; ii++) { 
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) { 
		print(os, 0);
	}

	public String toString() { 
		ByteArrayOutputStream baos;
		baos = new ByteArrayOutputStream();
		PrintStream ps;
		ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
