/*
 * Carries a reply made of a result, a port record list and an AsnDomain2VPList, encoded as one
 * sequence in that order. The copy constructor builds a new object for each member from the
 * source's member. print renders the three members as an indented tree.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDomain2VPList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExtList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAvailableInstallPortsRsp implements FStruct
{

  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnPortInfoExtList portList = new AsnPortInfoExtList();

  public AsnDomain2VPList avaibleVPResList = new AsnDomain2VPList();

  public AsnGetAvailableInstallPortsRsp()
  {
  }

  public AsnGetAvailableInstallPortsRsp(AsnGetAvailableInstallPortsRsp arg)
  {
    // Each member is replaced by a new object from its type's copy constructor, so this object
    // shares no member reference with arg.
    result = new AsnSingleReturn(arg.result);
    portList = new AsnPortInfoExtList(arg.portList);
    avaibleVPResList = new AsnDomain2VPList(arg.avaibleVPResList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    portList.serialize(enc);
    avaibleVPResList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Nested structures decode themselves from the same decoder, so the order result, portList,
    // avaibleVPResList must match serialize.
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    portList.deserialize(dec);
    avaibleVPResList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("portList = ");
    portList.print(os, indent + 2);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    // The last field ends with a plain newline instead of a comma line, and the closing brace then
    // goes at indent.
    os.print("avaibleVPResList = ");
    avaibleVPResList.print(os, indent + 2);
    os.println();
    for(ii = 0; ii < indent; ++ii)
    {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

}
