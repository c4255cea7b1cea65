package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Pw路径信息列表
 */
public class QAsnSdnPwPathInfoList extends Vector implements FStruct {
  /* Operations */
  public QAsnSdnPwPathInfoList() {
  }

  /**
   * Only the list is new; the elements themselves are shared with p, so changing one changes it in
   * both lists.
   */
  public QAsnSdnPwPathInfoList(QAsnSdnPwPathInfoList p) {
    for (Enumeration en = p.elements(); en.hasMoreElements(); )
      this.addElement((QAsnSdnPwPathInfo)((QAsnSdnPwPathInfo)en.nextElement()));
  }

  /**
   * Encodes the SequenceOf into a byte array
   *
   * @param   enc    Encoder to be used
   * @exception FStruException if encoding fails
   */
  public void serialize(Encoder enc) throws FStruException {
    // An empty list still writes an opened and closed SEQUENCE OF, with no elements in it.
    int seqOfNr = enc.serializeSequenceOf();
    for (Enumeration en = elements(); en.hasMoreElements(); )
      ((QAsnSdnPwPathInfo)en.nextElement()).serialize(enc);
    enc.finishedBy(seqOfNr);
  }

  /**
   * Decodes the SequenceOf from a byte array
   *
   * @param   dec    Decoder containing the byte array
   * @exception FStruException if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seqOfNr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports the end of the SEQUENCE OF; an empty list adds
    // none. New elements go after any already held.
    while (!dec.finishedBy(seqOfNr)) {
      QAsnSdnPwPathInfo tmp = new QAsnSdnPwPathInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Lists the SequenceOf to an output stream
   *
   * @param   os   Stream for output
   * @param   indent Number of spaces used to indent
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
    for (Enumeration en = elements(); en.hasMoreElements(); ) {
      // If there are more than one elements and the previous
      // element has been printed, we print a comma at this
      // point to separate each elements.
      if (!nonePrinted) {
        // The comma closes the line of the previous element, so the last element gets no comma.
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnSdnPwPathInfo)en.nextElement()).print(os, indent+2);
      // If this is the last element, we lists the newline. Otherwise
      // we will lists this in the next round!
      if (!en.hasMoreElements()) os.println();
    }
    // With no elements the output is the header line followed by a bare closing brace.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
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
