/*
 * Holds a processing status and percentage plus an optional list, and converts them to and from an
 * encoded SEQUENCE. The two integers are always written and read. sucAlmSynIdxLst is encoded only
 * when non-null. On decode, it is created only when isNextOptional reports false for the tag built
 * from (0, 16). print writes the present members as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrFaultToOtherAckRsp implements FStruct
{
    public int processStatus;
    public int processPercent;
    /**
     * Null marks the list as absent, so serialize and print skip it.
     */
    public AsnSyncIndexList sucAlmSynIdxLst=null;

    public AsnSvrFaultToOtherAckRsp (){}

    /**
     * Copies the two integers and, when the list is present, builds a new list through its copy
     * constructor.
     */
    public AsnSvrFaultToOtherAckRsp ( AsnSvrFaultToOtherAckRsp elem )
    {
        this.processStatus = elem.processStatus;
        this.processPercent = elem.processPercent;
        // optional member stays null when absent in the source
        this.sucAlmSynIdxLst = ( null == elem.sucAlmSynIdxLst ) ? null : new AsnSyncIndexList (elem.sucAlmSynIdxLst );
    }
    @Override
    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger ( processStatus );
        enc.serializeInteger ( processPercent );
        // No setNextImplicit comes before this call, and deserialize also reads the list without
        // one.
        if ( null != this.sucAlmSynIdxLst )
        {
            sucAlmSynIdxLst.serialize ( enc );
        }
        enc.finishedBy ( seq_nr );
    }
    @Override
    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        this.processStatus = dec.deserializeIntegerAsInt ();
        this.processPercent = dec.deserializeIntegerAsInt ();
        // When the check reports the list absent, the field keeps its current value, which is null
        // on a new instance.
        if ( !dec.isNextOptional ( Decoder.buildTag ( 0, 16 ) ) )
        {
            this.sucAlmSynIdxLst = new AsnSyncIndexList ();
            this.sucAlmSynIdxLst.deserialize ( dec );
        }
        dec.finishedBy ( seq_nr );
    }
    @Override
    public void print ( PrintStream os, int indent )
    {
        os.println ( "-- asn file name: AsnSvrFaultToOtherAckRsp --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print ( ' ' );
        os.print ( "processStatus = " );
        os.print ( this.processStatus );
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print ( ' ' );
        os.print ( "processPercent = " );
        os.print ( this.processPercent );
        os.println (',');
        if ( null != this.sucAlmSynIdxLst )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print ( ' ' );
            os.print ( "sucAlmSynIdxLst = " );
            sucAlmSynIdxLst.print ( os, indent + 2 );
        }
        // Ends the last line. When the list is absent, this newline follows the comma already
        // printed after processPercent.
        os.println ();
        for ( int ii = 0; ii < indent; ii++ ) os.print ( ' ' );
        os.print ( '}' );
    }
    public void print ( PrintStream os )
    {
        this.print ( os, 0 );
    }
}
