/*
 * Holds an ordered Vector of QAsnCPResetResult elements and encodes it as a SEQUENCE OF, writing
 * one element after another in index order. It is decoded back by reading elements until the
 * decoder reports the end. print lists the elements between braces, separated by commas, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_interface_op;

public class QAsnCPResetResultList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{

    public QAsnCPResetResultList(){
      super();
    }

    /**
     * Adds arg's element references in the same order. The QAsnCPResetResult objects themselves
     * are shared with arg, not cloned.
     */
    public QAsnCPResetResultList(QAsnCPResetResultList arg) {
      super();
      java.util.Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
        addElement((QAsnCPResetResult) (((QAsnCPResetResult) e.nextElement())));
      }
    }

    /**
     * Every element must be a QAsnCPResetResult, or the cast throws ClassCastException. An empty
     * vector still writes an empty SEQUENCE OF.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      java.util.Enumeration e = elements();
      while(e.hasMoreElements()) {
        ((QAsnCPResetResult) (e.nextElement())).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is checked before each element, so an empty encoded list adds nothing. Decoded
      // elements are appended after any that are already in the vector.
      while (!dec.finishedBy(seq_of_nr)) {
        QAsnCPResetResult tmp = new QAsnCPResetResult();
        tmp.deserialize(dec);
        addElement(tmp);
      }
    }

    public void print(java.io.PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println('{' + " -- SEQUENCE OF --");
      java.util.Enumeration e = elements();
      while (e.hasMoreElements()) {
        // The comma is written before every element but the first, and a newline only after the
        // last. With elements a, b and c, the output is a, b, c on separate lines with no comma
        // after c.
        if (!nonePrinted)
          os.println(',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        ((QAsnCPResetResult) (e.nextElement())).print(os, indent + 2);
        if (!e.hasMoreElements())
          os.println();
      }
      for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(java.io.PrintStream os){
      print(os, 0);
    }

    public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }

}
