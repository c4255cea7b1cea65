/*
 * Carries a list of route preview parameter sets, a user number and an optional integer. serialize
 * writes the list, then the user number, then, only when non-null, the optional under the tag
 * built from (2,0). deserialize reads them back in the same order into the existing list. toString
 * captures print at indent 0 into a byte buffer.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteParamList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRSVPTnlPreviewRouteReq implements FStruct {
  /**
   * Created eagerly, so deserialize and print can use it without a null check.
   */
  public QAsnPreviewRSVPTnlRouteParamList lstPreviewTnlParam = new QAsnPreviewRSVPTnlRouteParamList();
  public int iUserID = -1;
  public Integer bestEffort = null;  // optional

  public QAsnGetRSVPTnlPreviewRouteReq(){}
  
  public QAsnGetRSVPTnlPreviewRouteReq(QAsnGetRSVPTnlPreviewRouteReq arg){
    this.lstPreviewTnlParam = new QAsnPreviewRSVPTnlRouteParamList(arg.lstPreviewTnlParam);
    this.iUserID = arg.iUserID;
    if (null != arg.bestEffort) this.bestEffort = arg.bestEffort;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      this.lstPreviewTnlParam.serialize(enc);
    }
    {
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    }
    if (null != bestEffort) {
      enc.setNextImplicit(enc.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      this.lstPreviewTnlParam.deserialize(dec);
    }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iUserID = bi.intValue();
    }
    // Decoding a present optional with a null value yields 0 rather than null, while an absent one
    // leaves the field as it was.
    if ( false == dec.isNextOptional(dec.buildTag(2,0))) {
      bestEffort = new Integer(0);
      dec.setNextImplicit(dec.buildTag(2,0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   bestEffort = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstPreviewTnlParam = ");
    // The nested list prints itself at indent + 2 and leaves the line open for the comma that
    // follows.
    lstPreviewTnlParam.print(os, indent + 2);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (null != bestEffort) {
        for (int ii=0; ii < indent +2; ii++) os.print(' ');
        os.print("bestEffort = ");
        os.print(this.bestEffort.toString());
        os.println();
    }
    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * ByteArrayOutputStream.toString decodes the captured bytes with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
