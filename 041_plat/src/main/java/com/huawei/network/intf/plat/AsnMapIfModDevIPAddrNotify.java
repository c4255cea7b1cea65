/*
 * Carries a notice made of an integer device ID and two byte-string fields, strDevIPAddr and
 * strDevSubnetMask, encoded as one sequence in that order. The copy constructor duplicates both
 * arrays. deserialize reads the three fields back in the same order. print lists the fields,
 * separated by commas, inside braces.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMapIfModDevIPAddrNotify implements FStruct
{
  

  public BigInteger iDevID;

  
  public byte[] strDevIPAddr;

  
  public byte[] strDevSubnetMask;

  
  public AsnMapIfModDevIPAddrNotify() {
  }

  public AsnMapIfModDevIPAddrNotify(
    AsnMapIfModDevIPAddrNotify arg)
  {
    this.iDevID = arg.iDevID;
    // Each array gets its own fresh copy, so later writes to arg's buffers do not change this
    // object; both arrays in arg must be non-null because their lengths are read.
    this.strDevIPAddr = new byte[arg.strDevIPAddr.length];
    System.arraycopy(arg.strDevIPAddr, 0, this.strDevIPAddr, 0, arg.strDevIPAddr.length);
    this.strDevSubnetMask = new byte[arg.strDevSubnetMask.length];
    System.arraycopy(arg.strDevSubnetMask, 0, this.strDevSubnetMask, 0, arg.strDevSubnetMask.length);
  }

  // implementation of FStruct interface

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // These three writes must stay in the same order as the reads in deserialize, which takes the
    // fields back purely by position.
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strDevIPAddr);
    enc.serializeOctetString(strDevSubnetMask);


    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.iDevID = dec.deserializeInteger();
    this.strDevIPAddr = dec.deserializeOctetString();
    this.strDevSubnetMask = dec.deserializeOctetString();


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // At indent 0 this prints the header line, then three lines each starting with two spaces (the
    // first two ending in a comma), then the closing brace at column zero.
    os.println("{ -- SEQUENCE --");

    // printing component \"iDevID\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');

    // printing component \"strDevIPAddr\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strDevIPAddr = ");
    // Byte strings are turned into text through FStruFormat instead of being printed as raw bytes.
    os.print(FStruFormat.convertToString(strDevIPAddr));
    os.println(',');

    // printing component \"strDevSubnetMask\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strDevSubnetMask = ");
    os.print(FStruFormat.convertToString(strDevSubnetMask));

    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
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
    return (baos.toString());
  }
}
