/*
 * Answers an interface address auto-discovery request. It copies the user ID and link list into
 * the response with a zero return code, runs the IPv4 address translator's decode over the
 * request, and then writes each check result from that translator into the matching per-interface
 * ASN record. The translator is a field shared by decode and encode, so encode reads whatever
 * results decode left behind.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.addreauto.AsnUniIfBaseInfo;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisReq;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisRsp;
import com.huawei.trans.ptn.lldp.translation.asn.IpV4AddressTraslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.util.List;

public class DoAddreAutoDisQueryTask
        extends
        AbstractQTask<AsnUnitIfAddreAutoDisReq, AsnUnitIfAddreAutoDisRsp> {
    private final IpV4AddressTraslator ipV4AddressTraslator = new IpV4AddressTraslator();

    @Override
    protected void executeTask(AsnUnitIfAddreAutoDisReq aReq,
            AsnUnitIfAddreAutoDisRsp rsp, Task task) {
        getLogger().info("[DoAddreAutoDisQueryTask]Req is:{}",
                AsnUtil.toString(aReq, AsnUtil.getAsnPrintTruncateSize()));

        // The order matters: preDecode seeds defaults that encode may overwrite, and encode needs
        // decode to have filled the translator's results first.
        final IAsnTranslationContext asnTranslationContext = buildContext(aReq);
        preDecode(aReq, rsp);
        decode(aReq, asnTranslationContext);
        encode(rsp, asnTranslationContext);

        getLogger().info("[DoAddreAutoDisQueryTask]Rsp is:{}",
                AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    private IAsnTranslationContext buildContext(AsnUnitIfAddreAutoDisReq aReq) {
        final IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        return asnTranslationContext;
    }

    private void preDecode(AsnUnitIfAddreAutoDisReq aReq,
            AsnUnitIfAddreAutoDisRsp aRsp) {
        aRsp.iUserID = aReq.iUserID;
        aRsp.iRetCode = BigInteger.valueOf(0L);
        // The response's failed-link list is set to the request's own link list, and nothing below
        // changes which links it holds.
        aRsp.lstFailedLink = aReq.lstLinkInfo;
    }

    private void decode(AsnUnitIfAddreAutoDisReq aReq,
            IAsnTranslationContext asnTranslationContext) {
        try {
            this.ipV4AddressTraslator.decode(aReq, asnTranslationContext);
        } catch (VMFException e) {
            getLogger().error("[DoAddreAutoDisQueryTask]decode error!", e);
        }
    }

    protected void encode(AsnUnitIfAddreAutoDisRsp aRsp,
            IAsnTranslationContext context) {
        List<Pair<Interface, ErrorInfo>> pairLst = this.ipV4AddressTraslator
                .getCheckResults();
        Interface ifm = null;
        ErrorInfo errInfo = null;
        AsnUniIfBaseInfo asnUniIfBaseInfo = null;
        for (final Pair<Interface, ErrorInfo> pair : pairLst) {
            ifm = (Interface) pair.getKey();
            errInfo = (ErrorInfo) pair.getValue();
            int errorCode = errInfo.getErrorCode();
            // The ASN record is looked up in the translator's map using the interface as the key,
            // so the pair's interface must be a key there or the lookup gives null.
            asnUniIfBaseInfo = (AsnUniIfBaseInfo) this.ipV4AddressTraslator
                    .getIfmAsnBaseInfoMap().get(ifm);
            // A null message becomes an empty byte array, and getBytes uses the platform default
            // charset.
            asnUniIfBaseInfo.errorMsg = (null != errInfo.getErrorMessage()) ? errInfo
                    .getErrorMessage().getBytes() : "".getBytes();
            asnUniIfBaseInfo.isAllotResult = BigInteger.valueOf(errorCode);
            // iRetCode keeps the last nonzero code in list order. For example, codes 0, 7, 0, 9
            // leave 9, and all zeros leave the 0 set by preDecode.
            if (0 != errorCode) {
                aRsp.iRetCode = BigInteger.valueOf(errorCode);
            }
        }
    }
}
