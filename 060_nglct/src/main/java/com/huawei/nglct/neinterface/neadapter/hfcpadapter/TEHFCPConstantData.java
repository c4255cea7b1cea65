/*
 * Collects HFCP transfer constants on top of those inherited from TEHFCPFileConstants: frame and
 * head sizes, transfer types, retry counts, timeouts, end and continue frame tags, request and
 * acknowledgement codes for single and batch memory-file transfers, and error codes built on a
 * common base. Each _ACK message code equals its request code plus one.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileConstants;

/**
 * HFCP的相关常量.<br/>
 * 
 */
public class TEHFCPConstantData extends TEHFCPFileConstants {
    /**
     * An 800-byte frame plus the 32-byte frame head and the 16-byte packet head below adds up to
     * 848, the same number as the copy cap in TEHFCPCommuMgr.checkMessageValid.
     */
    public static final int HFCP_MAX_FRAME_SIZE = 800;

    public static final int HFCP_FRAME_HEAD_LEN = 32;

    public static final int HFCP_PACKET_HEAD_LEN = 16;
    
    /**
     * Same value as BRBASE_FILENAME_MAX below.
     */
    public static final int HFCP_FILE_NAME_LEN = 255; 

    /**
     * Same values as the private copies in TEHFCPCommuMgr; changing one set does not change the
     * other.
     */
    public static final int BRBASE_UPLOAD_TYPE = 1;

    public static final int BRBASE_DOWNLOAD_TYPE = 2;
    /** 从设备上载下来的状态个数 */
    public static final int HFCP_UPLOAD_USEDSTATES_COUNT = 8;

    /**
     * Defined as the maximum frame size, so the two values stay equal when either is changed here.
     */
    public static final int HFCP_PACKET_LEN = HFCP_MAX_FRAME_SIZE;  

    public static final int HFCP_INTERVAL_TIME = 5;

    public static final int HFCP_DATA_RETRY = 10;

    public static final int HFCP_FLASH_RETRY = 24;

    /** 文件路径名长度 */
    public static final int BRBASE_FILENAME_MAX = 255;

    public static final short HFCP_ERRORNUM_OFFSET = 0x10;

    public static final short HFCP_PACK_SUCCESS = 0;

    /**
     * 序号起始值
     * 
     */
    public static final short HFCP_SERIAL_NUM_ZERO = 0;

    /**
     * 本帧为最后一帧
     * 
     */
    public static final int HFCP_END_TAG = 0xff01;

    /**
     * 本帧不是最后一帧
     * 
     */
    public static final int HFCP_CONTINUE_TAG = 0xff00;

    public static final int HFCP_TEST_START = 100;

    public static final int HFCP_TEST_INTERVAL = 20;

    public static final int HFCP_TEST_TIMEOUT = 180;

    public static final int HFCP_FILE_TIMEOUT = 1800000;

    public static final int ERROR_SIZE = 256;

    /**
     * Six request codes are declared short and the rest int; every value fits in either type.
     */
    public static final int PROT_SFTM_MEMFILE_LOAD_STOP = 0x00;

    /**
     * Codes come in request and reply pairs: 0x40 starts a download and 0x41 acknowledges it, and
     * 0x42 and 0x43 do the same for uploads.
     */
    public static final short PROT_SFTM_MEMFILE_DOWN_LOAD_START = 0x40;

    public static final int PROT_SFTM_MEMFILE_DOWN_LOAD_START_ACK = 0x41;

    public static final short PROT_SFTM_MEMFILE_UP_LOAD_START = 0x42;

    public static final int PROT_SFTM_MEMFILE_UP_LOAD_START_ACK = 0x43;

    public static final short PROT_SFTM_MEMFILE_DOWN_LOAD_DATA = 0x44;

    public static final int PROT_SFTM_MEMFILE_DOWN_LOAD_DATA_ACK = 0x45;

    public static final short PROT_SFTM_MEMFILE_UP_LOAD_DATA = 0x46;

    public static final int PROT_SFTM_MEMFILE_UP_LOAD_DATA_ACK = 0x47;

    public static final short PROT_SFTM_MEMFILE_DOWN_LOAD_END = 0x48;

    public static final int PROT_SFTM_MEMFILE_DOWN_LOAD_END_ACK = 0x49;

    public static final short PROT_SFTM_MEMFILE_UP_LOAD_END = 0x50;

    public static final int PROT_SFTM_MEMFILE_UP_LOAD_END_ACK = 0x51;

    public static final int PROT_SFTM_MEMFILE_UP_LOAD_RTRV = 0x52;

    /** 上传文件创建并锁定消息回应 */
    public static final int PROT_SFTM_MEMFILE_UP_LOAD_RTRV_ACK = 0x53;

    public static final int PROT_SFTM_MEMFILE_DOWN_LOAD_RTRV = 0x54;

    public static final int PROT_SFTM_MEMFILE_DOWN_LOAD_RTRV_ACK = 0x55;

    public static final int PROT_SFTM_MEMFILE_BATCH_DOWNLOAD_START = 0x60;

    public static final int PROT_SFTM_MEMFILE_BATCH_DOWNLOAD_START_ACK = 0x61;

    /**
     * The single-file start and end codes inside a batch download have no _ACK codes of their own
     * here.
     */
    public static final int PROT_SFTM_MEMFILE_SINGLE_DOWNLOAD_START = 0x62;

    public static final int PROT_SFTM_MEMFILE_SINGLE_DOWNLOAD_END = 0x63;

    public static final int PROT_SFTM_MEMFILE_BATCH_DOWNLOAD_END = 0x64;

    public static final int PROT_SFTM_MEMFILE_BATCH_DOWNLOAD_END_ACK = 0x65;

    /** 批处理上载的命令请求 */
    public static final int PROT_SFTM_MEMFILE_BATCH_UPLOAD_START = 0x66;

    /** 批处理上载命令的回应 */
    public static final int PROT_SFTM_MEMFILE_BATCH_UPLOAD_START_ACK = 0x67;

    /** 批处理上载过程中一个文件上载开始的命令 */
    public static final int PROT_SFTM_MEMFILE_SINGLE_UPLOAD_START = 0x68;

    /** 批处理上载过程中一个文件上载结束的命令 */
    public static final int PROT_SFTM_MEMFILE_SINGLE_UPLOAD_END = 0x69;

    /** 批处理上载结束的命令请求 */
    public static final int PROT_SFTM_MEMFILE_BATCH_UPLOAD_END = 0x6A;

    /** 批处理上载结束的命令的回应 */
    public static final int PROT_SFTM_MEMFILE_BATCH_UPLOAD_END_ACK = 0x6B;

    public static final int PROC_SFTM_MEMFILE_BATCH_ABORTCMD = 0x6D;

    public static final int PROC_SFTM_MEMFILE_BATCH_HALTED = 0x01;

    /**
     * Error codes are this base plus an offset: head check error 0x8001, body check error 0x8002,
     * packet number error 0x800B.
     */
    public static final int HFCP_ERROR_BASE = 0x8000;

    public static final int HFCP_ERROR_HEAD_CHECKERR = HFCP_ERROR_BASE
            + 0x01;

    public static final int HFCP_ERROR_BODY_CHECKERR = HFCP_ERROR_BASE
            + 0x02;

    public static final int HFCP_ERROR_PACKNO = HFCP_ERROR_BASE
            + 0x0b;

}
