/*
 * Holds a loop-detection request: nine required integers, a VLAN list and three optional parts. It
 * converts the request to and from an encoded sequence through the fstru Encoder and Decoder.
 * serialize and deserialize walk the fields in the same fixed order, so they must always be
 * changed together. An optional part is written only when it is non-null and carries an implicit
 * tag, and deserialize checks for that tag before reading the part. The copy constructor builds an
 * independent object, and print writes an indented, readable dump of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVLANList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Plain holder with public fields. The required integers stay null until a caller or deserialize
 * sets them, and serialize and print read them directly.
 */
@Deprecated
public class AsnEthPtnStartElanSrvLoopDetectReq
    implements FStruct {

    public BigInteger userID;           /* INTEGER */
    public BigInteger neID;             /* INTEGER */

    public BigInteger serviceID;        /* INTEGER */
    public BigInteger serviceIndex;     /* INTEGER */
    public BigInteger sendinterfaceType;/* INTEGER */
    public BigInteger frameLength;      /* INTEGER */

    public BigInteger frameGap;         /* INTEGER */
    public BigInteger frameOvertime;    /* INTEGER */
    public BigInteger isAutoClose;      /* INTEGER */

    /**
     * Starts as an empty list, not null, so serialize and print work on a freshly built request.
     */
    public AsnEthPtnVLANList vlanList = new AsnEthPtnVLANList();

    /**
     * Null means absent for the three optional parts: serialize writes nothing for them and print
     * skips them.
     */
    public AsnEthPtnVUNI sendUni/*OPT*/           = null;
    public AsnEthPtnVNNI snedNni/*OPT*/           = null;
    public BigInteger framePriority/*OPT*/        = null;

    public AsnEthPtnStartElanSrvLoopDetectReq(){ /* empty constructor */ }

    /**
     * The integer fields share the same immutable BigInteger objects. vlanList and any present
     * sendUni or snedNni are rebuilt through their own copy constructors, so the copy does not
     * share those objects with arg.
     */
    public AsnEthPtnStartElanSrvLoopDetectReq(AsnEthPtnStartElanSrvLoopDetectReq arg)
    {
        /* used for copy */
        userID = arg.userID;
            
        neID = arg.neID;
            
        serviceID = arg.serviceID;
            
        serviceIndex = arg.serviceIndex;
            
        sendinterfaceType = arg.sendinterfaceType;
            
        frameLength = arg.frameLength;
            
        frameGap = arg.frameGap;
            
        frameOvertime = arg.frameOvertime;
            
        isAutoClose = arg.isAutoClose;
            
        vlanList = new AsnEthPtnVLANList(arg.vlanList);
            
        // An absent optional part stays null in the copy instead of becoming an empty object.
        if(arg.sendUni != null)
        {
            sendUni = new AsnEthPtnVUNI(arg.sendUni);
        }
            
        if(arg.snedNni != null)
        {
            snedNni = new AsnEthPtnVNNI(arg.snedNni);
        }
            
        framePriority = arg.framePriority;
    
    }

    public void serialize(Encoder enc) 
           throws FStruException
    {
        // The number returned here marks the open sequence and is handed back to finishedBy to
        // close it.
        int seq_nr = enc.serializeSequence();

                // Required fields go out by position with no tags of their own, and deserialize
                // reads them back in exactly this order.
                enc.serializeInteger(userID);
           
                enc.serializeInteger(neID);
           
                enc.serializeInteger(serviceID);
           
                enc.serializeInteger(serviceIndex);
           
                enc.serializeInteger(sendinterfaceType);
           
                enc.serializeInteger(frameLength);
           
                enc.serializeInteger(frameGap);
           
                enc.serializeInteger(frameOvertime);
           
                enc.serializeInteger(isAutoClose);
           
                vlanList.serialize(enc);

                // Each optional part gets its own implicit tag just before it is written: sendUni
                // (2,0), snedNni (2,1) and framePriority (2,2). deserialize checks the same tags,
                // so changing the tag on one side only breaks decoding.
                if(sendUni != null)
                {
                    enc.setNextImplicit(Encoder.buildTag(2,0));
                    sendUni.serialize(enc);
                } 
                if(snedNni != null)
                {
                    enc.setNextImplicit(Encoder.buildTag(2,1));
                    snedNni.serialize(enc);
                } 
                if(framePriority != null)
                {
                    enc.setNextImplicit(Encoder.buildTag(2,2));

                    enc.serializeInteger(framePriority);
               
                }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


                // Reads the required fields by position, in the same order that serialize writes
                // them.
                userID = dec.deserializeInteger();
           
                neID = dec.deserializeInteger();
           
                serviceID = dec.deserializeInteger();
           
                serviceIndex = dec.deserializeInteger();
           
                sendinterfaceType = dec.deserializeInteger();
           
                frameLength = dec.deserializeInteger();
           
                frameGap = dec.deserializeInteger();
           
                frameOvertime = dec.deserializeInteger();
           
                isAutoClose = dec.deserializeInteger();
           
                // Decodes into the list object created at construction.
                vlanList.deserialize(dec);

                // sendUni is decoded only when isNextOptional returns false for tag (2,0).
                // Otherwise sendUni keeps its current value, which is null on a fresh object.
                if(!dec.isNextOptional(
                  Decoder.buildTag(2,0)))
                {
                    sendUni = new AsnEthPtnVUNI();
                    // Sets the implicit tag again so that the nested deserialize reads the element
                    // under (2,0), matching serialize.
                    dec.setNextImplicit(Decoder.buildTag(2,0));
               
                    sendUni.deserialize(dec);
                }                

                if(!dec.isNextOptional(
                  Decoder.buildTag(2,1)))
                {
                    snedNni = new AsnEthPtnVNNI();
                    dec.setNextImplicit(Decoder.buildTag(2,1));
               
                    snedNni.deserialize(dec);
                }                

                // framePriority follows the same pattern under tag (2,2) and is decoded as a plain
                // integer.
                if(!dec.isNextOptional(
                  Decoder.buildTag(2,2)))
                {
                    dec.setNextImplicit(Decoder.buildTag(2,2));
               
                    framePriority = dec.deserializeInteger();
                }                


        // Closes the sequence opened above, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one field per line at indent+2 spaces, and nested parts also at indent+2 so their
     * contents sit one level deeper. Each required integer is printed with toString, so it must be
     * set first.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("serviceID = ");
        os.print(serviceID.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("serviceIndex = ");
        os.print(serviceIndex.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("sendinterfaceType = ");
        os.print(sendinterfaceType.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("frameLength = ");
        os.print(frameLength.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("frameGap = ");
        os.print(frameGap.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("frameOvertime = ");
        os.print(frameOvertime.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("isAutoClose = ");
        os.print(isAutoClose.toString());os.println(',');
        for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("vlanList = ");
        vlanList.print(os,indent+2);os.println(',');

        // An optional part is printed only when it is present.
        if(sendUni != null)
        {
            for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("sendUni = ");
            sendUni.print(os,indent+2);os.println(',');
        } 
        if(snedNni != null)
        {
            for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("snedNni = ");
            snedNni.print(os,indent+2);os.println();
        } 
        for(int ii=0;ii<indent;ii++) { os.print(' '); }os.println(',');
        if(framePriority != null)
        {
            for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("framePriority = ");
            os.print(framePriority.toString());
        }

        os.println();
        os.print('}');
    }

    /**
     * Prints with no base indent.
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }

}
