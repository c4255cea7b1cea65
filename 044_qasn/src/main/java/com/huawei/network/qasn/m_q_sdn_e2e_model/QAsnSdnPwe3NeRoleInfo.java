package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ASN.1 type QAsnSdnPwe3NeRoleInfo
 *
 * QAsnSdnPwe3NeRoleInfo ::= SEQUENCE {
 * 	oPwe3NeInfo QAsnSdnPwe3NeInfo,
 * 	bIsFrr BOOLEAN}
 */
public class QAsnSdnPwe3NeRoleInfo implements FStruct {
  /**
   * The nested object is created at construction, so serialize and deserialize can use it without
   * a null check. bIsFrr defaults to false.
   */
  public QAsnSdnPwe3NeInfo oPwe3NeInfo = new QAsnSdnPwe3NeInfo(); /* QAsnSdnPwe3NeInfo */
  public boolean bIsFrr; /* BOOLEAN */


  /**
   * Constructs a QAsnSdnPwe3NeRoleInfo object.
   * oPwe3NeInfo is a new default QAsnSdnPwe3NeInfo and bIsFrr is false.
   */
  public QAsnSdnPwe3NeRoleInfo() {
  }

  /**
   * Constructs a QAsnSdnPwe3NeRoleInfo object.
   * All components (if any) are set to the values of the template
   * object. The values of the components are copied, not referenced.
   * @param arg the template object used to create the new object.
   */
  public QAsnSdnPwe3NeRoleInfo (QAsnSdnPwe3NeRoleInfo arg) {
    // The nested info is copied through its own copy constructor, so changes to it do not reach
    // the template.
    oPwe3NeInfo = new QAsnSdnPwe3NeInfo(arg.oPwe3NeInfo);
    bIsFrr = arg.bIsFrr;
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The nested SEQUENCE comes before the BOOLEAN, and deserialize relies on the same order.
    oPwe3NeInfo.serialize(enc);
    enc.serializeBoolean(bIsFrr);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The nested object is filled in place, so fields it does not decode keep their earlier
    // values.
    oPwe3NeInfo.deserialize(dec);
    // Unlike the integer fields, the boolean is assigned directly with no null check.
    bIsFrr = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("oPwe3NeInfo = ");
    oPwe3NeInfo.print(os,indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) {
        os.print(' ');
    }
    os.print("bIsFrr = ");
    os.print(bIsFrr);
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
