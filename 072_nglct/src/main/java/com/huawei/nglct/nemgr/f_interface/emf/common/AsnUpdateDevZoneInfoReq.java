package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnUpdateDevZoneInfoReq.
 */
@Deprecated
public class AsnUpdateDevZoneInfoReq implements FStruct {
    
    /** The i user id. */
    public int iUserID;
    
    /** The o dev zon info. */
    public AsnEmsIfDevZoneInfo oDevZonInfo = new AsnEmsIfDevZoneInfo();
    
    /**
     * Instantiates a new asn update dev zone info req.
     */
    public AsnUpdateDevZoneInfoReq() {
    }
    
    /**
     * Instantiates a new asn update dev zone info req.
     *
     * @param arg the arg
     */
    public AsnUpdateDevZoneInfoReq(AsnUpdateDevZoneInfoReq arg) {
        // Copies field by field, so this copy shares no mutable state with arg except through
        // whatever AsnEmsIfDevZoneInfo's copy constructor keeps.
        this.iUserID = arg.iUserID;
        this.oDevZonInfo = (new AsnEmsIfDevZoneInfo(arg.oDevZonInfo));
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // Fields must be written in the same order deserialize reads them; the sequence number
        // opened here is closed by finishedBy.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(this.iUserID);
        this.oDevZonInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads iUserID then oDevZonInfo, mirroring serialize; reordering either method breaks the
        // pairing on the wire.
        int seq_nr = dec.deserializeSequence(); 
        this.iUserID = dec.deserializeIntegerAsInt();
        // Decodes into the existing nested object rather than replacing it, so any reference to
        // oDevZonInfo held elsewhere sees the new values.
        this.oDevZonInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnUpdateDevZoneInfoReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oDevZonInfo = ");
        // The nested print begins with its own header line, so the value appears after a line
        // break rather than beside the label.
        this.oDevZonInfo.print(os,indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
