/*
 * Pairs a parent submap identifier with a node identifier, both byte arrays. It encodes them as an
 * untagged two-field SEQUENCE and can print them as an indented block.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNodeIDTab implements FStruct {
  public byte[] strParentSubmapID;
  public byte[] strNodeID;

  public AsnNodeIDTab(){}

  // for deep copy
  public AsnNodeIDTab(AsnNodeIDTab arg) {
    // Both fields are mandatory; a null field in arg throws NullPointerException.
    this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
    System.arraycopy(arg.strParentSubmapID,0,this.strParentSubmapID,0,arg.strParentSubmapID.length);
    this.strNodeID = new byte[arg.strNodeID.length];
    System.arraycopy(arg.strNodeID,0,this.strNodeID,0,arg.strNodeID.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    // Neither field carries a tag, so the write order here must stay identical to the read order
    // in deserialize.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strParentSubmapID);
    enc.serializeOctetString(strNodeID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Reads the two octet strings in the order serialize wrote them and overwrites both fields.
    int seq_nr = dec.deserializeSequence();
    strParentSubmapID = dec.deserializeOctetString();
    strNodeID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  /**
   * Only the first field line ends with a comma. With indent 0 both fields start at two spaces and
   * the brace at column 0, with no trailing newline.
   */
  public void print(PrintStream os,
                    int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("strParentSubmapID = ");
    os.print(FStruFormat.convertToString(strParentSubmapID));
    os.println(',');
    for (ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("strNodeID = ");
    os.print(FStruFormat.convertToString(strNodeID));
    os.println();
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
