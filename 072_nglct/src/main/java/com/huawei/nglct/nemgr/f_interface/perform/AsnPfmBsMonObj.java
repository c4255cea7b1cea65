/*
 * Holds one record made of an object identifier and five integer fields. It converts the record to
 * and from an encoded sequence through the fstru Encoder and Decoder, or prints it as indented
 * text. serialize and deserialize walk the fields in one fixed order: objID first, then mainType,
 * subType, monitor, rpt15m and rpt24h. The decoder reads values by position alone, so the two
 * methods must stay in step or every later field would be read into the wrong member.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsMonObj implements FStruct
{
    /**
     * Created at construction so that deserialize can fill it in place. The copy constructor
     * replaces it with a new AsnPfmMonObjID built from the source's.
     */
    public AsnPfmMonObjID objID = new AsnPfmMonObjID() ;
    public int mainType           ;
    public int subType            ;
    public int monitor            ;
    public int rpt15m             ;
    public int rpt24h             ;
    public AsnPfmBsMonObj ()
    {
    }
    /**
     * Integers are copied by value, and objID gets a fresh AsnPfmMonObjID built from arg.objID
     * rather than sharing arg's object.
     */
    public AsnPfmBsMonObj ( AsnPfmBsMonObj arg )
    {
        objID = new AsnPfmMonObjID ( arg.objID ) ;
        mainType = arg.mainType ;
        subType = arg.subType ;
        monitor = arg.monitor ;
        rpt15m = arg.rpt15m ;
        rpt24h = arg.rpt24h ;
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        // The number returned when the sequence is opened is handed back to finishedBy, which
        // closes exactly this sequence after its six members.
        int seq_nr = enc.serializeSequence (  ) ;
        objID.serialize ( enc ) ;
        enc.serializeInteger( mainType ) ;
        enc.serializeInteger( subType ) ;
        enc.serializeInteger( monitor ) ;
        enc.serializeInteger( rpt15m ) ;
        enc.serializeInteger( rpt24h ) ;
        enc.finishedBy ( seq_nr ) ;
    }
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        int seq_nr = dec.deserializeSequence (  ) ;
        // Reads into the existing objID object instead of a new one, so its earlier contents are
        // overwritten by what the decoder yields.
        objID.deserialize ( dec ) ;
        mainType = dec.deserializeIntegerAsInt (  ) ;
        subType = dec.deserializeIntegerAsInt (  ) ;
        monitor = dec.deserializeIntegerAsInt (  ) ;
        rpt15m = dec.deserializeIntegerAsInt (  ) ;
        rpt24h = dec.deserializeIntegerAsInt (  ) ;
        dec.finishedBy ( seq_nr ) ;
    }
    /**
     * Each member goes on its own line, indented by indent + 2 spaces and followed by a comma,
     * except the last, which gets a plain newline. The closing brace gets indent spaces and no
     * trailing newline. With indent 0, a member line reads two spaces and then, for example,
     * "mainType = 3,".
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        os.println ( "-- asn file name: AsnPfmBsMonObj --" ) ;
        os.println ( "{ -- SEQUENCE --" ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "objID = " ) ;
        objID.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "mainType = " ) ;
        os.print ( mainType ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "subType = " ) ;
        os.print ( subType ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "monitor = " ) ;
        os.print ( monitor ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "rpt15m = " ) ;
        os.print ( rpt15m ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "rpt24h = " ) ;
        os.print ( rpt24h ) ;
        os.println (  ) ;
        for ( ii = 0; ii < indent; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( '}' ) ;
    }
    public void print ( PrintStream os ) { print ( os, 0 ) ; }
}
