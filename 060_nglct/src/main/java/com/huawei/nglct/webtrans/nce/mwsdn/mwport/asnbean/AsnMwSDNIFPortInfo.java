/*
 * Describes one interface port as fifteen values, nine integers and six byte strings, and encodes
 * them as a single sequence for the Encoder and Decoder. AsnMwSDNIFPortInfoList decodes, encodes
 * and prints runs of these records. The field order shared by serialize and deserialize is the
 * encoded layout, so a field added or moved must change both methods together. print and toString
 * give a readable form and turn a null byte string into an empty one before formatting.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMwSDNIFPortInfo implements FStruct
{
    /**
     * Integer fields start at -1 and byte-string fields at an empty array, so a newly built record
     * can be copied with no null checks.
     */
    public int neid = -1;
    public int slotid = -1;
    public int port = -1;
    public byte ethband[] = "".getBytes();
    public byte ethbandHigh[] = "".getBytes();
    public int boardtype = -1;
    public int channelSpace = -1;
    public int acmEnable = -1;
    public int sendMod = -1;
    public int receiveMod = -1;
    public byte capacity[] = "".getBytes();
    public byte sendTransmitFrequency[] = "".getBytes();
    public byte receiveTransmitFrequency[] = "".getBytes();
    public byte trSpace[] = "".getBytes();
    public int oduWorkState = -1;

    public AsnMwSDNIFPortInfo()
    {
    }

    /**
     * Integers are copied by value and every byte array is duplicated, so the copy and arg never
     * share an array. Each array field of arg must be non-null, because its length is read first.
     */
    public AsnMwSDNIFPortInfo(AsnMwSDNIFPortInfo arg)
    {
        neid = arg.neid;
        slotid = arg.slotid;
        port = arg.port;
        ethband = new byte[arg.ethband.length];
        System.arraycopy(arg.ethband, 0, ethband, 0, arg.ethband.length);
        ethbandHigh = new byte[arg.ethbandHigh.length];
        System.arraycopy(arg.ethbandHigh, 0, ethbandHigh, 0, arg.ethbandHigh.length);
        boardtype = arg.boardtype;
        channelSpace = arg.channelSpace;
        acmEnable = arg.acmEnable;
        sendMod = arg.sendMod;
        receiveMod = arg.receiveMod;
        capacity = new byte[arg.capacity.length];
        System.arraycopy(arg.capacity, 0, capacity, 0, arg.capacity.length);
        sendTransmitFrequency = new byte[arg.sendTransmitFrequency.length];
        System.arraycopy(arg.sendTransmitFrequency, 0, sendTransmitFrequency, 0, arg.sendTransmitFrequency.length);
        receiveTransmitFrequency = new byte[arg.receiveTransmitFrequency.length];
        System.arraycopy(arg.receiveTransmitFrequency, 0, receiveTransmitFrequency, 0, arg.receiveTransmitFrequency.length);
        trSpace = new byte[arg.trSpace.length];
        System.arraycopy(arg.trSpace, 0, trSpace, 0, arg.trSpace.length);
        oduWorkState = arg.oduWorkState;
    }

    /**
     * Writes the sequence marker, then the fields in declaration order, then closes the sequence
     * with the same marker.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(neid);
        enc.serializeInteger(slotid);
        enc.serializeInteger(port);
        enc.serializeOctetString(ethband);
        enc.serializeOctetString(ethbandHigh);
        enc.serializeInteger(boardtype);
        enc.serializeInteger(channelSpace);
        enc.serializeInteger(acmEnable);
        enc.serializeInteger(sendMod);
        enc.serializeInteger(receiveMod);
        enc.serializeOctetString(capacity);
        enc.serializeOctetString(sendTransmitFrequency);
        enc.serializeOctetString(receiveTransmitFrequency);
        enc.serializeOctetString(trSpace);
        enc.serializeInteger(oduWorkState);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes, so a record encoded in another order or with
     * another count would put values into the wrong fields. The byte arrays are replaced by the
     * decoder's arrays, and the integers pass through intValue, which keeps their low 32 bits.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        neid= dec.deserializeInteger().intValue();
        slotid= dec.deserializeInteger().intValue();
        port= dec.deserializeInteger().intValue();
        ethband= dec.deserializeOctetString();
        ethbandHigh= dec.deserializeOctetString();
        boardtype= dec.deserializeInteger().intValue();
        channelSpace= dec.deserializeInteger().intValue();
        acmEnable= dec.deserializeInteger().intValue();
        sendMod= dec.deserializeInteger().intValue();
        receiveMod= dec.deserializeInteger().intValue();
        capacity= dec.deserializeOctetString();
        sendTransmitFrequency= dec.deserializeOctetString();
        receiveTransmitFrequency= dec.deserializeOctetString();
        trSpace= dec.deserializeOctetString();
        oduWorkState= dec.deserializeInteger().intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header, then one line per value, then a closing brace. Byte strings go through
     * converNullToEmpty and FStruFormat.convertToString. The first six value lines start after
     * indent+2 spaces, and the later lines and the brace start after indent spaces; at indent 0
     * that means two spaces before neid and none before acmEnable.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("neid = ");
        os.print(neid);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("slotid = ");
        os.print(slotid);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("port = ");
        os.print(port);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("ethband = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(ethband)));
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("ethbandHigh = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(ethbandHigh)));
        os.println();

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("channelSpace = ");
        os.print(channelSpace);
        os.println();

        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("acmEnable = ");
        os.print(acmEnable);
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("sendMod = ");
        os.print(sendMod);
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("receiveMod = ");
        os.print(receiveMod);
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("capacity = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(capacity)));
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("sendTransmitFrequency = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(sendTransmitFrequency)));
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("receiveTransmitFrequency = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(receiveTransmitFrequency)));
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("trSpace = ");
        os.print(FStruFormat.convertToString(converNullToEmpty(trSpace)));
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print("oduWorkState = ");
        os.print(oduWorkState);
        os.println();
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Returns an empty array for null and the same array otherwise, so the formatter is never
     * handed null; nothing is copied.
     */
    private byte[] converNullToEmpty(byte[] str)
    {
        if (str == null) {
            return "".getBytes();
        }
        return str;
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a byte buffer, flushed by close, and decodes the buffer with the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
