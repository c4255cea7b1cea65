/*
 * Keeps QAsnFailedInfo entries in a raw Vector and encodes them as a SEQUENCE OF, serializing each
 * element in turn between serializeSequenceOf and finishedBy. deserialize decodes entries until
 * the decoder reports the end, appending each one, and print and toString render the entries in
 * order.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFailedInfoList extends Vector  implements FStruct {

  public QAsnFailedInfoList() {
  }

  /**
   * Adds the same element objects as arg, in the same order, without copying them, so a change to
   * an element shows in both lists; an element that is not a QAsnFailedInfo throws
   * ClassCastException.
   */
  public QAsnFailedInfoList(QAsnFailedInfoList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
                addElement((QAsnFailedInfo)(QAsnFailedInfo)e.nextElement());
        }
  }

  public void serialize(Encoder enc)
                throws FStruException
  {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
                ((QAsnFailedInfo)(QAsnFailedInfo)e.nextElement()).serialize(enc);
        }
       enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
                throws FStruException
  {
       int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element and the loop runs while it returns false, so
        // an empty encoded list adds nothing; decoded elements are appended after whatever the
        // Vector already holds.
        while(!dec.finishedBy(seq_of_nr)) {
                QAsnFailedInfo tmp = new QAsnFailedInfo();
                tmp.deserialize(dec);
                addElement(tmp);
        }
  }

  /**
   * Separates elements with a comma and a newline, and puts a newline after the last one; with two
   * elements at indent 0, the lines are the header, two spaces and the first element followed by a
   * comma, two spaces and the second element, then the closing brace, and an empty list prints
   * only the header and the brace.
   */
  public void  print(PrintStream os,int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
                if(!nonePrinted) {
                        os.println(',');
                }
                nonePrinted = false;
                for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
                ((QAsnFailedInfo)(QAsnFailedInfo)e.nextElement()).print(os,indent + 2);
                if(!e.hasMoreElements()) {
                        os.println();
               }
        }
               for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
  }

  public void print(PrintStream os) {
        print(os,0);
  }

  public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
  }

}
