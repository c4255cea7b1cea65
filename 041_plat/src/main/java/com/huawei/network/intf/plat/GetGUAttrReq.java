/*
 * Holds a request made of a session user identifier and two integers, and moves it to and from the
 * fstru encoder and decoder as one sequence. The three fields are written and read in a fixed
 * order (sessionUserID, then guID, then getFlag), so serialize and deserialize must change
 * together. print renders the same fields as indented text, and toString captures that text in
 * memory.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetGUAttrReq
implements FStruct
{
  /**
   * Created eagerly so deserialize can fill it in place; the copy constructor replaces it with a
   * new SessionUserID built from the source.
   */
  public SessionUserID sessionUserID = new SessionUserID();
  public BigInteger guID;
  public BigInteger getFlag;

  public GetGUAttrReq()
  {
  }

  public GetGUAttrReq(GetGUAttrReq arg)
  {
    this.sessionUserID = new SessionUserID(arg.sessionUserID);
    // The copy shares the source's BigInteger objects; they are immutable, so neither request can
    // alter the other's values through them.
    this.guID = arg.guID;
    this.getFlag = arg.getFlag;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned opens the sequence and is passed back to finishedBy to close it, so
    // every field written between the two calls lands inside it.
    int seq_nr = enc.serializeSequence();
    this.sessionUserID.serialize(enc);
    enc.serializeInteger(this.guID);
    enc.serializeInteger(this.getFlag);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.sessionUserID.deserialize(dec);
    this.guID = dec.deserializeInteger();
    this.getFlag = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Field lines sit two spaces deeper than the braces: with indent 0, fields start at column 2
    // and the closing brace at column 0.
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("sessionUserID = ");
    this.sessionUserID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("guID = ");
    os.print(this.guID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("getFlag = ");
    os.print(this.getFlag.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    // print writes into an in-memory buffer, which becomes a String in the platform default
    // charset once the stream is closed.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
