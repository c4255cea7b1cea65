package com.huawei.bsp.biz.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.bsp.biz.common.model.PaginationData;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the platform's common helpers: parameter checks, paging, quoting and cookies.
 */
class CommonUtilTest {
    /** A POJO for checkNotNull. */
    public static class Pojo {
        private final String name;

        public Pojo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Test
    void paramChecks() throws Exception {
        assertTrue(ParamChecker.checkNotNull(new Pojo("a")));
        assertFalse(ParamChecker.checkNotNull(new Pojo(null)));
        assertFalse(ParamChecker.checkNotNull(null));

        ParamChecker.checkIsBool("TRUE");
        assertEquals(406, assertThrows(ServiceException.class, () -> ParamChecker.checkIsBool("yes")).getHttpCode());

        assertTrue(ParamChecker.checkInvisible("a\tb"));
        assertFalse(ParamChecker.checkInvisible("a b"));
        assertEquals("ab", ParamChecker.escapeLinefeed("a\r\nb"));
        // only blanks are trimmed, not tabs
        assertEquals("\ta b", ParamChecker.trimSpace("  \ta b  "));
    }

    @Test
    void pagingClampsPageNumberAndSize() {
        List<Integer> all = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        PaginationData<Integer> last = PageUtil.page(all, 3, 9);
        assertEquals(3, last.getCurrentPage());
        assertEquals(3, last.getTotalPageNo());
        assertEquals(List.of(7), last.getData());
        assertEquals(List.of(1), PageUtil.page(all, 0, 0).getData());
        assertNull(PageUtil.page(List.of(), 5, 2).getData());
        assertEquals(0, PageUtil.countTotalPage(-4, 10));
        assertTrue(PageUtil.checkParam(5, 1));
        assertFalse(PageUtil.checkParam(101, 1));
    }

    @Test
    void quotingAndCookieHeader() {
        assertEquals("plain", Tokenizer.quoteIfNeeded("plain", ";"));
        assertEquals("\"a;\\\"b\\\\\\n\\u0001\"", Tokenizer.quoteIfNeeded("a;\"b\\\n\u0001", ";"));
        assertEquals("bspsession=abc;Path=/;Domain=example.org;Secure;HttpOnly",
            CookieUtil.getCookieStr("bspsession", "abc", "/", true, true, null, "Example.ORG"));
        assertThrows(IllegalArgumentException.class, () -> CookieUtil.getCookieStr("", "v", null, false, false, null, null));
    }

    @Test
    void randomAccessFileIsOpenForReadAndWrite(@TempDir Path dir) throws Exception {
        String file = dir.resolve("log.bin").toString();
        try (RandomAccessFile raf = FortifyUtil.getRandomAccessFile(file)) {
            raf.writeInt(42);
        }
        assertEquals(4, Files.size(Path.of(file)));
        assertEquals("a b c", FortifyUtil.removeCharater("a\tb\nc"));
    }
}
