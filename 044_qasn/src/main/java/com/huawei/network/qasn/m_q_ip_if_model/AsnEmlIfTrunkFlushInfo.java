/*
 * Holds an enable mode, a flush mode, a VLAN ID and a password byte string, and encodes them
 * through fstru as a four-field sequence in that order. Both mode fields are created at
 * construction and decoded in place, while the integer and string are replaced on decode. print
 * shows every field, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlIfTrunkFlushInfo implements net.quarania.fstru.FStruct {

  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfStatusEnum iFlushEnableMode = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfStatusEnum();
  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlTrunkIfFlushModeEnum iFlushMode = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlTrunkIfFlushModeEnum();
  public java.math.BigInteger iVlanID;
  public byte[] strPassword;

  public AsnEmlIfTrunkFlushInfo() {
  }

  /**
   * The enumerations and the byte array are copied; the BigInteger is shared, which is harmless as
   * it is immutable. arg.strPassword must be non-null.
   */
  public AsnEmlIfTrunkFlushInfo(AsnEmlIfTrunkFlushInfo arg) {
    iFlushEnableMode = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfStatusEnum(arg.iFlushEnableMode);
    iFlushMode = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlTrunkIfFlushModeEnum(arg.iFlushMode);
    iVlanID = arg.iVlanID;
    strPassword = new byte[arg.strPassword.length];
    System.arraycopy(arg.strPassword, 0, this.strPassword, 0, arg.strPassword.length);
  }

  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    // The two enumerations write themselves inline, ahead of the integer and the string;
    // deserialize must read in this same order.
    int seq_nr = enc.serializeSequence();
    this.iFlushEnableMode.serialize(enc);
    this.iFlushMode.serialize(enc);
    enc.serializeInteger(this.iVlanID);
    enc.serializeOctetString(this.strPassword);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iFlushEnableMode.deserialize(dec);
    this.iFlushMode.deserialize(dec);
    this.iVlanID = dec.deserializeInteger();
    this.strPassword = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * iVlanID must be non-null, and the enumerations print only their numbers.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iFlushEnableMode = ");this.iFlushEnableMode.print(os, indent+2);os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iFlushMode = ");this.iFlushMode.print(os, indent+2);os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iVlanID = ");os.print(this.iVlanID.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("strPassword = ");os.print(net.quarania.util.FStruFormat.convertToString(this.strPassword));os.println();

    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the stream flushes print output before the bytes become a String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
