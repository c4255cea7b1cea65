/*
 * Holds an optional list of service units, error info, a port key and an integer, and encodes them
 * as a SEQUENCE. The list comes first, under implicit context tag 0, and is written only when
 * present. The other three fields follow in a fixed order and are always written, so errInfo and
 * portKey must be non-null. Encoding and decoding hand off to each nested type's own serialize and
 * deserialize, and print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIPSrv implements FStruct {

  public QAsnIPSrvUnitList srvUnitList;

  public QAsnErrInfo errInfo;

  public QAsnUniResID portKey;

  public int isExistSrv;

  /**
   * errInfo and portKey start as new objects because serialize, deserialize and print all call
   * into them unconditionally.
   */
  public QAsnPortIPSrv() {
    srvUnitList = null;
    errInfo = new QAsnErrInfo();
    portKey = new QAsnUniResID();
    isExistSrv = -1;
  }

  /**
   * Copies each nested value through its own copy constructor. The list is copied only when
   * present, and arg's errInfo and portKey must be non-null.
   */
  public QAsnPortIPSrv(QAsnPortIPSrv arg) {
    if (arg.srvUnitList != null) {
      srvUnitList = new QAsnIPSrvUnitList(arg.srvUnitList);
    }
    errInfo = new QAsnErrInfo(arg.errInfo);
    portKey = new QAsnUniResID(arg.portKey);
    isExistSrv = arg.isExistSrv;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // optional list, written with implicit context tag 0
    if (srvUnitList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      srvUnitList.serialize(enc);
    }
    errInfo.serialize(enc);
    portKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(isExistSrv));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // When the tag-0 list is present, a new list is created before reading, so decoded units
    // replace any earlier list instead of being appended to it. When the list is absent,
    // srvUnitList keeps its earlier value.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      srvUnitList = new QAsnIPSrvUnitList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      srvUnitList.deserialize(dec);
    }
    errInfo.deserialize(dec);
    portKey.deserialize(dec);
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null integer result leaves isExistSrv at its earlier value, which is -1 on a fresh object.
    if (null != bi) {
      isExistSrv = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{"+" -- SEQUENCE --");
    // srvUnitList is printed only when non-null, and its nested output is indented two spaces
    // deeper.
    if (srvUnitList != null) {
      for (int ii=0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("srvUnitList" + " = ");
      srvUnitList.print(os, indent + 2);
      os.println(',');
    }
    for (int ii=0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("errInfo" + " = ");
    errInfo.print(os, indent + 2);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portKey" + " = ");
    portKey.print(os, indent + 2);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isExistSrv" + " = ");
    // isExistSrv is the last field and is printed without a trailing comma.
    os.print(isExistSrv);
    os.println();

    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
