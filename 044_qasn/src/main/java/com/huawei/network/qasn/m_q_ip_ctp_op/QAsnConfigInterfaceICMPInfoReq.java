/*
 * Request to configure interface ICMP settings, made of a user ID, a list of interface ICMP
 * entries, and an optional byte-string flag under implicit tag 0. Encoding writes the three in
 * that order and leaves the flag out when it is null. Decoding reads the flag only if the decoder
 * says the tagged element comes next. The copy constructor, print and toString follow the same
 * field order.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnInterfaceICMPInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnConfigInterfaceICMPInfoReq implements FStruct {

  public int userID = -1;
  public QAsnInterfaceICMPInfoList interfaceICMPInfoList = new QAsnInterfaceICMPInfoList();
  /**
   * A null flag is omitted from both the encoding and the printed text.
   */
  public byte [] poTaskFlg = null;

  public QAsnConfigInterfaceICMPInfoReq() {}

  public QAsnConfigInterfaceICMPInfoReq(QAsnConfigInterfaceICMPInfoReq arg) {
    this.userID = arg.userID;
    this.interfaceICMPInfoList = new QAsnInterfaceICMPInfoList(arg.interfaceICMPInfoList);
    // The flag bytes are copied into a new array so the two requests do not share it.
    if (arg.poTaskFlg != null) {
      this.poTaskFlg = new byte [arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    interfaceICMPInfoList.serialize(enc);
    // The flag must come after the list, because that is where deserialize looks for tag 0.
    if (poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
      if(null != bi)
        userID = bi.intValue();
    interfaceICMPInfoList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      // The decoder's result is stored directly. When the element is absent, poTaskFlg keeps its
      // earlier value.
      poTaskFlg = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("interfaceICMPInfoList = ");
    interfaceICMPInfoList.print(os, indent + 2);
    // The comma is printed after the list whether or not the flag line follows.
    os.println(',');
    if (poTaskFlg != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Collects the print output in memory and turns it into a String with the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
