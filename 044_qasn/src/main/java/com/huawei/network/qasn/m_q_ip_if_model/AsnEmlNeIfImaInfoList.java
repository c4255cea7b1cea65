/*
 * Keeps an ordered, growable list of ImaInfo records. It encodes the list as a SEQUENCE OF, with
 * each element written and read by that record's own serialize and deserialize, and it prints the
 * list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfImaInfoList extends Vector implements FStruct { 

	public AsnEmlNeIfImaInfoList() { 
	}

	/**
	 * Copies only the element references, so both lists share the same ImaInfo objects; an element
	 * of any other type throws ClassCastException.
	 */
	public AsnEmlNeIfImaInfoList(AsnEmlNeIfImaInfoList arg) { 
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
			this.addElement((AsnEmlNeIfImaInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException { 
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = this.elements(); e.hasMoreElements(); ) { 
			((AsnEmlNeIfImaInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the end of the sequence. An empty encoding adds
		// nothing, and decoded records are added after any elements already in the list.
		while( !dec.finishedBy(seq_of_nr) ) { 
			AsnEmlNeIfImaInfo tmp;
			tmp = new AsnEmlNeIfImaInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * The comma for an element is printed at the start of the next one, and a newline follows the
	 * last; an empty list prints only the header line and the closing brace.
	 */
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
			((AsnEmlNeIfImaInfo) e.nextElement()).print(os, indent + 2);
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
