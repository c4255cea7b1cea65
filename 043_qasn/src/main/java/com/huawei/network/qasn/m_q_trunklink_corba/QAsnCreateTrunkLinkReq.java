/*
 * Encodes and decodes a request that holds a user ID, an emsID, a trunk link attribute object and
 * a strategy value as one sequence, written and read in that fixed order. The default constructor
 * creates an empty attribute object and leaves emsID and strategy null until they are set or
 * decoded. print produces an indented block with one line per field, and toString returns it as a
 * string.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateTrunkLinkReq implements FStruct
{
   public int userID = -1;

   public BigInteger emsID;
   /**
    * Always non-null after either constructor, since serialize, deserialize and print call it
    * directly.
    */
   public QAsnTrunkLinkAttr trunklink;

   public BigInteger strategy;

   public QAsnCreateTrunkLinkReq ()
   {
        userID = -1;
        trunklink = new QAsnTrunkLinkAttr();
   }

   public QAsnCreateTrunkLinkReq ( QAsnCreateTrunkLinkReq arg )
   {
        userID = arg.userID;
        emsID = arg.emsID;
        // A new attribute object is built from the source's object, while emsID and strategy share
        // the same immutable BigInteger values.
        trunklink =  new QAsnTrunkLinkAttr( arg.trunklink );
        strategy = arg.strategy;
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        enc.serializeInteger( emsID );
        trunklink.serialize( enc );
        enc.serializeInteger( strategy );
        enc.finishedBy( seq_nr );
   }

   public void deserialize( Decoder dec ) throws FStruException
   {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, userID keeps its prior value, which is -1 on a freshly
        // built object.
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
        {
            userID = bi.intValue();
        }
        emsID = dec.deserializeInteger() ;
        trunklink.deserialize( dec );
        // strategy is decoded after trunklink, so its position in the stream depends on trunklink
        // consuming exactly its own encoded part.
        strategy = dec.deserializeInteger() ;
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
        os.print("trunklink = ");
        trunklink.print(os, indent+2);
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("strategy = ");
        // print calls toString on strategy and emsID, so both must be set first.
        os.print(strategy.toString());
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
