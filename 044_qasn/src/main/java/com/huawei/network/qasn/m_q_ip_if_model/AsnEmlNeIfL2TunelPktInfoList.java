/*
 * Keeps an ordered, growable list of L2TunelPktInfo records and encodes it as a SEQUENCE OF. Each
 * element writes and reads its own nested SEQUENCE, and the list prints as indented text.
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

public class AsnEmlNeIfL2TunelPktInfoList extends Vector implements FStruct { 

	public AsnEmlNeIfL2TunelPktInfoList() { 
	}

	/**
	 * Adds the same element objects to this list instead of copying them, so a change to a record
	 * shows in both lists; an element of any other type throws ClassCastException.
	 */
	public AsnEmlNeIfL2TunelPktInfoList(AsnEmlNeIfL2TunelPktInfoList arg) { 
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
			this.addElement((AsnEmlNeIfL2TunelPktInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException { 
		// Every element's own SEQUENCE is nested inside the one opened here, and finishedBy closes
		// it with the same number.
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = this.elements(); e.hasMoreElements(); ) { 
			((AsnEmlNeIfL2TunelPktInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the end. Each decoded record is added after any
		// existing elements, and an empty encoding adds none.
		while( !dec.finishedBy(seq_of_nr) ) { 
			AsnEmlNeIfL2TunelPktInfo tmp;
			tmp = new AsnEmlNeIfL2TunelPktInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Example at indent 0 with two records: the header line, two spaces and the first record
	 * followed by ",", two spaces and the second record with a newline, then "}".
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
			((AsnEmlNeIfL2TunelPktInfo) e.nextElement()).print(os, indent + 2);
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
