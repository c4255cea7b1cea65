/*
 * Holds one peer key, a 32-bit ECMP state and an optional operation result, and encodes them as a
 * SEQUENCE through the Encoder and decodes them back through the Decoder. serialize and
 * deserialize handle the fields in the same fixed order: key, then state, then the optional result
 * under tag [0]. Any field change must be made in both methods alike. print nests the key's own
 * output two spaces deeper, and toString reuses print at indent zero.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnPeerEcmpState implements FStruct
{

   public QAsnVpnPeerKey vpnPeerKey = new QAsnVpnPeerKey();

   /**
    * Stays -1 until it is set or decoded, and the encoder writes whatever value it holds, so an
    * unset state is sent as -1.
    */
   public int ecmpState = -1;

   //deserialize value:2  tag:2,0
   public QAsnSingleReturn poOperResult = null;

   public QAsnVpnPeerEcmpState() { 
   }
   /**
    * Copies the key through its own copy constructor and copies the optional result only when it
    * is present, so the result stays null otherwise.
    */
   public QAsnVpnPeerEcmpState(QAsnVpnPeerEcmpState src)
   {
      this.vpnPeerKey = new QAsnVpnPeerKey(src.vpnPeerKey);
      this.ecmpState = src.ecmpState;
      if(src.poOperResult != null) {
         this.poOperResult = new QAsnSingleReturn(src.poOperResult);
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
         // ASN.1 type: vpnPeerKey, SEQUENCE
      this.vpnPeerKey.serialize(enc);
         // ASN.1 type: ecmpState, integer32
      enc.serializeInteger(BigInteger.valueOf(this.ecmpState));
         if(this.poOperResult != null) {
            // The implicit tag has to be set just before the nested serialize so that it takes the
            // place of the result's own SEQUENCE tag and the decoder can recognise this optional
            // field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // ASN.1 type: poOperResult, SEQUENCE
            this.poOperResult.serialize(enc);
         }
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
         // ASN.1 type: vpnPeerKey, SEQUENCE
      this.vpnPeerKey.deserialize(dec);
         // ASN.1 type: ecmpState, integer32
      {
         BigInteger bi = dec.deserializeInteger();
         // A null integer keeps the earlier value, which is -1 on a new object. intValue keeps
         // only the low 32 bits, so a decoded 4294967301 becomes 5.
         if(null != bi)
            this.ecmpState = bi.intValue();
      }
         // The result is decoded only when isNextOptional returns false for tag [0]; otherwise
         // poOperResult keeps null.
         if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
         {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // ASN.1 type: poOperResult [0] QAsnSingleReturn OPTIONAL
            this.poOperResult.deserialize(dec);
         }
      dec.finishedBy(seq_nr);
   }
   public void print(PrintStream os, int indent)
   {
      // ASN.1 type: SEQUENCE
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("vpnPeerKey = ");
      // ASN.1 type: vpnPeerKey
      this.vpnPeerKey.print(os,indent+2);
         os.println(',');
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("ecmpState = ");
      // ASN.1 type: ecmpState
      os.print(this.ecmpState);
         os.println(',');
         if(this.poOperResult != null) {
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperResult = ");
            this.poOperResult.print(os,indent+2);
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
