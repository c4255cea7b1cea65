/*
 * Holds one switch entry and converts it to and from the library's sequence encoding through the
 * FStruct serialize and deserialize calls, with print giving an indented text dump. Fields are
 * written and read in one fixed order: switchType, then bSwitch, then the optional switchStatus.
 * Both methods must therefore be changed together.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSwitch implements FStruct
{
  public int switchType;
  public boolean  bSwitch;
  /**
   * -1 marks switchStatus as absent, so serialize and print both skip it. A real status of -1 can
   * therefore never be sent.
   */
  public int switchStatus = -1;

  public AsnSwitch(){}

  public AsnSwitch(AsnSwitch arg)
  {
    switchType = arg.switchType;
    bSwitch = arg.bSwitch;
    switchStatus = arg.switchStatus;
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(switchType);
      enc.serializeBoolean(bSwitch);
      if (switchStatus != -1) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(switchStatus);
      }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      switchType = dec.deserializeIntegerAsInt();
      bSwitch = dec.deserializeBoolean();
      // The status is read only when isNextOptional returns false for the tag serialize writes.
      // Otherwise the field keeps its current value, which is -1 on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        switchStatus = dec.deserializeIntegerAsInt();
      }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnSwitch --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("switchType = ");
      os.print(switchType);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("bSwitch = ");
      os.print(bSwitch);
      os.println(',');
      if (switchStatus != -1) {
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("switchStatus = ");
        os.print(switchStatus);
      }
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
