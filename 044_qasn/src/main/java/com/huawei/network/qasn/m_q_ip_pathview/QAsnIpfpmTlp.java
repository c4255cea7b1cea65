/*
 * Encodes, decodes and prints one monitoring point as a sequence of five mandatory members, always
 * in this order: neID, interfaceFDN and three integer codes. interfaceFDN is created with the
 * object, and deserialize fills that existing instance in place. The three BigInteger fields start
 * as null and are set only by deserialize, the copy constructor or direct assignment.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIpfpmTlp implements FStruct {
    /**
     * 接口所属网元ID
     */
    public int neID = -1;
    /**
     * 接口FDN号
     */
    public QAsnUniResID interfaceFDN = new QAsnUniResID();
    /**
     * 当前监控的转发点位于接口靠近NE的那端或远离NE的那端
     */
    public BigInteger iNePosition;

    /**
     * 转发平面监控点的类型
     */
    public BigInteger iTlpType;
    /**
     * 当前转发点的监控方向
     */
    public BigInteger iMonitorDirection;

    public QAsnIpfpmTlp() {

    }

    /**
     * interfaceFDN is rebuilt through its copy constructor, while the three BigInteger values are
     * shared, which is harmless because BigInteger is immutable.
     */
    public QAsnIpfpmTlp(final QAsnIpfpmTlp arg) {
        this.neID = arg.neID;
        this.interfaceFDN = new QAsnUniResID(arg.interfaceFDN);
        this.iNePosition = arg.iNePosition;
        this.iTlpType = arg.iTlpType;
        this.iMonitorDirection = arg.iMonitorDirection;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // No member is optional, so no tags are set, and this write order must match the reads in
        // deserialize exactly.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        interfaceFDN.serialize(enc);
        enc.serializeInteger(iNePosition);
        enc.serializeInteger(iTlpType);
        enc.serializeInteger(iMonitorDirection);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger biTmp = dec.deserializeInteger();
        if (null != biTmp) {
            neID = biTmp.intValue();
        }
        // Decodes into the existing interfaceFDN object, so the field must be non-null here, as
        // its initializer makes it.
        interfaceFDN.deserialize(dec);
        iNePosition = dec.deserializeInteger();
        iTlpType = dec.deserializeInteger();
        iMonitorDirection = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("interfaceFDN = ");
        interfaceFDN.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNePosition = ");

        os.print(iNePosition.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTlpType = ");

        os.print(iTlpType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iMonitorDirection = ");

        os.print(iMonitorDirection.toString());
        // The last field ends with a newline instead of a comma, and the closing brace follows at
        // the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
