/*
 * Holds a response with four route lists, an optional priority and a single return result, and
 * encodes or decodes it as one sequence through the fstru Encoder and Decoder. The four lists and
 * the result are always present and are decoded into the objects made by the constructor. Only
 * priority is optional, marked by the (2, 0) tag. serialize and deserialize must keep the same
 * field order.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCORBAWDMGetLspCurrRouteXcRsp implements FStruct {
  public QAsnCORBAWDMGetLspCurrRouteXcRsp() {
    // The lists and result start non-null because serialize and deserialize call methods on them
    // directly. priority starts null, meaning absent.
    forWorkRoute = new QAsnRouteXCPairList();
    forProRoute = new QAsnRouteXCPairList();
    revWorkRoute = new QAsnRouteXCPairList();
    revProRoute = new QAsnRouteXCPairList();
    priority = null;
    result = new QAsnSingleReturn();
  }

  public QAsnCORBAWDMGetLspCurrRouteXcRsp(QAsnCORBAWDMGetLspCurrRouteXcRsp arg) {
    // Each list and the result are rebuilt through their own constructors from arg's values.
    // priority, an immutable Integer, is shared.
    forWorkRoute = new QAsnRouteXCPairList(arg.forWorkRoute);
    forProRoute = new QAsnRouteXCPairList(arg.forProRoute);
    revWorkRoute = new QAsnRouteXCPairList(arg.revWorkRoute);
    revProRoute = new QAsnRouteXCPairList(arg.revProRoute);
    if(null != arg.priority) {
      priority = arg.priority;
    }
    result = new QAsnSingleReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    forWorkRoute.serialize(enc);
    forProRoute.serialize(enc);
    revWorkRoute.serialize(enc);
    revProRoute.serialize(enc);
    // priority sits between revProRoute and result. Its tag lets the decoder tell whether it is
    // present before it reads result.
    if(null != priority) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(priority.intValue()));
    }
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    forWorkRoute.deserialize(dec);
    forProRoute.deserialize(dec);
    revWorkRoute.deserialize(dec);
    revProRoute.deserialize(dec);
    // If the (2, 0) tag is present, priority is preset to 0 and then replaced by the decoded
    // value. If no integer comes back it stays 0. An absent tag leaves priority unchanged, which
    // is null for a fresh object.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      priority = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
        priority = bi.intValue();
      }
    }
    // result is read last, after the optional priority has been checked, matching the order
    // serialize writes in.
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each nested list prints at indent + 2 and closes without a line end, so the comma after it
   * comes from this method.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("forWorkRoute = ");
    forWorkRoute.print(os, indent + 2);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("forProRoute = ");
    forProRoute.print(os, indent + 2);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("revWorkRoute = ");
    revWorkRoute.print(os, indent + 2);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("revProRoute = ");
    revProRoute.print(os, indent + 2);
    os.println(',');
    if(null != priority) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("priority = ");
      os.print(priority.toString());
    os.println(',');
    }
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println();
    for(int ii=0; ii<indent; ii++) os.print(' ');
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

  public QAsnRouteXCPairList forWorkRoute;
  public QAsnRouteXCPairList forProRoute;
  public QAsnRouteXCPairList revWorkRoute;
  public QAsnRouteXCPairList revProRoute;
  public Integer priority;
  public QAsnSingleReturn result;
}
