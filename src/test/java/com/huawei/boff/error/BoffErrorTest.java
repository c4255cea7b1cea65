/*
 * Checks how service exceptions get their texts and settings. A built exception is turned into
 * error info by looking up its desc and advice strings by id and language. Responses from other
 * services are parsed into exceptions, and a body that cannot be parsed falls back to an id built
 * from the HTTP status.
 */
package com.huawei.boff.error;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BoffErrorTest {
    @Test
    void looksUpErrorCodeTextsAndConfig() {
        // The id selects the resource entries, and "NE-1" fills the placeholder in the desc text.
        // The builder is given no HTTP code, so the 409 asserted below is looked up for this id.
        BoffSvcException ex = BoffSvcExceptionBuilder.newSvcException().id("h6test.busy").addDescArgs("NE-1").build();

        BoffSvcErrInfo info = ExceptionFormater.exception2ErrInfo(ex, "en_US");

        assertArrayEquals(new String[] {"Device NE-1 is busy."}, info.getDescArgs());
        assertArrayEquals(new String[] {"Retry later."}, info.getAdviceArgs());
        assertEquals(409, ex.getHttpCode());
        // A language without resources falls back to en_US.
        assertEquals("Retry later.", ErrcodeResUtil.getProperty("h6test.busy_advice", "xx_YY"));
        // A missing key gives the key itself.
        assertEquals("h6test.none_desc", ErrcodeResUtil.getProperty("h6test.none_desc", "en_US"));
    }

    @Test
    void parsesKnownErrorResponse() {
        String body = "{\"code\":\"dev.001\",\"backtrace\":\"\",\"message\":\"device offline\",\"data\":\"ne=7\","
            + "\"errorType\":\"ERROR\",\"invalidArgs\":null,\"nestedExceptions\":[]}";

        // code becomes the exception id, errorType the type, message the only desc argument, and
        // data is kept as extend info. The status passed in becomes the HTTP code.
        BoffSvcException ex = BoffResponseUtil.getException(500, body);

        assertEquals("dev.001", ex.getExceptionId());
        assertEquals("ERROR", ex.getExceptionType());
        assertArrayEquals(new String[] {"device offline"}, ex.getDescArgs());
        assertEquals("ne=7", ex.getExtendInfo("data"));
        assertEquals(500, ex.getHttpCode());
    }

    @Test
    void unknownResponseFallsBackByStatus() {
        // A 204 gives no exception at all. A 404 with a non-JSON body gives id "boff.404.error",
        // with the raw body as its only detail argument.
        assertNull(BoffResponseUtil.getException(204, "{}"));
        BoffSvcException ex = BoffResponseUtil.getException(404, "not json");
        assertEquals("boff.404.error", ex.getExceptionId());
        assertArrayEquals(new String[] {"not json"}, ex.getDetailArgs());
    }
}
