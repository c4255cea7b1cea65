// Stand-in for the message-bus client's process lookups (outside code): asks the bus, at the address
// MsgProxy uses (settings MDPIP, default 127.0.0.1, and MDPPort, default 8190), with
// GET http://<MDPIP>:<MDPPort>/mrb/v1/ne/<neID>/processes (all processes: /mrb/v1/processes); a 200 reply is a JSON array of
// {"procID": n, "procHandle": n, "procName": s}, one per process that manages the NE.
package com.huawei.communicate.proxy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.info.ProcessInfo;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProxyUtil {
    private static final Logger LOG = LoggerFactory.getLogger(ProxyUtil.class);

    private static final int FAILED = -1;

    private static final HttpClient CLIENT = HttpClient.newBuilder()
        .version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(5))
        .build();

    private ProxyUtil() {
    }

    private static String setting(String name, String defaultValue) {
        String value = Configuration.getInstance().getSetting(name);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    /**
     * @param neID the NE
     * @param processes receives the processes that manage the NE
     * @return 0 on success, else -1 (bus unreachable, not 200, or an unreadable reply)
     */
    public static int queryProcessLst(int neID, List<ProcessInfo> processes) {
        return queryProcesses("/mrb/v1/ne/" + neID + "/processes", (char) 0, processes);
    }

    /**
     * The element-manager processes on the bus: GET .../mrb/v1/processes (a reply as for
     * queryProcessLst).
     *
     * @param procID the static process id wanted, (char) 0 for all
     * @param processes receives the processes
     * @return 0 on success, else -1
     */
    public static int queryAllEMProcess(char procID, List<ProcessInfo> processes) {
        return queryProcesses("/mrb/v1/processes", procID, processes);
    }

    private static int queryProcesses(String path, char procID, List<ProcessInfo> processes) {
        String url = "http://" + setting("MDPIP", "127.0.0.1") + ":" + setting("MDPPort", "8190") + path;
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30)).GET().build();
            HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                LOG.error("bus replied {} to {}", response.statusCode(), url);
                return FAILED;
            }
            for (JsonNode proc : new ObjectMapper().readTree(response.body())) {
                if (procID != 0 && procID != proc.path("procID").asInt()) {
                    continue;
                }
                processes.add(new ProcessInfo((char) proc.path("procID").asInt(), (char) proc.path("procHandle").asInt(),
                    proc.path("procName").asText(null)));
            }
            return 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOG.error("{} interrupted", url);
        } catch (IOException | RuntimeException e) {
            LOG.error("{} failed: {}", url, e.toString());
        }
        return FAILED;
    }

    /**
     * The element-manager process that serves the NE's commands: the first process the bus names for
     * the NE (see queryProcessLst; the bus names them per NE, whatever the command).
     *
     * @param cmdCode the command to send
     * @param neID the NE
     * @param processInfo receives the process
     * @return 0 on success, else -1 (lookup failed or no process manages the NE)
     */
    public static int queryEMProcess(int cmdCode, int neID, ProcessInfo processInfo) {
        List<ProcessInfo> processes = new ArrayList<>();
        if (queryProcessLst(neID, processes) != 0 || processes.isEmpty()) {
            LOG.error("no process serves command {} of NE {}", cmdCode, neID);
            return FAILED;
        }
        processInfo.setProcID(processes.get(0).getProcID());
        processInfo.setProcHandle(processes.get(0).getProcHandle());
        return 0;
    }

    /**
     * The process that owns the NE: the first process the bus names for it (see queryEMProcess).
     *
     * @return 0 on success, else -1
     */
    public static int queryNeOwnerProcess(int neID, ProcessInfo owner) {
        return queryEMProcess(0, neID, owner);
    }
}
