/*
 * Prepares and logs the deletion of radio interface 1+1 protection groups. getOperation converts
 * the input data into the NE operation list and moves the NSCMD_CFG_VERIFY operation to the end,
 * so it follows the other commands. writeLog loads the language resource for the NE and builds
 * text listing the group id of every input row. It passes that text to TEOperationLogUtility
 * before the log is written.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 删除射频接口1+1保护组日志
 *
 */
public class TEDelRadioProtect extends TENEExplorerBean {

    /* 语言 */
    private final static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 语言资源路径 */
    private final static String BASE_PATH = "rtn" + File.separator + "res";

    /** String文件路径 */
    private final static String STRING_SOURCE = BASE_PATH + File.separator + "if1plus1" + File.separator + "if1plus1res" + "_" + LANGUAGE + ".ini";

    /* 获取国际化资源文件 */
    private TEResourceUtil resourceUtil = null;

    /*
     * （non-Javadoc）
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
    ArrayList operationList = null;
        try {
        // Any exception, including one from the conversion itself, is logged and turned into a
        // null return instead of a list.
        operationList = TEDataConverter.convertToOperation(subFunc,inputData,neid);
        // 将校验命令移到列表末尾
        Operation verifyOp = null;
        // The iterator's remove is used so the list can be changed safely while it is being
        // walked.
        Iterator iterator = operationList.iterator();
        while(iterator.hasNext()){
            Operation opration = (Operation)iterator.next();
            if(opration.getName().equals("NSCMD_CFG_VERIFY")){
                verifyOp = opration;
                 iterator.remove();
            }
         }
        // If no verify operation was found, the list keeps the order it had after conversion.
        if(null != verifyOp){
            operationList.add(verifyOp);
        }
        return operationList;
    } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
     }
    }
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#writeLog(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // The resource must be loaded before getOperaStr, because each label in the text is looked
        // up through it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取操作字符串
     * 
     * @return 操作字符串
     */
    private String getOperaStr() {
        StringBuffer des = new StringBuffer("");
        // Each row adds the protectid label, a colon and the value read from groupId, with no
        // separator between rows; for example, groups 1 and 2 give label:1label:2. No rows gives
        // an empty string.
        RowParams rowParamsArr[] = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;

        for (int i = 0; i < len; ++i) {
            Param para = rowParamsArr[i].getParam("groupId");
            int dstSlotID = Integer.valueOf(para.getValue());
            des.append(resourceUtil.getString("protectid")).append(":").append(dstSlotID);
        }
        return des.toString();
    }
}
