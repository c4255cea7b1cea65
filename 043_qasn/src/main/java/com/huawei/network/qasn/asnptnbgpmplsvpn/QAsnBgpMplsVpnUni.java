/*
 * Describes a port by slot and port numbers plus two optional byte-array names, and encodes it as
 * a sequence in which each name appears only when it is non-null. The names are written under
 * implicit tags built from (2, 0) and (2, 1), and deserialize checks for those same tags. The tag
 * pairs must therefore stay matched between the two methods and between the two fields. The copy
 * constructor duplicates both arrays, so a copy never shares name bytes with its source.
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

public class QAsnBgpMplsVpnUni
  implements FStruct
{
  public int slotID = -1;
  

  /**
   * Null means absent: serialize and print skip this field entirely instead of emitting an empty
   * value.
   */
  public byte[] boardTypeName = null;
  

  public int portID = -1;
  

  public byte[] portName = null;
  
  public QAsnBgpMplsVpnUni() {}
  
  public QAsnBgpMplsVpnUni(QAsnBgpMplsVpnUni arg)
  {
    this.slotID = arg.slotID;
    if (arg.boardTypeName != null)
    {
      // A fresh array plus System.arraycopy gives the copy its own bytes. An empty source array
      // yields an empty copy, not null.
      this.boardTypeName = new byte[arg.boardTypeName.length];
      System.arraycopy(arg.boardTypeName, 0, this.boardTypeName, 0, arg.boardTypeName.length);
    }
    this.portID = arg.portID;
    if (arg.portName != null)
    {
      this.portName = new byte[arg.portName.length];
      System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
    }
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.slotID));
    // Leaving out the element when the field is null is what makes it optional in the encoding.
    // setNextImplicit applies to the octet string written right after it.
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
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    BigInteger slotIDValue = dec.deserializeInteger();
    if (null != slotIDValue) {
      this.slotID = slotIDValue.intValue();
    }
    // When isNextOptional reports false for this tag, the name is read under that implicit tag.
    // Otherwise the field keeps its prior value, which is null on a fresh object. The integer
    // reads around it pass no tag, so the order slot, name, port, name must match serialize.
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
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Lines for the optional names appear only when those names are non-null.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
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
      os.println();
    }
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
