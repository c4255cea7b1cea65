/*
 * Holds up to three optional values: an integer, a byte string and an integer list. Each is
 * encoded only when set, under its own tag. Absence is marked by -1 for iValue and by null for the
 * other two. serialize skips absent members and deserialize fills only members whose tag comes
 * next, so the tag pairs on both sides must match.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnGenValue implements FStruct
{
  /**
   * -1 means not set, so a real value of -1 is dropped by serialize and cannot be sent.
   */
  public int iValue = -1;

  public byte[] sValue = null;

  public AsnIntList intList = null;

  public AsnGenValue()
  {
  }

  public AsnGenValue(AsnGenValue arg)
  {
    iValue = arg.iValue;
    sValue = new byte[arg.sValue.length];
    System.arraycopy(arg.sValue, 0, sValue, 0, arg.sValue.length);
    intList = new AsnIntList(arg.intList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Example: with iValue 5 and the other two null, only one element is written inside the
    // sequence, the integer under the tag built from (2, 0).
    if(iValue != -1)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(iValue);
    }
    if(sValue != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(sValue);
    }
    if(intList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      intList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A member whose tag is not next keeps its current value, so a fresh object keeps iValue at -1
    // and the other two members null.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iValue = dec.deserializeIntegerAsInt();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      sValue = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      intList = new AsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      intList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    // nonePrinted is set to false before each check, so the comma line is written after the iValue
    // and sValue slots whether or not they held a value.
    nonePrinted = false;
    if(iValue != -1)
    {
      for(ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("iValue = ");
      os.print(iValue);
    }
    if(!nonePrinted)
    {
      os.println(',');
    }
    nonePrinted = false;
    if(sValue != null)
    {
      for(ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("sValue = ");
      try
      {
        (new FormatedOutputStream(os)).write(sValue);
      }
      catch(IOException ex)
      {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    if(!nonePrinted)
    {
      os.println(',');
    }
    nonePrinted = false;
    if(intList != null)
    {
      for(ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      os.print("intList = ");
      intList.print(os, indent + 2);
    }
    os.println();
    for(ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
