/*
 * Carries a bandwidth query request made of six BigInteger values and one raw byte-array address.
 * serialize and deserialize move the seven values in one fixed order inside a single sequence, and
 * that order is what the peer sees on the wire. print builds an indented text tree, and toString
 * captures that tree as a String.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetRUBandWidthReq implements FStruct {
    // userId
    public BigInteger userId;

    // neId
    public BigInteger neId;

    // lineId
    public BigInteger lineId;

    // address
    public byte[] address;

    // startWaveChannelNum
    public BigInteger startWaveChannelNum;

    // waveChannelSum
    public BigInteger waveChannelSum;

    // mode
    public BigInteger mode;

    public AsnMarineGetRUBandWidthReq() {
    }

    /**
     * The BigInteger fields are shared by reference, which is harmless because BigInteger is
     * immutable. address gets its own array, so arg.address must be non-null or reading its length
     * throws NullPointerException.
     */
    public AsnMarineGetRUBandWidthReq(AsnMarineGetRUBandWidthReq arg) {
        this.userId = arg.userId;
        this.neId = arg.neId;
        this.lineId = arg.lineId;
        this.address = new byte[arg.address.length];
        this.startWaveChannelNum = arg.startWaveChannelNum;
        this.waveChannelSum = arg.waveChannelSum;
        this.mode = arg.mode;
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
    }

    /**
     * The order here is the wire order, and deserialize must read the values back in exactly this
     * sequence. Moving one line in only one of the two methods shifts every later value into the
     * wrong field.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userId);
        enc.serializeInteger(this.neId);
        enc.serializeInteger(this.lineId);
        enc.serializeOctetString(this.address);
        enc.serializeInteger(this.startWaveChannelNum);
        enc.serializeInteger(this.waveChannelSum);
        enc.serializeInteger(this.mode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeInteger();
        this.neId = dec.deserializeInteger();
        this.lineId = dec.deserializeInteger();
        this.address = dec.deserializeOctetString();
        this.startWaveChannelNum = dec.deserializeInteger();
        this.waveChannelSum = dec.deserializeInteger();
        this.mode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every BigInteger is printed through toString, so all six must be non-null or print throws
     * NullPointerException. Only address may be null; then nothing is printed after "address = ".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("userId = ");
        os.print(this.userId.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("neId = ");
        os.print(this.neId.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("address = ");
        if (this.address != null) {
            // The bytes are decoded with the platform default charset, so the text shown can
            // depend on the machine.
            os.print(new String(this.address));
        }
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("lineId = ");
        os.print(this.lineId.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("startWaveChannelNum = ");
        os.print(this.startWaveChannelNum.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("waveChannelSum = ");
        os.print(this.waveChannelSum.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("mode = ");
        os.print(this.mode.toString());
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
