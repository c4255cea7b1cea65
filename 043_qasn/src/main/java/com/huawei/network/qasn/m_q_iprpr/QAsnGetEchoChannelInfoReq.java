/*
 * Combines three integer IDs and a nested QAsnTinyIntList in one FStruct sequence. The list
 * encodes and decodes itself in the fourth position, after the three integers and before the
 * closing finishedBy. print nests the list's dump two spaces deeper.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of type QAsnGetEchoChannelInfoReq.
 */

public class QAsnGetEchoChannelInfoReq implements FStruct
{

  public int neID =  -1, slotID =  -1, portID =  -1;
  /**
   * Starts as an empty list rather than null, so serialize, deserialize and print can call it on a
   * freshly built object.
   */
  public QAsnTinyIntList channelNOList = new QAsnTinyIntList();

  public QAsnGetEchoChannelInfoReq()
  {
  }

  public QAsnGetEchoChannelInfoReq(QAsnGetEchoChannelInfoReq arg)
  {
    neID =  arg.neID;
    slotID =  arg.slotID;
    portID =  arg.portID;
    // A new list object is built from arg's list, so adding or removing entries in one object's
    // list does not change the other's.
    channelNOList = new QAsnTinyIntList(arg.channelNOList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_nr = enc.serializeSequence();
enc.serializeInteger( BigInteger.valueOf(neID) );
enc.serializeInteger( BigInteger.valueOf(slotID) );
enc.serializeInteger( BigInteger.valueOf(portID) );
channelNOList.serialize(enc);
enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
BigInteger bi;
bi = dec.deserializeInteger(); if(null != bi) neID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) slotID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) portID = bi.intValue();
// Decoded after the three integers and before finishedBy, matching the order in which serialize
// wrote them.
channelNOList.deserialize(dec);
dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent)
  {
int ii = 0;
os.println("{ -- SEQUENCE --");
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("neID = "); os.print( neID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("slotID = "); os.print( slotID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("portID = "); os.print( portID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
// The list prints its own braces at indent+2; a plain line break follows because it is the last
// field.
os.print("channelNOList = "); channelNOList.print(os, indent+2); os.println();
for( ii = 0; ii < indent; ii++ ) os.print(' ');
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

};
