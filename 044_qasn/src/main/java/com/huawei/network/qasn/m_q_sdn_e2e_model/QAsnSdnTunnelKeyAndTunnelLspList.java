/*
 * Keeps an ordered list of QAsnSdnTunnelKeyAndTunnelLsp entries on a raw Vector and encodes it as
 * one sequence-of frame holding each entry's own serialize output. deserialize rebuilds entries
 * until the decoder reports the frame done, and print nests each entry two spaces deeper.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelKeyAndTunnelLspList extends Vector implements FStruct {

     public QAsnSdnTunnelKeyAndTunnelLspList(){
     }

     /**
      * Adds the same element references from arg, so both lists share the entries. An element of
      * another type throws ClassCastException.
      */
     public QAsnSdnTunnelKeyAndTunnelLspList(QAsnSdnTunnelKeyAndTunnelLspList arg) {
      Enumeration e = arg.elements();
      while(e.hasMoreElements()) {
        addElement(((QAsnSdnTunnelKeyAndTunnelLsp) e.nextElement()));
      }
     }

     public void serialize(Encoder enc) throws FStruException {
       int seq_of_nr = enc.serializeSequenceOf();
       Enumeration e = elements();
       while (e.hasMoreElements()) {
        (( QAsnSdnTunnelKeyAndTunnelLsp) e.nextElement()).serialize(enc);
       }
       enc.finishedBy(seq_of_nr);
     }

     public void deserialize(Decoder dec) throws FStruException {
       int seq_of_nr = dec.deserializeSequenceOf();
       // Each pass builds a new entry and appends it until finishedBy reports the frame consumed.
       // An empty frame adds nothing, and decoding into a non-empty list appends after the
       // existing items.
       while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnTunnelKeyAndTunnelLsp tmp = new QAsnSdnTunnelKeyAndTunnelLsp();
        tmp.deserialize(dec);
        addElement(tmp);
       }
     }

     public void print(PrintStream   os, int indent) {
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");
       Enumeration e = elements();
       while (e.hasMoreElements()) {
         // A comma and newline go before every entry but the first, and a newline goes after the
         // last, because an entry's print ends on '}'. An empty list prints the header line and
         // then '}'.
         if(!nonePrinted) {
           os.println(',');
         }
         nonePrinted = false;
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         (( QAsnSdnTunnelKeyAndTunnelLsp) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) os.println();
       }
       for(int ii = 0; ii < indent; ii++) {
         os.print(' ');
       }
       os.print('}');
     }

     public void print(PrintStream os) {
       print(os, 0);
     }

     public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
     }
}
