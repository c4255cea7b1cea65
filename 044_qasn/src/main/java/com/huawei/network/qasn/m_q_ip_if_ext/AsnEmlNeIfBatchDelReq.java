/*
 * Carries a batch delete request made up of user info, a device ID, a list of interface base info
 * and an optional progress mission ID. serialize and deserialize walk these fields as one sequence
 * in the same fixed order, and both sides mark the optional ID with the implicit tag built from
 * (2, 0). print renders the fields with nested indentation, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfBatchDelReq implements FStruct {
  public AsnDmfUserInfo oUserInfo; /* mandatory */
  /**
   * The no-argument constructor leaves this null, so it must be set before serialize, print or
   * toString dereference it.
   */
  public java.math.BigInteger iDevID; /* mandatory INTEGER */
  public AsnEmlNeIfBaseInfoList lstBaseIfInfo; /* mandatory */
  public java.math.BigInteger poProgressMissionID; /* optional INTEGER */

  public AsnEmlNeIfBatchDelReq() {
    oUserInfo = new AsnDmfUserInfo();
    lstBaseIfInfo = new AsnEmlNeIfBaseInfoList();
    poProgressMissionID = null;
  }

  public AsnEmlNeIfBatchDelReq(AsnEmlNeIfBatchDelReq src) {
    oUserInfo = new AsnDmfUserInfo(src.oUserInfo);
    iDevID = src.iDevID;
    lstBaseIfInfo = new AsnEmlNeIfBaseInfoList(src.lstBaseIfInfo);
    if (src.poProgressMissionID != null) {
      poProgressMissionID = src.poProgressMissionID;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oUserInfo.serialize(enc);
    enc.serializeInteger(iDevID);
    lstBaseIfInfo.serialize(enc);
    // A null ID is left out of the encoding entirely rather than written as a value.
    if (poProgressMissionID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poProgressMissionID);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oUserInfo.deserialize(dec);
    iDevID = dec.deserializeInteger();
    lstBaseIfInfo.deserialize(dec);
    int tk = Decoder.buildTag(2, 0);
    // The ID is read only when isNextOptional reports false for tag (2, 0); when it is absent the
    // field keeps its previous value, which is null for a newly built object.
    if (!dec.isNextOptional(tk)) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poProgressMissionID = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("oUserInfo = ");
    oUserInfo.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("lstBaseIfInfo = ");
    lstBaseIfInfo.print(os, indent+2);
    os.println(',');
    if (poProgressMissionID != null) {
      for (int ii = 0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("poProgressMissionID = ");
      os.print(poProgressMissionID.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // Closing the PrintStream flushes it into the buffer before the bytes are turned into a string
    // with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
