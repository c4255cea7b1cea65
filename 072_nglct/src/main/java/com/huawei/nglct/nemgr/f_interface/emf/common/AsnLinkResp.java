/*
 * Pairs an overall return code with a list of per-link results. They are encoded as a SEQUENCE
 * with the INTEGER first and the nested SEQUENCE OF after it; serialize, deserialize and print all
 * handle the two members in that order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * @deprecated
 */
@Deprecated
public class AsnLinkResp implements FStruct {

  /**
   *
   * INTEGER
   */
  public int iReturnCode;

  /**
   * Starts as an empty list, so serialize and print work without setup. deserialize appends to
   * this list rather than replacing it, so reusing an instance accumulates results.
   */
  public AsnLinkRespSeqOf lstResult = new AsnLinkRespSeqOf();

  public AsnLinkResp()
  { }

  /**
   * lstResult gets a new list, but its AsnLinkReturnCode elements are the source's own objects.
   */
  public AsnLinkResp(AsnLinkResp _arg)
  {
    iReturnCode = _arg.iReturnCode;
    lstResult = new AsnLinkRespSeqOf(_arg.lstResult);
  }

  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    _enc.serializeInteger(iReturnCode);
    lstResult.serialize(_enc);
    _enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder _dec) throws FStruException
  {
    int seq_nr = _dec.deserializeSequence();
    iReturnCode = _dec.deserializeIntegerAsInt();
    lstResult.deserialize(_dec);
    _dec.finishedBy(seq_nr);
  }

  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkResp --");
    _os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("iReturnCode = ");
    _os.print(iReturnCode);
    _os.println(',');
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("lstResult = ");
    lstResult.print(_os, _indent + 2);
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
