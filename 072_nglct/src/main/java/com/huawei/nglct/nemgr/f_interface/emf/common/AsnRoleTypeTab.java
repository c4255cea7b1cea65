/*
 * Describes a role type record with an integer ID, a byte-array name and an integer class, and
 * maps it to and from an FStruct SEQUENCE. serialize writes the three fields in that order and
 * deserialize reads them back in the same order, so a change to one must be matched in the other.
 * print puts each field on its own line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRoleTypeTab implements FStruct {

  public int iRoleTypeID;
  public byte[] strName;
  public int iClass;

  public AsnRoleTypeTab(){
  }

  public AsnRoleTypeTab(AsnRoleTypeTab arg){
    this.iRoleTypeID = arg.iRoleTypeID;
    // Deep-copies the name bytes so the copy owns its own array, which requires arg.strName to be
    // non-null.
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName,0,strName,0,arg.strName.length);
    this.iClass = arg.iClass;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      enc.serializeInteger(this.iRoleTypeID);
    }
    enc.serializeOctetString(strName);
    {
      enc.serializeInteger(this.iClass);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iRoleTypeID = dec.deserializeIntegerAsInt();
    // The decoded array replaces strName outright.
    this.strName = dec.deserializeOctetString();
    this.iClass = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnRoleTypeTab --");
    os.println("{ -- SEQUENCE --");
    {
      for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
    }
    os.print("iRoleTypeID = ");
    os.print(iRoleTypeID);
    os.println(',');
    {
      for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
    }
    os.print("strName = ");
    {
      try{
        // If writing the name throws IOException, a placeholder text is printed instead, and the
        // line still ends with a comma.
        new net.quarania.util.FormatedOutputStream(os).write(strName);
      }catch(java.io.IOException ex){
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    {
      for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
    }
    os.print("iClass = ");
    os.print(iClass);
    os.println();
    for(int ii = 0; ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

}
