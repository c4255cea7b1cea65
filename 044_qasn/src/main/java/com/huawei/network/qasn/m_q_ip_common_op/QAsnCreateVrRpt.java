/*
 * Holds a list of NE VR entries and an optional octet-string task flag, and converts them to and
 * from one encoded sequence through the FStruct serialize and deserialize pair; print and toString
 * give an indented text dump. serialize and deserialize visit the fields in the same order, list
 * first and then flag, so each decoded value lands in the right field.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateVrRpt implements FStruct
{
    public QAsnNeVrInfoList lstNeVrInfo = new QAsnNeVrInfoList();
    /**
     * Null means absent: serialize skips it, print omits its line, and deserialize leaves it null
     * unless the stream carries it.
     */
    public byte[] poTaskFlag = null;
    
    public QAsnCreateVrRpt()
    {
    }
    
    /**
     * The flag bytes are cloned into a new array, so writing to the copy's array leaves arg's
     * array unchanged.
     */
    public QAsnCreateVrRpt(QAsnCreateVrRpt arg)
    {
        this.lstNeVrInfo = new QAsnNeVrInfoList(arg.lstNeVrInfo);
        if(null != arg.poTaskFlag)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstNeVrInfo.serialize(enc);

        if(null != poTaskFlag) {
            // Tag (2, 0) is the implicit tag that marks the optional flag, and deserialize tests
            // for this same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstNeVrInfo.deserialize(dec);

        // The flag is read only when isNextOptional reports false for tag (2, 0); otherwise
        // poTaskFlag keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lstNeVrInfo = ");
        lstNeVrInfo.print(os, indent+2);
        os.println(',');
        if(null != poTaskFlag) {
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("poTaskFlag = ");
        os.print(FStruFormat.convertToString(poTaskFlag));
        os.println();
        }
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
