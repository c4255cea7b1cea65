/*
 * Holds one record of fourteen mandatory members (ints, nested objects, a list and a byte array)
 * plus thirteen optional members, and converts it to and from an encoded SEQUENCE through the
 * FStruct Encoder and Decoder. serialize writes the mandatory members in declaration order, then
 * each non-null optional member under an implicit tag numbered 0 to 12. deserialize reads them
 * back in exactly that order, so the two methods must change together. The copy constructor calls
 * each nested type's own copy constructor, and print renders the same order as an indented text
 * tree that toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

public class QAsnVrrpVrInfo implements net.quarania.fstru.FStruct
{
	/**
	 * Mandatory nested members start as empty instances, so serialize and print can call them
	 * without null checks. Every mandatory int starts at -1, which deserialize keeps whenever the
	 * decoder yields no value.
	 */
	public QAsnVrrpVrKey oVrKey = new QAsnVrrpVrKey();
	public int neID = -1;
	public int iVrType = -1;
	public int isPreempt = -1;
	public int iDelay = -1;
	public int iPriorityRun = -1;
	public int iPriorityConfig = -1;
	public int iAdvertise = -1;
	public int iStatus = -1;
	public int iMgrVrID = -1;
	public QAsnUniResID strMgrIfName = new QAsnUniResID();
	public QAsnVrrpVrIPList lstVrIP = new QAsnVrrpVrIPList();
	public int iAuth = -1;
	/**
	 * Starts null; serialize hands it straight to serializeOctetString, and deserialize replaces
	 * it with whatever the decoder returns.
	 */
	public byte[] strAuth;
	
	/* Optional elements from here on */
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn poOperResult = null;
	public Integer poOperMask = null;
	public Integer poVRRPStatus = null;
	public Integer poVIPping = null;
	public Integer poPeerBFD = null;
	public com.huawei.network.qasn.m_q_common.QAsnUniResID poOIF = null;
	public Integer poSetMAC = null;
	public Integer poVREnable = null;
	public Integer poIgnoreIfDown = null;
	public Integer poDegradeCost = null;
	public Integer poVrrpBindMCSPID = null;
	public Integer poUnflowdown = null;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;


	public QAsnVrrpVrInfo()
	{
	}

	/**
	 * Takes every field from src: nested members through their own copy constructors, and ints and
	 * boxed Integers by value.
	 */
	public QAsnVrrpVrInfo(QAsnVrrpVrInfo src)
	{
		oVrKey = new QAsnVrrpVrKey(src.oVrKey);
		neID = src.neID;
		iVrType = src.iVrType;
		isPreempt = src.isPreempt;
		iDelay = src.iDelay;
		iPriorityRun = src.iPriorityRun;
		iPriorityConfig = src.iPriorityConfig;
		iAdvertise = src.iAdvertise;
		iStatus = src.iStatus;
		iMgrVrID = src.iMgrVrID;
		strMgrIfName = new QAsnUniResID(src.strMgrIfName);
		lstVrIP = new QAsnVrrpVrIPList(src.lstVrIP);
		iAuth = src.iAuth;
		// A new array of equal length receives the bytes, so writes to this.strAuth do not alter
		// src.strAuth.
		strAuth = new byte[src.strAuth.length];
		System.arraycopy(src.strAuth, 0, strAuth, 0, src.strAuth.length);
		
		// Optional members stay null unless src has them; Integer is immutable, so sharing the
		// same boxed object has the same effect as copying it.
		if (src.poOperResult != null) {
			poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(src.poOperResult);
		}
		if (src.poOperMask != null) {
			poOperMask = src.poOperMask;
		}
		if (src.poVRRPStatus != null) {
			poVRRPStatus = src.poVRRPStatus;
		}
		if (src.poVIPping != null) {
			poVIPping = src.poVIPping;
		}
		if (src.poPeerBFD != null) {
			poPeerBFD = src.poPeerBFD;
		}
		if (src.poOIF != null) {
			poOIF = new com.huawei.network.qasn.m_q_common.QAsnUniResID(src.poOIF);
		}
		if (src.poSetMAC != null) {
			poSetMAC = src.poSetMAC;
		}
		if (src.poVREnable != null) {
			poVREnable = src.poVREnable;
		}
		if (src.poIgnoreIfDown != null) {
			poIgnoreIfDown = src.poIgnoreIfDown;
		}
		if (src.poDegradeCost != null) {
			poDegradeCost = src.poDegradeCost;
		}
		if (src.poVrrpBindMCSPID != null) {
			poVrrpBindMCSPID = src.poVrrpBindMCSPID;
		}
		if (src.poUnflowdown != null) {
			poUnflowdown = src.poUnflowdown;
		}
		if (src.poExAttrList != null) {
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(src.poExAttrList);
		}
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 * @param out Encoder object
	 * @exception FStruException Encoding failed
	 */
	public void serialize(net.quarania.fstru.Encoder out) throws net.quarania.fstru.FStruException
	{
		// Opens the enclosing SEQUENCE and keeps its handle; finishedBy(seq_nr) at the end closes
		// it, so every member write must happen between the two calls.
		int seq_nr = out.serializeSequence();

		oVrKey.serialize(out);
		// Ints are widened to BigInteger for the encoder, so a -1 default is encoded as a real
		// value rather than left out.
		out.serializeInteger(java.math.BigInteger.valueOf(neID));
		out.serializeInteger(java.math.BigInteger.valueOf(iVrType));
		out.serializeInteger(java.math.BigInteger.valueOf(isPreempt));
		out.serializeInteger(java.math.BigInteger.valueOf(iDelay));
		out.serializeInteger(java.math.BigInteger.valueOf(iPriorityRun));
		out.serializeInteger(java.math.BigInteger.valueOf(iPriorityConfig));
		out.serializeInteger(java.math.BigInteger.valueOf(iAdvertise));
		out.serializeInteger(java.math.BigInteger.valueOf(iStatus));
		out.serializeInteger(java.math.BigInteger.valueOf(iMgrVrID));
		// strMgrIfName and lstVrIP serialize themselves, so their wire form comes from their own
		// classes.
		strMgrIfName.serialize(out);
		lstVrIP.serialize(out);
		out.serializeInteger(java.math.BigInteger.valueOf(iAuth));
		out.serializeOctetString(strAuth);

		// Optional members are written in tag order 0 to 12. Calling setNextImplicit just before
		// each write makes the encoder use that tag for the next element instead of the element's
		// usual one.
		if (poOperResult != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));

			poOperResult.serialize(out);
		}		if (poOperMask != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));

			out.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
		}		if (poVRRPStatus != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));

			out.serializeInteger(java.math.BigInteger.valueOf(poVRRPStatus.intValue()));
		}		if (poVIPping != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));

			out.serializeInteger(java.math.BigInteger.valueOf(poVIPping.intValue()));
		}		if (poPeerBFD != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));

			out.serializeInteger(java.math.BigInteger.valueOf(poPeerBFD.intValue()));
		}		if (poOIF != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));

			poOIF.serialize(out);
		}		if (poSetMAC != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));

			out.serializeInteger(java.math.BigInteger.valueOf(poSetMAC.intValue()));
		}		if (poVREnable != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));

			out.serializeInteger(java.math.BigInteger.valueOf(poVREnable.intValue()));
		}		if (poIgnoreIfDown != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));

			out.serializeInteger(java.math.BigInteger.valueOf(poIgnoreIfDown.intValue()));
		}		if (poDegradeCost != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));

			out.serializeInteger(java.math.BigInteger.valueOf(poDegradeCost.intValue()));
		}		if (poVrrpBindMCSPID != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));

			out.serializeInteger(java.math.BigInteger.valueOf(poVrrpBindMCSPID.intValue()));
		}		if (poUnflowdown != null)
		{
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));

			out.serializeInteger(java.math.BigInteger.valueOf(poUnflowdown.intValue()));
		}		if (poExAttrList != null)
		{
			// poExAttrList is last and takes tag number 12; a new optional member would need the
			// next number here, in deserialize and in print.
			out.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));

			poExAttrList.serialize(out);
		}
		out.finishedBy(seq_nr);
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 * @param in Decoder object
	 * @exception FStruException Decoding failed
	 */
	public void deserialize(net.quarania.fstru.Decoder in) throws net.quarania.fstru.FStruException
	{
		// Reads in the exact order serialize writes, and each call consumes the next element, so
		// moving any line here or in serialize breaks decoding of everything after it.
		int seq_nr = in.deserializeSequence();

		// oVrKey decodes into the instance already held in the field rather than a new one.
		oVrKey.deserialize(in);
		// A null result leaves the current value in place, which on a fresh instance is -1. A
		// non-null value outside int range is cut to its low 32 bits by intValue; for example,
		// 4294967301 (2^32+5) becomes 5.
		java.math.BigInteger neIDValue = in.deserializeInteger();

		if(null != neIDValue) {
			neID = neIDValue.intValue();
		}
		java.math.BigInteger iVrTypeValue = in.deserializeInteger();

		if(null != iVrTypeValue) {
			iVrType = iVrTypeValue.intValue();
		}
		java.math.BigInteger isPreemptValue = in.deserializeInteger();

		if(null != isPreemptValue) {
			isPreempt = isPreemptValue.intValue();
		}
		java.math.BigInteger iDelayValue = in.deserializeInteger();

		if(null != iDelayValue) {
			iDelay = iDelayValue.intValue();
		}
		java.math.BigInteger iPriorityRunValue = in.deserializeInteger();

		if(null != iPriorityRunValue) {
			iPriorityRun = iPriorityRunValue.intValue();
		}
		java.math.BigInteger iPriorityConfigValue = in.deserializeInteger();

		if(null != iPriorityConfigValue) {
			iPriorityConfig = iPriorityConfigValue.intValue();
		}
		java.math.BigInteger iAdvertiseValue = in.deserializeInteger();

		if(null != iAdvertiseValue) {
			iAdvertise = iAdvertiseValue.intValue();
		}
		java.math.BigInteger iStatusValue = in.deserializeInteger();

		if(null != iStatusValue) {
			iStatus = iStatusValue.intValue();
		}
		java.math.BigInteger iMgrVrIDValue = in.deserializeInteger();

		if(null != iMgrVrIDValue) {
			iMgrVrID = iMgrVrIDValue.intValue();
		}
		strMgrIfName.deserialize(in);
		lstVrIP.deserialize(in);
		java.math.BigInteger iAuthValue = in.deserializeInteger();

		if(null != iAuthValue) {
			iAuth = iAuthValue.intValue();
		}
		// Assigned directly from the decoder, unlike the ints, which are replaced only by a
		// non-null result.
		strAuth = in.deserializeOctetString();

		// The block runs only when isNextOptional returns false for tag (2, 0). Otherwise the
		// field is left as it is, null on a fresh instance, since nothing in this method resets
		// optional members.
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();

			// setNextImplicit tells the decoder to expect tag (2, 0) in place of the nested type's
			// own tag, mirroring the matching encoder call in serialize.
			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));

			poOperResult.deserialize(in);
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
		{
			// The placeholder 0 is what remains if deserializeInteger yields null, so a present
			// but valueless element reads as 0, not null.
			poOperMask = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));

			java.math.BigInteger poOperMaskValue = in.deserializeInteger();

			if(null != poOperMaskValue) {
				poOperMask = poOperMaskValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
		{
			poVRRPStatus = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));

			java.math.BigInteger poVRRPStatusValue = in.deserializeInteger();

			if(null != poVRRPStatusValue) {
				poVRRPStatus = poVRRPStatusValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
		{
			poVIPping = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));

			java.math.BigInteger poVIPpingValue = in.deserializeInteger();

			if(null != poVIPpingValue) {
				poVIPping = poVIPpingValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
		{
			poPeerBFD = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));

			java.math.BigInteger poPeerBFDValue = in.deserializeInteger();

			if(null != poPeerBFDValue) {
				poPeerBFD = poPeerBFDValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
		{
			poOIF = new com.huawei.network.qasn.m_q_common.QAsnUniResID();

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));

			poOIF.deserialize(in);
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
		{
			poSetMAC = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));

			java.math.BigInteger poSetMACValue = in.deserializeInteger();

			if(null != poSetMACValue) {
				poSetMAC = poSetMACValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
		{
			poVREnable = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));

			java.math.BigInteger poVREnableValue = in.deserializeInteger();

			if(null != poVREnableValue) {
				poVREnable = poVREnableValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
		{
			poIgnoreIfDown = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));

			java.math.BigInteger poIgnoreIfDownValue = in.deserializeInteger();

			if(null != poIgnoreIfDownValue) {
				poIgnoreIfDown = poIgnoreIfDownValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9)))
		{
			poDegradeCost = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));

			java.math.BigInteger poDegradeCostValue = in.deserializeInteger();

			if(null != poDegradeCostValue) {
				poDegradeCost = poDegradeCostValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10)))
		{
			poVrrpBindMCSPID = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));

			java.math.BigInteger poVrrpBindMCSPIDValue = in.deserializeInteger();

			if(null != poVrrpBindMCSPIDValue) {
				poVrrpBindMCSPID = poVrrpBindMCSPIDValue.intValue();
			}
		}
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11)))
		{
			poUnflowdown = new Integer(0);

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));

			java.math.BigInteger poUnflowdownValue = in.deserializeInteger();

			if(null != poUnflowdownValue) {
				poUnflowdown = poUnflowdownValue.intValue();
			}
		}
		// Tag (2, 12) is the last optional member; finishedBy then closes the SEQUENCE opened at
		// the top.
		if (!in.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12)))
		{
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();

			in.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));

			poExAttrList.deserialize(in);
		}
		in.finishedBy(seq_nr);
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream ps, int level)
	 * @param ps PrintStream
	 * @param level indent level
	 */
	public void print(java.io.PrintStream ps, int level)
	{
		// The opening line gets no indent, since the caller has already written the field name or
		// indentation on the current line.
		ps.println("{ -- SEQUENCE --");

		// Each member line is indented level + 2 spaces, and nested members print with level + 2
		// so their own members indent two further. For example, level 0 gives 2 spaces here and 4
		// inside oVrKey.
		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("oVrKey = ");
		oVrKey.print(ps, level + 2);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("neID = ");
		ps.print(neID);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iVrType = ");
		ps.print(iVrType);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("isPreempt = ");
		ps.print(isPreempt);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iDelay = ");
		ps.print(iDelay);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iPriorityRun = ");
		ps.print(iPriorityRun);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iPriorityConfig = ");
		ps.print(iPriorityConfig);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iAdvertise = ");
		ps.print(iAdvertise);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iStatus = ");
		ps.print(iStatus);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iMgrVrID = ");
		ps.print(iMgrVrID);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("strMgrIfName = ");
		strMgrIfName.print(ps, level + 2);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("lstVrIP = ");
		lstVrIP.print(ps, level + 2);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("iAuth = ");
		ps.print(iAuth);
		ps.println(',');

		for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
		ps.print("strAuth = ");
		// The raw bytes go through FStruFormat.convertToString for display rather than being
		// printed as an array reference.
		ps.print(net.quarania.util.FStruFormat.convertToString(strAuth));
		ps.println(',');

		// Optional members appear only when non-null, in the same order as their tags.
		if (poOperResult != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poOperResult = ");
			poOperResult.print(ps, level + 2);
			ps.println(',');		}
		if (poOperMask != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poOperMask = ");
			ps.print(poOperMask.toString());
			ps.println(',');		}
		if (poVRRPStatus != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poVRRPStatus = ");
			ps.print(poVRRPStatus.toString());
			ps.println(',');		}
		if (poVIPping != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poVIPping = ");
			ps.print(poVIPping.toString());
			ps.println(',');		}
		if (poPeerBFD != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poPeerBFD = ");
			ps.print(poPeerBFD.toString());
			ps.println(',');		}
		if (poOIF != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poOIF = ");
			poOIF.print(ps, level + 2);
			ps.println(',');		}
		if (poSetMAC != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poSetMAC = ");
			ps.print(poSetMAC.toString());
			ps.println(',');		}
		if (poVREnable != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poVREnable = ");
			ps.print(poVREnable.toString());
			ps.println(',');		}
		if (poIgnoreIfDown != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poIgnoreIfDown = ");
			ps.print(poIgnoreIfDown.toString());
			ps.println(',');		}
		if (poDegradeCost != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poDegradeCost = ");
			ps.print(poDegradeCost.toString());
			ps.println(',');		}
		if (poVrrpBindMCSPID != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poVrrpBindMCSPID = ");
			ps.print(poVrrpBindMCSPID.toString());
			ps.println(',');		}
		if (poUnflowdown != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poUnflowdown = ");
			ps.print(poUnflowdown.toString());
			ps.println(',');		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < level + 2; ++ii)
			ps.print(' ');
			ps.print("poExAttrList = ");
			poExAttrList.print(ps, level + 2);
			// poExAttrList ends with a bare newline instead of a comma. When it is null, the
			// previous member's trailing comma is the last thing printed before the brace.
			ps.println();		}
		// The closing brace is indented to level and left without a newline, so the caller decides
		// what follows it, such as the comma after a nested member.
		for (int ii = 0; ii < level; ++ii)
			ps.print(' ');
		ps.print('}');
	}

	/**
	 * Implementation of FStruct interface.
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream ps)
	 * @param ps PrintStream
	 */
	public void print(java.io.PrintStream ps)
	{
		// Level 0 means the closing brace has no indent and members indent two spaces.
		print(ps, 0);
	}

	@Override
	public String toString()
	{
		// print writes into an in-memory buffer. Closing the PrintStream flushes it before
		// baos.toString turns the bytes into a String using the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
