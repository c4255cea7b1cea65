/*
 * Turns an incremental Ethernet OAM sync payload into database writes for maintenance domains,
 * maintenance associations and their local and remote end points. handler parses the JSON and
 * resolves each entry's physical NE id to a device id through TEETHSyncUtil. It then runs
 * handleMD, then handleMA, which in turn calls handleMEP and handleRMIP for each association's end
 * points. Every record follows one pattern: build the model object from its key fields, look it up
 * with an isExist method, then delete and/or add it through deleteMo or addMo according to the
 * operation type. Each DAO call opens and commits its own Context, so no transaction spans two
 * records.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ethoam.model.Ma;
import com.huawei.vmf.adapter.fservice.ethoam.model.Md;
import com.huawei.vmf.adapter.fservice.ethoam.model.Mep;
import com.huawei.vmf.adapter.fservice.ethoam.model.Rmep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETsdnEthOAMSyncHandler implements ITETsdnDataSyncHandler {

    private static final Logger logger = LoggerFactory.getLogger(TETsdnEthOAMSyncHandler.class);

    /**
     * JSON key that holds the MEP count inside an MA entry; the MEP list is read only when this
     * count is positive.
     */
    private static final String mep_num = "mep_num";

    /**
     * JSON key of a MEP's interface name, copied unchanged onto the Mep record.
     */
    private static final String if_name = "if_name";

    /**
     * Returns 0 on success, or the first non-zero code produced by any step, because every step
     * returns at once on failure. Entries processed before that point stay committed.
     */
    @SuppressWarnings("rawtypes")
    public int handler(int neid, String detailInfo) {

        // 解析数据，mo写数据库
        int errorcode = 0;

        try {
            // A single JSON object is wrapped as a one-element array, so one code path below
            // handles both single and batched payloads.
            if (!detailInfo.startsWith("[")) {
                detailInfo = "[" + detailInfo + "]"; // json工具解析要求加[]
            }

            JSONArray jsonArray = JSON.parseArray(detailInfo);

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // When the key is absent the type stays empty, which matches neither "1" nor "3".
                // The handlers then look records up but write nothing.
                String operType = "";
                if (jsonObject.containsKey("incremental_oper_type")) {
                    operType = jsonObject.getString("incremental_oper_type");
                }


                // Only entries carrying an "md" object are processed; any other entry in the array
                // is skipped without error.
                if (jsonObject.containsKey("md")) {
                    JSONObject oamJson = jsonObject.getJSONObject("md");
                    // A missing ne_id leaves -1, which is still passed to getTransNE; when that
                    // lookup yields null the method returns the NE error code below.
                    int phyNeID = -1;
                    if (oamJson.containsKey("ne_id")) {
                        phyNeID = oamJson.getIntValue("ne_id");
                    }
                    TETransNE teNe = TEETHSyncUtil.getInstance().getTransNE(phyNeID);

                    // This code is returned before anything for this entry is written, but earlier
                    // entries in the array have already been committed.
                    if (teNe == null) {
                        return 1090596385;
                    }

                    // 处理MD数据
                    errorcode = handleMD(operType, teNe.getDevID(), oamJson);
                    if (0 != errorcode) {
                        return errorcode;
                    }

                    // 处理MA数据
                    errorcode = handleMA(operType, teNe.getDevID(), oamJson);
                    if (0 != errorcode) {
                        return errorcode;
                    }

                    // 处理MIP
                    if (oamJson.containsKey("mip_num")) {
                        int mipNum = oamJson.getIntValue("mip_num");

                        if (mipNum > 0) {
                            // mip_list is read from the outer entry, while mip_num and md_name
                            // come from the "md" object. Each element of mip_attr is passed to
                            // handleMIP, and the loop stops at the first non-zero code.
                            JSONObject mipList = jsonObject.getJSONObject("mip_list");
                            String mdName = oamJson.getString("md_name");
                            JSONArray mipArray = mipList.getJSONArray("mip_attr");
                            int jsonmipArraySize = mipArray.size();

                            for (int arraymipIndex = 0; arraymipIndex < jsonmipArraySize; arraymipIndex++) {
                                JSONObject jsonmip = mipArray.getJSONObject(arraymipIndex);
                                errorcode = handleMIP(operType, mdName, teNe.getDevID(), jsonmip);
                                if (0 != errorcode) {
                                    return errorcode;
                                }
                            }
                        }
                    }
                }

            }
        } catch (NoSuchElementException e) {
            logger.error("NoSuchElementException is", e);
            return 1090646019;
        } catch (JSONException | ClassCastException e) {
            logger.info("Json String is detailInfo = {}", detailInfo, e);
            return 1090646019;
        }

        // Only reached when every step returned 0, so this is 0 in practice.
        return errorcode;
    }

    private int handleMIP(String operType, String mdName, Integer devID, JSONObject jsonmip) {


        return 0;
    }

    /**
     * Processes every entry of ma_list.ma. Each MA takes its device id from its own ma_ne_id, not
     * from the MD's NE. Returns the first non-zero code from the NE lookup, deleteMo or addMo,
     * otherwise 0.
     */
    private int handleMA(String operType, Integer devID, JSONObject oamJson) throws JSONException {
        logger.info("Start handleMA!");
        String mdName = oamJson.getString("md_name");
        JSONObject maListJson = oamJson.getJSONObject("ma_list");

        if (maListJson.containsKey("ma")) {
            JSONArray maArray = maListJson.getJSONArray("ma");
            int jsonArraySize = maArray.size();

            for (int arrayIndex = 0; arrayIndex < jsonArraySize; arrayIndex++) {
                JSONObject jsonMa = maArray.getJSONObject(arrayIndex);
                // fastjson's getIntValue returns 0 when the key is missing, so a missing ma_ne_id
                // is looked up as NE 0.
                int maDevId = jsonMa.getIntValue("ma_ne_id");
                TETransNE teNe = TEETHSyncUtil.getInstance().getTransNE(maDevId);

                String maName = jsonMa.getString("ma_name");
                Ma ma = new Ma();

                // Checked after the Ma is built, so nothing has been written for this MA yet when
                // the error code is returned.
                if (Objects.isNull(teNe)) {
                    logger.error("getTransNE fail, phyNEID={}", maDevId);
                    return 1090646019;
                }

                // Device id, MD name, VR id and MA name are the fields that isExistMA queries by,
                // so they must all be set before that lookup.
                ma.setDevID(teNe.getDevID());
                ma.setMdName(mdName);
                ma.setVrID(0);
                ma.setMaName(maName);
                ma.setMaCcmInterval(jsonMa.getInteger("macc_period"));
                ma.setMaMapL2vcId(jsonMa.getLong("service_id"));
                ma.setMaMapType(2);

                // 操作类型 "1": 先删后建，"3": 删除
                if (isExistMA(ma)) {
                    if (operType.equals("1")) {
                        int errorcode = deleteMo(Ma.class, ma);
                        if (errorcode != 0) {
                            return errorcode;
                        }
                        errorcode = addMo(Ma.class, ma);
                        if (errorcode != 0) {
                            return errorcode;
                        }
                    } else if (operType.equals("3")) {
                        int errorcode = deleteMo(Ma.class, ma);
                        if (errorcode != 0) {
                            return errorcode;
                        }
                    }
                } else {
                    if (operType.equals("1")) {
                        logger.info("ma.getMaName toString :" + ma.getDevID() + "--" + ma.getMaName() );
                        int errorcode = addMo(Ma.class, ma);
                        if (errorcode != 0) {
                            return errorcode;
                        }
                    }
                }

                // mep list
                if (jsonMa.containsKey(mep_num)) {
                    int mepnum = jsonMa.getIntValue(mep_num);

                    if (mepnum > 0) {
                        JSONObject rmepList = jsonMa.getJSONObject("mep_list");
                        JSONArray mepArray = rmepList.getJSONArray("mep_attr");
                        int jsonmepArraySize = mepArray.size();

                        for (int arrayrempIndex = 0; arrayrempIndex < jsonmepArraySize; arrayrempIndex++) {
                            JSONObject jsonrmep = mepArray.getJSONObject(arrayrempIndex);
                            handleMEP(operType, teNe.getDevID(), mdName, maName, jsonrmep);
                        }
                    }

                }
                // rmep list
                if (jsonMa.containsKey("rmep_num")) {
                    int rmepnum = jsonMa.getIntValue("rmep_num");

                    if (rmepnum > 0) {
                        JSONObject rmepList = jsonMa.getJSONObject("rmep_list");
                        JSONArray rmepArray = rmepList.getJSONArray("rmep_id");
                        int jsonrmepArraySize = rmepArray.size();

                        for (int arrayrempIndex = 0; arrayrempIndex < jsonrmepArraySize; arrayrempIndex++) {
                            JSONObject jsonrmepId = rmepArray.getJSONObject(arrayrempIndex);
                            int rmepId = jsonrmepId.getIntValue("rmep_id");
                            handleRMIP(operType, teNe.getDevID(), mdName, maName, rmepId);
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Builds one Mep keyed by device, MD name, MA name, MEP id and VR id 0. It copies direction,
     * interface and VLAN unchanged from the JSON, then applies the shared delete/add rule for
     * operation types "1" and "3".
     */
    private int handleMEP(String operType, int maDevId, String mdName, String maName, JSONObject jsonmep)
        throws JSONException {

        int mepId = jsonmep.getIntValue("mep_id");

        Mep mep = new Mep();

        mep.setDevID(maDevId);
        mep.setMaName(maName);
        mep.setMdName(mdName);
        mep.setMepId(mepId);
        mep.setVrID(0);

        // getIntValue yields 0 for a missing direct or vlanid key, so an absent field is stored as
        // 0, not as null.
        int mepDirection = jsonmep.getIntValue("direct");
        mep.setMepDirection(mepDirection);

        String mepIfName = jsonmep.getString(if_name);
        mep.setMepIfName(mepIfName);

        int vlanId = jsonmep.getIntValue("vlanid");
        mep.setMepDot1qVlan(vlanId);

        // Only 0 and 1 set the flag. Any other value, including a missing key read as 0, leaves
        // the flag as the new Mep object holds it. For example, cc_status 2 calls neither setter.
        int ccStatus = jsonmep.getIntValue("cc_status");

        if (ccStatus == 0) {
            mep.setCcSendEnabled(false);
        } else if (ccStatus == 1) {
            mep.setCcSendEnabled(true);
        }

        // Same rule as for MD and MA: existing with "1" is replaced, existing with "3" is deleted,
        // absent with "1" is added, and everything else writes nothing.
        if (isExistMep(mep)) {
            if (operType.equals("1")) {
                int errorcode = deleteMo(Mep.class, mep);
                if (errorcode != 0) {
                    return errorcode;
                }
                errorcode = addMo(Mep.class, mep);
                if (errorcode != 0) {
                    return errorcode;
                }
            } else if (operType.equals("3")) {
                int errorcode = deleteMo(Mep.class, mep);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        } else {
            if (operType.equals("1")) {
                int errorcode = addMo(Mep.class, mep);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        }

        return 0;
    }

    /**
     * Queries by the key fields of the given Mep. A VMFException is logged and reported as "not
     * found", so with "1" a failed lookup leads straight to an add.
     */
    private boolean isExistMep(Mep mep) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            Collection<Mep> meps = new ArrayList<Mep>();
            meps.add(mep);
            Collection<Mep> mos = dao.queryByKey(Mep.class, meps, true);

            if (!CollectionUtils.isEmpty(mos)) {
                return true;
            } else {
                logger.error("No data found. isExistMep.");
                return false;
            }

        } catch (VMFException e) {
            logger.error("isExistMep is fail: " + e);
            return false;
        }
    }

    /**
     * Builds the Rmep key from device, MD name, MA name, remote MEP id and VR id 0, then applies
     * the same existence-based delete/add rule as the other record types.
     */
    private int handleRMIP(String operType, int maDevId, String mdName, String maName, int rmepId) {

        Rmep rmep = new Rmep();
        rmep.setDevID(maDevId);
        rmep.setMaName(maName);
        rmep.setMdName(mdName);
        rmep.setRmepId(rmepId);
        rmep.setVrID(0);

        if (isExistRmep(rmep)) {
            if (operType.equals("1")) {
                int errorcode = deleteMo(Rmep.class, rmep);
                if (errorcode != 0) {
                    return errorcode;
                }
                errorcode = addMo(Rmep.class, rmep);
                if (errorcode != 0) {
                    return errorcode;
                }
            } else if (operType.equals("3")) {
                int errorcode = deleteMo(Rmep.class, rmep);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        } else {
            if (operType.equals("1")) {
                int errorcode = addMo(Rmep.class, rmep);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        }


        return 0;
    }

    /**
     * md_level arrives as a string and is parsed with Integer.valueOf. A null or non-numeric level
     * throws NumberFormatException, which neither catch block in handler covers, so it propagates
     * to the caller.
     */
    private int handleMD(String operType, Integer devId, JSONObject oamJson) throws JSONException {

        String mdName = oamJson.getString("md_name");

        String mdLevel = oamJson.getString("md_level");

        Md md = new Md();
        md.setDevID(devId);
        md.setMdName(mdName);
        md.setMdLevel(Integer.valueOf(mdLevel));
        md.setVrID(0);

        // The lookup uses device id, MD name, level and VR id as set above. A lookup failure
        // counts as absent.
        boolean isExistInDB = isExistMD(md);

        if (isExistInDB) {
            if (operType.equals("1")) {
                int errorcode = deleteMo(Md.class, md);
                if (errorcode != 0) {
                    return errorcode;
                }
                errorcode = addMo(Md.class, md);
                if (errorcode != 0) {
                    return errorcode;
                }
            } else if (operType.equals("3")) {
                int errorcode = deleteMo(Md.class, md);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        } else {
            if (operType.equals("1")) {
                int errorcode = addMo(Md.class, md);
                if (errorcode != 0) {
                    return errorcode;
                }
            }
        }

        return 0;
    }

    /**
     * 删除MO
     * 
     * @param mo
     * @return 错误码
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private int deleteMo(Class clazz, Object mo) {
        Collection<Object> mos = new ArrayList<Object>();

        mos.add(mo);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        ctx.addChangeRecord(clazz).addDelete(mos);

        try {
            dao.merge(clazz, false);
            ctx.commit();
        } catch (VMFException e) {
            // The log text reads "add" for a delete as well; the returned code is the same one
            // addMo uses.
            logger.error("add mo" + clazz.toString() + "fail ", e);
            return 1090646019;
        }

        return 0;
    }

    /**
     * 新增MO
     * 
     * @param mo
     * @return 错误码
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private int addMo(Class clazz, Object mo) {

        Collection<Object> mos = new ArrayList<Object>();
        mos.add(mo);
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        ctx.addChangeRecord(clazz).addCreate(mos);
        try {
            dao.merge(clazz, true);
            ctx.commit();
        } catch (VMFException e) {
            logger.error("add mo" + clazz.toString() + "fail ", e);
            return 1090646019;
        }

        return 0;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    boolean isExistMD(Md md) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            Collection<Md> mds = new ArrayList<Md>();
            mds.add(md);
            Collection<Md> mos = dao.queryByKey(Md.class, mds, true);

            if (!CollectionUtils.isEmpty(mos)) {
                return true;
            } else {
                logger.error("No data found. isExistMD.");
                return false;
            }

        } catch (VMFException e) {
            logger.error("isExistMD is fail: " + e);
            return false;
        }

    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    boolean isExistMA(Ma ma) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            Collection<Ma> mas = new ArrayList<Ma>();
            mas.add(ma);
            Collection<Ma> mos = dao.queryByKey(Ma.class, mas, true);

            if (!CollectionUtils.isEmpty(mos)) {
                return true;
            } else {
                logger.error("No data found. isExistMA.");
                return false;
            }

        } catch (VMFException e) {
            logger.error("isExistMA is fail: " + e);
            return false;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    boolean isExistRmep(Rmep rmep) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try {
            Collection<Rmep> rmeps = new ArrayList<Rmep>();
            rmeps.add(rmep);
            Collection<Rmep> mos = dao.queryByKey(Rmep.class, rmeps, true);

            if (!CollectionUtils.isEmpty(mos)) {
                return true;
            } else {
                logger.error("No data found. isExistRmep.");
                return false;
            }

        } catch (VMFException e) {
            logger.error("isExistRmep is fail: " + e);
            return false;
        }
    }

}
