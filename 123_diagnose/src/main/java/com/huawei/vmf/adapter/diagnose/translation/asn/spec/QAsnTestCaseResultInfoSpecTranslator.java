/*
 * Encodes an IPv4 ping result into an ASN.1 test case result info structure. Only
 * encodeKeyProperties has a body; the decode methods and the LSP trace reference encoder do
 * nothing.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestCaseResultBase;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestCaseResultInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnTestCaseResultInfoTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;

import java.nio.charset.StandardCharsets;

public class QAsnTestCaseResultInfoSpecTranslator extends
			AbstractAsnSpecTranslator<QAsnTestCaseResultInfoTranslator>
{


	public void decodeKeyProperties(QAsnTestCaseResultInfo asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException 
	{

	};

	public void decodeQAsnTestCaseResultInfoSpecKeys(
			QAsnTestCaseResultInfo asn, Ipv4PingResult mo,
			IAsnTranslationContext context) throws VMFException 
	{

	};

	public void encodeKeyProperties(Ipv4PingResult mo,
			QAsnTestCaseResultInfo asn, IAsnTranslationContext context)
			throws VMFException 
	{
		// A new base object is created on each call, replacing any earlier one, and only its test
		// name is filled. Its other fields stay as the constructor left them, so the loss ratio
		// and RTT are not carried over here.
		asn.oTestCaseResultBase =new QAsnTestCaseResultBase();
		asn.oTestCaseResultBase.strTestCaseName = mo.getTestName().getBytes(StandardCharsets.UTF_8);
	}

	public void decodeKeyRefMoLspTraceResult(QAsnTestCaseResultInfo asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException
	{
		// disable
	}

	/**
	 * Does nothing, so no LSP trace reference is written.
	 */
	public void encodeKeyRefMoLspTraceResult(Ipv4PingResult mo,
			QAsnTestCaseResultInfo asn, IAsnTranslationContext context)
			throws VMFException {
	}

}
