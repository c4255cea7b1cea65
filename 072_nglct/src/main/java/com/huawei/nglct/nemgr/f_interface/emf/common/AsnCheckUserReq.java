/*
 * Carries a user name, password and address as raw byte arrays, plus an optional list of
 * parameters, in one ASN.1-style SEQUENCE. The three octet strings are always encoded in a fixed
 * order. The list is written with an implicit [0] tag only when it is non-null, and it is read
 * back only when the decoder finds it. print writes each byte array through a formatting stream
 * and shows the list only when present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 
 *        AsnCheckUserReq   ::= SEQUENCE
 *        {
 *           userName       OCTETSTRING,
 *           userPwd        OCTETSTRING,
 *           userIP         OCTETSTRING,
 *           lstNameValueReserve   [0] AsnCheckUserReqSeqOf OPTIONAL,
 *        }    
 * 
 */
@Deprecated
public class AsnCheckUserReq implements FStruct
{
    public byte[] userName;
    public byte[] userPwd;
    public byte[] userIP;
    public AsnCheckUserReqSeqOf lstNameValueReserve;

    /**
     * The byte arrays stay null here. A null lstNameValueReserve means the optional element is
     * absent.
     */
    public AsnCheckUserReq()
    {
        lstNameValueReserve = null;
    }

    /**
     * Each byte array is copied into a new array, so changing bytes in the copy leaves arg
     * untouched. All three arrays in arg must be non-null, since their lengths are read.
     */
    public AsnCheckUserReq(AsnCheckUserReq arg)
    {
        userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
        userPwd = new byte[arg.userPwd.length];
        System.arraycopy(arg.userPwd, 0, userPwd, 0, arg.userPwd.length);
        userIP = new byte[arg.userIP.length];
        System.arraycopy(arg.userIP, 0, userIP, 0, arg.userIP.length);
        // A null list is kept null, so an absent optional stays absent in the copy. Otherwise the
        // list is rebuilt through its copy constructor.
        lstNameValueReserve = arg.lstNameValueReserve == null ? null : new AsnCheckUserReqSeqOf(arg.lstNameValueReserve);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(userName);
        enc.serializeOctetString(userPwd);
        enc.serializeOctetString(userIP);
        // Only a non-null list is written. The implicit tag is set just before serializing so that
        // it applies to the list's encoding; the 0 matches [0] in the type comment.
        if (lstNameValueReserve != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            lstNameValueReserve.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userName = dec.deserializeOctetString();
        userPwd = dec.deserializeOctetString();
        userIP = dec.deserializeOctetString();
        // The list is created only when the decoder does not report the [0] element as absent.
        // Otherwise the field keeps its current value, which is null for a freshly built instance.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            lstNameValueReserve = new AsnCheckUserReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            lstNameValueReserve.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckUserReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userName = ");
        // An IOException from the formatting stream is caught and replaced by a placeholder, so
        // the remaining fields still print.
        try
        {
            new FormatedOutputStream(os).write(userName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userPwd = ");
        try
        {
            new FormatedOutputStream(os).write(userPwd);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userIP = ");
        try
        {
            new FormatedOutputStream(os).write(userIP);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // When the list is absent, the output still ends with the comma printed after userIP,
        // followed by a newline and the closing brace.
        if (lstNameValueReserve != null)
        {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstNameValueReserve = ");
            lstNameValueReserve.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
