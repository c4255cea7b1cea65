/*
 * Pairs a slot number with its list of port numbers and encodes both, in that order, as one fstru
 * SEQUENCE with no optional members; print dumps them with nested indentation.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSlotPorts implements FStruct{

	public int slotID;
	/**
	 * Never null after construction, so serialize and print use it without a check; deserialize
	 * appends into this list rather than replacing it.
	 */
	public QAsnPortIDList portIDList = new QAsnPortIDList();

	public QAsnSlotPorts(){
	}

	public QAsnSlotPorts(QAsnSlotPorts other){
		this.slotID = other.slotID;
		// Builds a new port list from other's values, so the two objects do not share it.
		this.portIDList = new QAsnPortIDList(other.portIDList);
	}

	public void serialize( Encoder enc ) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(slotID);
		// The port list is written with its own SEQUENCE OF framing, nested inside this sequence.
		portIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		slotID = dec.deserializeIntegerAsInt();
		portIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnSlotPorts --");
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("slotID = ");
		os.print( slotID);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("portIDList = ");
		portIDList.print( os, indent + 2);
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ){
		print( os, 0 );
	}


}
