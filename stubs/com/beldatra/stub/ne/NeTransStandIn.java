// Stand-in for the NE transport process (outside code: the NE manager process that carries the web side's NE
// jobs over the message bus and talks to the NEs): a bus process that takes the JSON RPC requests (AsnRpcReq,
// command 0x2147DA) of the sub-MO jobs and answers them from Qx NE stand-ins, answers the find of its NEs from the NE
// records the test gives it (as its NE login would fill them), and keeps the reliable events sent to it.
package com.beldatra.stub.ne;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcParam;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcReq;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcRsp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The NE transport process on the bus. createSubMO, getSubMO, modifySubMO and deleteSubMO requests
 * (parameter: the request bean's JSON, its commonData naming the NE, the MO class and the MO key)
 * go to the NE's {@link QxNe} stand-in over TCP as Qx5 commands: the NE keeps the MOs of one class
 * as the JSON list stored under one command code (read: the command without parameters; write: the
 * command with the new list). The answer is the response bean's JSON (result 0, getSubMO's moList)
 * under the response class's name; an NE that is not known, refuses the connection or does not answer
 * within 5 s gives result {@link #NE_UNREACHABLE}. A find of NE MOs (getCurrentMO or getSubMO of the NE PO class:
 * the IDs of its idList, or all with getAll) is answered from this process's NE records (JniGetCurrentMORsp's data
 * or the moList, the NEs of those IDs it keeps). A reliable event (sendEventMsgExEx: its event ID and ASN data) is
 * kept, the last of each ID, and answered result 0.
 */
public final class NeTransStandIn {
    /** The bus command of the web side's JSON RPC requests. */
    public static final int JSON_RPC = 0x2147DA;

    /** The code's error code of an unreachable NE (TEErrorCode.TE_ADPTER_ERR_NE_UNREACHABLE). */
    public static final int NE_UNREACHABLE = 0x41018011;

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The PO class of the NE MOs. */
    private static final String NE_PO = "com.huawei.nglct.po.embeddednemgrmo.TENEMOPO";

    private static final int NE_TIMEOUT_MS = 5000;

    private static final int MAX_FRAME_DATA = 908;

    private final IProxyService proxy;

    /** NE ID -> port of its Qx NE stand-in on 127.0.0.1. */
    private final Map<Integer, Integer> nePorts = new ConcurrentHashMap<>();

    /** NE ID -> the NE record this NE manager keeps (the NE PO's ID, physical ID, name, type and version). */
    private final Map<Integer, ObjectNode> nes = new ConcurrentHashMap<>();

    /** Event ID -> the ASN data of the last reliable event of that ID sent to this process. */
    private final Map<Integer, byte[]> events = new ConcurrentHashMap<>();

    private int serial = 0;

    /**
     * Hosts the transport process on the bus, announced to the main controller as an NE manager up.
     *
     * @param process the transport process's id and handle
     */
    public NeTransStandIn(ProcessInfo process) {
        proxy = MsgProxy.getProxyService(process);
        MainControllerStandIn.NE_MANAGERS.add(process);
        proxy.addMessageListener(JSON_RPC, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnRpcReq req = new AsnRpcReq();
                AsnCoder.deserialize(msg.getData(), req);
                return 0 == proxy.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    answer(req));
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    /**
     * Makes the NE of that ID the Qx NE stand-in listening on port.
     */
    public void addNe(int neId, int port) {
        nePorts.put(neId, port);
    }

    /**
     * Keeps the NE record of an NE this NE manager manages, as its NE login would fill it.
     *
     * @param version the NE's version (e.g. 0x054C060A)
     */
    public void record(int neId, long physicalId, String name, int type, long version) {
        ObjectNode ne = JSON.createObjectNode();
        ne.put("neid", neId).put("phyID", physicalId).put("name", name).put("type", type).put("version", version);
        nes.put(neId, ne);
    }

    /**
     * The ASN data of the last reliable event of that ID sent to this process, or null.
     */
    public byte[] event(int eventId) {
        return events.get(eventId);
    }

    private AsnRpcRsp answer(AsnRpcReq req) {
        String method = new String(req.method, StandardCharsets.UTF_8);
        String job = method.substring(method.lastIndexOf('.') + 1);
        AsnRpcParam in = req.paramList.get(0);
        String reqType = new String(in.paramType, StandardCharsets.UTF_8);
        ObjectNode out = JSON.createObjectNode();
        AsnRpcRsp rsp = new AsnRpcRsp();
        rsp.method = req.method;
        rsp.returnValue.paramType = new byte[0];
        rsp.returnValue.param = new byte[0];
        try {
            JsonNode request = JSON.readTree(in.param);
            if ("sendEventMsgExEx".equals(job)) {
                events.put(request.path("eventId").asInt(), request.path("data").binaryValue());
                out.put("result", 0);
                return reply(rsp, reqType, out);
            }
            JsonNode common = request.path("commonData");
            if (NE_PO.equals(common.path("mopoName").asText())) {
                ArrayNode data = out.putArray("getCurrentMO".equals(job) ? "data" : "moList");
                for (ObjectNode ne : nes.values()) {
                    if (request.path("getAll").asBoolean() || contains(request.path("idList"), ne.path("neid"))) {
                        data.add(ne);
                    }
                }
                out.put("result", 0);
                return reply(rsp, reqType, out);
            }
            Integer port = nePorts.get(common.path("neID").asInt());
            int code = common.path("mopoName").asText().hashCode() & 0xFFFF;
            ArrayNode mos = (ArrayNode) JSON.readTree(qx5(port, code, null));
            if (!"getSubMO".equals(job)) {
                Iterator<JsonNode> it = mos.elements();
                while (it.hasNext()) {
                    if (matches(it.next(), common.path("mokey"))) {
                        it.remove();
                    }
                }
                if (!"deleteSubMO".equals(job)) {
                    mos.add(request.path("moObj"));
                }
                qx5(port, code, JSON.writeValueAsBytes(mos));
            } else {
                out.set("moList", mos);
            }
            out.put("result", 0);
        } catch (IOException e) {
            out.put("result", NE_UNREACHABLE);
        }
        return reply(rsp, reqType, out);
    }

    private static AsnRpcRsp reply(AsnRpcRsp rsp, String reqType, ObjectNode out) {
        AsnRpcParam param = new AsnRpcParam();
        param.paramType = reqType.replaceAll("Req$", "Rsp").getBytes(StandardCharsets.UTF_8);
        param.param = out.toString().getBytes(StandardCharsets.UTF_8);
        rsp.paramList.add(param);
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);
        return rsp;
    }

    private static boolean contains(JsonNode ids, JsonNode id) {
        for (JsonNode each : ids) {
            if (each.asInt() == id.asInt()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the MO has the key's values; the key names the PO's fields (e.g. VBID), which the MO's JSON may spell in
     * another case (vbid).
     */
    private static boolean matches(JsonNode mo, JsonNode mokey) {
        for (JsonNode pair : mokey) {
            String name = pair.path("name").asText();
            String value = mo.path(name).asText();
            Iterator<Map.Entry<String, JsonNode>> fields = mo.fields();
            while (!mo.has(name) && fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getKey().equalsIgnoreCase(name)) {
                    value = field.getValue().asText();
                }
            }
            if (!pair.path("value").asText().equals(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * One Qx5 command to the NE: with params the NE stores them, without it answers the stored record.
     *
     * @return the record ("[]" when the NE has none)
     * @throws IOException when the NE is unknown or does not answer
     */
    private synchronized byte[] qx5(Integer port, int code, byte[] params) throws IOException {
        if (null == port) {
            throw new IOException("NE not known");
        }
        byte[] body = null == params ? new byte[0] : params;
        ByteBuffer message = ByteBuffer.allocate(4 + 12 + body.length + 1);
        message.putInt(0).putInt(++serial).putShort((short) 0).putShort((short) code).putInt(body.length).put(body);
        message.put((byte) 0);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(NE_TIMEOUT_MS);
            OutputStream os = socket.getOutputStream();
            byte[] data = message.array();
            int frameNum = (data.length + MAX_FRAME_DATA - 1) / MAX_FRAME_DATA;
            for (int i = 0; i < frameNum; i++) {
                int length = Math.min(MAX_FRAME_DATA, data.length - i * MAX_FRAME_DATA);
                ByteBuffer packet = ByteBuffer.allocate(16 + 10 + length);
                packet.putInt(0).putInt(0).putShort((short) 0).putShort((short) (10 + length)).putInt(0);
                packet.put((byte) 0).put((byte) 0).putShort((short) serial).put((byte) i).put((byte) frameNum);
                packet.putShort((short) length).putShort((short) 0).put(data, i * MAX_FRAME_DATA, length);
                os.write(packet.array());
            }
            os.flush();
            DataInputStream is = new DataInputStream(socket.getInputStream());
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int frames = 0;
            int replyFrames;
            do {
                byte[] head = new byte[16];
                is.readFully(head);
                byte[] frame = new byte[ByteBuffer.wrap(head).getShort(10) & 0xFFFF];
                is.readFully(frame);
                replyFrames = frame[5] & 0xFF;
                reply.write(frame, 10, ByteBuffer.wrap(frame).getShort(6) & 0xFFFF);
                frames++;
            } while (frames < replyFrames);
            ByteBuffer answer = ByteBuffer.wrap(reply.toByteArray());
            int length = answer.getInt(12) - 2;
            int result = answer.getShort(16);
            if (0 != result || 0 == length) {
                return "[]".getBytes(StandardCharsets.US_ASCII);
            }
            byte[] record = new byte[length];
            answer.position(18);
            answer.get(record);
            return record;
        }
    }
}
