/*
 * Holds one fault location record (an operation result, four integer fields and two byte-array
 * coordinates) and converts it to and from the fstru encoding. serialize and deserialize walk the
 * same seven members in the same order inside one sequence, so a record written by one reads back
 * field for field through the other. print renders an indented text view, and the copy constructor
 * copies the coordinate arrays into new arrays.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Fault location information.<br>
 */
@Deprecated
public class AsnFaultLocationDemo implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * Fault type.
     */
    public BigInteger faultType; //mandatory

    /**
     * NE ID.
     */
    public BigInteger neID; //mandatory

    /**
     * Station ID.
     */
    public BigInteger stationID; //mandatory

    /**
     * Distance.
     */
    public BigInteger distance; //mandatory

    /**
     * Latitude.
     */
    public byte[] latitude; //mandatory

    /**
     * Longitude.
     */
    public byte[] longitude; //mandatory


    /**
     * Only result is created here; the other fields stay null until deserialize or the caller sets
     * them, and print throws NullPointerException while faultType, neID, stationID or distance is
     * still null.
     */
    public AsnFaultLocationDemo() {
        result = new AsnSingleReturn();
    }


    /**
     * BigInteger is immutable, so sharing src's references cannot let either object see the other
     * change. src.latitude and src.longitude must be non-null, because their lengths are read.
     */
    public AsnFaultLocationDemo(AsnFaultLocationDemo src) {
        result = new AsnSingleReturn(src.result);
        this.faultType = src.faultType;
        this.neID = src.neID;
        this.stationID = src.stationID;
        this.distance = src.distance;
        // A fresh array plus arraycopy keeps later writes to this object's coordinate bytes from
        // reaching src, and the reverse.
        this.latitude = new byte[src.latitude.length];
        System.arraycopy(src.latitude, 0, this.latitude, 0, src.latitude.length);
        this.longitude = new byte[src.longitude.length];
        System.arraycopy(src.longitude, 0, this.longitude, 0, src.longitude.length);
    }


    @Override
    public void serialize(Encoder encoder) throws FStruException {
        // The number returned when the sequence opens is passed to finishedBy at the end, so the
        // encoder closes this same sequence after the nested result and the six fields.
        int sequenceNo = encoder.serializeSequence();
        result.serialize(encoder);
        encoder.serializeInteger(faultType);
        encoder.serializeInteger(neID);
        encoder.serializeInteger(stationID);
        encoder.serializeInteger(distance);
        encoder.serializeOctetString(latitude);
        encoder.serializeOctetString(longitude);
        encoder.finishedBy(sequenceNo);
    }


    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        // Fields are read in exactly the order serialize writes them; moving a line in one method
        // but not the other would put each value into the wrong field.
        int sequenceNo = decoder.deserializeSequence();
        // The constructor already created result, so it is filled in place rather than replaced.
        result.deserialize(decoder);
        this.faultType = decoder.deserializeInteger();
        this.neID = decoder.deserializeInteger();
        this.stationID = decoder.deserializeInteger();
        this.distance = decoder.deserializeInteger();
        this.latitude = decoder.deserializeOctetString();
        this.longitude = decoder.deserializeOctetString();
        decoder.finishedBy(sequenceNo);
    }


    @Override
    public void print(PrintStream os, int indent) {
        // For indent 0 this writes the opening line, then each field on its own line starting with
        // two spaces, then a closing brace in column 0 with no trailing newline, so the caller
        // decides what follows.
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested result is printed with indent + 2, so its own fields and closing brace line
        // up under this field's label.
        result.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("faultType = ");
        os.print(faultType.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("stationID = ");
        os.print(stationID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("distance = ");
        os.print(distance.toString());
        // The last printed field ends without a comma, which closes the comma-separated run above
        // it.
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }


    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
