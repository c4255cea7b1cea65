package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ASN.1 type QAsnSdnPwe3NeInfo
 *
 * QAsnSdnPwe3NeInfo ::= SEQUENCE {
 * 	iNeID INTEGER,
 * 	iNeIP INTEGER,
 * 	iPosition INTEGER}
 */
public class QAsnSdnPwe3NeInfo implements FStruct {
  /**
   * Each field defaults to -1, and deserialize keeps that value when the decoder returns null for
   * the component.
   */
  public int iNeID = -1;
  public int iNeIP = -1;
  public int iPosition = -1;


  /**
   * Constructs a QAsnSdnPwe3NeInfo object.
   * All components are set to -1.
   */
  public QAsnSdnPwe3NeInfo() {
  }

  /**
   * Constructs a QAsnSdnPwe3NeInfo object.
   * All components (if any) are set to the values of the template
   * object. The values of the components are copied, not referenced.
   * @param arg the template object used to create the new object.
   */
  public QAsnSdnPwe3NeInfo (QAsnSdnPwe3NeInfo arg) {
    iNeID = arg.iNeID;
    iNeIP = arg.iNeIP;
    iPosition = arg.iPosition;
  }

  /**
   * The fields are written in the order iNeID, iNeIP, iPosition. Deserialize reads them back by
   * position, so the two orders must stay the same.
   */
  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The int is widened to long before BigInteger.valueOf, so negative values such as -1 are
    // encoded as signed INTEGERs.
    enc.serializeInteger(BigInteger.valueOf((long)iNeID));
    enc.serializeInteger(BigInteger.valueOf((long)iNeIP));
    enc.serializeInteger(BigInteger.valueOf((long)iPosition));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    // A null result leaves the field unchanged, which means -1 on a new object.
    bi = dec.deserializeInteger();
    if (null != bi)
      iNeID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iNeIP = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      iPosition = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  /**
   * iPosition is the last field, so it is printed without a trailing comma.
   */
  public void print(PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iNeID = ");
    os.print(iNeID);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iNeIP = ");
    os.print(iNeIP);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("iPosition = ");
    os.print(iPosition);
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
    ps.close();
    return baos.toString();
  }

}
