/*
 * Encodes and decodes a request that holds a user ID, an emsID, a trunk link index and an isActive
 * value as one sequence. serialize writes the fields in exactly that order, and deserialize reads
 * them in the same order. The default constructor creates an empty index and leaves emsID and
 * isActive null. The copy constructor shares the immutable BigInteger values and builds a new
 * index from the source's index.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActiveTrunkLinkReq implements FStruct
{
   /**
    * The -1 default is encoded as-is when it has not been set, and it is kept on decode when no
    * integer comes back.
    */
   public int userID = -1;

   public BigInteger emsID;
   public QAsnTrunkLinkIndex index;

   public BigInteger isActive;

   public QAsnActiveTrunkLinkReq ()
   {
        userID = -1;

        index = new QAsnTrunkLinkIndex();
   }

   public QAsnActiveTrunkLinkReq ( QAsnActiveTrunkLinkReq arg )
   {
        userID = arg.userID;
        emsID = arg.emsID;
        index =  new QAsnTrunkLinkIndex( arg.index );

        isActive = arg.isActive;
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));

        // emsID and isActive are passed to the encoder as they are, including when they are still
        // null from the default constructor.
        enc.serializeInteger( emsID );
        index.serialize( enc );
        enc.serializeInteger( isActive );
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

        // emsID and isActive take the decoder's result directly, null included, whereas userID
        // keeps its old value on null.
        emsID = dec.deserializeInteger() ;
        index.deserialize( dec );
        isActive = dec.deserializeInteger() ;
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
        // toString is called on emsID and isActive here, so both must be non-null before printing.
        os.print(emsID.toString());
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("index = ");
        index.print(os, indent+2);
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("isActive = ");
        os.print(isActive.toString());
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
