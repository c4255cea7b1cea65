/*
 * Carries userID, a QAsnNEIDList and a QAsnNVSList as one SEQUENCE. Every field is mandatory and
 * untagged. serialize and deserialize handle the fields in the same fixed order between a sequence
 * start and finishedBy, and each list uses its own codec. print and toString write the same three
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDownloadFiberReq implements FStruct
{
    public int userID = -1;
    public QAsnNEIDList neIDList;
    public QAsnNVSList nvlist;

    /**
     * Both lists are created here, so deserialize and print can use them without null checks.
     */
    public QAsnDownloadFiberReq()
    {
        this.neIDList = new QAsnNEIDList();
        this.nvlist = new QAsnNVSList();
    }

    public QAsnDownloadFiberReq(QAsnDownloadFiberReq arg)
    {
        this.userID = arg.userID;
        // New list objects are built from arg's lists instead of reusing arg's list references.
        this.neIDList = new QAsnNEIDList(arg.neIDList);
        this.nvlist = new QAsnNVSList(arg.nvlist);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.neIDList.serialize(enc);
        this.nvlist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // userID keeps -1 if no integer is decoded. Otherwise intValue keeps the low 32 bits
            // of the value.
            this.userID = bi.intValue();
        }
        // The lists must be read in the order serialize wrote them: neIDList first, then nvlist.
        this.neIDList.deserialize(dec);
        this.nvlist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, each field line starts with two spaces, the nested lists print at indent 2,
     * and the final brace starts at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neIDList = ");
        this.neIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("nvlist = ");
        this.nvlist.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
