/*
 * Carries IS-IS authentication settings (three required BigInteger codes and a password) plus four
 * optional fields, and converts them to and from a tagged sequence through Encoder and Decoder.
 * serialize writes the four required fields without tags, then each non-null optional after an
 * implicit tag indexed 0 to 3 in declaration order. deserialize must follow that exact order,
 * testing each tag to decide whether to read the matching optional. print renders the same fields
 * as indented text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnISISProcessAuthentication implements FStruct
{
    /**
     * The three required codes are written as-is by serialize and dereferenced by print, so they
     * must be non-null before either is called.
     */
    public BigInteger authenticationType; //认证类型
    public BigInteger encryptionMode; //加密模式
    public BigInteger encryptionType; //加密类型
    /**
     * Required: serialize always writes it, and the copy constructor reads its length with no null
     * check.
     */
    public byte[] password; //密码
    /**
     * Optional key id, written under tag index 0 only when non-null.
     */
    public byte[] poKeyID = null;

    public BigInteger poOperMask = null; //操作掩码

    public BigInteger poAuthenticationMode = null; //认证模式

    //扩展属性
    public QAsnNVSList poExAttrList = null;

    public QAsnISISProcessAuthentication()
    {
    }

    /**
     * Both byte arrays are copied into fresh arrays so the copy can be changed without touching
     * the source. The BigInteger fields are shared by reference, which is harmless because
     * BigInteger is immutable.
     */
    public QAsnISISProcessAuthentication(QAsnISISProcessAuthentication pVar)
    {
        this.authenticationType = pVar.authenticationType;
        this.encryptionMode = pVar.encryptionMode;
        this.encryptionType = pVar.encryptionType;
        this.password = new byte[pVar.password.length];
        System.arraycopy(pVar.password,0,this.password,0,pVar.password.length);

        if (pVar.poKeyID != null)
        {
            this.poKeyID = new byte[pVar.poKeyID.length];
            System.arraycopy(pVar.poKeyID,0,this.poKeyID,0,pVar.poKeyID.length);
        }

        if (pVar.poOperMask != null)
        {
        this.poOperMask = pVar.poOperMask;
        }

        if (pVar.poAuthenticationMode != null)
        {
        this.poAuthenticationMode = pVar.poAuthenticationMode;
        }

        if (pVar.poExAttrList != null)
        {
        this.poExAttrList = new QAsnNVSList(pVar.poExAttrList);
        }
    }

    public void serialize(Encoder inEncoder) throws FStruException
    {
        // The returned number marks the open sequence and is handed to finishedBy once all fields
        // are written.
        int a_seq_nr = inEncoder.serializeSequence();
        inEncoder.serializeInteger(this.authenticationType);
        inEncoder.serializeInteger(this.encryptionMode);
        inEncoder.serializeInteger(this.encryptionType);
        inEncoder.serializeOctetString(this.password);

        // Each optional gets its own tag index (0 key id, 1 mask, 2 mode, 3 list), and deserialize
        // checks the same indexes in the same order. Changing an index on one side alone makes the
        // other side miss or misread the field.
        if (poKeyID != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag(
                (byte)0x2,(byte)0x0));

            inEncoder.serializeOctetString(poKeyID);
        }

        if (poOperMask != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag(
                (byte)0x2,(byte)0x1));

            inEncoder.serializeInteger(poOperMask);
        }

        if (poAuthenticationMode != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag(
                (byte)0x2,(byte)0x2));

            inEncoder.serializeInteger(poAuthenticationMode);
        }

        //扩展属性
        if (poExAttrList != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x3));
            poExAttrList.serialize(inEncoder);
        }

        inEncoder.finishedBy(a_seq_nr);
    }

    /**
     * BigInteger values are stored straight from the decoder, so a null result stays null here,
     * unlike the int fields of the other structures, which keep their defaults.
     */
    public void deserialize(Decoder inDecoder) throws FStruException
    {
        int a_seq_nr = inDecoder.deserializeSequence();
        this.authenticationType = inDecoder.deserializeInteger();
        this.encryptionMode = inDecoder.deserializeInteger();
        this.encryptionType = inDecoder.deserializeInteger();
        this.password = inDecoder.deserializeOctetString();

        // The optional is read only when isNextOptional returns false for its tag; otherwise the
        // field keeps its current value, null on a fresh object but possibly stale on a reused
        // one.
        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x0)))
        {
            inDecoder.setNextImplicit(Decoder.buildTag(
                (byte)0x2,(byte)0x0));

            this.poKeyID = inDecoder.deserializeOctetString();
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x1)))
        {
            inDecoder.setNextImplicit(Decoder.buildTag(
                (byte)0x2,(byte)0x1));

            this.poOperMask = inDecoder.deserializeInteger();
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x2)))
        {
            inDecoder.setNextImplicit(Decoder.buildTag(
                (byte)0x2,(byte)0x2));

            this.poAuthenticationMode = inDecoder.deserializeInteger();
        }

        //扩展属性
        if (!inDecoder.isNextOptional(Decoder.buildTag(
            (byte)0x2,(byte)0x3)))
        {
            // A fresh list is made each time the tag is present, so data from an earlier decode is
            // not merged in.
            this.poExAttrList = new QAsnNVSList();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x3));
            this.poExAttrList.deserialize(inDecoder);
        }

        inDecoder.finishedBy(a_seq_nr);
    }

    /**
     * Layout follows the other structures: field lines at indentation + 2 spaces, closing brace at
     * indentation with no trailing newline. With indentation 2, fields start after 4 spaces and
     * the brace after 2.
     */
    public void print(java.io.PrintStream os,
        int indentation)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("authenticationType = ");
        os.print(this.authenticationType.toString());
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("encryptionMode = ");
        os.print(this.encryptionMode.toString());
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("encryptionType = ");
        os.print(this.encryptionType.toString());
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("password = ");
        // FStruFormat.convertToString turns the raw bytes into printable text.
        os.print(FStruFormat.convertToString(this.password));
        os.println(',');

        if (this.poKeyID != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poKeyID = ");
            os.print(FStruFormat.convertToString(this.poKeyID));
            os.println(',');
        }

        if (this.poOperMask != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poAuthenticationMode != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poAuthenticationMode = ");
            os.print(this.poAuthenticationMode.toString());
            os.println(',');
        }

        //扩展属性
        if (this.poExAttrList != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indentation + 2);
            // The last optional ends with a bare newline, while every earlier field ends with a
            // comma.
            os.println();
        }

        for (int ii = 0;ii < indentation;++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }

    public String toString()
    {
        // The text is built in memory; close flushes the PrintStream before baos.toString decodes
        // it with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
