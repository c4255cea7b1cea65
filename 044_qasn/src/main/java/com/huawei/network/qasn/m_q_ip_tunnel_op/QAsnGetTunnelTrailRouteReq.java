/*
 * Request that carries a list of tunnel trail keys and a user ID. serialize and deserialize handle
 * the fields in the same order inside one sequence: the key list first, then the integer. Each of
 * them opens a sequence number that is closed with finishedBy after the last field. print renders
 * the request as indented text, and toString captures that text.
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

public class QAsnGetTunnelTrailRouteReq implements FStruct {

    /**
     * 隧道业务路由Key列表
     */
    public QAsnUniResIDList lstTunnelTrailKey = new QAsnUniResIDList();

    /**
     * 操作对象ID
     */
    public int iUserID = -1;

    public QAsnGetTunnelTrailRouteReq() {
    }

    public QAsnGetTunnelTrailRouteReq(QAsnGetTunnelTrailRouteReq other) {
        // Passes the other list to the list's own constructor, so the two requests do not share
        // one list reference.
        lstTunnelTrailKey = new QAsnUniResIDList(other.lstTunnelTrailKey);
        iUserID = other.iUserID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstTunnelTrailKey.serialize(enc);
        // serializeInteger takes a BigInteger, so the int is wrapped first; the default -1 is
        // encoded as a negative value.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstTunnelTrailKey.deserialize(dec);
        BigInteger value = dec.deserializeInteger();
        // A null result leaves iUserID unchanged, so a fresh object keeps -1. intValue keeps only
        // the low 32 bits of a larger value.
        if (null != value) {
            iUserID = value.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Fields sit two spaces deeper than the closing brace. With indent 0 the output is "{ --
        // SEQUENCE --", then "  lstTunnelTrailKey = ...,", then "  iUserID = -1", then "}".
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTunnelTrailKey = ");
        lstTunnelTrailKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Runs print into a byte buffer and decodes it with the platform default charset. Closing
        // the PrintStream first flushes any buffered output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
