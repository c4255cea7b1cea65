/*
 * A notification carrying one list of VLAN protection group info, encoded as a SEQUENCE around the
 * list's own encoding. deserialize expects that same shape, and print shows the list one indent
 * level deeper.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * <p>Description: QAsnVlanPgCreateNtf, 保护组创建通知: 所创建保护组的基本信息列表</p>
 * 
 */
public class QAsnVlanPgCreateNtf implements FStruct
{

    /**
     * QAsnVlanPGInfoList
     */
    public QAsnVlanPGInfoList lstPGBaseInfo = new QAsnVlanPGInfoList();

    /**
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The list is written between the sequence open and the finishedBy that takes its returned
        // number, the same bracketing that deserialize reads.
        int seq_nr = enc.serializeSequence();
        lstPGBaseInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstPGBaseInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print info
     * @param ps PrintStream
     * @param indent indent
     */
    public void print(PrintStream ps, int indent)
    {
        // The caller supplies the indent, with 0 for top level; the list itself is printed at
        // indent+2.
        ps.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
            ps.print(' ');
        ps.print("lstPGBaseInfo = ");
        lstPGBaseInfo.print(ps, indent + 2);
        // Ends the list's last line so that the outer "}" starts a line of its own.
        ps.println();
        for (int i = 0; i < indent; i++)
            ps.print(' ');
        ps.print('}');
    }
}
