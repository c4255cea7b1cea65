/*
 * Holds a response made of two required integers, a login user ID and a result value, and converts
 * it to and from the fstru encoding as one sequence. serialize and deserialize handle loginUserID
 * first and iResult second, so reordering one method requires the same change in the other. print
 * renders both fields on lines indented by indent + 2, inside braces whose closing brace sits at
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnModifySyslogServerInfoRsp
 * 
 * ASN.1 response to a syslog server information modification.
 */
@Deprecated
public class AsnModifySyslogServerInfoRsp implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES.
  /////////////////////////////////////////////////////////////////////////
  public int loginUserID;  // no default assignment available.
  public int iResult;  // no default assignment available.

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnModifySyslogServerInfoRsp()
  {
    super();
  }
  public AsnModifySyslogServerInfoRsp(AsnModifySyslogServerInfoRsp value)  // copy constructor.
  {
    super();
    this.loginUserID = value.loginUserID;
    // Both fields are primitives, so the copy shares nothing with its source.
    this.iResult = value.iResult;
  }

  /////////////////////////////////////////////////////////////////////////
  // SERIALIZATION ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(loginUserID);
    // The encoding has no tags or optional parts: the two integers are written in order, with
    // nothing else between the sequence start and finishedBy.
    enc.serializeInteger(iResult);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // deserializeIntegerAsInt gives an int directly, and the value returned by finishedBy is not
    // used here.
    int seq_nr = dec.deserializeSequence();
    loginUserID = dec.deserializeIntegerAsInt();
    iResult = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnModifySyslogServerInfoRsp --");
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
    os.print("iResult = ");
    os.print(iResult);
    // The last field ends with a newline instead of a comma, and the brace is indented by indent
    // alone, one level out from the fields.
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

} // end of class AsnModifySyslogServerInfoRsp.

// end of file.
