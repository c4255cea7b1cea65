/*
 * Stores port numbers as a primitive int list and encodes them as a SEQUENCE OF integers in list
 * order, with a matching decoder and an indented text dump.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortIDList extends TIntArrayList implements FStruct{


	public QAsnPortIDList(){
	}

	/**
	 * Copies the values one by one, so later changes to either list do not affect the other.
	 */
	public QAsnPortIDList(QAsnPortIDList other){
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
			// Elements are appended to whatever the list already holds, so call this on an empty
			// list to get only the decoded ports; the loop ends when finishedBy reports the
			// sequence consumed, and an empty SEQUENCE OF adds nothing.
			int seq_of_nr = dec.deserializeSequenceOf();
			while ( !dec.finishedBy(seq_of_nr) ) {
				int tmp = dec.deserializeIntegerAsInt();
				this.add(tmp);
			}
		}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnPortIDList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		int tmpLen = size();

		// Commas go before every element but the first and a newline only after the last; an empty
		// list prints the header lines and then the closing brace.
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
