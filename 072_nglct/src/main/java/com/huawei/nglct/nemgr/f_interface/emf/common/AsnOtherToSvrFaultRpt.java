/*
 * Carries a root alarm record and an optional list of related alarm records. The root is always
 * encoded. The list is written only when non-null and, unlike tagged optional fields, without an
 * implicit tag, so the decoder detects it by probing for the tag built from (0, 16). print follows
 * the same null test.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToSvrFaultRpt implements FStruct {
    public AsnOtherToSvrFaultRptStrc rootAlarm;
    public AsnOtherToSvrFaultRptList relaAlarm;

    /**
     * relaAlarm starts null, which means the list is absent.
     */
    public AsnOtherToSvrFaultRpt() {
        this.rootAlarm = new AsnOtherToSvrFaultRptStrc();
        this.relaAlarm = null;
    }

    public AsnOtherToSvrFaultRpt(final AsnOtherToSvrFaultRpt arg) {
        this.rootAlarm = new AsnOtherToSvrFaultRptStrc(arg.rootAlarm);
        if (null != arg.relaAlarm) {
            this.relaAlarm = new AsnOtherToSvrFaultRptList(arg.relaAlarm);
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        this.rootAlarm.serialize(enc);
        /* 当relaAlarm != null时，才有必要序列化 */
        if (null != this.relaAlarm) {
            this.relaAlarm.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        this.rootAlarm.deserialize(dec);
        // The list is created only when that tag comes next; otherwise relaAlarm keeps its value,
        // which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.relaAlarm = new AsnOtherToSvrFaultRptList();
            this.relaAlarm.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherToSvrFaultRpt --");

        os.println('{' + " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rootAlarm = ");
        this.rootAlarm.print(os, indent + 2);
        os.println(',');
        if (null != this.relaAlarm) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("relaAlarm = ");
            this.relaAlarm.print(os, indent + 2);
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
