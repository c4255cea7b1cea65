/*
 * Holds peer keys in a vector in order and encodes them as a SEQUENCE OF by calling each key's
 * serialize in turn. It rebuilds them by decoding new keys until the sequence ends, and prints
 * them as an indented list in braces.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
sequenceOf QAsnVpnPeerKey
*/
public class QAsnVpnPeerKeyList extends Vector implements FStruct
{
   public QAsnVpnPeerKeyList() { }
   /**
    * Each element of the source is cast to the key type while it is added, so a foreign element
    * throws ClassCastException.
    */
   public QAsnVpnPeerKeyList(QAsnVpnPeerKeyList src)
   {
      Enumeration e = src.elements();
      while(e.hasMoreElements()) {
         this.addElement((QAsnVpnPeerKey)e.nextElement());
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         ((QAsnVpnPeerKey)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      // The number returned here identifies this SEQUENCE OF to the finishedBy checks in the loop.
      int seq_of_nr = dec.deserializeSequenceOf();
      for(;;) {
         // The end check runs before each key is read, so an empty encoded list adds no keys. Keys
         // decoded here are added after any already present.
         if(dec.finishedBy(seq_of_nr)) break;
         QAsnVpnPeerKey tmp = new QAsnVpnPeerKey();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }
   }
   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      // ASN.1 type: SEQUENCE OF
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         // A comma is printed before every key except the first, and a newline is printed after
         // the last. An empty list prints only the header line and the closing brace.
         if(!nonePrinted) os.println(',');
         nonePrinted = false;
         for(int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnVpnPeerKey)e.nextElement()).print(os, indent+2);
         if(!e.hasMoreElements()) os.println();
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
