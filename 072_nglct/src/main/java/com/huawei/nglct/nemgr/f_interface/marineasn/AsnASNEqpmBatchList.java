/*
 * Holds AsnASNEqpmBatch entries in a Vector and codes them as a sequence-of, handing each entry to
 * its own serialize, deserialize or print in list order. Every element must be an AsnASNEqpmBatch,
 * because each method casts to it.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNEqpmBatchList  extends  Vector  implements FStruct {

    public AsnASNEqpmBatchList() {
    }

    /**
     * Shares the entries with arg rather than copying them, so edits to one batch are visible
     * through both lists.
     */
    public AsnASNEqpmBatchList(AsnASNEqpmBatchList arg) {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement( (AsnASNEqpmBatch) e.nextElement() );
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ((AsnASNEqpmBatch) e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one batch per pass until finishedBy reports the sequence-of is done, appending
        // after any entries already present.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnASNEqpmBatch tmp = new AsnASNEqpmBatch();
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
            // Entries are separated by a comma line, and only the last gets a bare newline. An
            // empty list prints just the header and '}'.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            int ii;
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            ((AsnASNEqpmBatch) e.nextElement()).print( os, indent + 2 );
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
