/*
 * Holds a record made of an octet string, an integer and an optional integer. It encodes the
 * record into an fstru Encoder and reads it back from a Decoder. It also renders the record as
 * indented text. serialize and deserialize visit the fields in the same fixed order inside one
 * sequence, so the two methods must change together. toString reuses print.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVpnTarget
implements FStruct
{
  public byte[] strValue;
  public BigInteger iType;
  /**
   * Optional field where null means absent: serialize omits it and print skips its line.
   */
  public BigInteger poOperMask = null;


  public QAsnSdnVpnTarget ()
  {
  }

  public QAsnSdnVpnTarget(QAsnSdnVpnTarget arg)
  {
    // Copies the byte array so the two instances do not share it, while the immutable BigIntegers
    // are shared. arg.strValue must be non-null, or this throws NullPointerException.
    this.strValue = new byte[arg.strValue.length];
    System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);
    this.iType = arg.iType;
    if (arg.poOperMask != null)
    {
      this.poOperMask = arg.poOperMask;
    }
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strValue);
    enc.serializeInteger( this.iType );
    if (this.poOperMask != null)
    {
      // The optional value is written under implicit tag (2, 0), and deserialize checks for the
      // same tag to decide whether it is present.
      enc.setNextImplicit(Encoder.buildTag( 2, 0 ) );
      enc.serializeInteger(this.poOperMask);
    }
    enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr =  dec.deserializeSequence();
    this.strValue = dec.deserializeOctetString();
    this.iType = dec.deserializeInteger();
    // A false result from isNextOptional means the tagged value follows. Otherwise poOperMask
    // keeps its earlier value, which is null on a fresh instance.
    if (!dec.isNextOptional( Decoder.buildTag( 2, 0 ) ))
      {
        dec.setNextImplicit(Decoder.buildTag( 2, 0 ) );
        this.poOperMask = dec.deserializeInteger();
      }
    dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --" );
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("strValue = " );
    os.print(FStruFormat.convertToString(this.strValue));
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iType = " );
    os.print(this.iType.toString());
    os.println(',');
    if (this.poOperMask != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("poOperMask = " );
      os.print(this.poOperMask.toString());
      os.println("");
    }
    for (ii = 0; ii < indent ; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

  public String toString()
  {
    // Renders print() into memory. Closing the PrintStream flushes it before the bytes become a
    // String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
