/*
 * Encodes neID and slotID as one FStruct sequence and reads them back in the same order; print and
 * toString render an indented dump.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of type QAsnGetIsSupportRPRBindReq.
 */

public class QAsnGetIsSupportRPRBindReq implements FStruct
{

  /**
   * The -1 defaults persist through deserialize whenever a value decodes as null.
   */
  public int neID =  -1, slotID =  -1;

  public QAsnGetIsSupportRPRBindReq()
  {
  }

  public QAsnGetIsSupportRPRBindReq(QAsnGetIsSupportRPRBindReq arg)
  {
    neID =  arg.neID;
    slotID =  arg.slotID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
// serialize and deserialize each pair their opening call with finishedBy on the same marker, so
// the two-field layout matches on both sides.
int seq_nr = enc.serializeSequence();
enc.serializeInteger( BigInteger.valueOf(neID) );
enc.serializeInteger( BigInteger.valueOf(slotID) );
enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
BigInteger bi;
bi = dec.deserializeInteger(); if(null != bi) neID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) slotID = bi.intValue();
dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent)
  {
int ii = 0;
os.println("{ -- SEQUENCE --");
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("neID = "); os.print( neID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("slotID = "); os.print( slotID ); os.println();
for( ii = 0; ii < indent; ii++ ) os.print(' ');
os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
// toString runs print at indent 0 into a byte buffer and converts it with the platform default
// charset; the result ends with the closing brace and no line break.
ByteArrayOutputStream baos = new ByteArrayOutputStream();
PrintStream ps = new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
  }

};
