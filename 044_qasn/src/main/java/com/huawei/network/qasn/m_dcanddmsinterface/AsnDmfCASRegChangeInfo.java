/*
 * Carries five integers and one byte string, all mandatory, and moves them through the fstru
 * encoder and decoder as one sequence. serialize writes the fields in a fixed order and
 * deserialize reads them back in that same order, so the two methods must change together. print
 * lays the fields out as an indented, comma-separated block, and toString returns that text.
 */
package com.huawei.network.qasn.m_dcanddmsinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDmfCASRegChangeInfo
  implements FStruct
  {
  public BigInteger iDevID;
  public BigInteger iUserID;
  public BigInteger iMode;
  public BigInteger iCreateTimeStamp;
  public byte[] strHostName;
  public BigInteger iCRType;
  
  
  public AsnDmfCASRegChangeInfo()
    {
    }
  
  
  /**
   * Gives the copy its own host-name byte array but shares the BigInteger references, which is
   * harmless because BigInteger is immutable. A null strHostName in arg throws
   * NullPointerException.
   */
  public AsnDmfCASRegChangeInfo(AsnDmfCASRegChangeInfo arg)
    {
    iDevID = arg.iDevID;
    iUserID = arg.iUserID;
    iMode = arg.iMode;
    iCreateTimeStamp = arg.iCreateTimeStamp;
    strHostName = new byte[arg.strHostName.length];
    System.arraycopy(arg.strHostName, 0, strHostName, 0, arg.strHostName.length);
    iCRType = arg.iCRType;
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_nr;
    
    // The wire order is iDevID, iUserID, iMode, iCreateTimeStamp, strHostName, iCRType, and
    // deserialize must read them in exactly this order.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDevID);
    enc.serializeInteger(iUserID);
    enc.serializeInteger(iMode);
    enc.serializeInteger(iCreateTimeStamp);
    enc.serializeOctetString(strHostName);
    enc.serializeInteger(iCRType);
    enc.finishedBy(seq_nr);
    }
  
  
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    iDevID = dec.deserializeInteger();
    iUserID = dec.deserializeInteger();
    iMode = dec.deserializeInteger();
    iCreateTimeStamp = dec.deserializeInteger();
    strHostName = dec.deserializeOctetString();
    iCRType = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
    }
  
  
  /**
   * Every field must be non-null, because each BigInteger is printed through toString. With indent
   * 0 the output is the header line, then six field lines indented two spaces with all but the
   * last ending in a comma, then a closing brace with no newline after it, which lets an enclosing
   * list put its comma there.
   */
  public void print(PrintStream os, int indent)
    {
    int ii;
    
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iMode = ");
    os.print(iMode.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iCreateTimeStamp = ");
    os.print(iCreateTimeStamp.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strHostName = ");
    os.print(FStruFormat.convertToString(strHostName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iCRType = ");
    os.print(iCRType.toString());
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
    }
  
  
  public void print(PrintStream os)
    {
    print(os, 0);
    }
  
  
  /**
   * Closing the PrintStream flushes it before the bytes are read back, and the bytes become text
   * in the platform default charset.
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
