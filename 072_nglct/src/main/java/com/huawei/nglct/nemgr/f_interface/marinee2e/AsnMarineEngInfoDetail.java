/*
 * Holds one detail entry of an engineering record: a position number, an event with a numeric
 * type, latitude and longitude each split into degree, minute and direction bytes, and distance,
 * depth and extra features. All of these are OCTET STRINGs except the two integers. serialize and
 * deserialize walk the twelve fields in one fixed order inside a single fstru SEQUENCE, and that
 * order is what goes on the wire. The no-arg constructor leaves every field null, and the copy
 * constructor copies each byte array in depth. print writes an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineEngInfoDetail implements FStruct {
    public BigInteger posNo;

    public byte[] event;

    public BigInteger eventType;

    public byte[] latitudeDegree;

    public byte[] latitudeMinute;

    public byte[] latitudeDirection;

    public byte[] longitudeDegree;

    public byte[] longitudeMinute;

    public byte[] longitudeDirection;

    public byte[] distance;

    public byte[] depth;

    public byte[] additionalFeatures;

    /**
     * Every field starts null, and all of them must be set before serialize or print is called.
     */
    public AsnMarineEngInfoDetail(){
    }

    /**
     * The integers are shared, since BigInteger is immutable. Each of the ten byte arrays is
     * copied into a new array of the same length, so every array in src must be non-null.
     */
    public AsnMarineEngInfoDetail(AsnMarineEngInfoDetail src){
        posNo = src.posNo;
        event = new byte[src.event.length];
        System.arraycopy(src.event, 0, this.event, 0, src.event.length);
        eventType = src.eventType;
        latitudeDegree = new byte[src.latitudeDegree.length];
        System.arraycopy(src.latitudeDegree, 0, this.latitudeDegree, 0, src.latitudeDegree.length);
        latitudeMinute = new byte[src.latitudeMinute.length];
        System.arraycopy(src.latitudeMinute, 0, this.latitudeMinute, 0, src.latitudeMinute.length);
        latitudeDirection = new byte[src.latitudeDirection.length];
        System.arraycopy(src.latitudeDirection, 0, this.latitudeDirection, 0, src.latitudeDirection.length);
        longitudeDegree = new byte[src.longitudeDegree.length];
        System.arraycopy(src.longitudeDegree, 0, this.longitudeDegree, 0, src.longitudeDegree.length);
        longitudeMinute = new byte[src.longitudeMinute.length];
        System.arraycopy(src.longitudeMinute, 0, this.longitudeMinute, 0, src.longitudeMinute.length);
        longitudeDirection = new byte[src.longitudeDirection.length];
        System.arraycopy(src.longitudeDirection, 0, this.longitudeDirection, 0, src.longitudeDirection.length);
        distance = new byte[src.distance.length];
        System.arraycopy(src.distance, 0, this.distance, 0, src.distance.length);
        depth = new byte[src.depth.length];
        System.arraycopy(src.depth, 0, this.depth, 0, src.depth.length);
        additionalFeatures = new byte[src.additionalFeatures.length];
        System.arraycopy(src.additionalFeatures, 0, this.additionalFeatures, 0, src.additionalFeatures.length);
    }

    /**
     * The order here is posNo, event, eventType, latitude degree, minute and direction, longitude
     * degree, minute and direction, distance, depth and additionalFeatures. It must match
     * deserialize field for field.
     */
    public void serialize(Encoder encoder) throws FStruException{
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeInteger(posNo);
        encoder.serializeOctetString(event);
        encoder.serializeInteger(eventType);
        encoder.serializeOctetString(latitudeDegree);
        encoder.serializeOctetString(latitudeMinute);
        encoder.serializeOctetString(latitudeDirection);
        encoder.serializeOctetString(longitudeDegree);
        encoder.serializeOctetString(longitudeMinute);
        encoder.serializeOctetString(longitudeDirection);
        encoder.serializeOctetString(distance);
        encoder.serializeOctetString(depth);
        encoder.serializeOctetString(additionalFeatures);

        encoder.finishedBy(sequenceNo);
    }

    /**
     * Each decode call takes the next element of the sequence, so swapping two lines would put one
     * field's bytes into another. For example, reading depth before distance would store the
     * distance bytes in depth.
     */
    public void deserialize(Decoder decoder) throws FStruException{
        int sequenceNo = decoder.deserializeSequence();
        posNo = decoder.deserializeInteger();
        event = decoder.deserializeOctetString();
        eventType = decoder.deserializeInteger();
        latitudeDegree = decoder.deserializeOctetString();
        latitudeMinute = decoder.deserializeOctetString();
        latitudeDirection = decoder.deserializeOctetString();
        longitudeDegree = decoder.deserializeOctetString();
        longitudeMinute = decoder.deserializeOctetString();
        longitudeDirection = decoder.deserializeOctetString();
        distance = decoder.deserializeOctetString();
        depth = decoder.deserializeOctetString();
        additionalFeatures = decoder.deserializeOctetString();

        decoder.finishedBy(sequenceNo);
    }

    /**
     * posNo and eventType are printed through toString, so both must be non-null, or a
     * NullPointerException ends the dump.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent+2; i++) {os.print(' ');}
        os.print("posNo = ");
        os.print(posNo.toString());
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("event = ");
        // An IOException from FormatedOutputStream is caught and replaced by a placeholder, so one
        // byte field that fails does not stop the dump.
        try{
              (new FormatedOutputStream(os)).write(event);
        } catch(IOException ex){
              os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("eventType = ");
        os.print(eventType.toString());
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("distance = ");
        try{
            (new FormatedOutputStream(os)).write(distance);
        } catch(IOException ex){
            os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("depth = ");
        try{
            (new FormatedOutputStream(os)).write(depth);
        } catch(IOException ex){
            os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("additionalFeatures = ");
        try{
            (new FormatedOutputStream(os)).write(additionalFeatures);
        } catch(IOException ex){
            os.print("(unprintable OCTET STRING value)");
        }
        // The last field printed ends with a plain newline instead of a comma, just before the
        // closing brace.
        os.println();

        for (int i = 0; i < indent+2; i++) {os.print(' ');}
        os.print('}');
    }

    /**
     * This is the top-level call and starts at indent 0, so the fields are indented by 2 spaces.
     */
    public void print(PrintStream os){
        print(os, 0);
    }
}
