package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds one key as a SEQUENCE of a resource ID and two integers, encoded and decoded in
 * declaration order.
 */
public class QAsnSdnTPOamResKey implements FStruct
{
  public QAsnUniResID oResKey = new QAsnUniResID();
  /**
   * -1 stays in place when the decoder returns no value for this field, so it is what an absent
   * integer reads back as.
   */
  public int iServiceType = -1;
  public int iPwType = -1;

  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTPOamResKey()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All fields of the given object
   are deeply copied (new storage is allocated).
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTPOamResKey(QAsnSdnTPOamResKey arg)
  {
    // The nested ID gets its own copy, so changing this key's oResKey leaves the source untouched.
    this.oResKey = new QAsnUniResID(arg.oResKey);
    this.iServiceType = arg.iServiceType;
    this.iPwType = arg.iPwType;

  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    oResKey.serialize(enc);
    // Field order here must match deserialize exactly; the encoding carries no field names, so
    // reordering either side misreads every later field.
    enc.serializeInteger(BigInteger.valueOf(iServiceType));
    enc.serializeInteger(BigInteger.valueOf(iPwType));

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

    oResKey.deserialize(dec);
    BigInteger any_iServiceType = dec.deserializeInteger();
      
    // A null result leaves the current value, -1 on a fresh instance or the earlier value on a
    // reused one.
    if (null != any_iServiceType)
    {
        // intValue keeps only the low 32 bits, so a wire value outside int range wraps without an
        // error.
        iServiceType = any_iServiceType.intValue();
    }
    BigInteger any_iPwType = dec.deserializeInteger();
      
    if (null != any_iPwType)
    {
        iPwType = any_iPwType.intValue();
    }

    // Closes the sequence opened above; it must come after the last field read.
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

    // Fields sit two spaces deeper than the caller's indent, and the closing brace goes back to
    // the caller's indent.
    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("oResKey = ");
    oResKey.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iServiceType = ");
    os.print(iServiceType); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iPwType = ");
    os.print(iPwType); 
    // The last field ends without a comma, as the value notation needs.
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
    // Closing flushes the PrintStream so baos holds all printed text before it is read.
    ps.close();
    return baos.toString();
  }

}
