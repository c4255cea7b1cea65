/*
 * Holds a request made of a string list and an optional integer, and converts it to and from the
 * encoding driven by the fstru Encoder and Decoder. serialize and deserialize walk the fields in
 * the same order inside one sequence, so the two must change together. print renders an indented
 * text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteSncLspReq implements FStruct
{
  public QAsnStrList lstLspUUID;
  /**
   * Optional: null means the field is left out of both the encoding and the printout.
   */
  public Integer poInterfaceVer;

  public QAsnDeleteSncLspReq()
  {
    this.lstLspUUID = new QAsnStrList();

    this.poInterfaceVer = null;
  }

  public QAsnDeleteSncLspReq(QAsnDeleteSncLspReq arg)
  {
    this.lstLspUUID = new QAsnStrList(arg.lstLspUUID);
    if (arg.poInterfaceVer != null)
      this.poInterfaceVer = arg.poInterfaceVer;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstLspUUID.serialize(enc);
    if (this.poInterfaceVer != null) {
      // The implicit tag built from (2, 0) must match the one deserialize checks for, or the value
      // is not recognised on reading.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poInterfaceVer.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.lstLspUUID.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Seeded with 0 so a null result from deserializeInteger leaves 0, not null. When
      // isNextOptional reports true, the field keeps its previous value, which is null on a fresh
      // object.
      this.poInterfaceVer = Integer.valueOf(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poInterfaceVer = Integer.valueOf(bi.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstLspUUID = ");
    this.lstLspUUID.print(os, indent + 2);
    os.println(',');
    if (this.poInterfaceVer != null) {
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("poInterfaceVer = ");
      os.print(this.poInterfaceVer.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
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
