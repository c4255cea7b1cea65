/*
 * Holds an ordered list of VLAN forwarding entries on a raw Vector and converts it to and from a
 * sequence-of through the fstru Encoder and Decoder. Each element serialises, parses and prints
 * itself.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnVlanFwdEntry;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVlanFwdEntryList extends Vector implements FStruct {

    public AsnEthPtnVlanFwdEntryList() {
        super();
    }

    
    /**
     * This is a shallow copy: the new list holds the same entry objects as arg. Any element that
     * is not an AsnEthPtnVlanFwdEntry throws ClassCastException.
     */
    public AsnEthPtnVlanFwdEntryList( AsnEthPtnVlanFwdEntryList arg ) {
        Enumeration e = arg.elements();

        while ( e.hasMoreElements() ) {
            addElement( (AsnEthPtnVlanFwdEntry)e.nextElement() );
        }
    }


    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr =  enc.serializeSequenceOf();
        Enumeration e = elements();

        while ( e.hasMoreElements() ) {
            ( (AsnEthPtnVlanFwdEntry)e.nextElement() ).serialize( enc );
        }
        
        enc.finishedBy( seq_of_nr );
    }


    /**
     * Reads entries until finishedBy reports that the sequence-of is done. Each entry is appended
     * to the current contents, which are not cleared first, so an empty sequence adds nothing.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnEthPtnVlanFwdEntry tmp = new AsnEthPtnVlanFwdEntry();

            tmp.deserialize( dec );
            addElement( tmp );
        }
        
    }


    public void print( PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();

        while ( e.hasMoreElements() ) {

            // A comma goes before each entry except the first, and a newline goes after the last.
            // With two entries the output is entry, comma, newline, entry, newline, then the
            // indented closing brace.
            if (! nonePrinted) {

                os.println( ',' );
            }

            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }
            ( (AsnEthPtnVlanFwdEntry)e.nextElement() ).print( os, indent + 2 );

            if (!e.hasMoreElements()) {

                os.println();
            }
        }
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }
        os.print( '}' );

    }


    public void print( PrintStream os ) {
        print( os, 0 );

    }


}
