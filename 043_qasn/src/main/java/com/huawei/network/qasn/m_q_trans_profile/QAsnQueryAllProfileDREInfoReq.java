/*
 * Encodes and decodes a request that holds a user ID and a list of network element IDs as one
 * sequence. serialize writes userID and then neIDList between serializeSequence and finishedBy,
 * and deserialize reads them back in the same order, so the two methods must change together.
 * print renders the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_trans_profile;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAllProfileDREInfoReq implements FStruct
{
   /**
    * Stays -1 until set or decoded, and deserialize keeps the current value when the decoder
    * returns no integer.
    */
   public int userID = -1;

   public QAsnNEIDList neIDList;

   public QAsnQueryAllProfileDREInfoReq ()
   {
        userID = -1;
        neIDList = new QAsnNEIDList();
   }

   public QAsnQueryAllProfileDREInfoReq ( QAsnQueryAllProfileDREInfoReq arg )
   {
        userID = arg.userID;
        // The new object gets a new list built from the source's list instead of sharing the same
        // list object.
        neIDList =  new QAsnNEIDList( arg.neIDList );
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        neIDList.serialize( enc );
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside int range wraps
            // instead of failing.
            userID = bi.intValue();
        }
        neIDList.deserialize( dec );
        dec.finishedBy( seq_nr );
   }

   public void print( PrintStream os ) {    this.print(os,0); }

   public void print( PrintStream os, int indent )
   {
        os.println("{ -- SEQUENCE --");
        int ii;
        // Field lines get indent+2 spaces: with indent 0 each field starts after two spaces, and
        // the closing brace gets none and no trailing newline.
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("neIDList = ");
        neIDList.print(os, indent+2);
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
