/*
 * Checks how the exception handler turns service exceptions into response bodies and how error
 * codes are looked up in text files. Setup writes error text, help id and label files into a
 * temporary application root and points the APP_ROOT property at it, and the lookups read them
 * from there. request builds a servlet request that answers only header lookups. The tests cover
 * formatting a code-based exception, the NBI-tagged branch and the refusal of other throwables,
 * the lookup rules, and a conversion round trip.
 */
package com.huawei.u2020.frame.error;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.nbi.ErrorTag;
import com.huawei.boff.error.nbi.NbiErrData;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.exception.TreeServiceException;
import com.huawei.u2020.frame.error.u2k.ErrorCodeInfoLoader;
import com.huawei.u2020.frame.error.u2k.U2000ServiceException;
import com.huawei.u2020.frame.error.u2k.U2KErrorCodeMgr;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Error texts come from errcode*.res files under {app root}/rtsp/<module>/etc/errorcode/<locale> and
 * {app root}/etc/errorcode/<locale>; help ids from rtsp/ErrorFrame/etc/errorhelpid.
 */
class U2020ExceptionHandlerTest {
    @TempDir
    static Path appRoot;

    @BeforeAll
    static void resources() throws Exception {
        // Code 101 is defined both here and in the Nemgr file, which lets the lookup test show
        // which directory wins; 102 holds a literal backslash-n.
        write("rtsp/ErrorFrame/etc/errorcode/en_US/errcode_frame.res", "101=Frame text\n102=Disk full\\nCheck disk\n");
        // The line without a separator and the key with a leading space show that bad lines are
        // passed over, while 101 from the same file still loads.
        write("rtsp/Nemgr/etc/errorcode/en_US/errcode_nemgr.res", "101=NE text\nno separator\n 103=bad key\n");
        write("etc/errorcode/en_US/errcode_app.res", "104=App text\n");
        write("rtsp/ErrorFrame/etc/errorhelpid/u2k_errorcodetohelpid.properties", "101=help_101\n");
        // Labels for getErrCause; each value keeps its trailing space, so the code or text follows
        // right after it.
        write("rtsp/ErrorFrame/etc/conf/ires/en_US/frame.res", "ERROR_CODE=Code: \nERROR_CAUSE=Cause: \n");
        // All lookups resolve their paths under this root, so it is set in setup before any test
        // runs.
        System.setProperty("APP_ROOT", appRoot.toString());
    }

    @AfterAll
    static void clear() {
        System.clearProperty("APP_ROOT");
    }

    private static void write(String name, String text) throws Exception {
        Path file = appRoot.resolve(name);
        // Creates every missing parent, since each file sits several directories below the root.
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static HttpServletRequest request(Map<String, String> headers) {
        // getHeader returns the map's value for the header name, or null if absent; every other
        // method returns null.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                if ("getHeader".equals(method.getName())) {
                    return headers.get(args[0]);
                }
                return null;
            });
    }

    @Test
    void u2000ExceptionIsFormattedWithHelpIdErrorTextAndTrace() {
        ServiceException ex = SvcExceptionBuilder.newU2000SvcException(101).httpCode(500).build();
        U2020ExceptionHandler handler = new U2020ExceptionHandler();

        assertTrue(handler.needFormat(null, ex));
        // The x-trace-id value 77 reappears at the end of the first detail argument of the body.
        Object body = handler.formatException(request(Map.of("x-trace-id", "77", "x-local-lang", "en_US")), ex);

        BoffSvcErrInfo info = (BoffSvcErrInfo) body;
        assertEquals(U2000ServiceException.U2000_ERROR_ID, info.getExceptionId());
        assertEquals("help_101", info.getHelpid());
        // After formatting, the exception's own detail arguments hold the code and the Nemgr text,
        // not the ErrorFrame one.
        assertArrayEquals(new String[] {"101", "NE text"}, ex.getExceptionArgs().getDetailArgs());
        assertTrue(info.getDetailArgs()[0].startsWith("101 Exception service: "), info.getDetailArgs()[0]);
        assertTrue(info.getDetailArgs()[0].endsWith("TraceID: 77."), info.getDetailArgs()[0]);
        assertEquals(500, handler.getHttpCode(ex));
    }

    @Test
    void nbiTaggedExceptionGetsNbiBodyAndOtherThrowablesAreRefused() {
        // The first ErrorTag is taken, whichever it is, and its HTTP code must become the
        // exception's.
        ServiceException ex = NbiExceptionBuilder.newNbiException().errorCode("nbi.fail")
            .errorTag(ErrorTag.values()[0]).build();
        U2020ExceptionHandler handler = new U2020ExceptionHandler();

        assertTrue(handler.formatException(request(Map.of()), ex) instanceof NbiErrData);
        assertEquals(ErrorTag.values()[0].getHttpCode(), ex.getHttpCode());
        // A throwable that is not a service exception is not formatted, and passing one to
        // formatException anyway throws IllegalArgumentException.
        assertFalse(handler.needFormat(null, new IllegalStateException()));
        assertThrows(IllegalArgumentException.class,
            () -> handler.formatException(request(Map.of()), new IllegalStateException()));
    }

    @Test
    void errorCodeLookupRules() {
        // later directories override ErrorFrame; literal \n becomes a line break; hex is accepted
        assertEquals("NE text", U2KErrorCodeMgr.getErrorinfoFromErrorCode("0x65", "en_US"));
        assertEquals("Disk full" + System.lineSeparator() + "Check disk",
            U2KErrorCodeMgr.getErrorinfoFromErrorCode(102, "en_US"));
        assertEquals("App text", U2KErrorCodeMgr.getErrorinfoFromErrorCode("104", "en_US"));
        // unknown, unparseable and out-of-int-range codes come back as text
        assertEquals("103", U2KErrorCodeMgr.getErrorinfoFromErrorCode(103, "en_US"));
        assertEquals("abc", U2KErrorCodeMgr.getErrorinfoFromErrorCode("abc", "en_US"));
        // 4294967296 is 2^32, well above Integer.MAX_VALUE.
        assertEquals("4294967296", U2KErrorCodeMgr.getErrorinfoFromErrorCode(4294967296L, "en_US"));
        // Only 101 has a help id.
        assertEquals(null, U2KErrorCodeMgr.getHelpId(102));
        // Built as the ERROR_CODE label plus the code, a line break, then the ERROR_CAUSE label
        // plus the text.
        assertEquals("Code: 101" + System.lineSeparator() + "Cause: NE text", ErrorCodeInfoLoader.getErrCause(101));
    }

    @Test
    void conversionKeepsU2000CodeAndSubExceptions() {
        ServiceException sub = SvcExceptionBuilder.newSvcException().id("sub.fail").addDetailArgs("d").build();
        ServiceException ex = SvcExceptionBuilder.newU2000SvcException(102).addSubOpExceptions(sub).build();

        // Round trip through the other exception type and back.
        BoffSvcException boff = SvcExceptionBuilder.toBoff(ex);
        ServiceException back = SvcExceptionBuilder.fromBoff(boff);

        // Code 102 survives the round trip, and the result is still a tree exception carrying its
        // sub exceptions.
        assertEquals(102L, ((U2000ServiceException) back).getU2020ErrorCode());
        ServiceException backSub = ((TreeServiceException) back).getSubopExceptionList().get(0);
        // The sub exception comes back as a plain service exception, keeping its id and detail
        // arguments.
        assertFalse(backSub instanceof U2000ServiceException);
        assertEquals("sub.fail", backSub.getId());
        assertArrayEquals(new String[] {"d"}, backSub.getExceptionArgs().getDetailArgs());
    }
}
