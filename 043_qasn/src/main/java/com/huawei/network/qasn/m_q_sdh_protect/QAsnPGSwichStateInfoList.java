/*
 * Keeps an ordered Vector of QAsnPGSwichStateInfo entries, which QAsnPGState uses as its optional
 * list field. It encodes the entries as a sequence-of, each written by its own serialize in list
 * order. deserialize appends decoded entries until the decoder reports the end, and print nests
 * each entry's dump at indent+2.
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

public class QAsnPGSwichStateInfoList extends Vector implements FStruct {
    public QAsnPGSwichStateInfoList() {
		super();
		
    }

	/**
	 * Only references are copied, so both lists hold the same QAsnPGSwichStateInfo objects and a
	 * change to an entry through one list shows through the other.
	 */
	public QAsnPGSwichStateInfoList( QAsnPGSwichStateInfoList arg ) {
	    Enumeration e;
	    
	    e = arg.elements();
	    while( e.hasMoreElements() ) {
	    	this.addElement( (QAsnPGSwichStateInfo) e.nextElement() );
	    }
	}
	
	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr;
	    Enumeration e;
	    
		seq_of_nr = enc.serializeSequenceOf();
		e = this.elements();
		while( e.hasMoreElements() ) {
		    ((QAsnPGSwichStateInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}
	
	public void deserialize(Decoder dec) throws FStruException {
	    QAsnPGSwichStateInfo tmp;
	    int seq_of_nr;
	    
	    seq_of_nr = dec.deserializeSequenceOf();
	    // The end check runs before each entry, so an empty encoded list adds no elements;
	    // existing elements are kept and new ones follow them.
	    while( !dec.finishedBy( seq_of_nr ) ) {
			tmp = new QAsnPGSwichStateInfo( );
			tmp.deserialize(dec);
			this.addElement(tmp);
	    }
	}

	public void print(PrintStream os, int indent) {
	    Enumeration e;
	    int ii;
	    boolean nonePrinted;
	    
	    nonePrinted = true;
	    // Two entries print as the header, the first entry, a comma and a newline, the second
	    // entry, a newline, and then '}' at indent.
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
			((QAsnPGSwichStateInfo)e.nextElement()).print(os,indent+2);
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
