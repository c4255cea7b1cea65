/*
 * Validates a batch of lifespan entries, turns each surviving entry into an EwmActiveCpx action
 * and deploys it, returning one error message per rejected or failed entry. setLifespans applies
 * three filters in order: per-field checks, duplicate sn detection among the entries that passed,
 * and devId parsing from nativeId. Only entries that survive all three filters are deployed.
 * Deployment runs in a parallel stream, with each entry going through its own DefaultMOService,
 * and failures are appended to a synchronized view of the shared message list. Subclasses supply
 * getType and may reshape sn through formateSN before it reaches the action.
 */
package com.huawei.vmf.adapter.inventory.rest.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ewm.model.act.EwmActiveCpx;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetErrorMsg;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity.Ilifespan;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity.IlifespanBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EWMService {
    private static final Logger log = LoggerFactory.getLogger(EWMService.class);
    /**
     * Applied with matches(), so the whole startPointDate must be four, two and two digits joined
     * by hyphens. Only the digit layout is checked, so a month of 13 still passes.
     */
    private static final String REGEX_DATE = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
    private static final Pattern REGEX_DATE_PATTERN = Pattern.compile(REGEX_DATE);
    /**
     * Placed on every error message this class builds, whatever the underlying failure;
     * device-side codes appear only in logs or through the mapped description.
     */
    private static final int ERROR_CODE = 1107499878;
    /**
     * Used with find(), so the match may start anywhere in the string. For example,
     * "X=1,NE=42,Y=3" yields devId 42, while "NE=42abc" fails because the tail must be empty or
     * start with a comma.
     */
    private static final String REGEX_DEVID_IN_NATIVE_ID = "NE=(\\d+)(,.*)?$";
    private static final Pattern PATTERN_REGEX_DEVID_IN_NATIVE_ID = Pattern.compile(REGEX_DEVID_IN_NATIVE_ID);
    private static final int GROUP_INDEX_DEVID_IN_NATIVE_ID_DEVID = 1;
    /**
     * These resource strings are resolved once, when the class is loaded.
     */
    private static final String SN_REPEAT_MSG = VMFResourceManger.getResString("SN_REPEAT_MSG");
    private static final String WARRANTY_DEPLOY_FAILED_MSG = VMFResourceManger.getResString("WARRANTY_DEPLOY_FAILED");
    private static final String NATIVEID_OR_SN_ERROR_MSG = VMFResourceManger.getResString("NATIVEID_OR_SN_ERROR");
    private static final String STARTPOINTDATE_OR_LIFESPAN_ERROR_MSG = VMFResourceManger.getResString("STARTPOINTDATE_OR_LIFESPAN_ERROR");

    // 潜在错误码，与下方错误信息按下标一一对应
    private static final int[] POTENTIAL_ERROR_CODES = {1107498880, 1107498878, 1107499877, 1107495875, 1107499865, 1107525640, 1107525641, 805306311};
    /**
     * getErrorDescByPotential relies on matching positions between the two arrays; two adjacent
     * codes share the PNP_UPLOAD_FAILED text.
     */
    private static final String[] POTENTIAL_ERROR_MSGS = {VMFResourceManger.getResString("INTERNAL_ERROR"), VMFResourceManger.getResString("NE_DELETED"), VMFResourceManger.getResString(
            "NE_NOT_SUPPORT_WARRANTY"), VMFResourceManger.getResString("NETCONF_TIMEOUT"), VMFResourceManger.getResString("COMMON_INVALID_PARA"), VMFResourceManger.getResString(
            "PNP_UPLOAD_FAILED"), VMFResourceManger.getResString("PNP_UPLOAD_FAILED"), VMFResourceManger.getResString("DEVICE_OFF_LINE")};

    /**
     * Each input entry produces at most one error, for one of four reasons: invalid fields, a
     * repeated sn, a devId that will not parse, or a failed deploy. The returned list keeps
     * validation errors first, in input order. Deploy errors follow in no fixed order because they
     * are added from parallel threads. An empty input returns an empty list.
     */
    protected List<LifespanSetErrorMsg> setLifespans(List<? extends Ilifespan> lifespans) {
        int maxSize = lifespans.size();
        List<LifespanSetErrorMsg> msgs = new ArrayList<>(maxSize);
        log.info("begin set lifespan, param num: {}", maxSize);

        // 参数必填检查，非法的信息剔除掉
        List<Ilifespan> invalidArgs = new ArrayList<>(maxSize);
        // checkLifespanParam reports only the first problem it finds, so each invalid entry adds
        // exactly one message here.
        lifespans.forEach(lifespan -> checkLifespanParam(lifespan).ifPresent(message -> {
            msgs.add(message);
            invalidArgs.add(lifespan);
        }));

        List<? extends Ilifespan> validLifespans = new ArrayList<>(lifespans);
        // removeAll compares with equals, and neither LifespanInfo nor LifespanBase defines one.
        // For those entries removal is therefore by identity, and two distinct objects with
        // identical content are handled separately.
        validLifespans.removeAll(invalidArgs);
        log.info("lifespan param check over, {} left, {} invalidArgs", validLifespans.size(), invalidArgs.size());
        Set<String> serialNumberSet = new HashSet<>();
        // The list is reused to collect duplicates for the second filter.
        invalidArgs.clear();
        // 入参中SN不重复处理
        validLifespans.forEach(lifespan -> {
            String sn = lifespan.getSn();
            // The first entry with a given sn is kept and each later one is rejected, so for A, B,
            // A the third entry fails. The comparison uses the raw sn, before formateSN, and is
            // exact, so "A1" and " A1" differ.
            if (serialNumberSet.contains(sn)) {
                invalidArgs.add(lifespan);
                msgs.add(genErrorMsg(ERROR_CODE, SN_REPEAT_MSG, lifespan));
            } else {
                serialNumberSet.add(sn);
            }
        });

        validLifespans.removeAll(invalidArgs);
        Map<EwmActiveCpx, Ilifespan> ewmActiveCpx2Lifespan = new HashMap<>();
        validLifespans.forEach(lifespan -> {
            try {
                // SN 重复性已经检查过了，不会出现重复的EwmActiveCpx
                EwmActiveCpx ewmActiveCpx = getActionFromLifespan(lifespan);
                ewmActiveCpx2Lifespan.put(ewmActiveCpx, lifespan);
            } catch (NumberFormatException e) {
                // By this point the regex has already guaranteed ASCII digits, so this is reached
                // when they exceed the int range, for example NE=99999999999. Such entries never
                // enter the map and are not deployed.
                log.error("devId parse error ", e);
                LifespanSetErrorMsg msg = genErrorMsg(ERROR_CODE, VMFResourceManger.getResString("COMMON_INVALID_PARA"), lifespan);
                msgs.add(msg);
            }
        });

        // A synchronized view over msgs, so deploy errors land in the same list after the
        // validation errors. The parallel forEach below needs this because several threads add to
        // the list at once.
        List<LifespanSetErrorMsg> result = Collections.synchronizedList(msgs);
        // 部署action
        ewmActiveCpx2Lifespan.entrySet().parallelStream().forEach(entry -> {
            EwmActiveCpx ewmActiveCpx = entry.getKey();
            Ilifespan lifespan = entry.getValue();
            // deploy returns empty on success, so only failures are appended.
            deploy(lifespan, ewmActiveCpx).ifPresent(result::add);
        });

        log.info("lifespan set over, error nums: {}", result.size());
        return result;
    }

    /**
     * Returns the digits captured after NE=, or an empty string when nothing matches. setLifespans
     * calls this only after checkLifespanBaseParam has confirmed a match.
     */
    private String getDevidFromNativeId(String nativeId) {
        Matcher matcher = PATTERN_REGEX_DEVID_IN_NATIVE_ID.matcher(nativeId);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group(GROUP_INDEX_DEVID_IN_NATIVE_ID_DEVID);
    }

    /**
     * Copies the formatted sn, the date and the lifespan into a new action, then parses devId from
     * nativeId. A devId beyond the int range raises NumberFormatException, which setLifespans
     * catches.
     */
    private EwmActiveCpx getActionFromLifespan(Ilifespan lifespan) {
        EwmActiveCpx ewmActiveCpx = new EwmActiveCpx();

        ewmActiveCpx.setSerialNumber(formateSN(lifespan.getSn()));
        ewmActiveCpx.setStartingPointDate(lifespan.getStartPointDate());
        ewmActiveCpx.setLifeSpan(lifespan.getLifespan());

        int devId = Integer.parseInt(getDevidFromNativeId(lifespan.getNativeId()));
        ewmActiveCpx.setDevID(devId);

        return ewmActiveCpx;
    }

    /**
     * Hook for subclasses to reshape sn before it is set on the action; the default returns it
     * unchanged.
     */
    protected String formateSN(String sn) {
        return sn;
    }

    /**
     * Builds one action context for the entry's devId, runs it through a fresh DefaultMOService
     * and turns any failure into a message. There are two failure paths: execute throwing
     * VMFException, or an ErrorInfo with a non-zero code afterwards. A null ErrorInfo or a code of
     * 0 counts as success.
     */
    private Optional<LifespanSetErrorMsg> deploy(Ilifespan lifespan, EwmActiveCpx ewmActiveCpx) {
        int devId = ewmActiveCpx.getDevID();

        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devId);
        actionContext.addAction(ewmActiveCpx.getFeatureName(), ewmActiveCpx);

        IMOService moService = new DefaultMOService();
        moService.addActionJob(actionContext);

        try {
            moService.execute();
        } catch (VMFException e) {
            log.error("execute action failed: ", e);
            // The exception's own message is used only when its code is absent from
            // POTENTIAL_ERROR_CODES.
            return Optional.of(genErrorMsg(ERROR_CODE, getErrorDescByPotential(e.getErrorCode()).orElse(e.getMessage()), lifespan));
        }

        ErrorInfo errorInfo = moService.getErrorInfo(ewmActiveCpx);
        if (errorInfo != null && errorInfo.getErrorCode() != 0) {
            StringBuilder errMsg = new StringBuilder();
            String errorDesc = getDeployErr(errorInfo);
            int errorCode = errorInfo.getErrorCode();
            errMsg.append("warranty deploy failed, nativeId: ").append(lifespan.getNativeId()).append(", devId: ").append(devId).append(", errorCode: ")
                    .append(errorCode).append(", errorDesc: ").append(errorDesc);
            log.error(errMsg.toString());
            return Optional.of(genErrorMsg(ERROR_CODE, errorDesc, lifespan));
        }
        log.info("warranty deploy success");
        return Optional.empty();
    }

    /**
     * The description is chosen in this order: the table entry for the code, then the ErrorInfo
     * message, then WARRANTY_DEPLOY_FAILED_MSG when that message is null.
     */
    private String getDeployErr(ErrorInfo errorInfo) {
        Optional<String> result = getErrorDescByPotential(errorInfo.getErrorCode());
        return result.orElse(errorInfo.getErrorMessage() == null ? WARRANTY_DEPLOY_FAILED_MSG : errorInfo.getErrorMessage());
    }

    /**
     * Scans the parallel arrays in order, and the first matching index wins; for example, the
     * second code in the table yields the NE_DELETED string. The length check keeps a code without
     * a message from indexing past POTENTIAL_ERROR_MSGS.
     */
    private Optional<String> getErrorDescByPotential(int errorCode) {
        for (int i = 0; i < POTENTIAL_ERROR_CODES.length; i++) {
            if (POTENTIAL_ERROR_CODES[i] == errorCode && i < POTENTIAL_ERROR_MSGS.length) {
                return Optional.of(POTENTIAL_ERROR_MSGS[i]);
            }
        }
        return Optional.empty();
    }

    /**
     * Rejects a null nativeId, a nativeId without the NE=digits pattern, a null sn, or an sn that
     * is zero-length or made only of whitespace.
     */
    private Optional<LifespanSetErrorMsg> checkLifespanBaseParam(IlifespanBase lifespanBase) {
        if (Objects.isNull(lifespanBase.getNativeId()) || !(PATTERN_REGEX_DEVID_IN_NATIVE_ID.matcher(lifespanBase.getNativeId()).find()) || Objects.isNull(lifespanBase.getSn())
                || checkTrimEmpty(lifespanBase.getSn())) {
            log.warn("lifespan base info(nativeId, sn) error:{}, {}", lifespanBase.getNativeId(), lifespanBase.getSn());
            LifespanSetErrorMsg msg = genErrorMsg(ERROR_CODE, NATIVEID_OR_SN_ERROR_MSG, lifespanBase);
            return Optional.of(msg);
        }
        return Optional.empty();
    }

    /**
     * Base checks run first and short-circuit, so an entry with both a bad sn and a bad date
     * yields only the nativeId-or-sn message. A lifespan of 0 is accepted, while -1 is rejected.
     */
    private Optional<LifespanSetErrorMsg> checkLifespanParam(Ilifespan lifespan) {
        Optional<LifespanSetErrorMsg> result = checkLifespanBaseParam(lifespan);
        if (result.isPresent()) {
            return result;
        }

        if (lifespan.getStartPointDate() == null || !REGEX_DATE_PATTERN.matcher(lifespan.getStartPointDate()).matches() || lifespan.getLifespan() == null
                || lifespan.getLifespan() < 0) {
            log.warn("lifespan info(startPointDate, lifespan) error:{}, {}", lifespan.getStartPointDate(), lifespan.getLifespan());
            LifespanSetErrorMsg msg = genErrorMsg(ERROR_CODE, STARTPOINTDATE_OR_LIFESPAN_ERROR_MSG, lifespan);
            return Optional.of(msg);
        }
        return Optional.empty();
    }

    /**
     * Also returns true for a zero-length string, since the loop never runs. Null is not handled,
     * so callers test for it first.
     */
    private boolean checkTrimEmpty(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Subclasses return their type from WarrantyInfo.TYPE_ENUM.
     */
    protected abstract Integer getType();

    /**
     * Only nativeId is copied from the entry, and the code is stored as its decimal string.
     */
    private LifespanSetErrorMsg genErrorMsg(int errorCode, String errorDesc, IlifespanBase lifespanBase) {
        LifespanSetErrorMsg msg = new LifespanSetErrorMsg();
        msg.setErrorCode(String.valueOf(errorCode));
        msg.setErrorDesc(errorDesc);
        msg.setNativeId(lifespanBase.getNativeId());
        return msg;
    }
}
