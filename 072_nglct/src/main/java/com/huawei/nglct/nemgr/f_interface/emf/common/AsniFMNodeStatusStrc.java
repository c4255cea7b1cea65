/*
 * Groups a list of resource ids with two alarm level numbers and converts the group to and from
 * the fstru encoding as one SEQUENCE, or prints it as indented text. The first element of that
 * SEQUENCE is itself a SEQUENCE OF integers. serialize and deserialize visit resID, cNoAckAlmLevel
 * and cNoRecoverAlmLevel in that order and must stay in step.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsniFMNodeStatusStrc implements net.quarania.fstru.FStruct
{
    public AsniFMNodeStatusStrcSeqOf resID;
    public int                       cNoAckAlmLevel;
    public int                       cNoRecoverAlmLevel;

    public AsniFMNodeStatusStrc()
    {
        // deserialize fills this list in place instead of replacing it, so the list must exist
        // before decoding.
        resID = new AsniFMNodeStatusStrcSeqOf();
    }

    public AsniFMNodeStatusStrc( AsniFMNodeStatusStrc arg )
    {
        // Builds a new list holding the same int values, so later changes to either list do not
        // affect the other.
        resID = new AsniFMNodeStatusStrcSeqOf( arg.resID );
        cNoAckAlmLevel = arg.cNoAckAlmLevel;
        cNoRecoverAlmLevel = arg.cNoRecoverAlmLevel;
    }

    @Override
    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        resID.serialize( enc );
        enc.serializeInteger( cNoAckAlmLevel );
        enc.serializeInteger( cNoRecoverAlmLevel );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        resID.deserialize( dec );
        cNoAckAlmLevel = dec.deserializeIntegerAsInt();
        cNoRecoverAlmLevel = dec.deserializeIntegerAsInt();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMNodeStatusStrc --" );
        os.println( "{ -- SEQUENCE --" );
        int ii = 0;
        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "resID = " );
        // The list prints its own header and braces, indented two more columns than this record.
        resID.print( os, indent + 2 );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "cNoAckAlmLevel = " );
        os.print( cNoAckAlmLevel );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "cNoRecoverAlmLevel = " );
        os.print( cNoRecoverAlmLevel );
        os.println();
        for ( ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print( java.io.PrintStream os )
    {
        print( os, 0 );
    }
}
