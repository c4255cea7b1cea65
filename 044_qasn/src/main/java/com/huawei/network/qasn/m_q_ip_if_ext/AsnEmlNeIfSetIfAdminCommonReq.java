/*
 * Carries a request to set the administrative status of a named set of interfaces on one device,
 * with user info and an optional progress mission ID. The optional ID sits between mandatory
 * fields, so serialize and deserialize must keep it between the device ID and the interface name
 * list. Both sides mark the ID with the implicit tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfNameList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfSetIfAdminCommonReq implements FStruct {
  public AsnDmfUserInfo oUserInfo; /* mandatory */
  /**
   * The no-argument constructor leaves this null; it must be set before serialize or print.
   */
  public java.math.BigInteger iDevID; /* mandatory INTEGER */
  public java.math.BigInteger poProgressMissionID; /* optional INTEGER */
  public AsnEmlNeIfNameList lstIfName; /* mandatory */
  public AsnEnumResAdminStatus oIfAdminStatus; /* mandatory */

  public AsnEmlNeIfSetIfAdminCommonReq() {
    oUserInfo = new AsnDmfUserInfo();
    poProgressMissionID = null;
    lstIfName = new AsnEmlNeIfNameList();
    oIfAdminStatus = new AsnEnumResAdminStatus();
  }

  /**
   * Nested structures are copied through their own copy constructors, while the immutable
   * BigInteger fields are shared.
   */
  public AsnEmlNeIfSetIfAdminCommonReq(AsnEmlNeIfSetIfAdminCommonReq src) {
    oUserInfo = new AsnDmfUserInfo(src.oUserInfo);
    iDevID = src.iDevID;
    if (src.poProgressMissionID != null) {
      poProgressMissionID = src.poProgressMissionID;
    }
    lstIfName = new AsnEmlNeIfNameList(src.lstIfName);
    oIfAdminStatus = new AsnEnumResAdminStatus(src.oIfAdminStatus);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oUserInfo.serialize(enc);
    enc.serializeInteger(iDevID);
    // A null ID is omitted, so the encoding goes straight from the device ID to the interface name
    // list.
    if (poProgressMissionID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poProgressMissionID);
    }
    lstIfName.serialize(enc);
    oIfAdminStatus.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oUserInfo.deserialize(dec);
    iDevID = dec.deserializeInteger();
    int tk = Decoder.buildTag(2, 0);
    // If the next element does not carry tag (2, 0), nothing is consumed here and the name list is
    // decoded next; the ID then keeps its earlier value.
    if (!dec.isNextOptional(tk)) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poProgressMissionID = dec.deserializeInteger();
    }
    // The name list and status objects built by the constructor are filled in place rather than
    // replaced.
    lstIfName.deserialize(dec);
    oIfAdminStatus.deserialize(dec);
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
    if (poProgressMissionID != null) {
      for (int ii = 0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("poProgressMissionID = ");
      os.print(poProgressMissionID.toString());
      // A comma follows the ID because the name list always comes after it.
      os.println(',');
    }
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("lstIfName = ");
    lstIfName.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("oIfAdminStatus = ");
    oIfAdminStatus.print(os, indent+2);
    os.println();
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
