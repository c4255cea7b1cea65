// Stand-in for the message-bus client's proxy lookup (outside code): the proxy service of a process
// sends each request as one HTTP exchange with the bus (JDK HttpClient), POST
// http://<MDPIP>:<MDPPort>/mrb/v1/message. The address comes from the settings MDPIP (default
// 127.0.0.1) and MDPPort (default 8190), read through SystemUtil.getenv (environment, system
// property, platform settings file). The request body is the FStru (BER) encoding of the request;
// headers X-Cmd-Code, X-Sender-ProcID, X-Sender-ProcHandle, X-Receiver-ProcID and
// X-Receiver-ProcHandle carry the header fields as decimal numbers. A 200 reply's body is decoded
// into the response and its X-Result header (default 0) is the result; any other status, a
// transport failure or an undecodable body gives -1.
package com.huawei.communicate.proxy;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MsgProxy {
    private static final Logger LOG = LoggerFactory.getLogger(MsgProxy.class);

    private static final int FAILED = -1;

    private static final HttpClient CLIENT = HttpClient.newBuilder()
        .version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(5))
        .build();

    private MsgProxy() {
    }

    /**
     * @param processInfo the sending process
     * @return its proxy service
     */
    public static IProxyService getProxyService(ProcessInfo processInfo) {
        return (head, req, rsp) -> send(processInfo, head, req, rsp);
    }

    private static String setting(String name, String defaultValue) {
        String value = SystemUtil.getenv(name);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    private static String num(Character c) {
        return c == null ? "0" : String.valueOf((int) c.charValue());
    }

    private static int send(ProcessInfo sender, MSGHead head, FStruct req, FStruct rsp) {
        String url = "http://" + setting("MDPIP", "127.0.0.1") + ":" + setting("MDPPort", "8190")
            + "/mrb/v1/message";
        try {
            FStruEncoder enc = new FStruEncoder();
            req.serialize(enc);
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/octet-stream")
                .header("X-Cmd-Code", String.valueOf(head.cmdCode))
                .header("X-Sender-ProcID", num(sender == null ? null : sender.getProcID()))
                .header("X-Sender-ProcHandle", num(sender == null ? null : sender.getProcHandle()))
                .header("X-Receiver-ProcID", String.valueOf((int) head.receiverProcID))
                .header("X-Receiver-ProcHandle", String.valueOf((int) head.receiverProcHandle))
                .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray()))
                .build();
            HttpResponse<byte[]> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() != 200) {
                LOG.error("bus replied {} to command {}", response.statusCode(), head.cmdCode);
                return FAILED;
            }
            rsp.deserialize(new FStruDecoder(response.body()));
            return Integer.parseInt(response.headers().firstValue("X-Result").orElse("0").trim());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOG.error("command {} to {} interrupted", head.cmdCode, url);
        } catch (IOException | FStruException | RuntimeException e) {
            LOG.error("command {} to {} failed: {}", head.cmdCode, url, e.toString());
        }
        return FAILED;
    }
}
