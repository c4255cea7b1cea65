/*
 * Describes a service by name, type and four integer values, and encodes them through fstru as a
 * six-field sequence in fixed order: the name string, the type enumeration, then the four
 * integers. Deserialize reads the same order, print renders each field indented, and toString
 * captures that text. The type field is created at construction and only updated in place.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlAtmPVCService implements net.quarania.fstru.FStruct {

  public byte[] strServiceName;
  /**
   * Built eagerly so serialize, deserialize and print can call into it without a null check; the
   * other fields start null.
   */
  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCServiceTypeEnum iServiceType = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCServiceTypeEnum();
  public java.math.BigInteger iOutputPcr;
  public java.math.BigInteger iOutputScr;
  public java.math.BigInteger iOutputMbs;
  public java.math.BigInteger iCbrCdvtValue;

  public AsnEmlAtmPVCService() {
  }

  /**
   * The name bytes and the type object are copied, while the BigIntegers are shared, which is
   * harmless since they are immutable; arg.strServiceName must be non-null.
   */
  public AsnEmlAtmPVCService(AsnEmlAtmPVCService arg) {
    strServiceName = new byte[arg.strServiceName.length];
    System.arraycopy(arg.strServiceName, 0, this.strServiceName, 0, arg.strServiceName.length);
    iServiceType = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCServiceTypeEnum(arg.iServiceType);
    iOutputPcr = arg.iOutputPcr;
    iOutputScr = arg.iOutputScr;
    iOutputMbs = arg.iOutputMbs;
    iCbrCdvtValue = arg.iCbrCdvtValue;
  }

  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strServiceName);
    // The enumeration writes itself, so it sits inline in this sequence between the name and the
    // first integer.
    this.iServiceType.serialize(enc);
    enc.serializeInteger(this.iOutputPcr);
    enc.serializeInteger(this.iOutputScr);
    enc.serializeInteger(this.iOutputMbs);
    enc.serializeInteger(this.iCbrCdvtValue);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    this.strServiceName = dec.deserializeOctetString();
    // Reads into the existing type object instead of replacing it.
    this.iServiceType.deserialize(dec);
    this.iOutputPcr = dec.deserializeInteger();
    this.iOutputScr = dec.deserializeInteger();
    this.iOutputMbs = dec.deserializeInteger();
    this.iCbrCdvtValue = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("strServiceName = ");os.print(net.quarania.util.FStruFormat.convertToString(this.strServiceName));os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    // The enumeration's print ignores the indent argument and writes only its number.
    os.print("iServiceType = ");this.iServiceType.print(os, indent+2);os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iOutputPcr = ");os.print(this.iOutputPcr.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iOutputScr = ");os.print(this.iOutputScr.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iOutputMbs = ");os.print(this.iOutputMbs.toString());os.println(',');
	for (int ii=0; ii < indent+2; ii++) os.print(' ');
    os.print("iCbrCdvtValue = ");os.print(this.iCbrCdvtValue.toString());os.println();

    for (int ii=0; ii < indent; ii++) os.print(' ');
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
