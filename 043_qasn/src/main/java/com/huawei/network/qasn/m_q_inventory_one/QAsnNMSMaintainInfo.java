/*
 * Encodes and decodes one record as an fstru SEQUENCE, and prints it as indented text. keyIdx, iID
 * and szName are always written. szDept, szPhoneno, szEmail, szReserve1 and exAttrList are written
 * only when non-null, each under its own implicit tag from (2,0) to (2,4), and deserialize probes
 * for those tags in the same order to decide which are present. The copy constructor copies the
 * byte arrays and the nested list, so the copy can be changed on its own.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * qasn SEQUENCE
 *
 */
public class QAsnNMSMaintainInfo implements FStruct
{
    /**
     * Both ints start at -1 and keep their current value when the decoder yields null for them.
     */
    public int keyIdx = -1; 				/* 关键字           */
    public int iID = -1;					/* 关键字           */
    /**
     * Mandatory: serialize writes it unconditionally, and the copy constructor reads its length,
     * so it must be non-null before copying.
     */
    public byte[] szName;				/* 人员姓名         */
    /**
     * null marks absence for this and the following optional members; serialize omits them and
     * print skips their lines.
     */
    public byte[] szDept = null;				/* 人员部门         */
    public byte[] szPhoneno = null;			/* 人员电话         */
    public byte[] szEmail = null;				/* 人员信箱         */
    public byte[] szReserve1 = null; 			/* 备注             */
    public QAsnNVSList exAttrList = null;	/*< 扩展属性列表 */


    public QAsnNMSMaintainInfo()
    {
    }

    /**
     * other and other.szName must be non-null; the optional members are copied only when present,
     * so absences carry over.
     */
    public QAsnNMSMaintainInfo(QAsnNMSMaintainInfo other)
    {
        this.keyIdx = other.keyIdx;
        this.iID = other.iID;
        this.szName = new byte[other.szName.length];
        // New arrays decouple the copy, so editing a byte in one object does not affect the other.
        System.arraycopy(other.szName, 0, this.szName, 0, other.szName.length);
        if (other.szDept != null)
        {
            this.szDept = new byte[other.szDept.length];
            System.arraycopy(other.szDept, 0, this.szDept, 0, other.szDept.length);
        }
        if (other.szPhoneno != null)
        {
            this.szPhoneno = new byte[other.szPhoneno.length];
            System.arraycopy(other.szPhoneno, 0, this.szPhoneno, 0, other.szPhoneno.length);
        }
        if (other.szEmail != null)
        {
            this.szEmail = new byte[other.szEmail.length];
            System.arraycopy(other.szEmail, 0, this.szEmail, 0, other.szEmail.length);
        }
        if (other.szReserve1 != null)
        {
            this.szReserve1 = new byte[other.szReserve1.length];
            System.arraycopy(other.szReserve1, 0, this.szReserve1, 0, other.szReserve1.length);
        }
        if (other.exAttrList != null)
        {
            // Rebuilt through QAsnNVSList's copy constructor rather than shared.
            this.exAttrList = new QAsnNVSList(other.exAttrList);
        }
    }

    /**
     * Writes the three mandatory members, then each present optional member, then closes the
     * sequence with the number returned when it was opened.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // -1 is written as the signed integer -1 through BigInteger.valueOf.
        enc.serializeInteger(BigInteger.valueOf(keyIdx));
        enc.serializeInteger(BigInteger.valueOf(iID));
        enc.serializeOctetString(szName);
        if (szDept != null)
        {
            // The implicit tag must be set right before the element it labels, and each member's
            // tag index must match the one probed in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(szDept);
        }
        if (szPhoneno != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(szPhoneno);
        }
        if (szEmail != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(szEmail);
        }
        if (szReserve1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(szReserve1);
        }
        if (exAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            exAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Member order and tags must mirror serialize, or every later value is read into the wrong
     * member.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 2^32 + 7 becomes 7.
        if (null != tmp)
            this.keyIdx = tmp.intValue();

        tmp = dec.deserializeInteger();
        if (null != tmp)
            this.iID = tmp.intValue();

        // Assigned directly, so whatever the decoder returns, null included, replaces szName.
        szName = dec.deserializeOctetString();
        // isNextOptional returns false when the tagged element is present; an absent optional
        // member keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            szDept = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            szPhoneno = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            szEmail = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            szReserve1 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
        	// The list is allocated only when its tag is found, then filled by its own
        	// deserialize.
        	exAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            exAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as QAsnNMNodeStruct.print: each member on its own line at indent + 2
     * spaces, and the closing brace at indent spaces with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("keyIdx = ");
        os.print(keyIdx);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iID = ");
        os.print(iID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("szName = ");
        os.print(FStruFormat.convertToString(szName));
        os.println(',');

        if (szDept != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("szDept = ");
            os.print(FStruFormat.convertToString(szDept));
            os.println(',');
        }
        if (szPhoneno != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("szPhoneno = ");
            os.print(FStruFormat.convertToString(szPhoneno));
            os.println(',');
        }
        if (szEmail != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("szEmail = ");
            os.print(FStruFormat.convertToString(szEmail));
            os.println(',');
        }
        if (szReserve1 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("szReserve1 = ");
            os.print(FStruFormat.convertToString(szReserve1));
            os.println(',');
        }
        if (exAttrList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("exAttrList = ");
            exAttrList.print(os, indent + 2);
            // When exAttrList is absent, the last printed member keeps its trailing comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders through print into memory, then decodes the bytes with the platform default charset.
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
