/*
 * Holds a tunnel reroute request: the reroute flag, a list of tunnel keys, a user ID and an
 * optional bestEffort value. serialize writes iTnlRerouter, lstTunnelKey and iUserID in that
 * order, then bestEffort under implicit tag buildTag(2, 0) when it is non-null. deserialize reads
 * the fields back in the same order, and the two must stay in step. print renders the fields as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRerouterTunnelReq implements FStruct{

            // 隧道重优化标识
    public int iTnlRerouter = -1;
            // 要进行重优化的隧道的关键字列表
    public QAsnUniResIDList lstTunnelKey;
            // 用户登录时，系统分配给用户的ID
    public int iUserID = -1;
            // 是否快速查询
    public Integer bestEffort = null;

    public QAsnRerouterTunnelReq() {
        lstTunnelKey = new QAsnUniResIDList();
    }

    /**
     * The bestEffort Integer is shared, which is harmless because Integer is immutable.
     * lstTunnelKey goes through the list's copy constructor. A null arg throws
     * NullPointerException.
     */
    public QAsnRerouterTunnelReq(QAsnRerouterTunnelReq arg){
        iTnlRerouter = arg.iTnlRerouter;
        lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTnlRerouter));
        lstTunnelKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = (java.math.BigInteger) dec.deserializeInteger();
        if (null != bi) {
            iTnlRerouter = bi.intValue();
        }
        lstTunnelKey.deserialize(dec);
        // bi is reused here. A null result leaves iUserID unchanged, at -1 on a new object.
        bi = (java.math.BigInteger) dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }
        // bestEffort is read only when isNextOptional reports false for tag (2, 0). Otherwise it
        // keeps its previous value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 marks bestEffort as present even if the decoder yields null. A
            // decoded BigInteger replaces it through intValue.
            bestEffort= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi1 = (java.math.BigInteger) dec.deserializeInteger();
            if (null != bi1) {
                bestEffort= bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Only the bestEffort line ends without a comma. So when bestEffort is null, the iUserID line
     * is last and still ends with a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTnlRerouter = ");
        os.print(iTnlRerouter);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTunnelKey = ");
        lstTunnelKey.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();

        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
