/*
 * Holds one network element's inventory record, which the fstru Encoder and Decoder write and read
 * as a sequence; the class also has a copy constructor and an indented text printer. The six int
 * identifiers and name are written on every call, in a fixed order. Each of the other twelve
 * fields is written only while non-null, under its own implicit tag: class 2, numbers 0 through
 * 11. deserialize must read the fields in the same order serialize writes them, and it checks each
 * optional tag before reading. print walks the same order, and toString captures print's output as
 * a string.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every optional field's tag number is fixed by its position: version 0, preconfig 1, configState
 * 2, memo 3, location 4, vendor 5, address 6, gatewayNeList 7, domainList 8, userLabel 9, owner
 * 10, exAttribList 11. serialize and deserialize must agree on these numbers.
 */
public class QAsnNEInfo implements FStruct {
    /**
     * The -1 defaults are what serialize writes for an object whose ids were never set. They are
     * also what a freshly built object keeps when deserialize gets no integer back for that field.
     */
    public int emsID = -1;
    public int oneID = -1;
    public int neID = -1;
    public int phyID = -1;
    public int neType = -1;
    public int shelfType = -1;
    /**
     * Unlike the byte arrays below it, name has no null check in serialize, print or the copy
     * constructor, so those paths use it on every call.
     */
    public byte[] name;
    public byte[] version = null;
    /**
     * Boxed Integer rather than int lets null mean the field is absent, so it is left out of both
     * the encoding and the printout.
     */
    public Integer preconfig = null;
    public Integer configState = null;
    public byte[] memo = null;
    public byte[] location = null;
    public byte[] vendor = null;
    public byte[] address = null;
    public QAsnNEIDList gatewayNeList = null;
    public QAsnTinyIntList domainList = null;
    public byte[] userLabel = null;
    public byte[] owner = null;
    public QAsnNVSList exAttribList = null;

    /**
     * Default no-argument constructor
     */
    public QAsnNEInfo() {
    }

    /**
     * Copy constructor.
     *
     * @param other the object to copy from
     */
    public QAsnNEInfo(QAsnNEInfo other) {
        this.emsID = other.emsID;
        this.oneID = other.oneID;
        this.neID = other.neID;
        this.phyID = other.phyID;
        this.neType = other.neType;
        this.shelfType = other.shelfType;

        // Byte arrays are copied element by element, so changing the bytes in one object does not
        // change the other.
        this.name = new byte[other.name.length];
        System.arraycopy(other.name, 0, this.name, 0, other.name.length);

        if (null != other.version) {
            this.version = new byte[other.version.length];
            System.arraycopy(other.version, 0, this.version, 0, other.version.length);
        }

        // Integer is immutable, so sharing the reference gives the same effect as copying the
        // value.
        if (null != other.preconfig) this.preconfig = other.preconfig;
        if (null != other.configState) this.configState = other.configState;

        if (null != other.memo) {
            this.memo = new byte[other.memo.length];
            System.arraycopy(other.memo, 0, this.memo, 0, other.memo.length);
        }

        if (null != other.location) {
            this.location = new byte[other.location.length];
            System.arraycopy(other.location, 0, this.location, 0, other.location.length);
        }

        if (null != other.vendor) {
            this.vendor = new byte[other.vendor.length];
            System.arraycopy(other.vendor, 0, this.vendor, 0, other.vendor.length);
        }

        if (null != other.address) {
            this.address = new byte[other.address.length];
            System.arraycopy(other.address, 0, this.address, 0, other.address.length);
        }

        // Nested lists are rebuilt through their own copy constructors instead of sharing the
        // reference with the source object.
        if (null != other.gatewayNeList) this.gatewayNeList = new QAsnNEIDList(other.gatewayNeList);
        if (null != other.domainList) this.domainList = new QAsnTinyIntList(other.domainList);

        if (null != other.userLabel) {
            this.userLabel = new byte[other.userLabel.length];
            System.arraycopy(other.userLabel, 0, this.userLabel, 0, other.userLabel.length);
        }

        if (null != other.owner) {
            this.owner = new byte[other.owner.length];
            System.arraycopy(other.owner, 0, this.owner, 0, other.owner.length);
        }

        if (null != other.exAttribList) this.exAttribList = new QAsnNVSList(other.exAttribList);
    }


    /**
     * Serializes this object with the given encoder.
     *
     * @param enc the encoder object
     * @throws FStruException when an encoding problem occurs.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence and must be handed to finishedBy at
        // the end. Nested lists open and close their own sequences inside this one.
        int seq_nr = enc.serializeSequence();

        // Each int is widened to a BigInteger for the encoder, so a default of -1 is encoded as
        // the negative integer -1.
        enc.serializeInteger(BigInteger.valueOf(emsID));

        enc.serializeInteger(BigInteger.valueOf(oneID));

        enc.serializeInteger(BigInteger.valueOf(neID));

        enc.serializeInteger(BigInteger.valueOf(phyID));

        enc.serializeInteger(BigInteger.valueOf(neType));

        enc.serializeInteger(BigInteger.valueOf(shelfType));

        enc.serializeOctetString(name);

        // setNextImplicit applies only to the very next encode call, so it must come directly
        // before serializeOctetString. Otherwise the tag would attach to a different element, or
        // to none.
        if (null != version) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(version);
        }

        if (null != preconfig) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The boxed value is unboxed and widened. For example, preconfig 3 is written as
            // integer 3 under tag (2,1).
            enc.serializeInteger(BigInteger.valueOf(preconfig.intValue()));
        }

        if (null != configState) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(configState.intValue()));
        }

        if (null != memo) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(memo);
        }

        if (null != location) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(location);
        }

        if (null != vendor) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(vendor);
        }

        if (null != address) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(address);
        }

        // For list fields, the implicit tag set here is consumed by the encode call the list's own
        // serialize makes first.
        if (null != gatewayNeList) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            gatewayNeList.serialize(enc);
        }

        if (null != domainList) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            domainList.serialize(enc);
        }

        if (null != userLabel) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(userLabel);
        }

        if (null != owner) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(owner);
        }

        if (null != exAttribList) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes this object with the given decoder.
     *
     * @param dec the decoder object
     * @throws FStruException when a decoding problem occurs.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads must follow serialize's order exactly: six integers, name, then the optional
        // fields by ascending tag number.
        int seq_nr = dec.deserializeSequence();

        // a missing integer keeps the current value
        BigInteger emsIdValue = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so an encoded value of 2^32 + 5 becomes
        // 5. An object reused for decoding keeps its earlier value when null comes back.
        if (null != emsIdValue) {
            emsID = emsIdValue.intValue();
        }

        BigInteger oneIdValue = dec.deserializeInteger();
        if (null != oneIdValue) {
            oneID = oneIdValue.intValue();
        }

        BigInteger neIdValue = dec.deserializeInteger();
        if (null != neIdValue) {
            neID = neIdValue.intValue();
        }

        BigInteger phyIdValue = dec.deserializeInteger();
        if (null != phyIdValue) {
            phyID = phyIdValue.intValue();
        }

        BigInteger neTypeValue = dec.deserializeInteger();
        if (null != neTypeValue) {
            neType = neTypeValue.intValue();
        }

        BigInteger shelfTypeValue = dec.deserializeInteger();
        if (null != shelfTypeValue) {
            shelfType = shelfTypeValue.intValue();
        }

        // name is read with no optional check, matching serialize, which always writes it.
        name = dec.deserializeOctetString();

        // The field is read only when isNextOptional reports false for its tag. Otherwise the
        // field is left untouched and decoding moves on to the next tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            version = dec.deserializeOctetString();
        }

        // Presetting 0 once the tag is known to be present means a null integer from the decoder
        // still leaves preconfig non-null. When the tag is absent, preconfig keeps whatever it
        // held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            //set default preconfig value 0
            preconfig = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger preconfigValue = dec.deserializeInteger();
            if (null != preconfigValue) {
                // Autoboxing turns the decoded int into the Integer the field expects, replacing
                // the preset 0.
                preconfig = preconfigValue.intValue();
            }
        }

        // Same pattern as preconfig: a present tag yields at least 0, and an absent tag leaves the
        // field unchanged.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            //set default config state value 0
            configState = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger configStateValue = dec.deserializeInteger();
            if (null != configStateValue) {
                configState = configStateValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            memo = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            location = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            vendor = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            address = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            // A fresh, empty list is created so decoded elements are not appended to a list from
            // an earlier decode. The implicit tag must be set before the list's own deserialize
            // runs.
            gatewayNeList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            gatewayNeList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            domainList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            domainList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            userLabel = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            owner = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            exAttribList.deserialize(dec);
        }

        // Closes the sequence opened at the start, using the same number deserializeSequence
        // returned.
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints this object in FStru notation to a <code>PrintStream</code>
     * and indents each line by the indicated number of characters.
     * This is useful for printing embedded objects nicely formatted.
     *
     * @param os     the <code>PrintStream</code>
     * @param indent the number of characters for indentation
     */
    public void print(PrintStream os, int indent) {
        // The opening line has no leading indent, because the caller has already placed the cursor
        // after "field = ". Fields go at indent + 2 and the closing brace at indent, with no
        // trailing newline. For example, nested at indent 2, fields start after 4 spaces and the
        // brace after 2.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("emsID = ");
        // The int fields are printed on every call, even when they still hold the -1 default.
        os.print(emsID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("phyID = ");
        os.print(phyID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neType = ");
        os.print(neType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("shelfType = ");
        os.print(shelfType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("name = ");
        os.print(net.quarania.util.FStruFormat.convertToString(name));
        os.println(',');

        // Optional fields that are null produce no line, so the printout shows only what serialize
        // would encode.
        if (null != version) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("version = ");
            os.print(net.quarania.util.FStruFormat.convertToString(version));
            os.println(',');
        }

        if (null != preconfig) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("preconfig = ");
            os.print(preconfig.toString());
            os.println(',');
        }

        if (null != configState) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("configState = ");
            os.print(configState.toString());
            os.println(',');
        }

        if (null != memo) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("memo = ");
            os.print(net.quarania.util.FStruFormat.convertToString(memo));
            os.println(',');
        }

        if (null != location) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("location = ");
            os.print(net.quarania.util.FStruFormat.convertToString(location));
            os.println(',');
        }

        if (null != vendor) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("vendor = ");
            os.print(net.quarania.util.FStruFormat.convertToString(vendor));
            os.println(',');
        }

        if (null != address) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("address = ");
            os.print(net.quarania.util.FStruFormat.convertToString(address));
            os.println(',');
        }

        if (null != gatewayNeList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("gatewayNeList = ");
            // The nested list is printed at indent + 2 so its own fields and closing brace line up
            // under this entry.
            gatewayNeList.print(os, indent + 2);
            os.println(',');
        }

        if (null != domainList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("domainList = ");
            domainList.print(os, indent + 2);
            os.println(',');
        }

        if (null != userLabel) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("userLabel = ");
            os.print(net.quarania.util.FStruFormat.convertToString(userLabel));
            os.println(',');
        }

        if (null != owner) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("owner = ");
            os.print(net.quarania.util.FStruFormat.convertToString(owner));
            os.println(',');
        }

        if (null != exAttribList) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            // The last optional field ends with a bare newline rather than a comma.
            os.println();
        }

        // The closing brace gets no newline, so an enclosing list or caller decides whether a
        // comma or newline follows.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints this object to the output stream.
     */
    public void print(PrintStream os) {
        // Top-level printing starts at zero indent, so nested fields sit at 2 spaces.
        print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // buffer is turned into a String using the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
