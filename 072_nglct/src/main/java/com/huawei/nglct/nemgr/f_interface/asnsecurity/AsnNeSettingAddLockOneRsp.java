/*
 * Reply to an add-lock request for one network element: a nested return status, the element and
 * module ids, and a user octet string, encoded as one SEQUENCE. The ret status is encoded first as
 * its own structure, followed by neId, modId and neUser. deserialize reads them back in that
 * order. The copy constructor and print walk the same order.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * ret is created when the object is built, so deserialize can decode into it directly. A newly
 * built instance always has a non-null ret, while neUser starts null and must be set before
 * serialize.
 */
@Deprecated
public class AsnNeSettingAddLockOneRsp implements FStruct {
    
    /** ret. */
    public AsnSingleReturn ret = new AsnSingleReturn();
    
    /** neId. */
    public int neId;
    
    /** modId. */
    public int modId;
    
    /** neUser. */
    public byte[] neUser;
    
    /**
     * constructor.
     */
    public AsnNeSettingAddLockOneRsp() {

    }
    
    /**
     * Instantiates a new asn ne setting add lock one rsp.
     * @param arg instance
     */
    public AsnNeSettingAddLockOneRsp(final AsnNeSettingAddLockOneRsp arg) {
        // ret is rebuilt through AsnSingleReturn's copy constructor and neUser gets a fresh array,
        // so the copy shares no mutable parts with arg. arg.neUser must be non-null.
        ret = new AsnSingleReturn(arg.ret);
        neId = arg.neId;
        modId = arg.modId;
        neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, neUser, 0,
                         arg.neUser.length);
    }
    
    /**
     * ret.serialize runs inside this SEQUENCE, opening and closing its own nested structure before
     * the ints are written.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        ret.serialize(enc);
        enc.serializeInteger(neId);
        enc.serializeInteger(modId);
        enc.serializeOctetString(neUser);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing ret object, which the field initializer guarantees is present
        // on a new instance.
        ret.deserialize(dec);
        neId = dec.deserializeIntegerAsInt();
        modId = dec.deserializeIntegerAsInt();
        neUser = dec.deserializeOctetString();
        // Closes the sequence opened above with seq_nr once neUser has been read.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // ret prints its own braces at indent + 2, and a comma is added after it. The octet string
        // goes through FormatedOutputStream, and an IOException prints a placeholder instead of
        // failing.
        os.println("-- asn file name: AsnNeSettingAddLockOneRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ret = ");
        ret.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modId = ");
        os.print(modId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUser = ");
        try {
            new FormatedOutputStream(os).write(neUser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os print stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
