/*
 * Holds one EQX frame as its type plus raw bytes, and can also decode the bytes into text for
 * string-based handlers.
 */
package com.huawei.uflight.qxprotocol.eqx.channel;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EQX消息封装类<br>
 */
class EQXMSG {
	//Logger定义
    private static final Logger LOGGER = LoggerFactory.getLogger(EQXMSG.class);

    //消息类型(TEEQXPacketHead.DATA or other)
    public short frameType;
    
    //消息内容
    public String msgContent;
    
    /**
     * 构造函数
     */
    EQXMSG(short frameType, byte[] msgContent, String charsetName) {
        this.frameType = frameType;
        this.bMsgContent = msgContent;
        // A null charset decodes as UTF-8, and null bytes give null text. An unsupported charset
        // is only logged, which leaves msgContent null while bMsgContent keeps the bytes.
        try {
            if (charsetName != null) {
            	this.msgContent = msgContent == null ? null : new String(msgContent, charsetName);
            } else {
            	this.msgContent = msgContent == null ? null : new String(msgContent, StandardCharsets.UTF_8);
            }
            
        } catch(UnsupportedEncodingException ex) {
        	LOGGER.error("EQXMSG exception {}", charsetName, ex);
        } catch (Exception e) {
        	LOGGER.error("EQXMSG exception {}", charsetName, e);
        	
        }
    }
    
    /**
     * Keeps only the raw bytes, so msgContent stays null for this kind of message.
     */
    EQXMSG(short frameType, byte[] msgContent) {
        this.frameType = frameType;
        this.bMsgContent = msgContent;
    }
    
    public byte[] bMsgContent;
}
