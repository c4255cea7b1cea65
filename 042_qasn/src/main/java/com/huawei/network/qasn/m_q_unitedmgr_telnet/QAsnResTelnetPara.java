/*
 * Encodes and decodes a set of remote-login parameters as one SEQUENCE, writing iDevID first under
 * an implicit tag and only when non-null, then thirteen mandatory fields in a fixed order.
 * deserialize must read the fields in exactly the order serialize writes them, since each decode
 * call consumes the next element; reordering one side without the other misreads every later
 * field. Integers are held as BigInteger and text-like values as raw byte arrays encoded as octet
 * strings. print writes one line per field, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class QAsnResTelnetPara implements FStruct
{
    /**
     * Explicitly null, which is how serialize and print tell that this optional field is absent.
     */
    public BigInteger iDevID = null;
    /**
     * The remaining fields have no initializer and are null on a new instance; serialize passes
     * each of them to the encoder unconditionally, with no null check.
     */
    public BigInteger iProctocolType;
    public byte[] strUsePrivateKey;
    public byte[] strUsePrivateKeyPwd;
    public BigInteger iAuthMode;
    public byte[] strLoginUser;
    public byte[] strLoginPwd;
    public BigInteger iProtocolVersion;
    public BigInteger iIsEnable;
    public BigInteger iPrivilegeLevel;
    public byte[] strPrivilegePwd;
    public BigInteger iLoginTimeout;
    public BigInteger iResponseTimeout;
    public BigInteger iPort;

    public QAsnResTelnetPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnResTelnetPara(QAsnResTelnetPara arg)
    {
        // BigInteger is immutable, so the integer fields share references with arg while each byte
        // array below gets its own copy.
        iDevID = arg.iDevID;
        iProctocolType = arg.iProctocolType;
        // Each array is allocated at arg's length before System.arraycopy fills it, so later
        // writes into arg's arrays do not reach this copy.
        strUsePrivateKey = new byte[arg.strUsePrivateKey.length];
        System.arraycopy(arg.strUsePrivateKey, 0, strUsePrivateKey, 0, arg.strUsePrivateKey.length);
        strUsePrivateKeyPwd = new byte[arg.strUsePrivateKeyPwd.length];
        System.arraycopy(arg.strUsePrivateKeyPwd, 0, strUsePrivateKeyPwd, 0, arg.strUsePrivateKeyPwd.length);
        iAuthMode = arg.iAuthMode;
        strLoginUser = new byte[arg.strLoginUser.length];
        System.arraycopy(arg.strLoginUser, 0, strLoginUser, 0, arg.strLoginUser.length);
        strLoginPwd = new byte[arg.strLoginPwd.length];
        System.arraycopy(arg.strLoginPwd, 0, strLoginPwd, 0, arg.strLoginPwd.length);
        iProtocolVersion = arg.iProtocolVersion;
        iIsEnable = arg.iIsEnable;
        iPrivilegeLevel = arg.iPrivilegeLevel;
        strPrivilegePwd = new byte[arg.strPrivilegePwd.length];
        System.arraycopy(arg.strPrivilegePwd, 0, strPrivilegePwd, 0, arg.strPrivilegePwd.length);
        iLoginTimeout = arg.iLoginTimeout;
        iResponseTimeout = arg.iResponseTimeout;
        iPort = arg.iPort;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (iDevID != null)
        {
            // serialize and deserialize both build this tag from (2, 1); they must stay equal for
            // iDevID to round-trip.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iDevID);
        }
        // From here every field is written with no presence test, in the same order deserialize
        // reads them.
        enc.serializeInteger(iProctocolType);
        enc.serializeOctetString(strUsePrivateKey);
        enc.serializeOctetString(strUsePrivateKeyPwd);
        enc.serializeInteger(iAuthMode);
        enc.serializeOctetString(strLoginUser);
        enc.serializeOctetString(strLoginPwd);
        enc.serializeInteger(iProtocolVersion);
        enc.serializeInteger(iIsEnable);
        enc.serializeInteger(iPrivilegeLevel);
        enc.serializeOctetString(strPrivilegePwd);
        enc.serializeInteger(iLoginTimeout);
        enc.serializeInteger(iResponseTimeout);
        enc.serializeInteger(iPort);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional returns true for this tag, iDevID is not read and keeps its previous
        // value, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // deserializeInteger returns a BigInteger to match the field type, unlike the
            // deserializeIntegerAsInt calls used for int fields.
            iDevID = dec.deserializeInteger();
        }
        // The mandatory fields are read without checks, each assignment replacing the previous
        // value, in the exact order serialize wrote them.
        iProctocolType = dec.deserializeInteger();
        strUsePrivateKey = dec.deserializeOctetString();
        strUsePrivateKeyPwd = dec.deserializeOctetString();
        iAuthMode = dec.deserializeInteger();
        strLoginUser = dec.deserializeOctetString();
        strLoginPwd = dec.deserializeOctetString();
        iProtocolVersion = dec.deserializeInteger();
        iIsEnable = dec.deserializeInteger();
        iPrivilegeLevel = dec.deserializeInteger();
        strPrivilegePwd = dec.deserializeOctetString();
        iLoginTimeout = dec.deserializeInteger();
        iResponseTimeout = dec.deserializeInteger();
        iPort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted stays true only while nothing has been printed, so a comma appears before
        // iProctocolType only when iDevID was printed.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        if (iDevID != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iDevID = ");
            os.print(iDevID);
        }
        // Example at indent 0: with iDevID null the header line is followed directly by '
        // iProctocolType = ...'; with iDevID 7 the line '  iDevID = 7,' comes first.
        if (!nonePrinted)
        {
            os.println(',');
        }
        // Every mandatory field clears the flag the same way, so each field after it is preceded
        // by a comma.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProctocolType = ");
        os.print(iProctocolType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strUsePrivateKey = ");
        // Byte-array fields go through FStruFormat.convertToString, because print on a byte[]
        // would show only the array's type and identity hash.
        os.print(FStruFormat.convertToString(strUsePrivateKey));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strUsePrivateKeyPwd = ");
        os.print(FStruFormat.convertToString(strUsePrivateKeyPwd));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iAuthMode = ");
        os.print(iAuthMode);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strLoginUser = ");
        os.print(FStruFormat.convertToString(strLoginUser));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strLoginPwd = ");
        os.print(FStruFormat.convertToString(strLoginPwd));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProtocolVersion = ");
        os.print(iProtocolVersion);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iIsEnable = ");
        os.print(iIsEnable);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPrivilegeLevel = ");
        os.print(iPrivilegeLevel);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strPrivilegePwd = ");
        os.print(FStruFormat.convertToString(strPrivilegePwd));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iLoginTimeout = ");
        os.print(iLoginTimeout);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResponseTimeout = ");
        os.print(iResponseTimeout);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPort = ");
        os.print(iPort);
        // After the last field a newline, not a comma, ends the line, and the closing brace is
        // indented by the caller's indent.
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * The dump goes to an in-memory stream; closing the PrintStream flushes it before the bytes
     * are turned into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
