/*
 * Combines an AsnSingleReturn, an AsnNeCpMenuList and two BigInteger values, and encodes them as
 * one SEQUENCE in the order result, menuList, canBeSave, bNERelate. The two nested parts start as
 * fresh objects that deserialize fills in place. The BigIntegers start null and are assigned from
 * the decoder.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCpMenuRsp
  implements FStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNeCpMenuList menuList = new AsnNeCpMenuList();
  public BigInteger canBeSave;
  public BigInteger bNERelate;

  public AsnGetCpMenuRsp()
  {
  }

  public AsnGetCpMenuRsp(AsnGetCpMenuRsp arg)
  {
    this.result = new AsnSingleReturn(arg.result);
    this.menuList = new AsnNeCpMenuList(arg.menuList);
    // The nested parts are rebuilt through their copy constructors. The BigIntegers are shared,
    // which suffices because BigInteger is immutable.
    this.canBeSave = arg.canBeSave;
    this.bNERelate = arg.bNERelate;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    this.menuList.serialize(enc);
    enc.serializeInteger(this.canBeSave);
    enc.serializeInteger(this.bNERelate);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    this.menuList.deserialize(dec);
    // The integers come after both nested parts, so they are read only once those parts have
    // consumed their own encoding.
    this.canBeSave = dec.deserializeInteger();
    this.bNERelate = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("menuList = ");
    this.menuList.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("canBeSave = ");
    // toString here needs canBeSave and bNERelate to be set first, by deserialize or by hand, or
    // print throws NullPointerException.
    os.print(this.canBeSave.toString());
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("bNERelate = ");
    os.print(this.bNERelate.toString());
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
