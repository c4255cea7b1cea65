package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The value is encoded as a plain ENUMERATED int. The constants 0 to 2 are the names given to it,
 * but any int is stored and encoded unchecked.
 */
public class AsnEmlQosUnknownEnum implements FStruct {
  public static final int KNOWN = 0;
  public static final int UNKNOWN = 1;
  public static final int USERDEFINE = 2;

  public int value;

      /**
       ** Print contents of the FStruct object in human readable
       ** from on the specified outputstream.
       **/

    public void print(PrintStream os, int indent) {
      os.print(value);
    }

    public void print(PrintStream os) {
      print(os, 0);
    }

      /**
       ** Convert the FStruct object to a human readable string.
       */

   public String toString() {
     java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();
     return baos.toString();
   }

      /**
       ** Create a new instance of AsnEmlQosUnknownEnum.
       */

    public AsnEmlQosUnknownEnum(int arg) {
      value = arg;
    }

    /**
     * Leaves value at 0, which is KNOWN.
     */
    public AsnEmlQosUnknownEnum() {
    }

    /**
     ** Create and copy the contents of another instance of
     ** AsnEmlQosUnknownEnum.
     */

    public AsnEmlQosUnknownEnum(AsnEmlQosUnknownEnum arg) {
      value = arg.value;
    }

      /**
       ******************************************************
       ** Methods for encoding and decoding AsnEmlQosUnknownEnum.
       ******************************************************
       */

      /**
       ** Method to encode the AsnEmlQosUnknownEnum object.
       */

      public void serialize(Encoder enc) throws FStruException {
        // Only the int is written, with no SEQUENCE wrapper around it.
        enc.serializeEnumeration(value);
      }

      /**
       ** Method to dencode the AsnEmlQosUnknownEnum object.
       */

      public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
      }
}
