/*
 * Encodes and decodes a request that holds a user ID, an emsID and a trunk link index as one
 * sequence. serialize writes these three fields in that order between the opening and closing
 * sequence calls, and deserialize reads them back in the same order. print lays out the fields as
 * indented text, and toString captures it through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteTrunkLinkReq implements FStruct
{
   public int userID = -1;

   /**
    * Starts null. It is encoded and printed as it stands, so it must be assigned before serialize
    * or print.
    */
   public BigInteger emsID;
   public QAsnTrunkLinkIndex index;

   public QAsnDeleteTrunkLinkReq ()
   {
        userID = -1;
        index = new QAsnTrunkLinkIndex();
   }

   public QAsnDeleteTrunkLinkReq ( QAsnDeleteTrunkLinkReq arg )
   {
        userID = arg.userID;
        emsID = arg.emsID;
        // The copy gets its own index object built from the source's index, while emsID is shared
        // because BigInteger is immutable.
        index =  new QAsnTrunkLinkIndex( arg.index );
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        enc.serializeInteger( emsID );
        index.serialize( enc );
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
        {
            // A decoded value outside int range keeps only its low 32 bits, because intValue
            // truncates.
            userID = bi.intValue();
        }
        emsID = dec.deserializeInteger() ;
        index.deserialize( dec );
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
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("index = ");
        index.print(os, indent+2);
        // The last field ends with a bare newline instead of a comma, and the closing brace
        // follows on its own line at the outer indent.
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
