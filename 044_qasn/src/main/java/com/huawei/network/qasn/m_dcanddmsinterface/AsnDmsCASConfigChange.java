/*
 * Records a change between an old and a new name, timestamp and size, and moves all six mandatory
 * values through the fstru encoder and decoder as one sequence. The two byte strings come first on
 * the wire, followed by the four integers, and deserialize mirrors serialize step for step. print
 * writes a two-space-indented field list, and toString returns that text.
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

public class AsnDmsCASConfigChange
  implements FStruct
  {
  public byte[] strOldName;
  public byte[] strNewName;
  public BigInteger iOldTimeStamp;
  public BigInteger iNewTimeStamp;
  public BigInteger iOldSize;
  public BigInteger iNewSize;
  
  
  public AsnDmsCASConfigChange()
    {
    }
  
  
  /**
   * Duplicates both name arrays so the copy never shares bytes with arg, while the immutable
   * BigIntegers are shared. A null name in arg throws NullPointerException.
   */
  public AsnDmsCASConfigChange(AsnDmsCASConfigChange arg)
    {
    strOldName = new byte[arg.strOldName.length];
    System.arraycopy(arg.strOldName, 0, strOldName, 0, arg.strOldName.length);
    strNewName = new byte[arg.strNewName.length];
    System.arraycopy(arg.strNewName, 0, strNewName, 0, arg.strNewName.length);
    iOldTimeStamp = arg.iOldTimeStamp;
    iNewTimeStamp = arg.iNewTimeStamp;
    iOldSize = arg.iOldSize;
    iNewSize = arg.iNewSize;
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_nr;
    
    // The fields are written in declaration order, and reordering them here without changing
    // deserialize would make decoding put values into the wrong fields.
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strOldName);
    enc.serializeOctetString(strNewName);
    enc.serializeInteger(iOldTimeStamp);
    enc.serializeInteger(iNewTimeStamp);
    enc.serializeInteger(iOldSize);
    enc.serializeInteger(iNewSize);
    enc.finishedBy(seq_nr);
    }
  
  
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    strOldName = dec.deserializeOctetString();
    strNewName = dec.deserializeOctetString();
    iOldTimeStamp = dec.deserializeInteger();
    iNewTimeStamp = dec.deserializeInteger();
    iOldSize = dec.deserializeInteger();
    iNewSize = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
    }
  
  
  /**
   * Expects every field to be non-null, since the byte arrays go through
   * FStruFormat.convertToString and the integers through toString. Each field line sits two spaces
   * deeper than indent, every line but the last ends in a comma, and the closing brace gets no
   * trailing newline.
   */
  public void print(PrintStream os, int indent)
    {
    int ii;
    
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strOldName = ");
    os.print(FStruFormat.convertToString(strOldName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strNewName = ");
    os.print(FStruFormat.convertToString(strNewName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iOldTimeStamp = ");
    os.print(iOldTimeStamp.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iNewTimeStamp = ");
    os.print(iNewTimeStamp.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iOldSize = ");
    os.print(iOldSize.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iNewSize = ");
    os.print(iNewSize.toString());
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
    }
  
  
  /**
   * Starts at indent 0, so the field lines get two spaces and the brace none.
   */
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
