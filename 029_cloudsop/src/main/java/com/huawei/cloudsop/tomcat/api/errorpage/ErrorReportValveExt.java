/*
 * Replaces the page generation of Tomcat's error report valve with a simpler HTML error page.
 * report decides whether a page is written at all and which description applies. buildMsg
 * assembles the HTML according to the valve's showReport and showServerInfo flags, and
 * writeResponse sends it as UTF-8 HTML. Messages from the response or the exception pass through
 * filter, which escapes markup characters.
 */
package com.huawei.cloudsop.tomcat.api.errorpage;

import java.io.IOException;
import java.io.Writer;
import java.util.Scanner;

import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.util.ServerInfo;
import org.apache.catalina.valves.ErrorReportValve;
import org.apache.tomcat.util.ExceptionUtils;
import org.apache.tomcat.util.res.StringManager;

/**
 * 错误信息输出页面
 */
public class ErrorReportValveExt extends ErrorReportValve {

    protected void report(Request connRequest, Response connResponse, Throwable throwableEx) {
        int statusCode = connResponse.getStatus();
        // Only statuses of 400 or above are handled, and only while no body content has been
        // written, so an application's own error output is left untouched.
        if (statusCode >= 400 && connResponse.getContentWritten() <= 0L) {
            // setErrorReported returns false when an error was already reported for this response,
            // which stops a second page from being written.
            if (!connResponse.setErrorReported()) {
                return;
            }

            String resMessage = filter(connResponse.getMessage());
            if (resMessage == null) {
                if (throwableEx != null) {
                    String exceptionMessage = throwableEx.getMessage();
                    if (exceptionMessage != null && exceptionMessage.length() > 0) {
                        // Only the first line of the exception message is kept, so "bad
                        // <id>\nmore" becomes "bad &lt;id&gt;".
                        resMessage = filter((new Scanner(exceptionMessage)).nextLine());
                    }
                }
                if (resMessage == null) {
                    resMessage = "";
                }
            }

            String reportResult = null;
            StringManager smClient = StringManager
                .getManager("org.apache.catalina.valves", connRequest.getLocales());
            connResponse.setLocale(smClient.getLocale());

            try {
                // Looks up the description for the status, such as http.404.desc; any failure
                // leaves reportResult null.
                reportResult = smClient.getString("http." + statusCode + ".desc");
            } catch (Throwable throwable) {
                ExceptionUtils.handleThrowable(throwable);
            }

            // With neither a description nor a message there is nothing to show, so no page is
            // written; otherwise a generic no-description text is used.
            if (reportResult == null) {
                if (resMessage.length() == 0) {
                    return;
                }
                reportResult = smClient.getString("errorReportValve.noDescription");
            }

            StringBuilder sb = buildMsg(smClient, statusCode, throwableEx, reportResult);
            writeResponse(connResponse, sb);
        }
    }


    private StringBuilder buildMsg(StringManager smClient, int statusCode,
        Throwable throwable, String report) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<html><head>");
        // The style block and the server name in the title appear only when server info or the
        // full report is shown.
        if (!isShowServerInfo() && !isShowReport()) {
            strBuilder.append("<title>");
            strBuilder.append(smClient.getString("errorReportValve.errorReport"));
            strBuilder.append("</title>");
        } else {
            strBuilder.append("<title>");
            if (isShowServerInfo()) {
                strBuilder.append(ServerInfo.getServerInfo()).append(" - ");
            }
            strBuilder.append(smClient.getString("errorReportValve.errorReport"));
            strBuilder.append("</title>");

            strBuilder.append(
                "<style><!--");
            strBuilder.append(
                "body {font-family:Tahoma,Arial,sans-serif;} h1, h2, h3, b {color:white;"
                    + "background-color:#525D76;} h1 {font-size:22px;} h2 {font-size:16px;}"
                    + " h3 {font-size:14px;} p {font-size:12px;}"
                    + " a {color:black;} .line {height:1px;background-color:#525D76;border:none;}");

            strBuilder.append("--></style> ");
        }

        strBuilder.append("</head><body>");

        strBuilder.append("<h1>");
        strBuilder.append(smClient.getString("HTTP Status {0}",
            new Object[]{String.valueOf(statusCode)})).append("</h1>");

        // The report section states whether the page comes from an exception or from a bare
        // status, followed by the description text.
        if (isShowReport()) {
            strBuilder.append("<HR size=\"1\" noshade=\"noshade\">");

            strBuilder.append("<p><b>type</b> ");
            if (throwable != null) {
                strBuilder.append(smClient.getString("errorReportValve.exceptionReport"));
            } else {
                strBuilder.append(smClient.getString("errorReportValve.statusReport"));
            }
            strBuilder.append("</p>");

            strBuilder.append("<p><b>");
            strBuilder.append(smClient.getString("errorReportValve.description"));
            strBuilder.append("</b> <u>");
            strBuilder.append(report);
            strBuilder.append("</u></p>");

            strBuilder.append("<HR size=\"1\" noshade=\"noshade\">");
        }

        if (isShowServerInfo()) {
            strBuilder.append("<h3>").append(ServerInfo.getServerInfo()).append("</h3>");
        }

        strBuilder.append("</body></html>");
        return strBuilder;
    }

    private void writeResponse(Response responseResult, StringBuilder strBuilder) {
        try {
            // Failures while setting the content type or encoding are logged only at debug level,
            // so the page is still written.
            try {
                responseResult.setContentType("text/html");
                responseResult.setCharacterEncoding("utf-8");
            } catch (Throwable throwable) {
                ExceptionUtils.handleThrowable(throwable);
                if (container.getLogger().isDebugEnabled()) {
                    container.getLogger().debug("status.setContentType", throwable);
                }
            }

            Writer writer = responseResult.getReporter();
            // When getReporter returns null, nothing is written and the response is not finished.
            if (writer != null) {
                writer.write(strBuilder.toString());
                responseResult.finishResponse();
            }
        } catch (IOException ex) {
            container.getLogger().error("IOException error ");
        } catch (IllegalStateException ex) {
            container.getLogger().error("IllegalStateException error: ");
        }

    }

    /**
     * Escapes <, >, & and " so that messages cannot inject markup. For example, a<b becomes
     * a&lt;b. Returns null for null input.
     */
    private String filter(String message) {
        if (message == null) {
            return null;
        }

        char[] content = new char[message.length()];
        message.getChars(0, message.length(), content, 0);
        // The capacity is padded by 50 so a few entity expansions fit without the builder
        // regrowing.
        StringBuilder result = new StringBuilder(content.length + 50);

        for (char ich : content) {
            switch (ich) {
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '&':
                    result.append("&amp;");
                    break;
                case '"':
                    result.append("&quot;");
                    break;
                default:
                    result.append(ich);
                    break;
            }
        }
        return result.toString();
    }
}
