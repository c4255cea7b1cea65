/*
 * Holds one configuration request with six int fields, a BigInteger bandwidth, one more int and
 * two nested lists, and writes it to or reads it from the encoder's stream as a single sequence.
 * The write and read orders match field by field, with the master list before the slave list, so
 * any change must touch both methods. print renders an indented readable form that toString
 * captures.
 */
package com.huawei.nglct.webtrans.nce.sdb.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNSdbConfigReq
implements FStruct
{
  public int userID;
  public int missionID;
  public int sdbConfigType;
  public int neId;
  public int sdbId;
  public int sdbMode;
  /**
   * Kept as a BigInteger, so unlike the other fields it is not cut down to 32 bits on decode; it
   * stays null after the no-argument constructor until set or decoded.
   */
  public BigInteger bandwidth;
  public int sdbType;
  public AsnMWSDNSdbMasterMemberList sdbMasterMembers;
  public AsnMWSDNSdbSlaveMemberList sdbSlaveMembers;
  
  public AsnMWSDNSdbConfigReq()
  {
    this.sdbMasterMembers = new AsnMWSDNSdbMasterMemberList();
    this.sdbSlaveMembers = new AsnMWSDNSdbSlaveMemberList();
  }
  
  public AsnMWSDNSdbConfigReq(AsnMWSDNSdbConfigReq arg)
  {
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.sdbConfigType = arg.sdbConfigType;
    this.neId = arg.neId;
    this.sdbId = arg.sdbId;
    this.sdbMode = arg.sdbMode;
    // Both requests then refer to the same BigInteger, which cannot be changed in place.
    this.bandwidth = arg.bandwidth;
    this.sdbType = arg.sdbType;
    // The new lists still hold the same member objects as arg's lists.
    this.sdbMasterMembers = new AsnMWSDNSdbMasterMemberList(arg.sdbMasterMembers);
    this.sdbSlaveMembers = new AsnMWSDNSdbSlaveMemberList(arg.sdbSlaveMembers);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number closes this sequence in finishedBy; both lists open and close their own
    // nested sequences in between.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.sdbConfigType);
    enc.serializeInteger(this.neId);
    enc.serializeInteger(this.sdbId);
    enc.serializeInteger(this.sdbMode);
    enc.serializeInteger(this.bandwidth);
    enc.serializeInteger(this.sdbType);
    this.sdbMasterMembers.serialize(enc);
    this.sdbSlaveMembers.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits, so a decoded 4294967298 (2^32 + 2) is stored as 2;
    // bandwidth alone keeps the full value.
    this.userID = dec.deserializeInteger().intValue();
    this.missionID = dec.deserializeInteger().intValue();
    this.sdbConfigType = dec.deserializeInteger().intValue();
    this.neId = dec.deserializeInteger().intValue();
    this.sdbId = dec.deserializeInteger().intValue();
    this.sdbMode = dec.deserializeInteger().intValue();
    this.bandwidth = dec.deserializeInteger();
    this.sdbType = dec.deserializeInteger().intValue();
    // Decoded members are appended after any the lists already hold.
    this.sdbMasterMembers.deserialize(dec);
    this.sdbSlaveMembers.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // Layout at indent 0: field lines start with 2 spaces, both lists print at indent 2, a comma
    // follows the master list but not the slave list, and the closing brace ends at column 0 with
    // no newline.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbConfigType = ");
    os.print(this.sdbConfigType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neId = ");
    os.print(this.neId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbId = ");
    os.print(this.sdbId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbMode = ");
    os.print(this.sdbMode);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bandwidth = ");
    os.print(this.bandwidth.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbType = ");
    os.print(this.sdbType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbMasterMembers = ");
    this.sdbMasterMembers.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sdbSlaveMembers = ");
    this.sdbSlaveMembers.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
