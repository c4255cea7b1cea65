/*
 * Pairs two integers, hIndex then lIndex, encodes them as a two-field SEQUENCE in that order and
 * decodes them back in the same order. print renders them as an indented brace-delimited block,
 * which toString captures as a String through an in-memory buffer.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSyncIndex implements FStruct
{
  public BigInteger hIndex;
  public BigInteger lIndex;

  public AsnSyncIndex()
  {
  }

  /**
   * Both BigInteger values are shared, which is fine because BigInteger is immutable.
   */
  public AsnSyncIndex(AsnSyncIndex arg)
  {
    this.hIndex = arg.hIndex;
    this.lIndex = arg.lIndex;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.hIndex);
    enc.serializeInteger(this.lIndex);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.hIndex = dec.deserializeInteger();
    this.lIndex = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Both fields must be non-null because their toString is called directly. lIndex closes the
   * block without a comma, and the closing brace gets indent spaces with no newline after it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' ');
    }
    os.print("hIndex = ");
    os.print(this.hIndex.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) { os.print(' ');
    }
    os.print("lIndex = ");
    os.print(this.lIndex.toString());
    os.println();
    for (int i = 0; i < indent; ++i) { os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
