/*
 * Holds one tunnel's resource key, a 32-bit primary flag and an optional name-value attribute
 * list, and encodes them as a SEQUENCE through the Encoder and Decoder. Both directions use the
 * same positional order: key, flag, then the list under tag [0] only when it is present. Changes
 * to the fields must be matched in serialize, deserialize and print. print nests the key and the
 * list two spaces deeper, and toString captures print at indent zero.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnRouteTnl implements FStruct
{

   public QAsnUniResID oTnlKey = new QAsnUniResID();

   /**
    * Stays -1 until set or decoded, and serialize writes it as is, so an unset flag is sent as -1.
    */
   public int iPrimaryFlag = -1;

   //deserialize value:2  tag:2,0
   public QAsnNVSList poExAttrList = null;

   public QAsnVpnRouteTnl() { 
   }
   /**
    * The key is copied through its copy constructor, and the attribute list is copied only when
    * present, so a null list stays null in the copy.
    */
   public QAsnVpnRouteTnl(QAsnVpnRouteTnl src)
   {
      this.oTnlKey = new QAsnUniResID(src.oTnlKey);
      this.iPrimaryFlag = src.iPrimaryFlag;
      if(src.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(src.poExAttrList);
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
         // ASN.1 type: oTnlKey, SEQUENCE
      this.oTnlKey.serialize(enc);
         // ASN.1 type: iPrimaryFlag, integer32
      enc.serializeInteger(BigInteger.valueOf(this.iPrimaryFlag));
         if(this.poExAttrList != null) {
            // Setting the implicit tag right before the list's serialize replaces the list's
            // SEQUENCE OF tag with [0]. The decoder relies on this to find the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // ASN.1 type: poExAttrList, SEQUENCE OF
            this.poExAttrList.serialize(enc);
         }
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
         // ASN.1 type: oTnlKey, SEQUENCE
      this.oTnlKey.deserialize(dec);
         // ASN.1 type: iPrimaryFlag, integer32
      {
         BigInteger bi = dec.deserializeInteger();
         // A null integer keeps -1 on a new object. intValue truncates to 32 bits, so 4294967298
         // decodes as 2.
         if(null != bi)
            this.iPrimaryFlag = bi.intValue();
      }
         // The list is created and decoded only when isNextOptional returns false for tag [0];
         // otherwise poExAttrList keeps null.
         if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
         {
            this.poExAttrList = new QAsnNVSList();
            // The decoder must be told to expect the same tag [0] that serialize set, or the
            // list's own tag would be looked for instead.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // ASN.1 type: poExAttrList [0] QAsnNVSList OPTIONAL
            this.poExAttrList.deserialize(dec);
         }
      dec.finishedBy(seq_nr);
   }
   public void print(PrintStream os, int indent)
   {
      // ASN.1 type: SEQUENCE
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("oTnlKey = ");
      // ASN.1 type: oTnlKey
      this.oTnlKey.print(os,indent+2);
         os.println(',');
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("iPrimaryFlag = ");
      // ASN.1 type: iPrimaryFlag
      os.print(this.iPrimaryFlag);
         os.println(',');
         if(this.poExAttrList != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os,indent+2);
            os.println();
         }
      for(int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }
   public void print(PrintStream os)
   {
      this.print(os, 0);
   }
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps); ps.close();
      return baos.toString();
   }
}
