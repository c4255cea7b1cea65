/*
 * Encodes and decodes a request that holds a user ID and a bestEffort integer as one two-field
 * sequence, written and read in that order. Only userID has a default, which is -1. bestEffort
 * stays null until set, copied or decoded. print writes both fields as indented lines, and
 * toString returns that output as a string.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExportAllTrunkLinkTrailsReq implements FStruct
{
   public int userID = -1;

   /**
    * Stored as a BigInteger and passed to the encoder unchanged. It is null after the default
    * constructor.
    */
   public BigInteger bestEffort;

   public QAsnExportAllTrunkLinkTrailsReq ()
   {
        userID = -1;
   }

   public QAsnExportAllTrunkLinkTrailsReq ( QAsnExportAllTrunkLinkTrailsReq arg )
   {
        userID = arg.userID;
        bestEffort = arg.bestEffort;
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        enc.serializeInteger( bestEffort );
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
        {
            userID = bi.intValue();
        }
        // Takes the decoder's result directly, so a null result leaves bestEffort null, and the
        // print that follows would then fail on toString.
        bestEffort = dec.deserializeInteger() ;
        dec.finishedBy( seq_nr );
   }

   public void print( PrintStream os ) {    this.print(os,0); }

   public void print( PrintStream os, int indent )
   {
        os.println("{ -- SEQUENCE --");
        int ii;
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("bestEffort = ");
        os.print(bestEffort.toString());
        os.println();
        for( ii=0; ii<(indent); ii++ )
        os.print(' ');
        os.print('}');
   }

    /**
     * 覆盖
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        // Closing the PrintStream flushes any pending output into the buffer before it is
        // converted with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
