/*
 * Holds one E-line entry as a pair of nested structures, a service description and an error code,
 * and moves it through an Encoder, a Decoder or a PrintStream. serialize and deserialize wrap both
 * parts in one sequence and handle them in the same order, service then errCode, so data written
 * by one can be read by the other.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.line;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2Service;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class  AsnEthPtnElineService implements FStruct
{
  public AsnEthPtnL2Service     service = new AsnEthPtnL2Service();
  public AsnSingleReturn        errCode = new AsnSingleReturn();

  public AsnEthPtnElineService()
  {
  }

  /**
   * Builds new part objects from arg's parts through their copy constructors rather than sharing
   * arg's references.
   */
  public AsnEthPtnElineService(AsnEthPtnElineService arg)
  {
    service = new AsnEthPtnL2Service(arg.service);
    errCode = new AsnSingleReturn(arg.errCode);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // seq_nr marks the sequence just opened, and finishedBy(seq_nr) closes that same sequence once
    // both parts are written.
    int seq_nr = enc.serializeSequence();
    service.serialize(enc);
    errCode.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    service.deserialize(dec);
    errCode.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("service = ");
    service.print(os, (indent +2));
    os.println(',');
    for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
    os.print("errCode = ");
    errCode.print(os, (indent +2));os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
