/*
 * Holds an error info result, three status integers and a tunnel key, all required, and encodes
 * them as one sequence in that fixed order. deserialize reads the same five parts in the same
 * order. Every field is always written and printed, and toString captures the print output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelStatusInfo implements FStruct {
    public QAsnErrInfo result;
    /**
     * The three status ints start at -1 in the default constructor. After decoding, each keeps
     * that value if the decoder returns null for it.
     */
    public int iDeployStatus;
    public int iEnableStatus;
    public int iRunningStatus;
    public QAsnUniResID oTunnelKey;

    public QAsnTunnelStatusInfo() {
        this.result = new QAsnErrInfo();
        this.iDeployStatus = -1;
        this.iEnableStatus = -1;
        this.iRunningStatus = -1;
        this.oTunnelKey = new QAsnUniResID();
    }

    /**
     * The result and the key are rebuilt through their copy constructors, and the ints are copied
     * by value.
     */
    public QAsnTunnelStatusInfo(QAsnTunnelStatusInfo qAsnTunnelStatusInfo) {
        this.result = new QAsnErrInfo(qAsnTunnelStatusInfo.result);
        this.iDeployStatus = qAsnTunnelStatusInfo.iDeployStatus;
        this.iEnableStatus = qAsnTunnelStatusInfo.iEnableStatus;
        this.iRunningStatus = qAsnTunnelStatusInfo.iRunningStatus;
        this.oTunnelKey = new QAsnUniResID(qAsnTunnelStatusInfo.oTunnelKey);
    }

    public void serialize(Encoder encoder) throws FStruException {
        // The order is result, deploy, enable, running, then key. None of the fields is tagged, so
        // they are told apart only by position, and deserialize must read them in exactly this
        // order.
        int serializeSequence = encoder.serializeSequence();
        this.result.serialize(encoder);
        // BigInteger.valueOf keeps the full int value, so an unset -1 is encoded as -1.
        encoder.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        encoder.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
        encoder.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
        this.oTunnelKey.serialize(encoder);
        encoder.finishedBy(serializeSequence);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequence = decoder.deserializeSequence();
        this.result.deserialize(decoder);
        // Each null check leaves the matching field at its prior value. intValue keeps only the
        // low 32 bits, so a decoded 2^32 + 3 gives 3.
        BigInteger deserializeInteger = decoder.deserializeInteger();
        if (null != deserializeInteger) {
            this.iDeployStatus = deserializeInteger.intValue();
        }
        BigInteger deserializeInteger2 = decoder.deserializeInteger();
        if (null != deserializeInteger2) {
            this.iEnableStatus = deserializeInteger2.intValue();
        }
        BigInteger deserializeInteger3 = decoder.deserializeInteger();
        if (null != deserializeInteger3) {
            this.iRunningStatus = deserializeInteger3.intValue();
        }
        this.oTunnelKey.deserialize(decoder);
        decoder.finishedBy(deserializeSequence);
    }

    /**
     * For example, at indent 0 the output is the header, then "  result = ...,", "  iDeployStatus
     * = -1,", "  iEnableStatus = -1," and "  iRunningStatus = -1,", then "  oTunnelKey = ..." and
     * "}".
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("{ -- SEQUENCE --");
        int resultPad = 0;
        while (resultPad < indent + 2) {
            printStream.print(' ');
            resultPad++;
        }
        printStream.print("result = ");
        this.result.print(printStream, indent + 2);
        printStream.println(',');
        int deployPad = 0;
        while (deployPad < indent + 2) {
            printStream.print(' ');
            deployPad++;
        }
        printStream.print("iDeployStatus = ");
        printStream.print(this.iDeployStatus);
        printStream.println(',');
        int enablePad = 0;
        while (enablePad < indent + 2) {
            printStream.print(' ');
            enablePad++;
        }
        printStream.print("iEnableStatus = ");
        printStream.print(this.iEnableStatus);
        printStream.println(',');
        int runningPad = 0;
        while (runningPad < indent + 2) {
            printStream.print(' ');
            runningPad++;
        }
        printStream.print("iRunningStatus = ");
        printStream.print(this.iRunningStatus);
        printStream.println(',');
        int keyPad = 0;
        while (keyPad < indent + 2) {
            printStream.print(' ');
            keyPad++;
        }
        printStream.print("oTunnelKey = ");
        this.oTunnelKey.print(printStream, indent + 2);
        // oTunnelKey is always the last field, so its line gets a newline instead of a comma.
        printStream.println();
        int closePad = 0;
        while (closePad < indent) {
            printStream.print(' ');
            closePad++;
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        print(printStream);
        printStream.close();
        return byteArrayOutputStream.toString();
    }
}
