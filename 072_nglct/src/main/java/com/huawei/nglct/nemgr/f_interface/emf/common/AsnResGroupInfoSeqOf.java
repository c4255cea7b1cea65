/*
 * Holds AsnDistinguishedResource entries in a Vector and encodes or decodes them as one SEQUENCE
 * OF. AsnResGroupInfo uses it as its lstRes field, writing it after resGroup and reading it into
 * the list that its constructor creates.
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
public class AsnResGroupInfoSeqOf extends Vector implements FStruct {

    public AsnResGroupInfoSeqOf() {
    }

    /**
     * Only references are copied, so the AsnResGroupInfo copy constructor ends up sharing these
     * entries with its source.
     */
    public AsnResGroupInfoSeqOf( AsnResGroupInfoSeqOf arg ) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement( (AsnDistinguishedResource)(( AsnDistinguishedResource )e.nextElement()) );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // The returned number is what finishedBy needs to close the sequence, so the two calls
        // must stay paired around the loop.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnDistinguishedResource)(( AsnDistinguishedResource )e.nextElement())).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended, so decoding twice into one AsnResGroupInfo leaves the first call's
        // entries in lstRes.
        while (!dec.finishedBy( seq_of_nr )) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResGroupInfoSeqOf --");

        boolean nonePrinted = true;

	os.println( "{ -- SEQUENCE OF --" );

	Enumeration e = elements();
        while (e.hasMoreElements()) {

		/* not first element, so print comma before next field */

            if (!nonePrinted)
                os.println( ',' );

            // Once set, every later entry is preceded by ',' and a newline.
            nonePrinted = false;                                                            // The next field needs a comma

            for( int ii=0 ; ii<indent+2 ; ii++ )
                os.print( ' ' );

            (( AsnDistinguishedResource )e.nextElement()).print( os, indent+2 );

            // The last entry gets a newline so the closing brace starts its own line.
            if (!e.hasMoreElements())
                os.println();
        }

	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
};

// End of file AsnResGroupInfoSeqOf.java
