/*
 * Holds a request made of a required node identifier octet string plus four optional fields, and
 * converts it to and from an encoded sequence through the Encoder or Decoder it is handed.
 * serialize and deserialize walk the fields in the same fixed order, tagging each optional one
 * implicitly with a tag built from (2, 0) to (2, 3), so the two methods must change together.
 * Absence is marked by -1 for iViewID and null for the byte arrays.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfCancelContainerReq implements FStruct {
    
    /**
     * Required: serialize always writes it, and the copy constructor reads its length, so copying
     * an instance whose strNodeID is null throws NullPointerException.
     */
    public byte[] strNodeID;
    
    /**
     * -1 means absent: serialize skips the field at that value, so a real view ID of -1 cannot be
     * sent.
     */
    public int iViewID = -1;
    
    public byte[] strDstNodeID = null;
    
    public byte[] strDstNodeLabel = null;
    
    public byte[] strNodeAlias = null;
    
    public AsnEmsIfCancelContainerReq() {
    }
    
    /**
     * Deep-copies each byte array, so later changes to the source's arrays do not reach the copy.
     */
    public AsnEmsIfCancelContainerReq(AsnEmsIfCancelContainerReq arg) {
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
        iViewID = arg.iViewID;
        // optional fields stay null when absent in the source
        if (arg.strDstNodeID != null) {
            strDstNodeID = new byte[arg.strDstNodeID.length];
            System.arraycopy(arg.strDstNodeID, 0, strDstNodeID, 0, arg.strDstNodeID.length);
        }
        if (arg.strDstNodeLabel != null) {
            strDstNodeLabel = new byte[arg.strDstNodeLabel.length];
            System.arraycopy(arg.strDstNodeLabel, 0, strDstNodeLabel, 0, arg.strDstNodeLabel.length);
        }
        if (arg.strNodeAlias != null) {
            strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last field.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeOctetString(strNodeID);
        
        if (iViewID != -1) {
            // The implicit tag is set immediately before the value it applies to; tag numbers 0 to
            // 3 follow field order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        
        if (strDstNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strDstNodeID);
        }
        
        if (strDstNodeLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(strDstNodeLabel);
        }
        
        if (strNodeAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strNodeAlias);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        strNodeID = dec.deserializeOctetString();
        
        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // it keeps its current value, which is -1 or null only on a fresh instance. The tags are
        // checked in the order serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeIntegerAsInt();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strDstNodeID = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            strDstNodeLabel = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            strNodeAlias = dec.deserializeOctetString();
        }
        
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfCancelContainerReq --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNodeID = ");
        try {
            // A new FormatedOutputStream wraps os for each octet string, and an IOException from
            // it is replaced by placeholder text.
            new FormatedOutputStream(os).write(strNodeID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // The label and value appear only when set, but the comma line after the field is printed
        // either way.
        if (iViewID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
        }
        os.println(',');
        if (strDstNodeID != null) {
            
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strDstNodeID = ");
            try {
                new FormatedOutputStream(os).write(strDstNodeID);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (strDstNodeLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strDstNodeLabel = ");
            try {
                new FormatedOutputStream(os).write(strDstNodeLabel);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (strNodeAlias != null) {
            
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strNodeAlias = ");
            try {
                new FormatedOutputStream(os).write(strNodeAlias);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        // The closing brace is indented by indent alone, two less than the fields, so nested
        // output lines up under its parent.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
