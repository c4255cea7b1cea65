/*
 * Holds a big-integer device ID, a user-info structure and an optional filter-condition list. It
 * writes them to the encoder as one sequence in that order, reads them back, or prints them as
 * indented text. The optional list goes behind the implicit tag built from 2 and 0, and decoding
 * checks that same tag at the same point, so both sides must agree.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosQueryDSDomainReq implements FStruct {
  public BigInteger iDevID;
  /**
   * Created here and never null, so deserialize fills this object in place rather than replacing
   * it.
   */
  public AsnDmfUserInfo oUserInfo = new AsnDmfUserInfo();
  public AsnDmfCommonFilterConditionList polstFilterCondition = null;

  public AsnEmlQosQueryDSDomainReq() {
  }
  /**
   * Shares the immutable ID and builds a new user-info from arg's. The filter list is copied only
   * when arg has one, so otherwise it stays null.
   */
  public AsnEmlQosQueryDSDomainReq(AsnEmlQosQueryDSDomainReq arg) {
    iDevID  = arg.iDevID;
    oUserInfo = new AsnDmfUserInfo(arg.oUserInfo);
    if (arg.polstFilterCondition != null) {
      polstFilterCondition = new AsnDmfCommonFilterConditionList(arg.polstFilterCondition);
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDevID);
    oUserInfo.serialize(enc);
    if (polstFilterCondition != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      polstFilterCondition.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  /**
   * Reads in the same order serialize writes; the optional test must come after oUserInfo so it
   * checks the right element.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iDevID  = dec.deserializeInteger();
    oUserInfo.deserialize(dec);
    // When isNextOptional returns true, the filter list keeps its current value, which is null on
    // a fresh object.
    if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
      polstFilterCondition = new AsnDmfCommonFilterConditionList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      polstFilterCondition.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  /**
   * With no filter list, the output ends with the oUserInfo line and its comma, then the brace at
   * indent i.
   */
  public void print(PrintStream os, int i) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for(int ii=0;ii<i+2;ii++) os.print(' ');
    os.print("oUserInfo = ");
    oUserInfo.print(os,i+2);
    os.println(',');
    if (polstFilterCondition != null) {
      for(int ii=0;ii<i+2;ii++) os.print(' ');
      os.print("polstFilterCondition = ");
      polstFilterCondition.print(os,i+2);
      os.println();
    }
    for(int ii=0;ii<i;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
