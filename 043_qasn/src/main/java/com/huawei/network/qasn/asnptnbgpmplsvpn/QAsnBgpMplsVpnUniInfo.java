/*
 * Extends the port description with a network element number, an IP setting mode, an address and a
 * mask, all held as ints, and carries it through the same encode, decode and print paths. Values
 * go out in a fixed order: neID, slotID, the optional boardTypeName, portID, the optional
 * portName, then ipSetMode, ipAddress and ipMask. The two byte-array fields are written only when
 * non-null, each under its own implicit tag, and deserialize probes for those tags at the same
 * positions. Integer fields default to -1 and the arrays to null. A decoded object keeps those
 * defaults for any value the decoder does not supply.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpMplsVpnUniInfo
  implements FStruct
{
  public int neID = -1;
  

  public int slotID = -1;
  

  public byte[] boardTypeName = null;
  

  public int portID = -1;
  

  public byte[] portName = null;
  

  public int ipSetMode = -1;
  

  /**
   * Held as a signed int. BigInteger.valueOf keeps the sign, so a value with the top bit set is
   * written as a negative integer.
   */
  public int ipAddress = -1;
  

  public int ipMask = -1;
  
  public QAsnBgpMplsVpnUniInfo() {}
  
  /**
   * Integer fields are copied by value and each non-null array is duplicated, so the copy can be
   * changed without touching arg; a null array stays null.
   */
  public QAsnBgpMplsVpnUniInfo(QAsnBgpMplsVpnUniInfo arg)
  {
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    if (arg.boardTypeName != null)
    {
      this.boardTypeName = new byte[arg.boardTypeName.length];
      System.arraycopy(arg.boardTypeName, 0, this.boardTypeName, 0, arg.boardTypeName.length);
    }
    this.portID = arg.portID;
    if (arg.portName != null)
    {
      this.portName = new byte[arg.portName.length];
      System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
    }
    this.ipSetMode = arg.ipSetMode;
    this.ipAddress = arg.ipAddress;
    this.ipMask = arg.ipMask;
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.slotID));
    // The tags built from (2, 0) and (2, 1) are what deserialize checks to tell whether each
    // optional name is present, so both sides must use the same pair in the same positions.
    if (this.boardTypeName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.boardTypeName);
    }
    enc.serializeInteger(BigInteger.valueOf(this.portID));
    if (this.portName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.portName);
    }
    enc.serializeInteger(BigInteger.valueOf(this.ipSetMode));
    
    enc.serializeInteger(BigInteger.valueOf(this.ipAddress));
    
    enc.serializeInteger(BigInteger.valueOf(this.ipMask));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue) {
      this.neID = neIDValue.intValue();
    }
    BigInteger slotIDValue = dec.deserializeInteger();
    if (null != slotIDValue) {
      this.slotID = slotIDValue.intValue();
    }
    // An absent boardTypeName leaves the field at its prior value, so reusing one object for
    // several decodes keeps a name from an earlier message.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.boardTypeName = dec.deserializeOctetString();
    }
    BigInteger portIDValue = dec.deserializeInteger();
    if (null != portIDValue) {
      this.portID = portIDValue.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.portName = dec.deserializeOctetString();
    }
    BigInteger ipSetModeValue = dec.deserializeInteger();
    if (null != ipSetModeValue) {
      this.ipSetMode = ipSetModeValue.intValue();
    }
    BigInteger ipAddressValue = dec.deserializeInteger();
    if (null != ipAddressValue) {
      this.ipAddress = ipAddressValue.intValue();
    }
    // intValue keeps the low 32 bits, so a decoded 4294967295 (2^32 - 1) is stored as -1, the same
    // value as the default.
    BigInteger ipMaskValue = dec.deserializeInteger();
    if (null != ipMaskValue) {
      this.ipMask = ipMaskValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * With both names null, the output has six field lines between the header and the brace. Each
   * name that is present adds one line directly after the number it follows.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    if (this.boardTypeName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("boardTypeName = ");
      os.print(FStruFormat.convertToString(this.boardTypeName));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portID = ");
    os.print(this.portID);
    os.println(',');
    if (this.portName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("portName = ");
      os.print(FStruFormat.convertToString(this.portName));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipSetMode = ");
    os.print(this.ipSetMode);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipAddress = ");
    os.print(this.ipAddress);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipMask = ");
    os.print(this.ipMask);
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
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
