/*
 * Holds a response of a spectrum data list followed by a common error-info result, encoded and
 * decoded as one fstru SEQUENCE in that order and printed as indented text. Both fields start
 * non-null, and the copy constructor rebuilds each through its own copy constructor.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLaserSpectrumRsp implements FStruct
{
  public QAsnSpectrumDataList spectrumDataList = new QAsnSpectrumDataList();
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

  public QAsnGetLaserSpectrumRsp()
  {
  }

  public QAsnGetLaserSpectrumRsp(QAsnGetLaserSpectrumRsp arg)
  {
    this.spectrumDataList = new QAsnSpectrumDataList(arg.spectrumDataList);
    this.result = new QAsnErrInfoReturn(arg.result);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The list comes before the result on the wire, the reverse of the in-service port response,
    // so serialize and deserialize must both keep this order.
    int seq_nr = enc.serializeSequence();
    spectrumDataList.serialize(enc);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    spectrumDataList.deserialize(dec);
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 2, field lines start at 4 spaces, nested prints receive 4, and the closing brace
   * sits at 2 spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetLaserSpectrumRsp" + " --");
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("spectrumDataList = ");
      spectrumDataList.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("result = ");
      result.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
