/*
 * Checks that DefaultBatcher splits an IN condition over 200 ids into several queries. Each batch
 * comes out through hasNext/next as a parameter map. The test rebuilds the GET URL from the query
 * template and that map, checks its length against DefaultBatcher.MAX_URL_LEN, and reads the IN
 * values out of the condition JSON with JsonPathUtil. The values collected from all batches must
 * equal the original id list.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.DefaultBatcher;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvConst;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvProxy;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvQuerParaBuilder;
import com.huawei.u2020.u2020ipcommon.cbb.jsonpath.JsonPathUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * An inventory query over many ids is split into IN conditions whose GET URLs stay under the URL
 * limit, and together the batches ask for every id once.
 */
class DefaultBatcherTest {
    @Test
    void splitsInConditionUnderUrlLimit() throws Exception {
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            // A UUID string is 36 characters, so 200 of them plus quoting and encoding cannot fit
            // into one URL under the limit, which forces more than one batch.
            ids.add(UUID.randomUUID().toString());
        }
        Map<String, List<Object>> cnds = new HashMap<>();
        // The batcher gets a copy of the id list, so the original list stays intact for the final
        // comparison.
        cnds.put("resId", new ArrayList<>(ids));
        DefaultBatcher batcher = new DefaultBatcher("NetworkElement", cnds, new InvQuerParaBuilder().setLimit(1000));

        List<Object> asked = new ArrayList<>();
        int batches = 0;
        while (batcher.hasNext()) {
            Map<String, String> query = batcher.next().toMap();
            batches++;
            // The URL is built as the client would build it: the class name goes into the
            // template's {} slot, and each key=value pair is appended URL-encoded, which lengthens
            // the quotes and brackets of the condition JSON.
            StringBuilder url = new StringBuilder(InvProxy.QUER_OBJ_URL.replace("{}", "NetworkElement"));
            query.forEach((key, value) -> url.append('&').append(key).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8)));
            assertTrue(url.length() < DefaultBatcher.MAX_URL_LEN, url.toString());
            assertEquals("1000", query.get(InvConst.LIMIT));
            String condition = query.get(InvConst.CONDITION);
            assertEquals("in", JsonPathUtil.readStrValue(condition, "$.filter.simple[0].operator"));
            // The IN values of this batch are appended in the order the batches are produced.
            asked.addAll(JsonPathUtil.read(condition, "$.filter.simple[0].value", List.class));
        }
        assertTrue(batches > 1);
        // Equality with the original list, order included, shows that no id was dropped, repeated
        // or moved between batches.
        assertEquals(ids, asked);
    }
}
