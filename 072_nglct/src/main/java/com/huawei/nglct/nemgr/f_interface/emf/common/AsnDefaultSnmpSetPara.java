/*
 * Combines an operation-code wrapper and an AsnDefaultSnmpPara into one SEQUENCE, with the
 * operation first. Both members encode and decode themselves in place, so neither may be null when
 * serialize or deserialize runs. print nests each member at two more spaces of indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnDefaultSnmpSetPara
@Deprecated
public class AsnDefaultSnmpSetPara implements FStruct
{
  // Construction
  public AsnDefaultSnmpSetPara()
  {
    // The operation value starts at 0, which is none of ADD (1), DEL (2) or MOD (3) until it is
    // set.
    this.iOperType = new AsnDefaultSnmpSetParaInt();
    this.oSnmpPara = new AsnDefaultSnmpPara();
  }

  /**
   * Deep copy through both members' copy constructors. This requires arg.oSnmpPara's profile name
   * to be non-null, or that copy throws NullPointerException.
   */
  public AsnDefaultSnmpSetPara(AsnDefaultSnmpSetPara arg)
  {
    // instantiate all elements by copy construction
    this.iOperType = new AsnDefaultSnmpSetParaInt(arg.iOperType);
    this.oSnmpPara = new AsnDefaultSnmpPara(arg.oSnmpPara);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    iOperType.serialize(enc);
    oSnmpPara.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iOperType.deserialize(dec);
    oSnmpPara.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnDefaultSnmpSetPara --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iOperType = ");
    iOperType.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("oSnmpPara = ");
    oSnmpPara.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public AsnDefaultSnmpSetParaInt iOperType;
  public AsnDefaultSnmpPara oSnmpPara;
}
