/*
 * Encodes and decodes a request made of six fields as one sequence: user ID, emsID, trunk link
 * index, isAdd, adjustNum and a list of server trail ID strings. serialize and deserialize walk
 * the fields in that same order, bracketed by the sequence number from serializeSequence or
 * deserializeSequence and handed to finishedBy. The default constructor creates only the index and
 * the string list. The copy constructor shares the BigInteger fields and builds new index and list
 * objects from the source's.
 */
package com.huawei.network.qasn.m_q_trunklink_corba;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdjustTrunkLinkBandReq implements FStruct
{
   public int userID = -1;

   public BigInteger emsID;
   public QAsnTrunkLinkIndex index;

   public BigInteger isAdd;

   /**
    * Held as a BigInteger, so the count it carries is not limited to int range on either side of
    * encoding.
    */
   public BigInteger adjustNum;

   public QAsnStrList serverTrailIDList;

   public QAsnAdjustTrunkLinkBandReq ()
   {
        userID = -1;
        // Only the nested objects are created here, because serialize and deserialize call methods
        // on them. emsID, isAdd and adjustNum stay null until assigned or decoded.
        index = new QAsnTrunkLinkIndex();
        serverTrailIDList = new QAsnStrList();
   }

   public QAsnAdjustTrunkLinkBandReq ( QAsnAdjustTrunkLinkBandReq arg )
   {
        userID = arg.userID;
        emsID = arg.emsID;
        index =  new QAsnTrunkLinkIndex( arg.index );
        isAdd = arg.isAdd;
        adjustNum = arg.adjustNum;
        // Building a new list means later changes to this request's list do not alter the source's
        // list object.
        serverTrailIDList =  new QAsnStrList( arg.serverTrailIDList );
   }

   public void serialize( Encoder enc ) throws FStruException
   {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( userID ));
        enc.serializeInteger( emsID );
        index.serialize( enc );
        enc.serializeInteger( isAdd );
        enc.serializeInteger( adjustNum );
        serverTrailIDList.serialize( enc );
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
        // Each integer field is replaced by whatever the decoder returns. Only userID is guarded
        // against a null result.
        emsID = dec.deserializeInteger() ;
        index.deserialize( dec );
        isAdd = dec.deserializeInteger() ;
        adjustNum = dec.deserializeInteger() ;
        serverTrailIDList.deserialize( dec );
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
        // emsID, isAdd and adjustNum are printed through toString, so each must be non-null before
        // print is called.
        os.print(emsID.toString());
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("index = ");
        // Nested values are printed with indent+2. With indent 2, for example, the field names
        // here start after four spaces, and the index's own fields are laid out relative to 4.
        index.print(os, indent+2);
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("isAdd = ");
        os.print(isAdd.toString());
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("adjustNum = ");
        os.print(adjustNum.toString());
        os.println(',');
        for( ii=0; ii<(indent+2); ii++ )
        os.print(' ');
        os.print("serverTrailIDList = ");
        serverTrailIDList.print(os, indent+2);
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
