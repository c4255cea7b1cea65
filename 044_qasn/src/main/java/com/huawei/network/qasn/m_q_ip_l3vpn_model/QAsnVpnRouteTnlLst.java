/*
 * Holds tunnel records in a vector in order and encodes them as a SEQUENCE OF through each
 * record's serialize. It decodes records one at a time until the decoder reports the end, and
 * prints them as an indented list in braces.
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
sequenceOf QAsnVpnRouteTnl
*/
public class QAsnVpnRouteTnlLst extends Vector implements FStruct
{
   public QAsnVpnRouteTnlLst() { }
   /**
    * Each source element is cast to the tunnel type while it is added, so any other element type
    * throws ClassCastException.
    */
   public QAsnVpnRouteTnlLst(QAsnVpnRouteTnlLst src)
   {
      Enumeration e = src.elements();
      while(e.hasMoreElements()) {
         this.addElement((QAsnVpnRouteTnl)e.nextElement());
      }
   }
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         ((QAsnVpnRouteTnl)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   public void deserialize(Decoder dec) throws FStruException
   {
      // The number returned here is what the loop's finishedBy checks use to find the end of this
      // SEQUENCE OF.
      int seq_of_nr = dec.deserializeSequenceOf();
      for(;;) {
         // Checking for the end before each read means an empty encoded list adds nothing. Decoded
         // records are appended after any already present.
         if(dec.finishedBy(seq_of_nr)) break;
         QAsnVpnRouteTnl tmp = new QAsnVpnRouteTnl();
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
         // The first element gets no leading comma and every later one does. The last element is
         // followed by a newline, so the closing brace starts on its own line.
         if(!nonePrinted) os.println(',');
         nonePrinted = false;
         for(int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnVpnRouteTnl)e.nextElement()).print(os, indent+2);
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
