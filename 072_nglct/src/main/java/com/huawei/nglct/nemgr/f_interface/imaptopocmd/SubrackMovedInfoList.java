package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deal with all sub rack moved info list
 */
@Deprecated
public class SubrackMovedInfoList extends Hashtable implements FStruct {

	/**
	 * Constructor
	 */
	public SubrackMovedInfoList() {
	}

	/**
	 * Cloning constructor
	 * 
	 * @param arg
	 *            list
	 */
	public SubrackMovedInfoList( SubrackMovedInfoList arg ) {
		// Each element is used as both key and value, so the table acts as a set. The elements
		// themselves are shared, not cloned.
		Enumeration enum1 = arg.elements();
		while( enum1.hasMoreElements() ) {
			SubrackMovedInfo tmp = (SubrackMovedInfo) (enum1.nextElement());
			put( tmp, tmp );
		}
	}

	/**
	 * Serialize int the input
	 * 
	 * @param enc
	 *            encode table
	 * @exception net.quarania.fstru.FStruException
	 *                exception
	 */
	public void serialize( Encoder enc ) throws FStruException {
		// Elements are written in Hashtable enumeration order, which is unspecified; receivers
		// must not rely on order.
		int set_of_nr = enc.serializeSetOf();
		Enumeration enum1 = elements();
		while( enum1.hasMoreElements() )
			( (SubrackMovedInfo) (enum1.nextElement()) ).serialize(enc);
		enc.finishedBy(set_of_nr);
	}

	/**
	 * Deserialize int the input
	 * 
	 * @param dec
	 *            decode table
	 * @exception net.quarania.fstru.FStruException
	 *                exception
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int set_of_nr = dec.deserializeSetOf();
		// The end of the set is checked before each element, so an empty set decodes to an empty
		// table.
		while( !( dec.finishedBy(set_of_nr) ) ) {
			SubrackMovedInfo tmp = new SubrackMovedInfo();
			tmp.deserialize(dec);
			// The element is its own key; SubrackMovedInfo does not override equals or hashCode,
			// so each decoded element is a separate entry even when fields repeat.
			put( tmp, tmp );
		}
	}

	/**
	 * Print to the output
	 * 
	 * @param os
	 *            print stream
	 * @param indent
	 *            indent
	 */
	public void print( PrintStream os, int indent ) {
		// Tracks the first element so the comma goes between elements, never before the first one.
		boolean none_printed = true;

		os.println("{ -- SET OF --");
		Enumeration enum1 = elements();
		while( enum1.hasMoreElements() ) {
			if( !none_printed )
				os.println(',');
			none_printed = false;
			for( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print(' ');
			( (SubrackMovedInfo) (enum1.nextElement()) ).print( os, indent + 2 );
			// After the last element, a newline is printed so the closing brace starts its own
			// line; on an empty set only the brace follows the header.
			if( !( enum1.hasMoreElements() ) )
				os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print
	 * 
	 * @param os
	 *            print stream
	 */
	public void print( PrintStream os ) {
		print( os, 0 );
	}

} // end of class SubrackMovedInfoList
