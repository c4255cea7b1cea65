/*
 * Holds a query response made of an optional result record followed by the list of VRF tunnel
 * bindings. On encoding, result is written under an implicit tag built from (2, 0) only when it is
 * non-null, and the list is always written after it. Decoding mirrors this and creates a result
 * only when the decoder does not report that tagged element as absent. print shows result only
 * when it is present, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnGetVrfBindingTunnelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VRF绑定的LSP信息查询响应
 */
public class QAsnGetVrfBindingTunnelRsp
implements FStruct
{

    /**
     * 查询结果
     */
    public QAsnErrInfoReturn result;

    /**
     * VRF绑定的LSP信息集合。
     */
    public QAsnGetVrfBindingTunnelList vrfBindingTunnelList;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnGetVrfBindingTunnelRsp(QAsnGetVrfBindingTunnelRsp arg)
    {
        // A null result in the source leaves this copy's result null, and serialize then leaves
        // that element out.
        if (arg.result != null) {
            this.result = new QAsnErrInfoReturn(arg.result);
        }
        this.vrfBindingTunnelList = new QAsnGetVrfBindingTunnelList(arg.vrfBindingTunnelList);
    }

    public QAsnGetVrfBindingTunnelRsp()
    {
        result = null;
        vrfBindingTunnelList = new QAsnGetVrfBindingTunnelList();
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (result != null) {
            // This tag must match the one tested in deserialize, or the decoder cannot tell the
            // optional result apart from the list that follows.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            result.serialize(enc);
        }
        vrfBindingTunnelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new object is created before reading because the default constructor leaves result
            // null. When the element is absent, result keeps whatever value it had before.
            result = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            result.deserialize(dec);
        }
        vrfBindingTunnelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        // The result line and its trailing comma appear only when result is set, so a response
        // without a result prints the list line directly after the header.
        if (result != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
            os.println(',');
        }

        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("vrfBindingTunnelList = ");
        vrfBindingTunnelList.print(os, indent + 2);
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
