/*
 * Holds a request made of a user ID, a network element ID and a resource ID list. It turns that
 * request into an encoded sequence through the fstru Encoder, reads it back through the Decoder,
 * and prints it as indented text. serialize and deserialize handle the three fields in the same
 * fixed order: userID, then neID, then resIDList. They must stay in step for encoded data to read
 * back. toString returns the text that print produces.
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

public class QAsnQueryTunnelNameByFDNReq implements FStruct{

            // 用户登录时，系统分配给用户的ID
    public int userID = -1;
            // 网元ID
    public int neID = -1;
            // 资源ID
    public QAsnUniResIDList resIDList;

    public QAsnQueryTunnelNameByFDNReq() {
        resIDList = new QAsnUniResIDList();
    }

    /**
     * Copies both ints and builds resIDList with that list's own copy constructor. A null arg
     * throws NullPointerException.
     */
    public QAsnQueryTunnelNameByFDNReq(QAsnQueryTunnelNameByFDNReq arg){
        userID = arg.userID;
        neID = arg.neID;
        resIDList = new QAsnUniResIDList(arg.resIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        resIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves userID unchanged. intValue keeps only the low 32 bits, so a decoded
        // 4294967301 (2^32 + 5) becomes 5.
        java.math.BigInteger bi = (java.math.BigInteger) dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = (java.math.BigInteger) dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        resIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2 spaces and the closing brace by indent, with no
     * newline after the brace. With indent 0 the first field prints as two spaces then "userID =
     * -1,". Nested lists receive indent + 2 so their own contents line up one level deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("resIDList = ");
        resIDList.print(os, indent + 2);
        os.println();



        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * PrintStream and ByteArrayOutputStream.toString both use the platform default charset here.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
 }
