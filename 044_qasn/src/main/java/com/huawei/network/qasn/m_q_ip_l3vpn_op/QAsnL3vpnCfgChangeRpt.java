/*
 * Holds an L3VPN configuration-change report that carries the new routing instance list, the
 * original one, and an optional task serial number stored as raw bytes. Both lists are always
 * encoded, new list first and original second, followed by poTaskFlg under an implicit tag built
 * from (2, 0) only when it is non-null. deserialize reads in the same order, so swapping the two
 * list calls on only one side would assign each list to the wrong field. print writes the fields
 * as indented text, and toString captures that text.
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
 * L3VPN配置属性变更上报
 */
public class QAsnL3vpnCfgChangeRpt
implements FStruct
{

    /**
     * 新的 l3vpn列表
     */
    public QAsnRoutingInstanceList l3vpnList;

    /**
     * 原有的 l3vpn信息
     */
    public QAsnRoutingInstanceList origList;

    /**
     * 公共参数，不需要配置都可以.
     * 业务配置任务流水号
     */
    public byte[] poTaskFlg;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnL3vpnCfgChangeRpt(QAsnL3vpnCfgChangeRpt arg)
    {
        this.l3vpnList = new QAsnRoutingInstanceList(arg.l3vpnList);
        this.origList = new QAsnRoutingInstanceList(arg.origList);
        if (arg.poTaskFlg != null) {
            // The bytes are copied into a new array so the copy does not share storage with the
            // source. A null source leaves this field null.
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public QAsnL3vpnCfgChangeRpt()
    {
        l3vpnList = new QAsnRoutingInstanceList();
        origList = new QAsnRoutingInstanceList();
        poTaskFlg = null;
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Nothing in this method marks which list is which, so their position alone must match the
        // order used in deserialize.
        l3vpnList.serialize(enc);
        origList.serialize(enc);
        if (poTaskFlg != null) {
            // The tag used here has to match the one tested in deserialize for the optional bytes
            // to be recognised.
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
        origList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // When the element is absent, poTaskFlg keeps its prior value, which is null for a
            // newly constructed object.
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

        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("origList = ");
        origList.print(os, indent + 2);
        os.println(',');

        // FStruFormat.convertToString renders the bytes for display. The line appears only when
        // poTaskFlg is set, and each list is printed at indent plus two.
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
