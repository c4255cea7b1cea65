/*
 * Encodes and decodes the reply to an APS switch state query as one sequence of the error-info
 * result and the list of switch states. serialize and deserialize go through the two fields in the
 * same order, decoding in place into the objects made at construction, and print renders them
 * indented.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMVpnApsSwitchStatusList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnGetMVpnApsSwitchStatusReq: the overall result, then the switch states read from the device.
 */
public class QAsnGetMVpnApsSwitchStatusRsp implements FStruct
{
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

    public QAsnMVpnApsSwitchStatusList mVpnApsSwitchStatusList = new QAsnMVpnApsSwitchStatusList();

    public QAsnGetMVpnApsSwitchStatusRsp()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence is passed to finishedBy once both fields are written,
        // to close the sequence.
        int seq_nr = enc.serializeSequence();
        this.oResult.serialize(enc);
        this.mVpnApsSwitchStatusList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        this.mVpnApsSwitchStatusList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        // The list prints its own nested lines at indent plus two, after this label.
        os.print("mVpnApsSwitchStatusList = ");
        this.mVpnApsSwitchStatusList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
