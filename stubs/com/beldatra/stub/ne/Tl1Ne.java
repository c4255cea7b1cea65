// Stand-in for network equipment: an NE that speaks TL1 (4-byte frame head, version 3) and keeps the entities created with ENT.
package com.beldatra.stub.ne;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A TL1 NE with one SID. Each packet is a 4-byte head (version 3, reserved byte, total length with
 * the head) and one input command "VERB[-MOD[-MOD]]:TID:AID:CTAG[:GENERAL-BLOCK:PARAMS];". The NE
 * keeps entities by modifier and AID:
 * <ul>
 * <li>ENT creates an entity with the named parameters (DENY SAAS when it exists);</li>
 * <li>ED changes parameters and DLT deletes (DENY IIAC when the entity does not exist);</li>
 * <li>RTRV returns one line "AID:name=value,..." per entity: all of the modifier for an empty AID
 * or ALL, else the one asked for (DENY IIAC when it does not exist);</li>
 * <li>any other verb gets DENY ICNV, and a TID other than the NE's SID gets DENY IITA.</li>
 * </ul>
 * A command without a CTAG can't be answered and is dropped.
 */
public final class Tl1Ne implements NeProtocol {
    private static final int HEAD_LENGTH = 4;

    private static final int VERSION = 3;

    private static final int MAX_LENGTH = 16384;

    private final String sid;

    /** modifier -> AID -> parameters */
    private final Map<String, Map<String, Map<String, String>>> entities = new ConcurrentHashMap<>();

    /**
     * @param sid the NE's name (source identifier), sent in every response
     */
    public Tl1Ne(String sid) {
        this.sid = sid;
    }

    @Override
    public int headLength() {
        return HEAD_LENGTH;
    }

    @Override
    public int bodyLength(byte[] head) {
        int length = ByteBuffer.wrap(head).getShort(2) & 0xFFFF;
        if (VERSION != head[0] || length < HEAD_LENGTH || length > MAX_LENGTH) {
            return -1;
        }
        return length - HEAD_LENGTH;
    }

    @Override
    public Session newSession() {
        return packet -> {
            String command = new String(packet, HEAD_LENGTH, packet.length - HEAD_LENGTH, StandardCharsets.UTF_8).trim();
            if (command.endsWith(";")) {
                command = command.substring(0, command.length() - 1);
            }
            List<String> fields = split(command, ':');
            // Only a decimal CTAG of one to six digits is answered here; TL1 also allows a CTAG
            // made of letters and digits, which this stub drops unanswered.
            if (fields.size() < 4 || !fields.get(3).matches("\\d{1,6}")) {
                return Collections.emptyList();
            }
            String response = respond(fields);
            byte[] body = response.getBytes(StandardCharsets.UTF_8);
            ByteBuffer frame = ByteBuffer.allocate(HEAD_LENGTH + body.length);
            frame.put((byte) VERSION).put((byte) 0).putShort((short) (HEAD_LENGTH + body.length)).put(body);
            return Collections.singletonList(frame.array());
        };
    }

    private String respond(List<String> fields) {
        String ctag = fields.get(3);
        String code = fields.get(0).toUpperCase();
        String tid = fields.get(1);
        String aid = fields.get(2);
        Map<String, String> params = parseParams(fields.size() > 5 ? fields.get(5) : "");
        int dash = code.indexOf('-');
        String verb = (-1 == dash) ? code : code.substring(0, dash);
        String modifier = (-1 == dash) ? "" : code.substring(dash + 1);

        if (!tid.isEmpty() && !tid.equalsIgnoreCase(sid)) {
            return deny(ctag, "IITA", "Input, Invalid TArget identifier");
        }
        Map<String, Map<String, String>> ofModifier = entities.computeIfAbsent(modifier, k -> new ConcurrentHashMap<>());
        switch (verb) {
            case "ENT":
                if (null != ofModifier.putIfAbsent(aid, new LinkedHashMap<>(params))) {
                    return deny(ctag, "SAAS", "Status, Already ASsigned");
                }
                return compld(ctag, Collections.emptyList());
            case "ED":
                if (!ofModifier.containsKey(aid)) {
                    return deny(ctag, "IIAC", "Input, Invalid ACcess identifier");
                }
                ofModifier.get(aid).putAll(params);
                return compld(ctag, Collections.emptyList());
            case "DLT":
                if (null == ofModifier.remove(aid)) {
                    return deny(ctag, "IIAC", "Input, Invalid ACcess identifier");
                }
                return compld(ctag, Collections.emptyList());
            case "RTRV":
                List<String> lines = new ArrayList<>();
                for (Map.Entry<String, Map<String, String>> entity : ofModifier.entrySet()) {
                    if (aid.isEmpty() || "ALL".equalsIgnoreCase(aid) || aid.equals(entity.getKey())) {
                        lines.add(entity.getKey() + ":" + joinParams(entity.getValue()));
                    }
                }
                if (lines.isEmpty() && !aid.isEmpty() && !"ALL".equalsIgnoreCase(aid)) {
                    return deny(ctag, "IIAC", "Input, Invalid ACcess identifier");
                }
                return compld(ctag, lines);
            default:
                return deny(ctag, "ICNV", "Input, Command Not Valid");
        }
    }

    private String header(String ctag, String completion) {
        String now = new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date());
        return "\r\n\n   " + sid + " " + now + "\r\nM  " + ctag + " " + completion;
    }

    private String compld(String ctag, List<String> lines) {
        StringBuilder response = new StringBuilder(header(ctag, "COMPLD"));
        for (String line : lines) {
            response.append("\r\n   \"").append(line).append('"');
        }
        return response.append("\r\n;").toString();
    }

    private String deny(String ctag, String errorCode, String text) {
        return header(ctag, "DENY") + "\r\n   " + errorCode + "\r\n   /* " + text + " */\r\n;";
    }

    private static Map<String, String> parseParams(String block) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String param : split(block, ',')) {
            int eq = param.indexOf('=');
            if (eq > 0) {
                params.put(param.substring(0, eq), param.substring(eq + 1));
            }
        }
        return params;
    }

    private static String joinParams(Map<String, String> params) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(param.getKey()).append('=').append(param.getValue());
        }
        return joined.toString();
    }

    /**
     * Splits on the separator outside double quotes.
     */
    private static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        for (char c : text.toCharArray()) {
            if ('"' == c) {
                quoted = !quoted;
            }
            if (c == separator && !quoted) {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        return parts;
    }
}
