package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ASN.1 SEQUENCE OF whose elements must all be QAsnWDMSubnetworkConnectionEx objects; any other
 * element makes serialize and print throw ClassCastException.
 */
public class QAsnWDMSubnetworkConnectionExList extends Vector implements FStruct {

	/**
	 * Default Constructor
	 *    
	 */
	public QAsnWDMSubnetworkConnectionExList() {
	}

	/**
	 * Copy Constructor
	 *    
	 */
	public QAsnWDMSubnetworkConnectionExList(QAsnWDMSubnetworkConnectionExList arg) {
		// Copies element references only, so both lists share the same element objects.
		for(Enumeration e=arg.elements();e.hasMoreElements();) 
			addElement((QAsnWDMSubnetworkConnectionEx)((QAsnWDMSubnetworkConnectionEx)e.nextElement()));
	}

	/**
	 * Method implemented from FStruct.
	 * Serializes ASN.1 value onto an encoder.
	 *    
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies this sequence; finishedBy must get the same number to
		// close it.
		int _seq_of_nr_ = enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();) 
			((QAsnWDMSubnetworkConnectionEx)e.nextElement()).serialize(enc);
		enc.finishedBy(_seq_of_nr_);
	}

	/**
	 * Method implemented from FStruct.
	 * Deserializes ASN.1 value from a decoder.
	 *    
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int _seq_of_nr_ = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports the end of this sequence; an empty sequence
		// leaves the list unchanged.
		while(!dec.finishedBy(_seq_of_nr_)) {
			QAsnWDMSubnetworkConnectionEx _tmp = new QAsnWDMSubnetworkConnectionEx();
			_tmp.deserialize(dec); addElement(_tmp);
		}
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream with indents for structures
	 * being tabulated.
	 * @param os The stream to be printed onto.
	 * @param indent The number of spaces to indent the construct.
	 *    
	 */
	public void print(PrintStream os, int indent) {
		boolean _none_printed_ = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();) {
			// Commas go only between elements, never after the last one.
			if(!_none_printed_) os.println(',');
			_none_printed_ = false;
			for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
			((QAsnWDMSubnetworkConnectionEx)e.nextElement()).print(os,indent+2);
			// The newline after the last element puts the closing brace on its own line; an empty
			// list prints the header and then the brace.
			if(!e.hasMoreElements()) os.println();
		}
		for(int _ii_=0;_ii_<indent;_ii_++) os.print(' ');
		os.print('}');
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream.
	 * @param os The stream to be printed onto.
	 *    
	 */
	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream _baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_baos_);
		print(_ps_);
		_ps_.close();
		return _baos_.toString();
	}

}
