/*
 * Holds a query request made of a user ID and a list of VRF resource keys, and converts it to and
 * from an encoded SEQUENCE through the Encoder or Decoder it is given. serialize and deserialize
 * handle the two fields in the same fixed order, userID then vrfKeyList, and that order must stay
 * matched on both sides. print renders the fields as indented text, and toString reuses print
 * through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VRF绑定的LSP信息查询请求
 */
public class QAsnGetVrfBindingTunnelReq
implements FStruct
{

    /**
     * 用户ID。
     */
    public int userID;

    /**
     * VRF的资源键。
     */
    public QAsnUniResIDList vrfKeyList;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnGetVrfBindingTunnelReq(QAsnGetVrfBindingTunnelReq arg)
    {
        this.userID = arg.userID;
        this.vrfKeyList = new QAsnUniResIDList(arg.vrfKeyList);
    }

    public QAsnGetVrfBindingTunnelReq()
    {
        // -1 marks a user ID that was never set, and deserialize leaves it at -1 when the decoder
        // yields no integer.
        userID = -1;
        vrfKeyList = new QAsnUniResIDList();
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        // The number returned here must be passed back to finishedBy after the last field so that
        // the sequence is closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        vrfKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // instead of raising an error.
            userID = bi.intValue();
        }
        vrfKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("vrfKeyList = ");
        vrfKeyList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // With indent 0 and default fields, the text is the header line, then two spaces and
        // "userID = -1,", then the key list line, and finally a bare closing brace with no
        // trailing newline.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
