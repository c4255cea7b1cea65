/*
 * Encodes a request that carries only a user ID as a SEQUENCE with one field. serialize writes
 * iUserID between serializeSequence and finishedBy, and deserialize reads it back inside the same
 * framing. print writes it as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFaultCommonReq implements FStruct
{
    /**
     * Stays 0 when the object comes from the no-argument constructor and is never assigned.
     */
    public int iUserID;        // INTEGER
    
    public AsnFaultCommonReq()
    {
        
    }
    
    public AsnFaultCommonReq(AsnFaultCommonReq arg)
    {
        iUserID  = arg.iUserID;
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
        // seq_nr pairs this SEQUENCE start with the finishedBy call below; whatever is written
        // between the two belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger( iUserID );
        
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

        iUserID  = dec.deserializeIntegerAsInt();
        
        // Closes the sequence opened above, using the same number; the return value is not used
        // here.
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
        
        os.println( "-- asn file name: AsnFaultCommonReq --" );
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; os.print(' '), ii++ );
        {
            os.print( "iUserID = " );
            os.print( iUserID );
        }
            
        // Ends the field line before the closing brace; at top level the field gets 2 spaces of
        // indent and the brace gets 0.
        os.println();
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
