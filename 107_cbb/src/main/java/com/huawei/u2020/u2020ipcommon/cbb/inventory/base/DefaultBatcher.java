/*
 * Splits IN conditions over several properties into as many query builders as needed to keep each
 * request URL below MAX_URL_LEN. The constructor measures the other parameters once. next() first
 * tries all remaining values together, then peels off the largest fitting prefix of one property's
 * list. The caller's cnds map is changed in place. The same InvQuerParaBuilder comes back each
 * time with a new condition, so each result must be used before the next call.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

public class DefaultBatcher implements Batcher {
    public static final long MAX_URL_LEN = 2083L;

    /**
     * The 12 characters of the quoted condition key and colon; isValid adds it less BRACKETS_LEN,
     * 10 in all.
     */
    private static final int CND_LEFT_LEN = "\"condition\":".length();
    /**
     * Length of the {} placeholder in QUER_OBJ_URL that the class name replaces.
     */
    private static final int BRACKETS_LEN = 2;

    private final String className;
    private Map<String, List<Object>> cnds;
    private final InvQuerParaBuilder iqpb;
    private long baseLength;

    /**
     * Entries with empty lists are removed before the emptiness check, so a map holding only empty
     * lists is rejected; a failed Assert throws IllegalArgumentException.
     */
    public DefaultBatcher(String className, Map<String, List<Object>> cnds, InvQuerParaBuilder iqpb) {
        Assert.isTrue(StringUtils.isNotEmpty(className), "className cannot be empty!");
        Assert.isTrue(null != iqpb, "iqpb cannot be null!");
        clearEmptyCnd(cnds);
        Assert.isTrue(MapUtils.isNotEmpty(cnds), "cnds cannot be empty!");

        this.className = className;
        this.cnds = cnds;
        this.iqpb = iqpb;
        calcBaseLen();
        Assert.isTrue(baseLength < MAX_URL_LEN - CND_LEFT_LEN,
                "url greater than " + MAX_URL_LEN + ", cannot batch!");
    }

    @SuppressWarnings("squid:S1643")
    private void clearEmptyCnd(Map<String, List<Object>> map) {
        if (MapUtils.isEmpty(map)) {
            return;
        }
        // Every entry is checked, so no empty list is kept.
        Iterator<Map.Entry<String, List<Object>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<Object>> entry = it.next();
            if (CollectionUtils.isEmpty(entry.getValue())) {
                it.remove();
            }
        }
    }

    /**
     * Example: QUER_OBJ_URL has 38 characters, so class name NE gives 38 - 2 + 2 + 1 = 39, and
     * limit=100 adds 5 + 1 + 3 + 1 for 49.
     */
    private void calcBaseLen() {
        int clzzSize = StringUtils.length(className);
        int urlSize = InvProxy.QUER_OBJ_URL.length() - BRACKETS_LEN + clzzSize;
        baseLength = urlSize + 1;

        // Clearing the condition keeps it out of the measured length; next() sets it again.
        iqpb.setCondition(null);
        Map<String, String> mapQuerys = iqpb.toMap();
        mapQuerys.forEach((ky, vl) -> {
            baseLength += strLenAfterEncode(ky);
            baseLength += 1; // for "="
            baseLength += strLenAfterEncode(vl);
            baseLength += 1; // for '&' or '?'
        });
    }

    /**
     * Encoding can lengthen text, for example a quote becomes %22, so the encoded length is what
     * counts.
     */
    private int strLenAfterEncode(String input) {
        try {
            return URLEncoder.encode(input, "UTF-8").length();
        } catch (UnsupportedEncodingException ex) {
            return 0;
        }
    }

    @Override
    public boolean hasNext() {
        return MapUtils.isNotEmpty(cnds);
    }

    @Override
    public InvQuerParaBuilder next() {
        if (MapUtils.isEmpty(cnds)) {
            throw new NoSuchElementException();
        }

        // When everything fits in one condition it goes out at once, and the empty map ends the
        // iteration.
        Condition cnd = buildCondition(buildProps());
        if (isValid(cnd)) {
            iqpb.setCondition(cnd);
            cnds = Collections.emptyMap();
            return iqpb;
        }

        // Otherwise only the first key in the map's iteration order is batched; the next call
        // again tries the whole remainder first.
        List<String> names = new ArrayList<>(cnds.keySet());
        String name = names.get(0);
        return buildOne(name);
    }

    /**
     * Example: 10 values that do not fit but whose first 5 do send values 0 to 4 and keep 5 to 9
     * under name.
     */
    private InvQuerParaBuilder buildOne(String name) {
        List<Object> vls = cnds.get(name);
        int length = vls.size();
        int splitIndex = length;
        Map<String, Object> prop = buildProp(name, vls.subList(0, splitIndex));
        Condition cnd = buildCondition(prop);
        // Halves the prefix until it fits: 100 values become 50, then 25, and so on. If a single
        // value still does not fit, the batch cannot be split further and is rejected.
        while (!isValid(cnd)) {
            Assert.isTrue(splitIndex > 1, "url greater than " + MAX_URL_LEN + ", cannot batch!");
            splitIndex >>= 1;
            prop = buildProp(name, vls.subList(0, splitIndex));
            cnd = buildCondition(prop);
        }

        // The tail is copied because subList is only a view of vls.
        if (splitIndex == length) {
            cnds.remove(name);
        } else {
            cnds.put(name, new ArrayList<>(vls.subList(splitIndex, length)));
        }

        iqpb.setCondition(cnd);
        return iqpb;
    }

    private boolean isValid(Condition cnd) {
        return strLenAfterEncode(JsonUtil.marshalIgnoreException(cnd)) + CND_LEFT_LEN - BRACKETS_LEN + baseLength
                < MAX_URL_LEN;
    }

    private Condition buildCondition(Map<String, Object> props) {
        // Each property is an IN test and the tests are ORed, so every batch matches part of the
        // full result.
        return Condition.newInstance(LogOp.OR, Operator.IN, props, false);
    }

    private Map<String, Object> buildProps() {
        Map<String, Object> ret = new HashMap<>(cnds.size());
        cnds.forEach((name, value) -> {
            ret.put(name, value);
        });
        return ret;
    }

    private Map<String, Object> buildProp(String name, List<Object> value) {
        Map<String, Object> ret = new HashMap<>(1);
        ret.put(name, value);
        return ret;
    }
}
