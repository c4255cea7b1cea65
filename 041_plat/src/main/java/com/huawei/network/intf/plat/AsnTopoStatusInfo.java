/*
 * Pairs an object ID byte string with its AsnTopoStatus list and encodes both as one sequence, ID
 * first. deserialize reads them back in that order, and print shows them as two labeled lines.
 */
package com.huawei.network.intf.plat;

public class AsnTopoStatusInfo implements net.quarania.fstru.FStruct
{
   public byte[] strObjID;
   /**
    * Created with the object, so a new instance can be serialized, printed or decoded without
    * setting this field first.
    */
   public AsnTopoStatus oStatus = new AsnTopoStatus();

    public AsnTopoStatusInfo() {}

   /**
    * arg.strObjID must be non-null, or reading its length throws NullPointerException. The ID
    * bytes go into a new array, and the status list is rebuilt through its copy constructor, which
    * still shares the entries.
    */
   public AsnTopoStatusInfo(AsnTopoStatusInfo arg)
   {
      this.strObjID = new byte[arg.strObjID.length];
      System.arraycopy(arg.strObjID, 0, this.strObjID, 0, arg.strObjID.length);
      this.oStatus = new AsnTopoStatus(arg.oStatus);
   }

   public void serialize(net.quarania.fstru.Encoder enc)
         throws net.quarania.fstru.FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.strObjID);
      this.oStatus.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec)
         throws net.quarania.fstru.FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.strObjID = dec.deserializeOctetString();
      // Decodes into the existing list, which appends, so a reused instance accumulates status
      // entries from earlier decodes.
      this.oStatus.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      int   ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("strObjID = ");
      os.print(net.quarania.util.FStruFormat.convertToString(this.strObjID));
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("oStatus = ");
      this.oStatus.print(os, indent + 2);
      os.println();
      for (ii = 0; ii < indent; ii ++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      this.print(os, 0);
   }


   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
