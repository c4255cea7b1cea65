/*
 * Carries an LSP key, a list of network element IDs and an optional integer named bestEffort. Both
 * nested structures are created eagerly, so deserialize fills the existing objects in place rather
 * than replacing them. serialize always writes the two nested structures before the optional
 * integer tagged (2,0).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBypassTunnelReq implements FStruct {
  public QAsnLspKey oLspKey = new QAsnLspKey();
  public QAsnNEIDList lstNeID = new QAsnNEIDList();
  public Integer bestEffort = null;  // optional

  public QAsnGetBypassTunnelReq(){}
  
  /**
   * Deep-copies both nested structures through their copy constructors, so the copy can change
   * them without touching arg.
   */
  public QAsnGetBypassTunnelReq(QAsnGetBypassTunnelReq arg){
    this.oLspKey = new QAsnLspKey(arg.oLspKey);
    this.lstNeID = new QAsnNEIDList(arg.lstNeID);
    if (null != arg.bestEffort) this.bestEffort = arg.bestEffort;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      this.oLspKey.serialize(enc);
    }
    {
      this.lstNeID.serialize(enc);
    }
    // The field is left out of the encoding entirely when null; the implicit tag set just before
    // lets the decoder detect whether it is present.
    if (null != bestEffort) {
      enc.setNextImplicit(enc.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      this.oLspKey.deserialize(dec);
    }
    {
      this.lstNeID.deserialize(dec);
    }
    // When the decoder reports the tagged element present, the field starts at 0 and a null read
    // leaves it there. When it is absent, the previous value is kept, which is null on a fresh
    // object.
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
    os.print("oLspKey = ");
    oLspKey.print(os, indent + 2);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstNeID = ");
    lstNeID.print(os, indent + 2);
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
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
