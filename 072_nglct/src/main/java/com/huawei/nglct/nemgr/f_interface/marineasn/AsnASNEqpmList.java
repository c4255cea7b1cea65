/*
 * Holds AsnASNEqpm records in a Vector and codes them as a sequence-of, each element coded by its
 * own methods in list order. Every element must be an AsnASNEqpm, because each method casts to it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNEqpmList extends  Vector  implements FStruct {

    public AsnASNEqpmList() {
    }

    /**
     * Copies element references only, so both lists share the same AsnASNEqpm objects.
     */
    public AsnASNEqpmList(AsnASNEqpmList arg) {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement( (AsnASNEqpm) e.nextElement() );
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnASNEqpm) e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded element starts from a new AsnASNEqpm, so an element whose vendor is absent
        // gets 2. The loop appends after existing entries until finishedBy is true.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnASNEqpm tmp = new AsnASNEqpm();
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
            // Each element after the first is preceded by a comma line, and only the last is
            // followed by a bare newline.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;

            int ii;
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            ((AsnASNEqpm) e.nextElement()).print( os, indent + 2 );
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
