/*
 * Holds a reply made of a result record, an integer neID and an optional stack path list, and
 * converts it to and from one encoded sequence through the Encoder and Decoder. serialize and
 * deserialize visit the fields in the same order, and both mark the optional list with the tag
 * built from (2, 0). print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvModelGetStackPathsRsp implements FStruct {
  public QAsnErrInfoReturn oResult;
  public int neID;
  public QAsnPvModelStackPathList poStackPaths;

  public QAsnPvModelGetStackPathsRsp() {
    oResult = new QAsnErrInfoReturn();
    // -1 is the value neID keeps after deserialize when the decoder yields no integer.
    neID = -1;
    poStackPaths = null;
  }

  public QAsnPvModelGetStackPathsRsp(QAsnPvModelGetStackPathsRsp arg) {
    oResult = new QAsnErrInfoReturn(arg.oResult);
    neID = arg.neID;
    if (arg.poStackPaths != null) poStackPaths = new QAsnPvModelStackPathList(arg.poStackPaths);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      oResult.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(neID));
      // A null list is left out of the encoding, which is how the reading side later finds it
      // absent.
      if (poStackPaths != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poStackPaths.serialize(enc);
      }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      oResult.deserialize(dec);
      BigInteger bi = dec.deserializeInteger();
      // Only the low 32 bits survive the cast, so a decoded 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) neID = (int)bi.longValue();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        poStackPaths = new QAsnPvModelStackPathList(); 
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poStackPaths.deserialize(dec);
      }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("oResult = ");
    oResult.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
      if (poStackPaths != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poStackPaths = ");
        poStackPaths.print(os, indent + 2);
        os.println();
      }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
