/*
 * Carries a single integer, ulUserID, wrapped in a one-field SEQUENCE for encoding and decoding.
 * print writes a brace-delimited text dump of it, which toString returns as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSysLogAgentQueryLicenseReq
  implements FStruct
{
  public BigInteger ulUserID;

  public AsnSysLogAgentQueryLicenseReq()
  {
  }

  /**
   * The shared BigInteger cannot change, since BigInteger is immutable.
   */
  public AsnSysLogAgentQueryLicenseReq(AsnSysLogAgentQueryLicenseReq arg)
  {
    this.ulUserID = arg.ulUserID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.ulUserID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.ulUserID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * ulUserID must be set before printing because its toString is called directly. With indent 0
   * the output is the header line, two spaces, the value and a newline, then '}'.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' ');
    }
    os.print("ulUserID = ");
    os.print(this.ulUserID.toString());
    os.println();
    for (int i = 0; i < indent; ++i) { os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Buffers the output of print at indent 0 and returns it as a String decoded with the platform
   * default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
