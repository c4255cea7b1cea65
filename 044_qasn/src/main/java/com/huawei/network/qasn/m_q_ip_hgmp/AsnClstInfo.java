/*
 * Holds a cluster record: an integer ID, two byte strings and a nested list of device records. It
 * is encoded as a sequence in that field order, and decoding reads the same order. The device list
 * is written as a nested sequence-of inside this sequence, so one cluster carries all of its
 * devices.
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

public class AsnClstInfo implements FStruct
{
  public BigInteger iClstID;
  public byte[] strClstName;
  public byte[] strClstIpAddr;
  public AsnClstDevInfoList lstClstDevInfo;

  /**
   * Only the device list is created here. The ID and byte fields start null and must be set or
   * decoded before serialize or print.
   */
  public AsnClstInfo()
  {
    this.lstClstDevInfo = new AsnClstDevInfoList();
  }

  /**
   * The byte arrays are copied, while the new device list holds the same AsnClstDevInfo objects as
   * the list in arg.
   */
  public AsnClstInfo(AsnClstInfo arg) {
    this.iClstID = arg.iClstID;
    this.strClstName = new byte[arg.strClstName.length];
    System.arraycopy(arg.strClstName, 0, this.strClstName, 0, arg.strClstName.length);
    this.strClstIpAddr = new byte[arg.strClstIpAddr.length];
    System.arraycopy(arg.strClstIpAddr, 0, this.strClstIpAddr, 0, arg.strClstIpAddr.length);
    this.lstClstDevInfo = new AsnClstDevInfoList(arg.lstClstDevInfo);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iClstID);
    enc.serializeOctetString(this.strClstName);
    enc.serializeOctetString(this.strClstIpAddr);
    this.lstClstDevInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iClstID = dec.deserializeInteger();
    this.strClstName = dec.deserializeOctetString();
    this.strClstIpAddr = dec.deserializeOctetString();
    // Decoding into the existing list appends to it, so a reused instance keeps its earlier
    // devices ahead of the newly decoded ones.
    this.lstClstDevInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iClstID = ");
    os.print(this.iClstID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strClstName = ");
    os.print(FStruFormat.convertToString(this.strClstName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strClstIpAddr = ");
    os.print(FStruFormat.convertToString(this.strClstIpAddr));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstClstDevInfo = ");
    // The nested list prints at indent + 2, so its closing brace lines up with this field's name.
    this.lstClstDevInfo.print(os, indent + 2);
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
