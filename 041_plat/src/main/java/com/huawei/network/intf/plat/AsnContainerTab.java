/*
 * Describes a container as a main node table, a device ID, a topology status and an optional alias
 * byte string, and converts it to and from an encoded sequence. The nested node table and status
 * encode and decode themselves inside this sequence, in the order serialize writes them. print
 * nests their text at a deeper indent, and toString captures the result as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnContainerTab implements FStruct {
   /**
    * This is created up front because deserialize fills it in place rather than replacing it; the
    * same holds for oStatus.
    */
   public AsnNodeTab oMainNodeTab = new AsnNodeTab();
   public BigInteger iDevID;
   public AsnTopoStatus oStatus = new AsnTopoStatus();
   public byte[] strAlias = null;

   public AsnContainerTab() {
   }

   /**
    * The node table and status are rebuilt through their own copy constructors. The alias bytes go
    * into a fresh array of the same length, so writes to one alias array never alter the other,
    * and a null alias stays null.
    */
   public AsnContainerTab(AsnContainerTab arg) {
      this.oMainNodeTab = new AsnNodeTab(arg.oMainNodeTab);
      this.iDevID = arg.iDevID;
      this.oStatus = new AsnTopoStatus(arg.oStatus);
      if (arg.strAlias != null) {
         this.strAlias = new byte[arg.strAlias.length];
         System.arraycopy(arg.strAlias, 0, this.strAlias, 0, arg.strAlias.length);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.oMainNodeTab.serialize(enc);
      enc.serializeInteger(this.iDevID);
      this.oStatus.serialize(enc);
      // The alias is optional. When it is null nothing is written; when it is set it is written as
      // an octet string under the implicit tag.
      if (this.strAlias != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.strAlias);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.oMainNodeTab.deserialize(dec);
      this.iDevID = dec.deserializeInteger();
      this.oStatus.deserialize(dec);
      // The alias is read only when isNextOptional is false for that tag. Otherwise strAlias keeps
      // what it held, which is null for a new object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.strAlias = dec.deserializeOctetString();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Nested tables print at indent+2, so their closing brace lines up with the start of their
    * field name. The alias bytes are rendered by FStruFormat.convertToString.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("oMainNodeTab = ");
      this.oMainNodeTab.print(os, indent + 2);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iDevID = ");
      os.print(this.iDevID.toString());
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("oStatus = ");
      this.oStatus.print(os, indent + 2);
      os.println(',');
      if (this.strAlias != null) {
         for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("strAlias = ");
         os.print(FStruFormat.convertToString(this.strAlias));
         os.println();
      }

      for (int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
