/*
 * Carries an integer neID and period, two optional date-times and a result, and moves them through
 * the fstru Encoder and Decoder as one sequence, or prints them. Optional members are marked by
 * null. serialize omits a null startTime or stopTime and writes each present one under its own
 * implicit tag. deserialize uses the same tags to decide which of the two the input holds. Both
 * methods must keep the order neID, period, startTime, stopTime, result, with result always last.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsMonTime implements FStruct
{
    public int neID        ;
    public int period      ;
    /**
     * Null means absent. The field is only encoded or printed when it is set, and deserialize
     * assigns it only when the input holds it.
     */
    public AsnDateTimeType startTime = null;
    public AsnDateTimeType stopTime  = null;
    /**
     * Always present, unlike the two time fields, so it is created here and filled in place by
     * deserialize.
     */
    public AsnSingleReturn result    = new AsnSingleReturn () ;
    public AsnPfmBsMonTime ()
    {
    }
    public AsnPfmBsMonTime ( AsnPfmBsMonTime arg )
    {
        neID = arg.neID ;
        period = arg.period ;
        // optional fields stay absent when absent in the source
        startTime = arg.startTime == null ? null : new AsnDateTimeType ( arg.startTime ) ;
        stopTime = arg.stopTime == null ? null : new AsnDateTimeType ( arg.stopTime ) ;
        result = new AsnSingleReturn ( arg.result ) ;
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        int seq_nr = enc.serializeSequence (  ) ;
        enc.serializeInteger( neID ) ;
        enc.serializeInteger( period ) ;
        if ( startTime != null )
        {
            // The implicit tag set just before a member applies to that member, so setNextImplicit
            // must come right before startTime.serialize. The tag built from (2, 1) must match the
            // one deserialize checks, or a present startTime would not be recognised.
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) ) ;
            startTime.serialize ( enc ) ;
        }
        if ( stopTime != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) ) ;
            stopTime.serialize ( enc ) ;
        }
        result.serialize ( enc ) ;
        enc.finishedBy ( seq_nr ) ;
    }
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        int seq_nr = dec.deserializeSequence (  ) ;
        neID = dec.deserializeIntegerAsInt (  ) ;
        period = dec.deserializeIntegerAsInt (  ) ;
        // isNextOptional is tested with this member's tag. When it returns false, a new object is
        // made and read under that tag. When the member is absent, the field keeps its earlier
        // value, so decoding into a reused instance can leave an old startTime in place.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            startTime = new AsnDateTimeType (  ) ;
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ) ;
            startTime.deserialize ( dec ) ;
        }
        // Checked after startTime to match the encoding order. The tag built from (2, 2) keeps
        // stopTime apart from startTime.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
        {
            stopTime = new AsnDateTimeType (  ) ;
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) ) ;
            stopTime.deserialize ( dec ) ;
        }
        result.deserialize ( dec ) ;
        dec.finishedBy ( seq_nr ) ;
    }
    public void print ( PrintStream os, int indent )
    {
        int ii;
        os.println ( "-- asn file name: AsnPfmBsMonTime --" ) ;
        os.println ( "{ -- SEQUENCE --" ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "neID = " ) ;
        os.print ( neID ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "period = " ) ;
        os.print ( period ) ;
        os.println ( ',' ) ;
        // The comma line after each optional member is written whether or not the member is
        // present, so an absent startTime leaves a line holding only a comma.
        if ( startTime != null )
        {
            for ( ii = 0; ii < indent + 2; ++ii )
            {
                os.print ( ' ' ) ;
            }
            os.print ( "startTime = " ) ;
            startTime.print ( os, indent + 2 ) ;
        }
        os.println ( ',' ) ;
        if ( stopTime != null )
        {
            for ( ii = 0; ii < indent + 2; ++ii )
            {
                os.print ( ' ' ) ;
            }
            os.print ( "stopTime = " ) ;
            stopTime.print ( os, indent + 2 ) ;
        }
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "result = " ) ;
        result.print ( os, indent + 2 ) ;
        os.println (  ) ;
        for ( ii = 0; ii < indent; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( '}' ) ;
    }
    public void print ( PrintStream os ) { print ( os, 0 ) ; }
}
