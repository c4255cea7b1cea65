package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * rdm子实体块
 *
 */
public class TERdmWaveplanBlock extends TERdmBlock implements Comparable<TERdmWaveplanBlock> {

    /**
     * 物理编号
     */
    private int addr;

    /**
     * 方向方向－上游/下游
     */
    private int direction;

    /**
     * 记录当前一个实体的配置数据是否完整
     */
    private int dataFlag;

    /**
     * 参数集合
     */
    private List<String> paraDatas;

    /**
     *
     * 获取物理编号
     *
     * @return addr attribute.
     */
    public int getAddr() {
        return addr;
    }

    /**
     *
     * 设置物理编号
     *
     * @param addr for the attribute.
     */
    public void setAddr(final int addr) {
        this.addr = addr;
    }

    /**
     *
     * 获取方向
     *
     * @return direction attribute.
     */
    public int getDirection() {
        return direction;
    }

    /**
     *
     * 设置方向
     *
     * @param direction for the attribute.
     */
    public void setDirection(final int direction) {
        this.direction = direction;
    }

    /**
     *
     * 获取记录当前一个实体的配置数据是否完整
     *
     * @return dataFlag attribute.
     */
    public int getDataFlag() {
        return dataFlag;
    }

    /**
     *
     * 设置记录当前一个实体的配置数据是否完整
     *
     * @param dataFlag for the attribute.
     */
    public void setDataFlag(final int dataFlag) {
        this.dataFlag = dataFlag;
    }

    /**
     *
     * 获取参数集
     *
     * @return paraDatas attribute.
     */
    public List<String> getParaData() {
        return paraDatas;
    }

    /**
     *
     * 添加数据
     *
     * @param paraData 参数数据
     */
    public void addParaData(final String paraData) {
        // The list is created lazily, so getParaData stays null when no strings were read.
        if (paraDatas == null) {
            paraDatas = new ArrayList<String>();
        }
        paraDatas.add(paraData);
    }

    /**
     *
     * 把块各个属性格式化为字符串
     *
     * @return 块属性字符串
     */
    @Override
    public String toString() {
        // The label reads "TERdmSubEqpmBlock" even though this class is the waveplan block.
        return "TERdmSubEqpmBlock [addr=" + addr + ", direction=" + direction + ", dataFlag=" + dataFlag
                + ", paraDatas=" + paraDatas + ", toString()=" + super.toString() + "]";
    }

    /**
     *
     * 比较对象，先按物理编号，再按方向
     *
     * @param block 比较对象
     * @return 比较结果 负数:小于;正数:大于;0:等于
     */
    @Override
    public int compareTo(final TERdmWaveplanBlock block) {
        if (block == null) {
            return -1;
        }
        // Ordering is by addr, then direction; a null argument sorts after this block.
        return addr - block.addr != 0 ? addr - block.addr : direction - block.direction;
    }
}
