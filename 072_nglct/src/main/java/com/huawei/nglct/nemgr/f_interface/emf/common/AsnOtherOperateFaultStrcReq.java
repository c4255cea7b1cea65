/*
 * Carries a fault operation request: two lists, an operation type, and three optional fields for a
 * user id, a user name and a fault date. serialize writes the required fields in order, then
 * writes each optional field under its own implicit tag only when it holds a value; deserialize
 * reads in the same order and probes each tag before reading. Absence is marked by -1 for lUserID
 * and by null for the other two, and print skips absent fields using the same tests.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnOtherOperateFaultStrcReq implements FStruct {
    public ASNULList lstSerialNo;
    public AsnTopoOIDList lstTopoOID;
    /**
     * lOperateType has no absence marker: it is always encoded and defaults to 0.
     */
    public int lOperateType;
    // OPTIONAL: -1 表示无意义
    public int lUserID;
    // OPTIONAL: NULL value 表示无意义
    public byte[] strUserName;
    // OPTIONAL: NULL value 表示无意义
    public AsniFMSDateTimeStrc faultDateTm;

    /**
     * Starts with every optional field absent: lUserID at -1 and the other two null.
     */
    public AsnOtherOperateFaultStrcReq() {
        this.lstSerialNo = new ASNULList();
        this.lstTopoOID = new AsnTopoOIDList();
        this.lUserID = -1;
        this.strUserName = null;
        this.faultDateTm = null;
    }

    /**
     * The lists are rebuilt through their copy constructors, and strUserName's bytes are copied
     * into a new array only when the name is present.
     */
    public AsnOtherOperateFaultStrcReq(final AsnOtherOperateFaultStrcReq arg) {
        this.lstSerialNo = new ASNULList(arg.lstSerialNo);
        this.lstTopoOID = new AsnTopoOIDList(arg.lstTopoOID);
        this.lOperateType = arg.lOperateType;
        this.lUserID = arg.lUserID;
        if (null != arg.strUserName) {
            this.strUserName = new byte[arg.strUserName.length];
            System.arraycopy(arg.strUserName, 0, this.strUserName, 0, arg.strUserName.length);
        }
        // arg.faultDateTm is copied only when it is present, like strUserName, so an absent date
        // stays null in the copy.
        if (null != arg.faultDateTm) {
            this.faultDateTm = new AsniFMSDateTimeStrc(arg.faultDateTm);
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        this.lstSerialNo.serialize(enc);
        this.lstTopoOID.serialize(enc);
        enc.serializeInteger(this.lOperateType);
        // Because -1 marks absence, a user id of -1 cannot be sent. For example, lUserID = 7 is
        // written under the tag built from (2, 0), while -1 writes nothing and the decoder keeps
        // its own -1.
        if (this.lUserID != -1) {
            // setNextImplicit is called right before the value it tags. Each optional field uses a
            // distinct second argument (0, 1, 2) so the decoder can tell which ones are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.lUserID);
        }
        /* 当strUserName != NULL时，才有必要序列化 */
        if (null != this.strUserName) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strUserName);
        }
        /* 当faultDateTm != null时，才有必要序列化 */
        if (null != this.faultDateTm) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.faultDateTm.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        this.lstSerialNo.deserialize(dec);
        this.lstTopoOID.deserialize(dec);
        this.lOperateType = dec.deserializeIntegerAsInt();
        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its current value, which on a fresh object is the constructor's -1 or null. The tag set
        // here must match the one used in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.lUserID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new date object is created only when the field is present, so faultDateTm stays
            // null otherwise.
            this.faultDateTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.faultDateTm.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherOperateFaultStrcReq --");

        os.println('{' + " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSerialNo = ");
        this.lstSerialNo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTopoOID = ");
        this.lstTopoOID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lOperateType = ");
        os.print(this.lOperateType);
        os.println(',');
        // An absent optional field prints nothing, but the comma after its slot is still printed.
        if (this.lUserID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lUserID = ");
            os.print(this.lUserID);
        }
        os.println(',');
        if (null != this.strUserName) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strUserName = ");
            try {
                new FormatedOutputStream(os).write(this.strUserName);
            } catch (final IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (null != this.faultDateTm) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("faultDateTm = ");
            this.faultDateTm.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
