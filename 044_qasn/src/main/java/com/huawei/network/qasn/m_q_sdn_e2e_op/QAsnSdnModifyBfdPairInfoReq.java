/*
 * Carries a modify request of an int userID and a list of BFD detail pair entries. They are
 * encoded as one sequence with userID first and the list second, and decoded in the same order.
 * userID starts at -1, which is 0xffffffff in 32-bit two's complement, and keeps that value until
 * it is set or decoded. print and toString show both fields indented.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnBfdVrrpBfdDetailPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnModifyBfdPairInfoReq
    implements FStruct
{
    /**AttrName: userID
      * MibName: userID
      * 0x7fffffff<br>
      * 主备不同启动(0x80000000,看项目初始值)<br>
      * 网管不用区分主备启动，和主用一个值<br>
      */
    public int userID=-1;

    /**AttrName: lstBfdPair
      * MibName: lstBfdPair
      * BFD检测对
      */
    public QAsnSdnBfdVrrpBfdDetailPairList lstBfdPair = new QAsnSdnBfdVrrpBfdDetailPairList();


    /**Creates a new instance of <code>QAsnSdnModifyBfdPairInfoReq</code>.*/
    public QAsnSdnModifyBfdPairInfoReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnModifyBfdPairInfoReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnModifyBfdPairInfoReq(final QAsnSdnModifyBfdPairInfoReq arg)
    {
        userID = arg.userID;
        // The copy gets a separate list object from the list's copy constructor, so the copy and
        // the source do not share a list reference.
        lstBfdPair = new QAsnSdnBfdVrrpBfdDetailPairList(arg.lstBfdPair);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // userID goes out as a signed integer, so the default -1 is sent as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstBfdPair.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // userID is overwritten only when the decoder returns a non-null integer; intValue keeps
        // the low 32 bits, so a decoded 2147483648 becomes -2147483648.
        int seq_nr = dec.deserializeSequence();
        { BigInteger i = dec.deserializeInteger(); if (null != i) userID = (i).intValue(); }
        lstBfdPair.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstBfdPair = ");
        // The nested list prints at indent+2 so its inner lines align beneath this field.
        lstBfdPair.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        // No newline follows the brace, so an enclosing printer decides what comes next.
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
