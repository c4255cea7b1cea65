/*
 * Carries a device state update with a mandatory iDevID and iEmState plus an optional iUserID and
 * strNodeID. It encodes them as one sequence in the order iUserID, iDevID, strNodeID, iEmState.
 * Optional fields are null when absent: serialize skips them, and deserialize fills them only when
 * isNextOptional returns false for their tag. Both sides must use tag (2,0) for iUserID and (2,1)
 * for strNodeID, because only the tag marks an optional value among the untagged ones.
 */
package com.huawei.network.intf.plat;

public class AsnTopoUpdateDevMamageState
   implements net.quarania.fstru.FStruct
{
    /**
     * Only iUserID and strNodeID may be null; print calls toString on iDevID and iEmState, so
     * those two must be set before printing.
     */
    public java.math.BigInteger iUserID = null;
    public java.math.BigInteger iDevID;
    public byte[] strNodeID = null;
    public java.math.BigInteger iEmState;

     public AsnTopoUpdateDevMamageState() {}

   /**
    * The node ID bytes go into a new array, while the BigInteger fields are shared because their
    * values are immutable.
    */
   public AsnTopoUpdateDevMamageState(AsnTopoUpdateDevMamageState arg)
   {
      if (arg.iUserID != null)
      {
         this.iUserID = arg.iUserID;
      }
      this.iDevID = arg.iDevID;
      if (arg.strNodeID != null)
      {
         this.strNodeID = new byte[arg.strNodeID.length];
         System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
      }
      this.iEmState = arg.iEmState;
   }

   public void serialize(net.quarania.fstru.Encoder enc)
         throws net.quarania.fstru.FStruException
   {
      int seq_nr = enc.serializeSequence();
      if (this.iUserID != null)
      {
         // The tag on the user ID lets a decoder tell it apart from the untagged iDevID that
         // follows.
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
         enc.serializeInteger(this.iUserID);
      }
      enc.serializeInteger(this.iDevID);
      if (this.strNodeID != null)
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,1));
         enc.serializeOctetString(this.strNodeID);
      }
      enc.serializeInteger(this.iEmState);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec)
         throws net.quarania.fstru.FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // When the user ID's tag is not offered, the field keeps its current value and decoding
      // moves straight on to iDevID.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))) {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
         this.iUserID = dec.deserializeInteger();
      }
      this.iDevID = dec.deserializeInteger();
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1))) {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,1));
         this.strNodeID = dec.deserializeOctetString();
      }
      // The state code is read last and with no tag, matching serialize; reordering either side
      // breaks decoding of the other side's output.
      this.iEmState = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Omits lines for absent optional fields. Every line ends with a comma except iEmState's, which
    * is printed last. For example, device 5 with state 1 at indent 0 prints the header, "  iDevID
    * = 5,", "  iEmState = 1" and "}".
    */
   public void print(java.io.PrintStream os, int indent)
   {
      int   ii;
      os.println("{ -- SEQUENCE --");
      if (this.iUserID != null)
      {
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID.toString());
        os.println(',');
      }
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iDevID = ");
      os.print(this.iDevID.toString());
      os.println(',');
      if (this.strNodeID != null)
      {
        for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
        os.print("strNodeID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.strNodeID));
        os.println(',');
      }
      for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
      os.print("iEmState = ");
      os.print(this.iEmState.toString());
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
