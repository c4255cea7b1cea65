/*
 * Reads health-check result sets from the database named at construction, through TENemgrDBMapper.
 * Each query method asks AbstractDao for a mapper and returns its list as is, with one exception.
 * getPortIPData also calls the static getBoardName, which does one HTTPS GET for board types and
 * builds a typeId-to-typeName map. It then copies the matching name into each row's bName. Nothing
 * is cached between calls: every method fetches a new mapper, and every getPortIPData call repeats
 * the REST request.
 */
package com.huawei.weblct.ptn.healthcheckitems.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.weblct.ptn.healthcheckitems.db.mapper.TENemgrDBMapper;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckCVFrame;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckEthVoidPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckLAG;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckMPGroupIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRID;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckSerialPortIP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访问NEMGR
 */
public class TENemgrDBDao extends AbstractDao {
    /**
     * dbName is passed unchanged to AbstractDao, whose getMapper supplies the mapper used by every
     * query below.
     */
    public TENemgrDBDao(String dbName) {
        super(dbName);
    }

    /**
     * MEG下未添加CV帧
     *
     * @return TEHealthCheckCVFrame结果集
     */
    public List<TEHealthCheckCVFrame> getCVFrameData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getCVFrameData();
    }

    /**
     * mclag未匹配到NE的IP信息
     *
     * @return TEHealthCheckLAG结果集
     */
    public List<TEHealthCheckLAG> getLAGData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getLAGData();
    }

    /**
     * Tunnel类型存在Action为TE隧道，目的端NE未添加LSR ID
     *
     * @return TEHealthCheckNELSRID结果集
     */
    public List<TEHealthCheckNELSRID> getNELSRIDData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getNELSRIDData();
    }

    /**
     * NE未添加Ip信息
     *
     * @return TEHealthCheckNELSRIP结果集
     */
    public List<TEHealthCheckNELSRIP> getNELSRIPData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getNELSRIPData();
    }

    /**
     * NE的以太网端口依赖的端口未设置IP信息
     *
     * @return TEHealthCheckEthVoidPortIP结果集
     */
    public List<TEHealthCheckEthVoidPortIP> getEthVoidPortIPData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getEthVoidPortIPData();
    }

    /**
     * NE上以太网端口和Trunk口未配置IP信息
     *
     * @return TEHealthCheckPortIP结果集
     */
    public List<TEHealthCheckPortIP> getPortIPData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        List<TEHealthCheckPortIP> data = mapper.getPortIPData();
        // The board map is fetched once, before the loop, so a single REST request serves all
        // rows. getBoardName never returns null, at worst an empty map, so the lookups need no
        // null check.
        Map<String,String> typeIdNameMap = getBoardName();
        // A null list from the mapper is returned as null; an empty list skips the REST result
        // entirely.
        if (data != null) {
            data.forEach(value ->{
                // Rows whose typeId is not a key of the map keep their existing bName. For
                // example, if the response held only typeId "A1", only rows with typeId "A1" get a
                // name.
                if (typeIdNameMap.containsKey(value.getTypeId())) {
                    value.setbName(typeIdNameMap.get(value.getTypeId()));
                }
            });
        }
        return data;
    }

    /**
     * NE上串口未配置IP信息
     *
     * @return TEHealthCheckSerialPortIP结果集
     */
    public List<TEHealthCheckSerialPortIP> getSerialPortIPData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getSerialPortIPData();
    }

    /**
     * NE上MP-Group未配置IP信息
     *
     * @return TEHealthCheckMPGroupIP结果集
     */
    public List<TEHealthCheckMPGroupIP> getMPGroupIPData() {
        TENemgrDBMapper mapper = getMapper(TENemgrDBMapper.class);
        return mapper.getMPGroupIPData();
    }

    /**
     * Static, so it can be used without a DAO instance. It issues a GET to the board-types
     * endpoint and turns each element of the returned JSON array into one map entry, typeId to
     * typeName.
     */
    public static Map<String, String> getBoardName() {
        String strUrl = "/rest/invbaseservice/v1/board-types";
        Map<String,String> typeIdNameMap = new HashMap<>();
        try {
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse rsp = rest.get(strUrl, param);
            int iRet = rsp.getStatus();
            // Only 200 and 204 are accepted; any other status leaves the map empty without
            // logging. The null check below covers a body that yields no array.
            if (200 == iRet || 204 == iRet) {
                String responseContent = rsp.getResponseContent();
                JSONArray jsonArray = JSON.parseArray(responseContent);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A duplicate typeId overwrites the earlier entry, so the last one in the
                        // array wins. A missing key gives a null key or value, which HashMap
                        // accepts.
                        typeIdNameMap.put(jsonObject.getString("typeId"), jsonObject.getString("typeName"));
                    }
                }
            }
        } catch (ServiceException e) {
            // Only ServiceException is caught: it is logged and the map built so far is returned
            // instead of an exception. JSON parse errors are runtime exceptions from fastjson and
            // propagate to the caller.
            TELogFactory.getNormalLogger().error("TENemgrDBDao getBoardName failed:", e);
        }
        return typeIdNameMap;
    }
}
