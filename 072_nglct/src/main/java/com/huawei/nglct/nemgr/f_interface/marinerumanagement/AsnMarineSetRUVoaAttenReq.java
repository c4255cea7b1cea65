package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU输出VOA衰减请求
 * <p/>
 * 文件名：AsnMarineSetRUVoaAttenReq.java
 */
@Deprecated
public class AsnMarineSetRUVoaAttenReq implements FStruct {

    /* 用户ID */
    public BigInteger userId;

    /* 网元(NE)ID */
    public BigInteger neId;

    /* 线路ID */
    public BigInteger lineId;

    /* 地址 */
    public byte[] address;

    /* 光放编号: 1: A(J8), 2: B(J11) */
    public BigInteger outputId;

    /* 开始衰减编号 */
    public BigInteger startWaveChannelNum;

    /* 通道总数 */
    public BigInteger waveChannelSum;

    /* 波长通道衰减率参数：起始输入率 格式：x,y must有"," 00:00->0% 00:01->1%,02:00->2% */
    public byte[] voaRateParmStr;

    /* GM模式内外爬梯标识,0->默认值(表示激活)1->外爬梯(表示激活)2->外爬梯(表示非激活)3->内爬梯(表示激活)4->内爬梯(表示非激活) */
    public BigInteger mode;

    /**
     * Constructors
     */
    public AsnMarineSetRUVoaAttenReq() {

    }

    /**
     * BigInteger values are shared, being immutable. address and voaRateParmStr are copied into
     * new arrays. arg and both arrays must be non-null or a NullPointerException is thrown.
     */
    public AsnMarineSetRUVoaAttenReq(AsnMarineSetRUVoaAttenReq arg) {

        // userId
        this.userId = arg.userId;

        // neId
        this.neId = arg.neId;

        // lineId
        this.lineId = arg.lineId;

        // address
        this.address = new byte[arg.address.length];

        // outputId
        this.outputId = arg.outputId;

        // startWaveChannelNum
        this.startWaveChannelNum = arg.startWaveChannelNum;

        // waveChannelSum
        this.waveChannelSum = arg.waveChannelSum;

        // voaRateParmStr
        this.voaRateParmStr = new byte[arg.voaRateParmStr.length];

        // mode
        this.mode = arg.mode;

        // Runs after all fields are set. Each target was sized from its source, so the copy always
        // fits.
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
        System.arraycopy(arg.voaRateParmStr, 0, this.voaRateParmStr, 0, arg.voaRateParmStr.length);

    }

    /**
     * serialize method
     *
     * @param enc encoder
     * @throws FStruException when failed to serialize the object
     */
    public void serialize(Encoder enc) throws FStruException {

        // The sequence number must be given to finishedBy after mode is written, or the sequence
        // is left open.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userId); // tag = 0
        enc.serializeInteger(neId); // tag = 1
        enc.serializeInteger(lineId); // tag = 2
        // Here lineId precedes address, as in the bandwidth request. This order is the wire layout
        // and must match deserialize exactly.
        enc.serializeOctetString(address); // tag = 3
        enc.serializeInteger(outputId); // tag = 4
        enc.serializeInteger(startWaveChannelNum); // tag = 5
        enc.serializeInteger(waveChannelSum); // tag = 6
        enc.serializeOctetString(voaRateParmStr); // tag = 7
        enc.serializeInteger(mode); // tag = 8

        enc.finishedBy(seq_nr);

    }

    /**
     * deserialize method
     *
     * @param dec decoder
     * @throws FStruException when failed to deserialize the object
     */
    public void deserialize(Decoder dec) throws FStruException {

        // Reads the fields positionally in the same order serialize writes them.
        int seq_nr = dec.deserializeSequence();

        userId = dec.deserializeInteger(); // tag = 0
        neId = dec.deserializeInteger(); // tag = 1
        lineId = dec.deserializeInteger(); // tag = 2
        address = dec.deserializeOctetString(); // tag = 3
        outputId = dec.deserializeInteger(); // tag = 4
        startWaveChannelNum = dec.deserializeInteger(); // tag = 5
        waveChannelSum = dec.deserializeInteger(); // tag = 6
        // voaRateParmStr is kept as raw bytes. Nothing here checks its format.
        voaRateParmStr = dec.deserializeOctetString(); // tag = 7
        mode = dec.deserializeInteger(); // tag = 8

        dec.finishedBy(seq_nr);

    }

    /**
     * Encode the object in an ASN.1 like way to a stream for debugging purposes
     *
     * @param os     output stream
     * @param indent level of indentation
     */
    public void print(PrintStream os, int indent) {

        // Every BigInteger field must be non-null, or toString throws. Null byte arrays print as
        // empty.
        os.println("{ -- SEQUENCE --");

        // userId
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId.toString());
        os.println(',');

        // neId
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId.toString());
        os.println(',');

        // address
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("address = ");
        if (this.address != null) {
            os.print(new String(address));
        }
        os.println(',');

        // lineId
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineId = ");
        os.print(lineId.toString());
        os.println(',');

        // outputId
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("outputId = ");
        os.print(outputId.toString());
        os.println(',');

        // startWaveChannelNum
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("startWaveChannelNum = ");
        os.print(startWaveChannelNum.toString());
        os.println(',');

        // waveChannelSum
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("waveChannelSum = ");
        os.print(waveChannelSum.toString());
        os.println(',');

        // voaRateParmStr
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("voaRateParmStr = ");
        if (this.voaRateParmStr != null) {
            // Decoded with the platform default charset, so the output depends on the host.
            os.print(new String(voaRateParmStr));
        }
        os.println(',');

        // mode
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mode = ");
        os.print(mode.toString());

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }

    /**
     * Encode the object in an ASN.1 like way to a stream for debugging purposes
     *
     * @param os output stream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Encode the object in an ASN.1 like way to a string for debugging purposes
     */
    @Override
    public String toString() {
        // Collects print output in memory and returns it as text.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUVoaAttenReq
