/*
 * Holds a seven-integer path address and converts it to and from the fstru encoding as one
 * SEQUENCE, with an indented text dump for debugging. serialize, deserialize and print walk the
 * fields in the same fixed order, so all three must change together. shelfID and subSlotID are
 * optional members carried under implicit tags built from (2, 0) and (2, 1), and they use -1 to
 * mean absent.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPathIndex implements FStruct{

	public int oneID;
	public int neID;
	/**
	 * -1 marks the field as absent: serialize skips it and print leaves it out, so -1 itself can
	 * never be sent as a real shelf number.
	 */
	public int shelfID = -1;
	public int slotID;
	public int subSlotID = -1;
	public int portID;
	public int pathID;

	public QAsnPathIndex(){
	}

	/**
	 * Copies every field; all are primitives, so the copy shares nothing with other.
	 */
	public QAsnPathIndex(QAsnPathIndex other){
		this.oneID = other.oneID;
		this.neID = other.neID;
		this.shelfID = other.shelfID;
		this.slotID = other.slotID;
		this.subSlotID = other.subSlotID;
		this.portID = other.portID;
		this.pathID = other.pathID;
	}

	public void serialize( Encoder enc ) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(oneID);
		enc.serializeInteger(neID);
		if ( shelfID != -1 ){
			// Set immediately before the integer it applies to; deserialize looks for this same
			// tag to decide whether shelfID was sent.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(shelfID);
			}
		enc.serializeInteger(slotID);
		if ( subSlotID != -1 ){
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeInteger(subSlotID);
			}
		enc.serializeInteger(portID);
		enc.serializeInteger(pathID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		oneID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();
		// The field is read only when isNextOptional reports false for tag (2, 0); otherwise
		// shelfID keeps its current value, which is -1 on a fresh object but may be a stale value
		// on a reused one.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			shelfID = dec.deserializeIntegerAsInt();
			}
		slotID = dec.deserializeIntegerAsInt();
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			subSlotID = dec.deserializeIntegerAsInt();
			}
		portID = dec.deserializeIntegerAsInt();
		pathID = dec.deserializeIntegerAsInt();
		// Closes the sequence opened above; the return value is ignored here, unlike the list
		// classes that loop on it.
		dec.finishedBy(seq_nr);
	}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnPathIndex --");
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("oneID = ");
		os.print( oneID);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("neID = ");
		os.print( neID);
		os.println(',');
		// The trailing comma is printed whether or not shelfID is, so an absent shelfID leaves a
		// line holding only a comma.
		if ( shelfID != -1 ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("shelfID = ");
			os.print( shelfID);
			}
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("slotID = ");
		os.print( slotID);
		os.println(',');
		if ( subSlotID != -1 ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("subSlotID = ");
			os.print( subSlotID);
			}
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("portID = ");
		os.print( portID);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("pathID = ");
		os.print( pathID);
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		// No newline after the brace, so a parent printing this as a nested value decides what
		// follows.
		os.print( '}' );
	}

	public void print( PrintStream os ){
		print( os, 0 );
	}


}
