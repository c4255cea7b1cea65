/*
 * Holds AsnDistinguishedResource items in a Vector and encodes them as a single sequence-of, in
 * list order, closing with finishedBy on the number serializeSequenceOf returned. deserialize
 * keeps adding freshly decoded elements until finishedBy reports the end, and print lists them
 * comma-separated. Every element must be an AsnDistinguishedResource, since each method casts to
 * that type.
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
public class UserUnManageableChangeRptSeqOf1 extends Vector implements FStruct {
    public UserUnManageableChangeRptSeqOf1(){
    }
    /**
     * The copy shares its element objects with source; only the list itself is new.
     */
    public UserUnManageableChangeRptSeqOf1 ( UserUnManageableChangeRptSeqOf1 source ) {
    Enumeration e = source.elements();
        while ( e.hasMoreElements() ) {
           this.addElement( (AsnDistinguishedResource) e.nextElement() );
        }
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_of_nr_ = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
           ((AsnDistinguishedResource)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( _seq_of_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_of_nr_ = dec.deserializeSequenceOf();
        // Decoding appends to the current contents, so on a non-empty list the old elements stay
        // ahead of the decoded ones.
        while ( !dec.finishedBy( _seq_of_nr_ ) ) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserUnManageableChangeRptSeqOf1 --" );
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            // Separators go only between elements: three elements get two commas, and a newline
            // follows the third.
            if ( !nonePrinted ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            ((AsnDistinguishedResource)e.nextElement()).print( os, _indent_+2 );
            if ( !e.hasMoreElements() ) os.println();
        }
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
