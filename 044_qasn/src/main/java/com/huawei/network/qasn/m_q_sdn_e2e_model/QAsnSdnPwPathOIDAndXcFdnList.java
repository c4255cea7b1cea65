package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Pw路径标识列表
 */
public class QAsnSdnPwPathOIDAndXcFdnList extends Vector implements FStruct {
  /* Operations */
  public QAsnSdnPwPathOIDAndXcFdnList() {
  }

  /**
   * The list is new, but the elements are the same objects as in p.
   */
  public QAsnSdnPwPathOIDAndXcFdnList(QAsnSdnPwPathOIDAndXcFdnList p) {
    for (Enumeration en = p.elements(); en.hasMoreElements(); )
      this.addElement((QAsnSdnPwPathOIDAndXcFdn)((QAsnSdnPwPathOIDAndXcFdn)en.nextElement()));
  }

  /**
   * Encodes the SequenceOf into a byte array
   *
   * @param   enc    Encoder to be used
   * @exception FStruException if encoding fails
   */
  public void serialize(Encoder enc) throws FStruException {
    // A non-matching element makes the cast throw ClassCastException after part of the list has
    // been encoded.
    int seqOfNr = enc.serializeSequenceOf();
    for (Enumeration en = elements(); en.hasMoreElements(); )
      ((QAsnSdnPwPathOIDAndXcFdn)en.nextElement()).serialize(enc);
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
    // Each pass decodes one element into a fresh object with -1 defaults; the loop ends when the
    // decoder reports the end of the SEQUENCE OF.
    while (!dec.finishedBy(seqOfNr)) {
      QAsnSdnPwPathOIDAndXcFdn tmp = new QAsnSdnPwPathOIDAndXcFdn();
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
        // Ends the previous element's line with a comma, so only the last element lacks one.
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnSdnPwPathOIDAndXcFdn)en.nextElement()).print(os, indent+2);
      // If this is the last element, we lists the newline. Otherwise
      // we will lists this in the next round!
      if (!en.hasMoreElements()) os.println();
    }
    // For an empty list the output is just the header line and the closing brace.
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
