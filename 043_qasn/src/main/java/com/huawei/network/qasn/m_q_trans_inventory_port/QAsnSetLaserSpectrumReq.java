/*
 * Holds a port index, a frequency data list and an optional name-value extension list, written and
 * read as a SEQUENCE in that order and printed as indented text. The port and frequency fields are
 * set to non-null objects by both constructors and are used without checks. The extension list may
 * be null, and each method checks for null before touching it.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetLaserSpectrumReq implements FStruct
{
    //端口索引（in）
    public QAsnPortIndex port;
    //频率值列表（in）
    public QAsnFrequencyDataList frequencyDataList;
    //扩展字段（in）
    public QAsnNVSList exAttrList;

    public QAsnSetLaserSpectrumReq() {
        port = new QAsnPortIndex();
        frequencyDataList = new QAsnFrequencyDataList();
        // Null means no extension list, so serialize writes only the first two fields.
        exAttrList = null;
    }

    public QAsnSetLaserSpectrumReq (QAsnSetLaserSpectrumReq arg) {
        port = new QAsnPortIndex (arg.port);
        frequencyDataList = new QAsnFrequencyDataList (arg.frequencyDataList);
        // If the source has no extension list, the copy's field stays at its default null, so
        // absence is preserved.
        if (arg.exAttrList != null) {
            exAttrList = new QAsnNVSList (arg.exAttrList);
        }
    }

    @Override
    public void serialize (Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence ();

        port.serialize (enc);
        frequencyDataList.serialize (enc);
        if (exAttrList!=null) {
            // set next element implicit
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            exAttrList.serialize (enc);
        }

        enc.finishedBy (seq_nr);
    }

    @Override
    public void deserialize (Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence ();

        port.deserialize (dec);
        frequencyDataList.deserialize (dec);
        // A new extension list is created and read only when isNextOptional reports false for
        // buildTag(2, 0). Otherwise exAttrList keeps its prior value, which is null for a freshly
        // constructed object.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
            this.exAttrList = new QAsnNVSList ();
            // set next element implicit
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            this.exAttrList.deserialize (dec);
        }

        // The handle from deserializeSequence closes this SEQUENCE, so all three fields must be
        // read before this call.
        dec.finishedBy (seq_nr);
    }

    @Override
    public void print (PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");

        // Write field port
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("port = ");
        port.print(os, indent+2);
        os.println (',');

        // Write field frequencyDataList
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("frequencyDataList = ");
        frequencyDataList.print(os, indent+2);
        os.println (',');

        // Write field exAttrList
        if (exAttrList!=null) {
            for(int ii=0;ii<indent+2;++ii) os.print(' ');
            os.print ("exAttrList = ");
            exAttrList.print(os, indent+2);
            // The extension list is the last field, so it ends with a bare newline and no comma
            // before the closing brace.
            os.println ();
        }

        for(int ii=0;ii<indent;++ii) os.print(' ');
        os.print ('}');
    }

    @Override
    public void print (PrintStream os) {
        this.print (os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString();
    }

}
