/*
 * Holds a request made of a login user ID and a list of syslog server entries, and converts it to
 * and from the fstru encoding as one sequence. Both fields are required. serialize writes
 * loginUserID and then the list, and deserialize reads them back in that order, so the two methods
 * must stay in step. print renders the same two fields on indented lines and passes indent + 2 to
 * the list.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 request for modifying the syslog server information.
 */
@Deprecated
public class AsnModifySyslogServerInfoReq implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES.
  /////////////////////////////////////////////////////////////////////////
  public int loginUserID;  // no default assignment available.
  /**
   * Starts as an empty list rather than null, so serialize, deserialize and print use it without a
   * null check.
   */
  public AsnModifySyslogServerInfoReqSeqOf serverInfo = new AsnModifySyslogServerInfoReqSeqOf();

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnModifySyslogServerInfoReq()
  {
    super();
  }
  public AsnModifySyslogServerInfoReq(AsnModifySyslogServerInfoReq value)  // copy constructor.
  {
    super();
    this.loginUserID = value.loginUserID;
    // The list is rebuilt through its copy constructor, which shares the AsnSyslogServerInfo
    // entries with the source.
    this.serverInfo = new AsnModifySyslogServerInfoReqSeqOf(value.serverInfo);
  }

  /////////////////////////////////////////////////////////////////////////
  // SERIALIZATION ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Everything written before finishedBy(seq_nr) belongs to the sequence opened here.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(loginUserID);
    serverInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    loginUserID = dec.deserializeIntegerAsInt();
    // The list appends what it decodes, so a reused request keeps its earlier entries in front of
    // the new ones.
    serverInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnModifySyslogServerInfoReq --");
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("loginUserID = ");
    os.print(loginUserID);
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("serverInfo = ");
    serverInfo.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

} // end of class AsnModifySyslogServerInfoReq.

// end of file.
