/*
 * Packs a request of an integer action code and a list of integer SAP OIDs into one sequence,
 * action first. It reads them back in that same order. iGetAction starts at -1, so a request sent
 * without setting it carries -1, while the list starts empty. The copy constructor gives the copy
 * its own list object, and print lists both fields at indent+2 for toString.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq
    implements FStruct
{
    /**AttrName: iGetAction
      * MibName: iGetAction
      * 获取行为
      * 获取：枚举值为：1<br>
      * 冻结：枚举值为：2<br>
      * 解冻：枚举值为：3<br>
      * 初始值-1<br>
      */
    public int iGetAction=-1;

    /**AttrName: lstSapOID
      * MibName: lstSapOID
      * sapoidlist
      * SDN流程：<br>
      * 根据user_type填写的类型，获取对应的sapoid<br>
      * 伪线：sapoid即szPWOID<br>
      * VPN,L2VC:从SdnQryTrailFunction表中取对应的sapoid<br>
      * 如果传入一条L2VC，取奇偶找到对应的L2VC，获取sapoid,返回XC<br>
      * 初始值0xffffffff<br>
      */
    public QAsnIntList lstSapOID = new QAsnIntList();


    /**Creates a new instance of <code>QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq</code>.*/
    public QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq(final QAsnSdnGetPwe3XCBaseAndSapBySapOIDReq arg)
    {
        iGetAction = arg.iGetAction;
        // The copy gets a separate list object built from the source's list, not the same
        // reference.
        lstSapOID = new QAsnIntList(arg.lstSapOID);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The action is written before the list, and deserialize depends on that order.
        enc.serializeInteger(BigInteger.valueOf(iGetAction));
        lstSapOID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // iGetAction is replaced only when the decoded integer is non-null; otherwise the prior
        // value stays (-1 on a fresh object). The list then reads its own elements in place.
        int seq_nr = dec.deserializeSequence();
        { BigInteger i = dec.deserializeInteger(); if (null != i) iGetAction = (i).intValue(); }
        lstSapOID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iGetAction = ");
        os.print(iGetAction);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstSapOID = ");
        // The list prints at indent+2 so its inner lines sit under this label; as the last field
        // it gets no comma.
        lstSapOID.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Builds the string by printing into memory, then closing the stream so it flushes before
        // the bytes are read back.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
