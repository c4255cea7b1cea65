/*
 * Encodes an IPv4 ping result into the ASN.1 test case result base. Only encodeKeyProperties does
 * work: it copies the test name, error type and loss ratio, then derives the average RTT from the
 * result details. Every decode method and the other encode methods have empty bodies.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestCaseResultBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnTestCaseResultBaseTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResultDetail;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnTestCaseResultBaseSpecTranslator extends
			AbstractAsnSpecTranslator<QAsnTestCaseResultBaseTranslator>
{

	public void decodeKeyProperties(QAsnTestCaseResultBase asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException 
	{
	};

	public void decodeKeyRefMoRingPingResult(QAsnTestCaseResultBase asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException 
	{
	}

	public void decodeKeyRefMoRingTraceResult(QAsnTestCaseResultBase asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException 
	{
	}

	public void decodeKeyRefMoVplsPingResult(QAsnTestCaseResultBase asn,
			Ipv4PingResult mo, IAsnTranslationContext context)
			throws VMFException 
	{
	}

	public void decodeQAsnTestCaseResultBaseSpecKeys(
			QAsnTestCaseResultBase asn, Ipv4PingResult mo,
			IAsnTranslationContext context) throws VMFException 
	{
	};

	public void encodeKeyProperties(Ipv4PingResult mo,
			QAsnTestCaseResultBase asn, IAsnTranslationContext context)
			throws VMFException
	{
		// The test name is sent as UTF-8 bytes, and the error type is stored as the executed
		// result.
		asn.strTestCaseName=mo.getTestName().getBytes(StandardCharsets.UTF_8);
		asn.iExecutedResult=mo.getErrorType();
		asn.poiLostPacketRatio = mo.getLossRatio();
		Collection<Ipv4PingResultDetail> ipPingResultDetails = mo.getIpv4PingResultDetails();
		// Spring's isEmpty is true for both a null and an empty collection. With no details the
		// method therefore returns before computing an average and poiRttAvg is not set, which
		// also avoids dividing by a size of zero.
		if (CollectionUtils.isEmpty(ipPingResultDetails))
		{
			return;
		}
		// The RTTs of all details are summed and averaged. For example,
		// RTTs of 3 and 7 give an average of 5.
		long rttSum = 0;
		for (Ipv4PingResultDetail ipPingResultDetail : ipPingResultDetails)
		{

			// The sum is kept in a long so that many large RTTs cannot overflow while being added.
			rttSum += AsnUtil.intValue(ipPingResultDetail.getRtt());
		}
		// Integer division truncates, so RTTs of 3 and 4 give an average of 3, and the result is
		// narrowed to int for the ASN field.
		asn.poiRttAvg = (int) (rttSum / ipPingResultDetails.size());

	}

	public void encodeKeyRefMoRingPingResult(Ipv4PingResult mo,
			QAsnTestCaseResultBase asn, IAsnTranslationContext context)
			throws VMFException 
	{
	}

	public void encodeKeyRefMoRingTraceResult(Ipv4PingResult mo,
			QAsnTestCaseResultBase asn, IAsnTranslationContext context)
			throws VMFException
	{
	}

	public void encodeKeyRefMoVplsPingResult(Ipv4PingResult mo,
			QAsnTestCaseResultBase asn, IAsnTranslationContext context)
			throws VMFException 
	{
	};


}
