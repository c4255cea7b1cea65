/*
 * Pairs a resource-identifier key with raw peer bytes and encodes them as a two-field SEQUENCE:
 * the key first, then the bytes as an OCTET STRING. deserialize reads them back in the same order.
 * print renders the bytes as text through FStruFormat, with the key's output nested two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnPeerKey implements FStruct
{

   public QAsnUniResID vrfKey = new QAsnUniResID();

   // binary data, encoded as an OCTET STRING
   public byte[] peerLsrId;

   public QAsnVpnPeerKey() { 
   }
   /**
    * Gives the copy its own byte array, so later writes to the source's peerLsrId bytes do not
    * reach the copy.
    */
   public QAsnVpnPeerKey(QAsnVpnPeerKey src)
   {
      this.vrfKey = new QAsnUniResID(src.vrfKey);
      this.peerLsrId = new byte[src.peerLsrId.length];
      System.arraycopy(src.peerLsrId, 0, this.peerLsrId, 0, src.peerLsrId.length);
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
         // ASN.1 type: vrfKey, SEQUENCE
      this.vrfKey.serialize(enc);
         // ASN.1 type: peerLsrId, Octets
      enc.serializeOctetString(this.peerLsrId);
      // Closes the SEQUENCE opened above, so both fields must be written between the two calls.
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
         // ASN.1 type: vrfKey, SEQUENCE
      this.vrfKey.deserialize(dec);
         // ASN.1 type: peerLsrId, Octets
      this.peerLsrId = dec.deserializeOctetString();
      dec.finishedBy(seq_nr);
   }
   public void print(PrintStream os, int indent)
   {
      // ASN.1 type: SEQUENCE
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("vrfKey = ");
      // ASN.1 type: vrfKey
      this.vrfKey.print(os,indent+2);
         os.println(',');
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("peerLsrId = ");
      // ASN.1 type: peerLsrId
      os.print(FStruFormat.convertToString(this.peerLsrId));
      // The last field ends with a newline and no comma, ahead of the closing brace.
      os.println();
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
