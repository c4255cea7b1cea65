/*
 * Holds one link's result: a link identifier plus a view number and a return code. It is encoded
 * as a SEQUENCE of OCTET STRING, INTEGER, INTEGER, with no optional or tagged members. serialize
 * and deserialize must keep that order, and print shows the three fields in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/*
 * @deprecated
 */
@Deprecated
public class AsnLinkReturnCode implements FStruct {

  /**
   *
   * OCTET STRING
   */
  public byte[] strLinkID;

  /**
   *
   * INTEGER
   */
  public int iViewID;

  /**
   *
   * INTEGER
   */
  public int iReturnCode;

  public AsnLinkReturnCode()
  { }

  /**
   * Copies strLinkID into a new array so the copy owns its bytes; the source's strLinkID must not
   * be null.
   */
  public AsnLinkReturnCode(AsnLinkReturnCode _arg)
  {
    strLinkID = new byte[_arg.strLinkID.length];
    System.arraycopy(_arg.strLinkID, 0, strLinkID, 0, _arg.strLinkID.length);
    iViewID = _arg.iViewID;
    iReturnCode = _arg.iReturnCode;
  }

  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    _enc.serializeOctetString(strLinkID);
    _enc.serializeInteger(iViewID);
    _enc.serializeInteger(iReturnCode);
    _enc.finishedBy(seq_nr);
  }

  /**
   * Reads the three elements by position, with no tag checks, so they must arrive in the order
   * serialize writes them.
   */
  public void deserialize(Decoder _dec) throws FStruException
  {
    int seq_nr = _dec.deserializeSequence();
    strLinkID = _dec.deserializeOctetString();
    iViewID = _dec.deserializeIntegerAsInt();
    iReturnCode = _dec.deserializeIntegerAsInt();
    _dec.finishedBy(seq_nr);
  }

  /**
   * Every field prints unconditionally. An IOException while formatting strLinkID prints a
   * placeholder instead.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkReturnCode --");
    _os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("strLinkID = ");
    try { new FormatedOutputStream(_os).write(strLinkID); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iViewID = ");
    _os.print(iViewID);
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iReturnCode = ");
    _os.print(iReturnCode);
    _os.println();
    for (int ii = 0; ii < _indent; ii++) _os.print(' ');
    _os.print('}');
  }

  public void print(PrintStream _os)
  {
    int indent = 0;
    print(_os, indent);
  }
}
