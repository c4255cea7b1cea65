/*
 * Holds a report of added L3VPN routing instances together with an optional task serial number
 * stored as raw bytes. serialize writes the instance list, then poTaskFlg as an octet string under
 * an implicit tag built from (2, 0), but only when poTaskFlg is non-null. deserialize reads in the
 * same order and fills poTaskFlg only when the decoder does not report that tagged element as
 * absent. print and toString render the list and, when it is set, the bytes formatted by
 * FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * L3VPN新增上报
 */
public class QAsnL3vpnAddRpt
implements FStruct
{

    /**
     * l3vpn 实例列表
     */
    public QAsnRoutingInstanceList l3vpnList;

    /**
     * 公共参数，不需要配置都可以.
     * 业务配置任务流水号
     */
    public byte[] poTaskFlg;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnL3vpnAddRpt(QAsnL3vpnAddRpt arg)
    {
        this.l3vpnList = new QAsnRoutingInstanceList(arg.l3vpnList);
        if (arg.poTaskFlg != null) {
            // A new array is allocated and filled, so later changes to either object's bytes do
            // not reach the other.
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public QAsnL3vpnAddRpt()
    {
        l3vpnList = new QAsnRoutingInstanceList();
        poTaskFlg = null;
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        l3vpnList.serialize(enc);
        if (poTaskFlg != null) {
            // This tag must match the one checked in deserialize so that the decoder can detect
            // whether the optional bytes are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        l3vpnList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // When the element is absent, poTaskFlg is not touched, so an object reused for
            // decoding keeps its earlier bytes.
            poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("l3vpnList = ");
        l3vpnList.print(os, indent + 2);
        os.println(',');

        // The poTaskFlg line is printed only when poTaskFlg is set. Otherwise the closing brace
        // follows directly after the list line and its comma.
        if (poTaskFlg != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(poTaskFlg));
            os.println();
        }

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
