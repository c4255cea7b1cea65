/*
 * Pairs a monitored object identifier with a threshold list and encodes both inside one sequence
 * through the fstru Encoder. deserialize reads them back in the same order, monObjID then thrList.
 * Both members exist from construction, so deserialize fills them in place instead of creating
 * them.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsObjForThr implements FStruct
{
    public AsnPfmMonObjID monObjID = new AsnPfmMonObjID() ;
    public AsnPfmBsThresholdList thrList = new AsnPfmBsThresholdList() ;
    public AsnPfmBsObjForThr ()
    {
    }
    /**
     * Builds new member objects from arg's through their copy constructors instead of sharing
     * them. How deep that copy goes depends on those constructors.
     */
    public AsnPfmBsObjForThr ( AsnPfmBsObjForThr arg )
    {
        monObjID = new AsnPfmMonObjID ( arg.monObjID ) ;
        thrList = new AsnPfmBsThresholdList ( arg.thrList ) ;
    }
    public void serialize ( Encoder enc ) throws FStruException 
    { 
        int seq_nr = enc.serializeSequence (  ) ;
        monObjID.serialize ( enc ) ;
        thrList.serialize ( enc ) ;
        enc.finishedBy ( seq_nr ) ;
    }
    public void deserialize ( Decoder dec ) throws FStruException 
    { 
        int seq_nr = dec.deserializeSequence (  ) ;
        monObjID.deserialize ( dec ) ;
        thrList.deserialize ( dec ) ;
        dec.finishedBy ( seq_nr ) ;
    }
    /**
     * Both members are printed at indent + 2, with a comma after monObjID only. The closing brace
     * sits at indent with no trailing newline.
     */
    public void print ( PrintStream os, int indent )
    {
        int ii;
        os.println ( "-- asn file name: AsnPfmBsObjForThr --" ) ;
        os.println ( "{ -- SEQUENCE --" ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "monObjID = " ) ;
        monObjID.print ( os, indent + 2 ) ;
        os.println ( ',' ) ;
        for ( ii = 0; ii < indent + 2; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( "thrList = " ) ;
        thrList.print ( os, indent + 2 ) ;
        os.println (  ) ;
        for ( ii = 0; ii < indent; ++ii )
        {
            os.print ( ' ' ) ;
        }
        os.print ( '}' ) ;
    }
    public void print ( PrintStream os ) { print ( os, 0 ) ; }
}
