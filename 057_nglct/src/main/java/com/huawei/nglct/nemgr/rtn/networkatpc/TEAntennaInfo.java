/*
 * Holds one antenna's text attributes and three lists of angle/isolation points, and turns them
 * into a RowParams row. Lombok's @Data supplies the accessors, so the final lists are filled
 * through their getters. toRowParams copies the text fields directly. It serializes each list to
 * JSON after filterPoint has sorted it by angle and kept a single point with angle at most 5,
 * placed at the front.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;

import lombok.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Data
public class TEAntennaInfo {

    private String vendor;

    private String frequency;

    private String size;

    private String mode;

    private String gain;

    /**
     * Each pair holds an angle as key and an isolation as value, both numeric strings; filterPoint
     * parses the key with Float.parseFloat, so a non-numeric angle throws NumberFormatException.
     */
    private final List<Pair<String, String>> rpeH = new ArrayList<>();

    private final List<Pair<String, String>> rpeV = new ArrayList<>();

    private final List<Pair<String, String>> rpeX = new ArrayList<>();

    /**
     * Tolerance for the small-angle test, so a value parsed as slightly above 5 still counts as
     * small.
     */
    private static final float MINIMUM_FLOAT_NUMBER = 0.0001f;

    private static final float TARGET_ANGLE_FILTER = 2.5f;

    private static final int MAX_ANGLE_FILTER = 5;


    public RowParams toRowParams() {
        RowParams rowParam = new RowParams();
        rowParam.addParam("vendor", vendor);
        rowParam.addParam("frequency", frequency);
        rowParam.addParam("size", size);
        rowParam.addParam("mode", mode);
        rowParam.addParam("gain", gain);
        rowParam.addParam("rpeH", JSONUtil.getInstance().toJSONString(filterPoint(rpeH)));
        rowParam.addParam("rpeV", JSONUtil.getInstance().toJSONString(filterPoint(rpeV)));
        rowParam.addParam("rpeX", JSONUtil.getInstance().toJSONString(filterPoint(rpeX)));
        return rowParam;
    }

    /**
     * 描述：按角度排序，角度不大于5的点只保留最接近2.5的一个并放在首位
     *
     * @param rpes 角度和隔离度列表
     * @return 过滤后的列表
     */
    private List<Pair<String, String>> filterPoint(List<Pair<String, String>> rpes) {
        // Works on a copy, so the field lists keep their own order and contents.
        List<Pair<String, String>> rpeList = new ArrayList<>(rpes);
        // Points are sorted by angle in ascending order; equal angles keep their original order.
        Collections.sort(rpeList, new Comparator<Pair<String, String>>() {
            public int compare(Pair<String, String> p1, Pair<String, String> p2) {
                return Float.compare(Float.parseFloat(p1.getKey()), Float.parseFloat(p2.getKey()));
            }
        });
        List<Pair<String, String>> filteredResult = new ArrayList<>();
        for (Pair<String, String> rpe : rpeList) {
            // Selects angles below 5.0001, that is, effectively at most 5.
            if (Float.parseFloat(rpe.getKey()) - MAX_ANGLE_FILTER < MINIMUM_FLOAT_NUMBER) {
                filteredResult.add(rpe);
            }
        }
        if (!filteredResult.isEmpty()) {
            // Every small-angle point is taken out of the sorted list, and only the closest one to
            // 2.5 is put back.
            rpeList.removeAll(filteredResult);
            Collections.sort(filteredResult, new Comparator<Pair<String, String>>() {
                public int compare(Pair<String, String> p1, Pair<String, String> p2) {
                    float key1 = Math.abs(Float.parseFloat(p1.getKey()) - TARGET_ANGLE_FILTER);
                    float key2 = Math.abs(Float.parseFloat(p2.getKey()) - TARGET_ANGLE_FILTER);
                    return Float.compare(key1, key2);
                }
            });
            // For example, angles 0, 2, 3 and 10 give distances 2.5, 0.5 and 0.5 from 2.5; the
            // stable sort keeps 2 ahead of 3, so the result is 2 then 10.
            rpeList.add(0, filteredResult.get(0));
        }

        return rpeList;
    }
}
