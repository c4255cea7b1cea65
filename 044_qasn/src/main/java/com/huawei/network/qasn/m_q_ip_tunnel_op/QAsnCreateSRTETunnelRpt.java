/*
 * Encodes and decodes an SRTE tunnel report as a sequence: first a task-flag byte string, then an
 * SRTE tunnel list. Neither field is optional or tagged, so every encoding carries both.
 * deserialize must read them in the same order that serialize writes them, and print and toString
 * show both fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * SRTE隧道创建上报
 */
public class QAsnCreateSRTETunnelRpt implements FStruct {
    /**
     * Has no default value. The copy constructor reads the source's array length without a check,
     * so the source must have this field set.
     */
    public byte[] strTaskFlag;
    public QAsnSRTETunnelInfoList lstSRTETunnel = new QAsnSRTETunnelInfoList();

    public QAsnCreateSRTETunnelRpt() {
    }

    public QAsnCreateSRTETunnelRpt(QAsnCreateSRTETunnelRpt arg) {
        // Copies the bytes into a new array, so changes to one report's byte string do not reach
        // the other.
        this.strTaskFlag = new byte[arg.strTaskFlag.length];
        System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        this.lstSRTETunnel = new QAsnSRTETunnelInfoList(arg.lstSRTETunnel);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The byte string comes before the list. deserialize reads them in that order without
        // tags, so swapping them on one side only would break decoding.
        enc.serializeOctetString(strTaskFlag);
        lstSRTETunnel.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Replaces any earlier value with whatever the decoder returns.
        strTaskFlag = dec.deserializeOctetString();
        lstSRTETunnel.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print( FStruFormat.convertToString(strTaskFlag) );
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSRTETunnel = ");
        lstSRTETunnel.print(os, indent + 2);
        // The list is the last field, so its line ends without a comma.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing flushes the buffered output before baos is read.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
