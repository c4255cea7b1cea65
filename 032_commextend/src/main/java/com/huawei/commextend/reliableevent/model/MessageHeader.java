/*
 * Holds twelve message header values, as strings, ints and longs, in a mutable bean. A fresh
 * header has version "1.0", empty strings, and -1 in every numeric field. equals and hashCode both
 * cover all twelve fields, so two headers match only when every value agrees. toString renders the
 * same twelve fields as a JSON object through Jackson.
 */
package com.huawei.commextend.reliableevent.model;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class MessageHeader {
    private String version = "1.0"; // message header version
    private String sender = ""; // message sender address
    private int key = -1;
    private String receiver = ""; // receiver

    private long serial = -1; // sequence
    private long lastPSerial = -1;
    private long timeStamp = -1; // message timestamp
    private int eid = -1;
    private int eventState = -1;
    private String encoding = "";
    private int totalPkg = -1;
    private int curPkg = -1;

    @Override
    public int hashCode() {
        // Folds all twelve fields with multiplier 31, starting from 1. Null strings add 0, and
        // each long adds its high and low 32 bits XORed, so a long of -1 adds 0
        // (0xFFFFFFFF00000000 cast to int). Because equals compares the same fields, equal headers
        // always hash equally. Changing a field after the header is stored in a hash-based
        // collection changes its hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.curPkg;
        result = prime * result + this.eid;
        result = prime * result + (this.encoding == null ? 0 : this.encoding.hashCode());
        result = prime * result + this.eventState;
        result = prime * result + this.key;
        result = prime * result + (int) (this.lastPSerial ^ (this.lastPSerial >>> 32));
        result = prime * result + (this.receiver == null ? 0 : this.receiver.hashCode());
        result = prime * result + (this.sender == null ? 0 : this.sender.hashCode());
        result = prime * result + (int) (this.serial ^ (this.serial >>> 32));
        result = prime * result + (int) (this.timeStamp ^ (this.timeStamp >>> 32));
        result = prime * result + this.totalPkg;
        result = prime * result + (this.version == null ? 0 : this.version.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain
        // MessageHeader, and the cast below cannot fail.
        if ((getClass() != obj.getClass())) {
            return false;
        }
        MessageHeader other = (MessageHeader) obj;
        if (this.curPkg != other.curPkg) {
            return false;
        }
        if (this.eid != other.eid) {
            return false;
        }
        // Null-safe comparison: two null encodings count as equal, but null against non-null does
        // not. Receiver, sender and version below follow the same pattern.
        if (this.encoding == null) {
            if (other.encoding != null) {
                return false;
            }
        } else if (!this.encoding.equals(other.encoding)) {
            return false;
        }
        if (this.eventState != other.eventState) {
            return false;
        }
        if (this.key != other.key) {
            return false;
        }
        if (this.lastPSerial != other.lastPSerial) {
            return false;
        }
        if (this.receiver == null) {
            if (other.receiver != null) {
                return false;
            }
        } else if (!this.receiver.equals(other.receiver)) {
            return false;
        }
        if (this.sender == null) {
            if (other.sender != null) {
                return false;
            }
        } else if (!this.sender.equals(other.sender)) {
            return false;
        }
        if (this.serial != other.serial) {
            return false;
        }
        if (this.timeStamp != other.timeStamp) {
            return false;
        }
        if (this.totalPkg != other.totalPkg) {
            return false;
        }
        if (this.version == null) {
            if (other.version != null) {
                return false;
            }
        } else if (!this.version.equals(other.version)) {
            return false;
        }
        return true;
    }

    /**
     * convert message header to json string.
     */
    @Override
    public String toString() {
        // Creates a new ObjectMapper on every call and adds the fields in declaration order.
        ObjectMapper mapper = new ObjectMapper();

        ObjectNode jsonObject = mapper.createObjectNode();
        jsonObject.put("version", this.version);
        jsonObject.put("sender", this.sender);
        jsonObject.put("key", this.key);
        jsonObject.put("receiver", this.receiver);
        // The three long fields are written as JSON strings, so serial 42 becomes "serial":"42",
        // while the int fields stay JSON numbers.
        jsonObject.put("serial", String.valueOf(this.serial));
        jsonObject.put("lastPSerial", String.valueOf(this.lastPSerial));
        jsonObject.put("timeStamp", String.valueOf(this.timeStamp));

        jsonObject.put("eid", this.eid);
        jsonObject.put("eventState", this.eventState);
        jsonObject.put("encoding", this.encoding);

        jsonObject.put("totalPkg", this.totalPkg);
        jsonObject.put("curPkg", this.curPkg);

        return jsonObject.toString();
    }

    public String getVersion() {
        return version;
    }

    public String getSender() {
        return sender;
    }

    public int getKey() {
        return key;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getSerial() {
        return serial;
    }

    public long getLastPSerial() {
        return lastPSerial;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getEid() {
        return eid;
    }

    public int getEventState() {
        return eventState;
    }

    public String getEncoding() {
        return encoding;
    }

    public int getTotalPkg() {
        return totalPkg;
    }

    public int getCurPkg() {
        return curPkg;
    }

    /**
     * Setters do no checking. Null strings are accepted here, and equals and hashCode handle them.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSerial(long serial) {
        this.serial = serial;
    }

    public void setLastPSerial(long lastPSerial) {
        this.lastPSerial = lastPSerial;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setTotalPkg(int totalPkg) {
        this.totalPkg = totalPkg;
    }

    public void setCurPkg(int curPkg) {
        this.curPkg = curPkg;
    }

}
