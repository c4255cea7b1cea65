/*
 * Holds one customer record as a structure that the fstru Encoder and Decoder can write and read,
 * and that can be printed as indented text. serialize writes a sequence of an integer id, nine
 * octet strings and up to two tagged optional integers. deserialize reads them back in exactly
 * that order, so the two methods must change together. toString captures print's output in memory,
 * and the copy constructor gives the copy its own byte arrays.
 */
package com.huawei.network.qasn.m_q_customer;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCustomerInfo implements FStruct {

    /**
     * Required and always written first; print calls toString on it, so it must be set before
     * printing.
     */
    public java.math.BigInteger          customerId;
    /**
     * The nine byte arrays from name to linkManJob are required octet strings, written in
     * declaration order; no method here checks them for null.
     */
    public byte[]                        name;
    public byte[]                        abbreviation;
    public byte[]                        linkman;
    public byte[]                        phone;
    public byte[]                        email;
    public byte[]                        address;
    public byte[]                        zipcode;
    public byte[]                        memo;
    public byte[]                        linkManJob;
    /**
     * Null means absent: serialize skips it, print leaves out its line, and deserialize sets it
     * only when its tagged value is present.
     */
    public java.math.BigInteger          ovpnID = null;
    public java.math.BigInteger          vcn = null;

    public QAsnCustomerInfo() {
    }

    /**
     * Copies each byte array into a new array, so changing the copy's bytes leaves orig untouched.
     * Every one of the nine arrays in orig must be non-null because its length is read. The
     * BigInteger values are shared, and BigInteger is immutable.
     */
    public QAsnCustomerInfo( QAsnCustomerInfo orig ) {
        customerId = orig.customerId;
        name = new byte[orig.name.length];
        System.arraycopy(orig.name, 0, this.name, 0, orig.name.length);
        abbreviation = new byte[orig.abbreviation.length];
        System.arraycopy(orig.abbreviation, 0, this.abbreviation, 0, orig.abbreviation.length);
        linkman = new byte[orig.linkman.length];
        System.arraycopy(orig.linkman, 0, this.linkman, 0, orig.linkman.length);
        phone = new byte[orig.phone.length];
        System.arraycopy(orig.phone, 0, this.phone, 0, orig.phone.length);
        email = new byte[orig.email.length];
        System.arraycopy(orig.email, 0, this.email, 0, orig.email.length);
        address = new byte[orig.address.length];
        System.arraycopy(orig.address, 0, this.address, 0, orig.address.length);
        zipcode = new byte[orig.zipcode.length];
        System.arraycopy(orig.zipcode, 0, this.zipcode, 0, orig.zipcode.length);
        memo = new byte[orig.memo.length];
        System.arraycopy(orig.memo, 0, this.memo, 0, orig.memo.length);
        linkManJob = new byte[orig.linkManJob.length];
        System.arraycopy(orig.linkManJob, 0, this.linkManJob, 0, orig.linkManJob.length);
        if (orig.ovpnID != null) {
            ovpnID = orig.ovpnID;
        }
        if (orig.vcn != null) {
            vcn = orig.vcn;
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        // The number returned by serializeSequence is handed back to finishedBy to close this same
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(customerId);
        enc.serializeOctetString(name);
        enc.serializeOctetString(abbreviation);
        enc.serializeOctetString(linkman);
        enc.serializeOctetString(phone);
        enc.serializeOctetString(email);
        enc.serializeOctetString(address);
        enc.serializeOctetString(zipcode);
        enc.serializeOctetString(memo);
        enc.serializeOctetString(linkManJob);
        // Each optional integer gets its own implicit tag, set immediately before the value is
        // written: the tag built from (2, 0) marks ovpnID and the one from (2, 1) marks vcn,
        // matching deserialize.
        if (ovpnID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(ovpnID);
        }
        if (vcn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(vcn);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        // Fields are read in the order serialize wrote them. On a reused object, an optional that
        // is absent keeps its previous value and is not reset to null.
        int seq_nr = dec.deserializeSequence();
        customerId = dec.deserializeInteger();
        name = dec.deserializeOctetString();
        abbreviation = dec.deserializeOctetString();
        linkman = dec.deserializeOctetString();
        phone = dec.deserializeOctetString();
        email = dec.deserializeOctetString();
        address = dec.deserializeOctetString();
        zipcode = dec.deserializeOctetString();
        memo = dec.deserializeOctetString();
        linkManJob = dec.deserializeOctetString();
        // ovpnID is read only when isNextOptional returns false for the tag that serialize uses
        // for it. That same tag is then set as implicit before the integer is decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            ovpnID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            vcn = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed with no leading spaces because the caller has already placed
     * it. Fields go at indent + 2 spaces and '}' at indent spaces, with no newline after it. For
     * indent 4, fields start after 6 spaces and '}' after 4.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("customerId = ");
        os.print(customerId.toString());
        // The required fields and ovpnID end their lines with a comma; only the vcn line ends with
        // a bare newline.
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("abbreviation = ");
        os.print(FStruFormat.convertToString(abbreviation));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("linkman = ");
        os.print(FStruFormat.convertToString(linkman));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("phone = ");
        os.print(FStruFormat.convertToString(phone));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("email = ");
        os.print(FStruFormat.convertToString(email));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("address = ");
        os.print(FStruFormat.convertToString(address));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("zipcode = ");
        os.print(FStruFormat.convertToString(zipcode));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("memo = ");
        os.print(FStruFormat.convertToString(memo));
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("linkManJob = ");
        os.print(FStruFormat.convertToString(linkManJob));
        os.println(',');
        if (ovpnID != null) {
            for (int i = 0; i < indent + 2; i ++) {
                os.print(' ');
            }
            os.print("ovpnID = ");
            os.print(ovpnID.toString());
            os.println(',');
        }
        if (vcn != null) {
            for (int i = 0; i < indent + 2; i ++) {
                os.print(' ');
            }
            os.print("vcn = ");
            os.print(vcn.toString());
            os.println();
        }
        for (int i = 0; i < indent; i ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( java.io.PrintStream os ) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
