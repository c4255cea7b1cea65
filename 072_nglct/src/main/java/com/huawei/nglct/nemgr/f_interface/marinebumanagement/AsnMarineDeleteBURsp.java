/*
 * Models a response that holds a list of per-item delete results followed by an overall result,
 * and writes or reads it as one sequence. Both nested members are created by the constructors.
 * serialize and deserialize visit them in the same order, inside a sequence that is opened and
 * then closed by matching calls. print shows the same two fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineDeleteBURsp implements FStruct {
  public AsnMarineDelBURtnList delResultList;
  public AsnSingleReturn result;

  /**
   * Deep copy: each nested member is rebuilt through its own copy constructor, so nothing is
   * shared with arg.
   */
  public AsnMarineDeleteBURsp(AsnMarineDeleteBURsp arg) {
    delResultList = new AsnMarineDelBURtnList(arg.delResultList);
    result = new AsnSingleReturn(arg.result);
  }

  public AsnMarineDeleteBURsp() {
    delResultList = new AsnMarineDelBURtnList();
    result = new AsnSingleReturn();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here goes back to finishedBy to close this same sequence, and the field
    // order between those two calls must match deserialize.
    int seq_nr = enc.serializeSequence();

    delResultList.serialize(enc);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    delResultList.deserialize(dec);
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("delResultList = ");

    delResultList.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("result = ");

    result.print(os, indent + 2);
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
