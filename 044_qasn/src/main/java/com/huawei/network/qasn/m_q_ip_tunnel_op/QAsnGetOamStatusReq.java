/*
 * Carries a user number, a destination given as raw bytes and a list of tunnel keys. All three
 * fields are required, and they are written and read in that fixed order with no optional tags.
 * print shows the bytes through a formatting helper rather than as text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetOamStatusReq implements FStruct {
  public int iUserID = -1;
  /**
   * This has no default, so a fresh object holds null here until deserialize assigns it or the
   * caller sets it.
   */
  public byte strDestLsrID[];
  public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();

  public QAsnGetOamStatusReq(){}
  
  public QAsnGetOamStatusReq(QAsnGetOamStatusReq arg){
    this.iUserID = arg.iUserID;
    // Copies the byte array so the two objects never share it. arg.strDestLsrID must be non-null,
    // or reading its length throws NullPointerException.
    this.strDestLsrID = new byte[arg.strDestLsrID.length];
    System.arraycopy(arg.strDestLsrID, 0, this.strDestLsrID, 0, arg.strDestLsrID.length);;
    this.lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    }
    {
      enc.serializeOctetString(this.strDestLsrID);
    }
    {
      this.lstTunnelKey.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iUserID = bi.intValue();
    }
    {
      // Replaces the array with what the decoder returns, with no null check.
      this.strDestLsrID = dec.deserializeOctetString();
    }
    {
      // The list object created at construction is filled in place.
      this.lstTunnelKey.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("strDestLsrID = ");
    os.print(FStruFormat.convertToString(this.strDestLsrID));
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstTunnelKey = ");
    lstTunnelKey.print(os, indent + 2);
    os.println();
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
