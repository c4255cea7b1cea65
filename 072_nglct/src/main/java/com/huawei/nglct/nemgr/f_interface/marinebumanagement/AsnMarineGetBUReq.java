/*
 * Models a request that carries a user ID and a list of names, encoded as an integer followed by
 * the list in one sequence. Besides the usual print, it has its own printer for the name list that
 * treats each element as raw bytes. toString returns the whole print output as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetBUReq implements FStruct {
  public BigInteger userID;
  public AsnStrList bunameList;

  public AsnMarineGetBUReq(AsnMarineGetBUReq arg) {
    userID = arg.userID;
    bunameList = new AsnStrList(arg.bunameList);
  }

  /**
   * Only the list is allocated, so that deserialize can fill it in place; userID stays null until
   * it is set.
   */
  public AsnMarineGetBUReq() {
    bunameList = new AsnStrList();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    bunameList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();
    bunameList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("bunameList = ");
    print(bunameList, os, (indent + 2));
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  /**
   * Each element is cast to byte[] and decoded with the platform default charset, and a null
   * element prints as an empty entry. Entries are separated by a comma and a line break, and only
   * the last is followed by a line break. With indent 2 and names a and b, the output is the
   * header, then "    a," and "    b", then "  }". An empty list prints the header, then the
   * indent and the brace.
   */
  public void print(AsnStrList bunameList, PrintStream os, int indent) {
    int ii;
    Enumeration e;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    for (e = bunameList.elements(); e.hasMoreElements(); ) {
      if (!nonePrinted)
        os.println(',');

      nonePrinted = false;

      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');

      byte[] buName = (byte[]) (e.nextElement());
      if (buName != null) {
        os.print(new String(buName));
      }

      if (e.hasMoreElements()) {
        continue;
      }

      os.println();
    }

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
