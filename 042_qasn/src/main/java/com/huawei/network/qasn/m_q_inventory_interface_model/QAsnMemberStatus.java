/*
 * Holds one member port's status: a resource id, an integer port type and an OAM status. It writes
 * and reads them in that fixed order as a sequence and prints them as braced text. deserialize
 * must take the three fields in the same order serialize writes them. The number returned when the
 * sequence starts is passed to finishedBy once the last field is handled.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMemberStatus implements FStruct {

  public QAsnUniResID      memberPortIndex = new QAsnUniResID();
  /**
   * -1 marks the value as unset. deserialize leaves it at -1 when the decoder returns no integer.
   */
  public int                 porttype              = -1;
  public QAsnPortOAMStatus portstatus      = new QAsnPortOAMStatus();

  /**
   * Builds new QAsnUniResID and QAsnPortOAMStatus objects from arg's fields, so later changes to
   * those objects in the copy leave arg untouched.
   */
  public QAsnMemberStatus(QAsnMemberStatus arg) {
    memberPortIndex = new QAsnUniResID(arg.memberPortIndex);
    porttype = arg.porttype;
    portstatus = new QAsnPortOAMStatus(arg.portstatus);
  }

  public QAsnMemberStatus() {}

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    memberPortIndex.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(porttype));
    portstatus.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    memberPortIndex.deserialize(dec);
    // bi can be null, so the assignment is guarded and the prior porttype value is kept in that
    // case.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) porttype = bi.intValue();
    portstatus.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested fields print at indent+2 so their closing braces line up under this record's field
   * names. The last field ends with a newline instead of a comma.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("memberPortIndex = ");
    memberPortIndex.print(os, indent+2);
    os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("porttype = ");
    os.print(porttype);
    os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("portstatus = ");
    portstatus.print(os, indent+2);
    os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
