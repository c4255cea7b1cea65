/*
 * Holds two integers, a process type and a handle, and encodes them as one fstru sequence in that
 * order, reading them back the same way. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProcID implements FStruct
{

  public int procType;
  public int procHandle;

  public QAsnProcID()
  {
    // -1 stands for unset; a field stays -1 after deserialize if the decoder returns null for it.
    procType = -1;
    procHandle = -1;
   }

  public QAsnProcID(QAsnProcID arg)
  {
    procType = arg.procType;
    procHandle = arg.procHandle;
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Widening to BigInteger keeps the sign, so -1 is encoded as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(procType));
    enc.serializeInteger(BigInteger.valueOf(procHandle));
    enc.finishedBy(seq_nr);
   }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // Each field is checked on its own, so a null for procType does not stop procHandle from being
    // read.
    if (null != bi)
      procType = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      procHandle = bi.intValue();
    dec.finishedBy(seq_nr);
   }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("procType = ");
    os.print(procType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("procHandle = ");
    os.print(procHandle);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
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
