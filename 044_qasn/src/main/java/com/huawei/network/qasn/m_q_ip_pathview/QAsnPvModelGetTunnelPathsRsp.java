/*
 * Holds a reply with a result record, an integer neID and an optional list of relay info, and
 * converts it to and from one encoded sequence. The result record and neID are always written. The
 * list is written under the tag built from (2, 0), and only when it is non-null. deserialize reads
 * in the same order so the tag check lines up, and print and toString give the indented text form.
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

public class QAsnPvModelGetTunnelPathsRsp implements FStruct {
  public QAsnErrInfoReturn oResult;
  public int neID;
  public QAsnPvModelRelayInfoList poTunnelPaths;

  public QAsnPvModelGetTunnelPathsRsp() {
    oResult = new QAsnErrInfoReturn();
    neID = -1;
    poTunnelPaths = null;
  }

  /**
   * The result record and the list are rebuilt through their own copy constructors rather than
   * shared; a null list stays null.
   */
  public QAsnPvModelGetTunnelPathsRsp(QAsnPvModelGetTunnelPathsRsp arg) {
    oResult = new QAsnErrInfoReturn(arg.oResult);
    neID = arg.neID;
    if (arg.poTunnelPaths != null) poTunnelPaths = new QAsnPvModelRelayInfoList(arg.poTunnelPaths);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      oResult.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(neID));
      if (poTunnelPaths != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poTunnelPaths.serialize(enc);
      }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      oResult.deserialize(dec);
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) neID = (int)bi.longValue();
      // The list object is created only when the tag check shows it present, so an absent list
      // leaves poTunnelPaths as it was, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        poTunnelPaths = new QAsnPvModelRelayInfoList(); 
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poTunnelPaths.deserialize(dec);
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
      if (poTunnelPaths != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poTunnelPaths = ");
        poTunnelPaths.print(os, indent + 2);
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
