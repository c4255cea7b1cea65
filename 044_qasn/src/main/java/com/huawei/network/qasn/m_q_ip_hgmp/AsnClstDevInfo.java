/*
 * Holds one device record and moves it to and from an fstru sequence. The record has an integer
 * ID, two byte strings, a role enumeration and three more integers. All seven fields are
 * mandatory, and serialize writes them in the same order that deserialize reads them, so the two
 * methods must change together. print lists each field at indent + 2 with commas between them, and
 * toString wraps print.
 */
package com.huawei.network.qasn.m_q_ip_hgmp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnClstDevInfo implements FStruct
{
  public BigInteger iDevID;
  public byte[] strDevName;
  public byte[] strMacAddr;
  public AsnDeployClstRoleTypeEnum iRoleType;
  public BigInteger iDevTypeID;
  public BigInteger iHop;
  public BigInteger iMemberSerial;

  /**
   * Only the role enumeration is created here. The integer and byte fields stay null until they
   * are set or decoded, and serialize or print need them filled.
   */
  public AsnClstDevInfo()
  {
    this.iRoleType = new AsnDeployClstRoleTypeEnum();
  }

  /**
   * The byte arrays are copied into new arrays, and the role gets its own enumeration object. The
   * BigInteger values are shared, which is harmless because BigInteger is immutable. Both byte
   * fields in arg must be non-null.
   */
  public AsnClstDevInfo(AsnClstDevInfo arg) {
    this.iDevID = arg.iDevID;
    this.strDevName = new byte[arg.strDevName.length];
    System.arraycopy(arg.strDevName, 0, this.strDevName, 0, arg.strDevName.length);
    this.strMacAddr = new byte[arg.strMacAddr.length];
    System.arraycopy(arg.strMacAddr, 0, this.strMacAddr, 0, arg.strMacAddr.length);
    this.iRoleType = new AsnDeployClstRoleTypeEnum(arg.iRoleType);
    this.iDevTypeID = arg.iDevTypeID;
    this.iHop = arg.iHop;
    this.iMemberSerial = arg.iMemberSerial;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iDevID);
    enc.serializeOctetString(this.strDevName);
    enc.serializeOctetString(this.strMacAddr);
    // The role is written by its own serialize as an enumeration, between the two byte strings and
    // the last three integers.
    this.iRoleType.serialize(enc);
    enc.serializeInteger(this.iDevTypeID);
    enc.serializeInteger(this.iHop);
    enc.serializeInteger(this.iMemberSerial);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iDevID = dec.deserializeInteger();
    this.strDevName = dec.deserializeOctetString();
    this.strMacAddr = dec.deserializeOctetString();
    // The role is decoded into the existing enumeration object, not a new one, so iRoleType must
    // be non-null here; both constructors ensure that.
    this.iRoleType.deserialize(dec);
    this.iDevTypeID = dec.deserializeInteger();
    this.iHop = dec.deserializeInteger();
    this.iMemberSerial = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    os.print(this.iDevID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDevName = ");
    os.print(FStruFormat.convertToString(this.strDevName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strMacAddr = ");
    os.print(FStruFormat.convertToString(this.strMacAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iRoleType = ");
    this.iRoleType.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDevTypeID = ");
    os.print(this.iDevTypeID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iHop = ");
    os.print(this.iHop.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iMemberSerial = ");
    os.print(this.iMemberSerial.toString());
    // The last field ends with a bare newline instead of a comma, and the closing brace follows at
    // the caller's indent.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
