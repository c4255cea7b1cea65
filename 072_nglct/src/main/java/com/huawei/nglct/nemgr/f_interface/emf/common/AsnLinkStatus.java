/*
 * Carries one link's status, its identifier plus poll status and left and right port status, as a
 * fixed SEQUENCE of an OCTET STRING followed by three INTEGERs. serialize writes and deserialize
 * reads the four elements by position, with no tags or optional members, so the two must keep the
 * same order. print renders them in that order for diagnostics.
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
public class AsnLinkStatus implements FStruct {

  /**
   *
   * OCTET STRING
   */
  public byte[] strLinkID;

  /**
   *
   * INTEGER
   */
  public int iLinkPollStatus;

  /**
   *
   * INTEGER
   */
  public int iLeftPortStatus;

  /**
   *
   * INTEGER
   */
  public int iRightPortStatus;

  public AsnLinkStatus()
  { }

  /**
   * strLinkID is copied into a new array, so later changes to the source's bytes do not reach the
   * copy; the source's strLinkID must be non-null.
   */
  public AsnLinkStatus(AsnLinkStatus _arg)
  {
    strLinkID = new byte[_arg.strLinkID.length];
    System.arraycopy(_arg.strLinkID, 0, strLinkID, 0, _arg.strLinkID.length);
    iLinkPollStatus = _arg.iLinkPollStatus;
    iLeftPortStatus = _arg.iLeftPortStatus;
    iRightPortStatus = _arg.iRightPortStatus;
  }

  /**
   * Every int is written as-is, including 0 and -1, because this type has no sentinel values.
   */
  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    _enc.serializeOctetString(strLinkID);
    _enc.serializeInteger(iLinkPollStatus);
    _enc.serializeInteger(iLeftPortStatus);
    _enc.serializeInteger(iRightPortStatus);
    _enc.finishedBy(seq_nr);
  }

  /**
   * Overwrites all four fields, so nothing from a previous decode survives.
   */
  public void deserialize(Decoder _dec) throws FStruException
  {
    int seq_nr = _dec.deserializeSequence();
    strLinkID = _dec.deserializeOctetString();
    iLinkPollStatus = _dec.deserializeIntegerAsInt();
    iLeftPortStatus = _dec.deserializeIntegerAsInt();
    iRightPortStatus = _dec.deserializeIntegerAsInt();
    _dec.finishedBy(seq_nr);
  }

  /**
   * Output for _indent 0: a header line, the opening brace, then four field lines indented two
   * spaces, the first three ending in a comma, and a closing brace with no trailing newline.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkStatus --");
    _os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("strLinkID = ");
    try { new FormatedOutputStream(_os).write(strLinkID); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iLinkPollStatus = ");
    _os.print(iLinkPollStatus);
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iLeftPortStatus = ");
    _os.print(iLeftPortStatus);
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iRightPortStatus = ");
    _os.print(iRightPortStatus);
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
