/*
 * Holds a response made of an error-info record, a list of OTN FDN info entries and an optional
 * name-value extension list, and turns it into the encoder's SEQUENCE form, back again, or
 * indented text. serialize and deserialize must walk the fields in the same order (errorInfo,
 * msOtnFDNInfolist, then the optional list) because the decoder reads by position. The extension
 * list is the only part that may be null, and each method that touches it checks for null first.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOTNByFDNRsp implements FStruct
{
    // 错误信息
    public QAsnErrInfoReturn errorInfo;
    // 端口FDN信息列表
    public QAsnMSOtnFDNInfoList       msOtnFDNInfolist;
    // 扩展字段
    public QAsnNVSList      exAttrList;

    public QAsnQueryOTNByFDNRsp() {
        errorInfo = new QAsnErrInfoReturn();
        msOtnFDNInfolist = new QAsnMSOtnFDNInfoList();
        // Null marks the extension list as absent, so serialize writes nothing for it until a
        // caller assigns a list.
        exAttrList = null;
    }
    
    public QAsnQueryOTNByFDNRsp (QAsnQueryOTNByFDNRsp arg) {
        errorInfo = new QAsnErrInfoReturn (arg.errorInfo);
        msOtnFDNInfolist = new QAsnMSOtnFDNInfoList (arg.msOtnFDNInfolist);
        // When the source has no extension list, the copy's field stays at its default null, so
        // absence carries over to the copy.
        if (arg.exAttrList != null) {
            exAttrList = new QAsnNVSList (arg.exAttrList);
        }
    }
    
    @Override
    public void serialize (Encoder enc)  throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence ();

        errorInfo.serialize (enc);
        msOtnFDNInfolist.serialize (enc);
        if (exAttrList!=null) {
            // set next element implicit
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            exAttrList.serialize (enc);
        }
        
        enc.finishedBy (seq_nr);
    }

    @Override
    public void deserialize (Decoder dec)  throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence ();

        errorInfo.deserialize (dec);
        msOtnFDNInfolist.deserialize (dec);
        // Presence is decided by the next tag: a list is created and read only when isNextOptional
        // reports false for buildTag(2, 0). Otherwise exAttrList keeps whatever value it already
        // had.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
            exAttrList = new QAsnNVSList ();
            // set next element implicit
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            exAttrList.deserialize (dec);
        }
    
        // The handle returned by deserializeSequence closes this same SEQUENCE, so every field
        // read must happen between the two calls.
        dec.finishedBy (seq_nr);
    }

    @Override
    public void print (PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");

        // Write field errorInfo
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("errorInfo = ");
        errorInfo.print(os, indent+2);
        os.println (',');

        // Write field msOtnFDNInfolist
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("msOtnFDNInfolist = ");
        msOtnFDNInfolist.print(os, indent+2);
        os.println (',');
        
        // Write field exAttrList
        if (exAttrList!=null) {
            for(int ii=0;ii<indent+2;++ii) os.print(' ');
            os.print ("exAttrList = ");
            exAttrList.print(os, indent+2);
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
