/*
 * Holds one record made of a link key, a connection name stored as raw bytes and three integer
 * attributes, and converts it to and from the encoder's SEQUENCE form. serialize writes the fields
 * in a fixed order and deserialize reads them back in that same order, so the two methods have to
 * change together. print renders the same fields as indented text, and toString captures that text
 * as a String.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmCCActivationAtt implements FStruct {

    // MEMBERS
    public QAsnUniResID oLinkKey;               // link名称
    /**
     * Remains null after the no-argument constructor until deserialize or a caller sets it; the
     * copy constructor needs it to be non-null in its source.
     */
    public byte[] strConnectionName;            // connection名称
    public int iConnectionDir;                  // connection方向
    public int iSegEndAtt;                      // 连接段断点

    public int iActivateFlag;                   // 是否已经被接

    // MEMBERS

    // CONSTRUCTOR
    public QAsnAtmCCActivationAtt() {

        oLinkKey = new QAsnUniResID();

        // -1 marks an integer that has not been set; deserialize keeps this value when the decoder
        // returns null for that integer.
        iConnectionDir = -1;
        iSegEndAtt = -1;
        iActivateFlag = -1;
    }

    public QAsnAtmCCActivationAtt(QAsnAtmCCActivationAtt arg) {


        oLinkKey = new QAsnUniResID(arg.oLinkKey);

        // Throws NullPointerException if arg.strConnectionName is null; otherwise the bytes are
        // copied into a new array of the same length.
        strConnectionName = new byte[arg.strConnectionName.length];
        System.arraycopy(arg.strConnectionName, 0, this.strConnectionName, 0, arg.strConnectionName.length);

        iConnectionDir = arg.iConnectionDir;
        iSegEndAtt = arg.iSegEndAtt;

        iActivateFlag = arg.iActivateFlag;

    }

    // CONSTRUCTOR

    // FStruct methods

    public void serialize(final Encoder enc) throws FStruException {

        // The returned number identifies this open sequence and is passed to finishedBy after the
        // last field so the encoder can close it.
        int seq_nr = enc.serializeSequence();

        oLinkKey.serialize(enc);

        enc.serializeOctetString(strConnectionName);

        enc.serializeInteger(BigInteger.valueOf(iConnectionDir));
        enc.serializeInteger(BigInteger.valueOf(iSegEndAtt));
        enc.serializeInteger(BigInteger.valueOf(iActivateFlag));

        enc.finishedBy(seq_nr);

    } // end serialize


    public void deserialize(final Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        oLinkKey.deserialize(dec);

        strConnectionName = dec.deserializeOctetString();

        // A null result leaves the field at its previous value; intValue keeps only the low 32
        // bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iConnectionDir = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iSegEndAtt = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            iActivateFlag = bi2.intValue();
        }

        dec.finishedBy(seq_nr);

    } // end deserialize


    /**
     * Prints a header line, then one line per field indented by indent + 2 spaces, with a trailing
     * comma on every line but the last. The closing brace follows after indent spaces with no
     * newline, so an enclosing list can add its own separator.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oLinkKey = ");
        oLinkKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strConnectionName = ");
        os.print(FStruFormat.convertToString(strConnectionName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iConnectionDir = ");
        os.print(iConnectionDir);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iSegEndAtt = ");
        os.print(iSegEndAtt);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iActivateFlag = ");
        os.print(iActivateFlag);
        os.println();

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print output at indent 0 into memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // FStruct methods

} // end class QAsnAtmCCActivationAtt
