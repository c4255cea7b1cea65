/*
 * Holds four integers, iViewTypeId, iObjtypeId, iValue and iRelation, and encodes them in that
 * order as one sequence. deserialize reads them back in the same order, and print lists them one
 * per line. No field is optional, and print and toString call toString on each, so all four must
 * be non-null before printing.
 */
package com.huawei.network.intf.plat;

public class AsnTopoViewTypeToObjType implements net.quarania.fstru.FStruct
{
   public java.math.BigInteger iViewTypeId;
   public java.math.BigInteger iObjtypeId;
   public java.math.BigInteger iValue;
   public java.math.BigInteger iRelation;

     public AsnTopoViewTypeToObjType() {}

   /**
    * Shares all four BigInteger references with arg, which gives an independent copy because
    * BigInteger values cannot change.
    */
   public AsnTopoViewTypeToObjType(AsnTopoViewTypeToObjType arg)
   {
      this.iViewTypeId = arg.iViewTypeId;
      this.iObjtypeId = arg.iObjtypeId;
      this.iValue = arg.iValue;
      this.iRelation = arg.iRelation;
   }

   public void serialize(net.quarania.fstru.Encoder enc)
         throws net.quarania.fstru.FStruException
   {
      // The fields are written without tags, so position alone identifies them; this order must
      // match deserialize exactly.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iViewTypeId);
      enc.serializeInteger(this.iObjtypeId);
      enc.serializeInteger(this.iValue);
      enc.serializeInteger(this.iRelation);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec)
         throws net.quarania.fstru.FStruException
   {
      // Overwrites all four fields, so a reused instance keeps nothing from an earlier decode.
      int seq_nr = dec.deserializeSequence();
      this.iViewTypeId = dec.deserializeInteger();
      this.iObjtypeId = dec.deserializeInteger();
      this.iValue = dec.deserializeInteger();
      this.iRelation = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Each field line is indented by indent + 2 spaces and ends with a comma except the last. With
    * indent 2 the fields start at column 4 and the closing brace sits at column 2, with no newline
    * after it.
    */
   public void print(java.io.PrintStream os, int indent)
   {
      int   ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iViewTypeId = ");
      os.print(this.iViewTypeId.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iObjtypeId = ");
      os.print(this.iObjtypeId.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iValue = ");
      os.print(this.iValue.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iRelation = ");
      os.print(this.iRelation.toString());
      os.println();
      for (ii = 0; ii < indent; ii ++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      this.print(os, 0);
   }

   /**
    * Renders print output at indent 0 into a memory buffer and converts it with the platform
    * default charset.
    */
   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
