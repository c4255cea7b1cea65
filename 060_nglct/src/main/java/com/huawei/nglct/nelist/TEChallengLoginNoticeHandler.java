/*
 * Handles the challenge notice an NE sends during login. The challenge text is taken from the
 * first output with a nonzero length and non-empty data, converted to display form, and stored in
 * the NE's pending TEChallengLoginData with status 1 and message type 1. The waiting request
 * thread is then woken, and its reply carries the text with finishFlag 0.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEChallengLoginNoticeHandler implements NoticeHandler {

    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        TELogFactory.getNormalLogger().info(
                String.format("Challeng Login Notice: neid: %d, cmdKey:%d", neID, cmdKey));

        /**
         * get len and msg
         */
        String msgData = "";
        Output[] outputArr = (Output[]) oper.getOutput();
        Part msgPart = null;
        // Outputs without a usable length part are skipped, a zero length is only logged, and the
        // length is never compared with the data; a non-numeric length makes parseLong throw
        // NumberFormatException.
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            msgPart = output.getPart("chanellgeMsgLen");
            if (msgPart == null) {
                continue;
            }
            if (TEStringUtils.isEmpty(msgPart.getValue())) {
                continue;
            }
            long msgLen = Long.parseLong(msgPart.getValue());
            if (msgLen == 0) {
                TELogFactory.getNormalLogger().info(
                        "TEChallengLoginNoticeHandler ->chanellgeMsgLen = 0");
            } else {
                msgPart = output.getPart("chanellgeMsgData");
                if (msgPart == null) {
                    msgData = "";
                } else {
                    if (TEStringUtils.isEmpty(msgPart.getValue())) {
                        msgData = "";
                    } else {
                        // The break keeps the first non-empty message; an output with an empty or
                        // missing data part leaves msgData empty and the scan continues.
                        msgData = getDisplayString(msgPart.getValue());
                        // 使用第一个获得的有效的msg
                        break;
                    }
                }

            }

        }

        /**
         * 通知用户响应
         */
        TEChallengLoginData data = TEChallengLoginCache.getInstance().getCahce(neID);
        if (data == null) {
            TELogFactory.getNormalLogger().info("ChallengLoginData is null , neid=" + neID);
            return;
        }

        // Status 1 is what makes buildChallengLoginRowParams send finishFlag "0" with this
        // message, which may be empty when no output held usable data.
        synchronized (data) {
            data.setLoginSatus(1);
            data.setMsgType(1);
            data.setMsgInfor(msgData);
            data.setFinished(true);
            TELogFactory.getNormalLogger().info(
                    Thread.currentThread().getName() + " NotifyAll at lock " + data);
            data.notifyAll();
        }
        TELogFactory.getNormalLogger().info("TEChallengLoginNoticeHandler ->" + data);
    }

    /**
     * Strips sequences TEStringUtils treats as invalid before converting the encoded string to
     * display text.
     */
    private String getDisplayString(String input) {

        return TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input));
    }

}
