/*
 * A key made of a resource ID and three integers, encoded as a fixed sequence with no optional
 * members. serialize, deserialize and print all use the same member order. QAsnCesDropPacketNum
 * embeds this key as its first member.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Unlike QAsnCesDropPacketDiagLimit, iLable here is an int that defaults to -1, so it is always
 * written as an integer and goes through intValue when decoded.
 */
public class QAsnCesDropPacketTestKey implements FStruct {
    /* 隧道 */
    public QAsnUniResID strTunnelKey = new QAsnUniResID();
    /* MPLS的出入方向 */
    public int iMplsType = -1;
    /* 统计的类型，标识统计的结果是计算丢失的业务流量还是丢失的伪线COS业务流量 */
    public int iDirection = -1;
    /* 隧道的标签 */
    public int iLable = -1;

    public QAsnCesDropPacketTestKey() {

    }

    /**
     * Builds a new QAsnUniResID from arg's and copies the three ints by value.
     */
    public QAsnCesDropPacketTestKey(QAsnCesDropPacketTestKey arg) {

        strTunnelKey = new QAsnUniResID(arg.strTunnelKey);
        iMplsType = arg.iMplsType;
        iDirection = arg.iDirection;
        iLable = arg.iLable;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        strTunnelKey.serialize(enc);
        // A field still at -1 is encoded as -1, so the decoded value cannot be told apart from an
        // explicit -1.
        enc.serializeInteger(BigInteger.valueOf(iMplsType));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.serializeInteger(BigInteger.valueOf(iLable));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strTunnelKey.deserialize(dec);
        // An integer that decodes to null leaves its field unchanged. Values beyond int range keep
        // only their low 32 bits, so 2^31 becomes -2147483648.
        BigInteger mplsType = dec.deserializeInteger();
        if (null != mplsType) {
            iMplsType = mplsType.intValue();
        }
        BigInteger direction = dec.deserializeInteger();
        if (null != direction) {
            iDirection = direction.intValue();
        }
        BigInteger lable = dec.deserializeInteger();
        if (null != lable) {
            iLable = lable.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // strTunnelKey
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTunnelKey = ");
        strTunnelKey.print(os, indent + 2);
        os.println(',');


        // iMplsType
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMplsType = ");
        os.print(iMplsType);
        os.println(',');


        // iDirection
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(iDirection);
        os.println(',');


        // iLable
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLable = ");
        os.print(iLable);
        // iLable is the last member, so its line ends with a newline instead of a comma.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
