/*
 * Pairs an AsnSingleReturn with an AsnCircuitPackSlotTypeList and encodes them inside one
 * SEQUENCE, result first, with each part handling its own content. The print output begins with a
 * header line naming the type and then nests each part at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDefaultCPsForCfgWizardRsp
  implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnCircuitPackSlotTypeList defaultCPSlotTypeList = new AsnCircuitPackSlotTypeList();

  public AsnGetDefaultCPsForCfgWizardRsp()
  {
  }

  public AsnGetDefaultCPsForCfgWizardRsp(AsnGetDefaultCPsForCfgWizardRsp arg)
  {
    this.result = new AsnSingleReturn(arg.result);
    // Both parts are rebuilt through their copy constructors rather than shared with arg.
    this.defaultCPSlotTypeList = new AsnCircuitPackSlotTypeList(arg.defaultCPSlotTypeList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.defaultCPSlotTypeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The result is decoded before the list, matching serialize. Both fields must be non-null,
    // since they are filled in place.
    this.result.deserialize(dec);
    this.defaultCPSlotTypeList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnGetDefaultCPsForCfgWizardRsp --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("defaultCPSlotTypeList = ");
    this.defaultCPSlotTypeList.print(os, indent + 2);
    // Only a newline follows the last field, then indent spaces and the closing brace. That line
    // is left open, since the enclosing print methods in this package follow a nested print with
    // println or println(',').
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
