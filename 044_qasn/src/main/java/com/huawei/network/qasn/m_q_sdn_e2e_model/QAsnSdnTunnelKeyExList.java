/*
 * Keeps an ordered list of QAsnSdnTunnelKeyEx entries on a raw Vector and encodes it as one
 * sequence-of frame containing each entry's own sequence. It follows the same pattern as the other
 * list class here: deserialize appends fresh entries until the decoder closes the frame, and print
 * nests each entry two spaces deeper.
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

public class QAsnSdnTunnelKeyExList extends Vector implements FStruct {

     public QAsnSdnTunnelKeyExList(){
     }

     /**
      * Shares element references with arg and does not call QAsnSdnTunnelKeyEx's copy constructor,
      * so an edit to an entry shows in both lists.
      */
     public QAsnSdnTunnelKeyExList(QAsnSdnTunnelKeyExList arg) {
      Enumeration e = arg.elements();
      while(e.hasMoreElements()) {
        addElement(((QAsnSdnTunnelKeyEx) e.nextElement()));
      }
     }

     public void serialize(Encoder enc) throws FStruException {
       int seq_of_nr = enc.serializeSequenceOf();
       Enumeration e = elements();
       while (e.hasMoreElements()) {
        (( QAsnSdnTunnelKeyEx) e.nextElement()).serialize(enc);
       }
       enc.finishedBy(seq_of_nr);
     }

     public void deserialize(Decoder dec) throws FStruException {
       int seq_of_nr = dec.deserializeSequenceOf();
       // Each pass starts from a default entry, so any integer the decoder omits stays -1.
       while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnTunnelKeyEx tmp = new QAsnSdnTunnelKeyEx();
        tmp.deserialize(dec);
        addElement(tmp);
       }
     }

     public void print(PrintStream   os, int indent) {
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");
       Enumeration e = elements();
       while (e.hasMoreElements()) {
         if(!nonePrinted) {
           os.println(',');
         }
         nonePrinted = false;
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         (( QAsnSdnTunnelKeyEx) e.nextElement()).print(os, indent + 2);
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
