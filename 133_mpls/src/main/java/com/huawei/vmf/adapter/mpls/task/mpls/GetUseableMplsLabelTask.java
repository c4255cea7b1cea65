/*
 * Answers a request for usable MPLS labels. The requested label ranges are decoded into segments,
 * the device DAO is asked for the free segments of each device, and the answer is encoded back
 * with either a free-label list or a usage bit mask attached to each range. procResult fills
 * labelMap or maskMap under a devID|begin|end key, and the encoding loop reads them back under
 * neID|first|last. Both maps must therefore be filled before encode runs, and the two key forms
 * must print the same values. The poIsBypass flag picks which of the two forms is produced.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabel;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUseableMplsLabelTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class GetUseableMplsLabelTask extends
    AbstractQTask<QAsnGetUseableMplsLabelReq, QAsnGetUseableMplsLabelRsp> {
    /**
     * Usage bit masks keyed by devID|labelBegin|labelEnd; written by procResult and read while
     * encoding the response.
     */
    private Map<String, byte[]> maskMap = new HashMap<String, byte[]>();
    /**
     * Bits per byte in the mask, so a range of n labels takes (n + 7) / 8 bytes.
     */
    private static final int SIZE_OF_CHAR = 8;
    private static final int RADIX_2 = 2;

    private static class LabelUseable {
        private static final int USEABLE = 0;
        private static final int UNUSEABLE = 1;
    }

    /**
     * Free-label strings per range, under the same key as maskMap; filled only in bypass mode.
     */
    private Map<String, QAsnStrList> labelMap = new HashMap<String, QAsnStrList>();

    @Override
    protected void executeTask(QAsnGetUseableMplsLabelReq asnReq, QAsnGetUseableMplsLabelRsp asnResp,
        Task task) {
        QAsnUseableMplsLabelTranslator translator = new QAsnUseableMplsLabelTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());

        Collection<MplsStaticLabelSeg> labelSegs;
        // Kept as a Boolean; the null checks below treat a null value like false.
        Boolean isBypass = AsnTranslatorUtil.parseBoolean(asnReq.poIsBypass);
        try {
            // A decode failure records the error in oResult and returns before any device query is
            // made.
            labelSegs = translator.decode(asnReq.ringLabelList, context);
        }
        catch (VMFException e) {
            getLogger().error("GetUseableMplsLabelTask decode failed!", e);
            AsnTranslatorUtil.addRspResultError(asnResp.oResult, e);
            return;
        }

        try {
            // One query covers all ranges, and the result groups free segments by device ID. A
            // device with no entry gives null, which procResult handles as having no free labels.
            Map<Integer, List<MplsStaticLabelSeg>> resultMap = MplsDevDao.newInstance().queryFreeLabel(
                labelSegs);

            if (!CollectionUtils.isEmpty(labelSegs)) {
                for (MplsStaticLabelSeg labelSeg : labelSegs) {
                    List<MplsStaticLabelSeg> devLabelSegs = resultMap.get(labelSeg.getDevID());
                    procResult(labelSeg, devLabelSegs, isBypass);
                }
            }
        }
        catch (VMFException e) {
            getLogger().error("GetUseableMplsLabelTask query from dev failed!", e);
            AsnTranslatorUtil.addRspResultError(asnResp.oResult, e);
            return;
        }

        try {
            Collection<QAsnUseableMplsLabel> asns = translator.encode(labelSegs, context);
            String key = "";
            for (QAsnUseableMplsLabel label : asns) {
                // Must match the key built in procResult. A range whose key is not found is still
                // returned, just without a label list or mask.
                key = label.neID + "|" + label.first + "|" + label.last;
                if (isBypass != null && isBypass) {
                    if (null != labelMap.get(key)) {
                        label.poLabelList = labelMap.get(key);
                    }
                    else {
                        // Reached in bypass mode when the device had no free segments, because
                        // procResult then stored a mask rather than a label list.
                        getLogger().error(
                            "isBypass is true! GetUseableMplsLabelTask getLabelMap Key do not find, key = "
                                + key);
                    }
                }
                else {
                    if (null != maskMap.get(key)) {
                        label.mask = maskMap.get(key);
                    }
                    else {
                        getLogger().error("GetUseableMplsLabelTask getMaskMap Key do not find, key = " + key);
                    }
                }
            }
            asnResp.ringLabelList.addAll(asns);

            // A zero result is set only after the encoded ranges are added. The error paths record
            // their error through addRspResultError instead.
            asnResp.oResult.result = 0;
        }
        catch (VMFException e) {
            getLogger().error("VMFException encode failed!", e);
            AsnTranslatorUtil.addRspResultError(asnResp.oResult, e);
        }
    }

    /**
     * Chooses the output form for one requested range: a label list when bypass is true and the
     * device has free segments, otherwise a mask. For a device with no free segments, that mask
     * comes out with every bit set.
     */
    private void procResult(MplsStaticLabelSeg labelSeg, List<MplsStaticLabelSeg> devLabelSegs,
        Boolean isBypass) {
        String key = labelSeg.getDevID() + "|" + labelSeg.getLabelBegin() + "|" + labelSeg.getLabelEnd();
        if (isBypass != null && isBypass && !CollectionUtils.isEmpty(devLabelSegs)) {
            QAsnStrList lableList = calLabel(devLabelSegs);
            getLogger().error(
                "isBypass is true! GetUseableMplsLabelTask procResult. key = " + key
                    + " ,and lableList length = " + lableList.size());
            labelMap.put(key, lableList);
        }
        else {
            byte[] mask = calMask(labelSeg, devLabelSegs);
            getLogger().error(
                "GetUseableMplsLabelTask getMaskMap. key = " + key + " ,and mask length = " + mask.length);
            maskMap.put(key, mask);
        }
    }

    /**
     * Turns free segments into strings. A one-label segment gives its value alone and a wider one
     * gives begin-end. Segments with a null bound, or with begin above end, are left out.
     */
    private QAsnStrList calLabel(List<MplsStaticLabelSeg> devLabelSegs) {
        QAsnStrList labelList = new QAsnStrList();

        for (MplsStaticLabelSeg resultLabelSeg : devLabelSegs) {
            if (resultLabelSeg.getLabelBegin() == null || resultLabelSeg.getLabelEnd() == null) {
                continue;
            }
            else if (resultLabelSeg.getLabelBegin().equals(resultLabelSeg.getLabelEnd())) {
                labelList.add(StringUtil.globalByte(AsnUtil.strValue(resultLabelSeg.getLabelBegin())));
            }
            else if (resultLabelSeg.getLabelBegin() < resultLabelSeg.getLabelEnd()) {
                String label = AsnUtil.strValue(resultLabelSeg.getLabelBegin()) + "-"
                    + AsnUtil.strValue(resultLabelSeg.getLabelEnd());
                labelList.add(StringUtil.globalByte(label));
            }
        }
        return labelList;
    }

    /**
     * Builds a bit mask over the label range, one bit per label (0 = free, 1 = used), packed into bytes.
     */
    private byte[] calMask(MplsStaticLabelSeg labelSeg, List<MplsStaticLabelSeg> devLabelSegs) {
        int begin = labelSeg.getLabelBegin().intValue();
        // Range size counting both ends, e.g. 16..35 gives 20. The begin and end of the requested
        // segment are unboxed, so both must be non-null. An end below begin gives zero or less and
        // an empty mask.
        int maxLength = labelSeg.getLabelEnd().intValue() - labelSeg.getLabelBegin().intValue() + 1;
        if (maxLength <= 0) {
            return new byte[0];
        }

        // Rounded up to whole bytes in long arithmetic so that adding 7 cannot overflow. 20 labels
        // need 3 bytes, and the 4 padding bits of the last byte stay 1.
        byte[] result = new byte[(int) (((long) maxLength + SIZE_OF_CHAR - 1) / SIZE_OF_CHAR)];
        // Every label starts marked used; only labels inside a free segment are cleared below.
        Arrays.fill(result, (byte) 0xFF);
        long last = (long) begin + maxLength - 1;

        if (!CollectionUtils.isEmpty(devLabelSegs)) {
            for (MplsStaticLabelSeg resultLabelSeg : devLabelSegs) {
                if (resultLabelSeg.getLabelBegin() == null || resultLabelSeg.getLabelEnd() == null) {
                    continue;
                }
                else {
                    // Clips the free segment to the requested range. A segment wholly outside it
                    // gives from greater than to, so the loop is skipped.
                    long from = Math.max((long) resultLabelSeg.getLabelBegin(), (long) begin);
                    long to = Math.min((long) resultLabelSeg.getLabelEnd(), last);
                    for (long cur = from; cur <= to; cur++) {
                        int i = (int) (cur - begin);
                        // The bit for offset i is the (i % 8)-th from the high end of byte i / 8.
                        // Example: for range 16..35 with free segment 18..20, offsets 2 to 4 clear
                        // mask 0x38, so byte 0 becomes 0xC7.
                        result[i / SIZE_OF_CHAR] &= (byte) ~(1 << (SIZE_OF_CHAR - 1 - i % SIZE_OF_CHAR));
                    }
                }
            }
        }

        return result;
    }
}
