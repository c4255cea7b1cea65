/*
 * Holds one trail record and moves it to and from an encoded sequence. The record has four
 * byte-string identifiers, source and sink TP index lists, nine integer attributes, a list of
 * linked SNC IDs and eleven optional fields. serialize writes the mandatory fields in declaration
 * order, then each non-null optional field under its own implicit tag. deserialize reads them back
 * in that same order, so the two methods and the tag numbers must change together. print and
 * toString give an indented text dump that shows only the optional fields that are set.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASONTrailInfo implements FStruct  {
	    public byte[] name;			// 业务SNC名称
	    public byte[] owner;		// 业务SNC拥有者
	    public byte[] userLabel;    // 用户自定义名称
	    public byte[] trailID;		// 全网唯一的业务SNC ID
	    /**
	     * Both TP lists are created by the constructor and filled in place by deserialize, so they
	     * stay non-null unless a caller reassigns these public fields.
	     */
	    public QAsnTTPIndexList srcTPList;
	    public QAsnTTPIndexList snkTPList;
		/**
		 * The nine int attributes start at -1 and keep that value if they are never set, or if the
		 * decoder yields null for them.
		 */
		public int trailType;
		public int staticProtectionLevel;
		public int rerouteAllowed;
		public int reroutePriority;
		public int recoverMode;
		public int activateState;
		public int direction;
		public int layer;
		public int rate;
		/**
		 * Like the TP lists, this list is created up front and filled in place on decoding.
		 */
		public QAsnSncIDList conjunctionTrailIDs;
	    /**
	     * In the fields marked O, null means absent: only non-null ones are encoded, copied and
	     * printed.
	     */
	    public QAsnNVSList addInfo;  // Additional information. O
	    public Integer opciState;	// OPCI states. O
	    public byte[] poOVPNcustomer;	// Customer ID (PO layer). O
	    public Integer poSncpType;      // PO SNCP type. O
	    public Integer poOtnLevel;      // PO OTN layer. O
	    public Integer poTriggerPolicy; // PO triggering policy. O
	    public Integer poWtrTime;       // PO WTR (wait to restore). O
	    public Integer poPolicy;        // PO policy. O
	    public Integer poWorkPath;      // PO work path. O
	    public Integer poLineRate;      // PO line rate. O
	    public Integer poOptimizationStatus;// PO optimisation status. O

     /**
      * name, owner, userLabel and trailID stay null here; a caller or deserialize must set them
      * before the copy constructor is used on this object.
      */
     public QAsnASONTrailInfo() {
      srcTPList = new QAsnTTPIndexList();
      snkTPList = new QAsnTTPIndexList();
	  trailType = -1;
	  staticProtectionLevel = -1;
	  rerouteAllowed = -1;
	  reroutePriority = -1;
	  recoverMode = -1;
	  activateState = -1;
	  direction = -1;
	  layer = -1;
	  rate = -1;
      conjunctionTrailIDs = new QAsnSncIDList();
      addInfo = null;
      opciState = null;
      poOVPNcustomer = null;
      poSncpType = null;
      poOtnLevel = null;
      poTriggerPolicy = null;
      poWtrTime = null;
      poPolicy = null;
      poWorkPath = null;
      poLineRate = null;
      poOptimizationStatus = null;
    }
    /**
     * Byte arrays are copied into new arrays and each list gets a new object through its copy
     * constructor. The Integer fields take the same Integer objects, which are immutable.
     * arg.name, owner, userLabel and trailID must be non-null, because reading .length on null
     * throws NullPointerException.
     */
    public QAsnASONTrailInfo(QAsnASONTrailInfo arg) {
      name = new byte[arg.name.length];
      System.arraycopy(arg.name, 0, name, 0, arg.name.length);
      owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
      userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
      trailID = new byte[arg.trailID.length];
      System.arraycopy(arg.trailID, 0, trailID, 0, arg.trailID.length);
      srcTPList = new QAsnTTPIndexList(arg.srcTPList);
      snkTPList = new QAsnTTPIndexList(arg.snkTPList);
      trailType = arg.trailType;
      staticProtectionLevel = arg.staticProtectionLevel;
      rerouteAllowed = arg.rerouteAllowed;
      reroutePriority = arg.reroutePriority;
      recoverMode = arg.recoverMode;
      activateState = arg.activateState;
      direction = arg.direction;
      layer = arg.layer;
      rate = arg.rate;
      conjunctionTrailIDs = new QAsnSncIDList(arg.conjunctionTrailIDs);
      // Each optional field is copied only when present in arg, so absent fields stay null in the
      // copy.
      if (arg.addInfo != null)
        this.addInfo = new QAsnNVSList(arg.addInfo);
      if (arg.opciState != null)
        this.opciState = arg.opciState;
      if (arg.poOVPNcustomer != null) {
        this.poOVPNcustomer = new byte[arg.poOVPNcustomer.length];
        System.arraycopy(arg.poOVPNcustomer, 0, poOVPNcustomer, 0, arg.poOVPNcustomer.length);
      }
      if (arg.poSncpType != null)
        this.poSncpType = arg.poSncpType;
      if (arg.poOtnLevel != null)
        this.poOtnLevel = arg.poOtnLevel;
      if (arg.poTriggerPolicy != null)
        this.poTriggerPolicy = arg.poTriggerPolicy;
      if (arg.poWtrTime != null)
        this.poWtrTime = arg.poWtrTime;
      if (arg.poPolicy != null)
        this.poPolicy = arg.poPolicy;
      if (arg.poWorkPath != null)
        this.poWorkPath = arg.poWorkPath;
      if (arg.poLineRate != null)
        this.poLineRate = arg.poLineRate;
      if (arg.poOptimizationStatus != null)
        this.poOptimizationStatus = arg.poOptimizationStatus;
    }
    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      // Mandatory fields go out first, in a fixed order that deserialize mirrors exactly.
      enc.serializeOctetString(name);
      enc.serializeOctetString(owner);
      enc.serializeOctetString(userLabel);
      enc.serializeOctetString(trailID);
      srcTPList.serialize(enc);
      snkTPList.serialize(enc);
	  enc.serializeInteger(BigInteger.valueOf(trailType));
	  enc.serializeInteger(BigInteger.valueOf(staticProtectionLevel));
  	  enc.serializeInteger(BigInteger.valueOf(rerouteAllowed));
  	  enc.serializeInteger(BigInteger.valueOf(reroutePriority));
  	  enc.serializeInteger(BigInteger.valueOf(recoverMode));
  	  enc.serializeInteger(BigInteger.valueOf(activateState));
  	  enc.serializeInteger(BigInteger.valueOf(direction));
	  enc.serializeInteger(BigInteger.valueOf(layer));
	  enc.serializeInteger(BigInteger.valueOf(rate));
      conjunctionTrailIDs.serialize(enc);
      // Each optional field is tagged with Encoder.buildTag(2, n) before it is written, with n
      // running from 0 to 10 in declaration order. A null field is skipped entirely. For example,
      // if only poWtrTime is set, the only element after conjunctionTrailIDs carries tag (2, 6).
      if (addInfo != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        addInfo.serialize(enc);
      }
      if (opciState != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        // The Integer is unboxed and widened to BigInteger for the encoder.
        enc.serializeInteger(BigInteger.valueOf(opciState.intValue()));
      }
      if (poOVPNcustomer != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        enc.serializeOctetString(poOVPNcustomer);
      }
      if (poSncpType != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        enc.serializeInteger(BigInteger.valueOf(poSncpType.intValue()));
      }
      if (poOtnLevel != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        enc.serializeInteger(BigInteger.valueOf(poOtnLevel.intValue()));
      }
      if (poTriggerPolicy != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        enc.serializeInteger(BigInteger.valueOf(poTriggerPolicy.intValue()));
      }
      if (poWtrTime != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 6));
        enc.serializeInteger(BigInteger.valueOf(poWtrTime.intValue()));
      }
      if (poPolicy != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 7));
        enc.serializeInteger(BigInteger.valueOf(poPolicy.intValue()));
      }
      if (poWorkPath != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 8));
        enc.serializeInteger(BigInteger.valueOf(poWorkPath.intValue()));
      }
      if (poLineRate != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 9));
        enc.serializeInteger(BigInteger.valueOf(poLineRate.intValue()));
      }
      if (poOptimizationStatus != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 10));
        enc.serializeInteger(BigInteger.valueOf(poOptimizationStatus.intValue()));
      }
      enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
      // Lists are filled in place and byte arrays are replaced, so the object must already hold
      // non-null lists, as the no-arg constructor provides.
      int seq_nr = dec.deserializeSequence();
      name = dec.deserializeOctetString();
      owner = dec.deserializeOctetString();
      userLabel = dec.deserializeOctetString();
      trailID = dec.deserializeOctetString();
      srcTPList.deserialize(dec);
      snkTPList.deserialize(dec);
      BigInteger trailTypeValue = dec.deserializeInteger();
      // Each mandatory integer overwrites its field only when the decoder returns non-null;
      // otherwise the field keeps its value, -1 on a fresh object.
      if (null != trailTypeValue) trailType = trailTypeValue.intValue();
      BigInteger staticProtectionLevelValue = dec.deserializeInteger();
      if (null != staticProtectionLevelValue) staticProtectionLevel = staticProtectionLevelValue.intValue();
      BigInteger rerouteAllowedValue = dec.deserializeInteger();
      if (null != rerouteAllowedValue) rerouteAllowed = rerouteAllowedValue.intValue();
      BigInteger reroutePriorityValue = dec.deserializeInteger();
      if (null != reroutePriorityValue) reroutePriority = reroutePriorityValue.intValue();
      BigInteger recoverModeValue = dec.deserializeInteger();
      if (null != recoverModeValue) recoverMode = recoverModeValue.intValue();
      BigInteger activateStateValue = dec.deserializeInteger();
      if (null != activateStateValue) activateState = activateStateValue.intValue();
      BigInteger directionValue = dec.deserializeInteger();
      if (null != directionValue) direction = directionValue.intValue();
      BigInteger layerValue = dec.deserializeInteger();
      if (null != layerValue) layer = layerValue.intValue();
      BigInteger rateValue = dec.deserializeInteger();
      if (null != rateValue) rate = rateValue.intValue();
      conjunctionTrailIDs.deserialize(dec);
      // Each optional block runs only when isNextOptional returns false for its tag.
      // setNextImplicit then sets that tag for the next read. Blocks are checked in tag order 0 to
      // 10, matching serialize. When a block is skipped, the field keeps its current value, which
      // is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        addInfo = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        addInfo.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        // Presetting 0 means a present element whose decoded integer is null leaves the field at 0
        // rather than null; the other optional integers follow the same pattern.
        opciState = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        BigInteger opciStateValue = dec.deserializeInteger();
        if (null != opciStateValue) opciState = opciStateValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        // The byte field has no preset; it takes whatever deserializeOctetString returns.
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poOVPNcustomer = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        poSncpType = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        BigInteger poSncpTypeValue = dec.deserializeInteger();
        if (null != poSncpTypeValue) poSncpType = poSncpTypeValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
        poOtnLevel = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        BigInteger poOtnLevelValue = dec.deserializeInteger();
        if (null != poOtnLevelValue) poOtnLevel = poOtnLevelValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
        poTriggerPolicy = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        BigInteger poTriggerPolicyValue = dec.deserializeInteger();
        if (null != poTriggerPolicyValue) poTriggerPolicy = poTriggerPolicyValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
        poWtrTime = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 6));
        BigInteger poWtrTimeValue = dec.deserializeInteger();
        if (null != poWtrTimeValue) poWtrTime = poWtrTimeValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
        poPolicy = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 7));
        BigInteger poPolicyValue = dec.deserializeInteger();
        if (null != poPolicyValue) poPolicy = poPolicyValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
        poWorkPath = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 8));
        BigInteger poWorkPathValue = dec.deserializeInteger();
        if (null != poWorkPathValue) poWorkPath = poWorkPathValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
        poLineRate = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 9));
        BigInteger poLineRateValue = dec.deserializeInteger();
        if (null != poLineRateValue) poLineRate = poLineRateValue.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
        poOptimizationStatus = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 10));
        BigInteger poOptimizationStatusValue = dec.deserializeInteger();
        if (null != poOptimizationStatusValue) poOptimizationStatus = poOptimizationStatusValue.intValue();
      }
      // Closes the sequence opened at the start through seq_nr, after all optional tags have been
      // tried.
      dec.finishedBy(seq_nr);
    }
    /**
     * Each field goes on its own line, indented by indent + 2 and followed by a comma. Nested
     * lists print themselves at indent + 2, so their closing brace lines up with the field name.
     */
    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("name = ");
      os.print(FStruFormat.convertToString(this.name));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("owner = ");
      os.print(FStruFormat.convertToString(this.owner));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("userLabel = ");
      os.print(FStruFormat.convertToString(this.userLabel));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("trailID = ");
      os.print(FStruFormat.convertToString(this.trailID));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcTPList = ");
      srcTPList.print(os, (indent + 2));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkTPList = ");
      snkTPList.print(os, (indent + 2));
      os.println(',');
	// The nine mandatory integers are always printed, including the -1 start value.
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("trailType = ");
	os.print(this.trailType);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("staticProtectionLevel = ");
	os.print(this.staticProtectionLevel);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("rerouteAllowed = ");
	os.print(this.rerouteAllowed);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("reroutePriority = ");
	os.print(this.reroutePriority);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("recoverMode = ");
	os.print(this.recoverMode);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("activateState = ");
	os.print(this.activateState);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("direction = ");
	os.print(this.direction);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("layer = ");
	os.print(this.layer);
	os.println(',');
	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("rate = ");
	os.print(this.rate);
	os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("conjunctionTrailIDs = ");
      conjunctionTrailIDs.print(os, (indent + 2));
      os.println(',');
      // Optional fields appear only when non-null, so an absent field shows up only by its missing
      // line.
      if (addInfo != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("addInfo = ");
        addInfo.print(os, (indent + 2));
        os.println(',');
      }
      if (opciState != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("opciState = ");
        os.print(opciState.toString());
        os.println(',');
      }
      if (poOVPNcustomer != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poOVPNcustomer = ");
        os.print(FStruFormat.convertToString(this.poOVPNcustomer));
        os.println(',');
      }
      if (poSncpType != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poSncpType = ");
        os.print(poSncpType.toString());
        os.println(',');
      }
      if (poOtnLevel != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poOtnLevel = ");
        os.print(poOtnLevel.toString());
        os.println(',');
      }
      if (poTriggerPolicy != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poTriggerPolicy = ");
        os.print(poTriggerPolicy.toString());
        os.println(',');
      }
      if (poWtrTime != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poWtrTime = ");
        os.print(poWtrTime.toString());
        os.println(',');
      }
      if (poPolicy != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poPolicy = ");
        os.print(poPolicy.toString());
        os.println(',');
      }
      if (poWorkPath != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poWorkPath = ");
        os.print(poWorkPath.toString());
        os.println(',');
      }
      if (poLineRate != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poLineRate = ");
        os.print(poLineRate.toString());
        os.println(',');
      }
      // This last optional field ends its line with a plain newline. When it is absent, the
      // preceding field's ",\n" ends the list before the closing brace.
      if (poOptimizationStatus != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poOptimizationStatus = ");
        os.print(poOptimizationStatus.toString());
      os.println();
      }
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }
    public void print(PrintStream os) {
      this.print(os,0);
    }
    public String toString() {
      // Runs print(os, 0) into a byte buffer; closing the PrintStream flushes the text before it
      // is turned into the returned string.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
    }
}
