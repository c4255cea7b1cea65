/*
 * Carries six integer fields, userID, neID, slotID, portID, direction and switchType, as one
 * FStruct sequence. serialize writes them in declaration order between serializeSequence and
 * finishedBy, which share one marker, and deserialize reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both methods and print together.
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
 * Definition of type QAsnExecRPRSwitchReq.
 */

public class QAsnExecRPRSwitchReq implements FStruct
{

  /**
   * Each field defaults to -1 and keeps that value after deserialize when the decoder yields null
   * for it.
   */
  public int userID =  -1, neID =  -1, slotID =  -1, portID =  -1, direction =  -1, switchType =  -1;

  public QAsnExecRPRSwitchReq()
  {
  }

  /**
   * Copies all six primitives, so the new object shares no state with arg.
   */
  public QAsnExecRPRSwitchReq(QAsnExecRPRSwitchReq arg)
  {
    userID =  arg.userID;
    neID =  arg.neID;
    slotID =  arg.slotID;
    portID =  arg.portID;
    direction =  arg.direction;
    switchType =  arg.switchType;
  }

  public void serialize(Encoder enc) throws FStruException
  {
// The marker returned here is handed back to finishedBy to close this sequence, so all the field
// writes must sit between the two calls.
int seq_nr = enc.serializeSequence();
enc.serializeInteger( BigInteger.valueOf(userID) );
enc.serializeInteger( BigInteger.valueOf(neID) );
enc.serializeInteger( BigInteger.valueOf(slotID) );
enc.serializeInteger( BigInteger.valueOf(portID) );
enc.serializeInteger( BigInteger.valueOf(direction) );
enc.serializeInteger( BigInteger.valueOf(switchType) );
enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
BigInteger bi;
// intValue narrows each decoded value to its low 32 bits. A null leaves the current value in
// place, which may come from an earlier decode if the object is reused.
bi = dec.deserializeInteger(); if(null != bi) userID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) neID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) slotID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) portID = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) direction = bi.intValue();
bi = dec.deserializeInteger(); if(null != bi) switchType = bi.intValue();
dec.finishedBy( seq_nr );
  }

  /**
   * Prints an opening header line, then one line per field indented indent+2 spaces, with a comma
   * after every field except switchType, then indent spaces and a closing brace with no trailing
   * line break. With indent 0 and userID 5, the second line is two spaces followed by "userID =
   * 5,".
   */
  public void print(PrintStream os, int indent)
  {
int ii = 0;
os.println("{ -- SEQUENCE --");
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("userID = "); os.print( userID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("neID = "); os.print( neID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("slotID = "); os.print( slotID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("portID = "); os.print( portID ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("direction = "); os.print( direction ); os.println(',');
for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
os.print("switchType = "); os.print( switchType ); os.println();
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
