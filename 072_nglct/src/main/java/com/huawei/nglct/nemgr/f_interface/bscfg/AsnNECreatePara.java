/*
 * Holds the parameters for creating one network element and converts them to and from the fstru
 * encoding as one SEQUENCE. It also provides a deep-ish copy constructor and an indented text
 * dump. serialize and deserialize walk the same eighteen mandatory fields in the same order, so
 * any change to one method's field order must be made in the other as well. After the mandatory
 * fields come up to three optional fields, each carrying its own implicit tag. The nested
 * gateWaySetting and nExAttribList structs encode themselves inline through the same Encoder or
 * Decoder. print, and toString through it, write the fields as a readable block and leave out any
 * optional field that is null.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGateWaySetting;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * It has been deprecated
 */
@Deprecated
public class AsnNECreatePara implements FStruct {
    public BigInteger userID;
    public BigInteger type;
    public BigInteger neID;
    public BigInteger phyID;
    public byte[] name;
    public byte[] memo;
    /**
     * Created eagerly so deserialize can fill it in place. The copy constructor, serialize and
     * print all expect it to be non-null.
     */
    public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
    public byte[] neUser;
    public byte[] password;
    public BigInteger status;
    public boolean isPreConfig;
    public BigInteger neVersion;
    public byte[] tNodeType;
    public byte[] parentSubmapID;
    public byte[] parentViewID;
    public BigInteger posX;
    public BigInteger posY;
    public BigInteger odwdmNEID;
    /**
     * These three fields are optional, and null means absent: serialize writes nothing for them
     * and print skips them. They follow odwdmNEID on the wire in this order.
     */
    public AsnNVSList nExAttribList = null;
    public BigInteger clientIPAddr = null;
    public byte[] locationName = null;

    public AsnNECreatePara() {
    }

    /**
     * Builds a new byte array for every octet-string field and new gateWaySetting and
     * nExAttribList instances. BigInteger fields share arg's immutable values. arg's name, memo,
     * neUser, password, tNodeType, parentSubmapID and parentViewID must be non-null, because their
     * length is read without a check. The three optional fields are copied only when set and
     * otherwise stay null.
     */
    public AsnNECreatePara(AsnNECreatePara arg) {
        this.userID = arg.userID;
        this.type = arg.type;
        this.neID = arg.neID;
        this.phyID = arg.phyID;
        this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        this.memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
        this.gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting);
        this.neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, this.neUser, 0, arg.neUser.length);
        this.password = new byte[arg.password.length];
        System.arraycopy(arg.password, 0, this.password, 0, arg.password.length);
        this.status = arg.status;
        this.isPreConfig = arg.isPreConfig;
        this.neVersion = arg.neVersion;
        this.tNodeType = new byte[arg.tNodeType.length];
        System.arraycopy(arg.tNodeType, 0, this.tNodeType, 0, arg.tNodeType.length);
        this.parentSubmapID = new byte[arg.parentSubmapID.length];
        System.arraycopy(arg.parentSubmapID, 0, this.parentSubmapID, 0, arg.parentSubmapID.length);
        this.parentViewID = new byte[arg.parentViewID.length];
        System.arraycopy(arg.parentViewID, 0, this.parentViewID, 0, arg.parentViewID.length);
        this.posX = arg.posX;
        this.posY = arg.posY;
        this.odwdmNEID = arg.odwdmNEID;
        if (arg.nExAttribList != null) {
            this.nExAttribList = new AsnNVSList(arg.nExAttribList);
        }
        if (arg.clientIPAddr != null) {
            this.clientIPAddr = arg.clientIPAddr;
        }
        if (arg.locationName != null) {
            this.locationName = new byte[arg.locationName.length];
            System.arraycopy(arg.locationName, 0, this.locationName, 0, arg.locationName.length);
        }
    }

    /**
     * serializeSequence returns a marker that must be handed to finishedBy after the last field to
     * close the SEQUENCE. The mandatory fields go out in declaration order, which deserialize
     * relies on.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.type);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.phyID);
        enc.serializeOctetString(this.name);
        enc.serializeOctetString(this.memo);
        this.gateWaySetting.serialize(enc);
        enc.serializeOctetString(this.neUser);
        enc.serializeOctetString(this.password);
        enc.serializeInteger(this.status);
        enc.serializeBoolean(this.isPreConfig);
        enc.serializeInteger(this.neVersion);
        enc.serializeOctetString(this.tNodeType);
        enc.serializeOctetString(this.parentSubmapID);
        enc.serializeOctetString(this.parentViewID);
        enc.serializeInteger(this.posX);
        enc.serializeInteger(this.posY);
        enc.serializeInteger(this.odwdmNEID);
        // setNextImplicit is called with the field's own tag before each optional field so the
        // decoder can tell which ones are present. For example, with only clientIPAddr set, the
        // single element tagged (2, 1) follows odwdmNEID.
        if (this.nExAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nExAttribList.serialize(enc);
        }
        if (this.clientIPAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.clientIPAddr);
        }
        if (this.locationName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.locationName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize writes them and fills this object in place.
     * gateWaySetting must therefore already exist, as it does after either constructor.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.type = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.phyID = dec.deserializeInteger();
        this.name = dec.deserializeOctetString();
        this.memo = dec.deserializeOctetString();
        this.gateWaySetting.deserialize(dec);
        this.neUser = dec.deserializeOctetString();
        this.password = dec.deserializeOctetString();
        this.status = dec.deserializeInteger();
        this.isPreConfig = dec.deserializeBoolean();
        this.neVersion = dec.deserializeInteger();
        this.tNodeType = dec.deserializeOctetString();
        this.parentSubmapID = dec.deserializeOctetString();
        this.parentViewID = dec.deserializeOctetString();
        this.posX = dec.deserializeInteger();
        this.posY = dec.deserializeInteger();
        this.odwdmNEID = dec.deserializeInteger();
        // An optional field is read only when isNextOptional returns false for its tag, and the
        // same tag is set as implicit just before the read. When the field is absent, it keeps
        // whatever value this object already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is needed here because nExAttribList starts out null.
            this.nExAttribList = new AsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nExAttribList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.clientIPAddr = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.locationName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Writes a brace line, then one "name = value," line per field indented by indent + 2 spaces,
     * and ends with the closing brace at indent spaces and no trailing newline, so an enclosing
     * printer can follow it with a comma or a newline. Mandatory BigInteger fields are printed
     * with toString, so any that is null makes this throw NullPointerException.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(this.type.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyID = ");
        os.print(this.phyID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        // Byte arrays go through FormatedOutputStream. If that throws IOException, placeholder
        // text takes the value's place and printing continues with the next field.
        try {
            new FormatedOutputStream(os).write(this.name);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("memo = ");
        try {
            new FormatedOutputStream(os).write(this.memo);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("gateWaySetting = ");
        // Nested structs are passed indent + 2 so their inner lines sit one level deeper and their
        // closing brace lines up with this field's name.
        this.gateWaySetting.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUser = ");
        try {
            new FormatedOutputStream(os).write(this.neUser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("status = ");
        os.print(this.status.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isPreConfig = ");
        os.print(this.isPreConfig);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neVersion = ");
        os.print(this.neVersion.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tNodeType = ");
        try {
            new FormatedOutputStream(os).write(this.tNodeType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("parentSubmapID = ");
        try {
            new FormatedOutputStream(os).write(this.parentSubmapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("parentViewID = ");
        try {
            new FormatedOutputStream(os).write(this.parentViewID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("posX = ");
        os.print(this.posX.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("posY = ");
        os.print(this.posY.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("odwdmNEID = ");
        os.print(this.odwdmNEID.toString());
        os.println(',');
        // Optional fields are printed only when non-null, so the number of lines in the block
        // depends on which ones are set.
        if (this.nExAttribList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nExAttribList = ");
            this.nExAttribList.print(os, indent + 2);
            os.println(',');
        }
        if (this.clientIPAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("clientIPAddr = ");
            os.print(this.clientIPAddr.toString());
            os.println(',');
        }
        if (this.locationName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("locationName = ");
            try {
                new FormatedOutputStream(os).write(this.locationName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            // locationName is the last possible field, so its line ends with a bare newline
            // instead of a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, so fields are indented two spaces and the closing brace sits at column
     * zero.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders the print output into memory and returns it decoded with the platform default
     * charset. Closing ps first flushes everything into baos.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
