/*
 * Encodes and decodes a request that holds a user ID and an emsID as one two-field sequence.
 * serialize writes the fields in that order between the paired sequence calls, and deserialize
 * reads them in the same order. print renders both fields as indented lines, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllTrunkLinkIndexReq implements FStruct
{
   public int userID = -1;

   /**
    * Null after the default constructor. serialize passes it to the encoder as it is, and print
    * calls toString on it.
    */
   public BigInteger emsID;

   public QAsnGetAllTrunkLinkIndexReq ()
   {
        userID = -1;
   }

   public QAsnGetAllTrunkLinkIndexReq ( QAsnGetAllTrunkLinkIndexReq arg )
   {
        userID = arg.userID;
        // Shares the same BigInteger instance, which needs no copying because BigInteger is
        // immutable.
        emsID = arg.emsID;
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        enc.serializeInteger( emsID );
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
        {
            // Only a non-null decoded integer replaces userID, so a missing value leaves the -1
            // default in place.
            userID = bi.intValue();
        }
        // Overwritten with whatever the decoder returns, null included.
        emsID = dec.deserializeInteger() ;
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
        os.print("emsID = ");
        os.print(emsID.toString());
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
        ps.close();
        return baos.toString();
    }

}
