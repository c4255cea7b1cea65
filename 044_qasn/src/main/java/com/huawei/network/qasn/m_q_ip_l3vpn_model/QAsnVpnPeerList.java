/*
 * Holds peer records in a vector in order and encodes them as a SEQUENCE OF, with each element's
 * own serialize writing it. It decodes elements one at a time until the decoder reports the
 * sequence finished, and prints them as an indented list in braces.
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
sequenceOf QAsnVpnPeer
*/
public class QAsnVpnPeerList extends Vector implements FStruct
{
   public QAsnVpnPeerList() { }
   /**
    * Casts each source element to QAsnVpnPeer as it is added, so an element of another type throws
    * ClassCastException.
    */
   public QAsnVpnPeerList(QAsnVpnPeerList src)
   {
      Enumeration e = src.elements();
      while(e.hasMoreElements()) {
         this.addElement((QAsnVpnPeer)e.nextElement());
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         ((QAsnVpnPeer)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      // The number kept here ties the loop's finishedBy calls to this SEQUENCE OF.
      int seq_of_nr = dec.deserializeSequenceOf();
      for(;;) {
         // The end test comes before each read, so an empty sequence yields no elements. Elements
         // are appended to any that the vector already holds.
         if(dec.finishedBy(seq_of_nr)) break;
         QAsnVpnPeer tmp = new QAsnVpnPeer();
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
         // Commas separate elements, with none before the first, and a newline follows the last
         // element before the closing brace.
         if(!nonePrinted) os.println(',');
         nonePrinted = false;
         for(int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnVpnPeer)e.nextElement()).print(os, indent+2);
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
