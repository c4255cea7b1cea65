/*
 * Holds one record of six integer identifiers and three link lists, and converts it to and from an
 * fstru Encoder/Decoder as a SEQUENCE, or to indented text. serialize and deserialize walk the
 * components in the same fixed order: the six integers, then lstSrcAesLink, lstSnkAesLink and
 * lstIwfLink. The pair must stay in step, or a decoded value lands in the wrong field. The print
 * methods nest list output two spaces deeper, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ASN.1 type QAsnSdnPwe3LinkInfo
 *
 * QAsnSdnPwe3LinkInfo ::= SEQUENCE {
 * 	iTrailRole INTEGER,
 * 	iSrcNeID INTEGER,
 * 	iSnkNeID INTEGER,
 * 	iPwTrlID INTEGER,
 * 	iSrcPwe3XCOID INTEGER,
 * 	iSnkPwe3XCOID INTEGER,
 * 	lstSrcAesLink QAsnSdnPwe3LinkList,
 * 	lstSnkAesLink QAsnSdnPwe3LinkList,
 * 	lstIwfLink QAsnSdnPwe3LinkList}
 */
public class QAsnSdnPwe3LinkInfo implements FStruct {
  /**
   * -1 marks an integer that was never set; deserialize keeps it when the decoder yields null for
   * that component.
   */
  public int iTrailRole = -1;
  public int iSrcNeID = -1;
  public int iSnkNeID = -1;
  public int iPwTrlID = -1;
  public int iSrcPwe3XCOID = -1;
  public int iSnkPwe3XCOID = -1;
  /**
   * Lists start empty rather than null, so serialize and print can call them without checks;
   * deserializing into an object that already holds links appends to them, because the list's
   * deserialize only adds elements.
   */
  public QAsnSdnPwe3LinkList lstSrcAesLink = new QAsnSdnPwe3LinkList(); /* QAsnSdnPwe3LinkList */
  public QAsnSdnPwe3LinkList lstSnkAesLink = new QAsnSdnPwe3LinkList(); /* QAsnSdnPwe3LinkList */
  public QAsnSdnPwe3LinkList lstIwfLink = new QAsnSdnPwe3LinkList(); /* QAsnSdnPwe3LinkList */


  /**
   * Constructs a QAsnSdnPwe3LinkInfo object.
   * All integer components are set to -1 and all lists are empty.
   */
  public QAsnSdnPwe3LinkInfo() {
  }

  /**
   * Constructs a QAsnSdnPwe3LinkInfo object.
   * All components (if any) are set to the values of the template
   * object. The values of the components are copied, not referenced.
   * @param arg the template object used to create the new object.
   */
  public QAsnSdnPwe3LinkInfo (QAsnSdnPwe3LinkInfo arg) {
    iTrailRole = arg.iTrailRole;
    iSrcNeID = arg.iSrcNeID;
    iSnkNeID = arg.iSnkNeID;
    iPwTrlID = arg.iPwTrlID;
    iSrcPwe3XCOID = arg.iSrcPwe3XCOID;
    iSnkPwe3XCOID = arg.iSnkPwe3XCOID;
    // The list copy constructor references each QAsnSdnPwe3Link rather than copying it, so the
    // copy shares those link elements with arg.
    lstSrcAesLink = new QAsnSdnPwe3LinkList(arg.lstSrcAesLink);
    lstSnkAesLink = new QAsnSdnPwe3LinkList(arg.lstSnkAesLink);
    lstIwfLink = new QAsnSdnPwe3LinkList(arg.lstIwfLink);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    // The number returned here identifies the open sequence and must be passed to finishedBy once
    // all nine components are written.
    int seq_nr = enc.serializeSequence();
    // Widened to long before boxing, so -1 is encoded as the integer -1.
    enc.serializeInteger(BigInteger.valueOf((long)iTrailRole));
    enc.serializeInteger(BigInteger.valueOf((long)iSrcNeID));
    enc.serializeInteger(BigInteger.valueOf((long)iSnkNeID));
    enc.serializeInteger(BigInteger.valueOf((long)iPwTrlID));
    enc.serializeInteger(BigInteger.valueOf((long)iSrcPwe3XCOID));
    enc.serializeInteger(BigInteger.valueOf((long)iSnkPwe3XCOID));
    lstSrcAesLink.serialize(enc);
    lstSnkAesLink.serialize(enc);
    lstIwfLink.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi)
      iTrailRole = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iSrcNeID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iSnkNeID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iPwTrlID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iSrcPwe3XCOID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iSnkPwe3XCOID = bi.intValue();
    lstSrcAesLink.deserialize(dec);
    lstSnkAesLink.deserialize(dec);
    lstIwfLink.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The caller has already printed the indent and label, so the opening brace line starts
   * mid-line. Components go at indent+2 with a comma after each but the last, and the closing
   * brace sits at indent with no trailing newline. At indent 0, fields sit at column 2 and the
   * brace at column 0.
   */
  public void print(PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iTrailRole = ");
    os.print(iTrailRole);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iSrcNeID = ");
    os.print(iSrcNeID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iSnkNeID = ");
    os.print(iSnkNeID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iPwTrlID = ");
    os.print(iPwTrlID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iSrcPwe3XCOID = ");
    os.print(iSrcPwe3XCOID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iSnkPwe3XCOID = ");
    os.print(iSnkPwe3XCOID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("lstSrcAesLink = ");
    // Passing indent+2 puts the list's elements at indent+4 and aligns its closing brace under
    // this label.
    lstSrcAesLink.print(os,indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("lstSnkAesLink = ");
    lstSnkAesLink.print(os,indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("lstIwfLink = ");
    lstIwfLink.print(os,indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing flushes the PrintStream before the buffer is read; toString decodes the bytes with
    // the platform default charset.
    ps.close();
    return baos.toString();
  }

}
