package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Four integer queue attributes, all starting at -1, encoded as one SEQUENCE in declaration order.
 */
public class QAsnSdnTrafficQueue implements FStruct
{
  public int iType = -1;
  public int iColor = -1;
  public int iEnableState = -1;
  /**
   * iOperMask is carried as a plain int; a value needing more than 32 bits loses its high bits on
   * decode.
   */
  public int iOperMask = -1;

  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTrafficQueue()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All fields of the given object
   are deeply copied (new storage is allocated).
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTrafficQueue(QAsnSdnTrafficQueue arg)
  {
    // All fields are primitives, so plain assignment gives a full copy.
    this.iType = arg.iType;
    this.iColor = arg.iColor;
    this.iEnableState = arg.iEnableState;
    this.iOperMask = arg.iOperMask;

  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // Integers are widened to BigInteger for the encoder; -1 is encoded as -1, not treated as
    // absent.
    enc.serializeInteger(BigInteger.valueOf(iType));
    enc.serializeInteger(BigInteger.valueOf(iColor));
    enc.serializeInteger(BigInteger.valueOf(iEnableState));
    enc.serializeInteger(BigInteger.valueOf(iOperMask));

    enc.finishedBy(seq_nr);
  }

  /**
   Read this instance from the data stream.
   
   @param dec the decoder to use.
   
  @throws FStruException
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    BigInteger any_iType = dec.deserializeInteger();
      
    // A field the decoder returns as null is left unchanged; on a reused instance the old value
    // remains.
    if (null != any_iType)
    {
        iType = any_iType.intValue();
    }
    BigInteger any_iColor = dec.deserializeInteger();
      
    if (null != any_iColor)
    {
        iColor = any_iColor.intValue();
    }
    BigInteger any_iEnableState = dec.deserializeInteger();
      
    if (null != any_iEnableState)
    {
        iEnableState = any_iEnableState.intValue();
    }
    BigInteger any_iOperMask = dec.deserializeInteger();
      
    if (null != any_iOperMask)
    {
        // intValue takes the low 32 bits, so an out-of-range value such as 2^32 + 5 reads back as
        // 5.
        iOperMask = any_iOperMask.intValue();
    }

    // Must follow the fourth read so the decoder closes the sequence at the correct position.
    dec.finishedBy(seq_nr);
  }

  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream at the specified indent level.
   
   @param os    the print stream.
   @param indent the indentation level.
  */  
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");

    int ii;

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iType = ");
    os.print(iType); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iColor = ");
    os.print(iColor); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iEnableState = ");
    os.print(iEnableState); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iOperMask = ");
    os.print(iOperMask); 
    // The last field gets a newline instead of a comma, before the closing brace at the caller's
    // indent.
    os.println();

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }



  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream.
   
   @param os    the print stream.
  */
  public void print (PrintStream os)
  {
    print(os,0);
  }

  /**
   Convert to string.
   
   All the data elements in this class are converted to their ASN-1 textual value 
   notation.
   
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
