/*
 * Holds one unicast table entry: an index structure, an outgoing port structure and an integer
 * status. It is encoded as one sequence in that order and printed as an indented block. The copy
 * constructor gives the copy its own index and port objects built from arg's and shares the
 * immutable status. AsnUnicastList creates one of these for each element it decodes and fills it
 * through deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnUnicastIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Unicast table entry.
 */
@Deprecated
public class AsnUnicast implements FStruct
{
  /**
   * routeStatus stays null here, and print calls toString on it, so it throws NullPointerException
   * until the status is set or deserialized.
   */
  public AsnUnicast()
  {
    // Init "index" structure
    index = new AsnUnicastIndex();

    // Init "outPort" structure
    outPort = new AsnEtherIF();
  }
  
  public AsnUnicast(AsnUnicast arg)
  {
    // Copy the components of arg
    index = new AsnUnicastIndex(arg.index);
    outPort = new AsnEtherIF(arg.outPort);
    routeStatus = arg.routeStatus;
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;
    
    // The order index, outPort, routeStatus is the wire layout, and deserialize reads the same
    // three fields in the same order.
    seq_nr = enc.serializeSequence();
    index.serialize(enc);
    outPort.serialize(enc);
    enc.serializeInteger(routeStatus);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    index.deserialize(dec);
    outPort.deserialize(dec);
    // The two structures are decoded into the objects the constructor made, while the status is
    // replaced by a newly read value.
    routeStatus = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("index = ");
    index.print(os, indent+2);
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("outPort = ");
    outPort.print(os, indent+2);
    os.println(',');
    
    for( ii=0; ii < indent+2; ii++ )
    {
      os.print(' ');
    }
    os.print("routeStatus = ");
    // The status is the only field printed as a plain integer; the other two delegate to their own
    // print at indent+2.
    os.print(routeStatus.toString());
    os.println();
    
    for (ii=0; ii < indent; ii++ )
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  // Attribute "index"
  public AsnUnicastIndex index;
  
  // Attribute "outPort"
  public AsnEtherIF outPort;
  
  // Attribute "routeStatus"
  public BigInteger routeStatus;
}
