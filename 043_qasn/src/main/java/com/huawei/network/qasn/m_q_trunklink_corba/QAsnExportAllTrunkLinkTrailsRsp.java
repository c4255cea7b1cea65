/*
 * Encodes and decodes a response that holds a user ID and an error-information result object as
 * one sequence, user ID first. The default constructor creates an empty result object, so
 * deserialize can fill it in place. The copy constructor builds a separate result object from the
 * source's. print nests the result's own output two spaces deeper, and toString captures the whole
 * text.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExportAllTrunkLinkTrailsRsp implements FStruct
{
   public int userID = -1;

   /**
    * Never null after either constructor. deserialize fills this same object instead of replacing
    * it.
    */
   public QAsnErrInfoReturn result;

   public QAsnExportAllTrunkLinkTrailsRsp ()
   {
        userID = -1;
        result = new QAsnErrInfoReturn();
   }

   public QAsnExportAllTrunkLinkTrailsRsp ( QAsnExportAllTrunkLinkTrailsRsp arg )
   {
        userID = arg.userID;
        result =  new QAsnErrInfoReturn( arg.result );
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        // The result's encoding goes inside this response's sequence, after userID, so both sides
        // must keep that order.
        result.serialize( enc );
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
        // Decoded in place into the existing object, which must therefore exist before deserialize
        // runs.
        result.deserialize( dec );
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
        os.print("result = ");
        // The result prints with indent+2 and ends without a newline, so the println after it
        // closes its line.
        result.print(os, indent+2);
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
