/*
 * Holds eight integer tunnel attributes and converts them to and from the framework's encoded
 * form, with an indented text dump for logging. serialize and deserialize walk the fields in one
 * fixed order inside a single sequence frame, so both methods and any peer must agree on that
 * order. Every field starts at -1, and -1 is written out like any other value.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelIgpAttr implements FStruct {

     /**
      * The fields are plain public ints with no range checks. deserialize keeps only the low 32
      * bits of a decoded value because it uses BigInteger.intValue, so 2^32 + 5 would become 5.
      */
     public int iShortcutType;
     public int iAdvertiseEnable;
     public int iAdvertiseHoldTime;
     public int iPathType;
     public int iIgpMetricTypeEnum;
     public int iIgpMetricType;
     public int iIgpMetricValue;
     public int iOperMask;

     /**
      * With every field at -1, a fresh object serializes as eight -1 values, and any field the
      * decoder leaves out stays -1.
      */
     public QAsnSdnTunnelIgpAttr(){
       iShortcutType = -1;
       iAdvertiseEnable = -1;
       iAdvertiseHoldTime = -1;
       iPathType = -1;
       iIgpMetricTypeEnum = -1;
       iIgpMetricType = -1;
       iIgpMetricValue = -1;
       iOperMask = -1;
     }

     /**
      * Copies each field by value, so the copy shares nothing with arg. A null arg throws
      * NullPointerException on the first read.
      */
     public QAsnSdnTunnelIgpAttr(QAsnSdnTunnelIgpAttr arg) {
      iShortcutType = arg.iShortcutType;
      iAdvertiseEnable = arg.iAdvertiseEnable;
      iAdvertiseHoldTime = arg.iAdvertiseHoldTime;
      iPathType = arg.iPathType;
      iIgpMetricTypeEnum = arg.iIgpMetricTypeEnum;
      iIgpMetricType = arg.iIgpMetricType;
      iIgpMetricValue = arg.iIgpMetricValue;
      iOperMask = arg.iOperMask;
     }

     public void serialize(Encoder enc) throws FStruException {
       // The number returned on opening the sequence goes back to finishedBy so the encoder can
       // close this frame. The writes between them must keep the order that deserialize reads.
       int seq_nr = enc.serializeSequence();
       enc.serializeInteger(BigInteger.valueOf(iShortcutType));
       enc.serializeInteger(BigInteger.valueOf(iAdvertiseEnable));
       enc.serializeInteger(BigInteger.valueOf(iAdvertiseHoldTime));
       enc.serializeInteger(BigInteger.valueOf(iPathType));
       enc.serializeInteger(BigInteger.valueOf(iIgpMetricTypeEnum));
       enc.serializeInteger(BigInteger.valueOf(iIgpMetricType));
       enc.serializeInteger(BigInteger.valueOf(iIgpMetricValue));
       enc.serializeInteger(BigInteger.valueOf(iOperMask));
       enc.finishedBy(seq_nr);
     }

     public void deserialize(Decoder dec) throws FStruException {
       int seq_nr = dec.deserializeSequence();
       BigInteger bi;
       bi = dec.deserializeInteger();
       // A null integer from the decoder leaves the field untouched, so it keeps -1 or whatever it
       // held before. The same guard repeats for every field below.
       if (null != bi) {
        iShortcutType = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iAdvertiseEnable = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iAdvertiseHoldTime = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iPathType = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iIgpMetricTypeEnum = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iIgpMetricType = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iIgpMetricValue = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iOperMask = bi.intValue();
       }
       dec.finishedBy(seq_nr);
     }

     /**
      * Writes the header, then one field per line indented by indent + 2 spaces, then '}' at
      * indent with no trailing newline. With indent 0, field lines start with two spaces and '}'
      * sits in column 0.
      */
     public void print(PrintStream   os, int indent) {
       os.println("{ -- SEQUENCE --");
       // print iShortcutType
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iShortcutType = ");
         os.print(iShortcutType);
         os.println(',');
       }
       // print iAdvertiseEnable
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iAdvertiseEnable = ");
         os.print(iAdvertiseEnable);
         os.println(',');
       }
       // print iAdvertiseHoldTime
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iAdvertiseHoldTime = ");
         os.print(iAdvertiseHoldTime);
         os.println(',');
       }
       // print iPathType
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iPathType = ");
         os.print(iPathType);
         os.println(',');
       }
       // print iIgpMetricTypeEnum
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iIgpMetricTypeEnum = ");
         os.print(iIgpMetricTypeEnum);
         os.println(',');
       }
       // print iIgpMetricType
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iIgpMetricType = ");
         os.print(iIgpMetricType);
         os.println(',');
       }
       // print iIgpMetricValue
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iIgpMetricValue = ");
         os.print(iIgpMetricValue);
         os.println(',');
       }
       // print iOperMask
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iOperMask = ");
         os.print(iOperMask);
         // The last field ends with a bare newline instead of a comma, so the closing brace
         // follows the list directly.
         os.println();
       }
       for(int ii = 0; ii < indent; ii++) {
         os.print(' ');
       }
       os.print('}');
     }

     public void print(PrintStream os) {
       print(os, 0);
     }

     /**
      * Captures print at indent 0 in a byte buffer and decodes it with the platform default
      * charset. Closing the stream flushes it before the buffer is read.
      */
     public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
     }
}
