/*
 * Inserts a client-supplied base64 image into a plan's stored heartbeat-test HTML report.
 * handleRequest finds the plan's directory and builds the file name from the plan id and the
 * request's currentTime. It calls refreshHtml only when that file exists and isImageContains finds
 * no "figcaption" in it, so repeated requests do not add a second image. Each path is checked with
 * TEFileUtil.isSafePath before use.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbResultReq;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineDataMgr;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEHbResultE2EQueryHandler {

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Always returns 0, including when a path is rejected. A missing plan directory is created,
     * but in that case the report file cannot yet exist, so nothing is written. For example,
     * planId 7 with currentTime "X" targets "7_X.html" in that directory.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        AsnMarineGetHbResultReq cReq = (AsnMarineGetHbResultReq) req;
        String path = TEHbLineDataMgr.getAbstractPath(cReq.planId.intValue());
        if (!TEFileUtil.isSafePath(path)) {
            NORMAL_LOGGER.error("MARINE ---- path not safe!");
            return 0;
        }
        File hbLineFile = new File(path);
        if (!hbLineFile.exists()) {
            hbLineFile.mkdirs();
        }
        NORMAL_LOGGER.info("TEHbResultE2EQueryHandler handleRequest asnMarineHbGroupList:{}", cReq.asnMarineHbGroupList);
        // The request's bytes are decoded with the platform default charset, the same charset used
        // when the report is written.
        String currentTime = new String(cReq.currentTime);
        int planId = cReq.planId.intValue();
        final StringBuilder htmlNameBuilder = new StringBuilder();
        htmlNameBuilder.append(planId).append('_').append(currentTime).append(".html");
        String htmlName = htmlNameBuilder.toString();
        String filePath = path + File.separator + htmlName;
        if (!TEFileUtil.isSafePath(filePath)) {
            NORMAL_LOGGER.error("MARINE ---- filePath not safe!");
            return 0;
        }
        String encode = new String(cReq.imageEncode);
        // Both conditions are needed, so an image is inserted at most once and only into an
        // existing report.
        if (new File(filePath).exists() && !isImageContains(filePath)) {
            refreshHtml(encode, filePath);
        }

        return 0;
    }

    /**
     * Returns true when "figcaption" splits the file content into more than one piece. Because
     * split drops trailing empty strings, a file that ends with that word and has no other match
     * counts as false. On an IOException the content stays "", which also returns false.
     */
    private boolean isImageContains(String filePath) {
        String templateContent = "";
        try {
            if (!TEFileUtil.isSafePath(filePath)) {
                NORMAL_LOGGER.error("MARINE ---- filePath not safe!");
                return false;
            }
            try (InputStream is = Files.newInputStream(Paths.get(filePath))) {
                // The buffer is sized by available() and filled with one read call; a shorter read
                // leaves zero bytes at the end of the decoded string.
                int lenght = is.available();
                byte[] bytes = new byte[lenght];
                int read = is.read(bytes);
                if (read <= 0) {
                    NORMAL_LOGGER.error("read is {}", read);
                }
                templateContent = new String(bytes, Charset.defaultCharset());
            }
        } catch (IOException e) {
            NORMAL_LOGGER.error(e.toString());
        }
        return templateContent.split("figcaption").length > 1;
    }

    /**
     * Keeps the content before the first "</body>" (the whole content if there is none), then
     * appends the escaped image, the caption from TEMarineHbE2EUtil.getHbNetworkStr and new
     * closing tags.
     */
    public static void refreshHtml(String imageCode, String filePath) {
        try {
            String oldContent = "";
            try (InputStream is = Files.newInputStream(Paths.get(filePath))) {
                int lenght = is.available();
                byte[] bytes = new byte[lenght];
                int read = is.read(bytes);
                if (read <= 0) {
                    NORMAL_LOGGER.error("read is {}", read);
                }
                oldContent = new String(bytes, Charset.defaultCharset());
            }

            final StringBuilder imageBuilder = new StringBuilder();
            imageBuilder.append("<div class=\"text-center\">")
                    .append("<img src=\"data:image/jpg;base64,")
                    .append(escapeHtmlAttribute(imageCode))
                    .append("\" width=\"100%\"/>")
                    .append("</figure>")
                    .append("<figcaption class=\"figure-caption text-center\">")
                    .append(TEMarineHbE2EUtil.getHbNetworkStr())
                    .append("</figcaption>")
                    .append("</div>")
                    .append("</body>")
                    .append("</html>");
            // An empty file gives an empty prefix here rather than an error, since splitting ""
            // yields one empty element.
            String newContent = oldContent.split("</body>")[0];
            newContent += imageBuilder.toString();
            if (!TEFileUtil.isSafePath(filePath)) {
                NORMAL_LOGGER.error("MARINE ---- filePath not safe!");
                return;
            }
            // Files.newOutputStream with no options truncates the file, so the rebuilt content
            // fully replaces the old report.
            try (OutputStream os = Files.newOutputStream(Paths.get(filePath))) {
                byte[] tagBytes = newContent.getBytes(Charset.defaultCharset());
                os.write(tagBytes);
            }
        } catch (IOException e) {
            NORMAL_LOGGER.error(e.toString());
        }
    }

    /**
     * Null becomes "". Only the five characters & < > " ' are replaced by entities, so a\"b
     * becomes a&quot;b, and a standard base64 string passes through unchanged.
     */
    private static String escapeHtmlAttribute(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }
}
