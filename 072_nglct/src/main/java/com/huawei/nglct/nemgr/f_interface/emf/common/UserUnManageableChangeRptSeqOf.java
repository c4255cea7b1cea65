/*
 * A Vector of AsnDistinguishedResource items encoded as one sequence-of. serialize writes the
 * elements in list order between serializeSequenceOf and finishedBy. deserialize appends new
 * elements until finishedBy reports the end. All three methods cast each element, so adding any
 * other type leads to ClassCastException there.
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
public class UserUnManageableChangeRptSeqOf extends Vector implements FStruct {
    public UserUnManageableChangeRptSeqOf(){
    }
    /**
     * Copies element references, not elements, so both lists hold the same objects.
     */
    public UserUnManageableChangeRptSeqOf ( UserUnManageableChangeRptSeqOf source ) {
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
        // finishedBy is checked before each element, so an empty encoded list adds nothing.
        // Elements already in the list are kept.
        while ( !dec.finishedBy( _seq_of_nr_ ) ) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserUnManageableChangeRptSeqOf --" );
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        // An empty list prints just the header lines and the closing brace at the caller's indent.
        while ( e.hasMoreElements() ) {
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
