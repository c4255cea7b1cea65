/*
 * Gathers four lists, an integer endFlag and a start and end date-time into one filter record. The
 * record is encoded as a sequence through the fstru Encoder and read back by deserialize in the
 * same order. All members are created at construction and none is optional, so each one is always
 * written and always expected on input. The two methods must keep the order mainTypeList,
 * subTypeList, exTypeList, periodList, endFlag, startTime, endTime, since the decoder reads by
 * position.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThrCrsFilter implements FStruct
{
    /**
     * mainTypeList and subTypeList hold Integer elements, and each is encoded as its own
     * sequence-of integers.
     */
    public AsnPfmBsThrCrsFilterSeqOf mainTypeList = new AsnPfmBsThrCrsFilterSeqOf() ;
    public AsnPfmBsThrCrsFilterSeqOf1 subTypeList = new AsnPfmBsThrCrsFilterSeqOf1() ;
    public AsnPfmBsThrCrsFilterSeqOf2 exTypeList = new AsnPfmBsThrCrsFilterSeqOf2() ;
    public AsnPfmBsThrCrsFilterSeqOf3 periodList = new AsnPfmBsThrCrsFilterSeqOf3() ;
    public int endFlag            ;
    /**
     * Unlike the optional times in AsnPfmBsMonTime, these two are never null and carry no implicit
     * tag, so both are encoded every time.
     */
    public AsnDateTimeType startTime = new AsnDateTimeType() ;
    public AsnDateTimeType endTime = new AsnDateTimeType() ;
    public AsnPfmBsThrCrsFilter ()
    {
    }
    /**
     * Each member is rebuilt through its own copy constructor. For mainTypeList and subTypeList,
     * that gives new vectors that hold the same Integer objects, which cannot change because
     * Integer is immutable.
     */
    public AsnPfmBsThrCrsFilter ( AsnPfmBsThrCrsFilter arg )
    {
        mainTypeList = new AsnPfmBsThrCrsFilterSeqOf ( arg.mainTypeList ) ;
        subTypeList = new AsnPfmBsThrCrsFilterSeqOf1 ( arg.subTypeList ) ;
        exTypeList = new AsnPfmBsThrCrsFilterSeqOf2 ( arg.exTypeList ) ;
        periodList = new AsnPfmBsThrCrsFilterSeqOf3 ( arg.periodList ) ;
        endFlag = arg.endFlag ;
        startTime = new AsnDateTimeType ( arg.startTime ) ;
        endTime = new AsnDateTimeType ( arg.endTime ) ;
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        int seq_nr = enc.serializeSequence (  ) ;
        mainTypeList.serialize ( enc ) ;
        subTypeList.serialize ( enc ) ;
        exTypeList.serialize ( enc ) ;
        periodList.serialize ( enc ) ;
        enc.serializeInteger( endFlag ) ;
        startTime.serialize ( enc ) ;
        endTime.serialize ( enc ) ;
        enc.finishedBy ( seq_nr ) ;
    }
    /**
     * Every member decodes into the object it already has. For mainTypeList and subTypeList, new
     * integers are appended after any they hold, so decoding twice into one filter makes those
     * lists grow.
     */
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        int seq_nr = dec.deserializeSequence (  ) ;
        mainTypeList.deserialize ( dec ) ;
        subTypeList.deserialize ( dec ) ;
        exTypeList.deserialize ( dec ) ;
        periodList.deserialize ( dec ) ;
        endFlag = dec.deserializeIntegerAsInt (  ) ;
        startTime.deserialize ( dec ) ;
        endTime.deserialize ( dec ) ;
        dec.finishedBy ( seq_nr ) ;
    }
    /**
     * Members appear in encoding order, one per line at indent + 2, each followed by a comma
     * except endTime, which ends with a plain newline.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        os.println ( "-- asn file name: AsnPfmBsThrCrsFilter --" ) ;
        os.println ( "{ -- SEQUENCE --" ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "mainTypeList = " ) ;
        mainTypeList.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "subTypeList = " ) ;
        subTypeList.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "exTypeList = " ) ;
        exTypeList.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "periodList = " ) ;
        periodList.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "endFlag = " ) ;
        os.print ( endFlag ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "startTime = " ) ;
        startTime.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "endTime = " ) ;
        endTime.print ( os, indent + 2 ) ;
        os.println (  ) ;
        for ( ii = 0; ii < indent; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( '}' ) ;
    }
    public void print ( PrintStream os ) { print ( os, 0 ) ; }
}
