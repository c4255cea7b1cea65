/*
 * Holds a report of a required relation list and an optional byte-string flag, and converts it to
 * and from an encoded sequence. The flag is written with implicit tag (2,0) only when non-null,
 * and is read only when the decoder finds that tag. print and toString render the same two fields
 * as nested text.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateTunnelVrfRelationRpt implements FStruct {
    
    /**
     * The list is created here because deserialize fills it in place; a null taskFlag means the
     * field is absent.
     */
    public QAsnCreateTunnelVrfRelationRpt() {
        lstTunnelVrfRelationInfo = new QAsnTunnelSvrRelationInfoList();
        taskFlag = null;
    }

    /**
     * The list is built through its own copy constructor. The flag is copied into a new array only
     * when present; otherwise it stays null.
     */
    public QAsnCreateTunnelVrfRelationRpt(QAsnCreateTunnelVrfRelationRpt arg) {
        lstTunnelVrfRelationInfo = new QAsnTunnelSvrRelationInfoList(arg.lstTunnelVrfRelationInfo);
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // lstTunnelVrfRelationInfo
        lstTunnelVrfRelationInfo.serialize(enc);
        // taskFlag
        if (taskFlag != null) {
            // The implicit tag (2,0) is the marker deserialize tests before reading the flag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        } 
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // lstTunnelVrfRelationInfo
        lstTunnelVrfRelationInfo.deserialize(dec);
        // taskFlag
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        } 
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // lstTunnelVrfRelationInfo
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstTunnelVrfRelationInfo = ");
            lstTunnelVrfRelationInfo.print(os, indent+2);
            os.println(',');
        }
        // taskFlag
        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            // The flag is the last field, so it ends with a bare newline. When taskFlag is null,
            // the list line is the last one printed and still ends with a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnTunnelSvrRelationInfoList lstTunnelVrfRelationInfo;
    // 可选字段
    public byte taskFlag[];
}
