/*
 * Carries a request to change PW QoS, made of an int PWE3 trail id, a list of integer XC ids and a
 * list of QoS entries. serialize writes them in that order inside one sequence, opened by
 * serializeSequence and closed by finishedBy with the same number. deserialize reads them back in
 * the same order into the existing field objects. The trail id starts at -1 and changes only when
 * set or when a non-null integer is decoded. print lays the three fields out one per line, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnModifyPwQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnModifyPwQosInfoReq
    implements FStruct
{
    /**AttrName: iPwe3TrailID
      * MibName: iPwe3TrailID
      * PWE3的OID,初始值0xffffffff<br>
      * long,4
      */
    public int iPwe3TrailID=-1;

    /**AttrName: lstPwXCID
      * MibName: lstPwXCID
      * PW跳变点的OID
      * 初始值default：0xffffffff<br>
      */
    public QAsnIntList lstPwXCID = new QAsnIntList();

    /**AttrName: lstPwQosInfo
      * MibName: lstPwQosInfo
      * qos信息表
      * 本接口的时延和丢包均是指多跳的总丢包、总时延，底层拿到数据后，分解出单跳的丢包和时延数据再下发。
      */
    public QAsnSdnModifyPwQosList lstPwQosInfo = new QAsnSdnModifyPwQosList();


    /**Creates a new instance of <code>QAsnSdnModifyPwQosInfoReq</code>.*/
    public QAsnSdnModifyPwQosInfoReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnModifyPwQosInfoReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnModifyPwQosInfoReq(final QAsnSdnModifyPwQosInfoReq arg)
    {
        iPwe3TrailID = arg.iPwe3TrailID;
        // Both lists are rebuilt through their own copy constructors, so the copy holds list
        // objects separate from the source's.
        lstPwXCID = new QAsnIntList(arg.lstPwXCID);
        lstPwQosInfo = new QAsnSdnModifyPwQosList(arg.lstPwQosInfo);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The id goes before both lists; a reader using any other order would put every value in
        // the wrong field.
        enc.serializeInteger(BigInteger.valueOf(iPwe3TrailID));
        lstPwXCID.serialize(enc);
        lstPwQosInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        { BigInteger i = dec.deserializeInteger(); if (null != i) iPwe3TrailID = (i).intValue(); }
        // The lists are read in place after the trail id, which keeps its prior value if its
        // integer decodes as null.
        lstPwXCID.deserialize(dec);
        lstPwQosInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iPwe3TrailID = ");
        os.print(iPwe3TrailID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstPwXCID = ");
        lstPwXCID.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstPwQosInfo = ");
        // The list prints at indent+2 so its inner lines align under its label; as the last field
        // it takes no comma.
        lstPwQosInfo.print(os, indent+2);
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
        // Prints into an in-memory buffer and closes the stream to flush it, then converts the
        // bytes using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
