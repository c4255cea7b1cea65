/*
 * Describes one CP's static data: a name as raw bytes, an integer type and two optional lists. It
 * converts this to and from an encoded SEQUENCE. name and type are written and read first, in that
 * order. They are followed by cptypelist under implicit tag (2, 0) and portinfolist under (2, 1),
 * each only when present. deserialize mirrors serialize step by step, so adding or reordering a
 * field means changing both, and print follows the same field order.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnStaticPortInfoList;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCPStaticInfo implements FStruct {

    /**
     * Encoded as an OCTET STRING. The copy constructor reads arg.name.length, so copying needs a
     * non-null name.
     */
    public byte[] name;

    public int type;

    /**
     * Null means absent; serialize then writes nothing for it.
     */
    public QAsnTinyIntList cptypelist = null;

    public QAsnStaticPortInfoList portinfolist = null;

    public QAsnCPStaticInfo() {
    }

    /**
     * name gets its own byte array, so later edits to either object's bytes do not reach the
     * other. type is a plain int copy.
     */
    public QAsnCPStaticInfo(QAsnCPStaticInfo arg) {
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        type = (int)arg.type;

        this.cptypelist = new QAsnTinyIntList(arg.cptypelist);
        this.portinfolist = new QAsnStaticPortInfoList(arg.portinfolist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(name);
        enc.serializeInteger(type);
        // Each optional list is written only when non-null, and its implicit tag is set
        // immediately before its serialize so the tag applies to that list.
        if (cptypelist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            cptypelist.serialize(enc);
        }

        if (portinfolist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            portinfolist.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        type = dec.deserializeIntegerAsInt();

        // A new list is built only when the (2, 0) tag is next. Otherwise cptypelist keeps its
        // current value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            cptypelist = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cptypelist.deserialize(dec);
        }

        // Checked after cptypelist because the decoder consumes fields in order. If the first list
        // is absent, this check still sees the next element.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            portinfolist = new QAsnStaticPortInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            portinfolist.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPStaticInfo --");
        int i;
        os.println("{ -- SEQUENCE --");
        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("name = ");
        // FormatedOutputStream writes the name bytes to os. If that write throws IOException, a
        // placeholder text is printed instead so the rest of the output still appears.
        try { new FormatedOutputStream(os).write(name); }
        catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
        os.println(',');
        for (i=0; i<indent+2; ++i) os.print(' ');
        os.print("type = ");
        os.print(type);
        os.println(',');

        if (cptypelist!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("cptypelist = ");
            cptypelist.print(os, indent+2);
        }

        // This comma is written even when cptypelist was skipped.
        os.println(',');
        if (portinfolist!=null) {
            for (i=0; i<indent+2; ++i) os.print(' ');
            os.print("portinfolist = ");
            portinfolist.print(os, indent+2);
        }

        os.println();
        for (i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
