/*
 * Holds one record of mandatory and optional fields and converts it to and from an encoded
 * SEQUENCE through the Encoder and Decoder, and also renders it as indented text. serialize and
 * deserialize walk the fields in one fixed order. Each optional field is written only when it is
 * non-null and carries an implicit tag built from (2, n), with n running from 0 to 10 in
 * declaration order; deserialize checks for that tag with isNextOptional before reading. print
 * writes each present field on its own line and nests QAsnSncOam and QAsnUniResID values through
 * their own print, and toString captures the print output as a String.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncLsp implements FStruct
{
   /**
    * oid and name are mandatory octet strings: serialize writes them without a null check and the
    * copy constructor reads their lengths, so both must be set before either is used.
    */
   public byte[] oid;
   public byte[] name;
   /**
    * Fields prefixed op or po are optional: null means absent, so they are neither encoded nor
    * printed.
    */
   public byte[] opUserLabel = null;
   /**
    * Primitive int fields start at -1. deserialize leaves that value in place when the Decoder
    * returns null for the integer.
    */
   public int direction = -1;
   public int role = -1;
   public int type = -1;
   public int ingressNeId = -1;
   public int egressNeId = -1;
   /**
    * This is a boxed Integer so that null can mark the field as absent, which a primitive int like
    * direction cannot do.
    */
   public Integer opLspConstraint = null;
   public int adminStatus = -1;
   public int operateStatus = -1;
   /**
    * This nested optional structure is deep-copied by the copy constructor and encoded by its own
    * serialize.
    */
   public QAsnSncOam opOam = null;
   public Integer poOperMask = null;
   public byte[] poRmuid = null;
   public QAsnUniResID poaEndPort = null;
   public byte[] poaEndOutLabel = null;
   public byte[] poaEndRevInLabel = null;
   public QAsnUniResID pozEndPort = null;
   public byte[] pozEndInLabel = null;
   public byte[] pozEndRevOutLabel = null;

   public QAsnSncLsp()
   {
   }

   /**
    * Copies arg field by field. Byte arrays are cloned into new arrays, and QAsnSncOam and
    * QAsnUniResID values go through their own copy constructors. Integer and int values are
    * assigned directly, since they cannot be changed in place. arg.oid and arg.name must be
    * non-null, and optional fields that are null in arg stay null here.
    */
   public QAsnSncLsp(QAsnSncLsp arg)
   {
      {
         this.oid = new byte[arg.oid.length];
         System.arraycopy(arg.oid, 0, this.oid, 0, arg.oid.length);
      }
      {
         this.name = new byte[arg.name.length];
         System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
      }
      if (arg.opUserLabel != null)
      {
         this.opUserLabel = new byte[arg.opUserLabel.length];
         System.arraycopy(arg.opUserLabel, 0, this.opUserLabel, 0,
               arg.opUserLabel.length);
      }
      this.direction = arg.direction;
      this.role = arg.role;
      this.type = arg.type;
      this.ingressNeId = arg.ingressNeId;
      this.egressNeId = arg.egressNeId;
      if (arg.opLspConstraint != null)
      {
         this.opLspConstraint = arg.opLspConstraint;
      }
      this.adminStatus = arg.adminStatus;
      this.operateStatus = arg.operateStatus;
      if (arg.opOam != null)
      {
         this.opOam = new QAsnSncOam(arg.opOam);
      }
      if (arg.poOperMask != null)
      {
         this.poOperMask = arg.poOperMask;
      }
      if (arg.poRmuid != null)
      {
         this.poRmuid = new byte[arg.poRmuid.length];
         System.arraycopy(arg.poRmuid, 0, this.poRmuid, 0, arg.poRmuid.length);
      }
      if (arg.poaEndPort != null)
      {
         this.poaEndPort = new QAsnUniResID(arg.poaEndPort);
      }
      if (arg.poaEndOutLabel != null)
      {
         this.poaEndOutLabel = new byte[arg.poaEndOutLabel.length];
         System.arraycopy(arg.poaEndOutLabel, 0, this.poaEndOutLabel, 0,
               arg.poaEndOutLabel.length);
      }
      if (arg.poaEndRevInLabel != null)
      {
         this.poaEndRevInLabel = new byte[arg.poaEndRevInLabel.length];
         System.arraycopy(arg.poaEndRevInLabel, 0, this.poaEndRevInLabel, 0,
               arg.poaEndRevInLabel.length);
      }
      if (arg.pozEndPort != null)
      {
         this.pozEndPort = new QAsnUniResID(arg.pozEndPort);
      }
      if (arg.pozEndInLabel != null)
      {
         this.pozEndInLabel = new byte[arg.pozEndInLabel.length];
         System.arraycopy(arg.pozEndInLabel, 0, this.pozEndInLabel, 0,
               arg.pozEndInLabel.length);
      }
      if (arg.pozEndRevOutLabel != null)
      {
         this.pozEndRevOutLabel = new byte[arg.pozEndRevOutLabel.length];
         System.arraycopy(arg.pozEndRevOutLabel, 0, this.pozEndRevOutLabel, 0,
               arg.pozEndRevOutLabel.length);
      }
   }

   /**
    * Writes a SEQUENCE opened by serializeSequence and closed by finishedBy with the number it
    * returned. The Decoder reads by position, so fields must stay in this order and each tag
    * number must match the one in deserialize. For example, if opLspConstraint = 5 is the only
    * optional field set, the output is oid, name, the five ints, tag (2, 1) with 5, then
    * adminStatus and operateStatus.
    */
   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.oid);
      enc.serializeOctetString(this.name);
      if (this.opUserLabel != null)
      {
         // setNextImplicit applies to the next value written, so it must come directly before the
         // serialize call it belongs to.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.opUserLabel);
      }
      enc.serializeInteger(BigInteger.valueOf(this.direction));
      enc.serializeInteger(BigInteger.valueOf(this.role));
      enc.serializeInteger(BigInteger.valueOf(this.type));
      enc.serializeInteger(BigInteger.valueOf(this.ingressNeId));
      enc.serializeInteger(BigInteger.valueOf(this.egressNeId));
      if (this.opLspConstraint != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf(this.opLspConstraint));
      }
      enc.serializeInteger(BigInteger.valueOf(this.adminStatus));
      enc.serializeInteger(BigInteger.valueOf(this.operateStatus));
      if (this.opOam != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         this.opOam.serialize(enc);
      }
      if (this.poOperMask != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
      }
      if (this.poRmuid != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeOctetString(this.poRmuid);
      }
      if (this.poaEndPort != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         this.poaEndPort.serialize(enc);
      }
      if (this.poaEndOutLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeOctetString(this.poaEndOutLabel);
      }
      if (this.poaEndRevInLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeOctetString(this.poaEndRevInLabel);
      }
      if (this.pozEndPort != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         this.pozEndPort.serialize(enc);
      }
      if (this.pozEndInLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         enc.serializeOctetString(this.pozEndInLabel);
      }
      if (this.pozEndRevOutLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 10));
         enc.serializeOctetString(this.pozEndRevOutLabel);
      }
      enc.finishedBy(seq_nr);
   }

   /**
    * Reads fields into this object in the same order that serialize writes them. For each optional
    * field, a false result from isNextOptional with that field's tag means the field is read under
    * that tag. Otherwise the field keeps whatever value it already had, which is null on a fresh
    * instance.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.oid = dec.deserializeOctetString();
      this.name = dec.deserializeOctetString();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.opUserLabel = dec.deserializeOctetString();
         }
      }
      BigInteger directionValue = dec.deserializeInteger();
      // A null integer from the Decoder leaves direction unchanged, so it stays -1 on a fresh
      // instance. intValue keeps only the low 32 bits of a wider value.
      if (null!= directionValue)
      {
         this.direction = directionValue.intValue();
      }
      BigInteger roleValue = dec.deserializeInteger();
      if (null!= roleValue)
      {
         this.role = roleValue.intValue();
      }
      BigInteger typeValue = dec.deserializeInteger();
      if (null!= typeValue)
      {
         this.type = typeValue.intValue();
      }
      BigInteger ingressValue = dec.deserializeInteger();
      if (null!= ingressValue)
      {
         this.ingressNeId = ingressValue.intValue();
      }
      BigInteger egressValue = dec.deserializeInteger();
      if (null!= egressValue)
      {
         this.egressNeId = egressValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         {
            // opLspConstraint is set to 0 before reading. If the tagged integer comes back null,
            // the field ends up 0 rather than null and so still counts as present.
            this.opLspConstraint = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger constraintValue = dec.deserializeInteger();
            if (null!= constraintValue)
            {
               this.opLspConstraint = constraintValue.intValue();
            }
         }
      }
      BigInteger adminValue = dec.deserializeInteger();
      if (null!= adminValue)
      {
         this.adminStatus = adminValue.intValue();
      }
      BigInteger operateValue = dec.deserializeInteger();
      if (null!= operateValue)
      {
         this.operateStatus = operateValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         {
            // The nested object is created first and then fills itself from the Decoder, after the
            // implicit tag has been set.
            this.opOam = new QAsnSncOam();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.opOam.deserialize(dec);
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
         {
            // As with opLspConstraint, a present tag with a null integer leaves poOperMask at 0.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null!= operMaskValue)
            {
               this.poOperMask = operMaskValue.intValue();
            }
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poRmuid = dec.deserializeOctetString();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
         {
            this.poaEndPort = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poaEndPort.deserialize(dec);
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poaEndOutLabel = dec.deserializeOctetString();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poaEndRevInLabel = dec.deserializeOctetString();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
      {
         {
            this.pozEndPort = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.pozEndPort.deserialize(dec);
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.pozEndInLabel = dec.deserializeOctetString();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
      {
         {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.pozEndRevOutLabel = dec.deserializeOctetString();
         }
      }
      // Closes the SEQUENCE with the number that deserializeSequence returned.
      dec.finishedBy(seq_nr);
   }

   /**
    * Writes the header line, then one line per field in the form name = value, followed by a comma
    * and indented indent + 2 spaces. It ends with indent spaces and '}', with no trailing newline.
    * For example, at indent 0 a fresh direction prints as two spaces then direction = -1,.
    */
   public void print(final PrintStream os, final int indent)
   {
      os.println("{ -- SEQUENCE --");
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("oid = ");
         os.print(FStruFormat.convertToString(this.oid));
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("name = ");
         os.print(FStruFormat.convertToString(this.name));
         os.println(',');
      }
      {
         // Each optional field uses the same null check as in serialize, so the printed fields
         // match the encoded ones.
         if (this.opUserLabel != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("opUserLabel = ");
               os.print(FStruFormat.convertToString(this.opUserLabel));
               os.println(',');
            }
         }
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("direction = ");
         os.print(this.direction);
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("role = ");
         os.print(this.role);
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("type = ");
         os.print(this.type);
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("ingressNeId = ");
         os.print(this.ingressNeId);
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("egressNeId = ");
         os.print(this.egressNeId);
         os.println(',');
      }
      {
         if (this.opLspConstraint != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("opLspConstraint = ");
               os.print(this.opLspConstraint.toString());
               os.println(',');
            }
         }
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("adminStatus = ");
         os.print(this.adminStatus);
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("operateStatus = ");
         os.print(this.operateStatus);
         os.println(',');
      }
      {
         if (this.opOam != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("opOam = ");
               // The nested value is printed at indent + 2, so its fields sit two spaces deeper
               // and its closing brace lines up with this field's label.
               this.opOam.print(os, indent + 2);
               os.println(',');
            }
         }
      }
      {
         if (this.poOperMask != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("poOperMask = ");
               os.print(this.poOperMask.toString());
               os.println(',');
            }
         }
      }
      {
         if (this.poRmuid != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("poRmuid = ");
               os.print(FStruFormat.convertToString(this.poRmuid));
               os.println(',');
            }
         }
      }
      {
         if (this.poaEndPort != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("poaEndPort = ");
               this.poaEndPort.print(os, indent + 2);
               os.println(',');
            }
         }
      }
      {
         if (this.poaEndOutLabel != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("poaEndOutLabel = ");
               os.print(FStruFormat.convertToString(this.poaEndOutLabel));
               os.println(',');
            }
         }
      }
      {
         if (this.poaEndRevInLabel != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("poaEndRevInLabel = ");
               os.print(FStruFormat.convertToString(this.poaEndRevInLabel));
               os.println(',');
            }
         }
      }
      {
         if (this.pozEndPort != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("pozEndPort = ");
               this.pozEndPort.print(os, indent + 2);
               os.println(',');
            }
         }
      }
      {
         if (this.pozEndInLabel != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("pozEndInLabel = ");
               os.print(FStruFormat.convertToString(this.pozEndInLabel));
               os.println(',');
            }
         }
      }
      {
         if (this.pozEndRevOutLabel != null)
         {
            {
               for (int ii = 0; ii < indent + 2; ii++)
               {
                  os.print(' ');
               }
            }
            {
               os.print("pozEndRevOutLabel = ");
               os.print(FStruFormat.convertToString(this.pozEndRevOutLabel));
               // Only this last field ends its line without a comma.
               os.println();
            }
         }
      }
      {
         // The closing brace uses the caller's indent, not indent + 2.
         for (int ii = 0; ii < indent; ii++)
         {
            os.print(' ');
         }
      }
      os.print('}');
   }

   public void print(final PrintStream os)
   {
      this.print(os, 0);
   }

   /**
    * Renders print output into memory. Closing the PrintStream flushes it, and toString then
    * decodes the bytes with the platform default charset.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
