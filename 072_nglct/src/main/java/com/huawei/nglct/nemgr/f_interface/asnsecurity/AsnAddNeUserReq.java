/*
 * Holds one request's fields and converts them to and from an ASN.1-style SEQUENCE through the
 * fstru Encoder and Decoder, and can also print them as text. serialize and deserialize walk the
 * fields in the same fixed order, so a field added or moved must change in both and match the
 * peer's layout. The two extension attributes are optional: each is written only when non-null and
 * read only when the decoder finds its implicit tag. The tag pairs (2, 0) and (2, 1) must stay
 * identical in both methods.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.trans.fasn.asn_security.ems_security.AsnQx5ExtendAttr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAddNeUserReq implements FStruct {
    public int userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    public byte[] neUser;
    public int level;
    public int flag;
    public byte[] notes;
    public byte[] password;
    public AsnQx5ExtendAttr qx5ExAttr = null;
    public AsnTL1ExtendAttr t1ExAttr = null;

    public AsnAddNeUserReq() {
    }

    /**
     * Copies arg field by field, giving the three byte arrays fresh arrays of the same length so
     * later edits to the copy's bytes leave arg's untouched. arg.neUser, arg.notes and
     * arg.password must be non-null, since their lengths are read. The extension attributes may be
     * null and then stay null.
     */
    public AsnAddNeUserReq(AsnAddNeUserReq arg) {
        super();
        this.userId = arg.userId;
        this.neIdList = new AsnNEIDList(arg.neIdList);
        this.neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, neUser, 0, arg.neUser.length);
        this.level = arg.level;
        this.flag = arg.flag;
        this.notes = new byte[arg.notes.length];
        System.arraycopy(arg.notes, 0, notes, 0, arg.notes.length);
        this.password = new byte[arg.password.length];
        System.arraycopy(arg.password, 0, password, 0, arg.password.length);
        this.qx5ExAttr = arg.qx5ExAttr == null ? null : new AsnQx5ExtendAttr(arg.qx5ExAttr);
        this.t1ExAttr = arg.t1ExAttr == null ? null : new AsnTL1ExtendAttr(arg.t1ExAttr);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy at the end to close this SEQUENCE;
        // every field written in between is nested inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        this.neIdList.serialize(enc);
        enc.serializeOctetString(neUser);
        enc.serializeInteger(level);
        enc.serializeInteger(flag);
        enc.serializeOctetString(notes);
        enc.serializeOctetString(password);
        // Written only when present, under the implicit tag (2, 0) that deserialize checks for.
        if (this.qx5ExAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.qx5ExAttr.serialize(enc);
        }
        if (this.t1ExAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.t1ExAttr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        // Reads in exactly the order serialize writes; a change in order shifts every later field.
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeIntegerAsInt();
        this.neIdList.deserialize(dec);
        this.neUser = dec.deserializeOctetString();
        this.level = dec.deserializeIntegerAsInt();
        this.flag = dec.deserializeIntegerAsInt();
        this.notes = dec.deserializeOctetString();
        this.password = dec.deserializeOctetString();
        // If the decoder reports the element tagged (2, 0) absent, qx5ExAttr is left as it was,
        // which is null on a freshly built object. Otherwise a new one is made and decoded under
        // that implicit tag. The same holds for t1ExAttr with (2, 1).
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.qx5ExAttr = new AsnQx5ExtendAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.qx5ExAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.t1ExAttr = new AsnTL1ExtendAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.t1ExAttr.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        // Output is the header lines and "{ -- SEQUENCE --", then one field per line indented by
        // indent + 2, then "}" at indent. Nested structures get indent + 2 so their bodies line up
        // with the field. With indent 0 and userId 5, the first field prints as "  userId = 5,".
        os.println("-- asn file name: AsnAddNeUserReq --");
        os.println("-- asn file name: AsnAddNeUserReq --");
        os.println("-- asn file name: AsnAddNeUserReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIdList = ");
        this.neIdList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neUser = ");
        try {
            // The bytes go through FormatedOutputStream; an IOException is reported inline as the
            // unprintable marker instead of being thrown.
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.neUser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(this.level);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("flag = ");
        os.print(this.flag);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("notes = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.notes);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // password is not among the printed fields, and the two optional attributes appear only
        // when non-null.
        if (this.qx5ExAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("qx5ExAttr = ");
            this.qx5ExAttr.print(os, indent + 2);
        }
        os.println(',');
        if (this.t1ExAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("t1ExAttr = ");
            this.t1ExAttr.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
