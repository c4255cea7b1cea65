/*
 * Keeps HourMinuteSegment values in a Vector and encodes, decodes and prints them as one
 * sequence-of. serialize writes each segment in list order and closes with finishedBy on the
 * number it opened with. deserialize builds a new HourMinuteSegment for each encoded item and
 * appends it until finishedBy reports the end.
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
public class ValidHourMinuteSegmentList extends Vector implements FStruct {
    public ValidHourMinuteSegmentList(){
    }
    /**
     * Shallow copy: the segments themselves are shared with source.
     */
    public ValidHourMinuteSegmentList ( ValidHourMinuteSegmentList source ) {
    Enumeration e = source.elements();
        while ( e.hasMoreElements() ) {
           this.addElement( (HourMinuteSegment) e.nextElement() );
        }
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_of_nr_ = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
           ((HourMinuteSegment)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( _seq_of_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_of_nr_ = dec.deserializeSequenceOf();
        // The end test comes before each read, so an encoded empty list adds no elements. Existing
        // elements stay in front.
        while ( !dec.finishedBy( _seq_of_nr_ ) ) {
            HourMinuteSegment tmp = new HourMinuteSegment();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: ValidHourMinuteSegmentList --" );
        boolean nonePrinted = true;
        int ii;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            if ( !nonePrinted ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            ((HourMinuteSegment)e.nextElement()).print( os, _indent_+2 );
            // Each element's line ends with a comma before the next one, and the last gets a plain
            // newline so the brace starts a fresh line.
            if ( !e.hasMoreElements() ) os.println();
        }
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
