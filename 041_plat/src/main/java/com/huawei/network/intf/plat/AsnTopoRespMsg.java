/*
 * Holds a reply made of a mandatory integer return code and three optional parts: two byte strings
 * and an AsnEmsLstObjRet. It moves the reply to and from an encoder and decoder as one sequence. A
 * null field means the part is absent, so serialize skips it, deserialize leaves it unchanged when
 * the decoder does not offer it, and print omits its line. serialize and deserialize must keep the
 * same field order and the same tags, (2,0), (2,1) and (2,2), one for each optional part.
 */
package com.huawei.network.intf.plat;

public class AsnTopoRespMsg implements net.quarania.fstru.FStruct
{
   public java.math.BigInteger iReturnCode;
    public byte[] strReserveID = null;
    public byte[] strErrInfo = null;
    public AsnEmsLstObjRet lstRet = null;

     public AsnTopoRespMsg() {}

   /**
    * Copies each byte array into a new array and builds a new AsnEmsLstObjRet from arg's, so later
    * changes to arg's arrays do not reach this object. iReturnCode is shared, which is enough
    * because BigInteger values are immutable.
    */
   public AsnTopoRespMsg(AsnTopoRespMsg arg)
   {
      this.iReturnCode = arg.iReturnCode;
      if (arg.strReserveID != null)
      {
         this.strReserveID = new byte[arg.strReserveID.length];
         System.arraycopy(arg.strReserveID, 0, this.strReserveID, 0, arg.strReserveID.length);
      }
      if (arg.strErrInfo != null)
      {
         this.strErrInfo = new byte[arg.strErrInfo.length];
         System.arraycopy(arg.strErrInfo, 0, this.strErrInfo, 0, arg.strErrInfo.length);
      }
      if (arg.lstRet != null)
      {
         this.lstRet = new AsnEmsLstObjRet(arg.lstRet);
      }
   }

   public void serialize(net.quarania.fstru.Encoder enc)
         throws net.quarania.fstru.FStruException
   {
      // seq_nr identifies the sequence just opened; finishedBy closes that same sequence after
      // every present field is written, so it must stay the last call.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iReturnCode);
      if (this.strReserveID != null)
      {
         // The tag is set just before the write it labels. The return code goes first with no tag,
         // and each optional part carries its own tag so the decoder can tell which parts are
         // present.
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
         enc.serializeOctetString(this.strReserveID);
      }
      if (this.strErrInfo != null)
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,1));
         enc.serializeOctetString(this.strErrInfo);
      }
      if (this.lstRet != null)
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,2));
         this.lstRet.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec)
         throws net.quarania.fstru.FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.iReturnCode = dec.deserializeInteger();
      // The field is decoded only when isNextOptional returns false for its tag. Otherwise it
      // keeps its current value, which is null on a fresh object but leftover data if this
      // instance is reused.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))) {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
         this.strReserveID = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1))) {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,1));
         this.strErrInfo = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,2))) {
         // A fresh AsnEmsLstObjRet receives the decoded contents, replacing any list this object
         // held before.
         this.lstRet = new AsnEmsLstObjRet();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,2));
         this.lstRet.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   /**
    * Writes a header line, then each present field on its own line indented by indent + 2 spaces,
    * and closes with '}' at indent spaces and no newline. Every field line ends with a comma
    * except lstRet's. For example, with only code 0 at indent 0 the output is "{ -- SEQUENCE --",
    * "  iReturnCode = 0," and "}". iReturnCode must be non-null, or calling toString on it throws
    * NullPointerException.
    */
   public void print(java.io.PrintStream os, int indent)
   {
      int   ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iReturnCode = ");
      os.print(this.iReturnCode.toString());
      os.println(',');
      if (this.strReserveID != null)
      {
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("strReserveID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.strReserveID));
        os.println(',');
      }
      if (this.strErrInfo != null)
      {
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("strErrInfo = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.strErrInfo));
        os.println(',');
      }
      if (this.lstRet != null)
      {
         for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
         os.print("lstRet = ");
         this.lstRet.print(os, indent + 2);
         os.println();
      }
      for (ii = 0; ii < indent; ii ++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      this.print(os, 0);
   }


   /**
    * Prints into an in-memory buffer and decodes the bytes with the platform default charset;
    * closing the PrintStream flushes it first.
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
