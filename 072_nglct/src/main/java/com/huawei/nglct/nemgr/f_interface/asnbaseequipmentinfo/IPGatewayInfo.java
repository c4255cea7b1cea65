/*
 * Carries a gateway address number and a port and converts them to and from an FStruct sequence.
 * serialize writes gateWayIP then ipPort inside one sequence, and deserialize reads them back in
 * that order. print renders both as an indented block, and the one-argument form uses zero indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网关IP参数
 */
@Deprecated
public class IPGatewayInfo
        implements FStruct {
    /**
     * id [0] NE 的网关地址<br/>
     * 取值范围：<br/>
     * 1~2147483647：网关地址编号<br/>
     * 必填<br/>
     */
    public long gateWayIP;

    /**
     * id [1] 网关端口号<br/>
     * 1~65535： 网关端口号<br/>
     */
    public int ipPort;

    /**
     * 构造方法
     */
    public IPGatewayInfo() {
    }

    /**
     * 构造方法
     * @param source 底层对象
     */
    public IPGatewayInfo(IPGatewayInfo source) {
        // Both fields are primitives, so the copy is independent of the source.
        gateWayIP = source.gateWayIP;
        ipPort = source.ipPort;
    }

    /**
     * 序列化
     * @param encoder 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder encoder)
            throws FStruException {
        // finishedBy must receive the number returned here to close the sequence.
        int seqNr = encoder.serializeSequence();

        encoder.serializeInteger(gateWayIP);
        encoder.serializeInteger(ipPort);

        encoder.finishedBy(seqNr);
    }

    /**
     * 反序列化
     * @param decoder 解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder decoder)
            throws FStruException {
        int seqNr = decoder.deserializeSequence();

        // The decoder returns an int, which Java widens to long here, and the documented range
        // 1~2147483647 fits within int.
        gateWayIP = decoder.deserializeIntegerAsInt();
        ipPort = decoder.deserializeIntegerAsInt();

        decoder.finishedBy(seqNr);
    }

    /**
     * 打印
     * @param printStream 打印流
     * @param indent 缩进
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("-- asn file name: IPGatewayInfo --");
        printStream.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        // CHECKSTYLE:OFF
        printStream.print("gateWayIP = ");
        printStream.print(gateWayIP);
        printStream.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        printStream.print("ipPort = ");
        printStream.print(ipPort);
        // The last field line ends with a plain newline instead of a comma. For indent 0 the block
        // therefore ends with two spaces, ipPort = 8080, a newline and then the closing brace.
        printStream.println();

        // CHECKSTYLE:ON
        for (int ii = 0; ii < indent; ii++) {
            printStream.print(' ');
        }
        printStream.print('}');
    }

    /**
     * 打印
     * @param printStream 打印流
     */
    public void print(PrintStream printStream) {
        print(printStream, 0);
    }
}
