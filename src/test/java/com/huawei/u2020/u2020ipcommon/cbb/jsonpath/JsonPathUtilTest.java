/*
 * Runs JsonPathUtil.read and readStrValue against one fixed document covering child access,
 * indexes, index lists, wildcards, equality and truthiness filters, and escaped keys. Paths that
 * select nothing give null rather than an exception or an empty list. Malformed paths and
 * unsupported operators raise IllegalArgumentException. A broken document, or a string read of a
 * number, raises ServiceException, except in the typed read, which raises
 * IllegalArgumentException.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reading values out of a JSON document by path: children, indexes, condition filters over
 * arrays, escaped dotted keys, and the errors of bad paths and bad documents.
 */
class JsonPathUtilTest {
    /**
     * ne1 has two ports, ne2 an empty ports array, and ne3 no ports key but up set to false. meta
     * holds a key that itself contains a dot, and a number.
     */
    private static final String DOC = "{\"nes\": ["
        + "{\"name\": \"ne1\", \"type\": \"router\", \"ports\": [{\"id\": \"p1\"}, {\"id\": \"p2\"}]},"
        + "{\"name\": \"ne2\", \"type\": \"switch\", \"ports\": []},"
        + "{\"name\": \"ne3\", \"type\": \"router\", \"up\": false}],"
        + "\"meta\": {\"a.b\": \"dotted\", \"count\": 3}}";

    @Test
    void readsValuesFromJsonDocument() throws ServiceException {
        assertEquals("ne1", JsonPathUtil.readStrValue(DOC, "$.nes[0].name"));
        // The count comes back as the Integer 3, not as a string or a long.
        assertEquals(3, JsonPathUtil.read(DOC, "$.meta.count"));
        // A child name after an array, with no index, collects that child from every element into
        // a list.
        assertEquals(List.of("ne1", "ne2", "ne3"), JsonPathUtil.read(DOC, "$.nes.name"));
        assertEquals(List.of("ne1", "ne3"), JsonPathUtil.read(DOC, "$.nes[?(@.type == 'router')].name"));
        assertEquals(List.of("ne2"), JsonPathUtil.read(DOC, "$.nes[?(@.type != 'router')].name"));
        assertEquals("p2", JsonPathUtil.readStrValue(DOC, "$.nes[0].ports[1].id"));
        assertEquals("dotted", JsonPathUtil.readStrValue(DOC, "$.meta." + JsonPathUtil.josnKeyEscape("a.b")));
        // An index past the end of the three-element array gives null, not an exception.
        assertNull(JsonPathUtil.read(DOC, "$.nes[7].name"));
        // Unescaped, a.b is read as two nested keys. meta has no key a, so the result is null even
        // though the dotted key exists.
        assertNull(JsonPathUtil.read(DOC, "$.meta.a.b"));
    }

    @Test
    void booleanFiltersAndIndexLists() throws ServiceException {
        // an empty array and false do not match; a missing key does not either
        assertEquals(List.of("ne1"), JsonPathUtil.read(DOC, "$.nes[?(@.ports)].name"));
        // ne3 is the only element with up, and its value is false, so nothing matches and the
        // result is null.
        assertNull(JsonPathUtil.read(DOC, "$.nes[?(@.up)].name"));
        // Index 9 is out of range and is skipped, leaving the elements at 0 and 2.
        assertEquals(List.of("ne1", "ne3"), JsonPathUtil.read(DOC, "$.nes[0,2,9].name"));
        assertEquals(List.of("ne1", "ne2", "ne3"), JsonPathUtil.read(DOC, "$.nes[*].name"));
        // A filter that matches no element gives null, not an empty list.
        assertNull(JsonPathUtil.read(DOC, "$.nes[?(@.type == 'hub')].name"));
    }

    @Test
    void badPathsAndDocumentsAreRejected() {
        // These four paths fail to parse: an unclosed bracket, a wildcard after a dot, an empty
        // entry in an index list, and the > operator, which the filter grammar does not accept.
        assertThrows(IllegalArgumentException.class, () -> JsonPathUtil.read(DOC, "$.nes[0"));
        assertThrows(IllegalArgumentException.class, () -> JsonPathUtil.read(DOC, "$.*"));
        assertThrows(IllegalArgumentException.class, () -> JsonPathUtil.read(DOC, "$.nes[1,,2]"));
        assertThrows(IllegalArgumentException.class, () -> JsonPathUtil.read(DOC, "$.nes[?(@.type > 'a')]"));
        // readStrValue rejects a value that is not a string; count is the number 3.
        assertThrows(ServiceException.class, () -> JsonPathUtil.readStrValue(DOC, "$.meta.count"));
        // The same truncated document fails differently by overload: the untyped read raises
        // ServiceException, while the read with a target class raises IllegalArgumentException.
        assertThrows(ServiceException.class, () -> JsonPathUtil.read("{\"nes\": [", "$.nes"));
        assertThrows(IllegalArgumentException.class, () -> JsonPathUtil.read("{\"nes\": [", "$.nes", List.class));
    }
}
