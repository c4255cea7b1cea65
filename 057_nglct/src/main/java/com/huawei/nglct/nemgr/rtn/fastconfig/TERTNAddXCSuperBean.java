/*
 * Builds the operation-log text for a cross-connection created during fast configuration, and
 * checks with the NE after the base class has processed the request. performBussinessProcess runs
 * the inherited processing first and fills the shared outputData. It verifies only when that step
 * reported success. writeLog passes an anonymous logger that builds its description lazily from
 * the same input data, through addProtectionToString, which reads the first parameter row.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * ClassName: TERTNAddXCSuperBean
 * Description: The TERTNAddXCSuperBean class is used to create cross-connections for fast configuration 
 *              and write operation logs.
 */
public abstract class TERTNAddXCSuperBean extends TENEExplorerBean {

    /** Automatic allocation of cross-connections IDs. */
    private static final int AUTO_DISTRIBUTE = 0;

    /** The language of GUI. */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** The res file path. */
    private static final String BASE_PATH = "res" + File.separator;

    /** Function name description resource file. */
    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * Reloaded on every addProtectionToString call from the language-specific fastconfigres file
     * for the current neid; it supplies the localized labels for auto allocation, source, sink and
     * level.
     */
    private TEResourceUtil res = null;

    /*
     * Perform verification for the result of fast configuration operation.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        // The base call sets the inherited outputData field that the rest of this method reads and
        // returns.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        ErrorMessage errorMessage = outputData.getErrorMessage();
        // The error code must be numeric text; this parse sits outside the try block, so a
        // non-numeric code propagates to the caller.
        int errorCode = Integer.parseInt(errorMessage.getErrorcode());
        if (0 != errorCode) {
            // A failure in base processing is returned as is, so verification is attempted only
            // after success.
            return outputData;
        }
        try {
            // Any non-zero result marks the verify as failed; the general message then comes from
            // getErrorMessage(neid, 2), and the specific code goes into a per-row error.
            errorCode = TENEListUtils.sendVerify(neid);
            if (0 != errorCode) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                RowParams rowparams = new RowParams();
                RowErrors rowErrors = new RowErrors();
                rowErrors.addParam(new Param("neid", String.valueOf(neid)));
                // The row error names the NE by id and by name so the caller can show which NE
                // failed verification.
                String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                rowErrors.addParam(new Param("nename", neName));
                ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(errorCode);
                rowErrors.setErrorMessage(errorMsg);
                rowparams.addRowErrors(rowErrors);
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        } catch (Exception e) {
            // Exceptions are only logged; outputData is still returned with whatever error state
            // it held when the exception occurred.
            TELogFactory.getNormalLogger().error(
                    "TERTNAddXCBean.performBussinessProcess() fail!", e);
        }

        return outputData;
    }

    /*
     * Writes the operation log with a description built from the input data.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {

        // The input is copied into a final local so the anonymous class can capture it; the
        // description is built only when the base writeLog asks for it.
        final Datainterface addxcinputData = inputData;
        TEWriteLogCommonImpl writelog = new TEWriteLogCommonImpl() {

            @Override
            public String getOperationDescribtion() {
                // 获取传入的拼装好的字符串作为调基类操作描述的参数。
                return addProtectionToString(addxcinputData);
            }

        };

        writelog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * 根据输入参数构造操作描述
     * @param inputData 输入数据
     * @return 构造后的字符串
     */
    private String addProtectionToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();

        // Only the first row of business parameters is read; every key looked up below is expected
        // to be present there.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        
        final StringBuffer filePath = new StringBuffer(30);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config")
        .append(File.separator).append("fastconfigres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        this.res = TEGetFilePath.getResource(this.neid, filePath);

        // 交叉ID
        int sdh_XC_id = Integer.parseInt(((Param) Datainterface.getParam(params, "sdhXCID"))
                .getValue());
        // An ID of 0 means the cross-connection ID is allocated automatically, so only the auto
        // label is written; a non-zero ID adds nothing to the text.
        if (AUTO_DISTRIBUTE == sdh_XC_id) {
            strBuf.append(this.res.getString("auto_distribute")).append(',');
        }

        // 源
        String src_SlotID = Datainterface.getParam(params, "srcSlotID").getValue();
        String src_Port = Datainterface.getParam(params, "srcPort").getValue();
        String src_VC4 = Datainterface.getParam(params, "srcVC4").getValue();
        String src_PathID = Datainterface.getParam(params, "srcPathID").getValue();
        // Each endpoint is written as slot-port-VC4-path; for example, slot 3, port 1, VC4 1, path
        // 5 gives "<source>:3-1-1-5,".
        strBuf.append(this.res.getString("source")).append(':').append(src_SlotID).append('-')
                .append(src_Port).append('-').append(src_VC4).append('-').append(src_PathID)
                .append(',');

        // 宿
        String snk_SlotID = Datainterface.getParam(params, "snkSlotID").getValue();
        String snk_Port = Datainterface.getParam(params, "snkPort").getValue();
        String snk_VC4 = Datainterface.getParam(params, "snkVC4").getValue();
        String snk_PathID = Datainterface.getParam(params, "snkPathID").getValue();
        strBuf.append(this.res.getString("snk")).append(':').append(snk_SlotID).append('-')
                .append(snk_Port).append('-').append(snk_VC4).append('-').append(snk_PathID)
                .append(',');

        // 交叉级别
        int xc_Level = Integer.parseInt(Datainterface.getParam(params, "xcLevel").getValue());
        // The level text follows the ":VC" already appended, so case 1 yields "VC4" and case 6
        // yields "VC12".
        strBuf.append(this.res.getString("xc_level")).append(":VC");

        switch (xc_Level) {
        case 1:
            strBuf.append('4');
            break;
        case 2:
            strBuf.append("4_4C");
            break;
        case 3:
            strBuf.append("4_8C");
            break;
        case 4:
            strBuf.append("4_16C");
            break;
        case 5:
            strBuf.append("4_64C");
            break;
        case 6:
            strBuf.append("12");
            break;
        case 7:
            strBuf.append('3');
            break;
        case 8:
            strBuf.append("4-256C");
            break;
        case 9:
            strBuf.append("4_AU3");
            break;
        default:
            // Any other level is read as an offset from 100; for example, 116 gives "16", and the
            // label becomes ":VC-4-16C".
            String level = String.valueOf(xc_Level - 100);
            strBuf.append("-4-").append(level).append('C');
            break;
        }

        // A full example with automatic ID and level 1 reads
        // "<auto>,<source>:3-1-1-5,<snk>:4-1-1-5,<xc_level>:VC4", with each <...> being a
        // localized label.
        return strBuf.toString();
    }
}
