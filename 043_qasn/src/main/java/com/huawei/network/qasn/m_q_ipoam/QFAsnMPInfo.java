/*
 * Holds the attributes of one MP entry, mostly plain integers, two QAsnEthermpID values, an error
 * unit and five optional members, and converts it to and from an encoded SEQUENCE. Required
 * members are written and read positionally in one fixed order; the four optional Integers and the
 * optional QAsnNVSList carry implicit tags built from (2, 0) through (2, 4), so the decoder can
 * tell from the next tag whether each is present. A null optional means absent: serialize skips
 * it, print omits its line, and deserialize assigns it only when its tag comes next.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Required members use int with -1 as the not-set value; optional ones use Integer or a reference
 * so that null can stand for absent.
 */
public class QFAsnMPInfo implements FStruct {
    /**
     * pairID
     */
    public int pairID;
    /**
     * neID
     */
    public int neID;
    /**
     * slotID
     */
    public int slotID;
    /**
     * issuportLT
     */
    public int issuportLT;
    /**
     * issuportPing
     */
    public int issuportPing;
    /**
     * issuportPFMtest
     */
    public int issuportPFMtest;
    /**
     * issuportTboard
     */
    public int issuportTboard;
    /**
     * mpID
     */
    public QAsnEthermpID mpID;
    /**
     * snkmpID
     */
    public QAsnEthermpID snkmpID;
    /**
     * servicetype
     */
    public int servicetype;
    /**
     * serviceID
     */
    public int serviceID;
    /**
     * portID
     */
    public int portID;
    /**
     * portType
     */
    public int portType;
    /**
     * vlanID
     */
    public int vlanID;
    /**
     * mplevel
     */
    public int mplevel;
    /**
     * mptype
     */
    public int mptype;
    /**
     * mpdir
     */
    public int mpdir;
    /**
     * ccTime
     */
    public Integer ccTime;
    /**
     * lbTime
     */
    public Integer lbTime;
    /**
     * ltTime
     */
    public Integer ltTime;
    /**
     * ccStatus
     */
    public Integer ccStatus;
    /**
     * mpinfoerr
     */
    public QAsnMPErrUnit mpinfoerr;
    /**
     * poExAttrList
     */
    public QAsnNVSList poExAttrList;

    /**
     * No argument Constructor.
     */
    public QFAsnMPInfo() {
        // Every required int starts at -1, which deserialize keeps for any integer the decoder
        // returns as null.
        pairID = -1;
        neID = -1;
        slotID = -1;
        issuportLT = -1;
        issuportPing = -1;
        issuportPFMtest = -1;
        issuportTboard = -1;
        // Nested required members are created up front because serialize, deserialize and print
        // call into them directly without a null check.
        mpID = new QAsnEthermpID();
        snkmpID = new QAsnEthermpID();
        servicetype = -1;
        serviceID = -1;
        portID = -1;
        portType = -1;
        vlanID = -1;
        mplevel = -1;
        mptype = -1;
        mpdir = -1;
        // The optional members start null, so a fresh object encodes none of them and prints none
        // of their lines.
        ccTime = null;
        lbTime = null;
        ltTime = null;
        ccStatus = null;
        mpinfoerr = new QAsnMPErrUnit();
        poExAttrList =null;
    }

    /**
     * Clone Constructor
     */
    public QFAsnMPInfo(QFAsnMPInfo arg) {
        // This constructor does not run the no-argument one, so an optional member whose source is
        // null keeps the Java default of null.
        pairID = arg.pairID;
        neID = arg.neID;
        slotID = arg.slotID;
        issuportLT = arg.issuportLT;
        issuportPing = arg.issuportPing;
        issuportPFMtest = arg.issuportPFMtest;
        issuportTboard = arg.issuportTboard;
        mpID = new QAsnEthermpID(arg.mpID);
        snkmpID = new QAsnEthermpID(arg.snkmpID);
        servicetype = arg.servicetype;
        serviceID = arg.serviceID;
        portID = arg.portID;
        portType = arg.portType;
        vlanID = arg.vlanID;
        mplevel = arg.mplevel;
        mptype = arg.mptype;
        mpdir = arg.mpdir;
        // Integer values are immutable, so sharing the reference gives an independent value; a
        // null source leaves the field null, matching it.
        if (arg.ccTime != null) {
            ccTime = arg.ccTime;
        } 
        if (arg.lbTime != null) {
            lbTime = arg.lbTime;
        } 
        if (arg.ltTime != null) {
            ltTime = arg.ltTime;
        } 
        if (arg.ccStatus != null) {
            ccStatus = arg.ccStatus;
        } 
        // mpinfoerr is always rebuilt, while poExAttrList is copied through its own copy
        // constructor only when present.
        mpinfoerr = new QAsnMPErrUnit(arg.mpinfoerr);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        } 
    }

    /**
     * Specific implementation of the FStruct.serialize() method.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Writes the required integers and both QAsnEthermpID values in a fixed positional order;
        // deserialize reads them in exactly this order, so reordering either side alone breaks
        // decoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(pairID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(issuportLT));
        enc.serializeInteger(BigInteger.valueOf(issuportPing));
        enc.serializeInteger(BigInteger.valueOf(issuportPFMtest));
        enc.serializeInteger(BigInteger.valueOf(issuportTboard));
        mpID.serialize(enc);
        snkmpID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(servicetype));
        enc.serializeInteger(BigInteger.valueOf(serviceID));
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(portType));
        enc.serializeInteger(BigInteger.valueOf(vlanID));
        enc.serializeInteger(BigInteger.valueOf(mplevel));
        enc.serializeInteger(BigInteger.valueOf(mptype));
        enc.serializeInteger(BigInteger.valueOf(mpdir));
        // setNextImplicit applies to the value written next, so it must come right before
        // serializeInteger; it marks that integer with the tag built from (2, 0), which
        // deserialize looks for to detect ccTime.
        if (ccTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(ccTime.intValue()));
        } 
        // lbTime, ltTime and ccStatus repeat the pattern with second numbers 1, 2 and 3; each is
        // tested on its own, so any subset may be written, e.g. only lbTime and ccStatus gives
        // tags (2, 1) then (2, 3).
        if (lbTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(lbTime.intValue()));
        } 
        if (ltTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(ltTime.intValue()));
        } 
        if (ccStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(ccStatus.intValue()));
        } 
        // mpinfoerr is required and sits between the tagged Integers and the tagged list, so its
        // position fixes where deserialize expects it.
        mpinfoerr.serialize(enc);
        
    	// The list is tagged from (2, 4) and written only when non-null; an empty but non-null
    	// list is still written.
    	if(poExAttrList !=null)
    	{
    		enc.setNextImplicit(Encoder.buildTag(2, 4));
        	poExAttrList.serialize(enc);
    	}
        // Closes the SEQUENCE opened with seq_nr once every present member is written.
        enc.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.deserialize() method.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Each required integer follows one pattern: read, then assign intValue only when
        // non-null, otherwise keeping the previous value (-1 on a fresh object); intValue keeps
        // the low 32 bits, so oversized values wrap.
        int seq_nr = dec.deserializeSequence();
        BigInteger pairIDValue = dec.deserializeInteger();
        if (null != pairIDValue) {
            pairID = pairIDValue.intValue();
        } 
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        } 
        BigInteger slotIDValue = dec.deserializeInteger();
        if (null != slotIDValue) {
            slotID = slotIDValue.intValue();
        } 
        BigInteger issuportLTValue = dec.deserializeInteger();
        if (null != issuportLTValue) {
            issuportLT = issuportLTValue.intValue();
        } 
        BigInteger issuportPingValue = dec.deserializeInteger();
        if (null != issuportPingValue) {
            issuportPing = issuportPingValue.intValue();
        } 
        BigInteger issuportPFMtestValue = dec.deserializeInteger();
        if (null != issuportPFMtestValue) {
            issuportPFMtest = issuportPFMtestValue.intValue();
        } 
        BigInteger issuportTboardValue = dec.deserializeInteger();
        if (null != issuportTboardValue) {
            issuportTboard = issuportTboardValue.intValue();
        } 
        // Both QAsnEthermpID values decode in place into the objects made by the constructor, at
        // the position serialize wrote them.
        mpID.deserialize(dec);
        snkmpID.deserialize(dec);
        BigInteger servicetypeValue = dec.deserializeInteger();
        if (null != servicetypeValue) {
            servicetype = servicetypeValue.intValue();
        } 
        BigInteger serviceIDValue = dec.deserializeInteger();
        if (null != serviceIDValue) {
            serviceID = serviceIDValue.intValue();
        } 
        BigInteger portIDValue = dec.deserializeInteger();
        if (null != portIDValue) {
            portID = portIDValue.intValue();
        } 
        BigInteger portTypeValue = dec.deserializeInteger();
        if (null != portTypeValue) {
            portType = portTypeValue.intValue();
        } 
        BigInteger vlanIDValue = dec.deserializeInteger();
        if (null != vlanIDValue) {
            vlanID = vlanIDValue.intValue();
        } 
        BigInteger mplevelValue = dec.deserializeInteger();
        if (null != mplevelValue) {
            mplevel = mplevelValue.intValue();
        } 
        BigInteger mptypeValue = dec.deserializeInteger();
        if (null != mptypeValue) {
            mptype = mptypeValue.intValue();
        } 
        BigInteger mpdirValue = dec.deserializeInteger();
        if (null != mpdirValue) {
            mpdir = mpdirValue.intValue();
        } 
        // When isNextOptional returns false for the ccTime tag, the member is read: the field is
        // first set to 0 so it is non-null even if the decoder then yields null, and
        // setNextImplicit tells the decoder to expect that tag on the integer read next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            ccTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger ccTimeValue = dec.deserializeInteger();
            if (null != ccTimeValue) {
                ccTime = ccTimeValue.intValue();
            } 
        } 
        // When a tag is not next, the field is left untouched rather than reset to null, so
        // decoding into a reused object keeps an earlier value; on a fresh object it stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            lbTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger lbTimeValue = dec.deserializeInteger();
            if (null != lbTimeValue) {
                lbTime = lbTimeValue.intValue();
            } 
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            ltTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger ltTimeValue = dec.deserializeInteger();
            if (null != ltTimeValue) {
                ltTime = ltTimeValue.intValue();
            } 
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            ccStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger ccStatusValue = dec.deserializeInteger();
            if (null != ccStatusValue) {
                ccStatus = ccStatusValue.intValue();
            } 
        } 
        // mpinfoerr is decoded unconditionally, so the encoded form must always contain it at this
        // point.
        mpinfoerr.deserialize(dec);
               
        // A new QAsnNVSList is created only when its tag is next, replacing any list already held;
        // otherwise poExAttrList keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) 
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        } 
        // Pairs with the deserializeSequence call above and must run after every member of this
        // SEQUENCE has been consumed.
        dec.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os, int indent) {
        // Prints one line per member at indent + 2 spaces, each ending in a comma; optional
        // members appear only when non-null.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pairID = ");
        os.print(pairID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("issuportLT = ");
        os.print(issuportLT);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("issuportPing = ");
        os.print(issuportPing);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("issuportPFMtest = ");
        os.print(issuportPFMtest);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("issuportTboard = ");
        os.print(issuportTboard);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        // Nested values print at indent + 2, so their closing brace lines up with this object's
        // field labels.
        os.print("mpID = ");
        mpID.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("snkmpID = ");
        snkmpID.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("servicetype = ");
        os.print(servicetype);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("vlanID = ");
        os.print(vlanID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mplevel = ");
        os.print(mplevel);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mptype = ");
        os.print(mptype);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mpdir = ");
        os.print(mpdir);
        os.println(',');
        // For a fresh object none of the four optional lines appear; with ccTime set to 5 and
        // indent 0, an extra line "  ccTime = 5," follows mpdir.
        if (ccTime != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("ccTime = ");
            os.print(ccTime.toString());
            os.println(',');
        } 
        if (lbTime != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("lbTime = ");
            os.print(lbTime.toString());
            os.println(',');
        } 
        if (ltTime != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("ltTime = ");
            os.print(ltTime.toString());
            os.println(',');
        } 
        if (ccStatus != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("ccStatus = ");
            os.print(ccStatus.toString());
            os.println(',');
        } 
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mpinfoerr = ");
        mpinfoerr.print(os, (indent + 2));
        os.println(',');
        
        // Only the poExAttrList line ends with a bare line break; when the list is absent, the
        // mpinfoerr line with its comma is the last before the closing brace.
        if (poExAttrList != null) {
        	    for (int ii = 0; ii < (indent + 2); ii++) {
        	    	os.print(' ');
        	    }
        	os.print("poExAttrList = ");
        	poExAttrList.print(os, (indent + 2));
        	os.println();
   
        } 
        
        // The closing brace is indented by indent spaces and printed without a line break, leaving
        // the caller to end the line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os) {
        // Starts at indent 0, as for a top-level value.
        this.print(os, 0);
    }

    /**
     * Specific implementation of the FStruct.toString() method.
     */
    public String toString() {
        // Captures print's output in memory; the PrintStream and the byte-to-string step both use
        // the platform default charset, and close flushes the stream before reading.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

};
