/*
 * Maps an ASN.1 SEQUENCE made of a byte-string trap PDU followed by three integers onto public
 * fields. serialize and deserialize handle the fields in one fixed order, octet string first, and
 * print and toString render them in that same order as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1数据结构“AsnSendTrapStrc”映射
 *
 */
public class AsnSendTrapStrc implements FStruct {
  public byte[] strTrapPdu;
  public BigInteger ulDevID;
  public BigInteger ucType;
  public BigInteger ulRecvModuleID;

  public AsnSendTrapStrc() {
  }

  /**
   * Copies the PDU bytes into a new array and shares the three immutable BigInteger references;
   * arg.strTrapPdu must be non-null.
   */
  public AsnSendTrapStrc(AsnSendTrapStrc arg) {

    strTrapPdu = new byte[arg.strTrapPdu.length];
    System.arraycopy(arg.strTrapPdu, 0, strTrapPdu, 0, arg.strTrapPdu.length);

    ulDevID = arg.ulDevID;

    ucType = arg.ucType;

    ulRecvModuleID = arg.ulRecvModuleID;

  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strTrapPdu);
    enc.serializeInteger(ulDevID);

    enc.serializeInteger(ucType);

    enc.serializeInteger(ulRecvModuleID);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    strTrapPdu = dec.deserializeOctetString();

    ulDevID = dec.deserializeInteger();

    ucType = dec.deserializeInteger();

    ulRecvModuleID = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  /**
   * Every field line except the last ends with a comma; the last ends with a bare newline, so the
   * closing brace starts its own line at indent. The three integers must be non-null because
   * toString is called on each.
   */
  public void print(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("strTrapPdu = ");
    ps.print(FStruFormat.convertToString(strTrapPdu));
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("ulDevID = ");
    ps.print(ulDevID.toString());
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("ucType = ");
    ps.print(ucType.toString());
    ps.println(',');

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("ulRecvModuleID = ");
    ps.print(ulRecvModuleID.toString());
    ps.println();

    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  /**
   * Prints at indent 0 into an in-memory stream and turns the bytes into text with the platform
   * default charset; no newline follows the closing brace.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
