/*
 * Filters the results of a cross-connection query down to entries whose CRSTYPE is INTRA, for a
 * single-board view, then converts message parts into display parameters. handleMessage removes
 * non-matching output messages from the first TL1 operation in place before the superclass runs.
 * convertParamValue applies the shared conversion first and handles only waveinfo and CKTID
 * itself, passing all other names to the superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQuerySinlgeBoardOXCBean extends TEOXCUtilBean {
    private static final String INTRASTR = "INTRA";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList) {
        TL1Operation tl1Oper__Station = null;
        if (operationList == null || operationList.size() == 0) {
            outputData = null;
            return;
        }
        tl1Oper__Station = (TL1Operation) operationList.get(0);

        // Iterates backwards so that each removal leaves the indices still to be visited
        // unchanged.
        for (int i = tl1Oper__Station.getOutMsgCount()-1; i >= 0 ; i--) {
            OutMsg output = tl1Oper__Station.getOutMsg(i);
            String comparevar = output.getMsgBlock().getPart("CRSTYPE").getValue();
            // 目前intra是站内跨接,查询单板内的就交叉只显示INTRA的跨接
            if(!(comparevar.equals(INTRASTR)))
            {
                tl1Oper__Station.removeOutMsg(output);
            }
        }
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        oldParam = commonConvertParamValue(oldParam, partmap);
        if (!oldParam.getValue().isEmpty()) {
            return oldParam;
        }
        // These cases run only when the shared conversion left the value empty.
        if (oldParam.getName().equalsIgnoreCase("waveinfo")) {
            int wavelengthid_board = 2;
            String wavelen;
            String wavefre;
            Part part = (Part)partmap.get("WVNUM");
            // Without WVNUM the value stays empty. Otherwise it becomes
            // "number/wavelength/frequency", looked up in table 1 of the static wavelength data,
            // and a non-numeric WVNUM throws NumberFormatException.
            if (part == null || part.getValue() == null) {
                //倒换命令中，没有WVNUM值，不支持第一列显示
            } else {
                wavelengthid_board = Integer.parseInt(part.getValue());
                wavelen = TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1,wavelengthid_board);
                wavefre = TEWaveLengthInfoStaticData.getInstance().getFrequency(1,wavelengthid_board);
                oldParam.setValue(wavelengthid_board + "/" + wavelen + "/" + wavefre);
            }

            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("CKTID")) {
            Part part = (Part)partmap.get("CKTID");
            // A missing CKTID leaves the parameter unchanged. A present one is stored after
            // processESC.
            if(part == null || part.getValue() == null) {
                return oldParam;
            } else {
                oldParam.setValue(TETL1CommonUtil.processESC(part.getValue()));
            }
        } else {
            oldParam = super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }
}
