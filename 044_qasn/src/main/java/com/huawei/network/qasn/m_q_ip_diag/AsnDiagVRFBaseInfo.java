/*
 * Holds four required fields, an integer identifier and three byte strings, and turns them into an
 * encoded sequence, back again, or indented text. serialize and deserialize handle the fields in
 * one fixed order with no tags or optional parts, so the two methods must change together. The
 * byte strings reach the text form through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagVRFBaseInfo implements FStruct {

    public BigInteger iDevID;
    public byte[] strDevName;
    public byte[] strDevIPAddress;
    public byte[] strVrfName;

    public AsnDiagVRFBaseInfo() {
    }

    /**
     * Deep copy of the byte arrays: each gets a new array filled from the source, so later changes
     * to one object's bytes do not reach the other, while iDevID is shared as an immutable
     * BigInteger. Each source array's length is read, so all three must be non-null.
     */
    public AsnDiagVRFBaseInfo(AsnDiagVRFBaseInfo srcAsnDiagVRFBaseInfo) {
      this.iDevID = srcAsnDiagVRFBaseInfo.iDevID;
      this.strDevName = new byte[srcAsnDiagVRFBaseInfo.strDevName.length];
      System.arraycopy(srcAsnDiagVRFBaseInfo.strDevName, 0, this.strDevName, 0, srcAsnDiagVRFBaseInfo.strDevName.length);
      this.strDevIPAddress = new byte[srcAsnDiagVRFBaseInfo.strDevIPAddress.length];
      System.arraycopy(srcAsnDiagVRFBaseInfo.strDevIPAddress, 0, this.strDevIPAddress, 0, srcAsnDiagVRFBaseInfo.strDevIPAddress.length);
      this.strVrfName = new byte[srcAsnDiagVRFBaseInfo.strVrfName.length];
      System.arraycopy(srcAsnDiagVRFBaseInfo.strVrfName, 0, this.strVrfName, 0, srcAsnDiagVRFBaseInfo.strVrfName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in declaration order between opening and closing the sequence
        // identified by seq_nr.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strDevIPAddress);
        enc.serializeOctetString(strVrfName);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // Each call consumes the next element, so this order must match serialize exactly; nothing
        // here is optional.
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        strDevName = dec.deserializeOctetString();
        strDevIPAddress = dec.deserializeOctetString();
        strVrfName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);

    }

    /**
     * Prints all four fields, each on its own line after indent + 2 spaces, with commas after the
     * first three and a bare line break after the last, then the brace at indent with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("strDevName = ");
        // Byte strings are printed through convertToString, not as raw bytes.
        os.print(FStruFormat.convertToString(this.strDevName));
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("strDevIPAddress = ");
        os.print(FStruFormat.convertToString(this.strDevIPAddress));
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("strVrfName = ");
        os.print(FStruFormat.convertToString(this.strVrfName));
        os.println();
        for (int i = 0; i < indent; ++i) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
