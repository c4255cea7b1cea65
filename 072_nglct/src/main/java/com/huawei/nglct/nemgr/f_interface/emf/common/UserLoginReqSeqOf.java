/*
 * A Vector of AsnPara items that encodes as one sequence-of. serialize writes each element in list
 * order between the opening call and finishedBy. deserialize appends decoded AsnPara objects until
 * finishedBy reports the end. Every element must be an AsnPara, since each method casts to it and
 * any other type throws ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class UserLoginReqSeqOf extends Vector implements FStruct {
    public UserLoginReqSeqOf(){
    }
    /**
     * Shallow copy: the new list holds the same AsnPara objects as source, so changing an element
     * changes it in both.
     */
    public UserLoginReqSeqOf ( UserLoginReqSeqOf source ) {
    Enumeration e = source.elements();
        while ( e.hasMoreElements() ) {
           this.addElement( (AsnPara) e.nextElement() );
        }
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_of_nr_ = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
           ((AsnPara)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( _seq_of_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_of_nr_ = dec.deserializeSequenceOf();
        // Existing elements are kept; decoded ones are appended after them.
        while ( !dec.finishedBy( _seq_of_nr_ ) ) {
            AsnPara tmp = new AsnPara();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserLoginReqSeqOf --" );
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            // Commas go between elements only, and a newline follows the last. With two elements
            // the output is the first, a comma and newline, the second, then a newline.
            if ( !nonePrinted ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            ((AsnPara)e.nextElement()).print( os, _indent_+2 );
            if ( !e.hasMoreElements() ) os.println();
        }
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
