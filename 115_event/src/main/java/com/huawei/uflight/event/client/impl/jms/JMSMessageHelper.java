/*
 * Converts between JMSMessage and JMS messages, and builds the request, notification and response
 * envelopes. A protocol message is a MapMessage: a few header fields are written as plain map
 * entries, and the whole JMSMessage is Java-serialized under "body". A control message is an
 * ObjectMessage that carries a HashMap. Event payloads become bytes through encode and are read
 * back through decode, which uses SecureObjectInputStream. Failures are logged and reported as
 * null rather than thrown; encodeProtocolMsg is the exception, since it lets JMSException from the
 * map setters propagate.
 */
package com.huawei.uflight.event.client.impl.jms;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.process.ProcessInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JMSMessageHelper {
    private static final String MSG_BODY = "body";
    private static final Logger LOGGER = LoggerFactory.getLogger(JMSMessageHelper.class);

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> decodeControlMsg(Message nativeMsg) {
        HashMap<String, Object> ret = null;
        if (nativeMsg instanceof ObjectMessage) {
            ObjectMessage obMsg = (ObjectMessage) nativeMsg;
            Object ob = null;
            try {
                ob = obMsg.getObject();
            } catch (JMSException e) {
                LOGGER.error("decodeControlMsg fail， nativeMsg =" + nativeMsg, e);
            }
            if (ob instanceof HashMap) {
                ret = (HashMap<String, Object>) ob;
            }
        }
        return ret;
    }

    /**
     * Returns null in four cases: the message is not a MapMessage, "body" is absent, the body is
     * not a JMSMessage, or any exception occurs while reading it.
     */
    static JMSMessage decodeProtocolMsg(Message nativeMsg) {
        JMSMessage msg = null;
        if (!(nativeMsg instanceof MapMessage)) {
            LOGGER.error("decodeProtocolMsg failed , legal is MapMessage" + nativeMsg);
            return null;
        }
        MapMessage mapMsg = (MapMessage) nativeMsg;
        try {
            byte[] buf = mapMsg.getBytes(MSG_BODY);
            if (buf != null) {
                final ByteArrayInputStream byteIn = new ByteArrayInputStream(buf);
                final SecureObjectInputStream obIn = new SecureObjectInputStream(byteIn);
                final Object ob = obIn.readObject();
                if (ob instanceof JMSMessage) {
                    msg = (JMSMessage) ob;
                }
            }
        } catch (Exception e) {
            LOGGER.error("decodeProtocolMsg failed ,nativeMsg =" + nativeMsg + e);
            return msg;
        }
        if (null != msg) {
            try {
                // The "errorCode" map entry overrides the value serialized inside the body. If
                // reading the entry fails, the message is still returned with its serialized code.
                msg.setErrorCode(mapMsg.getInt("errorCode"));
            } catch (JMSException e) {
                LOGGER.error("decodeProtocolMsg failed : " + e);
            }
        }
        return msg;
    }

    static void encodeProtocolMsg(JMSMessage msg, MapMessage mapMsg) throws JMSException {
        // These header entries repeat fields of the body so they can be read without deserializing
        // it.
        mapMsg.setLong("magicCode", JMSMessage.magicCode);
        mapMsg.setInt("ne", msg.getNeID());
        mapMsg.setInt("type", msg.getType());
        mapMsg.setString("topic", msg.getTopic());
        mapMsg.setString("responseTopic", msg.getResponseTopic());
        mapMsg.setLong("eventID", msg.getEventID());

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream obWriter = new ObjectOutputStream(out);
            obWriter.writeObject(msg);
            // Closing the object stream flushes its buffered data before the bytes are taken. If
            // an IOException occurs, no "body" is set, and decodeProtocolMsg would then yield null
            // for this message.
            obWriter.close();
            out.close();
            byte[] bys = out.toByteArray();
            mapMsg.setBytes(MSG_BODY, bys);
        } catch (IOException ex) {
            LOGGER.error("encodeProtocolMsg failed : mapMsg = {}", printMessage(msg));
        }
    }

    private static String printMessage(JMSMessage msg) {
        return "{" + "ne:" + msg.getNeID() + "," + "type:" + msg.getType() + "," + "topic:"
            + msg.getTopic() + "," + "responseTopic:" + msg.getResponseTopic() + "," + "eventID:"
            + msg.getEventID() + "}";
    }

    /**
     * Returns null when serialization fails, for example when the object or a field it reaches is
     * not Serializable.
     */
    static byte[] encode(Object ob) {
        byte[] ret = null;
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            final ObjectOutputStream out = new ObjectOutputStream(buf);
            out.writeObject(ob);
            ret = buf.toByteArray();
        } catch (IOException e) {
            LOGGER.error("encode object failed : ", e);
        }
        return ret;
    }

    /**
     * Any failure while reading the object is logged and gives null.
     */
    private static Object decode(byte[] buf) {
        final ByteArrayInputStream arrayIn = new ByteArrayInputStream(buf);
        Object ob = null;
        try {
            final SecureObjectInputStream in = new SecureObjectInputStream(arrayIn);
            ob = in.readObject();
        } catch (Exception e) {
            LOGGER.error("decode object failed : ", e);
        }
        return ob;
    }

    static IEvent getRequest(JMSMessage msg) {
        Object o = decode(msg.getRequest());
        if (o != null) {
            // Throws ClassCastException if the request bytes hold something other than an IEvent.
            return (IEvent) o;
        }
        return null;
    }

    static EventResponse getResponse(JMSMessage msg) {
        Object o = decode(msg.getResponse());
        if (o != null) {
            return (EventResponse) o;
        }
        return null;
    }

    static JMSMessage newRequestMsg(IEvent request, int timeout, ProcessInfo dest) {
        // Commit time is stamped in milliseconds, while timeout stays in seconds. With a null
        // dest, the process ID and handle keep their -1 defaults.
        JMSMessage msg = new JMSMessage(JMSMessage.REQUEST_MSG, request.getNeID());
        msg.setTopic(request.getTopic());
        msg.setRequest(encode(request));
        setDest(msg, dest);
        msg.setCommitTime(System.currentTimeMillis());
        msg.setTimeout(timeout);
        return msg;
    }

    static JMSMessage newRequestMsg(IEvent request, int timeout) {
        return newRequestMsg(request, timeout, null);
    }

    public static JMSMessage newNotifyMsg(IEvent request) {
        JMSMessage msg = new JMSMessage(JMSMessage.NOTIFY_MSG, request.getNeID());
        msg.setTopic(request.getTopic());
        msg.setRequest(encode(request));
        return msg;
    }

    static JMSMessage newResponseMsg(JMSMessage request, EventResponse response,
        ProcessInfo sendPorc) {
        // Keeps the request's commit time, not the time of the reply.
        JMSMessage responseMsg = new JMSMessage(JMSMessage.RESPONSE_MSG, request.getNeID());
        responseMsg.setResponse(encode(response));
        responseMsg.setCommitTime(request.getCommitTime());
        if (sendPorc != null) {
            setDest(responseMsg, sendPorc);
        }
        else {
            // With no explicit sender, the reply is addressed to the process ID and handle carried
            // by the request.
            responseMsg.setProc(request.getProc());
            responseMsg.setProcHandle(request.getProcHandle());
        }
        // Request bytes, topics, timeout and event ID are copied so the reply can be matched to
        // the request it answers.
        responseMsg.setRequest(request.getRequest());
        responseMsg.setResponseTopic(request.getResponseTopic());
        responseMsg.setTimeout(request.getTimeout());
        responseMsg.setTopic(request.getTopic());
        responseMsg.setResponseTopic(request.getResponseTopic());
        responseMsg.setEventID(request.getEventID());
        return responseMsg;
    }

    /**
     * Does nothing when either the message or the destination is null.
     */
    private static void setDest(JMSMessage msg, ProcessInfo dest) {
        if (dest != null) {
            if (msg != null) {
                msg.setProc(dest.getProcID());
                msg.setProcHandle(dest.getProcHandle());
            }
        }
    }
}
