/*
 * Keeps an ordered list of AsnASNBUPort records in a Vector and codes them as a sequence-of, each
 * element coded by its own methods in list order. Every element must be an AsnASNBUPort, because
 * each method casts to it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNBUPortList  extends  Vector  implements FStruct {

    public AsnASNBUPortList() {
    }

    /**
     * Adds the very same element objects rather than copies, so changing a port through one list
     * shows in the other.
     */
    public AsnASNBUPortList(AsnASNBUPortList arg) {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement( (AsnASNBUPort) e.nextElement() );
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnASNBUPort) e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads ports until the decoder reports the sequence-of is finished, appending after any
        // elements already held.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnASNBUPort tmp = new AsnASNBUPort();
            tmp.deserialize( dec );
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent ) {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            // A comma ends each element except the last, which gets a plain newline instead. An
            // empty list prints just the header line and '}'.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;

            int ii;
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            ((AsnASNBUPort) e.nextElement()).print( os, indent + 2 );
            if ( !e.hasMoreElements() ) os.println();
        }
        int ii;
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }

}
