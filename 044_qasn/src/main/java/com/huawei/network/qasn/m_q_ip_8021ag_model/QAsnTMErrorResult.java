/*
 * Pairs a resource identifier with error return information and an optional attribute list,
 * encoding them as an fstru SEQUENCE in that order with the list under an implicit tag.
 * deserialize reads into the existing oSrvIndex and oReturn objects, so both must stay non-null,
 * and the tags used to encode and decode the list must match.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTMErrorResult implements FStruct
{
  public QAsnUniResID oSrvIndex = new QAsnUniResID();
  public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
  public QAsnNVSList poExAttrList = null;
  public QAsnTMErrorResult() {}
  /**
   * Builds new member objects through their own copy constructors; the list stays null when arg
   * has none.
   */
  public QAsnTMErrorResult(QAsnTMErrorResult arg) {
    oSrvIndex = new QAsnUniResID(arg.oSrvIndex); oReturn = new QAsnErrInfoReturn(arg.oReturn); 
    if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    oSrvIndex.serialize(enc);
    oReturn.serialize(enc);
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    oSrvIndex.deserialize(dec);
    oReturn.deserialize(dec);
    // When the optional list is absent, poExAttrList keeps whatever it held before, which is null
    // for a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("oSrvIndex = ");
    oSrvIndex.print(os, indent+2);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("oReturn = ");
    oReturn.print(os, indent+2);
    os.println(',');
    // The oReturn line ends in a comma whether or not this block follows, and only this block adds
    // a newline before the closing brace.
    if (poExAttrList != null) {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) { print(os, 0); }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
