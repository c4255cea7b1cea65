/*
 * Keeps ECMP-state records in a vector in order and encodes them as a SEQUENCE OF, each through
 * its own serialize. It decodes them back by appending new records until the decoder closes the
 * sequence, and prints them as an indented list in braces.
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
sequenceOf QAsnVpnPeerEcmpState
*/
public class QAsnVpnPeerEcmpStateList extends Vector implements FStruct
{
   public QAsnVpnPeerEcmpStateList() { }
   /**
    * Each element is cast while it is copied, so a source that holds another type throws
    * ClassCastException.
    */
   public QAsnVpnPeerEcmpStateList(QAsnVpnPeerEcmpStateList src)
   {
      Enumeration e = src.elements();
      while(e.hasMoreElements()) {
         this.addElement((QAsnVpnPeerEcmpState)e.nextElement());
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         ((QAsnVpnPeerEcmpState)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   /**
    * Decoded elements are added after any that the vector already holds, so a caller that wants
    * only the decoded records starts from an empty list.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      for(;;) {
         // finishedBy is checked before each element is read, so an empty SEQUENCE OF adds
         // nothing.
         if(dec.finishedBy(seq_of_nr)) break;
         QAsnVpnPeerEcmpState tmp = new QAsnVpnPeerEcmpState();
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
         // A comma goes before every element except the first, and a newline follows the last. Two
         // elements print as the header line, the first element with a comma, the second element,
         // then the closing brace.
         if(!nonePrinted) os.println(',');
         nonePrinted = false;
         for(int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnVpnPeerEcmpState)e.nextElement()).print(os, indent+2);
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
