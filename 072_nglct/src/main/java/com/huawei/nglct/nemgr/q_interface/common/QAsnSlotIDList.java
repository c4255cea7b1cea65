/*
 * Keeps slot numbers in a primitive int list and encodes them as a SEQUENCE OF integers in list
 * order, with a decoder that appends what it reads and an indented text dump.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSlotIDList extends TIntArrayList implements FStruct{


	public QAsnSlotIDList(){
	}

	/**
	 * Values are copied, so the new list is independent of other.
	 */
	public QAsnSlotIDList(QAsnSlotIDList other){
		int tmpLen = other.size();
		for(int i = 0; i < tmpLen; i++){
			this.add(other.get(i));
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		int tmpLen = size();
		for(int i = 0; i < tmpLen; i++){
			enc.serializeInteger(get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
			// Decoding appends to the current contents and stops when finishedBy says the sequence
			// is used up; empty input leaves the list unchanged.
			int seq_of_nr = dec.deserializeSequenceOf();
			while ( !dec.finishedBy(seq_of_nr) ) {
				int tmp = dec.deserializeIntegerAsInt();
				this.add(tmp);
			}
		}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnSlotIDList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		int tmpLen = size();

		// Commas separate elements and a newline follows only the last one, so an empty list goes
		// straight from the header to the closing brace.
		for ( int i = 0; i < tmpLen; i++ ){
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( get(i) );
			if (i == size() -1 )
				os.println();
		}


		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ){

		print( os, 0 );

	}





}
