/*
 * Holds AsnResGroupReturnCode entries, each a pair of integers, in a Vector and encodes or decodes
 * them as one SEQUENCE OF. AsnResGroupResp carries it as lstResult, written after iReturnCode.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResGroupRespSeqOf extends Vector implements FStruct {

    public AsnResGroupRespSeqOf() {
    }

    /**
     * The copy holds the same AsnResGroupReturnCode objects, so editing one through either list
     * changes both.
     */
    public AsnResGroupRespSeqOf( AsnResGroupRespSeqOf arg ) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement( (AsnResGroupReturnCode)(( AsnResGroupReturnCode )e.nextElement()) );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // The entries are written in Vector order, and decoding appends them in that same order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnResGroupReturnCode)(( AsnResGroupReturnCode )e.nextElement())).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A fresh AsnResGroupReturnCode is made for each entry, so the entries never share state
        // with one another.
        while (!dec.finishedBy( seq_of_nr )) {
            AsnResGroupReturnCode tmp = new AsnResGroupReturnCode();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResGroupRespSeqOf --");

        boolean nonePrinted = true;

	os.println( "{ -- SEQUENCE OF --" );

	Enumeration e = elements();
        while (e.hasMoreElements()) {

		/* not first element, so print comma before next field */

            if (!nonePrinted)
                os.println( ',' );

            nonePrinted = false;                                                            // The next field needs a comma

            // At indent 0 each entry gets 2 spaces here, and its print is called with indent 2, so
            // its iGID and iReturnCode lines get 4 spaces and its own closing brace gets 2.
            for( int ii=0 ; ii<indent+2 ; ii++ )
                os.print( ' ' );

            (( AsnResGroupReturnCode )e.nextElement()).print( os, indent+2 );

            if (!e.hasMoreElements())
                os.println();
        }

	// The final '}' is printed without a newline, so a caller such as AsnResGroupResp.print adds
	// the line break itself.
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
};

// End of file AsnResGroupRespSeqOf.java
