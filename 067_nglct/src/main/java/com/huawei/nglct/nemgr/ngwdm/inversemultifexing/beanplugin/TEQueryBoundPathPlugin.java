/*
 * Handles the reply to a bound-path query sent to a network element and copies it into the local
 * database. When the first output reports fault code "0", every stored bound-path record for that
 * NE is deleted. Each output is then turned into a new record and created, so the stored set is
 * replaced by what the device returned. Errors from the delete go straight into the returned
 * result. Errors from each create are gathered in a second holder; when present, they mark the
 * result as 2 and are appended to it.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.inversemultifexing.db.TEBoundPathDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBoundPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.List;

import org.slf4j.Logger;

public class TEQueryBoundPathPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        Operation oper = operationList.get(0);
        Output[] outputList = oper.getOutput();
        if (null != outputList) {
            // Only the first output's first fault is checked. A non-"0" code returns the fresh
            // result object untouched, so the stored records stay as they are.
            if(!"0".equals(outputList[0].getFault(0).getCode())){
                return errRet;
            }
            // The delete runs before the loop so records the device no longer reports don't remain
            // next to the newly created ones.
            TEBoundPathDbMgr.delAllBoundPathFromDB(neid, errRet);
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            int len = outputList.length;
            for (int i = 0; i < len; i++) {
                Output data = outputList[i];
                handleBoundPathData(neid, oper, tempErrRet, data);
                // A create failure doesn't stop the loop, so the remaining outputs are still
                // processed.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    /**
     * Builds one record from an output's parts, using -1 for any missing numeric part. It creates
     * the record for neID, then copies errRet's errors into oper.
     */
    private void handleBoundPathData(int neID, Operation oper, TEErrInfoReturn errRet, Output data) {
        int tsdirection = TEBeanPluginUtil.getOutputPartValueInt(data, "direction", -1);
        int tsnumber = TEBeanPluginUtil.getOutputPartValueInt(data, "boundpathnum", -1);
        String tsposition ="";
        Part tmpPart = data.getPart("boundpath");
        if(null != tmpPart){
            // A missing part, a null value and an empty value all leave tsposition as the empty
            // string.
            if(null != tmpPart.getValue() && !tmpPart.getValue().isEmpty()){
                tsposition = tmpPart.getValue();
            }   
        }
        // An output with none of direction, boundpathnum or boundpath carries no bound-path data
        // and is skipped. For example, direction -1, number -1 and an empty position create
        // nothing.
        if(tsdirection == -1 && tsnumber == -1 && tsposition.equals("")){
            return;
        }

        int slotid = TEBeanPluginUtil.getOutputPartValueInt(data, "slotid", -1);
        int subCardId = TEBeanPluginUtil.getOutputPartValueInt(data, "subCardId", -1);
        int port = TEBeanPluginUtil.getOutputPartValueInt(data, "port", -1);
        int path = TEBeanPluginUtil.getOutputPartValueInt(data, "pathid", -1);
        logger.info("tdcMO is null! will create!");
        TEBoundPathMOPO bPathMO = new TEBoundPathMOPO();
        bPathMO.setSlotID(slotid);
        bPathMO.setSubCardID(subCardId);
        bPathMO.setPortID(port);
        bPathMO.setPathID(path);
        bPathMO.setTsdirection(tsdirection);
        bPathMO.setTsnumber(tsnumber);
        bPathMO.setTsposition(tsposition);
        TEBoundPathDbMgr.createBoundPathMOToDB(neID, bPathMO, errRet);
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
        return;
    }

}
