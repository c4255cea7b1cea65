/*
 * Holds one tunnel record as public fields and moves it through an fstru Encoder or Decoder as a
 * single sequence, with print and toString rendering the same fields as indented text. The int
 * fields start at -1 and are always written. Seven reference fields (ingressPort, inlabel,
 * egressPort, outLabel, nextHop, apsID, nvlist) are written only when non-null, each under its own
 * implicit tag. serialize and deserialize walk the fields in one fixed order, so adding or moving
 * a field means changing both together, and the printer follows that same order.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class contains entries of the Asn data structure.
 */
public class QAsnMplsUcTunnelEntry
    implements FStruct
{
    /**
     * Network element ID.
     */
    public                      int     neID =                  -1;
    /**
     * Identifier of this service on this device.
     */
    public                      int     serviceID =             -1;
    /**
     *
     * The source LSR ID of this tunnel.
     *
     */
    public                      int     srcLsrID =              -1;
    /**
     *
     * The sink LSR ID of this tunnel.
     *
     */
    public                      int     snkLsrID =              -1;
    /**
     *
     * The position of the tunnel.
     *
     */
    public                      int     position =              -1;
    /**
     *
     * Direction of MPLS Tunnel.
     *
     */
    public                      int     direction =             -1;
    /**
     *
     * Tunnel Name
     *
     */
    public                      byte[]  name;
    /**
     *
     * The bandwidth of this tunnel.
     *
     */
    public                      int     bandWidth =             -1;
    /**
     *
     * The remaining bandwidth of this tunnel.
     *
     */
    public                      int     remainderBw =           -1;
    /**
     *
     * The ingress port of this tunnel.
     *
     */
    public      QAsnMplsTunnelPort      ingressPort =           null;
    /**
     *
     * The ingress label of this tunnel.
     *
     */
    public                      Integer inlabel =               null;
    /**
     *
     * The egress port of this tunnel.
     *
     */
    public      QAsnMplsTunnelPort      egressPort =            null;
    /**
     *
     * The outgoing label of this tunnel.
     *
     */
    public                      Integer outLabel =              null;
    /**
     *
     * Next hop ip of this tunnel
     *
     */
    public                      Integer nextHop =               null;
    /**
     *
     * the COS of this tunnel
     *
     */
    public                      int     cosType =               -1;
    /**
     *
     * the DS mode of this tunnel
     *
     */
    public                      int     dsType =                -1;
    /**
     *
     * the apsId
     *
     */
    public                      Integer apsID =                 null;
    /**
     *
     * Tunnel enable or not.
     *
     */
    public                      int     tnlEnable =             -1;
    /**
     *
     * can_set_vlan_id or not.
     *
     */
    public                      int     canSetVlanID =          -1;
    /**
     *
     * MPLS VLAN
     *
     */
    public                      int     vlan =                  -1;
    /**
     *
     * Tunnel is active or not
     *
     */
    public                      int     activeState =           -1;
    /**
     *
     * Tunnel Extend fields
     *
     */
    public          QAsnNVSList         nvlist =                    null;
    
    /**
     * Constructor
     */
    public QAsnMplsUcTunnelEntry()
    {
    }
    
    /**
     * Copy Constructor
     */
    public QAsnMplsUcTunnelEntry(QAsnMplsUcTunnelEntry orig)
    {
        // Scalar fields are copied by value, so a -1 default in the source stays -1 in the copy.
        this.neID = orig.neID;
        this.serviceID = orig.serviceID;
        this.srcLsrID = orig.srcLsrID;
        this.snkLsrID = orig.snkLsrID;
        this.position = orig.position;
        this.direction = orig.direction;
        // The name array is duplicated so that later edits to either entry's name bytes do not
        // show in the other; a null name in the source stays null in the copy.
        if (orig.name != null) {
            this.name = new byte[orig.name.length];
            System.arraycopy(orig.name,0,this.name,0,orig.name.length);
        }
        this.bandWidth = orig.bandWidth;
        this.remainderBw = orig.remainderBw;
        // The two ports and nvlist get new instances from their own copy constructors, so the copy
        // does not share those top-level objects with the source; a null in the source leaves the
        // copy's field at its initial null.
        if (orig.ingressPort != null)
            this.ingressPort = new QAsnMplsTunnelPort(orig.ingressPort);
        // Integer objects are immutable, so sharing the same boxed value between the two entries
        // is enough.
        if (orig.inlabel != null)
            this.inlabel = orig.inlabel;
        if (orig.egressPort != null)
            this.egressPort = new QAsnMplsTunnelPort(orig.egressPort);
        if (orig.outLabel != null)
            this.outLabel = orig.outLabel;
        if (orig.nextHop != null)
            this.nextHop = orig.nextHop;
        this.cosType = orig.cosType;
        this.dsType = orig.dsType;
        if (orig.apsID != null)
            this.apsID = orig.apsID;
        this.tnlEnable = orig.tnlEnable;
        this.canSetVlanID = orig.canSetVlanID;
        this.vlan = orig.vlan;
        this.activeState = orig.activeState;
        if(orig.nvlist != null)
        	this.nvlist = new QAsnNVSList(orig.nvlist);
    }
    
    /**
     * Method to actually serialize the structure
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequence returns a handle that finishedBy needs at the end to close this
        // sequence; every field write must fall between the two calls.
        int seqNr = enc.serializeSequence();
        // Each mandatory int is widened to BigInteger and always written, so a field still at its
        // -1 default goes out as -1 rather than being left out.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(serviceID));
        enc.serializeInteger(BigInteger.valueOf(srcLsrID));
        enc.serializeInteger(BigInteger.valueOf(snkLsrID));
        enc.serializeInteger(BigInteger.valueOf(position));
        enc.serializeInteger(BigInteger.valueOf(direction));
        enc.serializeOctetString(name);
        enc.serializeInteger(BigInteger.valueOf(bandWidth));
        enc.serializeInteger(BigInteger.valueOf(remainderBw));
        // An optional field is written only when non-null, and setNextImplicit must come right
        // before its write so the tag lands on that element; the tag numbers run 0 to 6 in field
        // order and deserialize checks the same tags.
        if (ingressPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            ingressPort.serialize(enc);
        }
        if (inlabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The boxed label is unboxed to an int before it is widened to BigInteger.
            enc.serializeInteger(BigInteger.valueOf(inlabel.intValue()));
        }
        if (egressPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            egressPort.serialize(enc);
        }
        if (outLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(outLabel.intValue()));
        }
        if (nextHop != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(nextHop.intValue()));
        }
        // cosType and dsType sit between the optional nextHop and apsID, so the decoder has to
        // read them at exactly this point.
        enc.serializeInteger(BigInteger.valueOf(cosType));
        enc.serializeInteger(BigInteger.valueOf(dsType));
        if (apsID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(apsID.intValue()));
        }
        // These four mandatory ints follow the optional apsID and come before the optional nvlist.
        enc.serializeInteger(BigInteger.valueOf(tnlEnable));
        enc.serializeInteger(BigInteger.valueOf(canSetVlanID));
        enc.serializeInteger(BigInteger.valueOf(vlan));
        enc.serializeInteger(BigInteger.valueOf(activeState));
        if(nvlist != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 6));
        	nvlist.serialize(enc);
        }
        // Closes the sequence with the handle taken at the start.
        enc.finishedBy(seqNr);
    }
    
    /**
     * Method to actually deserialize the structure
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads the fields in the same order serialize writes them; when the decoder returns a
        // null integer, the field keeps its current value, which is -1 on a fresh entry.
        int seqNr = dec.deserializeSequence();
        BigInteger r = dec.deserializeInteger();
        if (null != r) neID = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) serviceID = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) srcLsrID = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) snkLsrID = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) position = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) direction = r.intValue();
        // name is replaced by whatever the decoder returns, null included, unlike the int fields,
        // which keep their old value on null.
        name = dec.deserializeOctetString();
        r = dec.deserializeInteger();
        if (null != r) bandWidth = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) remainderBw = r.intValue();
        // An optional element is read only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, null on a fresh entry, and decoding moves
        // on to the next field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The port object is created first and its tag set just before it reads itself from
            // the stream.
            ingressPort = new QAsnMplsTunnelPort();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            ingressPort.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // inlabel is set to 0 before reading, so if the element is present but the decoder
            // yields null the field ends as 0, not null; a decoded 42 makes it Integer 42.
            // outLabel, nextHop and apsID follow the same pattern below.
            inlabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            r = dec.deserializeInteger();
            if (null != r) inlabel = Integer.valueOf(r.intValue());
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            egressPort = new QAsnMplsTunnelPort();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            egressPort.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            outLabel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            r = dec.deserializeInteger();
            if (null != r) outLabel = Integer.valueOf(r.intValue());
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            nextHop = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            r = dec.deserializeInteger();
            if (null != r) nextHop = Integer.valueOf(r.intValue());
        }
        // cosType and dsType are mandatory and follow the optional nextHop, matching the write
        // order.
        r = dec.deserializeInteger();
        if (null != r) cosType = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) dsType = r.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            apsID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            r = dec.deserializeInteger();
            if (null != r) apsID = Integer.valueOf(r.intValue());
        }
        r = dec.deserializeInteger();
        if (null != r) tnlEnable = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) canSetVlanID = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) vlan = r.intValue();
        r = dec.deserializeInteger();
        if (null != r) activeState = r.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // nvlist is created fresh only when its tagged element is present, then fills itself
            // from the stream.
            nvlist = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            nvlist.deserialize(dec);
        }
        // Closes the sequence opened at the start with its handle.
        dec.finishedBy(seqNr);
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os, int indent)
    {
        // Writes a brace-delimited block with one field per line: indent+2 spaces, then "name =
        // value" and a comma. The closing brace is indented by indent and has no newline after it,
        // so a caller embedding this block ends the line itself.
        os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("serviceID = ");
        os.print(serviceID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("srcLsrID = ");
        os.print(srcLsrID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("snkLsrID = ");
        os.print(snkLsrID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("position = ");
        os.print(position);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("direction = ");
        os.print(direction);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("name = ");
        // The name bytes go through FStruFormat.convertToString instead of being printed raw.
        os.print(FStruFormat.convertToString(name));
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("bandWidth = ");
        os.print(bandWidth);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("remainderBw = ");
        os.print(remainderBw);
        os.println(',');
        // Optional fields print only when non-null, so an absent one leaves no line at all.
        if (ingressPort != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("ingressPort = ");
            // Nested structures print at indent+2, so their own closing brace lines up with this
            // field's line.
            ingressPort.print(os,indent+2);
            os.println(',');
        }
        if (inlabel != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("inlabel = ");
            os.print(inlabel.toString());
            os.println(',');
        }
        if (egressPort != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("egressPort = ");
            egressPort.print(os,indent+2);
            os.println(',');
        }
        if (outLabel != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("outLabel = ");
            os.print(outLabel.toString());
            os.println(',');
        }
        if (nextHop != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("nextHop = ");
            os.print(nextHop.toString());
            os.println(',');
        }
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("cosType = ");
        os.print(cosType);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("dsType = ");
        os.print(dsType);
        os.println(',');
        if (apsID != null) {
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("apsID = ");
            os.print(apsID.toString());
            os.println(',');
        }
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("tnlEnable = ");
        os.print(tnlEnable);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("canSetVlanID = ");
        os.print(canSetVlanID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("vlan = ");
        os.print(vlan);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("activeState = ");
        os.print(activeState);
        
        os.println(',');
        
        // nvlist, when present, is the last field printed and ends with a plain newline instead of
        // a comma.
        if (nvlist != null){
        	for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        	os.print("nvlist = ");
        	nvlist.print(os,indent+2);
        	os.println();
        }
// The closing brace uses the caller's indent, one level out from the fields.
for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os)
    {
        // A top-level print starts at indent 0.
        print(os,0);
    }
    
    /**
     * Print structure in X.680 format to a string
     */
    public String toString()
    {
        // Prints into an in-memory buffer and returns it decoded with the platform default
        // charset, giving the same text as print(os).
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it before the buffer is read.
        ps.close();
        return baos.toString();
    }
} // End of QAsnMplsUcTunnelEntry class
