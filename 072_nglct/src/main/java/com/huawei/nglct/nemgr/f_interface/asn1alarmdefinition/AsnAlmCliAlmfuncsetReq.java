/*
 * Carries a user ID and seven optional alarm-function settings (six booleans and an
 * acknowledgement day count) to and from an FStru encoded SEQUENCE. Each boolean has an underscore
 * twin that marks whether it is present. serialize writes a boolean only when its twin is true,
 * deserialize sets the twin when the field arrives, and print shows only present fields. ackDays
 * has no twin; the value -1 marks it absent instead. serialize and deserialize visit the fields in
 * the same order with the same tag numbers 0 to 6, and that match is what lets a decoder read what
 * an encoder wrote.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 告警功能设置请求.
 *
 */
@Deprecated
public class AsnAlmCliAlmfuncsetReq implements FStruct {
    /**
     * 用户编号.
     */
    public int userID;

    /**
     * 启动期间自动同步.
     */
    public boolean bStartSyncNE;

    /**
     * 启动期间自动同步标记.
     */
    public boolean _bStartSyncNE = false;

    /**
     * 重连后自动同步.
     */
    public boolean bReconnSyncNE;

    /**
     * 重连后自动同步标记.
     */
    public boolean _bReconnSyncNE = false;

    /**
     * 主备倒换同步.
     */
    public boolean bExchgSyncNE;

    /**
     * 主备倒换同步标记.
     */
    public boolean _bExchgSyncNE = false;

    /**
     * LCT同步网元.
     */
    public boolean bLCTSyncNE;

    /**
     * LCT同步网元标记.
     */
    public boolean _bLCTSyncNE = false;

    /**
     * 自动确认告警.
     */
    public boolean bAutoAck;

    /**
     * 自动确认告警标记.
     */
    public boolean _bAutoAck = false;

    /**
     * 定时告警确认.
     */
    public boolean bPeriodAck;

    /**
     * 定时告警确认标记.
     */
    public boolean _bPeriodAck = false;

    /**
     * 告警自动确认天数.
     */
    public int ackDays = -1;

    /**
     * 构造函数.
     */
    public AsnAlmCliAlmfuncsetReq() {
    }

    /**
     * 构造函数.
     *
     * @param arg 告警功能设置请求信息
     */
    public AsnAlmCliAlmfuncsetReq(AsnAlmCliAlmfuncsetReq arg) {
        // Copies every value together with its presence flag, so the copy encodes exactly the
        // optional fields the source would. All fields are primitives, so nothing is shared with
        // arg.
        this.userID = arg.userID;
        this._bStartSyncNE = arg._bStartSyncNE;
        this.bStartSyncNE = arg.bStartSyncNE;
        this._bReconnSyncNE = arg._bReconnSyncNE;
        this.bReconnSyncNE = arg.bReconnSyncNE;
        this._bExchgSyncNE = arg._bExchgSyncNE;
        this.bExchgSyncNE = arg.bExchgSyncNE;
        this._bLCTSyncNE = arg._bLCTSyncNE;
        this.bLCTSyncNE = arg.bLCTSyncNE;
        this._bAutoAck = arg._bAutoAck;
        this.bAutoAck = arg.bAutoAck;
        this._bPeriodAck = arg._bPeriodAck;
        this.bPeriodAck = arg.bPeriodAck;
        this.ackDays = arg.ackDays;
    }

    /**
     * Opens a SEQUENCE, writes userID unconditionally, then each present optional field under its
     * own implicit tag, and closes the SEQUENCE by passing back the number serializeSequence
     * returned. For example, with only _bAutoAck true and ackDays 30, the output holds userID, the
     * boolean under tag (2, 4) and 30 under tag (2, 6).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (this._bStartSyncNE) {
            // The implicit tag is set just before the value it labels, so each optional write is
            // paired with its own setNextImplicit call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeBoolean(bStartSyncNE);
        }
        if (this._bReconnSyncNE) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeBoolean(bReconnSyncNE);
        }
        if (this._bExchgSyncNE) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeBoolean(bExchgSyncNE);
        }
        if (this._bLCTSyncNE) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeBoolean(bLCTSyncNE);
        }
        if (this._bAutoAck) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeBoolean(bAutoAck);
        }
        if (this._bPeriodAck) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeBoolean(bPeriodAck);
        }
        // ackDays has no presence flag: -1 is the absent marker, so a real value of -1 is never
        // sent.
        if (ackDays != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(ackDays);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decoding sets each optional boolean together with its underscore flag when the field arrives,
     * so a decoded object that is encoded again keeps every optional boolean it received.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads in the same order serialize writes. An optional field is read only when
        // isNextOptional reports false for its tag. A field that does not arrive leaves its
        // current value and flag as they were.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bStartSyncNE = dec.deserializeBoolean();
            _bStartSyncNE = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bReconnSyncNE = dec.deserializeBoolean();
            _bReconnSyncNE = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bExchgSyncNE = dec.deserializeBoolean();
            _bExchgSyncNE = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bLCTSyncNE = dec.deserializeBoolean();
            _bLCTSyncNE = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bAutoAck = dec.deserializeBoolean();
            _bAutoAck = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bPeriodAck = dec.deserializeBoolean();
            _bPeriodAck = true;
        }
        // Receiving ackDays replaces the -1 marker, and no flag is needed to record its presence.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            ackDays = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints userID, then each present field, indented by indent + 2. The comma after each
     * optional field is printed whether or not the field is present, so an absent field leaves a
     * line holding only a comma. The closing brace is indented by indent, and no newline follows
     * it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliAlmfuncsetReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (this._bStartSyncNE) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bStartSyncNE = ");
            os.print(bStartSyncNE);
        }
        os.println(',');
        if (this._bReconnSyncNE) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bReconnSyncNE = ");
            os.print(bReconnSyncNE);
        }
        os.println(',');
        if (this._bExchgSyncNE) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bExchgSyncNE = ");
            os.print(bExchgSyncNE);
        }
        os.println(',');
        if (this._bLCTSyncNE) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bLCTSyncNE = ");
            os.print(bLCTSyncNE);
        }
        os.println(',');
        if (this._bAutoAck) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bAutoAck = ");
            os.print(bAutoAck);
        }
        os.println(',');
        if (this._bPeriodAck) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("bPeriodAck = ");
            os.print(bPeriodAck);
        }
        os.println(',');
        if (ackDays != -1) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("ackDays = ");
            os.print(ackDays);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
