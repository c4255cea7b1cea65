/*
 * Wraps one list of device IDs as a SEQUENCE request with a single field. serialize and
 * deserialize put the list's own encoding between a sequence start and a matching finishedBy call.
 * print writes the same structure as labelled, indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsToFaultGetDevTrapRevBindReq implements FStruct
{
    /**
     * Starts as an empty list, so a new object can be filled or deserialized without a null check;
     * the copy constructor replaces it with a new list built from the source's list.
     */
    public ASNULList ulDevIDLst = new ASNULList();        // SEQUENCE, -可变长度
    
    public AsnEmsToFaultGetDevTrapRevBindReq()
    {
        
    }
    
    public AsnEmsToFaultGetDevTrapRevBindReq(AsnEmsToFaultGetDevTrapRevBindReq arg)
    {
        ulDevIDLst = new ASNULList(arg.ulDevIDLst);
    }
    
    /**
     * --------------------------------------------
     * encodes this SEQUENCE
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
    throws FStruException
    {
        // The returned number identifies this SEQUENCE and must be handed back to finishedBy after
        // the last field so the encoder can close it.
        int seq_nr = enc.serializeSequence();
        
        ulDevIDLst.serialize( enc );
        
        enc.finishedBy(seq_nr);
    }


    /**
     * --------------------------------------------
     * decodes this SEQUENCE
     *
     * @param  dec Decoder
     */
    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        ulDevIDLst.deserialize( dec );
        
        dec.finishedBy(seq_nr);
    }

    /**
     * --------------------------------------------
     * prints this SEQUENCE
     *
     * @param os PrintStream  output
     * @param indent int   indentation
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        
        os.println( "-- asn file name: AsnEmsToFaultGetDevTrapRevBindReq --" );
        os.println( "{ -- SEQUENCE --" );
        // The loop body is empty, so it only writes indent+2 spaces; the braced block below runs
        // once, after the spaces.
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "ulDevIDLst = " );
            ulDevIDLst.print( os, indent+2);
            os.println();
        }
        for ( ii=0 ; ii<indent ; os.print(' '), ii++ );
        os.print( '}' );
    }
    
    
    /**
     * --------------------------------------------
     * prints this SEQUENCE without indentation
     */
    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
