/*
 * Holds a two-field key, a QAsnUniResID followed by an octet string, and converts it to and from
 * an FStru sequence, with an indented text dump. serialize and deserialize handle the fields in
 * the same fixed order, and toString captures what print writes.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class SegmentListKey implements FStruct
{
/**
 * Created up front so deserialize can fill it in place, and so serialize, print and the copy
 * constructor can call it without a null check.
 */
public QAsnUniResID segmentListRes = new QAsnUniResID();
public byte[] listName;

    public SegmentListKey()
    {
    }

/**
 * Copies the resource ID through its own copy constructor and the name into a fresh array, so
 * later edits to one key do not reach the other; arg.listName must be non-null.
 */
public SegmentListKey(SegmentListKey arg)
{
  segmentListRes = new QAsnUniResID(arg.segmentListRes);
  listName = new byte[arg.listName.length];
  System.arraycopy(arg.listName, 0, listName, 0, arg.listName.length);
}

    public void serialize(Encoder enc)
            throws FStruException {
    // The number returned here is passed back to finishedBy to close this same sequence after both
    // fields are written.
    int seq_nr = enc.serializeSequence();

    segmentListRes.serialize(enc);
    enc.serializeOctetString(listName);

    enc.finishedBy(seq_nr);
}

    public void deserialize(Decoder dec)
            throws FStruException {
    int seq_nr = dec.deserializeSequence();

    segmentListRes.deserialize(dec);
    listName = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
}

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("segmentListRes = ");
        segmentListRes.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("listName = ");
        os.print(FStruFormat.convertToString(listName));
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os,0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
