package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU固定窄带波长方案请求
 * <p/>
 * 文件名：AsnMarineSetRUFixWaveplanReq.java
 */
@Deprecated
public class AsnMarineSetRUFixWaveplanReq implements FStruct {

    /* 用户ID */
    public BigInteger userId;

    /* 网元(NE)ID */
    public BigInteger neId;

    /* 线路ID */
    public BigInteger lineId;

    /* 地址 */
    public byte[] address;

    /* 波长窄带方案ID */
    public BigInteger wpTypeId;

    /* 初始中心波长,单位:THz */
    public byte[] initCenterFreq;

    /* 波长间隔，单位为GHz */
    public BigInteger bandWidthParm;

    /* 通道总数 */
    public BigInteger waveChannelSum;

    /* GM模式内外爬梯标识,0->默认值(表示激活)1->外爬梯(表示激活)2->外爬梯(表示非激活)3->内爬梯(表示激活)4->内爬梯(表示非激活) */
    public BigInteger mode;

    /**
     * Constructors
     */
    public AsnMarineSetRUFixWaveplanReq() {

    }

    /**
     * BigInteger values are shared, being immutable. address and initCenterFreq are copied into
     * new arrays. arg and both arrays must be non-null, or a NullPointerException is thrown.
     */
    public AsnMarineSetRUFixWaveplanReq(AsnMarineSetRUFixWaveplanReq arg) {

        // userId
        this.userId = arg.userId;

        // neId
        this.neId = arg.neId;

        // address
        this.address = new byte[arg.address.length];

        // lineId
        this.lineId = arg.lineId;

        // wpTypeId
        this.wpTypeId = arg.wpTypeId;

        // initCenterFreq
        this.initCenterFreq = new byte[arg.initCenterFreq.length];

        // bandWidthParm
        this.bandWidthParm = arg.bandWidthParm;

        // WaveChannelSum
        this.waveChannelSum = arg.waveChannelSum;

        // mode
        this.mode = arg.mode;

        // Runs after every field is set. The targets were sized from these same sources, so the
        // copy always fits.
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
        System.arraycopy(arg.initCenterFreq, 0, this.initCenterFreq, 0, arg.initCenterFreq.length);

    }

    /**
     * serialize method
     *
     * @param enc encoder
     * @throws FStruException when failed to serialize the object
     */
    public void serialize(Encoder enc) throws FStruException {

        // The sequence number must be passed to finishedBy after the last field, or the sequence
        // is not closed.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userId); // tag = 0
        enc.serializeInteger(neId); // tag = 1
        // In this message address is written before lineId, the reverse of the bandwidth request.
        // The order here and in deserialize is the wire layout and must stay identical on both
        // sides.
        enc.serializeOctetString(address); // tag = 2
        enc.serializeInteger(lineId); // tag = 3
        enc.serializeInteger(wpTypeId); // tag = 4
        enc.serializeOctetString(initCenterFreq); // tag = 5
        enc.serializeInteger(bandWidthParm); // tag = 6
        enc.serializeInteger(waveChannelSum); // tag = 7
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

        // Must read in exactly the order serialize writes, since each value is taken by position.
        int seq_nr = dec.deserializeSequence();

        userId = dec.deserializeInteger(); // tag = 0
        neId = dec.deserializeInteger(); // tag = 1
        address = dec.deserializeOctetString(); // tag = 2
        lineId = dec.deserializeInteger(); // tag = 3
        wpTypeId = dec.deserializeInteger(); // tag = 4
        // initCenterFreq is carried as octets and kept as received. Nothing here parses it as a
        // number.
        initCenterFreq = dec.deserializeOctetString(); // tag = 5
        bandWidthParm = dec.deserializeInteger(); // tag = 6
        waveChannelSum = dec.deserializeInteger(); // tag = 7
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

        // Every BigInteger field must be non-null or toString throws. Null byte arrays print as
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

        // wpTypeId
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("wpTypeId = ");
        os.print(wpTypeId.toString());
        os.println(',');

        // initCenterFreq
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("initCenterFreq = ");
        if (this.initCenterFreq != null) {
            // Bytes are decoded with the platform default charset, so the output depends on the
            // host.
            os.print(new String(initCenterFreq));
        }
        os.println(',');

        // bandWidthParm
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("bandWidthParm = ");
        os.print(bandWidthParm.toString());
        os.println(',');

        // waveChannelSum
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("waveChannelSum = ");
        os.print(waveChannelSum.toString());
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
        // Builds the debug text in memory through print.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUFixWaveplanReq
