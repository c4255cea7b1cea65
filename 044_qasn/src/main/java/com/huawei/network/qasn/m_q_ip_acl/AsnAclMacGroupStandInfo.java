/*
 * Holds one MAC group entry as a sequence: a resource id that is always encoded, then two optional
 * fields. serialize and deserialize walk the fields in the same order, so a field added to one
 * must go at the same position in the other. Each optional field is null when absent; a present
 * one is written under its own implicit tag, numbered from 0, and the decoder uses those tags to
 * tell which fields are there. print renders the same layout as text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclMacGroupStandInfo implements FStruct {

  // Class Member Variables

  public QAsnDistinguishedRes poResID;
  /**
   * Optional, like poExAttrList below; null leaves it out of both the encoding and the printout.
   */
  public BigInteger           poiMacGroup;
  public QAsnNVSList          poExAttrList;


  // Constructor

  public AsnAclMacGroupStandInfo() {
    poResID = new QAsnDistinguishedRes();
    poiMacGroup = null;
    poExAttrList = null;
  }

  /**
   * Copies arg: the resource id and attribute list are rebuilt through their own copy
   * constructors, and the BigInteger is shared, as BigInteger is immutable.
   */
  public AsnAclMacGroupStandInfo(AsnAclMacGroupStandInfo arg) {
    poResID = new QAsnDistinguishedRes(arg.poResID);
    if (arg.poiMacGroup != null) {
      poiMacGroup = arg.poiMacGroup;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }


  // Encoding

  public void serialize(Encoder enc) throws FStruException {
    // The token returned here must be passed to finishedBy so the encoder can close this sequence.
    int seq_nr = enc.serializeSequence();
    poResID.serialize(enc);
    if (poiMacGroup != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiMacGroup);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    poResID.deserialize(dec);
    // When isNextOptional reports the tag as absent, the field keeps its current value, which is
    // null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiMacGroup = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  // Printing

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poResID = "); poResID.print(os, indent+2); os.println(',');
    if (poiMacGroup != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiMacGroup = "); os.print(poiMacGroup.toString()); os.println(',');
    }
    if (poExAttrList != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = "); poExAttrList.print(os, indent+2); os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  // Stringifying

  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


};
