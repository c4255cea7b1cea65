/*
 * Runs the HFCP request and response exchange that moves one file between the local side and a
 * network element, in either direction. All transfer state lives in the per-neid TEHFCPDataInfo
 * from TEHFCPFileDataMgr. Each request method packs a 16-byte packet head, a 32-byte frame head
 * and an optional body into one buffer, registers a TEHFCPMappingData for it, and sends it through
 * TECommunicationMgr. Each response method checks checksums and resends on a mismatch or on codes
 * 32769 and 32770. Otherwise it moves on: a start response opens a window of up to eight data
 * requests, and each acknowledged data packet requests the packet eight places later. Once the
 * last packet is acknowledged and nothing is pending, the end request is sent; end responses and
 * fatal errors finish through handleSendResult.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.security.TEFileChecker;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;

import org.slf4j.Logger;

/**
 * Holder of static methods only; the public methods look up the shared TEHFCPDataInfo by neid, so
 * calls for one NE act on one shared state while different NEs stay apart.
 */
public class TEHFCPUtil {
    /**
     * log handle.
     */
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();
    /*
     * define the file transfer type */
    private static final int BRBASE_DOWNLOAD_TYPE = 2;
    /*
     * error code: the NE does not exist */
    private static final int NE_NOT_EXIST = 1090629639;
    /**
     * Reported when the first uploaded packet fails the file header type check.
     */
    private static final int TE_ERR_FILE_FORMAT = 1090615261;
    /**
     * Reported when the upload start response has a bad length field or announces a file at or
     * over the size limit.
     */
    private static final int TE_ERR_FILE_SIZE = 1090615421;

    /*
     * define the time out */
    private static final int timeOut = 5;
    /**
     * file max size.
     */
    private static final Long MAX_FILE_SIZE = 100 * 1024 * 1024L;

    /**
     * function doSingleDownloadStartReq derription: description. <send download
     * start message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleDownloadStartReq(int neid) {
        // The data info must already exist and hold the NE path, local path and file name; without
        // it nothing is sent and -1 is returned.
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadStartReq TEHFCPDataInfo is null!");
            return -1;
        }

        String neFilePath = dataInfo.getNeFilePath();
        String localFilePath = dataInfo.getLocalFilePath();
        String fileName = dataInfo.getFileName();
        log.info("<HFCP> HFCP Util ---- doSingleDownloadStartReq begin!");
        int ret = 0;
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        // Packet length counts frame head plus body, 32 + 510 = 542; the buffer adds the 16-byte
        // packet head, 16 + 542 = 558.
        packetHead.setM_nLen(542);
        byte[] bufVec = new byte[558];

        // Frame head with pack type 64, serial 0, result 0, end tag 65281 and data length 510;
        // both checksums are filled in below.
        TEHFCPFrameHead frameHead =
                buildHFCPFrameHead((short) 64);

        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                packetHead.getHFCPPacketHeadSize());
        // Fixed 510-byte body: NE file name from offset 0, local file name from offset 255, with
        // unused bytes left zero.
        byte[] frameBodyData = new byte[510];
        // The NE path gets a '/' separator, but the local path is joined directly, so any
        // separator must already end localFilePath.
        String neFileName = neFilePath + '/' + fileName;
        String localFileName = localFilePath + fileName;

        // String.getBytes uses the platform default charset, so the byte length can differ from
        // the character count for non-ASCII names.
        byte[] neFileNameArray = neFileName.getBytes();
        System.arraycopy(neFileNameArray, 0, frameBodyData, 0, neFileNameArray.length);

        byte[] localFileNameArray = localFileName.getBytes();
        System.arraycopy(localFileNameArray, 0, frameBodyData,
                255, localFileNameArray.length);

        // The body checksum is set first and the header checksum last, so the header sum is taken
        // after all other header fields are in place.
        frameHead.setUBodyCheckSum(calcCheckSum(frameBodyData, 510));
        frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                32));

        // Buffer layout: packet head in bytes 0-15, frame head in 16-47, body from 48; the fixed
        // body offset of 48 holds only while the packet head is 16 bytes.
        System.arraycopy(frameHead.getFrameHead(), 0, bufVec, packetHead.getHFCPPacketHeadSize(),
                32);
        System.arraycopy(frameBodyData, 0, bufVec,
                48,
                frameBodyData.length);

        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        // The frame set wraps head, body and neid; its frame index is the key this start request
        // is tracked under.
        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);
        int index = reqFrameSet.getFrameIndex();

        // Only the first send registers a mapping entry; a resend finds the existing entry, which
        // keeps its first request frame set while its send count grows by one per call.
        if (null == dataInfo.getMappingData(index)) {
            TEHFCPMappingData firstData = new TEHFCPMappingData(index);
            firstData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(index, firstData);
        }
        TEHFCPMappingData data = dataInfo.getMappingData(index);
        data.setSendCount(data.getSendCount() + 1);

        // A missing communication entry and a failed send (-1) both finish the transfer with
        // NE_NOT_EXIST under index 0.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        log.info("<HFCP> HFCP Util ---- doSingleDownloadStartReq send result is : " + ret);
        return ret;
    }

    /**
     * function doSingleDownloadStartRsp derription: description. <proccess
     * downfile start response message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleDownloadStartRsp(int retIndex, int neid) {
        // Handles the answer to the download start request; retIndex selects the mapping entry
        // whose response frame set is checked.
        log.info("<HFCP> HFCP Util ---- doSingleDownloadStartRsp begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadStartRsp TEHFCPDataInfo is null!");
            return 0;
        }
        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        // A response with no tracked request is dropped: the index is removed and 0 is returned
        // without resending or finishing.
        if (null == hfcpMappingData) {
            // Response of no request message is received.
            dataInfo.removeHFCPData(retIndex);
            return 0;
        }

        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();
        // On a checksum mismatch the start request is built and sent again, and that send result
        // is returned.
        boolean blnRtn = checkPacket(frameSet);
        if (!blnRtn) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadStartRsp check sum failed!");
            hfcpMappingData.setSendTime(0);
            return doSingleDownloadStartReq(neid);
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        log.info("<HFCP> HFCP Util ---- doSingleDownloadStartRsp return result is : " + result);
        if (0 != result) {
            // send failed
            int error =
                    IOStreamConvertor.readInt(frameSet.getFrame().getM_BufVec(), 0);
            // 32769 and 32770 resend the start request instead of ending the transfer; any other
            // code finishes it through handleSendResult and is returned.
            if (32769 == error
                    || 32770 == error) {
                log.info(
                        "<HFCP> HFCP Util ---- doSingleDownloadStartRsp check head and body error!");
                hfcpMappingData.setSendTime(0);
                return doSingleDownloadStartReq(neid);
            }
            handleSendResult(retIndex, neid, error);
            return error;
        }
        // message is valide, remove this message from manager.
        dataInfo.removeHFCPData(retIndex);
        log.info("<HFCP> HFCP Util ---- doSingleDownloadStartRsp end!");
        // Success opens the data window: startMultiSend sends packets 1 to min(8, packetSum), and
        // its last send result is returned.
        return startMultiSend(neid);
    }

    /**
     * function doSingleDownloadDataReq derription: description. <send download
     * data message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleDownloadDataReq(int retIndex, int neid) {
        // Builds and sends data packet retIndex, counted from 1, cut from the file bytes in
        // dataInfo.getData().
        log.info("<HFCP> HFCP Util ---- doSingleDownloadDataReq begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadDataReq TEHFCPDataInfo is null!");
            return 0;
        }
        int ret = 0;
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        // 832 = 32-byte frame head + 800-byte body; the 848-byte buffer adds the packet head, and
        // this full size is sent even for a short last packet.
        packetHead.setM_nLen(832);
        byte[] bufVec = new byte[848];

        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                packetHead.getPacketHead().length);
        // get the buffer len of the frame
        int frameBfuLen = getFrameBufLen(retIndex, dataInfo);
        TEHFCPFrameHead frameHead = new TEHFCPFrameHead();
        frameHead.init();
        frameHead.setUsPackType(
                (short) 68);
        // The serial number is the packet index narrowed to short; checkPacket and writeData on
        // the other side work from this value.
        frameHead.setUsSerialNum((short) retIndex);
        frameHead.setUsResult((short) 0);
        // Attention, the end tag is not a constant value,so cannot set it by
        // init
        frameHead.setUsEndTag(65280);
        // Data length and buffer length both carry the real payload size, not the 800-byte body
        // array size.
        frameHead.setUDataLen(frameBfuLen);
        frameHead.setUBufLen(frameBfuLen);

        byte[] frameBodyData;
        if (0 != frameBfuLen) {
            // The body array is always 800 bytes; dataIndex is the packet's byte offset, e.g.
            // packet 3 starts at (3 - 1) * 800 = 1600.
            frameBodyData = new byte[800];
            int dataIndex = (retIndex - 1) * 800;
            int frameLen = 800;
            // last packet
            if (retIndex == dataInfo.getPacketSum()) {
                frameHead.setUsEndTag(65281);
                // use the remain bytes as the frame length
                frameLen = dataInfo.getData().length - dataIndex;
            }
            System.arraycopy(dataInfo.getData(), dataIndex, frameBodyData, 0, frameLen);

            // Summing all 800 bytes gives the same result as summing the real payload, since the
            // zero padding adds nothing.
            frameHead.setUBodyCheckSum(calcCheckSum(frameBodyData,
                    800));
            frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                    32));

            System.arraycopy(frameHead.getFrameHead(), 0, bufVec,
                    16, 32);
            System.arraycopy(frameBodyData, 0, bufVec,
                    48,
                    frameBodyData.length);
        } else {
            // message with empty body
            frameBodyData = new byte[0];
            // Empty body: the checksum of zero bytes is 0, and the copy at offset 48 moves
            // nothing, leaving the buffer's body bytes zero.
            frameHead.setUBodyCheckSum(
                    calcCheckSum(frameBodyData, 0));
            frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                    32));

            System.arraycopy(frameHead.getFrameHead(), 0, bufVec,
                    16, 32);
            System.arraycopy(frameBodyData, 0, bufVec,
                    48,
                    frameBodyData.length);

        }

        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);

        // Unlike the start and end requests, data packets are tracked under retIndex, not under
        // the frame set's index.
        if (null == dataInfo.getMappingData(retIndex)) {
            TEHFCPMappingData mappingData = new TEHFCPMappingData(retIndex);
            mappingData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(retIndex, mappingData);
        }

        TEHFCPMappingData data = dataInfo.getMappingData(retIndex);
        data.setSendCount(data.getSendCount() + 1);

        // A missing communication entry or a failed send finishes the transfer with NE_NOT_EXIST
        // under retIndex.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            handleSendResult(retIndex, neid, NE_NOT_EXIST);
            return -1;
        }
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            handleSendResult(retIndex, neid, NE_NOT_EXIST);
            return -1;
        }
        log.info("<HFCP> HFCP Util ---- doSingleDownloadDataReq the packet : " + retIndex
                + " send!");

        return ret;
    }

    /**
     * function doSingleDownloadDataRsp derription: description. <process
     * download data response message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleDownloadDataRsp(int retIndex, int neid) {
        // Handles the acknowledgement of data packet retIndex. It resends that packet, finishes on
        // an error, requests the next packet for this window slot, or sends the end request.
        log.info("<HFCP> HFCP Util ---- doSingleDownloadDataRsp begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadDataRsp TEHFCPDataInfo is null!");
            return 0;
        }
        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();

        // A checksum failure resends the same packet and returns 0; the mapping entry stays in
        // place.
        boolean blnRtn = checkPacket(frameSet);
        if (!blnRtn) {
            hfcpMappingData.setSendTime(0);
            doSingleDownloadDataReq(retIndex, neid);
            return 0;
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        log.info("<HFCP> HFCP Util ---- doSingleDownloadDataRsp The" + frameHead.getUsSerialNum()
                + " packet send to NE result is : " + result);
        int ret = 0;
        if (0 != result) {
            int packetNo = 0;
            // 文件传输错误,取出错误码
            int error = (int) IOStreamConvertor.readUnsignedInt(
                    frameSet.getFrame().getM_BufVec(), 0);
            // 32779 reads a packet number from body offset 16 and only logs it; the method returns
            // 0 without resending, requesting more or finishing.
            if (32779 == error) {
                // 包序号错误,取出对端要求的报文号
                packetNo = (int) IOStreamConvertor.readUnsignedInt(
                        frameSet.getFrame().getM_BufVec(),
                        16);
                log.info("<HFCP> HFCP Util ---- doSingleDownloadDataRsp HFCP packet : " + packetNo
                        + " is packet number error!");
                return 0;
            }
            // 由于对端只响应执行异常,重发机制，剩下的错误码需要上层处理.收到错误码后直接结束定时器，
            // 并设置接收结果码
            if (32769 == error
                    || 32770 == error) {
                log.info(
                        "<HFCP> HFCP Util ---- doSingleDownloadDataRsp check head and body error!");
                // 32769 and 32770 resend this packet and return the code while the transfer keeps
                // running; other codes finish it through handleSendResult.
                hfcpMappingData.setSendTime(0);
                doSingleDownloadDataReq(retIndex, neid);
                return error;
            } else {
                handleSendResult(retIndex, neid, error);
                return error;
            }
        } else {
            // On success the packet is counted and its mapping entry dropped before the completion
            // test, so the isEmpty check below no longer sees this slot.
            int packetCount = dataInfo.getPacketSum();
            dataInfo.setSendedPacketCount(dataInfo.getSendedPacketCount() + 1);
            // send data message, remove it from manager.
            dataInfo.removeHFCPData(retIndex);
            log.info("<HFCP> HFCP Util ---- doSingleDownloadDataRsp transfer progress is :  "
                    + "neid->" + neid + "process->"
                    + TEHFCPHandler.instance().getTransferProgress(neid) + "%");
            // Acknowledging the packet numbered packetSum only sets a flag. The end request waits
            // until no packet from any window slot is still in flight.
            if (retIndex == packetCount) {
                dataInfo.setLastPacketFlag(true);
            }
            // The end request goes out only when all three hold: the last packet has been
            // acknowledged, dataInfo.isEmpty() is true, and this slot has no packet retIndex + 8
            // left to ask for.
            if (dataInfo.isLastPacketFlag() && dataInfo.isEmpty()
                    && -1 == checkReqIndex(retIndex, dataInfo.getPacketSum())) {
                log.info(
                        "<HFCP> HFCP Util ---- doSingleDownloadDataRsp this is the last packet!");
                // when send last packet, transfer process is set 100%
                dataInfo.setSendedPacketCount(dataInfo.getPacketSum());
                // send END message.
                doSingleDownloadEndReq(neid);
            } else {
                // Otherwise the slot moves forward by 8: e.g. with packetSum 20, the ack of packet
                // 5 requests 13, and the ack of 13 gets -1 since 21 > 20.
                retIndex = checkReqIndex(retIndex, dataInfo.getPacketSum());
                if (-1 == retIndex) {
                    // no further packet to request from this slot
                    return 0;
                }
                // The next request's send result becomes the return value.
                ret = doSingleDownloadDataReq(retIndex, neid);
            }
        }
        return ret;
    }

    /**
     * function doSingleDownloadEndReq derription: description. <send download
     * data finish message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleDownloadEndReq(int neid) {

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadEndReq TEHFCPDataInfo is null!");
            return 0;
        }
        log.info("<HFCP> HFCP Util ---- doSingleDownloadEndReq begin!");
        // data download end.
        int ret = 0;
        // The end request has no body: packet length 32 is just the frame head, and the 48-byte
        // buffer adds the packet head.
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        packetHead.setM_nLen(32);
        byte[] bufVec = new byte[48];

        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                packetHead.getPacketHead().length);

        TEHFCPFrameHead frameHead = new TEHFCPFrameHead();
        frameHead.init();
        // Pack type 72 with end tag 65281 and body checksum 0; the serial number is left as init()
        // set it.
        frameHead.setUsPackType((short) 72);

        frameHead.setUsResult((short) 0);
        frameHead.setUsEndTag(65281);

        byte[] frameBodyData = new byte[0];
        frameHead.setUBodyCheckSum(0);
        frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                32));

        System.arraycopy(frameHead.getFrameHead(), 0, bufVec,
                16, 32);
        System.arraycopy(frameBodyData, 0, bufVec,
                48,
                frameBodyData.length);
        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);
        int index = reqFrameSet.getFrameIndex();

        // Tracked under the frame set's index, like the start request, so a resent end request
        // reuses the same entry.
        if (null == dataInfo.getMappingData(index)) {
            TEHFCPMappingData endData = new TEHFCPMappingData(index);
            endData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(index, endData);
        }

        TEHFCPMappingData data = dataInfo.getMappingData(index);
        data.setSendCount(data.getSendCount() + 1);

        // Failures finish the transfer with NE_NOT_EXIST under index 0.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }

        return ret;
    }

    /**
     * function doSingleDownloadEndRsp derription: description. <proccess
     * download data finish message> <br>
     * 
     * @param retIndex index of the response message<br>
     * @param neid neid of device
     */

    public static int doSingleDownloadEndRsp(int retIndex, int neid) {
        // Handles the end response; success finishes the download through handleSendResult with
        // code 0.
        log.info("<HFCP> HFCP Util ---- doSingleDownloadEndRsp begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadEndRsp TEHFCPDataInfo is null!");
            return 0;
        }
        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();
        // A checksum failure sends the end request again and returns its send result.
        boolean blnRtn = checkPacket(frameSet);
        if (!blnRtn) {
            log.info("<HFCP> HFCP Util ---- doSingleDownloadEndRsp check failed!");
            hfcpMappingData.setSendTime(0);
            return doSingleDownloadEndReq(neid);
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        log.info("<HFCP> HFCP Util ---- doSingleDownloadEndRsp " + "The"
                + frameHead.getUsSerialNum() + " packet send to NE result is : " + result);
        if (0 != result) {
            // send file to ne failed
            // sub file, get the error code.
            int error =
                    IOStreamConvertor.readInt(frameSet.getFrame().getM_BufVec(), 0);
            // 32769 and 32770 resend the end request and return its send result; other codes
            // finish the transfer and are returned.
            if (32769 == error
                    || 32770 == error) {
                log.info(
                        "<HFCP> HFCP Util ---- doSingleDownloadDataRsp check head and body error!");
                hfcpMappingData.setSendTime(0);
                return doSingleDownloadEndReq(neid);
            }
            handleSendResult(retIndex, neid, error);
            return error;
        } else {
            // success
            handleSendResult(retIndex, neid, 0);
        }
        return 0;
    }

    /**
     * function doSingleUploadStartReq derription: description. <send upload
     * start message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadStartReq(int neid) {
        // Same start exchange as the download side but with pack type 66: NE file name at offset 0
        // and local file name at offset 255 in a 510-byte body.
        log.info("<HFCP> HFCP Util ---- doSingleUploadStartReq begin");
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartReq TEHFCPDataInfo is null!");
            return -1;
        }

        String neFilePath = dataInfo.getNeFilePath();
        String localFilePath = dataInfo.getLocalFilePath();
        String fileName = dataInfo.getFileName();
        int ret = 0;
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        // Same sizes as the download start: 32 + 510 = 542 for the packet length, 16 + 542 = 558
        // for the buffer.
        packetHead.setM_nLen(542);
        byte[] bufVec = new byte[558];

        TEHFCPFrameHead frameHead =
                buildHFCPFrameHead((short) 66);

        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                packetHead.getHFCPPacketHeadSize());
        byte[] frameBodyData = new byte[510];
        String neFileName = neFilePath + '/' + fileName;
        String localFileName = localFilePath + fileName;

        byte[] neFileNameArray = neFileName.getBytes();
        System.arraycopy(neFileNameArray, 0, frameBodyData, 0, neFileNameArray.length);

        byte[] localFileNameArray = localFileName.getBytes();
        System.arraycopy(localFileNameArray, 0, frameBodyData,
                255, localFileNameArray.length);

        frameHead.setUBodyCheckSum(calcCheckSum(frameBodyData, 510));
        frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                32));

        System.arraycopy(frameHead.getFrameHead(), 0, bufVec, packetHead.getHFCPPacketHeadSize(),
                32);
        System.arraycopy(frameBodyData, 0, bufVec,
                48,
                frameBodyData.length);

        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);
        int index = reqFrameSet.getFrameIndex();

        if (null == dataInfo.getMappingData(index)) {
            TEHFCPMappingData firstData = new TEHFCPMappingData(index);
            firstData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(index, firstData);
        }
        TEHFCPMappingData data = dataInfo.getMappingData(index);
        data.setSendCount(data.getSendCount() + 1);

        // Failures are logged and finish the transfer with NE_NOT_EXIST under index 0.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            log.info(
                    "<HFCP> HFCP Util ---- doSingleUploadStartReq- ne commoninfo doesn't exist.");
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartReq- failed to send upload start"
                            + " req to ne, result= " + ret);
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        log.info("<HFCP> HFCP Util ---- doSingleUploadStartReq send " + "result is : " + ret);
        return ret;
    }

    /**
     * function doSingleUploadStartRsp derription: description. <proccess
     * upload file start response message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadStartRsp(int retIndex, int neid) {
        // Handles the upload start answer, which carries the length of the file the NE will send;
        // it sizes the receive buffer and opens the request window.
        log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp TEHFCPDataInfo is null!");
            return 0;
        }
        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();
        // A checksum failure resends the start request but returns 0, not the send result.
        boolean blnRtn = checkPacket(frameSet);
        if (!blnRtn) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp check sum failed!");
            hfcpMappingData.setSendTime(0);
            doSingleUploadStartReq(neid);
            return 0;
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp return result is : " + result);
        if (0 != result) {
            // send failed
            int error = IOStreamConvertor.readInt(frameSet.getFrame().getM_BufVec(), 0);

            log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp. return error is : " + error);

            // 32769 and 32770 resend and return the error code itself; other codes finish the
            // transfer.
            if (32769 == error
                    || 32770 == error) {
                hfcpMappingData.setSendTime(0);
                doSingleUploadStartReq(neid);
                return error;
            }
            handleSendResult(retIndex, neid, error);
            return error;
        }

        // message is valide, remove this message from manager.
        dataInfo.removeHFCPData(retIndex);

        // The limit is set on each successful start response, so the check below always compares
        // against 104857600.
        dataInfo.setFileMaxSize(MAX_FILE_SIZE);
        byte[] rspBody = frameSet.getFrame().getM_BufVec();
        int rspDataLen = frameHead.getUDataLen();
        // The body must exist and the declared data length must be at least 4 and no more than the
        // body length; e.g. length 2, or a length past the array end, fails with TE_ERR_FILE_SIZE.
        if (null == rspBody || rspDataLen < 4 || rspDataLen > rspBody.length) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp. invalid data length : "
                    + rspDataLen);
            handleSendResult(retIndex, neid, TE_ERR_FILE_SIZE);
            return TE_ERR_FILE_SIZE;
        }
        byte[] fileLenArray = new byte[rspDataLen];
        System.arraycopy(rspBody, 0, fileLenArray, 0, rspDataLen);
        // The file length is the first four bytes read as unsigned and cast to int; values above
        // Integer.MAX_VALUE turn negative and are caught by fileLen < 0.
        int fileLen = (int) IOStreamConvertor.readUnsignedInt(fileLenArray, 0);
        // A limit of 0 would skip the size test; otherwise a file of exactly 104857600 bytes is
        // already rejected.
        if (fileLen < 0
                || (0 != dataInfo.getFileMaxSize() && fileLen >= dataInfo.getFileMaxSize())) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadStartRsp. file size is too max, the "
                            + "reived data size is max than  " + dataInfo.getFileMaxSize());
            handleSendResult(retIndex, neid, TE_ERR_FILE_SIZE);
            return TE_ERR_FILE_SIZE;
        }
        int packetSum = 0;
        // file size is 0
        if (0 == fileLen) {
            packetSum = 1;
        } else if (0 < fileLen % 800) {
            packetSum = (fileLen
                    / 800)
                    + 1;
        } else {
            packetSum = fileLen / 800;
        }

        dataInfo.setPacketSum(packetSum);
        // The receive buffer is sized to the file; writeData fills it at each packet's offset as
        // data responses arrive.
        dataInfo.setData(new byte[fileLen]);
        // Opens the window of up to 8 upload data requests and returns the last send result.
        return startMultiSend(neid);
    }

    /**
     * function doSingleUploadDataReq derription: description. <send upload
     * data message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadDataReq(int retIndex, int neid) {
        // Upload data requests carry no body; they name the wanted slice by buffer address and
        // length, and the bytes come back in the response body.
        log.info("<HFCP> HFCP Util ---- doSingleUploadDataReq begin! retIndex: " + retIndex
                + "neid:" + neid);
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadDataReq TEHFCPDataInfo is null!");
            return 0;
        }
        int ret = 0;
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        // No body, so packet length 32 is the frame head alone and the 48-byte buffer adds the
        // packet head.
        packetHead.setM_nLen(32);
        byte[] bufVec = new byte[48];

        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                packetHead.getPacketHead().length);
        // get the buffer len of the frame
        int frameBfuLen = getFrameBufLen(retIndex, dataInfo);
        TEHFCPFrameHead frameHead = new TEHFCPFrameHead();
        frameHead.init();
        frameHead.setUsPackType((short) 70);
        frameHead.setUsSerialNum((short) retIndex);
        frameHead.setUsResult((short) 0);
        // Attention, the end tag is not a constant value,so cannot set it by
        // init
        frameHead.setUsEndTag(65281);
        // Byte offset of the requested slice: packet 3 asks from 1600.
        frameHead.setUBufAddr(
                (retIndex - 1) * 800);
        frameHead.setUBufLen(frameBfuLen);
        byte[] frameBodyData = new byte[0];
        // message with empty body
        frameHead.setUBodyCheckSum(0);
        frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                32));

        System.arraycopy(frameHead.getFrameHead(), 0, bufVec,
                16, 32);
        System.arraycopy(frameBodyData, 0, bufVec,
                48,
                frameBodyData.length);

        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);

        // Tracked under retIndex, so the data response for this packet finds its entry by the same
        // number.
        if (null == dataInfo.getMappingData(retIndex)) {
            TEHFCPMappingData mappingData = new TEHFCPMappingData(retIndex);
            mappingData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(retIndex, mappingData);
        }

        TEHFCPMappingData data = dataInfo.getMappingData(retIndex);
        data.setSendCount(data.getSendCount() + 1);

        // A missing communication entry or a failed send finishes the transfer with NE_NOT_EXIST
        // under retIndex.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            handleSendResult(retIndex, neid, NE_NOT_EXIST);
            return -1;
        }
        log.info("<HFCP> HFCP Util ---- doSingleUploadDataReq the packet : "
                + frameHead.getUsSerialNum() + " send!");
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            handleSendResult(retIndex, neid, NE_NOT_EXIST);
            return -1;
        }
        return ret;
    }

    /**
     * function doSingleUploadDataRsp derription: description. <process upload
     * data response message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadDataRsp(int retIndex, int neid) {
        // Handles the NE's answer to upload data request retIndex: it stores the returned bytes
        // and keeps the window moving.
        log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp begin! retIndex:" + retIndex
                + "neid:" + neid);

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp TEHFCPDataInfo is null!");
            return 0;
        }
        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();

        // A checksum failure requests the same packet again and returns 0.
        boolean blnRtn = checkPacket(frameSet);
        int ret = 0;
        if (!blnRtn) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp packet check "
                    + "FAILED. retIndex = " + retIndex);

            hfcpMappingData.setSendTime(0);
            doSingleUploadDataReq(retIndex, neid);
            return 0;
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        if (0 != result) {
            // file upload ne error
            log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp The"
                    + frameHead.getUsSerialNum() + " packet updaload file from NE"
                    + " result is : " + result);
            // 文件传输错误,取出错误码
            int error = IOStreamConvertor.readInt(frameSet.getFrame().getM_BufVec(), 0);
            // 由于对端只响应执行异常,重发机制，剩下的错误码需要上层处理.收到错误码后直接结束定时器，
            // 并设置接收结果码
            if (32769 == error
                    || 32770 == error) {
                log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp check head "
                        + "and body error!");
                // 32769 and 32770 request the packet again and return the code; other codes finish
                // the transfer.
                hfcpMappingData.setSendTime(0);
                doSingleUploadDataReq(retIndex, neid);
                return error;
            } else {
                handleSendResult(retIndex, neid, error);
                return error;
            }
        } else {
            // On success the packet is counted and its entry removed before the completion test
            // below.
            int packetCount = dataInfo.getPacketSum();
            dataInfo.setSendedPacketCount(dataInfo.getSendedPacketCount() + 1);
            // send data message, remove it from manager.
            dataInfo.removeHFCPData(retIndex);
            log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp transfer progress"
                    + " is :  " + "neid->" + neid + "process->"
                    + TEHFCPHandler.instance().getTransferProgress(neid) + "%");

            // The bytes are copied into the file buffer first, because the type check below reads
            // dataInfo.getData() and needs packet 1's bytes there.
            writeData(frameSet);

            // Only packet 1 is checked against the expected file type; a mismatch ends the
            // transfer with TE_ERR_FILE_FORMAT and no further packet is requested.
            if (1 == retIndex && !TEFileChecker.checkFileHeaderType(dataInfo.getData(),
                    dataInfo.getFileType())) {
                // 对文件类型进行判断
                log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp. file type is "
                        + "wrong! ");
                handleSendResult(retIndex, neid, TE_ERR_FILE_FORMAT);
                return TE_ERR_FILE_FORMAT;
            }

            // Seeing the last packet only sets the flag; slots still in flight may belong to
            // earlier packets.
            if (retIndex == packetCount) {
                log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp this is the "
                        + "last packet!");
                dataInfo.setLastPacketFlag(true);
            }
            // Same completion rule as the download side: flag set, dataInfo.isEmpty(), and no
            // packet retIndex + 8 left for this slot.
            if (dataInfo.isLastPacketFlag() && dataInfo.isEmpty()
                    && -1 == checkReqIndex(retIndex, dataInfo.getPacketSum())) {
                log.info("<HFCP> HFCP Util ---- doSingleUploadDataRsp this is the "
                        + "packet after last packet! :" + retIndex);
                // when send last packet, transfer process is set 100%
                dataInfo.setSendedPacketCount(dataInfo.getPacketSum());
                doSingleUploadEndReq(neid);
            } else {
                // Moves this slot 8 packets ahead, or stops it with 0 when that runs past
                // packetSum.
                retIndex = checkReqIndex(retIndex, dataInfo.getPacketSum());
                if (-1 == retIndex) {
                    // no further packet to request from this slot
                    return 0;
                }
                ret = doSingleUploadDataReq(retIndex, neid);
            }
        }
        return ret;
    }

    /**
     * function doSingleUploadEndReq derription: description. <send upload
     * data finish message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadEndReq(int neid) {
        log.info("<HFCP> HFCP Util ---- doSingleDownloadEndReq begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadEndReq TEHFCPDataInfo is null!");
            return 0;
        }
        // data upload end.
        int ret = 0;
        // Upload end request: pack type 80, serial 0, end tag 65281 and no body, with a 32-byte
        // packet length in a 48-byte buffer.
        TEHFCPPacketHead packetHead = buildHFCPPacketHead(neid);
        packetHead.setM_nLen(32);
        byte[] bufVec = new byte[48];

        // Copies exactly 16 packet-head bytes, the size the fixed frame head offset of 16 relies
        // on.
        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0,
                16);

        TEHFCPFrameHead frameHead = new TEHFCPFrameHead();
        frameHead.init();
        frameHead.setUsPackType((short) 80);

        frameHead.setUsSerialNum((short) 0);
        frameHead.setUsResult((short) 0);
        frameHead.setUsEndTag(65281);

        byte[] frameBodyData = new byte[0];
        frameHead.setUBodyCheckSum(0);
        frameHead.setUHeaderCheckSum(calcCheckSum(frameHead.getFrameHead(),
                32));

        System.arraycopy(frameHead.getFrameHead(), 0, bufVec,
                16, 32);
        System.arraycopy(frameBodyData, 0, bufVec,
                48,
                frameBodyData.length);

        TEHFCPFrame tmpFrame = new TEHFCPFrame();
        tmpFrame.setM_FrameHead(frameHead);
        tmpFrame.setM_BufVec(frameBodyData);

        TEHFCPFrameSet reqFrameSet = new TEHFCPFrameSet(neid, tmpFrame);
        int index = reqFrameSet.getFrameIndex();
        // Tracked under the frame set's index, like the other start and end requests.
        if (null == dataInfo.getMappingData(index)) {
            TEHFCPMappingData endData = new TEHFCPMappingData(index);
            endData.setReqFrameSet(reqFrameSet);
            dataInfo.addHFCPData(index, endData);
        }

        TEHFCPMappingData data = dataInfo.getMappingData(index);
        data.setSendCount(data.getSendCount() + 1);

        // Failures finish the transfer with NE_NOT_EXIST under index 0.
        TECommInfo commInfo = TEHFCPCommuMgr.instance().getNeCommuInfo(neid);
        if (null == commInfo) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }
        ret = TECommunicationMgr.instance().send(commInfo, bufVec, timeOut);
        if (-1 == ret) {
            handleSendResult(0, neid, NE_NOT_EXIST);
            return -1;
        }

        return ret;
    }

    /**
     * function doSingleUploadEndRsp derription: description. <proccess upload
     * data finish message> <br>
     * 
     * @param neid neid of device
     */
    public static int doSingleUploadEndRsp(int retIndex, int neid) {
        // Handles the upload end response; success finishes the transfer through handleSendResult
        // with code 0.
        log.info("<HFCP> HFCP Util ---- doSingleUploadEndRsp begin!");

        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadEndRsp TEHFCPDataInfo is null!");
            return 0;
        }

        TEHFCPMappingData hfcpMappingData = dataInfo.getMappingData(retIndex);
        TEHFCPFrameSet frameSet = hfcpMappingData.getRspFrameSet();
        boolean blnRtn = checkPacket(frameSet);
        // A checksum failure resends the end request and returns 0.
        if (!blnRtn) {
            log.info("<HFCP> HFCP Util ---- doSingleUploadEndRsp check failed!");
            hfcpMappingData.setSendTime(0);
            doSingleUploadEndReq(neid);
            return 0;
        }
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        int result = frameHead.getUsResult();
        log.info("<HFCP> HFCP Util ---- doSingleUploadEndRsp The" + frameHead.getUsSerialNum()
                + " packet send to NE result is : " + result);
        if (0 != result) {
            // upload from ne failed, get the error code.
            int error =
                    IOStreamConvertor.readInt(frameSet.getFrame().getM_BufVec(), 0);
            // 32769 and 32770 resend the end request and return 0; other codes finish the transfer
            // and are returned.
            if (32769 == error
                    || 32770 == error) {
                log.info(
                        "<HFCP> HFCP Util ---- doSingleDownloadDataRsp check head and body error!");
                hfcpMappingData.setSendTime(0);
                doSingleUploadEndReq(neid);
                return 0;
            }
            handleSendResult(retIndex, neid, error);
            return error;
        } else {
            // success
            handleSendResult(retIndex, neid, 0);
        }
        return 0;
    }

    /**
     * make HFCP Packet Head by the neid.
     */
    private static TEHFCPPacketHead buildHFCPPacketHead(int neid) {

        // A fresh packet head for each request, filled for this NE with a second argument of 0;
        // callers set the length afterwards.
        TEHFCPPacketHead packetHead = new TEHFCPPacketHead();
        packetHead.init();
        packetHead.fillPacketHead(neid, 0);

        return packetHead;
    }

    /**
     * 构建帧头，帧体校验和与帧头校验和需在后面设置.
     * 
     * @return TEHFCPFrameHead HFCP帧头
     */
    private static TEHFCPFrameHead buildHFCPFrameHead(short frametype) {
        // The data length is fixed at 510, the size of the start request body; only the two start
        // requests use this builder.
        int dataLen = 510;
        { // 固定填充
            TEHFCPFrameHead frameHead = new TEHFCPFrameHead();
            frameHead.init();
            frameHead.setUsPackType(frametype);
            frameHead.setUsSerialNum((short) 0);
            frameHead.setUsResult((short) 0);
            frameHead.setUsEndTag(65281);
            frameHead.setUDataLen(dataLen);
            return frameHead;
        }
    }

    /**
     * function writeData derription: description. <copy the received frame
     * data into the file buffer>
     * 
     * @param frameSet file data.
     */
    private static void writeData(TEHFCPFrameSet frameSet) {
        // Looks up the data info by the frame set's own neid rather than by a caller argument.
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(frameSet.getNeid());
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- writeData TEHFCPDataInfo is null!");
            return;
        }

        byte[] frameData = frameSet.getFrame().getM_BufVec();
        // The destination offset comes from the response's serial number: serial 3 writes at 1600.
        int copyIndex = (frameSet.getFrame().getM_FrameHead().getUsSerialNum() - 1)
                * 800;

        // Rejects a null body or an offset outside the buffer; an offset equal to the buffer
        // length passes but copies 0 bytes.
        if (null == frameData || copyIndex < 0 || copyIndex > dataInfo.getData().length) {
            log.info("<HFCP> HFCP Util ---- writeData invalid copy index : " + copyIndex);
            return;
        }

        // The copy length is capped by both the remaining buffer space and the body length; e.g. a
        // 2000-byte buffer at offset 1600 takes at most 400 bytes even from an 800-byte body.
        int dataLen = frameData.length;
        if (dataInfo.getData().length
                - copyIndex < 800) {
            dataLen = dataInfo.getData().length - copyIndex;
        }
        dataLen = Math.min(dataLen, Math.min(frameData.length,
                dataInfo.getData().length - copyIndex));

        log.info("<HFCP> HFCP Util ---- writeData copy index is : " + copyIndex);
        System.arraycopy(frameData, 0, dataInfo.getData(), copyIndex, dataLen);
    }

    /**
     * @param neid neid
     */
    private static int startMultiSend(int neid) {
        // Opens the sliding window after a start response: sends packets 1 up to min(8,
        // packetSum), using download or upload requests by send type; later packets follow one at
        // a time from the data responses via checkReqIndex.
        log.info("<HFCP> HFCP Util ---- startMultiSend begin!");
        int ret = 0;
        int startIndex = 1;
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        int sendType = dataInfo.getSendType();
        int packetSum = dataInfo.getPacketSum();
        int multiSum = 8;
        if (packetSum < 8) {
            multiSum = packetSum;
        }
        // send up to 8 packets at once
        for (int index = startIndex; index <= multiSum; index++) {
            if (sendType == BRBASE_DOWNLOAD_TYPE) {
                ret = doSingleDownloadDataReq(index, neid);
            } else {
                ret = doSingleUploadDataReq(index, neid);
            }
        }
        // Only the last request's send result is returned; the request methods report their own
        // failures through handleSendResult.
        return ret;
    }

    /**
     * calc the check sum.
     */
    private static int calcCheckSum(byte[] data, int len) {
        // Plain sum of the first len bytes, each read as unsigned 0-255, e.g. {0xFF, 0x01} gives
        // 256; 510 bytes top out at 130050, far below int overflow.
        int sum = 0;
        int datanum = 0;
        for (int i = 0; i < len; i++) {
            datanum = IOStreamConvertor.readUnsignedByte(data[i]);
            sum += datanum;
        }
        return sum;
    }

    /**
     * check the received date validate.
     */
    private static boolean checkPacket(TEHFCPFrameSet frameSet) {
        log.info("<HFCP> HFCP Util ---- checkPacket begin!");
        int checkSum = 0;
        // The header sum is recomputed over the first 28 header bytes and compared to the stored
        // header checksum.
        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();
        // 校验和只校验报文头中前28字节的内容
        checkSum = calcCheckSum(frameHead.getFrameHead(), 28);
        boolean ret = false;
        log.info("<HFCP> HFCP Util ---- checkPacket : frame head check Sum is " + checkSum);
        if (checkSum == frameHead.getUHeaderCheckSum()) {
            ret = true;
        }

        // With a matching header, a null body fails; otherwise the sum over the whole body buffer
        // must equal the stored body checksum, unless the header declares data length 0.
        if (ret && 0 != frameHead.getFrameHead().length) {
            // 校验和只校验帧体
            if (null == frameSet.getFrame().getM_BufVec()) {
                return false;
            }
            checkSum = calcCheckSum(frameSet.getFrame().getM_BufVec(),
                    frameSet.getFrame().getM_BufVec().length);
            log.info("<HFCP> HFCP Util ---- checkPacket : frame body check Sum is " + checkSum);
            if (frameHead.getUDataLen() == 0 || checkSum == frameHead.getUBodyCheckSum()) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * to check the packet is over or continue to send the packet.
     */
    private static int checkReqIndex(int index, int packetSum) {
        // Window step of 8: returns index + 8 while it stays within packetSum, else -1; e.g. with
        // packetSum 20, index 12 gives 20 and index 13 gives -1.
        if (index + 8 > packetSum) {
            return -1;
        }
        return index + 8;
    }

    /**
     * get the frame buffer len, if is last packet, the end length is tmpDataLen
     * , others, is 800.
     */
    private static int getFrameBufLen(int frameSerialNum, TEHFCPDataInfo dataInfo) {
        // For 1700 bytes the last packet gets 1700 % 800 = 100; an exact multiple such as 1600
        // yields 0 for the last packet.
        if (frameSerialNum == dataInfo.getPacketSum()) {
            int tmpDataLen = dataInfo.getData().length % 800;
            return tmpDataLen;
        }
        return 800;
    }

    /**
     * function handleSendResult derription: description. <handle send result>
     * <br>
     * 
     * @param neid neid of device
     * @param errorcode errorcode
     */
    public static void handleSendResult(int retIndex, int neid, int errorcode) {
        // Final step of a transfer: errorcode is 0 on success, otherwise the failure code.
        log.info("<HFCP> HFCP Util ---- handleSendResult begin, errocode is : " + errorcode);
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance().getDataInfo(neid);
        if (null == dataInfo) {
            log.info("<HFCP> HFCP Util ---- handleSendResult TEHFCPDataInfo is null!");
            return;
        }

        // Timers are stopped and the NE is marked unable to receive before the result is
        // published.
        dataInfo.endAllTimer();
        TEHFCPTaskManager.instance().setNECanReceive(neid, false);
        log.info("<HFCP> HFCP Util ---- handleSendResult end timer success!");
        // notifyAll needs the dataInfo monitor held; threads waiting on dataInfo wake once the
        // finished state and result code are set, and exceptions here are logged, not rethrown.
        synchronized (dataInfo) {
            try {
                dataInfo.setFinished();
                TEHFCPHandler.instance().setRet(errorcode);
                dataInfo.notifyAll();
            } catch (Exception e) {
                log.info("<HFCP> HFCP Util ---- handleSendSucc stop thread exception!");
                log.error("HFCP failed", e);
            }
        }
    }
}
