/*
 * Pairs a profile name held as raw bytes with a nested AsnSnmpPara, and encodes both inside one
 * SEQUENCE, name first. The nested object writes and reads its own encoding in place. print shows
 * the name through FormatedOutputStream, then the nested value at two more spaces of indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// class AsnDefaultSnmpPara
@Deprecated
public class AsnDefaultSnmpPara implements FStruct
{
  // Construction
  public AsnDefaultSnmpPara()
  {
    // deserialize fills oSnmpPara in place rather than creating it, so it must exist before
    // decoding. szProfileName stays null until it is set or decoded.
    this.oSnmpPara = new AsnSnmpPara();
  }

  /**
   * The name bytes go into a new array, and the nested value is copied by its own copy
   * constructor. A null arg.szProfileName makes the length read throw NullPointerException.
   */
  public AsnDefaultSnmpPara(AsnDefaultSnmpPara arg)
  {
    // instantiate all elements by copy construction
    this.szProfileName = new byte[arg.szProfileName.length];
    System.arraycopy(arg.szProfileName, 0, this.szProfileName, 0, arg.szProfileName.length);
    this.oSnmpPara = new AsnSnmpPara(arg.oSnmpPara);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(szProfileName);
    oSnmpPara.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    szProfileName = dec.deserializeOctetString();
    oSnmpPara.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnDefaultSnmpPara --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("szProfileName = ");
    // If writing the bytes throws IOException, a placeholder text is printed instead, and printing
    // goes on with the next field.
    try {
      new FormatedOutputStream(os).write(szProfileName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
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

  public byte[] szProfileName;
  public AsnSnmpPara oSnmpPara;
}
