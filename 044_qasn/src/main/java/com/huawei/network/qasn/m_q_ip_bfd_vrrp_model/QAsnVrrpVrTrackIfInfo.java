/*
 * Groups a QAsnVrrpVrKey, a list of QAsnVrrpVrTrackIf entries and an optional QAsnNVSList into one
 * FStruct sequence. serialize writes the key, then the list, then the optional list under the
 * implicit tag (2, 0) when it is non-null. deserialize fills the existing key and list objects in
 * that same order, then checks the tag to see whether the optional list follows.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrTrackIfInfo implements FStruct {

    public QAsnVrrpVrKey oVrKey;
    public QAsnVrrpVrTrackIfList lstTrackIf;
    public QAsnNVSList poExAttrList;

    public QAsnVrrpVrTrackIfInfo() {
        oVrKey = new QAsnVrrpVrKey();
        lstTrackIf = new QAsnVrrpVrTrackIfList();
        // poExAttrList stays null until deserialize finds it or a caller sets it, and while null
        // it is neither encoded nor printed.
        poExAttrList = null;
    }

    /** Copy constructor
     */
    public QAsnVrrpVrTrackIfInfo(QAsnVrrpVrTrackIfInfo arg) {
        oVrKey = new QAsnVrrpVrKey(arg.oVrKey);
        // The key is copied, but the list's copy constructor shares its elements, so the copy and
        // the source hold the same QAsnVrrpVrTrackIf objects.
        lstTrackIf = new QAsnVrrpVrTrackIfList(arg.lstTrackIf);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oVrKey.serialize(enc);
        // The track list follows the key with no tag of its own; only the trailing optional list
        // is tagged.
        lstTrackIf.serialize(enc);
        if (poExAttrList != null) {
            enc.setNextImplicit((Encoder.buildTag(2, 0)));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oVrKey.deserialize(dec);
        // The list's deserialize appends to whatever lstTrackIf already holds, so decoding into a
        // reused object keeps its old entries.
        lstTrackIf.deserialize(dec);
        // A false result means the element tagged (2, 0) is next; only then is a new QAsnNVSList
        // created and filled.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oVrKey = ");
        oVrKey.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstTrackIf = ");
        lstTrackIf.print(os, indent+2);
        os.println(',');
        if (poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
