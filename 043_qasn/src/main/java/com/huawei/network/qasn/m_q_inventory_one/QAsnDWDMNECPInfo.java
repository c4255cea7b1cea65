/*
 * Holds an element identifier plus three optional lists and converts it to and from the fstru
 * encoding. serialize writes the integer, then each non-null list under its own implicit tag, (2,
 * 0), (2, 1) and (2, 2), in that order. deserialize checks for each tag in the same order, so a
 * missing list does not shift the others. The copy constructor and print follow the same field
 * order, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDWDMNECPInfo implements FStruct {
  /**
   * Stays -1 after deserialize if the decoder returns no integer.
   */
  public int dwdmNEID = -1;
  /**
   * All three lists are optional: null means absent and skips them when encoding and printing.
   */
  public QAsnNEIDList opShelfList = null;
  public QAsnCPIndexList opShelfCPList = null;
  public QAsnNVSList opExAttribList = null;

  public QAsnDWDMNECPInfo () {}

  /**
   * Builds a new list object from each non-null source list; a null source list leaves the copy's
   * list null.
   */
  public QAsnDWDMNECPInfo (QAsnDWDMNECPInfo arg) {
    dwdmNEID = arg.dwdmNEID;

    if (arg.opShelfList != null) {
      opShelfList = new QAsnNEIDList(arg.opShelfList);
    }
    if (arg.opShelfCPList != null) {
      opShelfCPList = new QAsnCPIndexList(arg.opShelfCPList);
    }
    if (arg.opExAttribList != null) {
      opExAttribList = new QAsnNVSList(arg.opExAttribList);
    }
  }

  public void serialize (Encoder enc)
    throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(dwdmNEID));

    // Each tag number must match the one deserialize tests for; reusing a number would make two
    // lists indistinguishable on the wire.
    if (opShelfList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      opShelfList.serialize(enc);
    }

    if (opShelfCPList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      opShelfCPList.serialize(enc);
    }

    if (opExAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      opExAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec)
    throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger V = dec.deserializeInteger();
    if (null != V) {dwdmNEID = V.intValue();}

    // Each optional list is created and read only when isNextOptional reports false for its tag;
    // otherwise the field keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      opShelfList = new QAsnNEIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      opShelfList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      opShelfCPList = new QAsnCPIndexList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      opShelfCPList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      opExAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      opExAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print (PrintStream arg_os, int indent) {
    arg_os.println("{ -- SEQUENCE --");
    int ii;
    // dwdmNEID = Integer
    for(ii = 0; ii < indent + 2; ii++) {
      arg_os.print(' ');}
    arg_os.print("dwdmNEID = ");
    arg_os.print(dwdmNEID);
    arg_os.println(',');
    // opShelfList = QAsnNEIDList
    if (opShelfList != null) {
      for(ii = 0; ii < indent + 2; ii++) {
        arg_os.print(' ');}
      arg_os.print("opShelfList = ");
      opShelfList.print(arg_os, indent + 2);
      arg_os.println(',');
    }

    if (opShelfCPList != null) {
      for(ii = 0; ii < indent + 2; ii++) {
        arg_os.print(' ');}
      arg_os.print("opShelfCPList = ");
      opShelfCPList.print(arg_os, indent + 2);
      arg_os.println(',');
    }

    if (opExAttribList != null) {
      for(ii = 0; ii < indent + 2; ii++) {
        arg_os.print(' ');}
      arg_os.print("opExAttribList = ");
      opExAttribList.print(arg_os, indent + 2);
      arg_os.println();
    }

    for (ii = 0; ii < indent; ii++) {
      arg_os.print(' ');}
    arg_os.print('}');
  }

  public void print (PrintStream arg_os) {
    print(arg_os, 0);
  }


  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
