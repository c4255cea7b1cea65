/*
 * Turns device schema nodes into a DeviceInfo holding power supplies, per-position board records
 * with CPU usage and matching memory, and a readable uptime. decode reads the power, memory and
 * CPU lists from the devm node and the uptime from the system node. Numeric attributes go through
 * parse helpers that return null for empty or unparsable text instead of throwing. Memory records
 * are keyed by position and attached to the board whose position is the same key, after both lists
 * are built.
 */
package com.huawei.vmf.adapter.inventory.rest.translator;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.inventory.rest.model.BoardInfo;
import com.huawei.vmf.adapter.inventory.rest.model.DeviceInfo;
import com.huawei.vmf.adapter.inventory.rest.model.Memory;
import com.huawei.vmf.adapter.inventory.rest.model.PowerSupply;
import com.huawei.vmf.adapter.inventory.util.SchemaNodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * function: 设备基本信息
 *
 */
public class DeviceInfoSchemaTranslator {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceInfoSchemaTranslator.class);

    /**
     * function: 设备基本信息属性转换
     * @param mo 统一框架对象
     * @param devmNode 设备性能信息(cpu信息,内存信息,功率信息)源数据
     * @param systemNode 设备百科信息(系统描述和运行时间)源数据
     */
    public void decode(DeviceInfo mo, INode devmNode, INode systemNode) {
        List<INode> cpuInfos = SchemaNodeUtil.selectNodes(devmNode, "/devm/cpuInfos/cpuInfo");
        List<INode> powerSupplys = SchemaNodeUtil.selectNodes(devmNode, "/devm/powerSupplys/powerSupply");
        // The lists are replaced only when null or empty, so a DeviceInfo that already holds
        // entries gets the new ones appended, and repeated decode calls accumulate.
        if (CollectionUtils.isEmpty(mo.getBoardInfo())) {
            mo.setBoardInfo(new ArrayList<>(cpuInfos.size()));
        }
        if (CollectionUtils.isEmpty(mo.getPowerSupply())) {
            mo.setPowerSupply(new ArrayList<>(powerSupplys.size()));
        }
        for (INode powerSupplyNode : powerSupplys) {
            PowerSupply powerSupply = new PowerSupply();
            powerSupply.setPosition(
                    SchemaNodeUtil.getAttributeText(powerSupplyNode, "/devm/powerSupplys/powerSupply/position"));
            powerSupply.setWorkMode(generateWorkMode(
                    SchemaNodeUtil.getAttributeText(powerSupplyNode, "/devm/powerSupplys/powerSupply/workMode")));
            powerSupply.setPowerState(
                    SchemaNodeUtil.getAttributeText(powerSupplyNode, "/devm/powerSupplys/powerSupply/powerState"));
            // Power supplies are appended in the order the node selection returns them.
            mo.getPowerSupply().add(powerSupply);
        }
        Map<String, Memory> memoryInfos = new HashMap<>();
        for (INode memoryNode : SchemaNodeUtil.selectNodes(devmNode, "/devm/memoryInfos/memoryInfo")) {
            Memory memory = new Memory();
            memory.setPosition(
                    SchemaNodeUtil.getAttributeText(memoryNode, "/devm/memoryInfos/memoryInfo/position"));
            memory.setOsMemoryTotal(
                    getLongValueBySchemaPath(memoryNode, "/devm/memoryInfos/memoryInfo/osMemoryTotal"));
            memory.setOsMemoryUsed(
                    getLongValueBySchemaPath(memoryNode, "/devm/memoryInfos/memoryInfo/osMemoryUse"));
            memory.setOsMemoryFree(
                    getLongValueBySchemaPath(memoryNode, "/devm/memoryInfos/memoryInfo/osMemoryFree"));
            memory.setOsMemoryUsage(
                    getIntegerValueBySchemaPath(memoryNode, "/devm/memoryInfos/memoryInfo/osMemoryUsage"));
            // A later memory node with the same position replaces an earlier one in the map; a
            // null position is a valid HashMap key.
            memoryInfos.put(memory.getPosition(), memory);
        }
        Map<String, BoardInfo> boardInfos = new HashMap<>();
        for (INode cpuNode : cpuInfos) {
            BoardInfo boardInfo = new BoardInfo();
            boardInfo.setPosition(SchemaNodeUtil.getAttributeText(cpuNode, "/devm/cpuInfos/cpuInfo/position"));
            boardInfo.setSystemCpuUsage(
                    getIntegerValueBySchemaPath(cpuNode, "/devm/cpuInfos/cpuInfo/systemCpuUsage"));
            // The same BoardInfo object goes into both the DeviceInfo list and the map, so memory
            // attached through the map later is visible in the list; with duplicate positions only
            // the last board in the map receives memory.
            mo.getBoardInfo().add(boardInfo);
            boardInfos.put(boardInfo.getPosition(), boardInfo);
        }
        // Must run after both loops so every board and memory record exists.
        generateMemoryInBoardInfo(boardInfos, memoryInfos);
        // countTime treats sysUpTime as seconds; an absent or invalid value yields an empty
        // string.
        mo.setDeviceUpTime(countTime(getLongValueBySchemaPath(systemNode, "/system/systemInfo/sysUpTime")));

    }

    /**
     * Splits seconds into whole days, hours and minutes and drops leftover seconds, e.g. 90061
     * gives 1 day, remainder 3661, 1 hour, remainder 61, 1 minute, so "1days1hours1minutes".
     */
    private String countTime(Long upTime) {
        if (upTime == null) {
            return "";
        }

        long time = upTime;

        long day = time / (24 * 60 * 60);
        time = time - day * 24 * 60 * 60;
        long hour = time / (60 * 60);
        time = time - hour * 60 * 60;
        long minute = time / 60;

        return day + "days" + hour + "hours" + minute + "minutes";
    }

    /**
     * function: 把内存列表中的数据填充到对应cpu下的内存位置
     * @param boardInfos 板卡列表
     * @param memoryInfos 内存列表
     */
    private void generateMemoryInBoardInfo(Map<String, BoardInfo> boardInfos, Map<String, Memory> memoryInfos) {
        // Logged before the empty check, so the position keys are visible even when no matching is
        // done.
        LOGGER.info("memory position is {}, board position is {}", memoryInfos.keySet(), boardInfos.keySet());
        // If either map is empty, boards are left untouched.
        if (CollectionUtils.isEmpty(memoryInfos) || CollectionUtils.isEmpty(boardInfos)) {
            return;
        }
        for (Map.Entry<String, BoardInfo> entry : boardInfos.entrySet()) {
            // A board with no memory at its position has its memory set to null.
            entry.getValue().setMemory(memoryInfos.get(entry.getKey()));
        }
    }

    /**
     * function:获取INT值
     * @param node 数据节点
     * @param schemaPath 模型路径
     * @return 获取的INT数值
     */
    private Integer getIntegerValueBySchemaPath(INode node, String schemaPath) {
        // Only the schema path is logged on a parse failure, not the bad value.
        String value = SchemaNodeUtil.getAttributeText(node, schemaPath);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            LOGGER.error("device schema value is invalid integer : {}", schemaPath);
            return null;
        }
    }

    /**
     * function:获取Long值
     * @param node 数据节点
     * @param schemaPath 模型路径
     * @return 获取的Long数值
     */
    private Long getLongValueBySchemaPath(INode node, String schemaPath) {
        // Same rule as the integer helper: empty text or a NumberFormatException both give null.
        String value = SchemaNodeUtil.getAttributeText(node, schemaPath);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ex) {
            LOGGER.error("device schema value is invalid long : {}", schemaPath);
            return null;
        }
    }

    /**
     * Matching ignores case through the English locale, so "hvdc" maps to HVDC; empty or
     * unrecognised text maps to UNKNOWN.
     */
    private PowerSupply.WorkModeEnum generateWorkMode(String value) {
        if (StringUtils.isEmpty(value)) {
            return PowerSupply.WorkModeEnum.UNKNOWN;
        }
        switch (value.toUpperCase(Locale.ENGLISH)) {
            case "DC":
                return PowerSupply.WorkModeEnum.DC;
            case "AC":
                return PowerSupply.WorkModeEnum.AC;
            case "HVDC":
                return PowerSupply.WorkModeEnum.HVDC;
            default:
                return PowerSupply.WorkModeEnum.UNKNOWN;
        }
    }

}
