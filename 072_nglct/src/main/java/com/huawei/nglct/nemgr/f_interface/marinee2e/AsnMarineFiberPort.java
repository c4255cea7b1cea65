/*
 * Carries one record of three numeric ids, each followed by a byte-string name, plus a boolean
 * flag, and converts it to and from the encoded form and to readable text. serialize and
 * deserialize walk the eight fields in one fixed order inside a sequence, so the two must change
 * together. print writes the same fields in that order as indented name = value lines.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 光纤信息
 * 
 * 		INTEGER oneID;
 * 		INTEGER neID;
 * 		OCTET_STRING neName;
 * 		INTEGER bdID;
 * 		OCTET_STRING bdName;
 * 		INTEGER portID;
 * 		OCTET_STRING portName;
 * 		BOOLEAN usable;//端口是否可用
 * 
 * <br>光纤信息
 * 
 * @deprecated
 *
 */
@Deprecated
public class AsnMarineFiberPort implements FStruct
{
  public BigInteger oneID;
  public BigInteger neID;
  public byte[] neName;
  public BigInteger bdID;
  public byte[] bdName;
  public BigInteger portID;
  public byte[] portName;
  /**
   * usable is a primitive, so a new object starts with false while the BigInteger and byte[]
   * fields start null.
   */
  public boolean usable;

  public AsnMarineFiberPort()
  {
	  
  }

  /**
   * BigInteger values are shared because they are immutable, but each name array gets its own copy
   * so later changes to arg's arrays don't show through; a null name array in arg throws
   * NullPointerException.
   */
  public AsnMarineFiberPort(AsnMarineFiberPort arg) {
    this.oneID = arg.oneID;
    this.neID = arg.neID;
    this.neName = new byte[arg.neName.length];
    System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
    this.bdID = arg.bdID;
    this.bdName = new byte[arg.bdName.length];
    System.arraycopy(arg.bdName, 0, this.bdName, 0, arg.bdName.length);
    this.portID = arg.portID;
    this.portName = new byte[arg.portName.length];
    System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
    this.usable = arg.usable;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned by serializeSequence is handed back to finishedBy so the opening and
    // closing calls pair up.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.oneID);
    enc.serializeInteger(this.neID);
    enc.serializeOctetString(this.neName);
    enc.serializeInteger(this.bdID);
    enc.serializeOctetString(this.bdName);
    enc.serializeInteger(this.portID);
    enc.serializeOctetString(this.portName);
    enc.serializeBoolean(this.usable);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Fields are read in exactly the order serialize writes them; reordering either side misaligns
    // every field that follows.
    int seq_nr = dec.deserializeSequence();
    this.oneID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    this.neName = dec.deserializeOctetString();
    this.bdID = dec.deserializeInteger();
    this.bdName = dec.deserializeOctetString();
    this.portID = dec.deserializeInteger();
    this.portName = dec.deserializeOctetString();
    this.usable = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  /**
   * Every id and name must be set first, because toString on a null BigInteger throws
   * NullPointerException. With indent 2, each field line starts with four spaces and the closing
   * brace with two, and the brace gets no newline, so the caller ends that line.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("oneID = ");
    os.print(this.oneID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neName = ");
    // If writing the bytes throws IOException, a placeholder text is printed in place of the value
    // and the remaining fields still print.
    try {
      new FormatedOutputStream(os).write(this.neName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("bdID = ");
    os.print(this.bdID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("bdName = ");
    try {
      new FormatedOutputStream(os).write(this.bdName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("portID = ");
    os.print(this.portID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("portName = ");
    try {
      new FormatedOutputStream(os).write(this.portName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("usable = ");
    os.print(this.usable);
    // usable is the last field, so its line ends with a plain newline instead of a comma.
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
