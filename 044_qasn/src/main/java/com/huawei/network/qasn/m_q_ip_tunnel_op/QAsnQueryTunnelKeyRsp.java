/*
 * Encodes, decodes and prints a response holding a tunnel key list plus two optional parts: a
 * QAsnErrInfoReturn result and a QAsnNeIDAndVrIDList named lstFail. The required list comes first,
 * then each optional part under its own tag built from (2, 0) and (2, 1), and deserialize mirrors
 * that order. The optional parts stay null until decoding finds them, at which point a fresh
 * object is created and filled. toString returns the printout from print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelKeyRsp implements FStruct
{
  public QAsnUniResIDList tnlKeyList;
  
  /**
   * Null means no result is encoded or printed.
   */
  public QAsnErrInfoReturn oResult;
  
  public QAsnNeIDAndVrIDList lstFail;
  
  public QAsnQueryTunnelKeyRsp()
  {
    this.tnlKeyList = new QAsnUniResIDList();
    this.oResult = null;
    this.lstFail = null;
  }
  
  /**
   * Each optional part is copied through its own copy constructor only when present, so the copy
   * does not share it with the source.
   */
  public QAsnQueryTunnelKeyRsp(QAsnQueryTunnelKeyRsp parmAnother)
  {
    this.tnlKeyList = new QAsnUniResIDList(parmAnother.tnlKeyList);
    if (null != parmAnother.oResult) {
      this.oResult = new QAsnErrInfoReturn(parmAnother.oResult);
    }
    if (null != parmAnother.lstFail) {
      this.lstFail = new QAsnNeIDAndVrIDList(parmAnother.lstFail);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.tnlKeyList.serialize(enc);
    if (null != this.oResult)
    {
      // The tag is set just before the nested serialize call, and deserialize sets the same tag
      // before reading the part back.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.oResult.serialize(enc);
    }
    if (null != this.lstFail)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.lstFail.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.tnlKeyList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // A new instance is created only after the tag is found, so an absent part leaves the
      // existing field untouched.
      this.oResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.oResult.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.lstFail = new QAsnNeIDAndVrIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.lstFail.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tnlKeyList = ");
    this.tnlKeyList.print(os, indent + 2);
    os.println(',');
    if (null != this.oResult)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("oResult = ");
      this.oResult.print(os, indent + 2);
      os.println(',');
    }
    if (null != this.lstFail)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("lstFail = ");
      this.lstFail.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
