/*
 * Combines an iTnlType integer, a primary and a bypass attribute structure, and an operation mask
 * into one SEQUENCE. The two sub-structures are nested by having each encode, decode and print
 * itself at its own position. Both nested objects are created along with the instance, so
 * deserialize fills them in place and print calls them directly.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelFrrAttr implements FStruct {
    
    public QAsnSdnTunnelFrrAttr()
    { 
    }

    /**
     * The nested attributes are built as new objects through their own copy constructors rather
     * than shared. arg and both of its nested fields must be non-null.
     */
    public QAsnSdnTunnelFrrAttr(QAsnSdnTunnelFrrAttr arg)
    { 
        iTnlType = arg.iTnlType; 
        oPrimaryAttr = new QAsnSdnTunnelPrimaryAttr(arg.oPrimaryAttr); 
        oBypassAttr = new QAsnSdnTunnelBypassAttr(arg.oBypassAttr); 
        iOperMask = arg.iOperMask; 
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTnlType));
        // Each nested structure writes its own encoding between the two integers, so deserialize
        // must read them in the same place.
        oPrimaryAttr.serialize(enc);
        oBypassAttr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_nr = dec.deserializeSequence();
          BigInteger tnlType = (dec.deserializeInteger());
         if (null != tnlType) { iTnlType = tnlType.intValue(); }
        // Decodes into the nested objects already held rather than creating new ones.
        oPrimaryAttr.deserialize(dec);
        oBypassAttr.deserialize(dec);
          BigInteger operMask = (dec.deserializeInteger());
         if (null != operMask) { iOperMask = operMask.intValue(); }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iTnlType = ");
        os.print(iTnlType);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("oPrimaryAttr = ");
        // The nested block starts on the label's line, and its fields are indented two spaces more
        // than this structure's fields.
        oPrimaryAttr.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("oBypassAttr = ");
        oBypassAttr.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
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

        public int iTnlType = -1; 
        public QAsnSdnTunnelPrimaryAttr oPrimaryAttr = new QAsnSdnTunnelPrimaryAttr(); 
        public QAsnSdnTunnelBypassAttr oBypassAttr = new QAsnSdnTunnelBypassAttr(); 
        public int iOperMask = -1; 


}
