package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.marine.slmlinemgr.wnemgrsvr.TEMarineLineMgrUploadHandler;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the marine line table of one NE: queries the lines through the new-line query bean, then
 * replaces the stored rows for that NE with the result.
 */
public class TEMarineLineMgrUploadBean extends TEMarineLineMgrUploadHandler {

    /**
     * Upload line information.
     * 
     * @param neInfo
     * @param user
     * @param ipAddress
     * @return int
     */
    public int upLoad(TENE neInfo, String user, String ipAddress) {
        this.neID = neInfo.getNEID();

        int userid = 0;
        try {
            // A non-numeric user falls back to user id 0 instead of aborting the upload.
            userid = Integer.parseInt(user);
        } catch (Exception e) {

            userid = 0;
        }
        // query line information
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        // create RowParams info
        RowParams rp = new RowParams();
        bus.addRowParams(rp);

        // create first row param
        Param p = null;

        // get network element type
        int neType = neInfo.getNEType();

        // get software version
        String neVersion = neInfo.getHostVersion();

        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        // Line ID 0 is sent in the query row; the query is issued for the NE as a whole rather
        // than one line.
        p = new Param("lineID", String.valueOf(0));
        rp.addParam(p);
        // The host version is passed through convertToVersionStr before it goes into the query
        // row.
        p = new Param("version", convertToVersionStr(neVersion));
        rp.addParam(p);
        p = new Param("netype", String.valueOf(neType));
        rp.addParam(p);

        Datainterface allData = null;
        int sfid = 0x00214136;
        // Get subfunction
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1) {

            TELogFactory.getNormalLogger().info("TEMarineLineMgrUploadBean get subFunc fail!");
        }

        // Without the subfunction there is nothing to query, so the upload returns 0 as if it
        // succeeded and the stored data is left untouched.
        if (null == subFunc) {
            return 0;
        }

        TENEMgrInterface neMgrBean = new QueryMarineNewLineBean();
        // enable transaction support for the query issued by the upload process
        subFunc.setTransSupport(true);
        allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, String.valueOf(userid), ipAddress);

        // parse errorcode
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            // convert the general failure code into a specific error code
            if (1 == err) {
                err = 0x41011006;
            }

            return err;
        }

        // delete old data
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);
        TEDaoOperationResult dbresult = null;
        try {
            // Delete line table data
            dbresult = TECommonDaoService.deleteByID_NonLock(new int[] {neID}, TESLMLinePO.class, criteria);
        }
        catch (Exception e) {

            TELogFactory.getNormalLogger().error("TEMarineLineMgrUploadBean delete data fail!", e);
            err = 0x41011006;
        }

        // If the delete threw, dbresult stays null and nothing is refilled; err then carries the
        // failure code back to the caller.
        if ((null != dbresult) && (0 == Integer.parseInt(allData.getErrorMessage().getErrorcode()))) {

            bus = allData.getBussinessParams();
            // parse row params
            RowParams[] rows = bus.getRowParams();
            // Each returned row is collected before fillMarineLineMO builds the line objects, so
            // rows must be read first.
            for (RowParams row : rows) {
                getRowData(row, neID);
            }

            // Fill line MO
            err = fillMarineLineMO();
        }
        // return errorcode
        return err;
    }

}
