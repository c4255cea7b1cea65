package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU后向带宽请求
 * <p/>
 * 文件名：AsnMarineSetRUBandWidthReq.java
 */
@Deprecated
public class AsnMarineSetRUBandWidthReq implements FStruct {

    /* 用户ID */
    public BigInteger userId;

    /* 网元(NE)ID */
    public BigInteger neId;

    /* 线路ID */
    public BigInteger lineId;

    /* 地址 */
    public byte[] address;

    /* 当前激活状态 */
    public BigInteger currentStatus;

    /* 起始波长通道号（初始通道号） */
    public BigInteger startWaveChannelNum;

    /* 通道总数 */
    public BigInteger waveChannelSum;

    /* 波长通道分域参数：起始带宽 格式：x,y GHz中间must有逗号将其分割 00:00->0GHz 00:01->1GHz,02:00->2GHz */
    public byte[] waveChannelParmStr;

    /* GM模式内外爬梯标识,0->默认值(表示激活)1->外爬梯(表示激活)2->外爬梯(表示非激活)3->内爬梯(表示激活)4->内爬梯(表示非激活) */
    public BigInteger mode;

    /**
     * Constructors
     */
    public AsnMarineSetRUBandWidthReq() {

    }

    /**
     * Makes a copy that shares the BigInteger values, which are immutable, and gets its own copies
     * of both byte arrays, so later changes to arg's arrays do not show up here. arg and both of
     * its arrays must be non-null, or a NullPointerException is thrown.
     */
    public AsnMarineSetRUBandWidthReq(AsnMarineSetRUBandWidthReq arg) {

        // userId
        this.userId = arg.userId;

        // neId
        this.neId = arg.neId;

        // lineId
        this.lineId = arg.lineId;

        // address
        this.address = new byte[arg.address.length];

        // currentStatus
        this.currentStatus = arg.currentStatus;

        // startWaveChannelNum
        this.startWaveChannelNum = arg.startWaveChannelNum;

        // waveChannelSum
        this.waveChannelSum = arg.waveChannelSum;

        // waveChannelParmStr
        this.waveChannelParmStr = new byte[arg.waveChannelParmStr.length];

        // mode
        this.mode = arg.mode;

        // The arrays are filled only after every field is assigned. Each target array was sized
        // from the same source array, so the copy always fits.
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
        System.arraycopy(arg.waveChannelParmStr, 0, this.waveChannelParmStr, 0, arg.waveChannelParmStr.length);

    }

    /**
     * serialize method
     *
     * @param enc encoder
     * @throws FStruException when failed to serialize the object
     */
    public void serialize(Encoder enc) throws FStruException {

        // Opens the enclosing sequence. Its number must be passed to finishedBy once all nine
        // fields are written, or the sequence is left open.
        int seq_nr = enc.serializeSequence();

        // The write order is the wire layout and must match deserialize field for field. Here
        // lineId comes before address, unlike the waveplan requests. Reordering any line here or
        // in deserialize makes the two sides read the wrong values.
        enc.serializeInteger(userId); // tag = 0
        enc.serializeInteger(neId); // tag = 1
        enc.serializeInteger(lineId); // tag = 2
        enc.serializeOctetString(address); // tag = 3
        enc.serializeInteger(currentStatus); // tag = 4
        enc.serializeInteger(startWaveChannelNum); // tag = 5
        enc.serializeInteger(waveChannelSum); // tag = 6
        enc.serializeOctetString(waveChannelParmStr); // tag = 7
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

        // Reads the fields in the same order serialize writes them, then closes the sequence with
        // the returned number.
        int seq_nr = dec.deserializeSequence();

        userId = dec.deserializeInteger(); // tag = 0
        neId = dec.deserializeInteger(); // tag = 1
        lineId = dec.deserializeInteger(); // tag = 2
        // The octet-string fields replace the current arrays with whatever the decoder returns.
        // Nothing is copied or checked here.
        address = dec.deserializeOctetString(); // tag = 3
        currentStatus = dec.deserializeInteger(); // tag = 4
        startWaveChannelNum = dec.deserializeInteger(); // tag = 5
        waveChannelSum = dec.deserializeInteger(); // tag = 6
        waveChannelParmStr = dec.deserializeOctetString(); // tag = 7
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

        // Prints a debug view. Every BigInteger field must be non-null, or toString throws a
        // NullPointerException. Null byte arrays are printed as an empty value instead.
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
            // Decodes the bytes with the platform default charset, so the text shown can differ
            // between hosts.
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

        // currentStatus
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("currentStatus = ");
        os.print(currentStatus.toString());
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

        // waveChannelParmStr
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("waveChannelParmStr = ");
        if (this.waveChannelParmStr != null) {
            os.print(new String(waveChannelParmStr));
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
        // Sends print output to memory and returns it decoded with the platform default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUBandWidthReq
