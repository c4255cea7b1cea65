/*
 * Holds a response made of a login user number, a result code and a list of syslog server entries,
 * and writes or reads it through an Encoder or Decoder as one sequence. serialize and deserialize
 * visit the fields in the same order. print dumps the fields indented and hands the list its own
 * indent two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSyslogServerInfoRsp
        implements FStruct
{
  //----------------------------------------

  // FIELDS

  public int loginUserID = 0;
  public int iResult = 0;
  /**
   * Starts as an empty list, so a response built with the default constructor serializes an empty
   * sequence-of.
   */
  public AsnGetSyslogServerInfoRspSeqOf serverList
      = new AsnGetSyslogServerInfoRspSeqOf();


  //----------------------------------------

  // CONSTRUCTORS

  public AsnGetSyslogServerInfoRsp () {
    /* empty */
  }

  public AsnGetSyslogServerInfoRsp (AsnGetSyslogServerInfoRsp arg) {
    loginUserID = arg.loginUserID;
    iResult = arg.iResult;
    // The new list holds the same entry objects as arg's list, not copies of them.
    serverList = new AsnGetSyslogServerInfoRspSeqOf(arg.serverList);
  }

  //----------------------------------------

  // METHODS

  // Serializers and deserializer

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(loginUserID);
    enc.serializeInteger(iResult);
    serverList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    loginUserID = dec.deserializeIntegerAsInt();
    iResult = dec.deserializeIntegerAsInt();
    // Entries are appended to the list, so a reused object keeps the entries it already held.
    serverList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  // Printer

  public void print (PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetSyslogServerInfoRsp --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("loginUserID = ");
    os.print(loginUserID);
    os.println(',');
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("iResult = ");
    os.print(iResult);
    os.println(',');
    for (ii = 0 ; ii < indent + 2 ; ++ii) os.print(' ');
    os.print("serverList = ");
    serverList.print(os, indent + 2);
    os.println();
    // No newline follows the brace, which leaves the line end to the caller.
    for (ii = 0 ; ii < indent ; ++ii) os.print(' ');
    os.print('}');
  }
  
  public void print (PrintStream os) {
    print(os, 0);
  }
}
