/*
 * Holds AsnResAttrTab entries in a Vector and encodes or decodes them as one SEQUENCE OF, with
 * each entry handling its own three fields. print lists the entries inside braces, one per
 * indented block, separated by commas.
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
public class AsnResAttrList extends Vector implements FStruct {

    public AsnResAttrList() {
    }

    /**
     * Shares the source's AsnResAttrTab objects, so a change to an entry shows in both lists.
     */
    public AsnResAttrList( AsnResAttrList arg ) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement( (AsnResAttrTab)(( AsnResAttrTab )e.nextElement()) );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // An empty list still opens and closes a sequence, just with nothing between.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnResAttrTab)(( AsnResAttrTab )e.nextElement())).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A fresh AsnResAttrTab is made for each encoded entry, and if one fails to decode, the
        // entries read before it stay in the list.
        while (!dec.finishedBy( seq_of_nr )) {
            AsnResAttrTab tmp = new AsnResAttrTab();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResAttrList --");

        boolean nonePrinted = true;

	os.println( "{ -- SEQUENCE OF --" );

	Enumeration e = elements();
        while (e.hasMoreElements()) {

		/* not first element, so print comma before next field */

            if (!nonePrinted)
                os.println( ',' );

            nonePrinted = false;                                                            // The next field needs a comma

            // The padding comes before the entry's own header line, and AsnResAttrTab.print ends
            // on '}' without a newline, so the comma or the final newline printed here finishes
            // that line.
            for( int ii=0 ; ii<indent+2 ; ii++ )
                os.print( ' ' );

            (( AsnResAttrTab )e.nextElement()).print( os, indent+2 );

            if (!e.hasMoreElements())
                os.println();
        }

	// With an empty list only the opening line, this padding and '}' are printed.
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
};

// End of file AsnResAttrList.java
