/*
 * Records the result of a successful bound-path set operation in the local database. For each
 * operation whose first output's first fault code is 0, the values sent in its input parts are
 * written as an update to the matching stored record. Operations with a non-zero code are skipped.
 * The first update failure marks the result as 2, copies its errors and stops the loop, so later
 * operations are not processed.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.inversemultifexing.db.TEBoundPathDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBoundPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TESetBoundPathPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        for (Operation oper: operationList) {
            // The code is parsed as an int, so a non-numeric code makes parseInt throw
            // NumberFormatException, which this method doesn't catch.
            if(Integer.parseInt(oper.getOutput(0).getFault(0).getCode()) != 0){
                continue;
            }
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            handleSetBoundPathData(neid, oper, tempErrRet);
            // Each operation gets its own holder, so only the failing operation's errors are
            // copied before the break.
            if (0 != tempErrRet.getResult()) {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
                break;
            }
        }
        return errRet;
    }

    private void handleSetBoundPathData(int neID, Operation oper, TEErrInfoReturn errRet) {
        // Values come from the operation's input, not its output, so the record reflects what was
        // sent. Missing parts default to -1, or to an empty string for boundpath.
        int tsdirection = TEBeanPluginUtil.getInputPartValueInt(oper, "direction", -1);
        int tsnumber = TEBeanPluginUtil.getInputPartValueInt(oper, "boundpathnum", -1);
        String tsposition = TEBeanPluginUtil.getInputPartValueStr(oper, "boundpath", "");
        if(tsdirection == -1 && tsnumber == -1 && tsposition.equals("")){
            return;
        }

        // Subcard ID is neither read nor set on the record passed to the update.
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);
        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        int path = TEBeanPluginUtil.getInputPartValueInt(oper, "pathid", -1);
        TEBoundPathMOPO bPath = new TEBoundPathMOPO();
        bPath.setSlotID(slotid);
        bPath.setPortID(port);
        bPath.setPathID(path);
        bPath.setTsdirection(tsdirection);
        bPath.setTsnumber(tsnumber);
        bPath.setTsposition(tsposition);
        TEBoundPathDbMgr.updateBoundPathMOToDB(neID, bPath, errRet);
        return;
    }

}
