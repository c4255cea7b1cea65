/*
 * Carries three integer serial-port settings for gateway communication and converts them to and
 * from an FStruct sequence. serialize writes nECom, gneToNMCom and comBaudrate in that order
 * inside one sequence, and deserialize reads them in the same order, so adding or reordering a
 * field means changing both. The copy constructor and print cover the same three fields, and the
 * one-argument print is print with zero indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GNE通信使用串口的通信参数
 */
@Deprecated
public class ComGatewayInfo
        implements FStruct {
    /**
     * [0] GNE端串口参数<br/>
     */
    public int nECom;

    /**
     * id [1] GNE到NM传递串口参数<br/>
     * 1：不通信<br/>
     * 2：通信<br/>
     */
    public int gneToNMCom;

    /**
     * id [2] 波特率<br/>
     * 1200:1200bps<br/>
     * 9600:9600bps<br/>
     * 19200:19200bps<br/>
     * 38400:38400bps<br/>
     * 115200:115200bps<br/>
     */
    public int comBaudrate;

    /**
     * 构造方法
     */
    public ComGatewayInfo() {
    }

    /**
     * 构造方法
     * @param source 底层对象
     */
    public ComGatewayInfo(ComGatewayInfo source) {
        // All three fields are primitives, so this copy shares no state with the source.
        nECom = source.nECom;
        gneToNMCom = source.gneToNMCom;
        comBaudrate = source.comBaudrate;
    }

    /**
     * 序列化
     * @param encoder 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder encoder)
            throws FStruException {
        int seqNr = encoder.serializeSequence();

        // No check is made against the documented codes, so any int value, such as 0, is encoded
        // as given.
        encoder.serializeInteger(nECom);
        encoder.serializeInteger(gneToNMCom);
        encoder.serializeInteger(comBaudrate);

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

        // The order here must match serialize, because the first integer in the sequence always
        // lands in nECom.
        nECom = decoder.deserializeIntegerAsInt();
        gneToNMCom = decoder.deserializeIntegerAsInt();
        comBaudrate = decoder.deserializeIntegerAsInt();

        decoder.finishedBy(seqNr);
    }

    /**
     * 打印
     * @param printStream 打印流
     * @param indent 缩进
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("-- asn file name: ComGatewayInfo --");
        printStream.println("{ -- SEQUENCE --");
        // Each field line is indented two spaces past the caller's indent. With indent 2, the line
        // reads four spaces, then nECom = value, then a comma.
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        // CHECKSTYLE:OFF
        printStream.print("nECom = ");
        printStream.print(nECom);
        printStream.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        printStream.print("gneToNMCom = ");
        printStream.print(gneToNMCom);
        printStream.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        printStream.print("comBaudrate = ");
        printStream.print(comBaudrate);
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
