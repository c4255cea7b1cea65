package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsn2544TestCaseDetailResult, kept in a raw Vector. Every element must be of that
 * type, or serialize and print throw ClassCastException.
 */
public class QAsn2544TestCaseDetailResultList extends Vector implements FStruct
{


	 public QAsn2544TestCaseDetailResultList(){
	}

/**
 * QAsn2544TestCaseDetailResultList(QAsn2544TestCaseDetailResultList arg)
 * @param arg - arg value to set to object
 *
 */
	 public QAsn2544TestCaseDetailResultList(QAsn2544TestCaseDetailResultList arg){
		 for(Enumeration e=arg.elements();e.hasMoreElements();){
			 addElement((QAsn2544TestCaseDetailResult)e.nextElement());
		 }
	}

/**
 * serialize(Encoder enc)
 * @param enc - message payload serialization encoder
 *
 */
	public void serialize(Encoder enc) throws FStruException{
			int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e=elements(); e.hasMoreElements();){
			((QAsn2544TestCaseDetailResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

/**
 * deserialize(Decoder dec)
 * @param dec  - message payload deserialization decoder
 *
 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy works as the loop test and is true once the SEQUENCE OF content is used
		// up. An empty encoding adds nothing, and decoded elements are appended to whatever the
		// list already holds.
		while(!dec.finishedBy(seq_of_nr)){
			QAsn2544TestCaseDetailResult tmp= new QAsn2544TestCaseDetailResult();
			tmp.deserialize(dec);
			addElement( tmp );
		}
	}

/**
 * print(PrintStream os, int indent)
 *
 * @param os PrintStream - object print stream
 *
 * @param indent int - indentation
 *
 */
	public void print(PrintStream os, int indent){
		int ii;
		// The flag places a comma before each element but the first, so no comma follows the last
		// one; an empty list prints only the braces.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements(); e.hasMoreElements();){
			if( !nonePrinted ) { os.println(','); }
			nonePrinted = false;
			for(ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsn2544TestCaseDetailResult) e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements() ) { os.println(); }
		}
		for(ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

/**
 * print(PrintStream os)
 *
 * @param os PrintStream - object print stream
 *
 */
	public void print(PrintStream os){
		print(os,0);
	}

	@Override
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return( baos.toString() );
	}
}
