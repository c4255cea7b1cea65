/*
 * Request holding a user id and a station id, encoded as a sequence of two integers in that order
 * and printable as indented text. The default constructor leaves both null, so they must be set
 * before print.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询信号流经过的节点
 * <br>	INTEGER               userID; 用户ID
 *    <br>INTEGER               stationID; 海缆站ID
 *
 * 
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineGetSignalstreamNodePosReq implements FStruct
{
  public BigInteger userID;
  public BigInteger stationID;

  public AsnMarineGetSignalstreamNodePosReq()
  {
  }

  /**
   * Shares arg's BigInteger references, which is enough because BigInteger is immutable.
   */
  public AsnMarineGetSignalstreamNodePosReq(AsnMarineGetSignalstreamNodePosReq arg)
  {
    this.userID = arg.userID;
    this.stationID = arg.stationID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.stationID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Reads userID, then stationID, matching serialize; the value from deserializeSequence goes
    // back to finishedBy to close the sequence.
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.stationID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("stationID = ");
    os.print(this.stationID.toString());
    // The final field ends with a newline and no comma; the closing brace gets no newline, so an
    // enclosing print adds its own separator.
    os.println();

    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
