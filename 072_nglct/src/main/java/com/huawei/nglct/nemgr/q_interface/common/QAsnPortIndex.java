/*
 * Holds a port address with an optional list of extra attributes and converts it to and from one
 * fstru SEQUENCE, plus an indented dump. serialize, deserialize and print share one field order.
 * shelfID, subSlotID and poExAttrList are optional members carried under implicit tags built from
 * (2, 0), (2, 1) and (2, 2); the integers treat -1 as absent and the list treats null as absent.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortIndex implements FStruct{

	public int oneID;
	public int neID;
	/**
	 * Unlike subSlotID this starts at 0, not -1, so a new object encodes shelfID 0 unless the
	 * caller sets it to -1.
	 */
	public int shelfID;
	public int slotID;
	public int subSlotID = -1;
	public int portID;
	/**
	 * Null means no attribute list is encoded or printed; when present the list encodes itself
	 * under the implicit tag (2, 2).
	 */
	public QAsnNVSList poExAttrList = null;

	public QAsnPortIndex(){
	}

	public QAsnPortIndex(QAsnPortIndex other){
		this.oneID = other.oneID;
		this.neID = other.neID;
		this.shelfID = other.shelfID;
		this.slotID = other.slotID;
		this.subSlotID = other.subSlotID;
		this.portID = other.portID;
		// The attribute list is rebuilt through QAsnNVSList's copy constructor instead of being
		// shared by reference.
		if ( other.poExAttrList != null ){
			this.poExAttrList = new QAsnNVSList(other.poExAttrList);
			}
	}

	public void serialize( Encoder enc ) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(oneID);
		enc.serializeInteger(neID);
		if ( shelfID != -1 ){
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(shelfID);
			}
		enc.serializeInteger(slotID);
		if ( subSlotID != -1 ){
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeInteger(subSlotID);
			}
		enc.serializeInteger(portID);
		// The tag must be set just before the nested serialize call so it applies to that list's
		// outer encoding.
		if ( poExAttrList != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			poExAttrList.serialize(enc);
			}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		oneID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();
		// Each optional integer is read only when isNextOptional reports false for its tag;
		// otherwise the field keeps its current value.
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
		// A new list is created only when the tagged member is present; otherwise poExAttrList
		// keeps its current value, null on a fresh object.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ){
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			poExAttrList.deserialize(dec);
			}
		dec.finishedBy(seq_nr);
	}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnPortIndex --");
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
		if ( shelfID != -1 ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("shelfID = ");
			os.print( shelfID);
			}
		// The comma is printed even when shelfID is skipped, so the dump keeps one line per field
		// position.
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
		// The nested list is printed two spaces deeper; when it is absent only the newline below
		// is written.
		if ( poExAttrList != null ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("poExAttrList = ");
			poExAttrList.print( os, indent + 2);
			}
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ){
		print( os, 0 );
	}


}
