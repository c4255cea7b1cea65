/*
 * Holds a status report for a list of SAP entries plus an optional task serial number stored as
 * raw bytes. serialize writes sapList first and then, only when poTaskFlg is non-null, the bytes
 * as an octet string under an implicit tag built from (2, 0). deserialize reads sapList and then
 * reads the bytes only when the decoder does not report that tagged element as absent. print lists
 * the fields with two extra spaces per nesting level, and toString returns print's output.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * L3VPN的ctp状态上报
 */
public class QAsnL3vpnCtpStatusRpt
implements FStruct
{

    /**
     * sap状态信息列表
     */
    public QAsnSAPList sapList;

    /**
     * 公共参数，不需要配置都可以.
     * 业务配置任务流水号
     */
    public byte[] poTaskFlg;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnL3vpnCtpStatusRpt(QAsnL3vpnCtpStatusRpt arg)
    {
        this.sapList = new QAsnSAPList(arg.sapList);
        // A null poTaskFlg in the source leaves this copy's poTaskFlg null. Otherwise the bytes go
        // into a newly allocated array.
        if (arg.poTaskFlg != null) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public QAsnL3vpnCtpStatusRpt()
    {
        sapList = new QAsnSAPList();
        poTaskFlg = null;
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        sapList.serialize(enc);
        if (poTaskFlg != null) {
            // deserialize tests for this same tag, so the two must be kept identical.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sapList.deserialize(dec);
        // When this branch is skipped, poTaskFlg keeps its earlier value, which is null after the
        // default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {

        // With indent 0 and no poTaskFlg, the output is the header line, then two spaces, "sapList
        // = ", the list printed at indent 2 and a comma, and finally a bare closing brace with no
        // trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("sapList = ");
        sapList.print(os, indent + 2);
        os.println(',');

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
