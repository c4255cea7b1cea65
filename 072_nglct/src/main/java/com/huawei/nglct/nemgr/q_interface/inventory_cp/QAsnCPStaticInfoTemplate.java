/*
 * Holds two optional column values and encodes them as a SEQUENCE, with cptypelist under implicit
 * tag (2, 0) and portinfolist under (2, 1). The field names and tags match the two optional lists
 * of QAsnCPStaticInfo, but here each holds a QAsnColumn. serialize writes only the non-null
 * fields. deserialize checks each tag in the same order before it creates and decodes a column.
 * print writes whichever fields are set, with a comma between the two slots.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPStaticInfoTemplate implements FStruct {

    /**
     * Null means absent: it is neither encoded nor printed.
     */
    public QAsnColumn cptypelist = null;

    public QAsnColumn portinfolist = null;

    public QAsnCPStaticInfoTemplate() {
    }

    /**
     * A null column in arg stays null in the copy.
     */
    public QAsnCPStaticInfoTemplate(QAsnCPStaticInfoTemplate arg) {
        cptypelist = arg.cptypelist == null ? null : new QAsnColumn (arg.cptypelist);
        portinfolist = arg.portinfolist == null ? null : new QAsnColumn (arg.portinfolist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (cptypelist!=null) {
            // The implicit tag is set just before the nested serialize so it applies to this
            // column. deserialize expects (2, 0) for cptypelist and (2, 1) for portinfolist, so
            // the two methods must keep the same pairing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            cptypelist.serialize(enc);
        }

        if (portinfolist!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            portinfolist.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A new QAsnColumn is built only when the (2, 0) tag is next. Otherwise cptypelist keeps
        // its current value, which stays null on a fresh template.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            cptypelist = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cptypelist.deserialize(dec);
        }

        // This check has to follow the cptypelist check, since the decoder reads in order. With
        // only portinfolist encoded, the first check fails and this one finds it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            portinfolist = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            portinfolist.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStaticInfoTemplate --");
        boolean nonePrinted = true;
        int i;
        os.println("{ -- SEQUENCE --");
        // nonePrinted is cleared before either field, so the comma below is printed even when
        // cptypelist is null.
        nonePrinted = false;
        if (cptypelist!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("cptypelist = ");
            cptypelist.print(os, indent+2);
        }

        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (portinfolist!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("portinfolist = ");
            portinfolist.print(os, indent+2);
        }

        // The newline and closing brace are written whether or not portinfolist was printed.
        os.println();
        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
