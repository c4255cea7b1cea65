package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ENUMERATED held in a plain int; value defaults to 0, which matches neither constant.
 */
public class AsnEnumDomainType implements FStruct {

    public static final int IIPDOMAIN = 1;
    public static final int ICOMMUTITYDOMAIN = 2;

    public int value;

    public AsnEnumDomainType() {
    }

    public AsnEnumDomainType(int arg) {
        this.value = arg;
    }

    public AsnEnumDomainType(AsnEnumDomainType arg) {
        this.value = arg.value;
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Encodes the raw int without checking it against the defined constants.
        enc.serializeEnumeration(this.value);
    }

    /**
     * This method deserializes the data content of this FStruct from a Decoder.
     * @param dec The Decoder reference
     * @exception FStruException thrown by Decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Any decoded value is stored as is, including values that match no constant.
        this.value = dec.deserializeEnumeration();
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        // Prints the number only, without the constant name; indent is ignored.
        os.print(this.value);
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string with the ASN.I1 data content of this object.
     * @return the string
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
