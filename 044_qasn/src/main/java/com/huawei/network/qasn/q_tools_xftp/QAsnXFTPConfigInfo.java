/*
 * Carries one configuration record: two ints, four byte-array fields, a port and an optional
 * iLocation. serialize writes the record as a SEQUENCE in a fixed field order, and deserialize
 * must read back in exactly that order, because each decoder call consumes the next element.
 * iLocation is written only when non-null, under an implicit tag. On decode it is read only when
 * the isNextOptional check on that same tag allows it. print lists every field and leaves out
 * iLocation when it is null.
 */
package com.huawei.network.qasn.q_tools_xftp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnXFTPConfigInfo implements FStruct
{
    /**
     * The int fields default to -1 and keep that value after decoding if the decoder returns null
     * for them.
     */
    public int ixFtptype = -1;

    public int iState = -1;

    /**
     * The byte-array fields start null. The copy constructor reads the lengths of arg's four
     * arrays, so it expects all four to be non-null.
     */
    public byte[] strUserName;

    public byte[] strPassword;

    public byte[] strPath;

    public byte[] strIPAdress;

    public int iPort = -1;

    /**
     * Null means the optional field is absent: serialize writes nothing for it and print skips its
     * line.
     */
    public Integer iLocation = null;

    public QAsnXFTPConfigInfo()
    {
    }

    public QAsnXFTPConfigInfo(QAsnXFTPConfigInfo arg)
    {
        this.ixFtptype = arg.ixFtptype;
        this.iState = arg.iState;
        // Each array is newly allocated and filled with arraycopy, so later changes to arg's bytes
        // do not show in this copy.
        this.strUserName = new byte [arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, this.strUserName, 0, arg.strUserName.length);
        this.strPassword = new byte [arg.strPassword.length];
        System.arraycopy(arg.strPassword, 0, this.strPassword, 0, arg.strPassword.length);
        this.strPath = new byte [arg.strPath.length];
        System.arraycopy(arg.strPath, 0, this.strPath, 0, arg.strPath.length);
        this.strIPAdress = new byte [arg.strIPAdress.length];
        System.arraycopy(arg.strIPAdress, 0, this.strIPAdress, 0, arg.strIPAdress.length);
        this.iPort = arg.iPort;

        // A null iLocation in arg stays null here, keeping the optional field absent in the copy.
        if (arg.iLocation != null) { this.iLocation = arg.iLocation; }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // This order defines the encoded layout and is mirrored step for step in deserialize.
        // Changing it on one side only shifts every later field onto the wrong element.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(ixFtptype));
        enc.serializeInteger(BigInteger.valueOf(iState));
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strPassword);
        enc.serializeOctetString(strPath);
        enc.serializeOctetString(strIPAdress);
        enc.serializeInteger(BigInteger.valueOf(iPort));

        // optional iLocation carries the implicit tag [0]
        if (iLocation != null)
        {
            // The implicit tag is set immediately before the integer it applies to. deserialize
            // passes the same buildTag(2, 0) value to both isNextOptional and setNextImplicit.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iLocation.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) { ixFtptype = bi.intValue(); }
        BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) { iState = bi1.intValue(); }
        strUserName = dec.deserializeOctetString();
        strPassword = dec.deserializeOctetString();
        strPath = dec.deserializeOctetString();
        strIPAdress = dec.deserializeOctetString();
        BigInteger bi2 = dec.deserializeInteger();
         if (null != bi2) { iPort = bi2.intValue(); }

        // The optional tail is read only when this check on the same tag lets it through.
        // Otherwise iLocation keeps its current value, which is null on a fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Presets 0 so iLocation becomes non-null, and so is printed and re-encoded, even if
            // the decoder then returns a null integer.
            iLocation = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi3 = dec.deserializeInteger();
         if (null != bi3) { iLocation = bi3.intValue(); }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("ixFtptype = ");
        os.print(ixFtptype);
        // Every line before iLocation ends with a comma, including iPort's, whether or not
        // iLocation follows.
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("iState = ");
        os.print(iState);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("strUserName = ");
        os.print(FStruFormat.convertToString(strUserName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("strPassword = ");
        os.print(FStruFormat.convertToString(strPassword));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("strPath = ");
        os.print(FStruFormat.convertToString(strPath));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("strIPAdress = ");
        os.print(FStruFormat.convertToString(strIPAdress));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
        os.print("iPort = ");
        os.print(iPort);
        os.println(',');

        // At indent 0 with iLocation = 4 the last field line is "  iLocation = 4" with no comma.
        // With iLocation null the block closes right after the iPort line.
        if (null != iLocation)
        {
            for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
            os.print("iLocation = ");
            os.print(iLocation.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
