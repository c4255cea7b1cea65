/*
 * Carries one cable record of twelve fields: user and cable numbers, then a source group and a
 * sink group that each hold an endpoint type, a PfeNEID integer and three byte-array names.
 * serialize writes all twelve as one SEQUENCE, deserialize reads them back in the same order into
 * this object, and print renders them as an indented name = value block. The copy constructor
 * duplicates every byte array, so a record and its copy never share one.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineElecCable
  implements FStruct
{
  public BigInteger userID;
  public BigInteger elecCableID;
  /**
   * The five src fields and the five sink fields have the same types in the same order, and every
   * method treats both groups with the same pattern.
   */
  public BigInteger srcEndpointType;
  public BigInteger srcPfeNEID;
  /**
   * Byte-array fields hold raw octets with no character set applied; they are encoded as OCTET
   * STRING values.
   */
  public byte[] srcCtbName;
  public byte[] srcBuName;
  public byte[] srcBuPortName;
  public BigInteger sinkEndpointType;
  public BigInteger sinkPfeNEID;
  public byte[] sinkCtbName;
  public byte[] sinkBuName;
  public byte[] sinkBuPortName;
  
  
  /**
   * Every field starts null; print and the copy constructor dereference all of them, so a record
   * must be filled or decoded before either is used.
   */
  public AsnMarineElecCable() {}
  
  /**
   * BigInteger fields are shared because they are immutable, while each byte array is cloned with
   * arraycopy, so later writes to arg's arrays do not reach the copy. Any null array in arg throws
   * NullPointerException when its length is read.
   */
  public AsnMarineElecCable(AsnMarineElecCable arg)
  {
    this.userID = arg.userID;
    this.elecCableID = arg.elecCableID;
    this.srcEndpointType = arg.srcEndpointType;
    this.srcPfeNEID = arg.srcPfeNEID;
    this.srcCtbName = new byte[arg.srcCtbName.length];
    System.arraycopy(arg.srcCtbName, 0, this.srcCtbName, 0, arg.srcCtbName.length);
    this.srcBuName = new byte[arg.srcBuName.length];
    System.arraycopy(arg.srcBuName, 0, this.srcBuName, 0, arg.srcBuName.length);
    this.srcBuPortName = new byte[arg.srcBuPortName.length];
    System.arraycopy(arg.srcBuPortName, 0, this.srcBuPortName, 0, arg.srcBuPortName.length);
    this.sinkEndpointType = arg.sinkEndpointType;
    this.sinkPfeNEID = arg.sinkPfeNEID;
    this.sinkCtbName = new byte[arg.sinkCtbName.length];
    System.arraycopy(arg.sinkCtbName, 0, this.sinkCtbName, 0, arg.sinkCtbName.length);
    this.sinkBuName = new byte[arg.sinkBuName.length];
    System.arraycopy(arg.sinkBuName, 0, this.sinkBuName, 0, arg.sinkBuName.length);
    this.sinkBuPortName = new byte[arg.sinkBuPortName.length];
    System.arraycopy(arg.sinkBuPortName, 0, this.sinkBuPortName, 0, arg.sinkBuPortName.length);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The twelve values are written in declaration order, and deserialize reads them in exactly
    // that order, so adding or moving a field means changing both methods together.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.elecCableID);
    enc.serializeInteger(this.srcEndpointType);
    enc.serializeInteger(this.srcPfeNEID);
    enc.serializeOctetString(this.srcCtbName);
    enc.serializeOctetString(this.srcBuName);
    enc.serializeOctetString(this.srcBuPortName);
    enc.serializeInteger(this.sinkEndpointType);
    enc.serializeInteger(this.sinkPfeNEID);
    enc.serializeOctetString(this.sinkCtbName);
    enc.serializeOctetString(this.sinkBuName);
    enc.serializeOctetString(this.sinkBuPortName);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.elecCableID = dec.deserializeInteger();
    this.srcEndpointType = dec.deserializeInteger();
    this.srcPfeNEID = dec.deserializeInteger();
    // Each decoded octet string replaces the field's array reference outright; the previous array
    // is not reused or filled.
    this.srcCtbName = dec.deserializeOctetString();
    this.srcBuName = dec.deserializeOctetString();
    this.srcBuPortName = dec.deserializeOctetString();
    this.sinkEndpointType = dec.deserializeInteger();
    this.sinkPfeNEID = dec.deserializeInteger();
    this.sinkCtbName = dec.deserializeOctetString();
    this.sinkBuName = dec.deserializeOctetString();
    this.sinkBuPortName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Every field gets its own line at indent plus 2, followed by a comma and newline, except the
   * last, which ends with a bare newline. With indent 0 and userID 1, output starts "{ -- SEQUENCE
   * --" then "  userID = 1,".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
	int ii;  
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("elecCableID = ");
    os.print(this.elecCableID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcEndpointType = ");
    os.print(this.srcEndpointType.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcPfeNEID = ");
    os.print(this.srcPfeNEID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcCtbName = ");
    try
    {
      // Octets go through a new FormatedOutputStream wrapping os rather than being turned into a
      // String. If that write throws IOException, a placeholder text takes the value's place and
      // printing goes on with the next field.
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.srcCtbName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcBuName = ");
    try
    {
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.srcBuName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcBuPortName = ");
    try
    {
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.srcBuPortName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sinkEndpointType = ");
    os.print(this.sinkEndpointType.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sinkPfeNEID = ");
    os.print(this.sinkPfeNEID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sinkCtbName = ");
    try
    {
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.sinkCtbName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sinkBuName = ");
    try
    {
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.sinkBuName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sinkBuPortName = ");
    try
    {
      FormatedOutputStream tmp_os = new FormatedOutputStream(os);
      tmp_os.write(this.sinkBuPortName);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    // The final field ends with a plain newline, then the brace is indented to the caller's level
    // and left without a newline for the enclosing printer.
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * Entry point for printing a record on its own, starting at indent 0.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
