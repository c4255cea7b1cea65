/*
 * Bundles one ELAN record with its VUNI list, VNNI list and an optional PW protect-group list, and
 * encodes them as one sequence in that order. The first three are always present; pwPgList is null
 * when absent and is then left out of the encoding. deserialize rebuilds pwPgList only when its
 * tag (2,0) is found. print and toString give the indented text form, and AsnEthPtnElanInfoList
 * holds a sequence of these.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.pw.AsnPtnPwProtectGroupList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNIList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanInfo implements FStruct
{
  public AsnEthPtnElan elan;//NOPMD
  public AsnEthPtnVUNIList vuniList;//NOPMD
  public AsnEthPtnVNNIList vnniList;//NOPMD
  public AsnPtnPwProtectGroupList pwPgList;//NOPMD

  public AsnEthPtnElanInfo()
  {
    elan = new AsnEthPtnElan();
    vuniList = new AsnEthPtnVUNIList();
    vnniList = new AsnEthPtnVNNIList();
    // Null marks pwPgList absent; serialize writes it and print shows it only when it is non-null.
    pwPgList = null;
  }

  /**
   * elan, vuniList and vnniList go through their own copy constructors, so arg must be non-null.
   * pwPgList is copied only when present and otherwise stays null.
   */
  public AsnEthPtnElanInfo(AsnEthPtnElanInfo arg)
  {
    

    elan =  new AsnEthPtnElan(arg.elan);

    vuniList =  new AsnEthPtnVUNIList(arg.vuniList);

    vnniList =  new AsnEthPtnVNNIList(arg.vnniList);
    if (arg.pwPgList != null)
    {
      pwPgList =  new AsnPtnPwProtectGroupList(arg.pwPgList);
    }
    else
    {
      pwPgList = null;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    elan.serialize(enc);
    vuniList.serialize(enc);
    vnniList.serialize(enc);
    // The optional list is the only member written under an implicit tag, (2,0), which deserialize
    // checks before reading it.
    if (pwPgList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      pwPgList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    elan.deserialize(dec);
    vuniList.deserialize(dec);
    vnniList.deserialize(dec);
    // A new list is created only when the tag is present. When it is absent, pwPgList is not
    // assigned, so a reused instance keeps any earlier list.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      pwPgList = new AsnPtnPwProtectGroupList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      pwPgList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("elan = ");
    elan.print(os,indent + 2);
    os.println(',');
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("vuniList = ");
    vuniList.print(os,indent + 2);
    os.println(',');
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("vnniList = ");
    vnniList.print(os,indent + 2);
    // vnniList always ends with a comma, so when pwPgList is absent that comma is left before the
    // closing brace.
    os.println(',');
    if (pwPgList != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("pwPgList = ");
      pwPgList.print(os,indent + 2);
      os.println();
    }
    
    for (int ii=0;ii < indent;ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

  /**
   * Renders print at indent 0 into memory using the platform default charset.
   */
  public String toString() 
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
