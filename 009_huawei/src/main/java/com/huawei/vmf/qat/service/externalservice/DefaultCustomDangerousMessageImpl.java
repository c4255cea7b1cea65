/*
 * Resolves the localized confirmation message for a dangerous operation. A key is built from the
 * feature xpath, the lower-cased operation type description and, when given, the condition name.
 * The app-level dangerous-action resources are searched first, and the general ones only when that
 * lookup is empty. Found text is formatted with the batch number as argument {0}.
 */
package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.text.MessageFormat;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * default IDangerousMessageService implementation
 * 
 */
public class DefaultCustomDangerousMessageImpl implements IDangerousMessageService {
    private static final Logger logger = LoggerFactory.getLogger(DefaultCustomDangerousMessageImpl.class);

    @Override
    public OperResult<String, String> getCustomDangerousMessageInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, DangerousOperInfo dangerousOperInfo, int batchNumber,String conditionName) {
        OperResult<String, String> operResult = new OperResult<>();
        StringBuffer buf = new StringBuffer();
        // Xpath "/a/b", description "Delete" and condition "c" give the key "/a/b_delete_c".
        // Without a condition the key is "/a/b_delete".
        buf.append(featureForm.getXpath());
        buf.append("_");
        // Locale.ENGLISH keeps lower-casing independent of the default locale.
        buf.append(dangerousOperInfo.getOperType().getDescription().toLowerCase(Locale.ENGLISH));
        if(!CommonUtil.isEmpty(conditionName)){
            buf.append("_");
            buf.append(conditionName);
        }
        String key = buf.toString();
        String message = MessageUtil.getI18NAppDangerousActionMsg(key);
        if (!CommonUtil.isEmpty(message)) {
            // A malformed app-level pattern is logged and the unformatted text is kept. The
            // fallback branch below has no catch, so an IllegalArgumentException there propagates
            // to the caller.
            try {
                message = MessageFormat.format(message, batchNumber);
            } catch (IllegalArgumentException ex) {
                logger.error("can not format message, key=" + key, ex);
            }
        } else {
            message = MessageUtil.getI18NDangerousActionMsg(key);
            if (!CommonUtil.isEmpty(message)) {
                message = MessageFormat.format(message, batchNumber);
            }
        }
        // When neither lookup finds text, whatever the second lookup returned is set unchanged.
        operResult.setReturnObj(message);
        return operResult;
    }
}
