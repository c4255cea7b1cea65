/*
 * Carries a progress notification: an overall percent value followed by a list of per-NE gauge
 * entries. The three methods walk these two fields in the same order, in serialize, deserialize
 * and print.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMGaugeNotify implements FStruct {
    /**
     * Plain int. It is encoded with serializeInteger and read back with deserializeIntegerAsInt.
     */
    public int percent;
    public AsnCfgDMNeGuageList lstNeGuage = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMNeGuageList();
    public AsnCfgDMGaugeNotify() {
    }
    public AsnCfgDMGaugeNotify(final AsnCfgDMGaugeNotify arg) {
        this.percent = arg.percent;
        this.lstNeGuage = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMNeGuageList(arg.lstNeGuage);
    }
    /**
     * The percent integer is written before the list, and the sequence marker is closed last.
     * deserialize depends on exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.percent);
        this.lstNeGuage.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * The decoded elements are appended to the existing lstNeGuage, so a reused instance keeps its
     * old entries.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.percent = dec.deserializeIntegerAsInt();
        this.lstNeGuage.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * For percent = 40 at indent 0, the output is the two header lines, then "  percent = 40,",
     * then the list, then "}".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMGaugeNotify --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("percent = ");
        os.print(this.percent);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstNeGuage = ");
        this.lstNeGuage.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
