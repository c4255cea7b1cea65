/*
 * Keeps an ordered Vector of QAsnPGState records and encodes it as a sequence-of, with each item
 * written by QAsnPGState.serialize in list order. deserialize reads items until the decoder
 * reports the sequence finished, and print and toString wrap each item's own dump.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGStateList extends Vector implements FStruct {
    public QAsnPGStateList() {
		super();
		
    }

	/**
	 * Copies only the element references, so both lists share the same QAsnPGState objects.
	 */
	public QAsnPGStateList( QAsnPGStateList arg ) {
	    Enumeration e;
	    
	    e = arg.elements();
	    while( e.hasMoreElements() ) {
	    	this.addElement( (QAsnPGState) e.nextElement() );
	    }
	}
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr;
	    Enumeration e;
	    
		seq_of_nr = enc.serializeSequenceOf();
		e = this.elements();
		// Every element is cast to QAsnPGState, so any other element type throws
		// ClassCastException.
		while( e.hasMoreElements() ) {
		    ((QAsnPGState) e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}
	
	public void deserialize(Decoder dec) throws FStruException {
	    QAsnPGState tmp;
	    int seq_of_nr;
	    
	    seq_of_nr = dec.deserializeSequenceOf();
	    // The end check runs before each item, so an empty sequence adds nothing, and decoded
	    // items are appended after any elements already held.
	    while( !dec.finishedBy( seq_of_nr ) ) {
			tmp = new QAsnPGState( );
			tmp.deserialize(dec);
			this.addElement(tmp);
	    }
	}

	public void print(PrintStream os, int indent) {
	    Enumeration e;
	    int ii;
	    boolean nonePrinted;
	    
	    nonePrinted = true;
	    
	    // Items are separated by a comma and a newline, and only the last item is followed by a
	    // bare newline. An empty list prints just the header line and the closing brace.
	    os.println("{ -- SEQUENCE OF --");
	    e = this.elements();
	    while( e.hasMoreElements() ) {
			if( nonePrinted ) {
			    nonePrinted = false;
			}
			else {
			    os.println(',');
			}
			for( ii = 0;
			     ii < indent+2;
			     ii++ ) {
			    os.print(' ');
			}
			((QAsnPGState)e.nextElement()).print(os,indent+2);
			if( !e.hasMoreElements() ) {
			    os.println();
			}
	    }
	    for( ii = 0;
			 ii < indent;
			 ii++ ) {
	    	os.print(' ');
	    }
	    os.print('}');
	}
	
	public void print( PrintStream os ) {
	    print( os, 0 );
	}

	public String toString() {
		ByteArrayOutputStream baos;
		PrintStream ps;
		
		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		
		return baos.toString();
	}

}
