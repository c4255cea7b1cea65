/*
 * Holds a list of tunnel-policy keys plus two optional parts, a byte string under tag [0] and a
 * resource ID-and-name list under tag [1], and maps them to and from one fstru SEQUENCE. Each
 * optional part is written only when non-null and read only when the decoder reports its tag next,
 * so the two tags tell the parts apart on the wire. The order is fixed as key list, then [0], then
 * [1], in serialize, deserialize and print alike. The copy constructor duplicates each present
 * part and leaves absent ones null.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKeyList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * 
 * <pre>
 * QAsnDeleteTnlPolicyRpt ::= SEQUENCE
 * {
 *     lstTnlPolicyKey QAsnTnlPolicyKeyList,
 *     taskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *     resIDAndNameList [1] IMPLICIT QAsnUniResIDAndNameList OPTIONAL
 * }
 * </pre>
 * 
 * </p>
 */
public class QAsnDeleteTnlPolicyRpt implements FStruct
{

    /**
     * Set by both constructors, and it is the only part that is always encoded and printed.
     */
    public QAsnTnlPolicyKeyList lstTnlPolicyKey;

    /**
     * Null means the [0] part is left out.
     */
    public byte[] taskFlag;

    /**
     * Null means the [1] part is left out; deserialize allocates it only when that tag is found.
     */
    public QAsnUniResIDAndNameList resIDAndNameList;


    public QAsnDeleteTnlPolicyRpt()
    {
        lstTnlPolicyKey = new QAsnTnlPolicyKeyList();
        taskFlag = null;
        resIDAndNameList = null;
    }

    public QAsnDeleteTnlPolicyRpt(final QAsnDeleteTnlPolicyRpt arg)
    {
        this.lstTnlPolicyKey = new QAsnTnlPolicyKeyList(arg.lstTnlPolicyKey);
        if (arg.taskFlag != null)
        {
            this.taskFlag = new byte[arg.taskFlag.length];
            // Gives the copy its own byte array, so the two objects never share it.
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
        if (arg.resIDAndNameList != null)
        {
            this.resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstTnlPolicyKey.serialize(enc);
        if (taskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        // Written after taskFlag to keep schema order; the [1] tag set here replaces the list's
        // own tag.
        if (resIDAndNameList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            resIDAndNameList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstTnlPolicyKey.deserialize(dec);
        // Same check as for the [0] field elsewhere: no read, and no change to taskFlag, when
        // isNextOptional returns true.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        // This check runs whether or not taskFlag was read, so either optional part can appear
        // without the other.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A fresh list replaces any earlier one before decoding; when the tag is absent, the
            // old value, null by default, stays.
            resIDAndNameList = new QAsnUniResIDAndNameList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            resIDAndNameList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstTnlPolicyKey = ");
        lstTnlPolicyKey.print(os, indent + 2);
        os.println(',');
        if (taskFlag != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            // A comma follows this line in case the resIDAndNameList line is printed after it.
            os.println(',');
        }
        if (resIDAndNameList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("resIDAndNameList = ");
            resIDAndNameList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print at indent 0 goes into a byte buffer; close flushes it before the String is built.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
