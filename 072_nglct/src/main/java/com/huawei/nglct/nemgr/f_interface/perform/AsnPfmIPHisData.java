package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Historical data record: object id, event id, period, start time and an OCTET STRING value,
 * encoded as one SEQUENCE in that order.
 */
@Deprecated
public class AsnPfmIPHisData implements FStruct {
    public AsnPfmMonObjID moID;
    public int eventID;
    public int period;
    public AsnDateTimeType startTime;
    public byte[] value;

    public AsnPfmIPHisData() {
        // Nested structures are created up front because deserialize fills them in place rather
        // than replacing them; without these a decode would throw NullPointerException.
        moID = new AsnPfmMonObjID();
        startTime = new AsnDateTimeType();
    }

    public AsnPfmIPHisData(AsnPfmIPHisData arg) {
        // Nested structures and the value bytes are copied so the new record shares nothing
        // mutable with the source; a null value in the source throws NullPointerException.
        moID = new AsnPfmMonObjID(arg.moID);
        eventID = arg.eventID;
        period = arg.period;
        startTime = new AsnDateTimeType(arg.startTime);
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }

    /**
     * Serializes the object with the given Encoder
     * 
     * @param enc
     *            the Encoder to write to
     * @exception FStruException
     *                Exception in encoding the object
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Nested structures encode themselves into the same stream, so their position within this
        // SEQUENCE is fixed by call order.
        moID.serialize(enc);
        enc.serializeInteger(eventID);
        enc.serializeInteger(period);
        startTime.serialize(enc);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the object from the given Decoder
     * 
     * @param dec
     *            the Decoder to read from
     * @exception FStruException
     *                Exception in decoding the object
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        moID.deserialize(dec);
        eventID = dec.deserializeIntegerAsInt();
        period = dec.deserializeIntegerAsInt();
        startTime.deserialize(dec);
        // The value is the only field replaced by a fresh array on decode; the nested objects are
        // reused.
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     * @param indent
     *            initial indent depth
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPHisData --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("period = ");
        os.print(period);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("startTime = ");
        startTime.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("value = ");
        try {
            // A failed rendering of the bytes prints a placeholder instead of propagating
            // IOException.
            new FormatedOutputStream(os).write(value);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
